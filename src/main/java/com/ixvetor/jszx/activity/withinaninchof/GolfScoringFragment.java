/*
 * Sets up a golf scoring round. It shows the chosen venues and switches between stroke play and
 * match play, where match play has sub-modes picked in a dialog. Players come from
 * SelectPlayersActivity, and each player's record is edited in TtkqdActivity. When scoring starts,
 * the player count is checked and the venue holes are requested. State is shared through
 * MyApplication static fields. roundId holds the mode: "1" is stroke play, "BI_DONG" is used while
 * the dialog is open, and "2", "3" and "4" are the match sub-modes. mapList holds the rows the
 * adapter shows.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.withinaninchof.bean.ScoreRecord;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Scroing;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.widget.BottomMenuDialog;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.ixvetor.jszx.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高尔夫计分Fragment
 */
public final class GolfScoringFragment extends Fragment implements AppConstants, ImageOptions, View.OnClickListener, AdapterView.OnItemClickListener {
	private View rootView;
	private TextView venueNameOne;
	private TextView venueNameTwo;
	/**
	 * Index of the row whose record is being edited. The click listeners set it, and the
	 * request-code-1 result reads it back to know which row to replace.
	 */
	int selectedIndex = 0;
	private TextView addPlayersButton;

	BottomMenuDialog modeDialog;
	View.OnClickListener clickListener = new DialogClickListener(this);

	SimpleAdapter playerAdapter;
	private MyListView playerList;
	private LinearLayout playerListLayout;

	LinearLayout strokePlayLayout;
	LinearLayout matchPlayLayout;
	ImageView strokeIcon;
	ImageView matchIcon;
	/**
	 * True after a request-code-3 player pick. PlayerAdapter reads it to decide whether group
	 * icons respond to taps.
	 */
	boolean teamMode = false;
	TextView modeText;

