package com.ixvetor.jszx.activity.seckillshop;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Turns each non-null fix into a query such as "location=39.9,116.4" and hands it to
 * LocateCityTask. Null fixes are dropped.
 */
final class LocationReceiver implements BDLocationListener {
    final SeckillShopMainActivity activity;
    LocationReceiver(SeckillShopMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
            StringBuilder location_bulder = new StringBuilder();
            location_bulder.append("location=").append(location.getLatitude()).append(",").append(location.getLongitude());
            new LocateCityTask(activity, activity).execute(new String[] { location_bulder.toString() });
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location) {}
}
