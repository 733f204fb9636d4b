/*
 * Plain province record holding an ID and a name, with a getter and a setter for each and no other
 * logic.
 */
package com.ixvetor.jszx.model;

/**
 * 省份
 */
public class Province {
	private String provinceId;// 省份ID
	private String provinceName;// 省份名称

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
}
