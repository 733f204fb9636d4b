/*
 * Plain record of six strings, four grade values numbered one to four plus a result and a title,
 * read and written only through getters and setters, with no checks or conversion.
 */
package com.ixvetor.jszx.model;

public class AnalyzeResult_two {
	/**
	 * The fields are declared in the order four, one, three, two, but that order has no effect
	 * because nothing here serializes them by position.
	 */
	private String grade_four;
	private String grade_one;
	private String grade_three;
	private String grade_two;
	private String result;
	private String title;
	
	public String getGrade_four() {
		return grade_four;
	}
	public String getGrade_one() {
		return grade_one;
	}
	public String getGrade_three() {
		return grade_three;
	}
	public String getGrade_two() {
		return grade_two;
	}
	public String getResult() {
		return result;
	}
	public String getTitle() {
		return title;
	}
	
	public void setGrade_four(String grade_four) {
		this.grade_four = grade_four;
	}
	public void setGrade_one(String grade_one) {
		this.grade_one = grade_one;
	}
	public void setGrade_three(String grade_three) {
		this.grade_three = grade_three;
	}
	public void setGrade_two(String grade_two) {
		this.grade_two = grade_two;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
