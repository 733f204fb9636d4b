/*
 * Filters the fragment's information list as the search text changes. It rebuilds infoList from
 * allInfoList and posts a result code to infoHandler, which refreshes the display. It also shows
 * or hides the clear button.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.util.MiscUtil;

final class SearchTextWatcher implements TextWatcher {
    final MerchantInfoFragment owner;

    SearchTextWatcher(MerchantInfoFragment merchantinfofragment) {
        owner = merchantinfofragment;
    }

    /**
     * The clear button is visible only while the field holds at least one character, even
     * whitespace.
     */
    public final void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            owner.clearButton.setVisibility(View.GONE);
        } else {
            owner.clearButton.setVisibility(View.VISIBLE);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is listed to search until the merchant's information list has been requested.
        if (owner.infoHandler == null) {
            return;
        }
        int i = 0;
        // infoList is cleared first and rebuilt by every branch below, so the adapter never keeps
        // stale matches.
        owner.infoList.clear();
        // This branch is taken when the trimmed text is non-empty. For example, "  ab " is
        // searched as "ab".
        if (!owner.searchEdit.getText().toString().trim().equals("") && owner.searchEdit.getText().toString() != null) {
            // The query and the title are lowercased. Chinese titles are also matched against their
            // full-spell and simple-spell forms.
            String searchText = owner.searchEdit.getText().toString().trim().toLowerCase();
            while (i < owner.allInfoList.size()) {
                Information info = owner.allInfoList.get(i);
                // Lowercasing makes the match ignore case: query "AB" becomes "ab", which matches
                // title "Abc".
                String infotitle = info.getInfoTitle().toString().trim().toLowerCase();
                String infotitleFullSpell = infotitle;
                String infotitleSimpleSpell = infotitle;
                // For a title without Chinese, all three strings are the same lowercased title, so
                // the test reduces to one substring check.
                if (MiscUtil.containsChinese(infotitle)) {
                    infotitleFullSpell = info.getInfoTitleFullSpell().toString().trim();
                    infotitleSimpleSpell = info.getInfoTitleSimpleSpell().toString().trim();
                }
                // This is a plain substring test on any of the three forms. A single hit adds the
                // entry once, in allInfoList order.
                if (infotitle.indexOf(searchText) != -1 || infotitleFullSpell.indexOf(searchText) != -1 || infotitleSimpleSpell.indexOf(searchText) != -1) {
                    owner.infoList.add(info);
                }
                i++;
            }
            // QUERY_DATA is posted when there are matches and NOT_DATA when nothing matched.
            // infoList has already been filled, so the handler only needs to redraw.
            if (owner.infoList.size() > 0) {
                Message message = Message.obtain();
                message.what = ResultCode.QUERY_DATA.getCode();
                owner.infoHandler.sendMessage(message);
            } else {
                Message message = Message.obtain();
                message.what = ResultCode.NOT_DATA.getCode();
                owner.infoHandler.sendMessage(message);
            }
        } else if (owner.searchEdit.getText().toString().equals(" ") && owner.searchEdit.getText().length() > 0) {
            Message message = Message.obtain();
            message.what = ResultCode.NOT_DATA.getCode();
            owner.infoHandler.sendMessage(message);
        } else {
            // An empty field or other all-whitespace text restores every fetched entry and posts
            // SERVICE_SUCCESS.
            owner.infoList.addAll(owner.allInfoList);
            Message message = Message.obtain();
            message.what = ResultCode.SERVICE_SUCCESS.getCode();
            owner.infoHandler.sendMessage(message);
        }
    }
}
