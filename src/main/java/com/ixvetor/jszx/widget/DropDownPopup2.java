/*
 * Inflates the pop_dropdown layout once into a wrap-content PopupWindow and shows it below an
 * anchor view. The window field is public, so callers can dismiss or configure it directly.
 */
package com.ixvetor.jszx.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvetor.jszx.R;

/**
 * 下拉列表
 */
@Deprecated
public final class DropDownPopup2 {

    public PopupWindow popupWindow;
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private TextView textView;

    public DropDownPopup2(Context context) {
        this.context = context;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_dropdown, null);

        // The popup's size comes from the inflated content, because both dimensions are
        // WRAP_CONTENT.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        textView = (TextView) contentView.findViewById(R.id.textView);
    }

    public void show(View anchorView, int width) {
        // The horizontal offset is half the given width plus 10 px, so a width of 200 gives an x
        // offset of 110. The popup is also lifted 10 px toward the anchor.
        popupWindow.showAsDropDown(anchorView, width / 2 + 10, -10);
    }
}
