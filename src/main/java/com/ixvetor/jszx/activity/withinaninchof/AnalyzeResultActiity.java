/*
 * Shows the logged-in member's name, the "mode" string passed in the intent, and a list of
 * analysis figures. Each entry of the shared MyApplication.analyzeResults is expanded into ten
 * AnalyzeResult_two rows, which AnalyzeResultAdapter then displays as one flat list.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.AnalyzeResultAdapter;
import com.ixvetor.jszx.model.AnalyzeResult;
import com.ixvetor.jszx.model.AnalyzeResult_two;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeResultActiity extends BaseActivity {
	private TextView nameView;
	private TextView modeView;
	private MyListView resultListView;
	private AnalyzeResultAdapter resultAdapter;
	private List<AnalyzeResult_two> resultRows = new ArrayList<AnalyzeResult_two>();
	private MyApplication app;
	private Member member = new Member();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_analyze_result);
		setTitle2(getString(R.string.title_analyze_result));
		app = (MyApplication)this.getApplicationContext();
		member = app.getMember();
		nameView = (TextView)this.findViewById(R.id.analyzeResult_username);
		modeView = (TextView)this.findViewById(R.id.analyzeResult_mode);
		resultListView = (MyListView)this.findViewById(R.id.lv_analyze_result);
		
		nameView.setText(member.getMemberName());
		
		String mode = getIntent().getStringExtra("mode");
		modeView.setText(mode);
		// The rows always come in the same order: total grade, game times, holes, albatross,
		// eagle, birdie, par, bogey, dbogey, tbogey. With two results the list holds 20 rows, and
		// row k belongs to result k / 10, statistic k % 10. An empty analyzeResults leaves the
		// list empty.
		for (AnalyzeResult analyzeResult : MyApplication.analyzeResults) {
			for (int i = 0; i < 10; i++) {
				AnalyzeResult_two row2 = new AnalyzeResult_two();
				if(i==0){
					row2.setResult(analyzeResult.getTotalgrade());
				}
				if(i==1){
					row2.setResult(analyzeResult.getGametimes());
				}
				if(i==2){
					row2.setResult(analyzeResult.getHoles());
				}
				if(i==3){
					row2.setResult(analyzeResult.getAlbatross());
				}
				if(i==4){
					row2.setResult(analyzeResult.getEagle());
				}
				if(i==5){
					row2.setResult(analyzeResult.getBirdie());
				}
				if(i==6){
					row2.setResult(analyzeResult.getPar());
				}
				if(i==7){
					row2.setResult(analyzeResult.getBogey());
				}
				if(i==8){
					row2.setResult(analyzeResult.getDbogey());
				}
				if(i==9){
					row2.setResult(analyzeResult.getTbogey());
				}
				resultRows.add(row2);
			}
		}
		
		resultAdapter = new AnalyzeResultAdapter(this, resultRows);
		resultListView.setAdapter(resultAdapter);
	}
}
