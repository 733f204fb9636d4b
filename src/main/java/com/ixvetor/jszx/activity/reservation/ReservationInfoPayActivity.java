/*
 * Payment screen for a venue booking. It shows the order passed in the launching intent and lets
 * the user choose between submitting the order and paying for it. The chosen action goes to remote
 * services on background threads, and their results arrive on handler objects built with this
 * activity. Check boxes drive most of the state. onCheckedChanged keeps the balance and
 * submit-order options exclusive, keeps the Alipay, golf-pay and third-pay boxes exclusive, and
 * reacts to the fetched balance, while the row clicks mostly just toggle those boxes. The pay
 * button then verifies the booking, checks the payment password for a balance deduction, or calls
 * submitPayment, and onActivityResult turns a returned payment result into a dialog.
 */
package com.ixvetor.jszx.activity.reservation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.login.ForgetPaymentPasswdActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.DateFormatUtil;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.util.Validator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The class implements both the click and checked-change listeners, so one onClick and one
 * onCheckedChanged dispatch on the view ids of every row and box registered in onCreate.
 */
@SuppressLint("HandlerLeak")
public class ReservationInfoPayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AppConstants
{	
	private TextView venuesNameText, playTimeText,bookingMoneyText, payHintText;	
	TextView balanceHintText,amountText;	
	CheckBox balanceDeductCheckBox; 
	RelativeLayout aliPayRow,golfPayRow,thirdPayRow;	
	private CheckBox balanceCheckBox, submitOrderCheckBox;
	CheckBox aliPayCheckBox,golfPayCheckBox,thirdPayCheckBox;	
	Button payButton; 
	private LinearLayout balanceLayout;
	private RelativeLayout amountLayout,balanceRow,balanceDeductRow,submitOrderRow;
	ReservationOrder reservationOrder;
	EditText payPasswordEdit;	
	private TextView forgetPasswordText;		
	ProgressBar progressBar;     
	Member member;
	/**
	 * Filled by the getPayTypeMenus request started in onCreate; the next three lists receive the
	 * results of the balance, Alipay and golf-pay requests.
	 */
	List<ReservationOrder> payTypeMenus = new ArrayList<ReservationOrder>();
	List<ReservationOrder> balanceResults = new ArrayList<ReservationOrder>();		
	List<ReservationOrder> aliPayResults = new ArrayList<ReservationOrder>();
	List<ReservationOrder> golfPayResults = new ArrayList<ReservationOrder>();	
	/**
	 * Compared as a string with "0.00" when the deduction box is checked; no method here assigns
	 * it after the initializer.
	 */
	String balanceAmount = "0.00";	
	String bookingMoney = "0.00";	
	String formattedAmount = "0.00";
	/**
	 * Signed value read by the deduction rules: positive switches the user to Alipay, negative
	 * shows 0.00 and blocks the external methods, zero leaves the amount shown; no method here
	 * assigns it.
	 */
	Double balance = 0.0;
	/**
	 * These defaults stay when the order's matching field is blank, so the header never receives
	 * null text.
	 */
	private String venuesName = "", playTime = "", playNumbers = "0";	
	private BalanceHandler balanceHandler;
	ProgressDialog progressDialog = null;
	String defaultOrderCode = "00";	
	String orderCode = "";	
	private int userType = 0, isSitePay = 0;
	private String sitePayMsg;
	
	
	Handler handler = new PayResultHandler(this);

