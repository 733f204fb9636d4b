/*
 * Plain record of one money-flow entry: id, type, explanation, date-time, amount, a business id
 * and a name. All are strings exposed only through getters and setters, and the class is not
 * Parcelable.
 */
package com.ixvetor.jszx.model;

public class CashFlow {
	private String cashflowId;
	private String cashflowType;
	private String cashflowExplain;
	/**
	 * The date-time is stored as text in whatever form the caller supplies; nothing here parses
	 * it.
	 */
	private String cashflowDatetime;
	/**
	 * The amount is a String, so arithmetic needs parsing first. A null or non-numeric value would
	 * fail at that parse and not here, since the setter stores anything.
	 */
	private String cashflowMoney;
	private String cashflowBusId;
	private String dataName;
	
	public String getCashflowBusId() {
		return cashflowBusId;
	}
	public String getCashflowDatetime() {
		return cashflowDatetime;
	}
	public String getCashflowExplain() {
		return cashflowExplain;
	}
	public String getCashflowId() {
		return cashflowId;
	}
	public String getCashflowMoney() {
		return cashflowMoney;
	}
	public String getCashflowType() {
		return cashflowType;
	}
	public String getDataName() {
		return dataName;
	}
	public void setCashflowBusId(String cashflowBusId) {
		this.cashflowBusId = cashflowBusId;
	}
	public void setCashflowDatetime(String cashflowDatetime) {
		this.cashflowDatetime = cashflowDatetime;
	}
	public void setCashflowExplain(String cashflowExplain) {
		this.cashflowExplain = cashflowExplain;
	}
	public void setCashflowId(String cashflowId) {
		this.cashflowId = cashflowId;
	}
	public void setCashflowMoney(String cashflowMoney) {
		this.cashflowMoney = cashflowMoney;
	}
	public void setCashflowType(String cashflowType) {
		this.cashflowType = cashflowType;
	}
	public void setDataName(String dataName) {
		this.dataName = dataName;
	}
	
}
