/*
 * Lists the photo buckets held in PhotoManager.buckets in a popup ListView, and reports the picked
 * bucket's name and row to a BucketSelectListener before closing. The constructor sets up the
 * adapter over the buckets list first, then fills the list with loadBuckets and refreshes the
 * adapter. The map is read once, at construction, so later changes to PhotoManager.buckets appear
 * only in a newly built popup.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixvetor.friend.adapter.PhotoBucketAdapter;
import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.PhotoBucket;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.LogConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PhotoBucketPopup implements AdapterView.OnItemClickListener, AppConstants {

	private Context context;
	private BucketSelectListener listener;
	private LayoutInflater inflater;
	private View contentView;
	public PopupWindow popupWindow;
	private ListView listView;
	private PhotoBucketAdapter adapter;
	/**
	 * buckets and bucketNames are parallel lists: entry i of each comes from the same map entry,
	 * so one row position indexes both.
	 */
	private List<PhotoBucket> buckets = new ArrayList<PhotoBucket>();
	private List<String> bucketNames = new ArrayList<String>();

	private int mode = 0;

	public PhotoBucketPopup(Context context, int mode, BucketSelectListener listener) {
		this.context = context;
		this.listener = listener;
		this.mode = mode;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.photo_bucket_popup, null);
		// 2.指定PopupWindow的视图以及高度
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 检索layout里包含的视图
		listView = (ListView) contentView.findViewById(R.id.listview);
		adapter = new PhotoBucketAdapter(this.context, buckets, this.mode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// 设置边框属性
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow在范围外是否可被点击取消
		popupWindow.setOutsideTouchable(true);
		// 设置Popupwindow可被聚焦
		popupWindow.setFocusable(true);
		loadBuckets();
	}

	/**
	 * 从PhotoManager.buckets中取得内容放到buckets中
	 */
	private void loadBuckets() {
		// Rows follow the map's own iteration order.
		for (Map.Entry<String, PhotoBucket> entry : PhotoManager.buckets.entrySet()) {
			String bucketName = entry.getKey();
			PhotoBucket photoBucket = entry.getValue();
			bucketNames.add(bucketName);
			buckets.add(photoBucket);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogConfig.clearLogs();
		if (listener != null) {
			// position is the adapter row, used directly as an index into bucketNames.
			listener.onSelected(bucketNames.get(position), position);
		}
		popupWindow.dismiss();
	}
}
