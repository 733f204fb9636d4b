/*
 * Wraps one player's score row, a map of string keys to values, so it can be put into an Intent as
 * Serializable; the values inside must be serializable too.
 */
package com.ixvetor.jszx.activity.withinaninchof.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 一个选手的记分行（P_NAME、P_TT_CONTENT 等），以 Serializable 放进 Intent
 */
public class ScoreRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private Map<String, Object> map;

	public Map<String, Object> getMap() {
		return map;
	}

	public void setValues(Map<String, Object> map) {
		this.map = map;
	}
}
