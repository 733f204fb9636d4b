/*
 * Edits the option chosen for one score record. It reads a ScoreRecord's map from the "TT_KQD"
 * extra and a slot number from "item". It shows the stored content with the matching preview
 * image. Each of the five option views updates the preview and text, and writes the drawable id
 * and text into the map for slots 0 to 3. Saving places the map in one of four static
 * MyApplication maps by slot and returns RESULT_OK.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.bean.ScoreRecord;

import java.util.Map;

public class TtkqdActivity extends BaseActivity implements View.OnClickListener {

	private Map<String, Object> ttData; //要修改的记录
	private int itemIndex=0;    //要修改的记录位置
	private ImageView previewImage,optionOneView,optionTwoView,optionThreeView,optionFourView,optionFiveView;
	private TextView contentText;
	private Button saveButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.ttjl);
		setTitle2(getString(R.string.string_0533));
		
		// Callers must supply extras with a ScoreRecord under "TT_KQD"; getExtras() is
		// dereferenced directly.
		ScoreRecord record = (ScoreRecord) this.getIntent().getExtras().get("TT_KQD");
		ttData = record.getMap();
		
		// The slot defaults to 0, and slot 0 saves into MyApplication.orderMap.
		itemIndex = this.getIntent().getIntExtra("item", 0);
		
		previewImage  =(ImageView) findViewById(R.id.yt_img);
		contentText  =(TextView) findViewById(R.id.yt_srt);
		optionOneView = (ImageView) findViewById(R.id.opt1);
		optionTwoView = (ImageView) findViewById(R.id.opt2);
		optionThreeView = (ImageView) findViewById(R.id.opt3);
		optionFourView = (ImageView) findViewById(R.id.opt4);
		optionFiveView = (ImageView) findViewById(R.id.opt5);
		saveButton= (Button) findViewById(R.id.save_kqd);
		
		optionOneView.setOnClickListener(this);
		optionTwoView.setOnClickListener(this);
		optionThreeView.setOnClickListener(this);
		optionFourView.setOnClickListener(this);
		optionFiveView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		// A null map leaves both views as laid out.
		if(ttData!=null){
			contentText.setText((String)ttData.get("P_TT_CONTENT"));
			// Picks the preview that matches the stored content text among the five option
			// strings; content matching none of them keeps the layout's background.
			if (contentText.getText().equals(getString(R.string.str_5123))) {
				previewImage
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.yt_yzr));
			} else if (contentText.getText().equals(
					getString(R.string.str_5126))) {
				previewImage
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.yt_jsj));
			} else if (contentText.getText().equals(
					getString(R.string.str_5125))) {
				previewImage
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.yt_jwn));
			} else if (contentText.getText().equals(
					getString(R.string.str_5124))) {
				previewImage
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.yt_kmj));
			} else if (contentText.getText().equals(
					getString(R.string.str_5127))) {
				previewImage
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.yt_mhr));
			}
			
			ttData.get("P_KQD");
			
		}
	}

	@Override
	public void onClick(View v) {
		// Each option branch has the same shape: update the preview and text at once, then record
		// the choice in the map.
		if (v.getId() == R.id.opt1) {
			previewImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_yzr));
			contentText.setText(getString(R.string.str_5123));
			
			
			// All four slot branches write the same pair: an Integer drawable id under
			// "P_TT_IMAGE" and the text under "P_TT_CONTENT". A slot outside 0 to 3 changes the
			// screen but not the map.
			if(itemIndex==0){
				ttData.put("P_TT_IMAGE", R.drawable.yt_yzr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5123));
			}else if(itemIndex==1){
				ttData.put("P_TT_IMAGE", R.drawable.yt_yzr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5123));
			}else if(itemIndex==2){
				ttData.put("P_TT_IMAGE", R.drawable.yt_yzr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5123));
			}else if(itemIndex==3){
				ttData.put("P_TT_IMAGE", R.drawable.yt_yzr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5123));
			}

		} else if (v.getId() == R.id.opt2) {
			previewImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_jsj));
			contentText.setText(getString(R.string.str_5126));
			
			if(itemIndex==0){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jsj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5126));
			}else if(itemIndex==1){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jsj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5126));
			}else if(itemIndex==2){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jsj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5126));
			}else if(itemIndex==3){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jsj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5126));
			}
		} else if (v.getId() == R.id.opt3) {
			previewImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_jwn));
			contentText.setText(getString(R.string.str_5125));
			
			if(itemIndex==0){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jwn);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5125));
			}else if(itemIndex==1){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jwn);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5125));
			}else if(itemIndex==2){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jwn);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5125));
			}else if(itemIndex==3){
				ttData.put("P_TT_IMAGE", R.drawable.yt_jwn);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5125));
			}
		} else if (v.getId() == R.id.opt4) {
			previewImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_kmj));
			contentText.setText(getString(R.string.str_5124));

			if(itemIndex==0){
				ttData.put("P_TT_IMAGE", R.drawable.yt_kmj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5124));
			}else if(itemIndex==1){
				ttData.put("P_TT_IMAGE", R.drawable.yt_kmj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5124));
			}else if(itemIndex==2){
				ttData.put("P_TT_IMAGE", R.drawable.yt_kmj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5124));
			}else if(itemIndex==3){
				ttData.put("P_TT_IMAGE", R.drawable.yt_kmj);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5124));
			}
		} else if (v.getId() == R.id.opt5) {
			previewImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.yt_mhr));
			contentText.setText(getString(R.string.str_5127));

			if(itemIndex==0){
				ttData.put("P_TT_IMAGE", R.drawable.yt_mhr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5127));
			}else if(itemIndex==1){
				ttData.put("P_TT_IMAGE", R.drawable.yt_mhr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5127));
			}else if(itemIndex==2){
				ttData.put("P_TT_IMAGE", R.drawable.yt_mhr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5127));
			}else if(itemIndex==3){
				ttData.put("P_TT_IMAGE", R.drawable.yt_mhr);
				ttData.put("P_TT_CONTENT", getString(R.string.str_5127));
			}
		}else if (v.getId()==R.id.save_kqd) {
			// Slot decides which static map receives the edited record. For example, item 2 after
			// tapping opt3 stores yt_jwn and str_5125 into MyApplication.detailMap. Any other slot
			// stores nothing, yet RESULT_OK is still returned.
			if(itemIndex==0){
				MyApplication.orderMap = ttData;
			}else if(itemIndex==1){
				MyApplication.userMap = ttData;
			}else if(itemIndex==2){
				MyApplication.detailMap = ttData;
			}else if(itemIndex==3){
				MyApplication.statusMap = ttData;
			}
			
			// RESULT_OK tells the caller that one of the static maps may have changed.
			this.setResult(RESULT_OK);
			finish();
		}
	}

}
