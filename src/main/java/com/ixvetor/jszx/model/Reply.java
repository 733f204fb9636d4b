/*
 * Plain mutable record of one comment on an information entry: the content, a large and a small
 * image, the time, the author's id and name, plus ids for the comment, the entry it belongs to and
 * two reply links. All values are strings, stored and returned unchanged with no defaults, so
 * unset fields read as null.
 */
package com.ixvetor.jszx.model;

/**
 * 评论
 */
public class Reply {

    private String commentContent; //评论内容
    private String commentId;      //评论ID
    private String commentImage;   //评论大图片
    private String commentSmallImage;  //评论小图片
    /**
     * Shares its name and type with Information.infoCentreId, so callers can match comments to an
     * entry by comparing the two strings.
     */
    private String infoCentreId;   //　资讯ID
    /**
     * The time is text, so sorting comments by it depends on its string format; nothing here
     * parses it.
     */
    private String inputTime;      //　评论时间
    private String memberId;       //　用户ID
    private String memberName;     //　用户名
    /**
     * replyCommentId and replyId have no defaults, and within this class only their setters assign
     * them.
     */
    private String replyCommentId;
    private String replyId;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public String getCommentSmallImage() {
        return commentSmallImage;
    }

    public String getInfoCentreId() {
        return infoCentreId;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
    }

    public void setCommentSmallImage(String commentSmallImage) {
        this.commentSmallImage = commentSmallImage;
    }

    public void setInfoCentreId(String infoCentreId) {
        this.infoCentreId = infoCentreId;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
