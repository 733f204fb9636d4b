/*
 * Mutable holder for one hole's data: an id, hole number, stroke count, grade and hole type, each
 * a String stored and returned unchanged.
 */
package com.ixvetor.jszx.model;

public class FairwaySQ {
	
	//球洞id
	private  String nettee;
	//洞数
	private  String hole;
	//杆数
	private  String masshu;
	//等级
	private  String grade;
	//球洞类型
	private  String sightcing;
	public String getNettee() {
		return nettee;
	}
	public void setNettee(String nettee) {
		this.nettee = nettee;
	}
	public String getHole() {
		return hole;
	}
	public void setHole(String hole) {
		this.hole = hole;
	}
	/**
	 * The stroke count comes back as text, so a caller must parse it before using it as a number.
	 */
	public String getMasshu() {
		return masshu;
	}
	public void setMasshu(String masshu) {
		this.masshu = masshu;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getSightcing() {
		return sightcing;
	}
	public void setSightcing(String sightcing) {
		this.sightcing = sightcing;
	}
	
}
