/*
 * Turns a successful server reply for a saved scorecard into the shared lists that the history
 * scoring screen reads, then opens that screen. The handler reads the first entry of the card
 * activity's historyList and parses its players and their per-hole scores from JSON. From these it
 * fills MyApplication's static historyMaps, scoreHistory, analyzeResultsTwo and fairway lists A to
 * D, clearing all of them first. Player order in historyMaps decides the slot each player takes in
 * every later list, so the maps must be built, and in game modes "3" and "4" reordered, before any
 * scores are copied. The card activity's progress bar is hidden after every message, whatever its
 * result code.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.AnalyzeResult_two;
import com.ixvetor.jszx.model.FairwaySQ;
import com.ixvetor.jszx.model.HistoryScroing;
import com.ixvetor.jszx.model.Holes;
import com.ixvetor.jszx.model.Playersholes;
import com.ixvetor.jszx.model.QY;
import com.ixvetor.jszx.model.Scroing;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message handler bound to one HistoryScoringCardActivity, whose historyList, selectedHistory and
 * progressBar it reads and from which it starts the next screen.
 */
@SuppressLint("HandlerLeak")
final class ScoringResultHandler extends ResultHandler{
	final HistoryScoringCardActivity activity;
	/**
	 * hostActivity goes to ResultHandler, while activity supplies the data read when a success
	 * message arrives.
	 */
	public ScoringResultHandler(HistoryScoringCardActivity activity,Activity hostActivity){
		super(hostActivity);
		this.activity=activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public final void handleMessage(
			Message msg) {
		super.handleMessage(msg);
		// Only SERVICE_SUCCESS does any work; every other code falls to default, so only the
		// progress bar is hidden.
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
		{
			// These lists are static and the code below only appends to them, so without clearing,
			// a second reply would add its rows after those of the previous card.
			MyApplication.historyMaps.clear();
			MyApplication.scoreHistory.clear();
			MyApplication.analyzeResultsTwo.clear();
			MyApplication.fairwayListA.clear();
			MyApplication.fairwayListB.clear();
			MyApplication.fairwayListC.clear();
			MyApplication.fairwayListD.clear();
			// Only the first history entry is used, so historyList must hold at least one entry or
			// get(0) throws. The hole rows below are built from each player's own playersholes
			// JSON.
			String holes = activity.historyList.get(0).getHoles();
			String players = activity.historyList.get(0).getPlayers();
			
			List<Holes> holeslist = JSON.parseArray(holes, Holes.class);

			List<QY> playerList = JSON.parseArray(players, QY.class);
			
			// One map per player, in the order the JSON lists them; P_ID is the key every later
			// step uses to find which player fills which slot.
			for (int i = 0; i < playerList.size(); i++) {
				QY play = playerList.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("P_ID", play.getPlayersGradePlayerUnid());
				map.put("P_NAME",play.getMemberName());
				// The tee colour becomes a localized label; a tee outside the five listed colours
				// is stored as the string "0".
				if(play.getPlayersGradeTee().equals("red")){
					map.put("P_TT_CONTENT",activity.getString(R.string.red_hei));
				}else if(play.getPlayersGradeTee().equals("blue")){
					map.put("P_TT_CONTENT", activity.getString(R.string.blue_hei));
				}else if(play.getPlayersGradeTee().equals("black")){
					map.put("P_TT_CONTENT", activity.getString(R.string.black_hei));
				}else if(play.getPlayersGradeTee().equals("yellow")){
					map.put("P_TT_CONTENT",activity.getString(R.string.yellow_hei));
				}else if(play.getPlayersGradeTee().equals("white")){
					map.put("P_TT_CONTENT",activity.getString(R.string.white_hei));
				}else{
					map.put("P_TT_CONTENT","0");
				}
				map.put("P_GOUP_ITEM", play.getPlayersGradeTeam());
				map.put("P_GRADE_ID", play.getPlayersGradeUnid());
				MyApplication.historyMaps.add(map);
			}
			// team modes: put team 1 players first, then team 2
			if(activity.historyList.get(0).getPlayerScoringGameMode().equals("3")||activity.historyList.get(0).getPlayerScoringGameMode().equals("4")){
				// Players whose team is neither "1" nor "2" are not copied into list2 and so drop
				// out of historyMaps. Example: teams 2,1,2,1 become 1,1,2,2, keeping the original
				// order within each team.
				List<Map<String, Object>> list2=new ArrayList<Map<String,Object>>();
				int index=0;
				for (int i = 0; i < MyApplication.historyMaps.size(); i++) {
					Map<String, Object> map2 = MyApplication.historyMaps.get(i);
					 if(map2.get("P_GOUP_ITEM").equals("1")){
						 if(index==0){
							 list2.add(map2);
							 index=1;
						 }else{
							 list2.add(map2);
						 }
					 }
				}
				int index2=0;
				for (int i = 0; i < MyApplication.historyMaps.size(); i++) {
					Map<String, Object> map2 = MyApplication.historyMaps.get(i);
					 if(map2.get("P_GOUP_ITEM").equals("2")){
						 if(index2==0){
							 list2.add(map2);
							 index2=1;
						 }else{
							 list2.add(map2);
						 }
					 }
				}
				// The same list object is refilled rather than replaced, so anything holding
				// MyApplication.historyMaps sees the new order.
				MyApplication.historyMaps.clear();
				MyApplication.historyMaps.addAll(list2);
			}
			
			// The slot-0 player defines the hole rows: one Scroing per entry of that player's
			// playersholes, carrying hole name, hole id, yards, par and the slot-0 grade. Later
			// players can only fill rows whose hole name matches one of these.
			for (int i = 0; i < playerList.size(); i++) {
				QY p=playerList.get(i);
				//打分
				if(p.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(0).get("P_ID"))){
					List<Playersholes> listGradeone = JSON.parseArray(p.getPlayersholes(), Playersholes.class);
					for (int j = 0; j < listGradeone.size(); j++) {
						Playersholes phth_one = listGradeone.get(j);
						Scroing scroing =new Scroing();
						scroing.setHoleName(phth_one.getPlayersholesHoleName());
						scroing.setVenuesHoleUnid(phth_one.getPlayersholesVenuesHoleUnid());
						scroing.setVenuesHoleYards(phth_one.getHoleScoringYards());
						scroing.setVenuesHolePar(phth_one.getHoleScoringPar());
						scroing.setHoleScoringUnid_one(phth_one.getHoleScoringUnid());
						scroing.setGrade_one(phth_one.getHoleScoringPlayerGrade());
						MyApplication.scoreHistory.add(scroing);
					}
				}
			}

			// Slots 1 to 3 are merged into the existing rows by hole name, and a hole missing from
			// the slot-0 player gets no row. The slot-3 check needs exactly four players, so with
			// five or more the fourth slot is not filled.
			if (MyApplication.historyMaps.size()>1) {
				for (int i = 0; i < playerList.size(); i++) {
					QY p=playerList.get(i);
					if(p.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(1).get("P_ID"))){
						List<Playersholes> listGradeone = JSON.parseArray(p.getPlayersholes(), Playersholes.class);
						for (int j = 0; j < listGradeone.size(); j++) {
							Playersholes phth_one = listGradeone.get(j);
							for (Scroing s:MyApplication.scoreHistory) {
								if(s.getHoleName().equals(phth_one.getPlayersholesHoleName())){
									// In modes "3" and "4" the slot-1 grade goes into grade_one,
									// replacing the slot-0 grade, and slots 2 and 3 both write
									// grade_two, so the value kept is from whichever of them comes
									// later in playerList. Other modes use one grade field per
									// slot.
									if(activity.historyList.get(0).getPlayerScoringGameMode().equals("3")||activity.historyList.get(0).getPlayerScoringGameMode().equals("4")){
										s.setGrade_one(phth_one.getHoleScoringPlayerGrade());
									}else{
										s.setGrade_two(phth_one.getHoleScoringPlayerGrade());
									}
									s.setHoleScoringUnid_two(phth_one.getHoleScoringUnid());
								}
							}
						}
					}
					
					if (MyApplication.historyMaps.size()>2&&p.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(2).get("P_ID"))) {
						List<Playersholes> listGradeone = JSON.parseArray(p.getPlayersholes(), Playersholes.class);
						for (int j = 0; j < listGradeone.size(); j++) {
							Playersholes phth_one = listGradeone.get(j);
							for (Scroing s : MyApplication.scoreHistory) {
								if (s.getHoleName().equals(phth_one.getPlayersholesHoleName())) {
									if(activity.historyList.get(0).getPlayerScoringGameMode().equals("3")||activity.historyList.get(0).getPlayerScoringGameMode().equals("4")){
										s.setGrade_two(phth_one.getHoleScoringPlayerGrade());
									}else{
										s.setGrade_three(phth_one.getHoleScoringPlayerGrade());
									}
									s.setHoleScoringUnid_three(phth_one.getHoleScoringUnid());
								}
							}
						}
					}
					
					if (MyApplication.historyMaps.size()==4&&p.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(3).get("P_ID"))) {
						List<Playersholes> listGradeone = JSON.parseArray(p.getPlayersholes(), Playersholes.class);
						for (int j = 0; j < listGradeone.size(); j++) {
							Playersholes phth_one = listGradeone.get(j);
							for (Scroing s : MyApplication.scoreHistory) {
								if (s.getHoleName().equals(phth_one.getPlayersholesHoleName())) {
									if(activity.historyList.get(0).getPlayerScoringGameMode().equals("3")||activity.historyList.get(0).getPlayerScoringGameMode().equals("4")){
										s.setGrade_two(phth_one.getHoleScoringPlayerGrade());
									}else{
										s.setGrade_four(phth_one.getHoleScoringPlayerGrade());
									}
									s.setHoleScoringUnid_four(phth_one.getHoleScoringUnid());
								}

							}
						}

					}
				}

			}
			// Summary rows, one field per slot: r holds the gross grade, r2 TotalRanking1, r3 the
			// net score, r4 TotalRanking2 and r5 the holes won; r6 carries only the card remark,
			// in grade_one.
			AnalyzeResult_two r = new AnalyzeResult_two();
			AnalyzeResult_two r2 = new AnalyzeResult_two();
			AnalyzeResult_two r3 = new AnalyzeResult_two();
			AnalyzeResult_two r4 = new AnalyzeResult_two();
			AnalyzeResult_two r5 = new AnalyzeResult_two();
			AnalyzeResult_two r6 = new AnalyzeResult_two();
			for (int i = 0; i < playerList.size(); i++) {
				QY player=playerList.get(i);
				if(player.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(0).get("P_ID"))){
					r.setGrade_one(player.getPlayersGradePlayerGrade());
					r2.setGrade_one(player.getPlayersGradeTotalRanking1());
					// Blank strings count as 0; a non-blank value that is not an integer makes
					// Integer.valueOf throw NumberFormatException.
					int currentNameGross = 0,currentNameCourse =0,cour_hand=0;
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerGrade())){
						currentNameGross = Integer.valueOf(player.getPlayersGradePlayerGrade());
					}
					if(!MiscUtil.isBlank(activity.historyList.get(0).getPlayerScoringTotalPar())){
						currentNameCourse = Integer.valueOf(activity.historyList.get(0).getPlayerScoringTotalPar());
					}
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerHandicaps())){
						cour_hand = Integer.valueOf(player.getPlayersGradePlayerHandicaps());
					}
					// Mode "1" stores gross minus handicap: for example, grade "90" with handicap
					// "12" gives "78", and a blank handicap leaves the gross unchanged. Other
					// modes store the holes won instead.
					if(activity.historyList.get(0).getPlayerScoringGameMode().equals("1")){
						r3.setGrade_one((currentNameGross-cour_hand) + "");
						r4.setGrade_one(player.getPlayersGradeTotalRanking2());
					}else{
						r5.setGrade_one(player.getPlayersGradeWinHoles());
					}
				}
				// The same reading is repeated for slots 1 to 3; each guard checks that the slot
				// exists before get(n), and slot 3 again requires exactly four players.
				if (MyApplication.historyMaps.size()>1&&player.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(1).get("P_ID"))) {
					r.setGrade_two(player.getPlayersGradePlayerGrade());
					r2.setGrade_two(player.getPlayersGradeTotalRanking1());
					int currentNameGross = 0,currentNameCourse =0,cour_hand=0;
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerGrade())){
						currentNameGross = Integer.valueOf(player.getPlayersGradePlayerGrade());
					}
					if(!MiscUtil.isBlank(activity.historyList.get(0).getPlayerScoringTotalPar())){
						currentNameCourse = Integer.valueOf(activity.historyList.get(0).getPlayerScoringTotalPar());
					}
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerHandicaps())){
						cour_hand = Integer.valueOf(player.getPlayersGradePlayerHandicaps());
					}
					if(activity.historyList.get(0).getPlayerScoringGameMode().equals("1")){
						r3.setGrade_two((currentNameGross-cour_hand) + "");
						r4.setGrade_two(player.getPlayersGradeTotalRanking2());
					}else{
						r5.setGrade_two(player.getPlayersGradeWinHoles());
					}
				}
				if (MyApplication.historyMaps.size()>2&&player.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(2).get("P_ID"))) {
					r.setGrade_three(player.getPlayersGradePlayerGrade());
					r2.setGrade_three(player.getPlayersGradeTotalRanking1());
					int currentNameGross = 0,currentNameCourse =0,cour_hand=0;
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerGrade())){
						currentNameGross = Integer.valueOf(player.getPlayersGradePlayerGrade());
					}
					if(!MiscUtil.isBlank(activity.historyList.get(0).getPlayerScoringTotalPar())){
						currentNameCourse = Integer.valueOf(activity.historyList.get(0).getPlayerScoringTotalPar());
					}
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerHandicaps())){
						cour_hand = Integer.valueOf(player.getPlayersGradePlayerHandicaps());
					}
					if(activity.historyList.get(0).getPlayerScoringGameMode().equals("1")){
						r3.setGrade_three((currentNameGross-cour_hand) + "");
						r4.setGrade_three(player.getPlayersGradeTotalRanking2());
					}else{
						r5.setGrade_three(player.getPlayersGradeWinHoles());
					}
				}
				if (MyApplication.historyMaps.size()==4&&player.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(3).get("P_ID"))) {
					r.setGrade_four(player.getPlayersGradePlayerGrade());
					r2.setGrade_four(player.getPlayersGradeTotalRanking1());
					int currentNameGross = 0,currentNameCourse =0,cour_hand=0;
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerGrade())){
						currentNameGross = Integer.valueOf(player.getPlayersGradePlayerGrade());
					}
					if(!MiscUtil.isBlank(activity.historyList.get(0).getPlayerScoringTotalPar())){
						currentNameCourse = Integer.valueOf(activity.historyList.get(0).getPlayerScoringTotalPar());
					}
					if(!MiscUtil.isBlank(player.getPlayersGradePlayerHandicaps())){
						cour_hand = Integer.valueOf(player.getPlayersGradePlayerHandicaps());
					}
					if(activity.historyList.get(0).getPlayerScoringGameMode().equals("1")){
						r3.setGrade_four((currentNameGross-cour_hand) + "");
						r4.setGrade_four(player.getPlayersGradeTotalRanking2());
					}else{
						r5.setGrade_four(player.getPlayersGradeWinHoles());
					}
				}
			}
			r6.setGrade_one(activity.historyList.get(0).getPlayerScoringRemark());
			// The order of adding is the row order the next screen receives: mode "1" gives r, r2,
			// r3, r4, r6, and other modes give r, r5, r2, r6.
			MyApplication.analyzeResultsTwo.add(r);
			if(activity.historyList.get(0).getPlayerScoringGameMode().equals("1")){
				MyApplication.analyzeResultsTwo.add(r2);
				MyApplication.analyzeResultsTwo.add(r3);
				MyApplication.analyzeResultsTwo.add(r4);
			}else{
				MyApplication.analyzeResultsTwo.add(r5);
				MyApplication.analyzeResultsTwo.add(r2);
			}
			MyApplication.analyzeResultsTwo.add(r6);
			// Each slot's per-hole detail goes to its own fairway list, A for slot 0 through D for
			// slot 3, holding hole, par, grade, yards and the difference to par.
			for (int i2 = 0; i2 < playerList.size(); i2++) {
				QY playerEntry=playerList.get(i2);
				if(playerEntry.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(0).get("P_ID"))){
					List<Playersholes> listGradeone = JSON.parseArray(playerEntry.getPlayersholes(), Playersholes.class);
					for (int j = 0; j < listGradeone.size(); j++) {
						Playersholes phth_one = listGradeone.get(j);
						FairwaySQ fairwaySQ =new FairwaySQ();
						fairwaySQ.setHole(phth_one.getPlayersholesHoleName());
						fairwaySQ.setSightcing(phth_one.getHoleScoringPar());
						fairwaySQ.setGrade(phth_one.getHoleScoringPlayerGrade());
						fairwaySQ.setMasshu(phth_one.getHoleScoringYards());
						// The difference to par is grade minus par, for example 5 - 4 gives "1"
						// and 3 - 4 gives "-1". A blank grade or par leaves the difference blank;
						// any other value must be an integer string or Integer.valueOf throws
						// NumberFormatException.
						fairwaySQ.setNettee(netToPar(phth_one.getHoleScoringPlayerGrade(), phth_one.getHoleScoringPar()));
						MyApplication.fairwayListA.add(fairwaySQ);
					}
				}
				if (MyApplication.historyMaps.size()>1&&playerEntry.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(1).get("P_ID"))) {

					List<Playersholes> listGradeone = JSON.parseArray(playerEntry.getPlayersholes(), Playersholes.class);
					for (int j = 0; j < listGradeone.size(); j++) {
						Playersholes phth_one = listGradeone.get(j);
						FairwaySQ fairwaySQ =new FairwaySQ();
						fairwaySQ.setHole(phth_one.getPlayersholesHoleName());
						fairwaySQ.setSightcing(phth_one.getHoleScoringPar());
						fairwaySQ.setGrade(phth_one.getHoleScoringPlayerGrade());
						fairwaySQ.setMasshu(phth_one.getHoleScoringYards());
						fairwaySQ.setNettee(netToPar(phth_one.getHoleScoringPlayerGrade(), phth_one.getHoleScoringPar()));
						MyApplication.fairwayListB.add(fairwaySQ);
					}
				}
				if (MyApplication.historyMaps.size()>2&&playerEntry.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(2).get("P_ID"))) {

					List<Playersholes> listGradeone = JSON.parseArray(playerEntry.getPlayersholes(), Playersholes.class);
					for (int j = 0; j < listGradeone.size(); j++) {
						Playersholes phth_one = listGradeone.get(j);
						FairwaySQ fairwaySQ =new FairwaySQ();
						fairwaySQ.setHole(phth_one.getPlayersholesHoleName());
						fairwaySQ.setSightcing(phth_one.getHoleScoringPar());
						fairwaySQ.setGrade(phth_one.getHoleScoringPlayerGrade());
						fairwaySQ.setMasshu(phth_one.getHoleScoringYards());
						fairwaySQ.setNettee(netToPar(phth_one.getHoleScoringPlayerGrade(), phth_one.getHoleScoringPar()));
						MyApplication.fairwayListC.add(fairwaySQ);
					}
				}
				if (MyApplication.historyMaps.size()==4&&playerEntry.getPlayersGradePlayerUnid().equals(MyApplication.historyMaps.get(3).get("P_ID"))) {
					List<Playersholes> listGradeone = JSON.parseArray(playerEntry.getPlayersholes(), Playersholes.class);
					for (int j = 0; j < listGradeone.size(); j++) {
						Playersholes phth_one = listGradeone.get(j);
						FairwaySQ fairwaySQ =new FairwaySQ();
						fairwaySQ.setHole(phth_one.getPlayersholesHoleName());
						fairwaySQ.setSightcing(phth_one.getHoleScoringPar());
						fairwaySQ.setGrade(phth_one.getHoleScoringPlayerGrade());
						fairwaySQ.setMasshu(phth_one.getHoleScoringYards());
						fairwaySQ.setNettee(netToPar(phth_one.getHoleScoringPlayerGrade(), phth_one.getHoleScoringPar()));
						MyApplication.fairwayListD.add(fairwaySQ);
					}
				}
				
			}
			
			// The shared lists are filled before the activity starts, so the next screen finds
			// them ready; the intent also carries the selected history, game mode, scoring id and
			// URL.
			Intent intent=new Intent(activity,HistoryScoringSQActivity.class);
			intent.putExtra("HistoryScroing", activity.selectedHistory);
			intent.putExtra("Mode", activity.historyList.get(0).getPlayerScoringGameMode());
			intent.putExtra("PlayerScoringUnid", activity.historyList.get(0).getPlayerScoringUnid());
			intent.putExtra("playerScoringUrl", activity.historyList.get(0).getPlayerScoringUrl());
			activity.startActivity(intent);
			// The venue and course of the viewed card become the application's current ones, and
			// isFinished is reset to false.
			MyApplication.currentVenue.setVenuesId(activity.historyList.get(0).getGolfvenuesId());
			MyApplication.currentCourse = activity.historyList.get(0).getVenuesItemUnid();
			MyApplication.isFinished= false;
			break;
		}
		default:

			break;
		}	
		// Runs after the switch, so the progress bar is hidden on success and on every other
		// result code alike.
		activity.progressBar.setVisibility(View.GONE);
	}

	/**
	 * Static helper shared by all four fairway lists; it returns the difference as a string so
	 * setNettee can store it directly.
	 */
	private static String netToPar(String grade, String par){
		if(MiscUtil.isBlank(grade)||MiscUtil.isBlank(par)){
			return "";
		}
		return ""+ (Integer.valueOf(grade)-Integer.valueOf(par));
	}
	
}
