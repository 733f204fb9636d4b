/*
 * Sets how many lines of a share's text are shown and the state of its see-more toggle. It relies
 * on getLineCount, which returns 0 until the text view has been laid out.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.jszx.R;

/**
 * 扩展文本框线程
 */
final class ExpandTextRunnable implements Runnable {
    ViewHolder holder;
    LifeShare lifeShare;
    final LifeShareAdapter adapter;

    public ExpandTextRunnable(LifeShareAdapter adapter,ViewHolder holder,LifeShare lifeShare){
        this.adapter = adapter;
        this.holder=holder;
        this.lifeShare=lifeShare;
    }
    @Override
    public final void run() {
        int expandTimes=holder.content.getLineCount();
        // Text containing "http" is always shown in full, with no toggle.
        if(holder.content.getText().toString().trim().contains("http")){
            holder.seeMore.setVisibility(View.GONE);
            holder.content.setMaxLines(expandTimes);
        }else{
            // A collapsed share shows at most 9 lines; an expanded one shows all of its lines,
            // e.g. 12.
            if(!lifeShare.isSeeMore()){
                holder.content.setMaxLines(9);
                holder.seeMore.setText(adapter.context.getString(R.string.see_more));
            }else {
                holder.content.setMaxLines(expandTimes);
                holder.seeMore.setText(adapter.context.getString(R.string.hide_all));
            }
            // The toggle appears only when the text runs past 9 lines: 12 lines shows it, 9 lines
            // hides it.
            if(expandTimes>9){
                holder.seeMore.setVisibility(View.VISIBLE);
            }else{
                holder.seeMore.setVisibility(View.GONE);
            }
        }
    }
}
