/*
 * Passive pair of strings with plain getters and setters; neither value is parsed, compared or
 * checked here.
 */
package com.ixvetor.jszx.model;

public class AppVer {
	/**
	 * 记录版本号与下载路径
	 */
	private String verCode;
	private String path;

	public String getPath() {
		return path;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

}
