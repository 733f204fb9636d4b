/*
 * Reacts to service results for the merchant screen. After the base handler runs, a
 * SERVICE_SUCCESS message flips the app-wide MyApplication.isReady flag and shows a matching
 * centred toast and button image; other result codes are ignored here.
 */
package com.ixvetor.sjlm.activity.myself;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class MerchantMessageHandler extends ResultHandler {
	final MerchantDetailFragment fragment;
	String pendingText = "";

	public MerchantMessageHandler(MerchantDetailFragment fragment,
			final Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// False becomes true with the yes text and image, and true becomes false with the no
			// text and image, so each success toggles the state.
			if (!MyApplication.isReady) {
				MyApplication.isReady = true;
				AppHelper.showCenterToast(fragment.getActivity(),
						fragment.getActivity().getString(R.string.sjlm_yes));
				MyApplication.imageView.setImageDrawable(fragment.getActivity()
						.getResources().getDrawable(R.drawable.lm_btn_yes));

			} else {
				MyApplication.isReady = false;
				AppHelper.showCenterToast(fragment.getActivity(),
						fragment.getActivity().getString(R.string.sjlm_no));
				MyApplication.imageView.setImageDrawable(fragment.getActivity()
						.getResources().getDrawable(R.drawable.lm_btn_no));
			}
			break;
		default:
			break;
		}
	}
}
