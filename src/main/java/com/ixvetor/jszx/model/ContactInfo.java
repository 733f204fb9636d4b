/*
 * Small contact record holding a display name, a phone number and the name's pinyin, all Strings
 * with no validation.
 */
package com.ixvetor.jszx.model;

public class ContactInfo {
	//联系人显示名称
	private String name;
	//联系人的电话号码
	public String number;
	//联系人姓名 的 拼音
	private String spinyin;
	
	
	public String getName() {
		return name;
	}
	/**
	 * Returns this so the name can be set inline while building the object; the other setters
	 * return void and can't be chained.
	 */
	public ContactInfo setName(String name) {
		this.name = name;
		return this;
	}
	
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	
	public String getSpinyin() {
		return spinyin;
	}
	public void setSpinyin(String spinyin) {
		this.spinyin = spinyin;
	}
	
	
	
}
