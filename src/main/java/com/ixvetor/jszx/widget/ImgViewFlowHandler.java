/*
 * Handles the result message of a banner-image load for ImgViewFlowFragment. On SERVICE_SUCCESS it
 * refreshes the fragment's image list and sets up the ViewFlow, its circle indicator and a
 * BannerAdapter. All state lives in the owning fragment's fields, which this handler reads and
 * assigns directly.
 */
package com.ixvetor.jszx.widget;

import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.BannerAdapter;
import com.ixvetor.jszx.common.ResultCode;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

final class ImgViewFlowHandler extends Handler {
	final ImgViewFlowFragment ownerFragment;
	ImgViewFlowHandler(ImgViewFlowFragment ownerFragment) {
		super();
		this.ownerFragment = ownerFragment;
	}
	
	@Override
	public void handleMessage(Message msg) { 
		super.handleMessage(msg);
		// Any other result code passes through the switch without action.
		ResultCode result = ResultCode.fromCode(msg.what);
		switch (result) {
			case SERVICE_SUCCESS:
				// Clearing and then adding keeps the same adImages list instance but replaces its
				// contents with adImageList.
				this.ownerFragment.adImages.clear();
				this.ownerFragment.adImages.addAll(this.ownerFragment.adImageList);
				if (this.ownerFragment.adImages.size() > 0) {
					this.ownerFragment.viewFlow = (ViewFlow) this.ownerFragment.rootView.findViewById(R.id.viewflow);
					// Sizes the banner height once the view has a measured width.
					this.ownerFragment.viewFlow.getViewTreeObserver().addOnGlobalLayoutListener(new ImgViewFlowLayoutListener(this));
					this.ownerFragment.indicator = (CircleFlowIndicator)this.ownerFragment.rootView.findViewById(R.id.viewflowindic);
					this.ownerFragment.indicator.setViewsCount(this.ownerFragment.adImages.size());
					this.ownerFragment.viewFlow.setFlowIndicator(this.ownerFragment.indicator);
					if (this.ownerFragment.getActivity() != null) {
						this.ownerFragment.adapter = new BannerAdapter(this.ownerFragment.getActivity(), this.ownerFragment.adImages);
						this.ownerFragment.viewFlow.setAdapter(this.ownerFragment.adapter);
						// Starts at a position that is a multiple of the image count: 3 images
						// give 3000, and 3000 mod 3 is 0.
						this.ownerFragment.viewFlow.setSelection(this.ownerFragment.adImages.size() * 1000);
						if (this.ownerFragment.adImages.size() > 1) {			
							this.ownerFragment.viewFlow.a();
						}
					}
				}
				break;
		}
  	}
}