	private Button startButton;
	private ScoreHandler scoreHandler;
	LoadingDialog loadingDialog;
	private TextView emptyHint;
	/**
	 * Filled for the holes query started in onClick. ScoreHandler copies it into
	 * MyApplication.scoreList on success.
	 */
	List<Scroing> scores = new ArrayList<Scroing>();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);	
		// Result from TtkqdActivity. Only indexes 0 to 3 have a matching shared map, so the row
		// for any later index is left as it was.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			// 从tt卡点支结果
			if (selectedIndex == 0) {
				MyApplication.mapList.set(selectedIndex, MyApplication.orderMap);
			} else if (selectedIndex == 1) {
				MyApplication.mapList.set(selectedIndex, MyApplication.userMap);
			} else if (selectedIndex == 2) {
				MyApplication.mapList.set(selectedIndex, MyApplication.detailMap);
			} else if (selectedIndex == 3) {
				MyApplication.mapList.set(selectedIndex, MyApplication.statusMap);
			}
			playerAdapter.notifyDataSetChanged();
		} else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			// 从选择选手的结果,单人
			teamMode = false;
			emptyHint.setVisibility(View.GONE);
			if (MyApplication.playersList.size() > 0) {
				playerListLayout.setVisibility(View.VISIBLE);
			} else {
				playerListLayout.setVisibility(View.GONE);
			}
			// Clearing first means the rows always mirror the latest pick rather than adding to
			// the earlier one.
			MyApplication.mapList.clear();
			for (int i = 0; i < MyApplication.playersList.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("P_IMAGE", MyApplication.playersList.get(i).getMemberSmallImg());
				map.put("P_NAME", MyApplication.playersList.get(i).getMemberName());
				map.put("P_TT_IMAGE", R.drawable.icon_kqd);
				map.put("P_TT_CONTENT", getString(R.string.not_recored));
				map.put("P_KQD", "A1");
				map.put("P_GOUP_ITEM", "0"); // 是否在小组,小组是几号
				MyApplication.mapList.add(map);
			}
			playerAdapter.notifyDataSetChanged();
		} else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			// 从选择选手的结果,多人
			teamMode = true;
			emptyHint.setVisibility(View.VISIBLE);
			if (MyApplication.playersList.size() > 0) {
				playerListLayout.setVisibility(View.VISIBLE);
			} else {
				playerListLayout.setVisibility(View.GONE);
			}
			MyApplication.mapList.clear();
			for (int i = 0; i < MyApplication.playersList.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("P_IMAGE", MyApplication.playersList.get(i).getMemberSmallImg());
				map.put("P_NAME", MyApplication.playersList.get(i).getMemberName());
				map.put("P_TT_IMAGE", R.drawable.icon_kqd);
				map.put("P_TT_CONTENT", getString(R.string.not_recored));
				map.put("P_KQD", "A1");
				map.put("P_GOUP", R.drawable.thumb_on1);
				map.put("P_GOUP_ITEM", "1"); // 是否在小组,小组是几号
				MyApplication.mapList.add(map);
			}
			playerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// The request code follows teamMode, so the result is rebuilt with the same row layout as
		// the current mode.
		if (v.getId() == R.id.add_players) {// 添加选手
			MyApplication.playersList.clear();
			Intent intent = new Intent(getActivity(), SelectPlayersActivity.class);
			intent.putExtra("Mode", MyApplication.roundId);
			if (teamMode) {
				startActivityForResult(intent, 3);
			} else {
				startActivityForResult(intent, 2);
			}
		} else if (v.getId() == R.id.strokePlay) {// 计杆赛
			strokeIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_on));
			matchIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_off));
			modeText.setText(getString(R.string.stroke_play));
			// The rows are cleared only when leaving a match sub-mode. Re-selecting stroke play
			// from "1" keeps the player list.
			if (!MyApplication.roundId.equals("1")) {
				MyApplication.roundId = "1";
				MyApplication.mapList.clear();
				playerListLayout.setVisibility(View.GONE);
				emptyHint.setVisibility(View.GONE);
				playerAdapter.notifyDataSetChanged();
			}
			strokePlayLayout.setEnabled(false);
			matchPlayLayout.setEnabled(true);
			teamMode = false;
		} else if (v.getId() == R.id.matchPlay) {// 比洞赛
			matchIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_on));
			strokeIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_off));
			// "BI_DONG" stays in place until a dialog button changes it to "2", "3", "4" or "1".
			MyApplication.roundId = "BI_DONG";
			modeDialog.show();
			strokePlayLayout.setEnabled(true);
		} else if (v.getId() == R.id.startScoring) {// 开始计分
			// Mode checks: "2" needs exactly 2 players, while "4" and "3" need exactly 4 players
			// with exactly two in group "1". For example, groups 1,2,1,2 pass and 1,1,1,2 fails.
			// Any other roundId starts without checks.
			if (MyApplication.mapList.size() > 0) {
				if (MyApplication.roundId.equals("2")) {
					if (MyApplication.mapList.size() != 2) {
						AppHelper.showCenterToast(getActivity(), R.string.not_enough_players);
						return;
					}
				} else if (MyApplication.roundId.equals("4")) {
					if (MyApplication.mapList.size() == 4) {
						int teamOne = 0;
						for (int i = 0; i < MyApplication.mapList.size(); i++) {
							if (MyApplication.mapList.get(i).get("P_GOUP_ITEM").equals("1")) {
								teamOne++;
							}
						}
						if (teamOne != 2) {
							AppHelper.showCenterToast(getActivity(), R.string.teams_not_paired);
							return;
						}
					} else {
						AppHelper.showCenterToast(getActivity(), R.string.not_enough_players4);
						return;
					}
				} else if (MyApplication.roundId.equals("3")) {
					if (MyApplication.mapList.size() == 4) {
						int teamOne = 0;
						for (int i = 0; i < MyApplication.mapList.size(); i++) {
							if (MyApplication.mapList.get(i).get("P_GOUP_ITEM").equals("1")) {
								teamOne++;
							}
						}
						if (teamOne != 2) {
							AppHelper.showCenterToast(getActivity(), R.string.teams_not_paired);
							return;
						}
					} else {
						AppHelper.showCenterToast(getActivity(), R.string.not_enough_players_group);
						return;
					}
				}
				// Joins the venue unids, adding "#!#" before each odd index. For example, venues A
				// and B give "A#!#B".
				StringBuffer scoreBuffer = new StringBuffer();
				for (int i = 0; i < MyApplication.ballParkList.size(); i++) {
					if (i % 2 != 0) {
						scoreBuffer.append("#!#");
					}
					scoreBuffer.append(MyApplication.ballParkList.get(i).getVenuesItemUnid());
				}
				loadingDialog.show();
				// The loading dialog is shown before the thread starts, and ScoreHandler dismisses
				// it whatever the result.
				new ServiceListThread<Scroing>(getActivity(), "GolfScoringService", "queryVenuesHoles", scoreBuffer.toString(), scoreHandler, Scroing.class, scores).start();
			} else { 
				AppHelper.showCenterToast(getActivity(), R.string.no_players);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_golf_scoring, null);
		loadingDialog = LoadingDialog.create(getActivity());
		loadingDialog.setHint(getResources().getString(R.string.loading_hint));
		scoreHandler = new ScoreHandler(this, getActivity());
		// Each new view starts in stroke play, matching the default radio state.
		MyApplication.roundId = "1";
		venueNameOne = (TextView) rootView.findViewById(R.id.venueNameOne);		
		venueNameTwo = (TextView) rootView.findViewById(R.id.venueNameTwo);
		addPlayersButton = (TextView) rootView.findViewById(R.id.add_players);
		playerList = (MyListView) rootView.findViewById(R.id.playerList);
		playerListLayout = (LinearLayout) rootView.findViewById(R.id.playerListLayout);
		strokePlayLayout = (LinearLayout) rootView.findViewById(R.id.strokePlay);
		matchPlayLayout = (LinearLayout) rootView.findViewById(R.id.matchPlay);
		strokeIcon = (ImageView) rootView.findViewById(R.id.strokeIcon);
		matchIcon = (ImageView) rootView.findViewById(R.id.matchIcon);
		modeDialog = new BottomMenuDialog(getActivity(), clickListener);
		modeText = (TextView) rootView.findViewById(R.id.modeText);
		startButton = (Button) rootView.findViewById(R.id.startScoring);
		emptyHint = (TextView) rootView.findViewById(R.id.emptyHint);

		addPlayersButton.setOnClickListener(this);
		strokePlayLayout.setOnClickListener(this);
		matchPlayLayout.setOnClickListener(this);
		startButton.setOnClickListener(this);

		// The adapter holds MyApplication.mapList itself, so the code above edits that list and
		// then calls notifyDataSetChanged instead of building a new adapter.
		playerAdapter = new PlayerAdapter(this, 
				getActivity(), 
				MyApplication.mapList, new String[] { "P_IMAGE", "P_NAME", "P_TT_IMAGE", "P_TT_CONTENT", "P_GOUP" },
				new int[] { R.id.p_imge, R.id.p_name, R.id.p_tt_img, R.id.p_tt_content, R.id.p_goup });
		playerList.setAdapter(playerAdapter);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Sends the row as a ScoreRecord plus its index. Request code 1 routes the edited result
		// back to the first branch of onActivityResult.
		selectedIndex = position;
		Map<String, Object> map = MyApplication.mapList.get(position);
		Intent intent = new Intent(getActivity(), TtkqdActivity.class);
		Bundle data = new Bundle();
		ScoreRecord kqd = new ScoreRecord();
		kqd.setValues(map);
		data.putSerializable("TT_KQD", kqd);
		intent.putExtras(data);
		intent.putExtra("item", selectedIndex);
		startActivityForResult(intent, 1);
	}

	@Override
	public void onResume() {
		// Only the first two venues are shown. The second label appears only when there are
		// exactly two, and an empty list leaves both labels as they were.
		if (MyApplication.ballParkList.size() > 0) {
			venueNameOne.setText(MyApplication.ballParkList.get(0).getVenuesItemName());
			if (MyApplication.ballParkList.size() == 2) {
				venueNameTwo.setVisibility(View.VISIBLE);
				venueNameTwo.setText(MyApplication.ballParkList.get(1).getVenuesItemName());
			} else {
				venueNameTwo.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}
}
