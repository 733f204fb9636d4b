/*
 * Lists blocked members as rows that show an avatar, a name and a remove button, backed by the
 * caller's list without a copy. getView reuses row views through a PhotoThumbHolder kept in each
 * view's tag and loads the avatar with the image loader and options that this class does not
 * declare. It gives every remove button a CancelShieldClickListener tied to this adapter and the
 * row's position.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.friend.model.BlackMember;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public final class BlackMemberAdapter extends AbstractListAdapter implements AppConstants {
    List<BlackMember> selectedMembers = new ArrayList<BlackMember>();

    Activity context;

    private LayoutInflater inflater;

    /**
     * This list is shared by reference with the caller, so its changes show up in the next
     * getCount and getView calls.
     */
    List<BlackMember> members;

    public BlackMemberAdapter(Activity context,
                              List<BlackMember> members) {
        this.context = context;
        this.members = members;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return members.size();
    }

    @Override
    public final Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable when items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {

        PhotoThumbHolder viewHolder = null;
        // A new row is inflated only when no recycled view is passed in. The holder stored as the
        // tag saves repeating the findViewById lookups.
        if (convertView == null) {
            viewHolder = new PhotoThumbHolder();
            convertView = inflater.inflate(R.layout.blackmember_item,
                    null);
            viewHolder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.black_member_thumbnail);

            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.memberName);
            viewHolder.badge = (ImageView) convertView
                    .findViewById(R.id.removeBlackMember);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoThumbHolder) convertView.getTag();
        }

        viewHolder.title.setText(members.get(position).getMemberName());
        imageLoader.displayImage(AppPrefs.buildPageUrl(context, members.get(position).getMemberSmallImg()), viewHolder.thumbnail, roundedOptions);
        // A fresh listener is set on every bind, so a recycled row never keeps the position of the
        // item it showed before.
        viewHolder.badge.setOnClickListener(new CancelShieldClickListener(this, position));
        return convertView;
    }
}
