/*
 * Edits the input field bound to a SmileyAdapter when a smiley cell is clicked. The last cell
 * deletes backwards from the cursor. Any other cell inserts that smiley's replace text, covered by
 * an image of the smiley.
 */
package com.ixvetor.friend.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import com.ixvetor.friend.image.DensityUtil;
import com.ixvetor.friend.model.Smiley;

final class SmileyClickListener implements View.OnClickListener {
    private final int position;

    final SmileyAdapter adapter;

    SmileyClickListener(SmileyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // With no input field it prints a stack trace and returns, leaving all text unchanged.
        if (adapter.inputField == null) {
            try {
                throw new Exception("表情面板未绑定关联的输入框！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (position == adapter.smileys.size() - 1) {
            // 若为最后一个则为删除按钮
            int start = adapter.inputField.getSelectionStart();
            String str = adapter.inputField.getText().toString();

            // 若删除的为表情图片则直接截取删除起始位置包括后双中括号”]“都截取
            if (start > 0) {
                // A ']' just before the cursor marks the end of a smiley code, so everything back
                // to the nearest '[' is removed. For example, in 'ab[smile]' with the cursor at 9,
                // lastIndexOf finds 2 and delete(2, 9) leaves 'ab'. Nothing is deleted when the
                // cursor is at position 0.
                String removeFlag = str.substring(start - 1, start);
                if ("]".equals(removeFlag)) {
                    int smileyStart = str.lastIndexOf("[", start - 1);
                    // If there is no '[' before it, only the ']' itself is removed.
                    if (smileyStart < 0) {
                        smileyStart = start - 1;
                    }

                    adapter.inputField.getText().delete(smileyStart, start);
                } else {
                    // Any other character is removed one at a time.
                    adapter.inputField.getText().delete(start - 1, start);
                }
            }

        } else {
            Smiley smiley = adapter.smileys.get(position);
            Drawable smileyDrawable = adapter.context
                    .getResources()
                    .getDrawable(
                            adapter.context.getResources().getIdentifier(
                                    smiley.getImgName().split("\\.")[0],
                                    "drawable",
                                    adapter.context.getPackageName()));

            // The drawable is given bounds of dpToPx(20) pixels on each side, so it keeps the same
            // size however large the source image is.
            smileyDrawable.setBounds(0, 0, DensityUtil.dpToPx(adapter.context,
                    20.0F), DensityUtil.dpToPx(adapter.context, 20.0F));
            ImageSpan imageSpan = new ImageSpan(smileyDrawable,
                    ImageSpan.ALIGN_BOTTOM);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    smiley.getReplaceText());
            // The span covers the whole replace text, so the field shows the image while getText
            // still holds the replace text.
            builder.setSpan(imageSpan, 0, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            adapter.inputField.getEditableText().insert(
                    adapter.inputField.getSelectionStart(), builder);
        }
    }
}
