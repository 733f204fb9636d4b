/*
 * A banner fragment that inflates view_flow_layout once and caches it in rootView. On first
 * creation it starts a ServiceListThread that fills adImageList and reports to ImgViewFlowHandler.
 * The service is chosen by MyApplication.currentState: "1" or "2" call BaseInfoService getAdImage,
 * and any other value calls GiftService getGiftImage. The state value is passed through as the
 * request parameter.
 */
package com.ixvetor.jszx.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.BannerAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.ADImage;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class ImgViewFlowFragment extends Fragment implements AppConstants{
	private ImgViewFlowHandler handler;
	@SuppressWarnings("unused")
	ViewFlow viewFlow;
	@SuppressWarnings("unused")
	CircleFlowIndicator indicator;
	@SuppressWarnings("unused")
	BannerAdapter adapter;
	ArrayList<ADImage> adImages = new ArrayList<ADImage>();
	ArrayList<ADImage> adImageList = new ArrayList<ADImage>();
	
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		// Because the view is cached, the image fetch runs once per fragment instance, not on
		// every view recreation.
		if(rootView == null) {
			
			rootView = inflater.inflate(R.layout.view_flow_layout, container, false);
			if(rootView != null)
				handler = new ImgViewFlowHandler(this);
			
			// 获取轮播图图片列表
			// 根据用户身份选择接口
			String stateflag = MyApplication.currentState;
			
			// currentState must be non-null here, since equals is called on it.
			if(stateflag.equals("1") ||
					stateflag.equals("2")
					) {
				new ServiceListThread<ADImage>(getActivity(), "BaseInfoService", 
					"getAdImage", stateflag, handler, ADImage.class, adImageList).start();
			} else {
				new ServiceListThread<ADImage>(getActivity(), "GiftService", 
					"getGiftImage", stateflag, handler, ADImage.class, adImageList).start();
			}
		}
		
		// The cached view may still be attached to its previous container. A view can have only
		// one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent != null) parent.removeView(rootView);
		return rootView;
	}
	

}
