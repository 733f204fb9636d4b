/*
 * Binds a list of GriviewItem objects to grid cells whose layout and bound fields depend on a
 * viewType fixed at construction. getView inflates or reuses a cell, caches its views in a
 * GridItemHolder, then fills the image and name from the item. For types 0, 1 and 2 it also shows
 * a badge when DatabaseManager.countRows returns a positive count for a tb_pushmsg query on the
 * current member and the item's merchant or merchant type. Type 3 cells get a
 * GridItemClickListener, which toggles selection and writes selectedItem and selectedHolder back
 * on this adapter.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.List;

/**
 * 领域列表的Adapter.
 */

public final class GridItemAdapter extends AbstractListAdapter implements
        AppConstants {

    /**
     * GridItemClickListener reads this context to load the selection icons.
     */
    Context context;
    private List<GriviewItem> items;
    /**
     * getView accepts the values -1, 0, 1, 2 and 3. The value never changes, so every recycled
     * convertView already has the matching layout.
     */
    private int viewType;// 决定列表项使用的布局
    private LayoutInflater inflater = null;
    /**
     * GridItemClickListener sets these on each click to the item and holder of the cell last
     * tapped.
     */
    GriviewItem selectedItem;
    GridItemHolder selectedHolder;

    public GridItemAdapter(Context context, List<GriviewItem> items,
                           int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridItemHolder vh;
        if (null == convertView) {
            vh = new GridItemHolder();
            // Type 3 uses a layout with its own view ids, and it has a select icon and a text flag
            // instead of the image badge.
            if (viewType == 3) {
                convertView = inflater.inflate(R.layout.item_imagetext, null);
                vh.container = (RelativeLayout) convertView
                        .findViewById(R.id.image_lly);
                vh.image = (ImageView) convertView.findViewById(R.id.iv_img);
                vh.nameView = (TextView) convertView.findViewById(R.id.tv_text);

                vh.selectIcon = (ImageView) convertView
                        .findViewById(R.id.select_icon);
                vh.flagView = (TextView) convertView.findViewById(R.id.badge);
            } else {
                if (viewType == 2) {
                    convertView = inflater.inflate(R.layout.item_image_two,
                            null);
                } else if (viewType == 0) {
                    convertView = inflater.inflate(
                            R.layout.item_imageview_text, null);
                } else if (viewType == 1) {
                    convertView = inflater.inflate(R.layout.item_image_text,
                            null);
                } else if (viewType == -1) {
                    convertView = inflater
                            .inflate(R.layout.gridview_item, null);
                }
                // The layouts for -1, 0, 1 and 2 share the ids item_pic, item_name and item_flag,
                // so one lookup serves all four.
                vh.image = (ImageView) convertView.findViewById(R.id.item_pic);
                vh.nameView = (TextView) convertView
                        .findViewById(R.id.item_name);
                vh.badge = (ImageView) convertView.findViewById(R.id.item_flag);
            }

            // The holder is stored as the tag so that a recycled view skips the findViewById
            // lookups.
            convertView.setTag(vh);
        } else {
            vh = (GridItemHolder) convertView.getTag();
        }
        final GriviewItem item = items.get(position);
        if (viewType == 0) {
            int flagCount;
            // An item with a merchant id shows that merchant. Otherwise the cell shows the
            // merchant type, and the badge query matches on merchantTypeId instead.
            if (null != item.getMerchantId()) {
                imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getSmallImage()),
                        vh.image, displayOptions);
                vh.nameView.setText(item.getCompanyName());
                flagCount = DatabaseManager
                        .getInstance(context)
                        .countRows(
                                "select * from tb_pushmsg where memberId = ? and merchantId= ?",
                                new String[]{MiscUtil.getMemberId(context),
                                        item.getMerchantId()});

            } else {
                imageLoader.displayImage(AppPrefs.buildPageUrl(context,
                        item.getMerchantTypeImage()), vh.image, displayOptions);
                vh.nameView.setText(item.getMerchantTypeName());
                flagCount = DatabaseManager
                        .getInstance(context)
                        .countRows(
                                "select * from tb_pushmsg where memberId = ? and merchantTypeId= ?",
                                new String[]{MiscUtil.getMemberId(context),
                                        item.getMerchantTypeId()});
            }
            // Any positive count shows the badge. Zero or less hides it, which also clears a badge
            // left on a recycled view.
            if (flagCount > 0) {
                vh.badge.setVisibility(View.VISIBLE);
            } else {
                vh.badge.setVisibility(View.GONE);
            }

        } else if (viewType == 2) {
            imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getSmallImage()),
                    vh.image, displayOptions);
            vh.nameView.setText(item.getCompanyName());
            int flagCount2 = DatabaseManager
                    .getInstance(context)
                    .countRows(
                            "select * from tb_pushmsg where memberId = ? and merchantId= ?",
                            new String[]{MiscUtil.getMemberId(context),
                                    item.getMerchantId()});
            if (flagCount2 > 0) {
                vh.badge.setVisibility(View.VISIBLE);
            } else {
                vh.badge.setVisibility(View.GONE);
            }
            imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getSmallImage()),
                    vh.image, displayOptions);
            vh.nameView.setText(item.getCompanyName());
        } else if (viewType == 1) {
            imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getBigImage()),
                    vh.image, displayOptions);
            vh.nameView.setText(item.getCompanyName());

            int flagCount1 = DatabaseManager
                    .getInstance(context)
                    .countRows(
                            "select * from tb_pushmsg where memberId = ? and merchantId= ?",
                            new String[]{MiscUtil.getMemberId(context),
                                    item.getMerchantId()});
            if (flagCount1 > 0) {
                vh.badge.setVisibility(View.VISIBLE);
            } else {
                vh.badge.setVisibility(View.GONE);
            }

        } else if (viewType == 3) {
            imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getImage()), vh.image,
                    displayOptions);
            vh.nameView.setText(item.getName());
            // Every bind resets the flag text to "1", which GridItemClickListener reads as
            // unselected, so the first tap on this cell selects it.
            vh.flagView.setText("1");
            // The listener is replaced on each bind so that a recycled cell acts on the item now
            // at its position.
            RelativeLayout temp_btn = (RelativeLayout) convertView
                    .findViewById(R.id.image_lly);
            temp_btn.setOnClickListener(new GridItemClickListener(this, item,
                    vh));
        } else if (viewType == -1) {
            // Type -1 shows only the merchant type image and name. Its badge view is looked up but
            // not changed here.
            imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getMerchantTypeImage()),
                    vh.image, displayOptions);
            vh.nameView.setText(item.getMerchantTypeName());
        }

        return convertView;
    }
}
