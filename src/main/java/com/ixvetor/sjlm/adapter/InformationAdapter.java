/*
 * Adapter for Information items. Each row shows a title, sub-content, a start time and an image
 * loaded through the imageLoader, options and loadingListener inherited from AbstractListAdapter.
 * An InformationViewHolder stored in the row's tag lets recycled rows skip inflation and
 * findViewById. The list given to the constructor is kept by reference, and getCount and getItem
 * read it directly.
 */
package com.ixvetor.sjlm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

public final class InformationAdapter extends AbstractListAdapter {

    private Context context;
    private List<Information> informations;
    private LayoutInflater inflater;

    public InformationAdapter(Context ctx, List<Information> informations) {
        context = ctx;
        this.informations = informations;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here, so callers must pass a list, even an empty
        // one.
        return informations.size();
    }

    @Override
    public Object getItem(int position) {
        return informations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InformationViewHolder holder;
        // A new row is inflated and its views cached only when there is no view to recycle. A
        // recycled row reuses the holder in its tag.
        if (convertView == null) {
            holder = new InformationViewHolder();

            // The layout is inflated with a null parent, so its root layout parameters are not
            // applied.
            convertView = inflater.inflate(R.layout.list_information_layout, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subContent = (TextView) convertView.findViewById(R.id.subContent);
            holder.startTime = (TextView) convertView.findViewById(R.id.startTime);

            convertView.setTag(holder);

        } else {
            holder = (InformationViewHolder) convertView.getTag();
        }

        Information info = informations.get(position);

        // Ellipsis is set on every bind, so recycled rows get it too.
        AppHelper.setSingleLineEllipsis(holder.title);
        holder.title.setText(info.getInfoTitle());
        holder.subContent.setText(info.getSubContent());
        holder.startTime.setText(info.getInfoStartTime());

        // AppPrefs.buildPageUrl turns the item's image value into the URL passed to the loader.
        imageLoader.displayImage(AppPrefs.buildPageUrl(context, info.getInfoImage()), holder.image,
                options, loadingListener);

        return convertView;
    }
}
