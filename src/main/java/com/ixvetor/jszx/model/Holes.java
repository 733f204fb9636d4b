/*
 * Mutable holder for one hole of a course template: its id, par, name and yardage, each a String
 * kept exactly as set.
 */
package com.ixvetor.jszx.model;

public class Holes {

	// 场馆模版球洞表id[note_!ignore]

	private String venuesHoleUnid;
	// 球洞标准杆
	private String venuesHolePar;
	// 球洞名称
	private String holeName;
	/**
	 * Yardage has no field comment; like par, it is text, so any numeric use needs parsing by the
	 * caller.
	 */
	private String venuesHoleYards;

	public String getHoleName() {
		return holeName;
	}

	public String getVenuesHolePar() {
		return venuesHolePar;
	}

	public String getVenuesHoleUnid() {
		return venuesHoleUnid;
	}

	public String getVenuesHoleYards() {
		return venuesHoleYards;
	}

	public void setHoleName(String holeName) {
		this.holeName = holeName;
	}

	public void setVenuesHolePar(String venuesHolePar) {
		this.venuesHolePar = venuesHolePar;
	}

	public void setVenuesHoleUnid(String venuesHoleUnid) {
		this.venuesHoleUnid = venuesHoleUnid;
	}

	public void setVenuesHoleYards(String venuesHoleYards) {
		this.venuesHoleYards = venuesHoleYards;
	}

	

}
