/*
 * Hosts the login screen. It drops the window title, shows the login layout, and adds itself to
 * ActivityStack. As a LoginCallback it closes itself through finish when a login succeeds. A touch
 * that starts outside the focused view hides the soft keyboard.
 */
package com.ixvetor.jszx.activity.login;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.network.LoginCallback;
import com.ixvetor.jszx.util.AppHelper;

/**
 * 
 * @ClassName: LoginActivity
 * @Description: 会员登录页面
 *
 */
public class LoginActivity extends BaseNoTitleFragmentActivity implements LoginCallback {
    // 声明绑定UI
    private TextView                clickableText;
    //声明点击事件处理
    private View.OnClickListener  textClickListener = new LoginHomeClickListener(this);

    
    //*****************************************************************************************//
    //                               1.事件处理                                                                                                   
    //*****************************************************************************************//
    /**
     *  功能描述:成功回调监听.
     */
    @Override
    public final void onSuccess() {
        // Called through LoginCallback when the login task reports success; closing here returns
        // to whatever screen started the login.
        finish();
    }
    
    /**
     * 功能描述:点击窗体空白位置收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	// Only the start of a gesture is checked, so a move or release outside the field does not
    	// hide the keyboard again.
    	if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        	View currentFocus = getCurrentFocus();
            if (AppHelper.isTouchOutside(currentFocus, ev)){
            	AppHelper.hideKeyboard(this, currentFocus.getWindowToken());
            }
        }
    	// The event is always passed on, so hiding the keyboard never consumes the touch.
    	return super.dispatchTouchEvent(ev);
    }
    
    //*****************************************************************************************//
    //                               2.生命周期处理                                                                                                   
    //*****************************************************************************************//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉activity Title栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置显示当前Activity布局
        setContentView(R.layout.login);
        //绑定控件和点击事件
        clickableText = (TextView) findViewById(R.id.tv_click_to_enter);
        // The listener is created with this activity when the field is initialised, before
        // onCreate binds it here.
        clickableText.setOnClickListener(textClickListener);
        
        //当前activity入栈
        ActivityStack.getInstance().addActivity(this);

    }
}
