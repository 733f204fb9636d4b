/*
 * Provides the login form used inside an activity or a parent fragment. onCreateView builds and
 * caches the view once and detaches it from any earlier parent before returning it. The login
 * button validates the phone and password and checks the network, then runs a LoginTask inside a
 * DialogServiceTask with "phone#!#password#!#model". That task's LoginCallback is chosen from the
 * parentType argument. The forgot-password and register links open activities with request codes 5
 * and 4, and onActivityResult handles their results.
 */
package com.ixvetor.jszx.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.DialogServiceTask;
import com.ixvetor.jszx.network.LoginCallback;
import com.ixvetor.jszx.network.LoginTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.NetworkUtil;
import com.ixvetor.jszx.util.Validator;

/**
 * 
 * @ClassName: LoginFragment
 * @Description: 会员登录页面---用户登陆主窗体.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, AppConstants {
	// 与服务器交互返回值处理.
	private LoginFragmentHandler     		loginHandler;

	// 声明UI控件.
    private View            		contentView;
    private LinearLayout    		formLayout;
    private EditText        		accountEdit;
    /**
     * Public, unlike the other fields, so code outside the fragment can reach the password field.
     */
    public EditText        		passwordEdit;
    private TextView        		forgetPwdButton;
    private Button          		loginButton,registerButton,connectButton;
    
    // 全局成员变量.
    private Member 					member = new Member();
    private String          		phone,password;
    /**
     * Read from the "parentType" argument: 0 makes the host activity the login callback, 1 makes
     * the parent fragment the callback, and any other value passes null; the casts in onClick
     * throw ClassCastException if the chosen host does not implement LoginCallback.
     */
    private int 					parentType;
    
    //*****************************************************************************************//
    //                                事件处理                                                                                                   
    //*****************************************************************************************//
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	//找回密码返回事件.
    	if (requestCode == 5) {
            // RESULT_OK is a static Activity constant read through the instance; any other result
            // code leaves the form unchanged.
            if (resultCode == getActivity().RESULT_OK){
            	// After a password reset the old password is cleared and focus moves to the
            	// password field so the new one can be typed.
            	passwordEdit.setText("");
            	// 设置焦点.
            	passwordEdit.setFocusable(true);
            	passwordEdit.setFocusableInTouchMode(true);
            	passwordEdit.requestFocus();
            	passwordEdit.requestFocusFromTouch();
            }
        }
    	
    	//注册返回事件
    	if (requestCode == 4) {
    		if (resultCode == getActivity().RESULT_OK){
    			// A successful registration closes the host activity as well as the form.
    			getActivity().finish();
    		}
    	}
    }
    
    /**
     * 功能描述:登陆事件绑定.
     */
    @Override
    public void onClick(View v) {
    	int id = v.getId();
		if (id == R.id.tv_forget_passwd) {
			com.a.a.f.a(getActivity(), "会员登录-找回密码");
			// Request code 5 matches the password-reset branch in onActivityResult.
			startActivityForResult(new Intent(getActivity(), ForgetPasswdActivity.class), 5);
		} else if (id == R.id.btn_login) {
			//会员登录
			com.a.a.f.a(getActivity(), "会员登录-登录");
			// The keyboard is hidden before validation, so it is gone even when validation fails
			// and returns.
			AppHelper.hideKeyboard(getActivity(), accountEdit);

			if (!Validator.isValidPhone(getActivity(), accountEdit))
				return;
			if (Validator.checkEmpty(getActivity(),passwordEdit,R.string.login_password_tag))
				return;

			// 网络检测.
			if (!NetworkUtil.isNetworkAvailable(getActivity())) {
				// 提示消息
				Message msg = Message.obtain();
				// With no network no request is made; the NOT_NET code is posted to loginHandler,
				// which decides how to react.
				msg.what = ResultCode.NOT_NET.getCode();
				loginHandler.sendMessage(msg);

			} else {
				//设置参数
			    phone = accountEdit.getText().toString().trim();
	            password = passwordEdit.getText().toString().trim();
	            StringBuffer params = new StringBuffer();
	            // For example, phone "13800000000" and password "secret" give
	            // "13800000000#!#secret#!#" followed by the Build.MODEL string.
	            params.append(phone).append("#!#").append(password).append("#!#")
	                    .append(Build.MODEL);
	            // 对话框上下文参数设定.
	            DialogServiceTask dialogTaskCtx = new DialogServiceTask<>(getString(R.string.login_process), getActivity());
	            if(parentType == 0){//从Activity调用
	            	dialogTaskCtx.setCallback(new LoginTask(getActivity(), member,(LoginCallback)getActivity(), loginHandler));
	            }else if(parentType == 1){//从父Fragment调用
	            	// A child fragment must use getParentFragment here, because getActivity
	            	// returns the host activity, not the enclosing fragment.
	            	dialogTaskCtx.setCallback(new LoginTask(getActivity(), member,(LoginCallback)getParentFragment(), loginHandler));//调用父Fragment不可以用getActivity.
	            }else{//从其他方式调用
	            	dialogTaskCtx.setCallback(new LoginTask(getActivity(), member,null, loginHandler));
	            }
	            // 启动服务处理,调用会员登录.
	            dialogTaskCtx.execute(params.toString());                
			}
		} else if (id == R.id.btn_register) {
			//会员注册
			com.a.a.f.a(getActivity(), "会员登录-注册");
			// Request code 4 matches the registration branch in onActivityResult.
			startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 4);

		} else if (id == R.id.btn_connect) {
			//测试服务器连接信息
			new AlertDialog.Builder(getActivity()).setTitle("请选择所要连接的地址").setIcon(R.drawable.ic_dialog_info)
			.setSingleChoiceItems(new String[]{"默认网络","王明内网","李工内网","测试外网","正式外网"},MyApplication.downloadProgress, new LoginServerDialogListener(this))
			.setPositiveButton("确定", null).show();

		} else if (id == R.id.lility_login_form) {
			//隐藏键盘.
			AppHelper.hideKeyboard(getActivity(), accountEdit);

		} else {
			//隐藏键盘.
			AppHelper.hideKeyboard(getActivity(), accountEdit);

		}
        
    }
    
    /**
     * 功能描述:清除会员登陆信息.
     */
    public final void clearInputs() {
        // Guards against a call before onCreateView has bound the fields.
        if (accountEdit != null)
        	accountEdit.setText("");
        if (passwordEdit != null)
        	passwordEdit.setText("");
    }
    
    //*****************************************************************************************//
    //                               生命周期处理                                                                                                   
    //*****************************************************************************************//
    /**
     * 功能描述:构造ContentView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Runs only on the first call; later calls reuse the same view, listeners and handler, and
    	// parentType is read from the arguments only once.
    	if (contentView == null) {
            //*****************************************************************************************//
            //                               初始化构造View内容                                                                                                   
            //*****************************************************************************************//
    		//调起布局
            contentView = inflater.inflate(R.layout.login_form, null);

            //绑定控件
            if (contentView != null) {
            	formLayout = (LinearLayout) contentView.findViewById(R.id.lility_login_form);
            	accountEdit = (EditText) contentView.findViewById(R.id.et_account);
            	passwordEdit = (EditText) contentView.findViewById(R.id.et_password);
            	forgetPwdButton = (TextView) contentView.findViewById(R.id.tv_forget_passwd);
            	loginButton = (Button) contentView.findViewById(R.id.btn_login);
            	registerButton = (Button) contentView.findViewById(R.id.btn_register);
            	connectButton = (Button) contentView.findViewById(R.id.btn_connect);
            }

            //设置监听器.
            forgetPwdButton.setOnClickListener(this);
            loginButton.setOnClickListener(this);
            registerButton.setOnClickListener(this);
            connectButton.setOnClickListener(this);
            formLayout.setOnClickListener(this);
            // 设置handler.
            loginHandler = new LoginFragmentHandler(this,getActivity());
            //隐藏连接地址选择按钮
            LogConfig.isInfoEnabled();
            // The connect button is hidden whatever isInfoEnabled returns, because its result is
            // not used.
            connectButton.setVisibility(View.GONE);

            //获取传入参数
            if(getArguments() != null){
            	// Missing arguments default to 0, which treats the host activity as the login
            	// callback.
            	parentType = getArguments().getInt("parentType");
            }else{
            	parentType = 0;
            }
    	}

        // 缓存的contentView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个contentview已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            // A cached view may still be attached to an earlier container; returning it while
            // attached would make the fragment manager throw an IllegalStateException when adding
            // a child that already has a parent.
            parent.removeView(contentView);
        }

        return contentView;
    }
    

}
