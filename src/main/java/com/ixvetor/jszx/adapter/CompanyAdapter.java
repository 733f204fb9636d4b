/*
 * Fills a merchant grid in which entries whose company name is exactly one character are section
 * titles and all others are merchant cells. Title entries use their own layout and report
 * isEnabled false, so they are not clickable. Merchant cells show a name and logo and open the
 * merchant screen through CompanyClickListener. They also show a badge when stored push messages
 * exist for the current member and that merchant.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.db.DatabaseManager;

import java.util.List;

/**
 * 商家Gridview插件
 * 
 */
public final class CompanyAdapter extends AbstractListAdapter{
	Context context;
	List<GriviewItem> items;
	/**
	 * Written by CompanyClickListener on a tap, together with selectedPosition; getView uses its
	 * own local holder instead.
	 */
	CompanyHolder holder;
    int selectedPosition;

	public CompanyAdapter(Context context, List<GriviewItem> items) {
		this.context=context;
		this.items=items;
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
		return position;
	}

    @Override
	public boolean isEnabled(int position) {
		// Example: a name of "B" becomes a disabled title row, while "AB" becomes a normal cell.
		if (items.get(position).getCompanyName().length() ==1) {
	          return false;
	       }else{
	          return super.isEnabled(position);
	       }
	}
	
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	String sort=items.get(position).getCompanyName();
    	// convertView is always replaced by a freshly inflated layout, and the holder is never
    	// stored as a tag, so each call builds its row from scratch.
    	CompanyHolder holder = new CompanyHolder(this, (byte) 0);
		if(sort.length()==1){
            convertView = LayoutInflater.from(context).inflate(R.layout.company_titile_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.company_titile);
        }else{
        	convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            holder.nameView = (TextView)convertView.findViewById(R.id.name);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);
            holder.pushBadge = (TextView) convertView.findViewById(R.id.pushBadge);
        }
		//名称长度为1时显示为标题
		if(sort.length()==1){
			holder.titleView.setText(items.get(position).getCompanyName());
		}
		else{
			holder.nameView.setText(items.get(position).getCompanyName());
			imageLoader.displayImage(AppPrefs.buildPageUrl(context, items.get(position).getSmallImage()),
					holder.logo,fullImageOptions);

			LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.container);
			ll.setOnClickListener(new CompanyClickListener(this, position, holder));

            // Runs the count query on every bind of a merchant cell. Any matching row counts as
            // unread, and a count of zero hides the badge.
            DatabaseManager db = DatabaseManager.getInstance(context);
            int unreadMsg = db.countRows("select * from tb_pushmsg where memberId = ? and merchantId= ?",
                    new String[]{MiscUtil.getMemberId(context), items.get(position).getMerchantId()});
            if (unreadMsg > 0) {
                holder.pushBadge.setVisibility(View.VISIBLE);
            }
            else {
                holder.pushBadge.setVisibility(View.GONE);
            }
		}
		return convertView;
	}

}
