package com.ixvetor.jszx.activity.withinaninchof;

import android.view.View;
import android.widget.AdapterView;

import com.ixvetor.jszx.MyApplication;

final class ContactClickListener implements AdapterView.OnItemClickListener {
    final AddressBookTwoActivity activity;

    ContactClickListener(AddressBookTwoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The position indexes allContacts directly; this matches because the adapter is given
        // that same list. The pick is kept in a shared static field.
        MyApplication.letterSortTool = this.activity.allContacts.get(position);
        AddressBookTwoActivity.applySelection(this.activity);
        // -1 equals Activity.RESULT_OK for the caller.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
