/*
 * A viewer that pages through a list of image URLs or paths in a ViewFlow. onCreate reads the
 * extras "PhotoUrls", "ChooseItem" and "isLocal" and gives the list and flag to ImageListAdapter.
 * It opens at the chosen index and registers itself for both the flow's click and switch
 * callbacks. A click closes the activity, and each switch stores the new position in chosenIndex.
 * The title-bar back image is handled by a SaveImageClickListener built with this activity.
 */
package com.ixvetor.jszx.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.adapter.ImageListAdapter;
import com.ixvetor.jszx.common.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.ViewFlow;

public class PhotoViewFlowActivity extends BaseNoTitleActivity implements ImageOptions,
		org.taptwo.android.widget.f, org.taptwo.android.widget.g{
	
	List<String> photoUrls = new ArrayList<String>();
	int chosenIndex = 0;
	
	// 用来标记图片是否来自本地
	boolean isLocal = false;
	
	private ViewFlow viewFlow;
	private ImageListAdapter adapter;

	private ImageView backButton;
	
	@Override
	public final void a() {
		// Called through the flow's click registration, so tapping an image closes the viewer.
		this.finish();
	}

	@Override
	public final void a(int currentPosition) {
		// Keeps chosenIndex in step with the page currently shown.
		chosenIndex = currentPosition;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.photoviewflowview_layout);
		
		// 接受URL List和被选中的Item
		Intent intent = getIntent();
		// The launching intent must carry extras, or getExtras returns null and these lines throw.
		// A missing ChooseItem reads as 0 and a missing isLocal as false.
		photoUrls = intent.getExtras().getStringArrayList("PhotoUrls");
		chosenIndex = intent.getExtras().getInt("ChooseItem");
		isLocal = intent.getExtras().getBoolean("isLocal");
		
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        adapter = new ImageListAdapter(this,photoUrls,isLocal);
        viewFlow.setAdapter(adapter);
        // Selection is set after setAdapter, so the index refers to the adapter's list.
        viewFlow.setSelection(chosenIndex);
        viewFlow.setOnViewOnClickListener(this);
        viewFlow.setOnViewSwitchListener(this);
        
        backButton = (ImageView) findViewById(R.id.titlebar_back_img);
		backButton.setOnClickListener(new SaveImageClickListener(this));
	}
	
}
