/*
 * Runs a two-step password recovery screen. In step one the phone number and name are checked and
 * sent to the "forgetPwd" member service. In step two the two new-password entries must match, and
 * the phone, new password and name are sent to "forgetUpdatePwd". The step field decides which
 * branch the shared submit button runs, and switchReset sets it to 2 and swaps the visible form.
 * An SMS broadcast receiver is registered in onCreate and unregistered in onDestroy, and the code
 * button asks "phoneCode" for a code and starts its countdown.
 */
package com.ixvetor.jszx.activity.login;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.broadcastreceiver.SMSBroadcastReceiver;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.Validator;
import com.ixvetor.jszx.widget.TimerButton;

/**
 * 
 * @ClassName: ForgetPasswdActivity
 * @Description: 找回密码
 *
 */
public class ForgetPasswdActivity extends BaseActivity implements View.OnClickListener, AppConstants {
    //基本信息
    TextView                    stepOneIndicator,stepOneText,stepTwoIndicator,stepTwoText;
    /**
     * 1 means the phone/name form is showing and 2 means the new-password form is showing; onClick
     * reads this to choose the request that submit sends.
     */
    int                         step = 1;
    
    private EditText            phoneEdit,newPwdEdit,confirmPwdEdit;
    EditText                    nameEdit;
    TimerButton                 codeButton;
    private Button              submitButton;
    LinearLayout                stepOneLayout,stepTwoLayout;
    
    /**
     * One handler for each of the three service calls; each constructor receives this activity
     * twice.
     */
    private ForgetPasswdResultHandler       forgetPwdCallback;
    private ForgetPasswdSuccessHandler      updatePwdCallback;
    private ForgetPasswdStatusHandler       phoneCodeCallback;
    
    /**
     * Captured when step one is submitted and reused in the step-two request; if step one was
     * never submitted in this instance they are null, and StringBuffer.append writes the text
     * "null".
     */
    private String              phone;
    private String              name;
    private SMSBroadcastReceiver smsReceiver;

