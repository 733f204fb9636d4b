/*
 * Plain mutable holder for one comment record; every field is a String whose getter and setter
 * store and return it unchanged, with no validation or defaults, so unset fields read back as
 * null. One class serves comments on several kinds of target: the field comments tie each type
 * code to one of infoCentreId, competitionId, instructorId or venuesId, but nothing here enforces
 * that pairing, and the other id fields keep whatever the caller set.
 */
package com.ixvetor.jszx.model;

public class Comment {
	// 评论单元id
	private String commentId;
	// 1.资讯评论 2.球馆评论 3.教练评论 4.赛事评论
	private String type;
	// 资讯中心id
	private String infoCentreId;
	// 比赛id
	private String competitionId;
	// 教练id
	private String instructorId;
	// 场馆id
	private String venuesId;
	// 会员id[note_!ignore]
	private String memberId;
	// 会员图片[note_!ignore]
	private String commentImage;
	// 会员图片[note_!ignore]
	private String commentSmallImage;
	// 会员性别[note_!ignore]
	private String comment_sex;
	// 评论内容
	private String commentContent;
	// 规格id
	private String typeId;
	// 规格
	private String typeName;
	// 是否有回复 1：有 0：没有
	private String haveReply;
	// 录入时间
	private String inputTime;
	/**
	 * Like comment_sex, this is named with an underscore, and its accessors keep that spelling
	 * (getComment_address), so renaming the field alone leaves the accessor names unchanged.
	 */
	private String comment_address;
	private String memberName; // 会员昵称
	/**
	 * Although the field comment calls it a reply array, it is held as one String; callers must
	 * encode and decode any list themselves, because nothing in this class parses it.
	 */
	private String replyList; // 回复集合数组

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInfoCentreId() {
		return infoCentreId;
	}

	public void setInfoCentreId(String infoCentreId) {
		this.infoCentreId = infoCentreId;
	}

	public String getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}

	public String getInstructorId() {
		return instructorId;
	}

	public void setInstructorId(String instructorId) {
		this.instructorId = instructorId;
	}

	public String getVenuesId() {
		return venuesId;
	}

	public void setVenuesId(String venuesId) {
		this.venuesId = venuesId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getCommentImage() {
		return commentImage;
	}

	public void setCommentImage(String commentImage) {
		this.commentImage = commentImage;
	}

	public String getCommentSmallImage() {
		return commentSmallImage;
	}

	public void setCommentSmallImage(String commentSmallImage) {
		this.commentSmallImage = commentSmallImage;
	}

	/**
	 * The accessor keeps the field's underscore spelling, unlike the camel-case accessors around
	 * it.
	 */
	public String getComment_sex() {
		return comment_sex;
	}

	public void setComment_sex(String comment_sex) {
		this.comment_sex = comment_sex;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getHaveReply() {
		return haveReply;
	}

	/**
	 * Kept as the text flags "1" or "0" per the field comment; it is stored separately from
	 * replyList, so setting one never updates the other.
	 */
	public void setHaveReply(String haveReply) {
		this.haveReply = haveReply;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	public String getComment_address() {
		return comment_address;
	}

	public void setComment_address(String comment_address) {
		this.comment_address = comment_address;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getReplyList() {
		return replyList;
	}

	public void setReplyList(String replyList) {
		this.replyList = replyList;
	}

}
