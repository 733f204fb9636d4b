/*
 * Reports the outcome of registration requests on the registration screen. Each message's what
 * code becomes a ResultCode, whose ordinal indexes a lazily built static table of case numbers. A
 * switch on that number picks the feedback: a dialog with the server text, a load-failure or
 * no-network dialog, or a toast. Each branch that shows feedback also resets the activity's
 * verify-code button, while codes with no branch, success included, change nothing here.
 */
package com.ixvetor.jszx.activity.login;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.NoOpClickListener;

final class RegisterHandler extends Handler {
    RegisterHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void handleMessage(Message message) {

        // Handler's own handleMessage does nothing, so this call adds no behaviour.
        super.handleMessage(message);
        
        // Example: a SERVICE_FAIL reply reads slot 5 and shows the server message, while
        // SERVICE_SUCCESS reads 1, which has no case, and falls to default.
        switch (getResultCodeMap()[ResultCode.fromCode(message.what).ordinal()]) {
		case 5:// '\005'
			// message.obj is turned into text by StringBuilder, so a null obj shows as the word
			// null. setCancelable(false) means back or an outside touch cannot close the dialog;
			// only its button can.
			new AlertDialog.Builder(activity).setMessage(
					(new StringBuilder()).append(message.obj).toString())
					.setCancelable(false).setPositiveButton(R.string.common_ok,
							new NoOpClickListener()).show();
			activity.verifyCodeButton.reset();
			break;

		// Service-empty, query-data, sort and null codes, and any unlisted code, are ignored.
		case 6: // '\006'
		case 8: // '\b'
		case 11: // '\013'
		case 12: // '\f'
		default:
			break;

		case 7: // '\007'
			// Action code 1 makes the dialog's listener do nothing on click.
			AppHelper.showSingleButtonDialog(activity,R.string.common_load_failure, new RegisterWirelessSettingsListener(this,1));
			activity.verifyCodeButton.reset();
			break;

		// NOT_DATA reads slot 9 and shows a long toast instead of a dialog.
		case 9: // '\t'
			Toast.makeText(activity, activity.getString(R.string.not_data),
					Toast.LENGTH_LONG).show();
			activity.verifyCodeButton.reset();
			break;

		case 10: // '\n'
			// Action code 4 makes the positive button open wireless settings and exit the
			// activity.
			AppHelper.showSingleButtonDialog(activity,R.string.common_no_network, new RegisterWirelessSettingsListener(this,4));
			activity.verifyCodeButton.reset();
			break;

		case 13: // '\r'
			Toast.makeText(activity, activity.getString(R.string.aready_in),
					Toast.LENGTH_LONG).show();
			activity.verifyCodeButton.reset();
			break;
		}
    }

    /**
     * Builds the case table on the first call and returns the cached copy after that. Slots are
     * keyed by ordinal and hold fixed numbers, so EXCEPTION gives 7 and NOT_NET gives 10, while
     * unlisted constants stay 0.
     */
    private static int[] getResultCodeMap() {
        int[] resultCodeMap = RegisterHandler.resultCodeMap;
        if (resultCodeMap == null) {
            // One slot per constant keeps every ordinal in range.
            resultCodeMap = new int[ResultCode.values().length];
            // Each line has its own try, so a constant absent at run time leaves only its slot at
            // 0.
            try {resultCodeMap[ResultCode.DOWNLOAD_FAIL.ordinal()] = 20;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.DOWNLOAD_SUCCESS.ordinal()] = 19;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.EXCEPTION.ordinal()] = 7;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.ILLEGAL.ordinal()] = 13;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.LOAD_MODE_SUCCESS.ordinal()] = 15;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.LOCATION__SUCCESS.ordinal()] = 17;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.NOT_DATA.ordinal()] = 9;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.NOT_NET.ordinal()] = 10;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.NULL.ordinal()] = 12;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.PWD_NOTSET.ordinal()] = 24;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.QUERY_DATA.ordinal()] = 8;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.REFRESH.ordinal()] = 18;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.REPLY_DETAILS_SUCCESS.ordinal()] = 16;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SD_FAIL.ordinal()] = 21;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SERVICE_EMPTY.ordinal()] = 6;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SERVICE_FAIL.ordinal()] = 5;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SERVICE_SUCCESS.ordinal()] = 1;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SESSION_FAIL_ONE.ordinal()] = 2;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SESSION_FAIL_THREE.ordinal()] = 4;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SESSION_FAIL_TWO.ordinal()] = 3;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.SORT.ordinal()] = 11;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.UPLOAD_CANCEL.ordinal()] = 23;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.UPLOAD_FAIL.ordinal()] = 22;} catch (NoSuchFieldError e) {}
            try {resultCodeMap[ResultCode.UPLOAD_SUCCESS.ordinal()] = 14;} catch (NoSuchFieldError e) {}
            // Cached for later messages.
            RegisterHandler.resultCodeMap = resultCodeMap;
        }
        return resultCodeMap;
    }

    /**
     * Screen whose dialogs, toasts and button this handler drives; the wireless-settings listener
     * also reaches it through this field.
     */
    final RegisterActivity activity;

    /**
     * Null until getResultCodeMap first runs.
     */
    private static int[] resultCodeMap;
}
