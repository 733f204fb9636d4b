/*
 * Shows a titled screen holding a single ListView backed by a SimpleListAdapter built from this
 * activity. No data or extras are passed in here, so the list's contents come from the adapter
 * alone.
 */
package com.ixvetor.sjlm.activity.myself;

import android.os.Bundle;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.sjlm.adapter.SimpleListAdapter;

public class SjlmSpikeActivity extends BaseActivity {
	private ListView listView;// 抢购界面
	private SimpleListAdapter adapter;// 抢购适配器

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.sjlm_spike_simple);
		setTitle2(getString(R.string.sjlm_spike_seckill));
		listView = (ListView) findViewById(R.id.list_content);
		adapter = new SimpleListAdapter(this);
		listView.setAdapter(adapter);
	}
}
