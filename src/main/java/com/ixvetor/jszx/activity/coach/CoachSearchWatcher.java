/*
 * Filters CoachMainActivity's coaches by the search box text on every edit and shows or hides the
 * clear button. Each change copies coachList into allCoaches, rebuilds searchResults from the
 * matches and posts a result code to the activity's handler. The code is QUERY_DATA when something
 * matched, NOT_DATA for no match or a lone space, and SERVICE_SUCCESS for empty or other blank
 * input.
 */
package com.ixvetor.jszx.activity.coach;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.util.MiscUtil;

final class CoachSearchWatcher implements TextWatcher {
	
	final CoachMainActivity activity;

	CoachSearchWatcher(CoachMainActivity activity)
	{
		this.activity = activity;
	}
	
	public final void afterTextChanged(Editable editable) {
		if (editable.length() == 0) {
			// The clear button is visible only while the box holds text.
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Refreshed from coachList on every change, so filtering covers whatever coachList holds
		// at that keystroke.
		activity.allCoaches.clear();
		activity.allCoaches.addAll(activity.coachList);
		activity.searchResults.clear();
		if (!activity.searchEdit.getText().toString().equals("")
				&& !activity.searchEdit.getText().toString().trim().equals("")
				&& activity.searchEdit.getText().toString() != null) {

			// The input is trimmed and lower-cased. Names and spellings are compared lower-cased.
			String searchText = activity.searchEdit.getText().toString().trim().toLowerCase();

			for (int j = 0; j < activity.allCoaches.size(); j++) {
				Coach coach = activity.allCoaches.get(j);
				String cmpVal = coach.getInstructorName().toString().trim();

				boolean isChinese = MiscUtil
						.containsChinese(cmpVal);
				String cmpVal2 = cmpVal;
				String cmpVal3 = cmpVal;
				// The full and short pinyin spellings are compared only for names containing
				// Chinese; other names are matched on the name alone. For example, input "zs"
				// matches a coach whose short spelling is "ZS".
				if (isChinese) {
					cmpVal2 = coach.getInstructorNameFullSpell().toString().trim();
					cmpVal3 = coach.getInstructorNameSimpleSpell().toString().trim(); // 设置拼音比较值
				}

				// 如果名称、全拼、简称有一个包含searchText搜索串，则加入搜索结果。
				if ((cmpVal.toLowerCase().indexOf(searchText) != -1) || (cmpVal2.toLowerCase().indexOf(searchText) != -1) || (cmpVal3.toLowerCase().indexOf(searchText) != -1)) {
					activity.searchResults.add(coach);
				}
			}

			if (activity.searchResults.size() > 0) {
				Message msg = Message.obtain();
				msg.what = ResultCode.QUERY_DATA.getCode();
				activity.handler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.what = ResultCode.NOT_DATA.getCode();
				activity.handler.sendMessage(msg);
			}

		} else if (activity.searchEdit.getText().toString().equals(" ")
				&& activity.searchEdit.getText().length() > 0) {
			Message msg = Message.obtain();
			msg.what = ResultCode.NOT_DATA.getCode();
			activity.handler.sendMessage(msg);
		} else {
			// 输入为空时不进行搜索
			Message msg = Message.obtain();
			msg.what = ResultCode.SERVICE_SUCCESS.getCode();
			activity.handler.sendMessage(msg);
		}
	}
}
