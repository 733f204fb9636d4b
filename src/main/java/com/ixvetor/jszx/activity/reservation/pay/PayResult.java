/*
 * Parses a raw Alipay result string by splitting it on ";" and keeping the braced values of
 * resultStatus and memo. Other keys, such as result, are ignored, and an absent key leaves its
 * field as "".
 */
package com.ixvetor.jszx.activity.reservation.pay;

/**
 * 支付宝支付结果，原始串的格式为 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus = "";// 9000 表示支付成功
	private String memo = "";// 结果说明

	public PayResult(String rawResult) {
		for (String item : rawResult.split(";")) {
			if (item.startsWith("resultStatus")) {
				resultStatus = getValue(item, "resultStatus");
			} else if (item.startsWith("memo")) {
				memo = getValue(item, "memo");
			}
		}
	}

	// 取 key={value} 中花括号里的内容
	private String getValue(String item, String key) {
		String prefix = key + "={";
		// Example: "memo={ok}" gives the prefix "memo={", a start of 0+6=6 and an end at the last
		// "}" (8), so the result is "ok".
		return item.substring(item.indexOf(prefix) + prefix.length(), item.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}
}
