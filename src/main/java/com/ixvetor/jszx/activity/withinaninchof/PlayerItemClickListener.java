/*
 * Opens TtkqdActivity for the tapped player card. It stores the row index in the fragment's
 * selectedIndex and sends the row as a ScoreRecord plus that index. Request code 1 makes the
 * fragment replace that row with the edited record when the editor returns.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.activity.withinaninchof.bean.ScoreRecord;

import java.util.Map;

final class PlayerItemClickListener implements View.OnClickListener {
	final PlayerAdapter adapter;
	private final int position;

	PlayerItemClickListener(PlayerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.selectedIndex = this.position;
		Map<String, Object> map = MyApplication.mapList.get(adapter.fragment.selectedIndex);
		Intent intent = new Intent(adapter.fragment.getActivity(), TtkqdActivity.class);
		Bundle data = new Bundle();
		ScoreRecord kqd = new ScoreRecord();
		kqd.setValues(map);
		data.putSerializable("TT_KQD", kqd);
		intent.putExtras(data);
		intent.putExtra("item", adapter.fragment.selectedIndex);
		adapter.fragment.startActivityForResult(intent, 1);
	}
}
