/*
 * Books a new coach appointment, shows an existing one, or edits it, chosen by the "type" intent
 * extra: 1 new, 0 view only, 2 update. onCreate fills the form from the instructor extras or from
 * a parcelled CoachOrder, and enables the time row and the submit button only for types 1 and 2.
 * The time is picked in a DateTimePickerDialog, which passes the choice to
 * CoachReservationTimeListener. On submit the fields are joined with "#!#" and sent by
 * ServiceRequestTask after the loading dialog is shown. New bookings and updates use different
 * service methods and result handlers.
 */
package com.ixvetor.jszx.activity.coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.CoachOrder;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateSelectionListener;
import com.ixvetor.jszx.widget.DateTimePickerDialog;
import com.ixvetor.jszx.widget.LoadingDialog;

/**
 * 教练预约
 */
public class CoachReservationActivity extends BaseActivity implements
        View.OnClickListener, AppConstants {

    TextView timeText;
    private TextView instructorNameText;
    private EditText remarkEdit;
    private RelativeLayout timeLayout;
    /**
     * 0 view, 1 new booking, 2 update; any other value leaves the form empty, and onClick has no
     * submit branch for it.
     */
    private int type = 0;
    /**
     * Set only for types 0 and 2; type 1 leaves it null and uses instructorId instead.
     */
    private CoachOrder order;
    private Button submitButton;
    private String instructorId;
    private String instructorName;


    /**
     * Shown just before each submit request; nothing in this class dismisses it.
     */
    LoadingDialog loadingDialog;

    /**
     * Receives the date and time picked in DateTimePickerDialog.
     */
    private DateSelectionListener dialogListener = new CoachReservationTimeListener(
            this);

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.libOrderTimeLayout:
                // The current text is passed as the picker's starting value. In view mode the row
                // is disabled, so this click never arrives.
                new DateTimePickerDialog(this, timeText.getText().toString().trim(),
                        getString(R.string.choise_time), dialogListener, true);
                break;
            case R.id.csSubmitButton:
                // Submitting without a chosen time only shows an error toast.
                if (timeText.getText().equals("")) {
                    Toast.makeText(this, getString(R.string.error_not_select_time),
                            Toast.LENGTH_LONG).show();
                } else {
                    StringBuffer sb = new StringBuffer();
                    if (type == 1) {
                        // 添加一条新预约信息
                        loadingDialog.setMessage(getResources().getString(R.string.loading_data_add));
                        loadingDialog.show();

                        // Builds "instructorId#!#memberId#!#remark#!#time:00"; the time text has
                        // no seconds, so ":00" is appended.
                        sb.append(instructorId).append("#!#")
                                .append(MiscUtil.getMemberId(this)).append("#!#")
                                .append(remarkEdit.getText()).append("#!#")
                                .append(timeText.getText() + ":00");

                        // 预约请求服务
                        ServiceRequestTask task = new ServiceRequestTask(this, "InstructorService",
                                "addInstructorOrder", sb.toString(), new CoachReservationSubmitHandler(
                                this, this), true);
                        task.start();

                    } else if (type == 2) {
                        // 更新预约信息
                        loadingDialog.setMessage(getResources().getString(R.string.loading_data_update));
                        loadingDialog.show();

                        // Updates send the order id in place of the instructor and member ids:
                        // "orderId#!#remark#!#time:00".
                        sb.append(order.getOrderId()).append("#!#")
                                .append(remarkEdit.getText()).append("#!#")
                                .append(timeText.getText() + ":00");

                        // Updates report to CoachReservationResultHandler, while new bookings use
                        // CoachReservationSubmitHandler.
                        ServiceRequestTask task = new ServiceRequestTask(this, "InstructorService",
                                "updateInstructorOrder", sb.toString(), new CoachReservationResultHandler(
                                this, this), true);
                        task.start();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_coach_reservation);

        // Created here because both submit branches in onClick use it.
        loadingDialog = LoadingDialog.createDimmed(this);

        timeLayout = (RelativeLayout) this
                .findViewById(R.id.libOrderTimeLayout);
        timeText = (TextView) this.findViewById(R.id.libDateTime);
        remarkEdit = (EditText) this.findViewById(R.id.remarkeEditText); // 备注
        submitButton = (Button) this
                .findViewById(R.id.csSubmitButton);
        instructorNameText = (TextView) this
                .findViewById(R.id.libOrderProIdEdit);

        submitButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // New booking: only the instructor id and name come from the intent; time and remark start
        // empty.
        if (type == 1) {// 教练预约
            instructorId = intent.getStringExtra("instructorId");
            instructorName = intent.getStringExtra("instructorName");
            instructorNameText.setText(instructorName);
            setTitle2(getString(R.string.coach_reservation));
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText(R.string.submit_reservation);
            timeLayout.setEnabled(true);
        } else if (type == 0) {
            // View mode shows the order's fields with submit hidden and the time row disabled.
            order = intent.getParcelableExtra("CoachOrder");
            setTitle2(getString(R.string.coach_myreservation_info));
            submitButton.setVisibility(View.INVISIBLE);
            timeLayout.setEnabled(false);
            // Shows the first 16 characters of the stored order time; a shorter string throws
            // StringIndexOutOfBoundsException.
            timeText.setText(order.getOrderTime().substring(0, 16));
            remarkEdit.setText(order.getOrderRemark());
            instructorNameText.setText(order.getInstructorName());
        } else if (type == 2) {
            // Update mode fills the form like view mode but keeps the time row and submit button
            // active.
            order = intent.getParcelableExtra("CoachOrder");
            setTitle2(getString(R.string.coach_update_reservation));
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText(R.string.submit_update);
            timeLayout.setEnabled(true);
            timeText.setText(order.getOrderTime().substring(0, 16));
            remarkEdit.setText(order.getOrderRemark());
            instructorNameText.setText(order.getInstructorName());
        }
    }
}
