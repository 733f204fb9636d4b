/*
 * Handles a successful image load like ImgViewFlowHandler, but for JumpImgViewFlowFragment. It
 * uses the fragment's existing viewFlow instead of looking it up and registers no layout listener.
 * It calls viewFlow.b() when exactly one image arrived and builds the BannerAdapter through its
 * three-argument constructor.
 */
package com.ixvetor.jszx.widget;

import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.BannerAdapter;
import com.ixvetor.jszx.common.ResultCode;

import org.taptwo.android.widget.CircleFlowIndicator;

final class JumpImgViewFlowHandler extends Handler {
	final JumpImgViewFlowFragment fragment;
	JumpImgViewFlowHandler(JumpImgViewFlowFragment ownerFragment) {
		super();
		this.fragment = ownerFragment;
	}
	
	@Override
	public void handleMessage(Message msg) { 
		super.handleMessage(msg);
		// Only SERVICE_SUCCESS is handled, and fragment.viewFlow must already be assigned before
		// this message arrives.
		ResultCode result = ResultCode.fromCode(msg.what);
		switch (result) {
			case SERVICE_SUCCESS:
				this.fragment.adImages.clear();
				this.fragment.adImages.addAll(this.fragment.adImageList);
				if (this.fragment.adImages.size() > 0) {
					if (this.fragment.adImages.size() == 1) {
						this.fragment.viewFlow.b();
					}
					this.fragment.indicator = (CircleFlowIndicator)this.fragment.rootView.findViewById(R.id.viewflowindic);
					this.fragment.indicator.setViewsCount(this.fragment.adImages.size());
					this.fragment.viewFlow.setFlowIndicator(this.fragment.indicator);
					if (this.fragment.getActivity() != null) {
						this.fragment.adapter = new BannerAdapter(this.fragment.getActivity(), this.fragment.adImages, (byte) 0);
						this.fragment.viewFlow.setAdapter(this.fragment.adapter);
						// The image count times 1000 is a multiple of the count; for example, 2
						// images give 2000.
						this.fragment.viewFlow.setSelection(this.fragment.adImages.size() * 1000);
						if (this.fragment.adImages.size() > 1) {			
							this.fragment.viewFlow.a();
						}
					}
				}
				break;
		}
  	}
}
