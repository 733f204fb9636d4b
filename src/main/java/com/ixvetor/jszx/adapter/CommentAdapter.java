/*
 * Renders comment maps as rows with author, formatted time, a descending ordinal counter, text and
 * an optional thumbnail, and wires each row to two listeners. Tapping the row opens a popup menu
 * through CommentItemClickListener, which records the tapped row in selectedPosition for
 * CommentMenuListener to act on. Tapping the thumbnail opens the full image through
 * CommentImageClickListener. The package-visible fields are the state those listeners read and
 * write.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.DateFormatUtil;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.ScreenWidthPopup;

import java.util.List;
import java.util.Map;

public final class CommentAdapter extends AbstractListAdapter implements ImageOptions {

	/**
	 * Cached by getCount and read by getView to number rows, so it is current only after the list
	 * has asked for the count.
	 */
	private int count;

	Activity activity;
	List<Map<String, Object>> comments;

	MyApplication app;
	Member member;

	ScreenWidthPopup popupWindow;
	/**
	 * Index of the row last tapped; CommentItemClickListener sets it before the menu appears.
	 */
	int selectedPosition = 0;

	/**
	 * type selects which id key the reply screen receives; serviceType refines that choice when
	 * type is "0" or "6".
	 */
	String type = "", serviceType = "";
	String title, url;
	private String imageUrl;

	private LayoutInflater inflater;

	public CommentAdapter(Activity activity, List<Map<String, Object>> comments, MyApplication app, Member member, String type, String serviceType, String title, String url) {
		this.activity = activity;
		this.comments = comments;
		this.app = app;
		this.member = member;
		this.type = type;
		this.serviceType = serviceType;
		this.title = title;
		this.url = url;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		count = comments.size();
		return count;
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.item__comment, null);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_container);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_comment_name);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_comment_time);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_comment_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}

		String userName = (String) comments.get(position).get("MemberName");
		viewHolder.nameText.setText(userName);

		String inputTime = (String) comments.get(position).get("InputTime");
		viewHolder.timeText.setText(DateFormatUtil.formatChatTime(inputTime));
		
		// Rows count down from the total. With 120 comments, position 0 gets 120 and shows "99+",
		// while position 21 gets 99 and shows it as is.
		int countTemp = count - position;
		if(count - position > 99){
			viewHolder.countText.setText("99+");
		}else{
			viewHolder.countText.setText(countTemp + "");
		}

		viewHolder.contentText.setText((String) comments.get(position).get("CommentContent"));

		// A blank thumbnail path hides the image view so a recycled row does not keep an earlier
		// picture.
		if (!MiscUtil.isBlank((String) comments.get(position).get("CommentSmallImage"))) {
			String smallImage = (String) comments.get(position).get("CommentSmallImage");
			MyApplication application = (MyApplication) activity.getApplicationContext();
			// image paths are relative to the application's server host and path
			imageUrl = AppPrefs.buildPageUrl(application, smallImage);
			imageLoader.displayImage(imageUrl, viewHolder.imageView, fadeRoundedOptions);
			viewHolder.imageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imageView.setVisibility(View.GONE);
		}
		
		final LinearLayout container = (LinearLayout) convertView.findViewById(R.id.ll_container);
		// New listeners are attached on every bind so a recycled row always reports its current
		// position.
		container.setOnClickListener(new CommentItemClickListener(this, position, convertView));

		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_comment_image);
		imageView.setOnClickListener(new CommentImageClickListener(this, position));

		return convertView;
	}
}
