/*
 * Scrolls the contact list to the first entry whose section matches the first character of the
 * tapped side letter. When the adapter returns -1 (no entries for that letter), the list stays
 * where it is.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import com.ixvetor.jszx.activity.withinaninchof.letterSort.SideLetterListener;

final class LetterSelectListener implements SideLetterListener {
    final AddressBookTwoActivity activity;

    LetterSelectListener(AddressBookTwoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onLetterSelected(String letter) {
        int position = this.activity.contactAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            this.activity.contactList.setSelection(position);
        }
    }
}
