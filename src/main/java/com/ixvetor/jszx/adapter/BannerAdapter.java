/*
 * Binds banner images for an endlessly repeating strip in one of two modes fixed by the
 * constructor: plain ADImage items, or ADImageJumpable items whose taps open a screen. getView
 * maps each virtual position onto the real list with a modulo and loads the URL built by
 * AppPrefs.buildPageUrl. In jump mode it also attaches a BannerClickListener, which reads
 * jumpables and context from this adapter and writes typeValue and jumpIntent back into it.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.ADImage;
import com.ixvetor.jszx.model.ADImageJumpable;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告图类
 * 
 */
public final class BannerAdapter extends AbstractListAdapter implements AppConstants{
	/**
	 * The inflater
	 */
	private LayoutInflater inflater;

	/**
	 * The ads
	 */
	private List<ADImage> adImages;
	/**
	 * Set only by the jump-mode constructor; BannerClickListener indexes it at tap time with the
	 * same modulo as getView.
	 */
	List<ADImageJumpable> jumpables;
	Context context;

	String typeValue;
	Intent jumpIntent;
	private boolean useJumpList = false;
	private List<Seckill> seckills = new ArrayList<Seckill>();
	private Information information = new Information();
	private GriviewItem griviewItem = new GriviewItem();


    /**
     * 实例化
     */
	public BannerAdapter(Context context, List<ADImage> adImages) {
		this.context = context;
		this.adImages = adImages;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		useJumpList = false;
	}

    /**
     * The byte argument is never read. Both constructors take a Context and a List, and after
     * erasure they would have the same signature without it.
     */
    public BannerAdapter(Context context, List<ADImageJumpable> adImages, byte i) {
        this.context = context;
        this.jumpables = adImages;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        useJumpList = true;
    }

    @Override
	public int getCount() {
		// 实现效果，getCount返回Integer.MAX_VALUE，又通过position%datas.size()实现无限循环效果
		return Integer.MAX_VALUE;
	}

    @Override
	public Object getItem(int position) {
		return adImages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerHolder holder = null;
		if (convertView == null) {
			holder = new BannerHolder();
			convertView = this.inflater.inflate(R.layout.image_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (BannerHolder) convertView.getTag();
		}

		if (useJumpList) {
			try {
                // Example: with 3 items, virtual position 7 shows item 7 % 3 = 1.
                final ADImageJumpable item = jumpables.get(position % jumpables.size());

                imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getModuletreeBigImg()), holder.image, stretchedOptions);

                // The raw virtual position is stored, and the listener applies the modulo itself.
                holder.image.setOnClickListener(new BannerClickListener(this, holder.image, position));
			} catch (Exception e) {
				// Any binding failure is printed and a garbage collection is requested, and the
				// row is still returned. This includes an empty jumpables list making the modulo
				// divide by zero.
				e.printStackTrace();
				System.gc();
			}
		} else {
            final ADImage item = adImages.get(position % adImages.size());
            String currentState = MyApplication.currentState;
            // A currentState of "1" or "2" shows the ad image URL; any other state shows the gift
            // photo URL.
            if (currentState.equals("1") || currentState.equals("2")) {
                imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getAdImageUrl()), holder.image, stretchedOptions);
            } else {
                imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getGiftPhotoUrl()), holder.image, stretchedOptions);
            }
        }
        // Re-enables the image on every rebind, since BannerClickListener disables it on each tap.
        holder.image.setEnabled(true);
        return convertView;
    }


}
