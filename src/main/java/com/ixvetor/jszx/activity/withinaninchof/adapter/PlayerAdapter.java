/*
 * Binds a list of Playsers to rows in one of two layouts, chosen by viewType. Type 0 shows a name
 * and avatar. Type 1 shows a photo, a name and a checkbox whose ticked state comes from the static
 * checkStates map, keyed by position. Images load through the imageLoader and options the
 * superclass supplies. Each new row caches its widgets in a PlayerViewHolder, so recycled rows
 * skip the lookups.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.model.Playsers;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 球员适配器
 * 
 * 
 */
public final class PlayerAdapter extends AbstractListAdapter {

	private Context context;
	private List<Playsers> players;
	/**
	 * Only 0 and 1 are handled when inflating and binding rows.
	 */
	private int viewType;
	private LayoutInflater inflater;

	/**
	 * 球员CheckBox组件状态,初始全为false,全不选中
	 */
	@SuppressLint("UseSparseArrays")
	public static Map<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param players
	 */
	@SuppressLint("UseSparseArrays")
	public PlayerAdapter(Context context, List<Playsers> players, int viewType) {
		this.context = context;
		this.players = players;
		this.viewType = viewType;
		inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// checkStates is static and shared by every instance. Only keys 0 to size-1 are reset to
		// false, so keys beyond this list from a longer earlier list keep their values.
		if (viewType == 1) {
			// 控制全部不选中
			for (int i = 0; i < players.size(); i++) {
				checkStates.put(i, false);
			}
		}
	}

	@Override
	public final int getCount() {
		return players.size();
	}

	@Override
	public final Object getItem(int position) {
		return players.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row index doubles as the item id.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		PlayerViewHolder viewHolder;
		// A new row is inflated only when no recycled view is offered. Otherwise the holder stored
		// in the tag is reused.
		if (view == null) {
			viewHolder = new PlayerViewHolder(this);
			if (viewType == 0) {
				view = inflater.inflate(R.layout.player_listview_item, null);
				viewHolder.titleText = (TextView) view
						.findViewById(R.id.playerTitle);
				viewHolder.avatarView = (ImageView) view
						.findViewById(R.id.playerAvatar);
			} else if (viewType == 1) {
				view = inflater.inflate(R.layout.player_checkbox_list_item_view, null);
				
				// 头像显示组件
				viewHolder.photoView = (ImageView) view.findViewById(R.id.playerPhotoImage);
				// 球员昵称组件
				viewHolder.nameText = (TextView) view.findViewById(R.id.playerNameText);
				// 球员CheckBox组件
				viewHolder.checkBox = (CheckBox) view.findViewById(R.id.playerItemCheckBox);
			}
			view.setTag(viewHolder);
		} else {
			viewHolder = (PlayerViewHolder) view.getTag();
		}
		Playsers player = players.get(position);
		if (viewType == 0) {
			viewHolder.titleText.setText(player.getMemberName());
			// The member's small image path goes through AppPrefs.buildPageUrl before the image is
			// loaded into the avatar view.
			imageLoader.displayImage(AppPrefs.buildPageUrl(context, player.getMemberSmallImg()),
					viewHolder.avatarView, options);
		} else if(viewType == 1){
			viewHolder.nameText.setText(player.getMemberName());
			// The checkbox is then set from checkStates. That map needs an entry for this
			// position, because a missing key unboxes null and throws.
			imageLoader.displayImage(AppPrefs.buildPageUrl(context, player.getMemberSmallImg()),
					viewHolder.photoView, options);
			// 根据对应状态选中或者不选中
			viewHolder.checkBox.setChecked(checkStates.get(position));
		}
		return view;
	}
}
