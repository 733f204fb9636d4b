/*
 * Toggles the selection of one grid cell, using the holder's flag text as the state: "1" means
 * unselected and "2" means selected. On each click it records the item and holder on the adapter
 * and flips the state through MyApplication.isRefreshing. It then swaps the select icon and adds
 * or removes the item id in MyApplication.cityNames.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.GriviewItem;

/**
 * 领域的响应处理
 */
final class GridItemClickListener implements View.OnClickListener {
    final GridItemAdapter adapter;
    private final GriviewItem item;
    private final GridItemHolder holder;

    GridItemClickListener(GridItemAdapter adapter, GriviewItem item, GridItemHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedItem = item;
        this.adapter.selectedHolder = holder;
        // Trace: a flag of "1" sets isRefreshing to false and the negation below makes it true, so
        // the cell is selected, its flag becomes "2" and its id is added. Any other flag ends with
        // isRefreshing false and the id removed.
        if (!this.adapter.selectedHolder.flagView.getText().equals("1")) {
            MyApplication.isRefreshing = true;
        } else {
            MyApplication.isRefreshing = false;

        }
        MyApplication.isRefreshing = !MyApplication.isRefreshing;
        this.adapter.selectedHolder.selectIcon.setImageDrawable(this.adapter.context
                .getResources().getDrawable(
                        MyApplication.isRefreshing ? R.drawable.icon_choose_selected
                                : R.drawable.icon_choose_unselected));
        if (MyApplication.isRefreshing) {
            this.adapter.selectedHolder.flagView.setText("2");
            MyApplication.cityNames.add(this.adapter.selectedItem.getId());
        } else {
            this.adapter.selectedHolder.flagView.setText("1");
            MyApplication.cityNames.remove(this.adapter.selectedItem.getId());
        }

    }
}
