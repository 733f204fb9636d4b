/*
 * Shows the fairway lists of up to four players as tabs over one list. onCreate shows one tab per
 * entry of MyApplication.historyMaps, labels each tab with that entry's P_NAME, and starts the
 * list on MyApplication.fairwayListA. A tab click paints that tab yellow and the other three light
 * gray. It then copies the matching shared fairway list into the single list the adapter reads and
 * notifies the adapter. The shared lists and historyMaps are only read here.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.FairwayAdapter;
import com.ixvetor.jszx.model.FairwaySQ;

import java.util.ArrayList;
import java.util.List;

/**球道缩圈
 * 
 *
 */
public class FairwaySQActivity extends BaseActivity implements OnClickListener{
	private TextView tabA,tabB,tabC,tabD;
	private ListView listView;
	private FairwayAdapter adapter;
	/**
	 * The adapter keeps this exact list instance, so every tab switch clears and refills it in
	 * place; assigning a new list would leave the adapter showing the old rows.
	 */
	private List<FairwaySQ> fairways = new ArrayList<FairwaySQ>();

	@Override
	public void onClick(View view) {
		// The four branches differ only in which tab gets the highlight and which shared list is
		// copied, e.g. tab C pairs with fairwayListC; another tab would need both its own branch
		// and its own list.
		if(view.getId()==R.id.player_tab_a){
			tabA.setBackgroundColor(getResources().getColor(R.color.yellow));
			tabB.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabC.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabD.setBackgroundColor(getResources().getColor(R.color.lightgary));
			// Clearing first means the list holds only the chosen player's rows, never a mix with
			// the rows of the previous tab.
			fairways.clear();
			fairways.addAll(MyApplication.fairwayListA);
			adapter.notifyDataSetChanged();
		}
		if(view.getId()==R.id.player_tab_b){
			tabA.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabB.setBackgroundColor(getResources().getColor(R.color.yellow));
			tabC.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabD.setBackgroundColor(getResources().getColor(R.color.lightgary));
			fairways.clear();
			fairways.addAll(MyApplication.fairwayListB);
			adapter.notifyDataSetChanged();
		}
		if(view.getId()==R.id.player_tab_c){
			tabA.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabB.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabC.setBackgroundColor(getResources().getColor(R.color.yellow));
			tabD.setBackgroundColor(getResources().getColor(R.color.lightgary));
			fairways.clear();
			fairways.addAll(MyApplication.fairwayListC);
			adapter.notifyDataSetChanged();
		}
		if(view.getId()==R.id.player_tab_d){
			tabA.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabB.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabC.setBackgroundColor(getResources().getColor(R.color.lightgary));
			tabD.setBackgroundColor(getResources().getColor(R.color.yellow));
			fairways.clear();
			fairways.addAll(MyApplication.fairwayListD);
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_withinanin_fairway);
		setTitle2(getString(R.string.fairwayTitle));
		tabA = (TextView)findViewById(R.id.player_tab_a);
		tabB = (TextView)findViewById(R.id.player_tab_b);
		tabC = (TextView)findViewById(R.id.player_tab_c);
		tabD = (TextView)findViewById(R.id.player_tab_d);
		listView = (ListView)findViewById(R.id.fairway_listview);
		tabA.setOnClickListener(this);
	    tabB.setOnClickListener(this);
	    tabC.setOnClickListener(this);
	    tabD.setOnClickListener(this);
	    
	    // Exactly one of these four branches runs for a size of 1 to 4. For 0 or more than 4 none
	    // runs, so the tabs keep the visibility and text from the layout. Tab n is labeled from
	    // historyMaps entry n-1, e.g. with 3 entries tabs A to C are named and D is hidden.
	    if(MyApplication.historyMaps.size()==1){
	    	tabA.setVisibility(TextView.VISIBLE);
	    	tabB.setVisibility(TextView.GONE);
	    	tabC.setVisibility(TextView.GONE);
	    	tabD.setVisibility(TextView.GONE);
	    	tabA.setText((String)MyApplication.historyMaps.get(0).get("P_NAME"));
	    }
	    if(MyApplication.historyMaps.size()==2){
	    	tabA.setVisibility(TextView.VISIBLE);
	    	tabB.setVisibility(TextView.VISIBLE);
	    	tabC.setVisibility(TextView.GONE);
	    	tabD.setVisibility(TextView.GONE);
	    	tabA.setText((String)MyApplication.historyMaps.get(0).get("P_NAME"));
	    	tabB.setText((String)MyApplication.historyMaps.get(1).get("P_NAME"));
	    }
	    if(MyApplication.historyMaps.size()==3){
	    	tabA.setVisibility(TextView.VISIBLE);
	    	tabB.setVisibility(TextView.VISIBLE);
	    	tabC.setVisibility(TextView.VISIBLE);
	    	tabD.setVisibility(TextView.GONE);
	    	tabA.setText((String)MyApplication.historyMaps.get(0).get("P_NAME"));
	    	tabB.setText((String)MyApplication.historyMaps.get(1).get("P_NAME"));
	    	tabC.setText((String)MyApplication.historyMaps.get(2).get("P_NAME"));
	    }
	    if(MyApplication.historyMaps.size()==4){
	    	tabA.setVisibility(TextView.VISIBLE);
	    	tabB.setVisibility(TextView.VISIBLE);
	    	tabC.setVisibility(TextView.VISIBLE);
	    	tabD.setVisibility(TextView.VISIBLE);
	    	tabA.setText((String)MyApplication.historyMaps.get(0).get("P_NAME"));
	    	tabB.setText((String)MyApplication.historyMaps.get(1).get("P_NAME"));
	    	tabC.setText((String)MyApplication.historyMaps.get(2).get("P_NAME"));
	    	tabD.setText((String)MyApplication.historyMaps.get(3).get("P_NAME"));
	    }
		// The first list is loaded before the adapter is built, so the screen always opens on
		// player A's rows.
		fairways.clear();
		fairways.addAll(MyApplication.fairwayListA);
		adapter = new FairwayAdapter(FairwaySQActivity.this, fairways);
	    listView.setAdapter(adapter);
	}
}
