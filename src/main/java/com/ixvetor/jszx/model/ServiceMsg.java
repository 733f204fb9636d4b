/*
 * Result of a service call: code and msg go through getters and setters, while code1 is a public
 * int that has a setter but no getter.
 */
package com.ixvetor.jszx.model;

/**
 * 服务调用返回结果：code 为结果代码文本，msg 为返回消息，code1 为整型结果代码
 */
public class ServiceMsg {
	private String code;
	private String msg;
	public int code1;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setCode1(int code1) {
		this.code1 = code1;
	}
}
