/*
 * Adapts a merchant grid and also manages following each merchant. getView binds the image and
 * name, styles the cell as followed when its merchantId is in attendedItems, and attaches an
 * AttentionClickListener. That listener fills params, currentItem and attentionHolder and starts a
 * request whose reply goes to attentionHandler, which updates the cell and attendedItems. Each
 * click overwrites these shared fields, so the handler acts on whichever cell was clicked last.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家信息适配器
 *
 */
public final class MerchantGridAdapter extends AbstractListAdapter implements AppConstants{
	Activity activity;
	LoadingDialog progressDialog;
	
	private LayoutInflater inflater;
	private List<GriviewItem> items;
	private Handler callbackHandler;
	//存放已关注的商家
	List<GriviewItem> attendedItems =new ArrayList<GriviewItem>();
	AttentionHandler attentionHandler;//回调
	MerchantGridViewHolder  attentionHolder;
	List<Object[]> params;
	GriviewItem currentItem;
	
	/**
	 * The attention handler and the dimmed loading dialog are created once here and shared by all
	 * cells.
	 */
	public MerchantGridAdapter(Activity context, List<GriviewItem> items, Handler callbackHandler) {
		this.activity = context;
		this.attentionHandler =new  AttentionHandler(this, activity);
		this.items = items;
		this.callbackHandler = callbackHandler;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.progressDialog = LoadingDialog.createDimmed(activity);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantGridViewHolder holder;
		if (convertView == null) {
			holder = new MerchantGridViewHolder();
			convertView = inflater.inflate(R.layout.item_grid_merchant, null);
			holder.image = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.nameView = (TextView) convertView.findViewById(R.id.itemName);
			holder.background= (LinearLayout) convertView.findViewById(R.id.big_background);
			holder.bigImage= (ImageView) convertView.findViewById(R.id.big_image);
			holder.attentionView=(TextView)convertView.findViewById(R.id.attention);
			convertView.setTag(holder);
		} else {
			holder = (MerchantGridViewHolder) convertView.getTag();
		}

		final GriviewItem item = items.get(position);
		imageLoader.displayImage(AppPrefs.buildPageUrl(activity, item.getSmallImage()), holder.image,
				fullImageOptions);
		holder.nameView.setText(item.getCompanyName());
		//如果当前商家是已关注的商家，则显示已经关注的背景，否则显示为关注按钮
		for(GriviewItem tempItem:attendedItems){
			if (tempItem.getMerchantId().equals(item.getMerchantId())) {
				holder.background.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.add_attention_b));
				holder.bigImage.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.add_attention_b_2));
				holder.attentionView.setText(activity.getString(R.string.already_attention));
				break;
			}else{
				holder.background.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.add_attention_a));
				holder.bigImage.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.add_attention_b_1));
				holder.attentionView.setText(activity.getString(R.string.attention));
			}
		}
		
		
		((LinearLayout)convertView.findViewById(R.id.big_background)).setOnClickListener(new AttentionClickListener( this, item,holder));
		return convertView;
	}
}
