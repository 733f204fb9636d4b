package com.ixvetor.jszx.activity.withinaninchof;

import android.view.View;
import android.widget.AdapterView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.LetterSortTool;

final class ContactClickListener implements AdapterView.OnItemClickListener {
    final AddressBookTwoActivity activity;

    ContactClickListener(AddressBookTwoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The position indexes the adapter's current (possibly filtered) list. The pick is kept
        // in a shared static field.
        MyApplication.letterSortTool = (LetterSortTool) this.activity.contactAdapter.getItem(position);
        this.activity.selectionChanged = true;
        // -1 equals Activity.RESULT_OK for the caller.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
