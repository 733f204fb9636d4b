/*
 * Binds a list of coaches to grid cells, showing photo, name, sex icon, point count, grade,
 * seniority, fee, age and score. Each bind attaches two new listeners that carry the row position.
 * The one on the photo looks up the coach's merchant into the shared selectedItem field and then
 * opens it. The one on the whole cell adds a point unless one was already recorded for that coach
 * today. The listeners and result handlers read the adapter's package private fields directly.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

/**
 * Grid adapter for coaches. A photo click opens the coach's merchant, and a click on the point
 * count gives the coach a point.
 */
public final class CoachAdapter extends AbstractListAdapter implements AppConstants {

    /**
     * Shared with CoachMerchantClickListener, which replaces it on each photo click, and with
     * MerchantResultHandler, which passes it to the opened activity.
     */
    GriviewItem selectedItem = new GriviewItem();
    Activity activity;
    List<Coach> coaches;
    private LayoutInflater inflater;

    public CoachAdapter(Activity activity, List<Coach> coaches) {
        this.activity = activity;
        this.coaches = coaches;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return coaches.size();
    }

    @Override
    public final Object getItem(int position) {
        return coaches.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an id follows the row index, not the coach.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CoachViewHolder holder;
        // A new cell looks up its views once and keeps them in its tag; recycled cells reuse that
        // holder.
        if (convertView == null) {
            holder = new CoachViewHolder();
            convertView = inflater.inflate(R.layout.coach_grid_view_item, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            holder.sexView = (ImageView) convertView.findViewById(R.id.sex_view);
            holder.pointView = (TextView) convertView.findViewById(R.id.point_view);
            holder.gradeView = (TextView) convertView.findViewById(R.id.grade_view);
            holder.seniorityView = (TextView) convertView.findViewById(R.id.seniority_view);
            holder.feeView = (TextView) convertView.findViewById(R.id.fee_view);
            holder.ageView = (TextView) convertView.findViewById(R.id.age_view);
            holder.scoreView=(TextView)convertView.findViewById(R.id.score_view);
            
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.grid_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (CoachViewHolder) convertView.getTag();
        }

        Coach coach = coaches.get(position);
        // The small image path is turned into a full URL before the image is loaded.
        imageLoader.displayImage(AppPrefs.buildPageUrl(activity,coach.getSmallImage()), holder.photoView, options);
        holder.nameView.setText(coach.getInstructorName());

        // Sex "0" shows the female icon and "1" the male icon; any other value leaves the image
        // view unchanged.
        if (coach.getInstructorSex().equals("0")) {
            holder.sexView.setImageResource(R.drawable.female);
        } else if (coach.getInstructorSex().equals("1")) {
            holder.sexView.setImageResource(R.drawable.male);
        }

        holder.pointView.setText(String.valueOf(coach.getPoint()));
        holder.gradeView.setText(coach.getInstructorGradeName());
        // The seniority fills a format placeholder in the string resource.
        holder.seniorityView.setText(String.format(activity.getString(R.string.kecheng_jiaolingnian), coach.getSeniority()));

        AppHelper.setSingleLineEllipsis(holder.feeView);
        holder.feeView.setText(coach.getNormalFee());

        // An age of zero or less hides the age view, so a recycled cell does not show another
        // coach's age.
        if (coach.getInstructorAge() > 0) {
            holder.ageView.setVisibility(View.VISIBLE);
            holder.ageView.setText(String.valueOf(coach.getInstructorAge()));
        } else {
            holder.ageView.setVisibility(View.GONE);
        }
        
        holder.scoreView.setText(coach.getScore());
        
        // New listeners are attached on each bind, so a recycled cell acts on its current position
        // and not the one it was created for.
        holder.photoView.setOnClickListener(new CoachMerchantClickListener(this,position));
        holder.itemLayout.setOnClickListener(new CoachPointClickListener(this,position));

        return convertView;
    }
}
