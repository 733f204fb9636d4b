/*
 * Shows LetterSortTool rows in the order given, with a letter header on the first row of each
 * sortLetters group. updateList and setData both replace the list reference and refresh. getView
 * calls getPositionForSection to decide whether its row opens a group.
 */
package com.ixvetor.jszx.activity.withinaninchof.letterSort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.jszx.R;

import java.util.List;

/**
 * 通讯录适配器：姓名和号码，每个首字母的第一行上面显示该字母
 */
public class ContactAdapter extends BaseAdapter {
	private Context context;
	private List<LetterSortTool> contacts;

	public ContactAdapter(Context context, List<LetterSortTool> contacts) {
		this.context = context;
		this.contacts = contacts;
	}

	/**
	 * 换成过滤后的列表并刷新
	 */
	public void updateList(List<LetterSortTool> contacts) {
		// The reference is swapped, not copied, so later changes the caller makes to this list
		// show up on the next refresh.
		this.contacts = contacts;
		notifyDataSetChanged();
	}

	/**
	 * 换成加载好的列表并刷新
	 */
	public void setData(List<LetterSortTool> contacts) {
		updateList(contacts);
	}

	/**
	 * 首字母为 section 的第一行，没有时返回 -1
	 */
	public int getPositionForSection(int section) {
		// A linear scan that compares each first character with section as a char code. For
		// example, section 'B' (66) finds the first row that starts with B.
		for (int i = 0; i < contacts.size(); i++) {
			if (contacts.get(i).sortLetters.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when no recycled view is given. A recycled view is reused, and every
			// field is set again below.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
		}
		LetterSortTool contact = contacts.get(position);
		TextView letterText = (TextView) convertView.findViewById(R.id.contact_letter);
		// Rows A, A, B give header positions 0 and 2, so only rows 0 and 2 show a letter. Each
		// call rescans the list from the start.
		if (position == getPositionForSection(contact.sortLetters.charAt(0))) {
			letterText.setVisibility(View.VISIBLE);
			letterText.setText(contact.sortLetters);
		} else {
			letterText.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.contact_name)).setText(contact.name);
		((TextView) convertView.findViewById(R.id.contact_number)).setText(contact.number);
		return convertView;
	}
}
