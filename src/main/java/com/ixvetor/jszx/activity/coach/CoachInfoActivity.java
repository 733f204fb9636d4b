/*
 * Shows one coach's profile, passed in as a Parcelable under "Coach", and routes the page's
 * buttons to the praise, share, comment, comment-list and reservation flows. onCreate binds the
 * views and fills each detail row, hiding a row when its value is empty. It builds a thumbnail
 * strip from the coach's JSON image list, then shows the loading dialog and asks InstructorService
 * for the comment count. The addPoint and getCountInstructorComment requests both report to the
 * same CoachInfoHandler, and praising is set just before each call. Login screens are opened for a
 * result, and onActivityResult resumes the action that needed the login.
 */
package com.ixvetor.jszx.activity.coach;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 教练信息影响界面
 * 
 */
public class CoachInfoActivity extends BaseActivity implements
		View.OnClickListener, AppConstants,ImageOptions  {
    TextView commentCountView;
    
    Coach coach;	//教练信息
    
	LoadingDialog loadingDialog;	//加载框
	private Handler handler;;

	private TextView nameView;	//名称显示
	private ImageView sexView;	//性别显示
	TextView pointView;	//赞数
	private TextView signView;	//签名
	
	private TextView feeView;	//教学费用
	private TextView gradeView;	//级别
	private TextView venuesView;	//从教场馆
	private TextView achievementView;	//奖项与成绩
	private TextView specialityView;	//特长
	private TextView teachingView;	//教学地点
	private TextView introductionView;	//教练介绍
	
	private LinearLayout feeLayout;  
	private LinearLayout gradeLayout;
	private LinearLayout venuesLayout;
	private LinearLayout achievementLayout;
	private LinearLayout specialityLayout;
	private LinearLayout teachingLayout;
	private LinearLayout introductionLayout; 
	
	ImageView bigImageView;	//大图
	private LinearLayout imageLayout;	//图片容器
	private RelativeLayout shareLayout;	//分享按钮
	private RelativeLayout commentLayout;	//评论按钮
	private RelativeLayout commentListLayout;	//评论列表按钮
	private LinearLayout praiseLayout;	//点赞
	private LinearLayout reserveLayout;	//点击购买
	
	private MyApplication app;
	private String detailUrl;	//分享连接
	private Member member = new Member();
	ArrayList<String> imageUrls = new ArrayList<String>();	//图片列表
	/**
	 * Next tag for a thumbnail: each thumbnail takes the current value, so three photos are tagged
	 * 0, 1 and 2.
	 */
	private int imageIndex = 0;	//图片索引
	/**
	 * Comment total shown in commentCountView. It goes up by one when the comment screen returns
	 * RESULT_OK, and it is passed as a string extra to the comment list.
	 */
	int commentCount = 0;
	/**
	 * Set true just before the addPoint request and false just before the comment-count request;
	 * both requests use the same handler.
	 */
	boolean praising = false;

	/**
	 * Request codes: 17 returns from a login started by the comment button, 3 from the comment
	 * screen, and 1 from a login started by the reserve button.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//判断是否登录返回
		if (requestCode == 17 && resultCode == RESULT_OK) {
			// After login, opens the comment screen with the same extras as the logged-in branch
			// of onClick; the two sets of extras must be kept in step.
			Intent intent = new Intent(CoachInfoActivity.this,
					MyselfCommentActivity.class);
			intent.putExtra("instructorId", coach.getInstructorId());
			intent.putExtra("title", coach.getInstructorName());
			intent.putExtra("url", detailUrl);
			intent.putExtra("comm_type", "0");
			intent.putExtra("type", "4");
			startActivityForResult(intent, 3);
		}
		//判断是否提交评论
		else if (requestCode == 3 && resultCode == RESULT_OK){
			// A successful comment raises the count locally, so 4 becomes 5, without another
			// server request.
			AppHelper.showCenterToast(this,R.string.toast_comment_ok);
			commentCount ++;
			commentCountView.setText(commentCount+"");
		}
		//判断是否登录返回
		else if(requestCode == 1 && resultCode == RESULT_OK){
			// Replays the reserve click; that branch checks MiscUtil.isLoggedIn again before it
			// opens the reservation screen.
			onClick(reserveLayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.praiseLayout:
			// A praise is allowed once per coach per day. A row in tb_hasclickedgoodcoach for this
			// coach ID and today's date blocks another addPoint request and shows a toast.
			DatabaseManager db = DatabaseManager.getInstance(this);
			/**
			 * 判断当天对这个教练是否点赞过
			 */
			if(db.countRows("select * from tb_hasclickedgoodcoach where coachId=? and clickDate=?", 
					new String[]{coach.getInstructorId(),MiscUtil.getTodayDate()})>0){
				Toast.makeText(this, getString(R.string.point_already), Toast.LENGTH_SHORT).show();
			}else{
				praising = true;
				new ServiceRequestTask(this,"InstructorService","addPoint",coach.getInstructorId(),handler).start();
			}
			break;
		
		case R.id.shareLayout :

			String str = "";
			if(coach.getInstructorGradeName()!=null&&!coach.getInstructorGradeName().equals("")){
				str = "(" + coach.getInstructorGradeName()+")";
			}			
			// The share text is the coach name plus the grade in brackets when there is a grade:
			// name X with grade Y gives "X(Y)", and with no grade it is just the name.
			AppHelper.showShareDialog(this, false, null, getString(R.string.coach_title), coach.getInstructorName() + str, detailUrl);

			break;

		case R.id.commentLayout:
			// The login screen opens only when both the member ID and the user token are null or
			// empty; either one alone is enough to go straight to the comment screen.
			if ((member == null || member.getMemberId() == null || member
					.getMemberId().equals(""))
					&& (app.getUserToken() == null || app.getUserToken().equals(
							""))) {
				Intent it = new Intent();
				it.setClass(CoachInfoActivity.this, LoginActivity.class);
				startActivityForResult(it,17);
			} else {
				Intent intent = new Intent(CoachInfoActivity.this,
						MyselfCommentActivity.class);
				intent.putExtra("instructorId", coach.getInstructorId());
				intent.putExtra("title", coach.getInstructorName());
				intent.putExtra("url", detailUrl);
				intent.putExtra("comm_type", "0");
				intent.putExtra("type", "4");
				startActivityForResult(intent, 3);
			}

			break;

		case R.id.commentListLayout:
			// The list screen gets the current count as a string such as "5", along with the coach
			// ID, name and share URL.
			Intent intent = new Intent(CoachInfoActivity.this,
					CommentsSection222.class);
			intent.putExtra("instructorId", coach.getInstructorId());
			intent.putExtra("coachTitle", coach.getInstructorName());
			intent.putExtra("count", "" + commentCount);
			intent.putExtra("url", detailUrl);
			intent.putExtra("type", "4");
			startActivity(intent);

			break;

		case R.id.reserveLayout :
			// Without a login, the login screen opens with request code 1, and on success
			// onActivityResult repeats this click.
			if (MiscUtil.isLoggedIn(this)) {
				intent = new Intent(CoachInfoActivity.this,
						CoachReservationActivity.class);
				intent.putExtra("instructorId", coach.getInstructorId());
				intent.putExtra("instructorName", coach.getInstructorName());
				intent.putExtra("type", 1);
				startActivity(intent);
			} else {				
				Intent it = new Intent();
				it.setClass(CoachInfoActivity.this, LoginActivity.class);
				startActivityForResult(it, 1);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.coach_info_activity);
		setTitle2(getString(R.string.coach_info));
		app = (MyApplication) this.getApplicationContext();
		member = app.getMember();
		// The handler must exist before the comment-count request at the end of onCreate and
		// before any praise click, because both hand it to ServiceRequestTask.
		handler = new CoachInfoHandler(this,this);
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setHint(getResources().getString(R.string.loading));
		
		nameView = (TextView)findViewById(R.id.coach_info_name);
		sexView = (ImageView)findViewById(R.id.coach_info_sex);
		pointView = (TextView)findViewById(R.id.coach_info_point);
		signView = (TextView)findViewById(R.id.coach_info_sign);
		feeView = (TextView)findViewById(R.id.coach_info_fee);
		gradeView = (TextView)findViewById(R.id.coach_info_grade);
		venuesView = (TextView)findViewById(R.id.coach_info_venues);
		achievementView = (TextView)findViewById(R.id.coach_info_achievement);
		specialityView = (TextView)findViewById(R.id.coach_info_speciality);
		teachingView = (TextView)findViewById(R.id.coach_info_teaching);
		introductionView = (TextView)findViewById(R.id.coach_info_introduction);
		
		praiseLayout = (LinearLayout)findViewById(R.id.praiseLayout);
		bigImageView = (ImageView)findViewById(R.id.bigImageView);
		imageLayout = (LinearLayout)findViewById(R.id.imageLayout);
		shareLayout = (RelativeLayout)findViewById(R.id.shareLayout);
		commentLayout = (RelativeLayout)findViewById(R.id.commentLayout);
		commentListLayout = (RelativeLayout)findViewById(R.id.commentListLayout);
		reserveLayout = (LinearLayout)findViewById(R.id.reserveLayout);
		
		feeLayout = (LinearLayout)findViewById(R.id.fee_layout);
		gradeLayout = (LinearLayout)findViewById(R.id.grade_layout);
		venuesLayout = (LinearLayout)findViewById(R.id.venues_layout);
		achievementLayout = (LinearLayout)findViewById(R.id.achievement_layout);
		specialityLayout = (LinearLayout)findViewById(R.id.speciality_layout);
		teachingLayout = (LinearLayout)findViewById(R.id.teaching_layout);
		introductionLayout = (LinearLayout)findViewById(R.id.introduction_layout);
		
        commentCountView = (TextView)findViewById(R.id.comment_count);
		
		praiseLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		commentListLayout.setOnClickListener(this);
		reserveLayout.setOnClickListener(this);
		// ImageHeightListener is attached to the big image's layout passes and is given this
		// activity.
		bigImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageHeightListener(CoachInfoActivity.this));
		
		// Every coach-dependent step below checks for null; with no "Coach" extra the views stay
		// as inflated, detailUrl stays null and no request is sent.
		coach = getIntent().getParcelableExtra("Coach");
		//教练信息显示
		if(coach != null){
			nameView.setText(coach.getInstructorName());
			// Sex "0" selects the girl icon and "1" the boy icon; any other value leaves the
			// layout's default image.
			if(coach.getInstructorSex().equals("0")){
				sexView.setImageDrawable(getResources().getDrawable(R.drawable.ic_girl));
			}else if(coach.getInstructorSex().equals("1")){
				sexView.setImageDrawable(getResources().getDrawable(R.drawable.ic_boy));
			}
			pointView.setText(coach.getPoint()+"");
			signView.setText(coach.getInstructorSign());

			// The fee row is shown only when both the normal and the preferential fee are
			// non-empty; if either one is missing, the whole row is hidden.
			if(coach.getNormalFee()!= null&&coach.getPreferentialFee()!= null&&!coach.getNormalFee().equals("")&&!coach.getPreferentialFee().equals("")){
				feeView.setText(String.format(getString(R.string.fee), coach.getNormalFee(),coach.getPreferentialFee()));
			}else{
				feeLayout.setVisibility(View.GONE);
			}
			if(coach.getInstructorGradeName() != null&&!coach.getInstructorGradeName().equals("")){
				// The grade string is filled with the grade name, seniority and score, but only
				// the grade name decides whether the row is shown.
				gradeView.setText(String.format(getString(R.string.grade), coach.getInstructorGradeName(),coach.getSeniority(),coach.getScore()));
			}else{
				gradeLayout.setVisibility(View.GONE);
			}
			if(coach.getVenuesName()!= null&&!coach.getVenuesName().equals("")){
				venuesView.setText(coach.getVenuesName());
			}else{
				venuesLayout.setVisibility(View.GONE);
			}
			if(coach.getAchievement()!= null&&!coach.getAchievement().equals("")){
				achievementView.setText(coach.getAchievement());
			}else{
				achievementLayout.setVisibility(View.GONE);
			}
			if(coach.getSpeciality()!= null&&!coach.getSpeciality().equals("")){
				specialityView.setText(coach.getSpeciality());
			}else{
				specialityLayout.setVisibility(View.GONE);
			}
			if(coach.getTeaching()!= null&&!coach.getTeaching().equals("")){
				teachingView.setText(coach.getTeaching());
			}else{
				teachingLayout.setVisibility(View.GONE);
			}
			if(coach.getIntroduction()!= null&&!coach.getIntroduction().equals("")){
				introductionView.setText(coach.getIntroduction());
			}else{
				introductionLayout.setVisibility(View.GONE);
			}
			// The big image URL is resolved through AppPrefs.buildPageUrl, like the other coach
			// links on this screen.
			imageLoader.displayImage(AppPrefs.buildPageUrl(this, coach.getBigImage()),bigImageView, plainOptions);
			
			//生成图集中的小图
			if(coach.getImage() != null && !coach.getImage().equals("")){
				// The image field holds a JSON array of objects, each with an instructorPhotoUrl.
				// URLs read before a parse error are kept and still get thumbnails.
				JSONArray jsonArray = null;
				try {
					jsonArray = new JSONArray(coach.getImage());
					for(int i = 0 ; i < jsonArray.length() ;i ++){
						imageUrls.add(jsonArray.getJSONObject(i).getString("instructorPhotoUrl"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				for(String url:imageUrls){
					// Each thumbnail is 100 by 100 pixels with a 10-pixel right margin. It shows a
					// placeholder until the loader fills it and carries its position as its tag.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100,100);
					params.setMargins(0, 0, 10, 0);
					ImageView imageView = new ImageView(this);
					imageView.setLayoutParams(params);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_placard));
					imageView.setTag(imageIndex);
					imageView.setOnClickListener(new PhotoClickListener(this, imageView));
					imageLayout.addView(imageView);
					imageLoader.displayImage(AppPrefs.buildPageUrl(this,url),imageView);
					imageIndex ++;
					AppPrefs.buildPageUrl(this,url);
					LogConfig.flushLogs();
				}
			}
			// The share and comment URL is the coach's page resolved by AppPrefs.buildPageUrl,
			// with "&flag=haveTitle" appended.
			detailUrl = AppPrefs.buildPageUrl(this, coach.getInstructorPage()) + "&flag=haveTitle";
		}
		// Shows the loading dialog and requests the comment total. praising is cleared first, so
		// this request is not taken for a praise.
		if(coach != null){
			detailUrl = AppPrefs.buildPageUrl(this, coach.getInstructorPage()) + "&flag=haveTitle";
			loadingDialog.show();
			praising = false;
			new ServiceRequestTask(this,"InstructorService","getCountInstructorComment",coach.getInstructorId(),handler).start();
		}
	}
	/**
	 * ShareSDK is initialised each time the screen resumes, so it is ready before the share dialog
	 * can be opened.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ShareSDK.initSDK(this);
	}
}
