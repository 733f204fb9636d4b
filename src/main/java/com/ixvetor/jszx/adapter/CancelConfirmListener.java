/*
 * On the positive button of the cancel prompt, shows the loading dialog and asks the server to
 * cancel the order recorded in owner.selectedOrder. The result goes to owner.cancelCallback.
 */
package com.ixvetor.jszx.adapter;

import android.content.DialogInterface;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
    final SingupOrderAdapter2 owner;

    CancelConfirmListener(SingupOrderAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
        if (which == -1) {
            owner.loadingDialog.show();
            MyApplication application = (MyApplication) owner.activity.getApplicationContext();
            owner.member = application.getMember();

            // 调用服务
            List<String[]> parameters = new ArrayList<String[]>();

            // Each parameter is a name/value pair, and the apply id goes under the name "params".
            // This relies on selectedOrder, which OrderCancelClickListener sets before the dialog
            // opens.
            String[] applyID = {"params", owner.selectedOrder.getApplyId()};
            parameters.add(applyID);

            String[] sessionCode = {"sessionCode", MiscUtil.getSessionCode(owner.activity)};
            parameters.add(sessionCode);

            ServiceRequestTask serviceRequestTask = new ServiceRequestTask(owner.activity,
                    "CompetitionApplyService", "cancelMerchantApply", parameters, owner.cancelCallback);
            serviceRequestTask.start();
        }
    }
}