    /**
     * Shared by the title back button and the hardware back key in onKeyDown.
     */
    private View.OnClickListener titleBackListener = new ForgetPasswdCloseListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.forget_passwd);
        setTitle2(getString(R.string.forget_passwd_title));
        
        //*******绑定控件*******//
        stepOneIndicator = (TextView) findViewById(R.id.step_one_indicator);
        stepOneText = (TextView) findViewById(R.id.step_one_text);
        stepTwoIndicator = (TextView) findViewById(R.id.step_two_indicator);
        stepTwoText = (TextView) findViewById(R.id.step_two_text);
        
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        nameEdit = (EditText) findViewById(R.id.et_name);
        codeButton = (TimerButton) findViewById(R.id.btn_code);
        
        newPwdEdit = (EditText) findViewById(R.id.et_new_passwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_new_passwd);
        submitButton = (Button) findViewById(R.id.btn_submit);
        
        stepOneLayout = (LinearLayout) findViewById(R.id.step_one_layout);
        stepTwoLayout = (LinearLayout) findViewById(R.id.step_two_layout);
        
        // Start state: the step-one indicator is active and the step-two form is hidden;
        // switchReset reverses both.
        step = 1;
        stepOneIndicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_background));
        stepOneText.setTextColor(getResources().getColor(R.color.white));
        stepOneLayout.setVisibility(View.VISIBLE);
        
        stepTwoIndicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_background_no));
        stepTwoText.setTextColor(getResources().getColor(R.color.title));
        stepTwoLayout.setVisibility(View.GONE);
        
        submitButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        setBackClickListener(titleBackListener);
        forgetPwdCallback = new ForgetPasswdResultHandler(this,this);
        updatePwdCallback = new ForgetPasswdSuccessHandler(this,this);
        
        //获取验证码回调
        phoneCodeCallback = new ForgetPasswdStatusHandler(this, this);
        //初始化广播接口
        smsReceiver = new SMSBroadcastReceiver();
        //创建短信接收广播IntentFilter对象
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        //设置广播接收优先级(值越大优先级越高)
        filter.setPriority(Integer.MAX_VALUE);
        //上下文注册接收广播
        this.registerReceiver(smsReceiver,filter);
        // Registration here pairs with unregisterReceiver in onDestroy; unregistering a receiver
        // that is not registered throws IllegalArgumentException, so the two must stay matched.
        smsReceiver.setListener(new ForgetPasswdSmsCallback(this));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销短信接收广播
        this.unregisterReceiver(smsReceiver);
    }

    /**
     * 切换到第二步:设置新密码
     */
    void switchReset() {
        // After this the submit button runs the forgetUpdatePwd branch instead of forgetPwd.
        step = 2;
        stepOneIndicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_background_done));
        stepOneText.setTextColor(getResources().getColor(R.color.title));
        stepOneLayout.setVisibility(View.GONE);

        stepTwoIndicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_background_active));
        stepTwoText.setTextColor(getResources().getColor(R.color.white));
        stepTwoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            //找回密码-提交
        	com.a.a.f.a(this, "找回密码-提交");
            // The phone is validated before the name, and either failure returns before any
            // request is made.
            if(step == 1){
                //如果没有填手机号码或姓名，不跳转
                if (! Validator.isValidPhone(this, phoneEdit))
                    return;

                if (Validator.checkEmpty(this, nameEdit, R.string.forget_passwd_name))
                    return;
                
                // 找回密码服务调用接口
                phone = phoneEdit.getText().toString().trim();
                name = nameEdit.getText().toString().trim();
                //设置接口参数
                StringBuffer params = new StringBuffer();
                // For example, name "Ann" and phone "13800000000" give "Ann#!#13800000000".
                params.append(name).append("#!#").append(phone);
                //调用业务处理层绑定Handler
                new ServiceRequestTask(this,"MemberService","forgetPwd",params.toString(), forgetPwdCallback).start();
            }
            // A separate if rather than else: step one only starts an asynchronous request, so
            // step is still 1 here after that branch runs and this block is skipped.
            if(step == 2){
                
                if (Validator.checkEmpty(this, newPwdEdit, R.string.register_new_passwd))
                    return;
                
                if (Validator.checkEmpty(this, confirmPwdEdit, R.string.confirm_new_passwd))
                    return;
                
                //密码一致性校验
                if (!newPwdEdit.getText().toString().trim().equals(confirmPwdEdit.getText().toString().trim())) {
                    // Both entries were trimmed before comparing, so " abc" and "abc" count as
                    // equal, and the trimmed value is what gets sent.
                    Toast.makeText(this, getString(R.string.pass_not_agree), Toast.LENGTH_LONG).show();
                    return;
                }
                
                // 修改密码服务调用接口
                StringBuffer params = new StringBuffer();
                // The field order is phone, new password, name, separated by "#!#".
                params.append(phone).append("#!#");
                params.append(newPwdEdit.getText().toString().trim()).append("#!#");
                params.append(name);
                //调用业务处理层绑定Handler
                new ServiceRequestTask(this,"MemberService","forgetUpdatePwd",params.toString(), updatePwdCallback).start();
            }

        }
        if (v.getId() == R.id.btn_code) {
            //找回密码-获取验证码
            com.a.a.f.a(this, "找回密码-获取验证码");
            // The countdown starts right after the request is started, without waiting for its
            // result; an invalid phone starts neither.
            if(Validator.isValidPhone(this, phoneEdit)){
                //获取验证码服务
                StringBuffer params = new StringBuffer();
                // The suffix here is 2, while the payment-password screen sends 3 to the same
                // "phoneCode" service.
                params.append(phoneEdit.getText().toString().trim()).append("#!#2");
                //调用业务处理层绑定Handler
                new ServiceRequestTask(this,"MemberService","phoneCode",params.toString(), phoneCodeCallback).start();
                //开启倒计时
                codeButton.startCountDown();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passes codeButton as the clicked view; the method still returns super.onKeyDown, so
            // the default back handling also runs.
            titleBackListener.onClick(codeButton);
        }
        return super.onKeyDown(keyCode, event);
    }
}