	 /**选择支付方式 */
	 final void submitPayment()
	 { 
		 // Each checked external method shows its own progress dialog and starts one request keyed
		 // by the booking id. The listener keeps these boxes exclusive, so normally at most one
		 // request starts, and with none checked the call does nothing.
		 if (aliPayCheckBox.isChecked())
		 {  
			 progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_content_5), true);
			 // The thread fills aliPayResults and reports to OrderContentHandler; the new dialog
			 // replaces any earlier reference held in progressDialog.
			 new ServiceListThread<ReservationOrder>(ReservationInfoPayActivity.this, "OnlinePayService", "getAliPayBookingOrderInfo", reservationOrder.getBookingId(), new OrderContentHandler(this, this), ReservationOrder.class, aliPayResults).start();										   
		 } 		
		 if (golfPayCheckBox.isChecked())
		 {  
			progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_content_4), true);		
			new ServiceListThread<ReservationOrder>(ReservationInfoPayActivity.this, "GolfBookingService", "getGolfBookingTransNumber", reservationOrder.getBookingId(), new ReservationPayHandler2(this, this), ReservationOrder.class, golfPayResults).start();										   
		 }
		 
		 thirdPayCheckBox.isChecked();
	 }     

	 /** 启动支付线程，失败时提示 */
	 static void startPayThread(ReservationInfoPayActivity activity)
	 {
		 // Only exceptions thrown while creating or starting the thread land in this catch, where
		 // they are logged and shown as a short toast.
		 try
		 {
			 new AlipayPayThread(activity).start();
		 }
		 catch (Exception e)
		 {
			 e.printStackTrace();
			 Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		 }
	 }
	
	 /** 从支付页面返回 */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	 {
	    	// Code 5 matches the startActivityForResult call in onClick. Any other return that
	    	// carries an intent is read as a payment result, whatever its resultCode.
	    	if (requestCode == 5) 
	    	{	    			    		
	    		// Returning from the forgot-password screen carries no payment result.
	    	}	     
	    	else if (intent != null)
	    	{
	    		String responseResult = "";
	    		Bundle bundle = intent.getExtras(); 
	    		// Expected values are "success", "fail" and "cancel", compared ignoring case; any
	    		// other value leaves the dialog message empty.
	    		String payResult = bundle.getString("pay_result");	
		    	if (payResult.equalsIgnoreCase("success"))
		    	{
		    	    responseResult = "支付成功！";		 
		    	    
		    	     // On success the activity finishes and opens the query screen with ResultType
		    	     // DRIVING_RANGE, yet the result dialog below is still built and shown for
		    	     // every case.
		    	     Intent intent2 = new Intent(this,ReservationQueryActivity.class);                                                                     
				     intent2.putExtra("ResultType", "DRIVING_RANGE");		
		    		 finish();
		    		 startActivity(intent2);	    		    
		    	}
		    	else if (payResult.equalsIgnoreCase("fail"))
		    	{
		    		 responseResult = "支付失败！";
		        }
		        else if (payResult.equalsIgnoreCase("cancel"))
		        {
		        	 responseResult = "用户取消了支付";
		        }
		    		    	   
		    	// 创建支付结果对话框
		    	AlertDialog.Builder isExit = new AlertDialog.Builder(this); 
		    	// 设置对话框标题
		    	isExit.setTitle("支付结果通知");
		    	// 设置对话框消息
		    	isExit.setMessage(responseResult);
		    	isExit.setInverseBackgroundForced(true);
		    	isExit.setNegativeButton("确定",new DismissDialogListener(this));
		    	// 显示对话框
		    	isExit.create().show();
	   
	    	}
	}	
	 
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Nothing happens for the deduction box until a balance query has filled balanceResults.
		// Each setChecked call in this method flips a box and re-enters this listener, so the
		// branches cascade.
		if(buttonView.getId() == R.id.checkbox_balance_deduct)
		{	
			if(isChecked)
			{	
				if(balanceResults.size() > 0){
					// A balance string of exactly "0.00" refuses the deduction: the box is
					// unchecked again and a toast explains why.
					if(balanceAmount.equals("0.00")){
						balanceDeductCheckBox.setChecked(false);
						AppHelper.showCenterToast(this, getString(R.string.forget_payment_passwd_toast_content5));	
					}else{
				        amountLayout.setVisibility(RelativeLayout.VISIBLE); 
				        // Example: balance 1234.5 is formatted as "1,234.50" under this grouping
				        // pattern.
				        formattedAmount = new DecimalFormat("###,##0.00").format(balance);
						if(balance >= 0.0)
						{
					    amountText.setText(formattedAmount + getString(R.string.yuan));				
				    	// A positive value switches to Alipay. Checking that box re-enters here
				    	// and clears the golf and third boxes. Unchecking the deduction box
				    	// re-enters the else branch below, which resets the amount to the booking
				    	// money and hides the row again.
				    	if(balance > 0.0){
				    		aliPayCheckBox.setChecked(true);
				    		balanceDeductCheckBox.setChecked(false);
				    		amountLayout.setVisibility(RelativeLayout.GONE);
				    		AppHelper.showCenterToast(this, getString(R.string.reservation_balance_toast));
				    	}
				       }
				       else if(balance < 0.0)
				       {
				    	   // A negative value shows 0.00 and clears every external method; the
				    	   // external branches below then refuse any of them while the deduction
				    	   // stays checked.
				    	   amountText.setText("0.00" + getString(R.string.yuan));				
					       aliPayCheckBox.setChecked(false);
					       golfPayCheckBox.setChecked(false);
					       thirdPayCheckBox.setChecked(false);
				       }
					}
				}
				
			}else{
				 // Unchecking the deduction reverts formattedAmount and the shown amount to the
				 // full booking money.
				 formattedAmount = bookingMoney;
				 amountText.setText(bookingMoney + getString(R.string.yuan));				
				 amountLayout.setVisibility(RelativeLayout.GONE);		
			}
		}
		
		// Checking the balance option sends the member id and session code to getBalance. The
		// response goes to balanceHandler and fills balanceResults, and the progress bar marks the
		// fetch as in flight while the layout opens at once.
		if(buttonView.getId() == R.id.checkbox_pay_balance)
		{
			if(isChecked)
			{
				balanceHintText.setText("");				
				progressBar.setVisibility(View.VISIBLE);
				
				List<String[]> argsList = new ArrayList<String[]>();
				argsList.add(new String[]{"params", member.getMemberId()});
				argsList.add(new String[]{"sessionCode", MiscUtil.getSessionCode(this)}); 	
				new ServiceListThread<ReservationOrder>(this, "MemberService", "getBalance", argsList, balanceHandler, ReservationOrder.class, balanceResults).start();		    									   
					
				balanceLayout.setVisibility(LinearLayout.VISIBLE);		
				// Unchecking submit order keeps the two top-level options exclusive; the
				// submit-order branch at the end does the reverse.
				submitOrderCheckBox.setChecked(false);
			}
			else
			{
				// Leaving the balance option hides its layout and clears the deduction and all
				// external methods, each clear re-entering this listener.
				balanceLayout.setVisibility(LinearLayout.GONE);			
				balanceDeductCheckBox.setChecked(false);
				aliPayCheckBox.setChecked(false);
				golfPayCheckBox.setChecked(false);		
				thirdPayCheckBox.setChecked(false);
			}	
		}
		
		if(buttonView.getId() == R.id.checkbox_pay_ali)
		{	
			if(isChecked)
			{   
				// One rule applies to all three external methods. None may be chosen while the
				// deduction is on with a fetched negative balance; otherwise choosing one unchecks
				// the other two.
				if((balanceResults.size() > 0 && balanceDeductCheckBox.isChecked() && balance < 0.0))
				{
					AppHelper.showCenterToast(this, getString(R.string.reservation_activity_toast));
					aliPayCheckBox.setChecked(false);
				}
				else
				{
					golfPayCheckBox.setChecked(false);		
					thirdPayCheckBox.setChecked(false);
				}		   			
			}
		}
		
		if(buttonView.getId() == R.id.checkbox_pay_golf)
		{	
			if(isChecked)
			{   
				if((balanceResults.size() > 0 && balanceDeductCheckBox.isChecked() && balance < 0.0))
				{
					AppHelper.showCenterToast(this, getString(R.string.reservation_activity_toast));
					golfPayCheckBox.setChecked(false);
				}
				else
				{
					aliPayCheckBox.setChecked(false);
					thirdPayCheckBox.setChecked(false);
				}
			}	
		}
		
		if(buttonView.getId() == R.id.checkbox_third_pay)
		{	
			if(isChecked)
			{   
				if((balanceResults.size() > 0 && balanceDeductCheckBox.isChecked() && balance < 0.0))
				{
					AppHelper.showCenterToast(this, getString(R.string.reservation_activity_toast));
					thirdPayCheckBox.setChecked(false);
				}
				else
				{
					aliPayCheckBox.setChecked(false);
					golfPayCheckBox.setChecked(false);
				}
			}	
		}
		
		if(buttonView.getId() == R.id.checkbox_submit_order)
		{	
			if(isChecked){
				balanceCheckBox.setChecked(false);			
			}   							
		}
		
	}	
	
	@Override
	public void onClick(View v) 
	{
		// Row taps only flip the matching box, so the rules in onCheckedChanged apply whether the
		// user taps the row or the box.
		if(v.getId() == R.id.balance_row)
		{
			if(!balanceCheckBox.isChecked()){
			   balanceCheckBox.setChecked(true);
			   // The label is set only when the balance row is checked; unchecking leaves the
			   // label as it was.
			   payButton.setText("确认支付");
			}
			else{
				balanceCheckBox.setChecked(false);
			}
		}
		
		if(v.getId() == R.id.balanceDedu_row)
		{
			if(!balanceDeductCheckBox.isChecked()){
			   balanceDeductCheckBox.setChecked(true);			 
			}
			else{
				balanceDeductCheckBox.setChecked(false);
			}
		}
		
		if(v.getId() == R.id.submitOrder_row)
		{
			if(!submitOrderCheckBox.isChecked()){
				submitOrderCheckBox.setChecked(true);
				// The submit-order row also switches the button label between the submit and
				// confirm-pay texts.
				payButton.setText("提交订单");
			}
			else{
				submitOrderCheckBox.setChecked(false);
				payButton.setText("确认支付");
			}
		}
		 
	    if(v.getId() == R.id.alipay_row)
		{
			if(!aliPayCheckBox.isChecked()){
			     aliPayCheckBox.setChecked(true);
			}
			else{
				aliPayCheckBox.setChecked(false);
			}
		} 
	    
	    if(v.getId() == R.id.golfpay_row)
		{
			if(!golfPayCheckBox.isChecked()){
			     golfPayCheckBox.setChecked(true);
			}
			else{
				golfPayCheckBox.setChecked(false);
			}
		}         
		
		if(v.getId() == R.id.third_pay_row)
		{
			if(!thirdPayCheckBox.isChecked()){
				thirdPayCheckBox.setChecked(true);
			}
			else{
				thirdPayCheckBox.setChecked(false);
			}
		}		
		
		if (v.getId() == R.id.forgetPayPasswd_text)
		{
			Intent i = new Intent(this, ForgetPaymentPasswdActivity.class);
			// Request code 5 tells onActivityResult to ignore this return.
			startActivityForResult(i, 5);
		}
		
		 if (v.getId() == R.id.payment_button)
		 {
			 // The pay button needs one of the two top-level options; otherwise it only shows a
			 // toast.
			 if (!balanceCheckBox.isChecked() && !submitOrderCheckBox.isChecked())
			 {
				 AppHelper.showCenterToast(this, getString(R.string.button_no_select));				
			 }
			 else
			 {
				 if(submitOrderCheckBox.isChecked()){
					 
					  //提交订单				 
					  AlertDialog isExit = new AlertDialog.Builder(this).create();
					  // The dialog is shown before its window content is replaced. An AlertDialog
					  // installs its own layout when first shown, and that layout would otherwise
					  // overwrite the custom one.
					  isExit.show();
					  //使用window.setContentView,替换整个对话框窗口的布局
					  Window window = isExit.getWindow();
					  window.setContentView(R.layout.golf_verify_pwd_dialog);
					  
					  PaymentResultHandler verifyHandler = new PaymentResultHandler(this, this, isExit);
					  // The button stays disabled while verifyIsFinishBooking runs; the handler
					  // receives the dialog, and no method here re-enables the button.
					  payButton.setEnabled(false);			  
					  new ServiceRequestTask(this, "GolfBookingService", "verifyIsFinishBooking", reservationOrder.getBookingId(), verifyHandler,true).start();									
				 }
			     // This check is independent of the submit-order branch above, so after that
			     // request the deduction or submitPayment path still runs as well.
			     if(balanceDeductCheckBox.isChecked())
			     {     
			    	 
				     //判断支付密码不为空				
				     if (!Validator.checkEmpty(this, payPasswordEdit, R.string.passwd_cannot_empty_two)){		    	
						  progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_content_3), true);		  
					      // The member id and trimmed password are joined with the "#!#" separator
					      // into one params value and sent with the session code to checkPayPwd,
					      // with the reply going to BookingByBalanceHandler.
					      String json = member.getMemberId() + "#!#" + payPasswordEdit.getText().toString().trim();	
					      List<String[]> argsList = new ArrayList<String[]>();
						  argsList.add(new String[]{"params", json});
						  argsList.add(new String[]{"sessionCode", MiscUtil.getSessionCode(this)}); 	
						  new ServiceRequestTask(this, "MemberService", "checkPayPwd", argsList, new BookingByBalanceHandler(this, this)).start();				
				    }
			    }
			    else
			    {     
			    	// Without a deduction, the checked external method, if any, is started through
			    	// submitPayment.
			    	submitPayment();	     
			    } 
			}
		 }
	 }

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		addContentLayout(R.layout.reservation_pay_activity);				
	    setTitle2(getString(R.string.pay_info));
	    
	    isSitePay = getIntent().getIntExtra("isSitePay", 0);
	    sitePayMsg = getIntent().getStringExtra("sitePayMsg");	   
	    userType = AppHelper.getVersionCode(this);
				
		// The launching intent must carry the order as a Parcelable under "ReservationOrder",
		// since its fields fill the header and its booking id goes into every payment call.
		reservationOrder = getIntent().getParcelableExtra("ReservationOrder");	
				
		MyApplication myApplication = (MyApplication) getApplicationContext();
		member = myApplication.getMember();	
						
	    venuesNameText = (TextView) findViewById(R.id.venues_name_text);
	    playTimeText = (TextView) findViewById(R.id.play_time_text);
	    bookingMoneyText = (TextView) findViewById(R.id.booking_money_text);	
	   	    
	    balanceHintText = (TextView) findViewById(R.id.hint_pay_balance);	
	    balanceDeductCheckBox = (CheckBox) findViewById(R.id.checkbox_balance_deduct);
	    amountText = (TextView) findViewById(R.id.amount_text);	
	    
	    balanceCheckBox = (CheckBox) findViewById(R.id.checkbox_pay_balance);
	    aliPayCheckBox = (CheckBox) findViewById(R.id.checkbox_pay_ali);
	    golfPayCheckBox = (CheckBox) findViewById(R.id.checkbox_pay_golf);
	    thirdPayCheckBox = (CheckBox) findViewById(R.id.checkbox_third_pay);
	    submitOrderCheckBox = (CheckBox) findViewById(R.id.checkbox_submit_order);
	    payButton = (Button) findViewById(R.id.payment_button);	
	    
	    balanceLayout = (LinearLayout) findViewById(R.id.balance_layout);
	    amountLayout = (RelativeLayout) findViewById(R.id.amount_layout);
	    payPasswordEdit = (EditText) findViewById(R.id.payPasswd_edit);
	    forgetPasswordText = (TextView) findViewById(R.id.forgetPayPasswd_text);
	    
	    payHintText = (TextView) findViewById(R.id.hint_pay);
	    
	    
	    forgetPasswordText.setText(Html.fromHtml("<u>" + getString(R.string.forget) + "</u>"));
	    progressBar = (ProgressBar) findViewById(R.id.balance_pb);	 
	    
	   	
	    aliPayRow = (RelativeLayout) findViewById(R.id.alipay_row);
	    golfPayRow = (RelativeLayout) findViewById(R.id.golfpay_row);
	    thirdPayRow = (RelativeLayout) findViewById(R.id.third_pay_row);
	    // The three external-method rows start hidden and no method here shows them; the
	    // getPayTypeMenus reply later goes to ReservationInfoModuleHandler.
	    aliPayRow.setVisibility(View.GONE);
	    golfPayRow.setVisibility(View.GONE);
	    thirdPayRow.setVisibility(View.GONE);
	    
	    balanceRow = (RelativeLayout) findViewById(R.id.balance_row);
	    balanceDeductRow = (RelativeLayout) findViewById(R.id.balanceDedu_row);
	    submitOrderRow = (RelativeLayout) findViewById(R.id.submitOrder_row);
	    
	    payButton.setOnClickListener(this);
	    
	    balanceDeductCheckBox.setOnCheckedChangeListener(this);
	    balanceCheckBox.setOnCheckedChangeListener(this);
	    aliPayCheckBox.setOnCheckedChangeListener(this); 
	  	golfPayCheckBox.setOnCheckedChangeListener(this);  
	    thirdPayCheckBox.setOnCheckedChangeListener(this); 
	    submitOrderCheckBox.setOnCheckedChangeListener(this); 
	    forgetPasswordText.setOnClickListener(this);	
	    balanceRow.setOnClickListener(this);
	    balanceDeductRow.setOnClickListener(this);
	    submitOrderRow.setOnClickListener(this);
	    aliPayRow.setOnClickListener(this);
	    golfPayRow.setOnClickListener(this);
	    thirdPayRow.setOnClickListener(this);
		
		// Created once, so every balance query started by the listener reports to the same
		// handler.
		balanceHandler = new BalanceHandler(this, this);		
		
		if(!MiscUtil.isBlank(reservationOrder.getVenuesName())){
			venuesName = reservationOrder.getVenuesName();		
		}
		if(!MiscUtil.isBlank(reservationOrder.getPlayTime())){
			playTime = reservationOrder.getPlayTime();		
		}
		if(!MiscUtil.isBlank(reservationOrder.getPlayNumbers())){
			playNumbers = reservationOrder.getPlayNumbers();		
		}
		if(!MiscUtil.isBlank(reservationOrder.getBookingMoney())){
			bookingMoney = reservationOrder.getBookingMoney();	
		}
		
		venuesNameText.setText(venuesName);
				
		// Example: playNumbers "2" yields the play time, a newline, the weekday in parentheses,
		// then "2" followed by the hours text.
		String weekday = DateFormatUtil.formatWeekday(this,playTime);	    
		playTimeText.setText(playTime + "\n(" + weekday+ ") " + playNumbers + getString(R.string.hours));	  
		bookingMoneyText.setText(bookingMoney + getString(R.string.yuan));
		
		// The cast makes the null argument select the constructor that takes a single String
		// rather than the argument list.
		new ServiceListThread<ReservationOrder>(ReservationInfoPayActivity.this, "OnlinePayService", "getPayTypeMenus", (String) null, new ReservationInfoModuleHandler(this, this), ReservationOrder.class, payTypeMenus).start();		    									   
		    
		submitOrderRow.setVisibility(View.GONE);
		balanceRow.setVisibility(View.GONE);
		// Submit order is the default choice, with both top-level rows hidden; checking it here
		// runs the listener, which also unchecks the balance option.
		submitOrderCheckBox.setChecked(true);
		
		
	}
}
