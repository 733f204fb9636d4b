/*
 * Emoji text helpers: one renders every [赞] marker in a text as an inline like icon, the other two
 * read the raw smiley_list resource, whose lines each hold a key and a value separated by '|'. The
 * list loader also inserts delete-button items so the smileys fall into pages of twenty.
 */
package com.ixvetor.friend.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.ixvetor.friend.model.Smiley;
import com.ixvetor.jszx.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：表情显示转换
 */
public final class SmileyUtils {

	/**
	 * 方法描述：将文本中的[赞]替换为图片
	 * 
	 * @param context
	 * @param emojiText
	 */
	public static SpannableStringBuilder applyLikeSpans(final Context context,
			final CharSequence emojiText) {
		// Null text returns null rather than an empty builder.
		if (emojiText == null) {
			return null;
		}

		final Matcher localMatcher = Pattern.compile("\\[赞\\]").matcher(
				emojiText);
		final SpannableStringBuilder builder = new SpannableStringBuilder(
				emojiText);
		// Each match gets its own drawable and ImageSpan; the characters stay in the text and are
		// only drawn as the icon.
		while (localMatcher.find()) {
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.smiley_like);
			// Without explicit bounds the ImageSpan would have a zero-size drawable to draw.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
			builder.setSpan(span, localMatcher.start(), localMatcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * 方法描述：加载表情到map
	 * 
	 * @param context
	 * @return
	 */
	public static HashMap<String, String> loadSmileyMap(final Context context) {
		final InputStream in = context.getResources().openRawResource(
				R.raw.smiley_list);
		final BufferedReader br = new BufferedReader(new InputStreamReader(in));
		final HashMap<String, String> dataMap = new HashMap<String, String>();
		try {
			String str;
			while ((str = br.readLine()) != null) {
				// Only the first two '|' fields are used; a later line with the same key
				// overwrites the earlier value, and a line without '|' throws
				// ArrayIndexOutOfBoundsException, which this try does not catch.
				final String[] data = str.split("\\|");
				dataMap.put(data[0], data[1]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dataMap;
	}

	/**
	 * 方法描述：加载表情到list里
	 * 
	 * @param context
	 * @return
	 */
	public static List<Smiley> loadSmileyList(final Context context) {
		final InputStream in = context.getResources().openRawResource(
				R.raw.smiley_list);
		final BufferedReader br = new BufferedReader(new InputStreamReader(in));
		final List<Smiley> smileyList = new ArrayList<Smiley>();
		try {
			String str;
			// i tracks the position in smileyList, counting from 1.
			int i = 0;
			while ((str = br.readLine()) != null) {
				i++;
				// Positions 21, 42, 63 and so on get a delete item, so each page is 20 smileys
				// plus a delete button; e.g. the 21st line sees i become 21, adds the delete at
				// position 21, moves i to 22, and is then added at 22.
				if (i % 21 == 0) {
					final Smiley smiley = new Smiley();
					smiley.setImgName("smiley_del_btn_nor.png");
					smiley.setReplaceText("");
					smileyList.add(smiley);
					i++;
				}
				final String[] data = str.split("\\|");
				final Smiley smiley = new Smiley();
				smiley.setReplaceText(data[0]);
				smiley.setImgName(data[1]);
				smileyList.add(smiley);
			}
			// Ends the last page with a delete item; an empty resource yields a list holding only
			// this item.
			final Smiley smiley = new Smiley();
			smiley.setImgName("smiley_del_btn_nor.png");
			smiley.setReplaceText("");
			smileyList.add(smiley);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return smileyList;
	}

}
