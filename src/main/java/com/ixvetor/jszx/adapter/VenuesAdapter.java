/*
 * Binds venue records to rows with a square image, name, address and distance. Each row's views
 * are cached in a VenuesHolder so that recycled rows skip the lookups.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

/**
 * 场馆列表的Adapter.
 */
public final class VenuesAdapter extends AbstractListAdapter {

    private List<Venues_two> venues;

    private LayoutInflater inflater;
    
    private Context context;

    public VenuesAdapter(Context context, List<Venues_two> venues) {
        this.context = context;
        this.venues = venues;

        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return venues.size();
    }

    @Override
    public Object getItem(int position) {
        return venues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        VenuesHolder vh;
        if (null == convertView) {
            vh = new VenuesHolder();
            convertView = inflater.inflate(R.layout.item_venues, null);
            vh.imageView = (ImageView) convertView.findViewById(R.id.venues_iocn);
            vh.nameView  = (TextView) convertView.findViewById(R.id.venues_name);
            vh.addressView  = (TextView) convertView.findViewById(R.id.venues_address);
            vh.distanceView  = (TextView) convertView.findViewById(R.id.venues_distance);
            convertView.setTag(vh);
        } else {
            vh = (VenuesHolder) convertView.getTag();
        }
        // The local name hides the list field, so the lookup goes through this.venues.
        final Venues_two venues = this.venues.get(position);
        vh.nameView.setText(venues.getGolfrangeName());
        vh.addressView.setText(venues.getGolfrangeAddress());
        // The distance text is the localized label, then the raw value, then "km". For example, a
        // distance of 3.5 gives the label text followed by "3.5km".
        vh.distanceView.setText(context.getString(R.string.distance)+venues.getDistance()+"km");
        // The image path goes through AppPrefs.buildPageUrl and loads with imageOptions and
        // loadingListener, rather than the displayOptions that GridItemAdapter passes.
        imageLoader.displayImage(AppPrefs.buildPageUrl(context, venues.getGolfrangeSquareImg()), vh.imageView, imageOptions, loadingListener);
        return convertView;
    }
}
