/*
 * Switches between two fragments in one container: VenueFragment for choosing ball parks and
 * GolfScoringFragment for scoring. showTab hides whichever fragments exist, creates the requested
 * one on first use and shows it, and swaps the tab bar background. onResume picks the tab from
 * MyApplication.totalCount. The buttons either clear the shared ballParkList and return to tab 0,
 * or move to tab 1 only when at least one ball park is listed.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.AppHelper;

public class BallParkMarkFragmentActivity extends BaseNoTitleFragmentActivity implements View.OnClickListener, AppConstants{
	private FragmentManager fragmentManager;
	private ImageView backButton;
	private LinearLayout tabLayout;
	private TextView clearTab;
	private TextView confirmTab;
	private VenueFragment firstFragment;
	private GolfScoringFragment secondFragment;
	
	@SuppressLint("NewApi") 
	private void showTab(int paramInt) {
		// The right-rounded background is set first, so any index other than 0 or 1 keeps it.
		tabLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_round_blue_fillless_right));
		if (paramInt == 0)
			tabLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_round_blue_fillless_right));
		else if (paramInt == 1)
			tabLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_blue_fillless_left));
		FragmentTransaction localFragmentTransaction = fragmentManager.beginTransaction();
		if (this.firstFragment != null)
			localFragmentTransaction.hide(this.firstFragment);
		if (this.secondFragment != null)
			localFragmentTransaction.hide(this.secondFragment);
		// Fragments are created lazily and then only hidden or shown, so each keeps its state
		// across tab switches. An index other than 0 or 1 leaves both hidden.
		switch (paramInt) {
		case 0:
			if (this.firstFragment == null){
				this.firstFragment = new VenueFragment();
				localFragmentTransaction.add(R.id.fragmentlayout, this.firstFragment);
			}
			else
				localFragmentTransaction.show(this.firstFragment);
			break;
		case 1:
			if (this.secondFragment == null){
				this.secondFragment = new GolfScoringFragment();
				localFragmentTransaction.add(R.id.fragmentlayout, this.secondFragment);
			}
			else
				localFragmentTransaction.show(this.secondFragment);
			break;
		default:
			break;
		}
		// Every switch is pushed onto the back stack, but onKeyDown handles Back by finishing the
		// activity, so these entries are never popped by Back.
		localFragmentTransaction.addToBackStack(null);
		localFragmentTransaction.commit();
	}

	public void onClick(View v) {
		if(v.getId() == R.id.btn_left){
			this.finish();
		}else if(v.getId() == R.id.btn_clear_ballpark_markdata){
			MyApplication.ballParkList.clear();
			showTab(0);
		}else if(v.getId() == R.id.btn_placemark_ballpark_markdata){
			// The scoring tab needs at least one ball park. Otherwise a centred toast is shown and
			// the current tab stays.
			if(MyApplication.ballParkList.size() > 0){
				showTab(1);
			}else{
				AppHelper.showCenterToast(this, getString(R.string.msg_err_no_ballparks));
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ballsparkmarkfragmentactivity);
		
		fragmentManager = getSupportFragmentManager();
		
		backButton = (ImageView)this.findViewById(R.id.btn_left);
		tabLayout = (LinearLayout)this.findViewById(R.id.fragmenttabcontain);
		clearTab = (TextView)this.findViewById(R.id.btn_clear_ballpark_markdata);
		confirmTab = (TextView)this.findViewById(R.id.btn_placemark_ballpark_markdata);
		
		backButton.setOnClickListener(this);
		clearTab.setOnClickListener(this);
		confirmTab.setOnClickListener(this);
		
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back finishes the activity and is consumed; other keys keep their default behaviour.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the activity resumes it restores the tab from the shared totalCount. With 1 it
		// reopens scoring, and with any value other than 0 or 1 it shows no fragment.
		int total = MyApplication.totalCount;
		showTab(total);
	}
}
