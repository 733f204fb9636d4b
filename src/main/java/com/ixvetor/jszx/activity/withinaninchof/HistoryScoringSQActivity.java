/*
 * Shows one saved score card: the launching Intent supplies a HistoryScroing parcel plus Mode,
 * PlayerScoringUnid and playerScoringUrl extras, and the header shows the parcel's venue name and
 * date. Up to four player slots are then filled from the shared MyApplication.historyMaps list,
 * each with a name and a colour swatch picked from the player's P_TT_CONTENT category, with the
 * slot layout chosen by mode and, for mode "1", by list size. Finally shared MyApplication fields
 * are set and two list adapters are bound to MyApplication.scoreHistory and
 * MyApplication.analyzeResultsTwo. Clicks share a link, reopen the card for editing, or open
 * FairwaySQActivity, and onResume initialises ShareSDK.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.ScoreCardAdapter;
import com.ixvetor.jszx.activity.withinaninchof.adapter.ScoreDetailAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.HistoryScroing;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.MyListView;

import java.util.Map;

public class HistoryScoringSQActivity extends BaseActivity implements
		OnClickListener, AppConstants {

	/**
	 * shareButton, editButton and historyRow are the three click targets routed to onClick; the
	 * row and section groups are hidden or shown depending on mode and player count.
	 */
	private LinearLayout shareButton, editButton, historyRow, thirdLabelRow,
			rowOne, rowTwo, rowThree, rowFour;

	private RelativeLayout venueHeader, sectionOne, sectionTwo;

	private MyListView playerList, itemList;

	/**
	 * player3Name with player3ColourAlt serve the third slot in the four-slot layouts, while
	 * player3NameCompact with player3Colour serve the three-player layout of mode "1".
	 */
	private TextView venueNameText, dateText, player1Colour, player1Name,
			player2Colour, player2Name, player3Colour, player3ColourAlt, player3Name,
			player4Colour, player4Name, hiddenNoteOne, hiddenNoteTwo,thirdLabel,player3NameCompact;

	private ImageView leftImage, rightImage;

	private ScoreDetailAdapter itemAdapter;

	private ScoreCardAdapter playerAdapter;

	/**
	 * Read from the launching Intent; supplies the header's venue name and date and the venue name
	 * in the share title.
	 */
	private HistoryScroing historyScoring;
	
	/**
	 * Overwritten in onCreate from the Intent extras: mode picks the slot layout and is passed to
	 * both adapters and to the edit screen, scoringUnid is only forwarded on edit, and scoringUrl
	 * is only used to build the share link.
	 */
	private String mode = "", scoringUnid = "",scoringUrl="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_scoring_card_history_details);
		setTitle2(getString(R.string.str_history_detail));
	
		// The Intent must carry a non-null Mode extra, because every branch below calls
		// mode.equals, and the HistoryScroing parcel, which is dereferenced once the views are
		// bound.
		Intent intent = getIntent();
		historyScoring = intent.getParcelableExtra("HistoryScroing");
		mode = intent.getStringExtra("Mode");
		scoringUnid = intent.getStringExtra("PlayerScoringUnid");
		scoringUrl = intent.getStringExtra("playerScoringUrl");
		
		venueHeader = (RelativeLayout) findViewById(R.id.scoring_card_venue_topgroup);
		venueNameText = (TextView) findViewById(R.id.scoring_card_field_name);
		dateText = (TextView) findViewById(R.id.scoring_card_score_date);
		playerList = (MyListView) findViewById(R.id.scoring_card_details);
		itemList = (MyListView) findViewById(R.id.scoring_card_scoreitem_details);
		
		sectionOne = (RelativeLayout) findViewById(R.id.expandedheader_group);
		sectionTwo = (RelativeLayout) findViewById(R.id.expandedheader_group_one);
		rowOne = (LinearLayout) findViewById(R.id.row_one);
		rowTwo = (LinearLayout) findViewById(R.id.row_two);
		rowThree = (LinearLayout) findViewById(R.id.row_three);
		rowFour = (LinearLayout) findViewById(R.id.row_four);
		thirdLabelRow = (LinearLayout) findViewById(R.id.third_label_group);
		player1Name = (TextView) findViewById(R.id.scoring_card_player1_name);
		player2Name = (TextView) findViewById(R.id.scoring_card_player2_name);
		player3Name = (TextView) findViewById(R.id.scoring_card_player3_name);
		player4Name = (TextView) findViewById(R.id.scoring_card_player4_name);
		thirdLabel = (TextView) findViewById(R.id.scoring_card_third_players);
		player3NameCompact = (TextView) findViewById(R.id.scoring_card_player3_name_compact);
		leftImage = (ImageView) findViewById(R.id.scoring_card_image);
		rightImage = (ImageView) findViewById(R.id.scoring_card_image_one);
		
		hiddenNoteOne = (TextView) findViewById(R.id.choose_player);
		hiddenNoteTwo = (TextView) findViewById(R.id.select_player);
		thirdLabel = (TextView) findViewById(R.id.scoring_card_third_players);
		player3NameCompact = (TextView) findViewById(R.id.scoring_card_player3_name_compact);

		shareButton = (LinearLayout) findViewById(R.id.scoring_card_btn_share);
		editButton = (LinearLayout) findViewById(R.id.scoring_card_btn_confirm);
		historyRow = (LinearLayout) findViewById(R.id.scoring_card_go_history_details);

		player1Colour = (TextView) findViewById(R.id.score_playercolour_one);
		player2Colour = (TextView) findViewById(R.id.score_playercolour_two);
		player3Colour = (TextView) findViewById(R.id.score_playercolour_three);
		player3ColourAlt = (TextView) findViewById(R.id.score_playercolour_three_compact);
		player4Colour = (TextView) findViewById(R.id.score_playercolour_four);

		shareButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		historyRow.setOnClickListener(this);
		venueHeader.setVisibility(View.VISIBLE);
		venueNameText.setText(historyScoring.getVenuesName());
		dateText.setText(historyScoring.getPlayerScoringDate());


		// Mode "2" reads exactly entries 0 and 1 of historyMaps, so the shared list must hold at
		// least two players; the second section is hidden.
		if(mode.equals("2")){
			sectionTwo.setVisibility(View.GONE);
			Map<String, Object> map1= MyApplication.historyMaps.get(0);
			Map<String, Object> map2= MyApplication.historyMaps.get(1);
			player1Name.setText((String)map1.get("P_NAME"));
			player2Name.setText((String)map2.get("P_NAME"));
			// The swatch colour comes from comparing P_TT_CONTENT with five localized category
			// strings: lady gives light_purple, amateur male deep_yellow, amateur fmale
			// deep_green, professional money_green, old man medium_yellow. A value matching none
			// leaves the swatch as inflated, and the key must be present since equals is called on
			// it. The same chain repeats for every slot below.
			if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				player1Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			}else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			}else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			}else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				player1Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			}else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				player1Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			}
		
			if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				player2Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			}else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			}else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			}else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				player2Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			}else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				player2Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			}
		}else if(mode.equals("4") || mode.equals("3")){
			// Modes "3" and "4" show both images and hide the two hint texts, then place players
			// by group rather than by list position.
			leftImage.setVisibility(View.VISIBLE);
		   rightImage.setVisibility(View.VISIBLE);
		   hiddenNoteOne.setVisibility(View.GONE);
		   hiddenNoteTwo.setVisibility(View.GONE);
			// players of group "1" fill the first two slots, all others the last two
			int num=0;int numTwo=0;
			for(int i = 0; i<MyApplication.historyMaps.size();i++){
				Map<String, Object> map= MyApplication.historyMaps.get(i);
				// P_GOUP_ITEM is compared with the string "1"; every other value goes to slots 3
				// and 4, and the key must be present in each map.
				if(map.get("P_GOUP_ITEM").equals("1")){
					if(num == 0){
						player1Name.setText((String)map.get("P_NAME"));
						if(map.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
							player1Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
							player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
							player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
							player1Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
							player1Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
						}
						num++;
					}else{
						player2Name.setText((String)map.get("P_NAME"));
						if(map.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
							player2Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
							player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
							player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
							player2Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
							player2Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
						}
					}
				}else{
					if(numTwo == 0){
						// The first player outside group "1" gets player3Name, and its colour goes
						// to player3ColourAlt, the swatch paired with player3Name in four-slot
						// layouts.
						player3Name.setText((String)map.get("P_NAME"));
						if(map.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
							player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.light_purple));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
							player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
							player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.deep_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
							player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.money_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
							player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
						}
						numTwo++;
					}else{
						player4Name.setText((String)map.get("P_NAME"));
						if(map.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
							player4Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
							player4Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
							player4Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
							player4Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
						}else if(map.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
							player4Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
						}
					}
				}
			}
	  }else if(mode.equals("1")){
		  // Mode "1" lays players out in list order according to how many historyMaps holds; a
		  // size outside 1 to 4 fills no slot and leaves all groups as inflated.
		  if(MyApplication.historyMaps.size() == 1){
			  // A single player needs neither the second row nor the second section.
			  rowTwo.setVisibility(View.GONE);
			  sectionTwo.setVisibility(View.GONE);
			  Map<String, Object> map1= MyApplication.historyMaps.get(0);
			  player1Name.setText((String)map1.get("P_NAME"));
			  if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
		  }else if(MyApplication.historyMaps.size() == 2){
			  sectionTwo.setVisibility(View.GONE);
			  Map<String, Object> map1= MyApplication.historyMaps.get(0);
			  Map<String, Object> map2= MyApplication.historyMaps.get(1);
			  player1Name.setText((String)map1.get("P_NAME"));
			  player2Name.setText((String)map2.get("P_NAME"));
			  if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
			  if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
		  }else if(MyApplication.historyMaps.size() == 3){
			  sectionTwo.setVisibility(View.GONE);
			  // Three players use the compact third row: thirdLabel and its row are shown, the
			  // third name goes to player3NameCompact and its colour to player3Colour, and the
			  // second section stays hidden.
			  thirdLabel.setVisibility(View.VISIBLE);
			  thirdLabelRow.setVisibility(View.VISIBLE);
			  Map<String, Object> map1= MyApplication.historyMaps.get(0);
			  Map<String, Object> map2= MyApplication.historyMaps.get(1);
			  Map<String, Object> map3= MyApplication.historyMaps.get(2);
			  player1Name.setText((String)map1.get("P_NAME"));
			  player2Name.setText((String)map2.get("P_NAME"));
			  player3NameCompact.setText((String)map3.get("P_NAME"));
			  if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			 }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
			  if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
				  if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
					  player3Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
				  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
					  player3Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
				  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
					  player3Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
				  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
					  player3Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
				  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
					  player3Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
				  }
			  
		  }else if(MyApplication.historyMaps.size() == 4){
			  // Four players keep the second section visible and use player3Name and
			  // player3ColourAlt for the third slot, as modes "3" and "4" do.
			  Map<String, Object> map1= MyApplication.historyMaps.get(0);
			  Map<String, Object> map2= MyApplication.historyMaps.get(1);
			  Map<String, Object> map3= MyApplication.historyMaps.get(2);
			  Map<String, Object> map4= MyApplication.historyMaps.get(3);
			  player1Name.setText((String)map1.get("P_NAME"));
			  player2Name.setText((String)map2.get("P_NAME"));
			  player3Name.setText((String)map3.get("P_NAME"));
			  player4Name.setText((String)map4.get("P_NAME"));
			  if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map1.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player1Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
			  if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map2.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player2Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
			  if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map3.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player3ColourAlt.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
			  
			  if(map4.get("P_TT_CONTENT").equals(getString(R.string.str_lady))){
				  player4Colour.setBackgroundColor(getResources().getColor(R.color.light_purple));
			  }else if(map4.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_male))){
				  player4Colour.setBackgroundColor(getResources().getColor(R.color.deep_yellow));
			  }else if(map4.get("P_TT_CONTENT").equals(getString(R.string.str_amateur_fmale))){
				  player4Colour.setBackgroundColor(getResources().getColor(R.color.deep_green));
			  }else if(map4.get("P_TT_CONTENT").equals(getString(R.string.str_professional))){
				  player4Colour.setBackgroundColor(getResources().getColor(R.color.money_green));
			  }else if(map4.get("P_TT_CONTENT").equals(getString(R.string.str_old_man))){
				  player4Colour.setBackgroundColor(getResources().getColor(R.color.medium_yellow));
			  }
		  }
	  }
		// Shared MyApplication state is set before the adapters are built: isSubmitted is raised
		// and scoreTotal and sortType are zeroed; the edit path in onClick sets sortType to 1
		// instead.
		MyApplication.isSubmitted = true;
		MyApplication.scoreTotal = 0;
		MyApplication.sortType = 0;
		// Both adapters receive the same historyMaps and mode; the player list is backed by
		// MyApplication.scoreHistory and the item list by MyApplication.analyzeResultsTwo, so
		// these shared lists must be filled before this activity starts.
		playerAdapter = new ScoreCardAdapter(HistoryScoringSQActivity.this,
				MyApplication.scoreHistory, MyApplication.historyMaps, mode);
		playerList.setAdapter(playerAdapter);
		itemAdapter = new ScoreDetailAdapter(HistoryScoringSQActivity.this,
				MyApplication.analyzeResultsTwo, MyApplication.historyMaps, mode);
		itemList.setAdapter(itemAdapter);
	}

	@Override
	public void onClick(View v) {
		// The three checks are separate ifs but compare against distinct view ids, so a click runs
		// at most one branch.
		if(v.getId() == R.id.scoring_card_btn_share){
			// The link is the page URL built from scoringUrl with "&flag=haveTitle" appended, so
			// the built URL is expected to already carry a query string. The title wraps the venue
			// name in braces before the history-detail label, e.g. venue "A" gives "{A}" followed
			// by that label.
			String baseServerUrl = AppPrefs.buildPageUrl(HistoryScoringSQActivity.this, scoringUrl);
			String shareUrl= baseServerUrl+"&flag=haveTitle";
			String shareTitle = "{"+historyScoring.getVenuesName()+"}"+getString(R.string.str_history_detail);
			AppHelper.showShareDialog(HistoryScoringSQActivity.this,false,null,getString(R.string.app_name),shareTitle,shareUrl);
		}
		if(v.getId() == R.id.scoring_card_btn_confirm){
			// Editing reopens ScoringCardActivity with Show set to "Modification_JF_Card" and the
			// same mode and unid, resets scoreTotal to 0 and sortType to 1, then finishes so this
			// screen is not left on the back stack.
			Intent intent = new Intent(this, ScoringCardActivity.class);
			intent.putExtra("Show","Modification_JF_Card");
			intent.putExtra("Mode", mode);
			intent.putExtra("PlayerScoringUnid", scoringUnid);
			startActivity(intent);
			MyApplication.scoreTotal = 0;
			MyApplication.sortType = 1;
			finish();
		}
		if(v.getId() == R.id.scoring_card_go_history_details){
			// Opens FairwaySQActivity with no extras and keeps this screen on the back stack.
			Intent intent = new Intent(this, FairwaySQActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// ShareSDK is initialised on every resume, so it is set up before the share dialog in
		// onClick can open.
		ShareSDK.initSDK(this);
	}

}
