/*
 * Binds Event records to rows showing image, name, venue, time, capacity and a status line. The
 * status comes from the proceed status and the sign-up counts. The counts arrive as strings and
 * are parsed on each bind. The image path is turned into a full server URL and loaded through the
 * inherited imageLoader.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

public final class EventAdapter extends AbstractListAdapter {

	private Context context;
	private List<Event> events;
	
	private LayoutInflater inflater;
	
	public EventAdapter(Context context, List<Event> events) {
		this.context = context;
		this.events = events;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return events.size();
	}

	@Override
	public final Object getItem(int position) {
		return events.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		EventViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new EventViewHolder();
			convertView = inflater.inflate(R.layout.item__event, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_event_image);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_event_name);
			viewHolder.venueText = (TextView) convertView.findViewById(R.id.tv_venue);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_event_time);
			viewHolder.numbersText = (TextView) convertView.findViewById(R.id.tv_numbers);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EventViewHolder) convertView.getTag();
		}
		Event event = events.get(position);
		
		// Applied on every bind because the holder may come from a recycled row; keeps long names
		// and venues to one line.
		AppHelper.setSingleLineEllipsis(viewHolder.nameText);
		AppHelper.setSingleLineEllipsis(viewHolder.venueText);
		
		viewHolder.nameText.setText(event.getCompetitionName());
		viewHolder.venueText.setText(event.getVenuesName());
		viewHolder.timeText.setText(event.getCompetitionTime());
		viewHolder.numbersText.setText(event.getCompetitionNumbers() + context.getString(R.string.competition_unit));
		
		// A null count is treated as 0, while a non-numeric one makes parseInt throw
		// NumberFormatException.
		int allNumber = 0;
		if(event.getCompetitionNumbers() != null){
			allNumber = Integer.parseInt(event.getCompetitionNumbers());
		}
		int applyNumber= 0;
		if(event.getcompleteApplyNum() != null){
			applyNumber = Integer.parseInt(event.getcompleteApplyNum());
		}
		
		// Status "1" or "2" shows either the full label or the seats left: capacity 20 with 15
		// applied gives 5 followed by the remaining label, and 20 or more applied shows full.
		// Status "3" shows the ended label, and any other status clears the text.
		if (event.getProceedStatus().equals("1") || event.getProceedStatus().equals("2")) {
			if (applyNumber >= allNumber) {
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_orange));
				viewHolder.statusText.setText(context.getString(R.string.competition_full));
			} else {
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_yellow));
				viewHolder.statusText.setText((allNumber - applyNumber) + context.getString(R.string.competition_remaining));
			}
		} else if (event.getProceedStatus().equals("3")){
			viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray));
			viewHolder.statusText.setText(context.getString(R.string.competition_end));
		} else {
			// Clearing matters for recycled rows; the text color is left as the previous item set
			// it.
			viewHolder.statusText.setText("");
		}
		
		imageLoader.displayImage(AppPrefs.buildPageUrl(context, event.getCompleteImage()), viewHolder.image, cachedImageOptions);
		return convertView;
	}

}
