/*
 * Fills one grid page of smiley icons and wires each icon to a SmileyClickListener, which edits
 * the bound input field. Icons are looked up by resource name at bind time. The listener treats
 * the last position in the list as the delete key, so that entry must be the delete icon.
 */
package com.ixvetor.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvetor.friend.model.Smiley;
import com.ixvetor.jszx.R;

import java.util.List;

public final class SmileyAdapter extends BaseAdapter {

    /**
     * This may be null; the click listener then only logs an error and changes nothing.
     */
    EditText inputField;

    Context context;

    private LayoutInflater inflater;

    List<Smiley> smileys;

    public SmileyAdapter(Context context, List<Smiley> smileys,
                         EditText inputField) {
        this.context = context;
        this.smileys = smileys;
        this.inputField = inputField;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public final int getCount() {
        return smileys.size();
    }

    @Override
    public final Object getItem(int position) {
        return smileys.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        SmileyViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new SmileyViewHolder();
            convertView = this.inflater.inflate(R.layout.smiley_item, null);
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.smiley_icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SmileyViewHolder) convertView.getTag();
        }

        // The drawable name is the image name up to its first dot, so 'smile_01.png' resolves to
        // the drawable 'smile_01'. A name with no match gives id 0.
        int icon = context.getResources().getIdentifier(
                smileys.get(position).getImgName().split("\\.")[0], "drawable",
                context.getPackageName());

        // The icon is set as the background, not the image source. With id 0, no background is
        // drawn.
        viewHolder.icon.setBackgroundResource(icon);
        viewHolder.icon.setOnClickListener(new SmileyClickListener(this, position));
        return convertView;
    }
}
