/*
 * Loads contacts for AddressBookTwoActivity without blocking the UI. onPreExecute shows the
 * loading dialog. doInBackground then loads the contacts, builds the sortable list and sorts it
 * with the pinyin comparator on a worker thread. onPostExecute runs on the UI thread, dismisses
 * the dialog and gives the sorted list to the adapter.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvetor.jszx.activity.withinaninchof.letterSort.LetterSortTool;

import java.util.Collections;
import java.util.List;

/**
 * 异步加载联系人任务
 *
 */
@SuppressWarnings("rawtypes")
public final class LoadContactsTask extends AsyncTask {
    final AddressBookTwoActivity activity;
    Context context;

    public LoadContactsTask(AddressBookTwoActivity activityRef, Context ctx) {
        this.activity = activityRef;
        this.context = ctx;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object doInBackground(Object... parameters) {
        this.activity.loadContacts();
        // The list is stored on the activity before sorting. Collections.sort then orders that
        // same list in place, which onPostExecute reads.
        List<LetterSortTool> processed = this.activity.buildSortList(this.activity.contactInfos);
        this.activity.allContacts = processed;
        Collections.sort(this.activity.allContacts, this.activity.pinyinComparator);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.contactAdapter.setData(this.activity.allContacts);
    }

    @Override
    protected final void onPreExecute() {
        this.activity.loadingDialog.show();
    }
}
