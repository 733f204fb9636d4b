/*
 * A banner fragment that inflates view_flow_layout once, finds its ViewFlow and attaches a
 * JumpImgViewFlowLayoutListener as a global layout listener. It registers itself as the flow's
 * switch listener. It then starts a ServiceListThread that calls BaseInfoService getAd with
 * parameter "1", fills adImageList and reports to JumpImgViewFlowHandler. Later onCreateView calls
 * return the cached view after detaching it from its old parent.
 */
package com.ixvetor.jszx.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.BannerAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.ADImageJumpable;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class JumpImgViewFlowFragment extends Fragment implements AppConstants,org.taptwo.android.widget.g{
	private JumpImgViewFlowHandler handler;
	ViewFlow viewFlow;
	@SuppressWarnings("unused")
	CircleFlowIndicator indicator;
	@SuppressWarnings("unused")
	BannerAdapter adapter;
	ArrayList<ADImageJumpable> adImages = new ArrayList<ADImageJumpable>();
	ArrayList<ADImageJumpable> adImageList = new ArrayList<ADImageJumpable>();
	
	View rootView;
	
	@Override
	public final void a(int currentPosition) {
		viewFlow.b();
		viewFlow.a();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			
		
		if(rootView == null) {
			
			rootView = inflater.inflate(R.layout.view_flow_layout, container, false);
			
			if( rootView != null){
				viewFlow = (ViewFlow)rootView.findViewById(R.id.viewflow);
				
				// 添加布局完成监听
				viewFlow.getViewTreeObserver().addOnGlobalLayoutListener(new JumpImgViewFlowLayoutListener(this));
				
				// The handler is created before the thread starts below, so the thread receives
				// it.
				handler = new JumpImgViewFlowHandler(this);
				
				viewFlow.setOnViewSwitchListener(this);
			}
			new ServiceListThread<ADImageJumpable>(getActivity(), "BaseInfoService", 
					"getAd", "1", handler, ADImageJumpable.class, adImageList).start();
			
		}

		// The cached view is detached from any previous container, since a view can have only one
		// parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent != null) parent.removeView(rootView);
		
		return rootView;
	}
	

}
