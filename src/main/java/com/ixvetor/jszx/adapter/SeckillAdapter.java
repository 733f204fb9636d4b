/*
 * Lists a user's seckill results, with one row each for title, merchant, gift, rank, rule and a
 * status word. It extends BaseAdapter directly and shows no images. Rows are inflated once and
 * reused through the holder kept in the view tag, and every field is set again on each bind.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.util.AppHelper;

import java.util.List;

/**
 * 秒杀查询适配器
 */
public final class SeckillAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Seckill> items;

	public SeckillAdapter(Context context, List<Seckill> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		SeckillViewHolder holder;
		if (convertView == null) {
			holder = new SeckillViewHolder();
			convertView = inflater.inflate(R.layout.item_list_seckill, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.companyView = (TextView) convertView.findViewById(R.id.companyView);
			holder.giftView = (TextView) convertView.findViewById(R.id.giftView);
			holder.rankView = (TextView) convertView.findViewById(R.id.rankView);
			holder.ruleView = (TextView) convertView.findViewById(R.id.ruleView);
			holder.statusView = (TextView) convertView.findViewById(R.id.statusView);
			convertView.setTag(holder);
		} else {
			holder = (SeckillViewHolder) convertView.getTag();
		}
		// Applied on every bind, for new and recycled rows alike, before the texts are set.
		AppHelper.setSingleLineEllipsis(holder.titleView);
		AppHelper.setSingleLineEllipsis(holder.companyView);

		Seckill seckill = items.get(position);
		holder.titleView.setText(seckill.getSpikeTitle());
		// The labels are hard-coded prefixes; the merchant label uses an ASCII colon and a space,
		// while the others use a full-width colon.
		holder.companyView.setText("商家: "+seckill.getCompanyName());
		holder.giftView.setText("礼品："+seckill.getGiftName());
		holder.rankView.setText("我的名次："+seckill.getSpikeRank());
		holder.ruleView.setText("秒杀规则："+seckill.getSpikeTypeName());
		// isPrizes "0" shows 未秒到 (not won), "1" shows 已秒到 (won) and "2" shows 已领取 (claimed); any
		// other value leaves the status text as it was.
		if(seckill.getIsPrizes().equals("0")){
			holder.statusView.setText("未秒到");
		}else if(seckill.getIsPrizes().equals("1")){
			holder.statusView.setText("已秒到");
		}else if(seckill.getIsPrizes().equals("2")){
			holder.statusView.setText("已领取");
		}
		return convertView;
	}
}
