/*
 * Feeds smiley pages, each one a MyGridView backed by a new SmileyAdapter for one page list and
 * the shared input field. It reports a practically endless count and wraps every position onto the
 * real pages, so the pages repeat as the view scrolls.
 */
package com.ixvetor.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.ixvetor.friend.model.Smiley;
import com.ixvetor.friend.widget.MyGridView;
import com.ixvetor.jszx.R;

import java.util.List;

public final class SmileyPageAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private List<List<Smiley>> smileyPages;

    private EditText inputField;

    public SmileyPageAdapter(Context context, List<List<Smiley>> smileyPages,
                             EditText inputField) {
        this.context = context;
        this.smileyPages = smileyPages;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inputField = inputField;
    }

    @Override
    public final int getCount() {

        // The count is Integer.MAX_VALUE, not the page count; getView maps each position back to a
        // page with a modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object getItem(int position) {
        return this.smileyPages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        SmileyPageViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new SmileyPageViewHolder();
            convertView = this.inflater.inflate(R.layout.smiley_page_item, null);
            viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.smiley_gridview);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SmileyPageViewHolder) convertView.getTag();
        }

        // Position % page count picks the page: with 3 pages, position 7 shows page 1. The page
        // list must not be empty, or the modulo divides by zero. A new SmileyAdapter is set on
        // every bind.
        viewHolder.gridView.setAdapter(new SmileyAdapter(context, smileyPages.get(position % smileyPages.size()), inputField));
        return convertView;
    }
}
