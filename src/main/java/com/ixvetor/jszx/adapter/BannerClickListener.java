/*
 * Handles a tap on a jump-mode banner by choosing a target activity from the item's module type
 * value and starting it with the item's tag id. The image is disabled first and stays disabled
 * until BannerAdapter.getView binds that row again. The chosen type value and intent are stored on
 * the owning adapter rather than locally, so they keep the values of the last tap.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.activity.reservation.ReservationInfoActivity;
import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.model.ADImageJumpable;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;
import com.ixvetor.sjlm.activity.spike.SeckillSPFragmentActivity;

/**
 * Opens the screen chosen by the banner's module type value, or none for "0" or an unknown value.
 */
final class BannerClickListener implements View.OnClickListener {
    final BannerAdapter owner;
    private final View view;
    /**
     * This is the virtual position from getView and may exceed the list size. onClick reduces it
     * with a modulo against the list's size at tap time.
     */
    private final int position;

    BannerClickListener(BannerAdapter owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.view.setEnabled(false);
        ADImageJumpable item = owner.jumpables.get(position % owner.jumpables.size());
        // Recorded on the owner even for "0" and for unknown values, which start nothing.
        owner.typeValue = item.getModuletreeTypeValue();
        if (!item.getModuletreeTypeValue().equals("0")) {
            if (item.getModuletreeTypeValue().equals("1"))                          //秒杀列表
            {
                owner.jumpIntent = new Intent(owner.context, SeckillSPFragmentActivity.class);
            } else if (item.getModuletreeTypeValue().equals("2"))                   //资讯
            {
                owner.jumpIntent = new Intent(owner.context, InformationActivity.class);
            } else if (item.getModuletreeTypeValue().equals("3"))                   //报名
            {
                owner.jumpIntent = new Intent(owner.context, SingupInfoActivity.class);
            } else if (item.getModuletreeTypeValue().equals("4"))
            {
                // Type values "4" and "6" open the same activity and differ only in the
                // DetailsType extra.
                owner.jumpIntent = new Intent(owner.context, ReservationInfoActivity.class);
                owner.jumpIntent.putExtra("DetailsType", "OEDER_BALLPARK");
            } else if (item.getModuletreeTypeValue().equals("5"))
            {
                owner.jumpIntent = new Intent(owner.context, SjlmMainTabFragmentActivity.class);
            } else if (item.getModuletreeTypeValue().equals("6"))
            {
                owner.jumpIntent = new Intent(owner.context, ReservationInfoActivity.class);
                owner.jumpIntent.putExtra("DetailsType", "DRIVING_RANGE");
            } else {
                // A non-"0" value outside "1" to "6" opens nothing, like "0".
                return;
            }
            // Added after the branch, so every started intent carries the item's tag id.
            owner.jumpIntent.putExtra("moduletreeTagUnid", item.getModuletreeTagUnid());
            owner.context.startActivity(owner.jumpIntent);
        }
    }
}
