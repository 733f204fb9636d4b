/*
 * Adapter for order rows that uses list_orders_simple_layout and caches five TextViews in a
 * SimpleViewHolder in each row's tag. The list starts null.
 */
package com.ixvetor.sjlm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Information;

import java.util.List;

public final class SimpleListAdapter extends BaseAdapter {
    private Context context;
    private List<Information> list;
    private LayoutInflater inflater;

    public SimpleListAdapter(Context context) {
        this.context = context;
        this.list = null;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // This reads the list directly and throws if the list is null.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder;
        // Only a missing convertView causes inflation and a new holder. A recycled row is returned
        // with its existing tag.
        if (convertView == null) {
            holder = new SimpleViewHolder();
            // The layout is inflated with a null parent, so the row's root layout parameters are
            // not applied.
            convertView = inflater.inflate(R.layout.list_orders_simple_layout, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.orderTitle);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);

            convertView.setTag(holder);
        } else {
            convertView.getTag();
        }

        Information data = list.get(position);

        return convertView;
    }
}
