/*
 * Binds seckill offers to item_seckill rows, each with a countdown and an action button. For each
 * row it computes an offset from MyApplication.searchKeyword and the item's systime, then counts
 * down to the start if it is still ahead, otherwise to the end. The remaining seconds are split
 * into days, hours, minutes and seconds. The window and the remaining quantity decide the button's
 * look and whether it is enabled; taps go to SeckillClickListener, which reports through the
 * handler given to the constructor.
 */
package com.ixvetor.jszx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.List;

public final class SeckillAdapter2 extends AbstractListAdapter {
	private Context context;
	private List<Seckill> seckills;
	private LayoutInflater inflater;
	/**
	 * Shared across rows but written and read within a single getView call, so it only carries the
	 * phase of the row being bound.
	 */
	private boolean isBeforeStart = true;
	/**
	 * Handler supplied by the owner; SeckillClickListener posts the tapped offer's gift id to it.
	 */
	Handler handler;
	// 被点击的秒杀项
	Seckill selectedSeckill;

	public SeckillAdapter2(Context context, List<Seckill> seckills, Handler handler) {
		this.context = context;
		this.seckills = seckills;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return this.seckills.size();
	}

	@Override
	public Object getItem(int position) {
		return this.seckills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_seckill, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
			holder.companyText = (TextView) convertView.findViewById(R.id.companyText);
			holder.numText = (TextView) convertView.findViewById(R.id.numText);
			holder.countdownText = (TextView) convertView.findViewById(R.id.countdownText);
			holder.actionButton = (ImageView) convertView.findViewById(R.id.actionButton);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Seckill seckill = seckills.get(position);
		// 设置组件的文字
		AppHelper.setSingleLineEllipsis(holder.titleText);
		holder.titleText.setText(seckill.getSpikeTitle());

		// 计算当前时间
		long l = MiscUtil.millisBetween(MyApplication.searchKeyword,seckill.getSystime());

		seckill.setTimeDiff(l);
		Long seconds = AppHelper.getSecondsUntil(seckill.getSpikeStartTime(),seckill.getTimeDiff());

		int miao = 0;
		int fen = 0;
		int shi = 0;
		int tian = 0;

		// Example: 90061 seconds gives minutes 1501 and miao 1, then hour 25 and fen 1. Since 25
		// >= 24, this yields tian 1 and shi 1, shown as 1 day 01:01:01.
		if (seconds.intValue() > 0) {
			this.isBeforeStart = true;

			Long minutes = seconds / 60;
			miao = Long.valueOf(seconds % 60).intValue();
			// Under a minute the larger units stay 0; likewise, hours and days stay 0 when the
			// rest fits within an hour.
			if (minutes.intValue() > 0) {
				Long hour = minutes / 60;
				fen = Long.valueOf(minutes % 60).intValue();
				if (hour.intValue() > 0) {
					// Hours are folded into days only from 24 upwards, so shi always ends in the
					// range 0 to 23.
					if (hour.intValue() >= 24) {
						Long day = hour / 24;
						shi = Long.valueOf(hour % 24).intValue();
						tian = day.intValue();
					} else {
						shi = hour.intValue();
					}

				}
			}

		} else {

			// Reached once the start has passed (non-positive seconds); the same split is then
			// applied to the time left until the end.
			seconds = AppHelper.getSecondsUntil(seckill.getSpikeEndTime(),seckill.getTimeDiff());
			if (seconds.intValue() > 0) {
				this.isBeforeStart = false;
				Long minutes = seconds / 60;
				miao = Long.valueOf(seconds % 60).intValue();
				if (minutes.intValue() > 0) {
					Long hour = minutes / 60;
					fen = Long.valueOf(minutes % 60).intValue();
					if (hour.intValue() > 0) {
						if (hour.intValue() >= 24) {
							Long day = hour / 24;
							shi = Long.valueOf(hour % 24).intValue();
							tian = day.intValue();
						} else {
							shi = hour.intValue();
						}

					}
				}
			} else {
				shi = 0;
				fen = 0;
				miao = 0;
			}
		}

		// Reached when both countdowns are non-positive. Days are checked too.
		if (tian <= 0 && shi <= 0 && fen <= 0 && miao <= 0) {
			// After the end time, the row shows 00:00:00 and a disabled button with the
			// insufficient drawable.
			holder.countdownText.setText("00:00:00");
			holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_seckill_insufficient));
			holder.countdownText.setTextColor(context.getResources().getColor(R.color.seckill_insufficient));
			holder.actionButton.setEnabled(false);
		} else {
			// Each unit is padded to two digits, e.g. shi 5 becomes "05" while 12 stays "12"; days
			// are printed unpadded.
			String hour = "";
			if (shi < 10) {
				hour = "0" + shi;
			} else {
				hour = "" + shi;
			}
			String minute = "";
			if (fen < 10) {
				minute = "0" + fen;
			} else {
				minute = "" + fen;
			}
			String seconds2 = "";
			if (miao < 10) {
				seconds2 = "0" + miao;
			} else {
				seconds2 = "" + miao;
			}
			// Before the start, the countdown is shown but the button stays disabled with the
			// before-start drawable.
			if (this.isBeforeStart) {
				holder.countdownText.setText("" + tian+
						context.getString(R.string.seckill_day) + 
								hour+":"+minute+":"+seconds2);
				holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_seckill_before_start));
				holder.countdownText.setTextColor(context.getResources().getColor(R.color.seckill_insufficient));
				holder.actionButton.setEnabled(false);
			} else {
				// The remaining quantity is parsed from a string, so a non-numeric value throws
				// NumberFormatException. A quantity of 0 or less shows the same zeroed, disabled
				// state as an ended offer.
				Integer spikeNum = Integer.valueOf(seckill.getGiftSpikeNum());
				if (spikeNum <= 0) {
					holder.countdownText.setText("00:00:00");
					holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_seckill_insufficient));
					holder.countdownText.setTextColor(context.getResources().getColor(R.color.seckill_insufficient));
					holder.actionButton.setEnabled(false);
				} else {
					holder.countdownText.setText("" + tian+
							context.getString(R.string.seckill_day) + 
									hour+":"+minute+":"+seconds2);
					
					// isGift "1" shows the applied drawable and disables the button; "2" or "0"
					// enable it for applying.
					if (seckill.getIsGift().equals("1")) {
						holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_seckill_applied));
						holder.countdownText.setTextColor(context.getResources().getColor(R.color.menu_booking_onpay));
						holder.actionButton.setEnabled(false);
					} else if (seckill.getIsGift().equals("2") || seckill.getIsGift().equals("0")) {
						holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_seckill_apply));
						holder.countdownText.setTextColor(context.getResources().getColor(R.color.seckill_doing));
						holder.actionButton.setEnabled(true);
					}
				}

			}

		}

		holder.companyText.setText(context.getString(R.string.seckill_enterprise) +
				seckill.getCompanyName());

		
		// Shows the remaining count, followed in parentheses by the total gift count.
		holder.numText.setText(context.getString(R.string.seckill_number)+":" + seckill.getGiftSpikeNum()
				+ context.getString(R.string.seckill_individual)+ "("+context.getString(R.string.seckill_of)+""
				+ seckill.getGiftNum() + context.getString(R.string.seckill_individual)+")");

		imageLoader.displayImage(
				AppPrefs.buildPageUrl(context, seckill.getGiftImage()),
				holder.image, cachedImageOptions, loadingListener);
		// 设置按钮事件
		convertView.findViewById(R.id.actionButton).
		setOnClickListener(new SeckillClickListener(SeckillAdapter2.this, seckill, position));
		
		return convertView;
	}

}
