/*
 * A TextView that swaps bracketed smiley tokens in any text it is given for 20dp images, then
 * passes the result through SmileyUtils.applyLikeSpans before display. Because setText is
 * overridden, spans added by callers, such as CommentLayout's click spans, are kept: the builder
 * copies them and the images are added on top.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvetor.friend.image.DensityUtil;
import com.ixvetor.friend.image.SmileyUtils;
import com.ixvetor.jszx.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyTextView extends TextView {

	private Context context;

	public SmileyTextView(Context context) {
		this(context, null);
	}

	public SmileyTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmileyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		Context context = this.context;
		Context application = this.context;
		SpannableStringBuilder sb = null;
		if (text != null) {
			Pattern pattern = Pattern.compile("\\[\\w{1,3}\\]");
			Matcher matcher = pattern.matcher(text);
			sb = new SpannableStringBuilder(text);
			while (matcher.find()) {
				String key = matcher.group();
				if (MyApplication.smileyMap == null) {
					// The shared smiley map in MyApplication is loaded on the first token found
					// and reused by later views.
					MyApplication.smileyMap = SmileyUtils.loadSmileyMap(application);
				}
				String fileName = MyApplication.smileyMap.get(key);
				if (fileName != null) {
					// Only the part before the first dot names the drawable, so a file name like
					// smile.png looks up the drawable resource smile.
					String name = fileName.split("\\.")[0];
					int resourceId = application.getResources().getIdentifier(name, "drawable", application.getPackageName());
					Drawable drawable = application.getResources().getDrawable(resourceId);
					drawable.setBounds(0, 0, DensityUtil.dp2px(application, 20.0F), DensityUtil.dp2px(application, 20.0F));
					ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
					sb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		super.setText(SmileyUtils.applyLikeSpans(context, sb), BufferType.SPANNABLE);
	}

}
