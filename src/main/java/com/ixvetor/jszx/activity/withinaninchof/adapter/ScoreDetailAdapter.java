/*
 * ListView adapter for a scoring-card detail table: each AnalyzeResult_two row fills four grade
 * columns and a label picked by position and game mode. gameMode "1" uses a five-row layout
 * (gross, gross_ranking, Nettee, Nettee_ranking, sc_remark) and any other mode a four-row one
 * (gross, best_ball, ranking, sc_remark). How many grade columns stay visible follows the size of
 * extras, and the remark row shows only the first column.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.AnalyzeResult_two;

import java.util.List;
import java.util.Map;

/**
 * 历史记分卡详细
 *
 */
public final class ScoreDetailAdapter extends BaseAdapter implements AppConstants
{

  /**
   * gameMode must not be null, since getView calls equals on it; the field's "" default is always
   * replaced here.
   */
  public ScoreDetailAdapter(Context context, List<AnalyzeResult_two> results, List<Map<String, Object>> extras, String gameMode)
  {
    this.context = context;
    this.results = results;
    this.extras = extras;
    this.gameMode = gameMode;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  private String gameMode = "";
  private Context context;
  /**
   * Only its size is read, as the number of grade columns to show, from 1 to 4.
   */
  private List<Map<String, Object>> extras;
  private LayoutInflater inflater;
  private List<AnalyzeResult_two> results;

  public final int getCount()
  {
    return this.results.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.results.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ScoreDetailHolder localScoreDetailHolder;
    // New rows are inflated once and their text views cached in the tag; later calls reuse them.
    if (paramView == null)
    {
      localScoreDetailHolder = new ScoreDetailHolder();
      paramView = this.inflater.inflate(R.layout.item_score_detail, null);
      localScoreDetailHolder.labelText = ((TextView)paramView.findViewById(R.id.detail_label_text));
      localScoreDetailHolder.gradeOneText = ((TextView)paramView.findViewById(R.id.detail_grade_one_text));
      localScoreDetailHolder.gradeTwoText = ((TextView)paramView.findViewById(R.id.detail_grade_two_text));
      localScoreDetailHolder.gradeThreeText = ((TextView)paramView.findViewById(R.id.detail_grade_three_text));
      localScoreDetailHolder.gradeFourText = ((TextView)paramView.findViewById(R.id.detail_grade_four_text));
      paramView.setTag(localScoreDetailHolder);
    }
    else
    {
      localScoreDetailHolder = (ScoreDetailHolder)paramView.getTag();
    }
    // All four grade texts are set on every bind, even for columns that end up hidden.
    AnalyzeResult_two localAnalyzeResult_two = (AnalyzeResult_two)this.results.get(paramInt);
    localScoreDetailHolder.gradeOneText.setText(localAnalyzeResult_two.getGrade_one());
    localScoreDetailHolder.gradeTwoText.setText(localAnalyzeResult_two.getGrade_two());
    localScoreDetailHolder.gradeThreeText.setText(localAnalyzeResult_two.getGrade_three());
    localScoreDetailHolder.gradeFourText.setText(localAnalyzeResult_two.getGrade_four());
    // Row 0 is labelled gross in every game mode.
    if (paramInt == 0)
    	localScoreDetailHolder.labelText.setText(this.context.getString(R.string.gross));
    if (this.gameMode.equals("1"))
    {
      // Mode "1": positions 1 to 3 get gross_ranking, Nettee and Nettee_ranking, and position 4 is
      // the remark row. A position past 4 gets no label, so a recycled row keeps its previous one.
      if (paramInt == 1)
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.gross_ranking));
      if (paramInt == 2)
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.Nettee));
      if (paramInt == 3)
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.Nettee_ranking));
      if (paramInt == 4)
      {
    	  // Visibility is set explicitly for the remark row and for each column count because a
    	  // recycled view may come from a row with other columns hidden.
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.sc_remark));
    	  localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeTwoText.setVisibility(View.GONE);
    	  localScoreDetailHolder.gradeThreeText.setVisibility(View.GONE);
    	  localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 1)
      {
        // For non-remark rows the visible columns equal extras.size(); e.g. three extras show
        // columns one to three and hide column four. With 0 or more than 4 extras no branch
        // matches and the recycled view's visibility stays.
        localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeTwoText.setVisibility(View.GONE);
        localScoreDetailHolder.gradeThreeText.setVisibility(View.GONE);
        localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 2)
      {
        localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeTwoText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeThreeText.setVisibility(View.GONE);
        localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 3)
      {
        localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeTwoText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeThreeText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 4)
      {
    	  localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeTwoText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeThreeText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeFourText.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      // Other modes: position 1 is best_ball, 2 is ranking and 3 the remark row; positions past 3
      // keep a recycled label.
      if (paramInt == 1)
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.best_ball));
      if (paramInt == 2)
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.ranking));
      if (paramInt == 3)
      {
    	  localScoreDetailHolder.labelText.setText(this.context.getString(R.string.sc_remark));
    	  localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeTwoText.setVisibility(View.GONE);
    	  localScoreDetailHolder.gradeThreeText.setVisibility(View.GONE);
    	  localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 1)
      {
        localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeTwoText.setVisibility(View.GONE);
        localScoreDetailHolder.gradeThreeText.setVisibility(View.GONE);
        localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 2)
      {
        localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeTwoText.setVisibility(View.VISIBLE);
        localScoreDetailHolder.gradeThreeText.setVisibility(View.GONE);
        localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 3)
      {
    	  localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeTwoText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeThreeText.setVisibility(View.VISIBLE);
    	  localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
      }
      else if (this.extras.size() == 4)
      {
        // With four extras, modes "3" and "4" show only columns one and three, hiding two and
        // four; any other non-"1" mode shows all four.
        if ((this.gameMode.equals("3")) || (this.gameMode.equals("4")))
        {
          localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
          localScoreDetailHolder.gradeTwoText.setVisibility(View.GONE);
          localScoreDetailHolder.gradeThreeText.setVisibility(View.VISIBLE);
          localScoreDetailHolder.gradeFourText.setVisibility(View.GONE);
        }
        else
        {
        	localScoreDetailHolder.gradeOneText.setVisibility(View.VISIBLE);
        	localScoreDetailHolder.gradeTwoText.setVisibility(View.VISIBLE);
        	localScoreDetailHolder.gradeThreeText.setVisibility(View.VISIBLE);
        	localScoreDetailHolder.gradeFourText.setVisibility(View.VISIBLE);
        }
      }
    }
    return paramView;
  }
}
