/*
 * Splits a string into one PinyinToken per char. Each token starts as LATIN holding the char and
 * becomes PINYIN with a toneless reading when pinyin4j finds one. One shared instance holds the
 * output format, which the private constructor sets to drop tones.
 */
package com.ixvetor.jszx.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * 汉字转拼音：每个字符一个片段，汉字带拼音，其余字符原样保留
 */
public final class PinyinConverter {
	private static final PinyinConverter instance = new PinyinConverter();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinConverter() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static PinyinConverter getInstance() {
		return instance;
	}

	public ArrayList<PinyinToken> convert(String input) {
		ArrayList<PinyinToken> tokens = new ArrayList<PinyinToken>();
		// Works on UTF-16 chars, so a character outside the Basic Multilingual Plane becomes two
		// tokens.
		for (char c : input.toCharArray()) {
			PinyinToken token = new PinyinToken();
			token.source = String.valueOf(c);
			token.type = PinyinToken.LATIN;
			try {
				// For a character with several readings only the first is kept; a null or empty
				// array, as pinyin4j gives for non-Chinese chars, leaves the token LATIN with no
				// target.
				String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
				if (pinyins != null && pinyins.length > 0) {
					token.type = PinyinToken.PINYIN;
					token.target = pinyins[0];
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			tokens.add(token);
		}
		return tokens;
	}
}
