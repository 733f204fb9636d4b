/*
 * Model of a shared post whose comments, praises and images are held as JSON array strings. The
 * tranTo methods parse these strings on demand into lists of LifeShareComment, PraiseMember,
 * ShowPhoto or image URLs. tranToCommentList and tranToPraiseMemberList first return a list that
 * was set through its setter, if there is one. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. praiseMemberList, lifeShareComment and isSeeMore are not
 * parcelled, so they are lost on a parcel round trip.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LifeShare implements Parcelable{
	public static final Parcelable.Creator<LifeShare> CREATOR = new Parcelable.Creator<LifeShare>() {   

		@Override
		public LifeShare createFromParcel(Parcel source) {
			return new LifeShare(source);
		}

		@Override
		public LifeShare[] newArray(int size) {
			return new LifeShare[size];
		}  
	}; 
	/**
	 * Written to the parcel as one byte, 1 for true, and restored from that byte by the Parcel
	 * constructor.
	 */
	private boolean isLocal=false;
	private String lifeshareId;
	private String lifesharePublisher;
	private String lifeshareDate;
	private String lifeshareContent;
	private String transmitTimes;
	/**
	 * comments, praises and imgs start as empty strings because the tranTo methods call equals on
	 * them and treat "" as having no entries. They must be non-null whenever one of those methods
	 * runs.
	 */
	private String comments="";
	private String memberAccountNum;
	private String memberName="";
	private String memberSex;
	private String praises="";
	private String imgs="";
	private String lifeshareUrl;
	private String memberBigImg;
	private String memberSmallImg;
	/**
	 * When set, these two lists take priority over the JSON strings in tranToPraiseMemberList and
	 * tranToCommentList.
	 */
	private List<PraiseMember> praiseMemberList;
	private List<LifeShareComment> lifeShareComment;
	private ArrayList<Photo> localImgs=new ArrayList<Photo>();
	private boolean isSeeMore=false;
	public LifeShare(){}
	/**
	 * Reads fourteen strings, then the isLocal byte, then the Photo list, all in the same sequence
	 * that writeToParcel writes them.
	 */
	public LifeShare(Parcel source){
		lifeshareId=source.readString();
		lifesharePublisher=source.readString();
		lifeshareDate=source.readString();
		lifeshareContent=source.readString();
		transmitTimes=source.readString();
		comments=source.readString();
		memberAccountNum=source.readString();
		memberName=source.readString();
		memberSex=source.readString();
		praises=source.readString();
		imgs=source.readString();
		lifeshareUrl=source.readString();
		memberBigImg=source.readString();
		memberSmallImg=source.readString();
		isLocal=source.readByte()!=0;
		// Fills the localImgs list in place. This works because field initializers have already
		// created it before the constructor body runs.
		source.readTypedList(localImgs, Photo.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getComments() {
		return comments;
	}

	public String getImgs() {
		return imgs;
	}

	public List<LifeShareComment> getLifeShareComment() {
		return lifeShareComment;
	}

	public String getLifeshareContent() {
		return lifeshareContent;
	}

	public String getLifeshareDate() {
		return lifeshareDate;
	}

	public String getLifeshareId() {
		return lifeshareId;
	}

	public String getLifesharePublisher() {
		return lifesharePublisher;
	}

	public String getLifeshareUrl() {
		return lifeshareUrl;
	}

	/**
	 * Returns the internal list itself, so any change the caller makes to it changes this object.
	 */
	public ArrayList<Photo> getLocalImgs() {
		return localImgs;
	}

	public String getMemberAccountNum() {
		return memberAccountNum;
	}

	public String getMemberBigImg() {
		return memberBigImg;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberSex() {
		return memberSex;
	}

	public String getMemberSmallImg() {
		return memberSmallImg;
	}

	public List<PraiseMember> getPraiseMemberList() {
		return praiseMemberList;
	}

	public String getPraises() {
		return praises;
	}

	public String getTransmitTimes() {
		return transmitTimes;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public boolean isSeeMore() {
		return isSeeMore;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setLifeShareComment(List<LifeShareComment> lifeShareComment) {
		this.lifeShareComment = lifeShareComment;
	}

	public void setLifeshareContent(String lifeshareContent) {
		this.lifeshareContent = lifeshareContent;
	}

	public void setLifeshareDate(String lifeshareDate) {
		this.lifeshareDate = lifeshareDate;
	}

	public void setLifeshareId(String lifeshareId) {
		this.lifeshareId = lifeshareId;
	}

	public void setLifesharePublisher(String lifesharePublisher) {
		this.lifesharePublisher = lifesharePublisher;
	}

	public void setLifeshareUrl(String lifeshareUrl) {
		this.lifeshareUrl = lifeshareUrl;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setLocalImgs(ArrayList<Photo> localImgs) {
		this.localImgs = localImgs;
	}

	public void setMemberAccountNum(String memberAccountNum) {
		this.memberAccountNum = memberAccountNum;
	}

	public void setMemberBigImg(String memberBigImg) {
		this.memberBigImg = memberBigImg;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}

	public void setMemberSmallImg(String memberSmallImg) {
		this.memberSmallImg = memberSmallImg;
	}

	public void setPraiseMemberList(List<PraiseMember> praiseMemberList) {
		this.praiseMemberList = praiseMemberList;
	}

	public void setPraises(String praises) {
		this.praises = praises;
	}

	public void setSeeMore(boolean isSeeMore) {
		this.isSeeMore = isSeeMore;
	}

	public void setTransmitTimes(String transmitTimes) {
		this.transmitTimes = transmitTimes;
	}

	/**
	 * Collects each element's lifeshareimgBigImg value from the imgs array. For example,
	 * [{"lifeshareimgBigImg":"a"},{"lifeshareimgBigImg":"b"}] gives [a, b]. Bad JSON or a missing
	 * key stops the loop, prints the stack trace and returns whatever was gathered so far.
	 */
	public ArrayList<String> tranToBigShowPhotoList() {
		ArrayList<String> PhotoList = new ArrayList<String>();
		if (!imgs.equals("")) {
			JSONArray array;
			try {
				array = new JSONArray(imgs);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					PhotoList.add(object.getString("lifeshareimgBigImg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return PhotoList;
	}
	
	/**
	 * Returns the list set through setLifeShareComment when there is one. Otherwise it parses
	 * comments again on every call and does not store the result.
	 */
	public List<LifeShareComment> tranToCommentList() {
		if (lifeShareComment != null) {
			return lifeShareComment;
		}
		List<LifeShareComment> CommentList = new ArrayList<LifeShareComment>();
		if (!comments.equals("")) {
			JSONArray array;
			try {
				array = new JSONArray(comments);
				for (int i = 0; i < array.length(); i++) {
					// Each element needs all thirteen keys. getString throws on the first missing
					// key, which ends parsing and keeps only the comments already added.
					LifeShareComment LifeShareComment = new LifeShareComment();
					JSONObject object = array.getJSONObject(i);
					LifeShareComment.setLscommentContent(object
							.getString("lscommentContent"));
					LifeShareComment.setLscommentDate(object
							.getString("lscommentDate"));
					LifeShareComment.setLscommentFatherId(object
							.getString("lscommentFatherId"));
					LifeShareComment
							.setLscommentFatherMemberId(object
									.getString("lscommentFatherMemberId"));
					LifeShareComment.setLscommentId(object
							.getString("lscommentId"));
					LifeShareComment.setLscommentLifeshareId(object
							.getString("lscommentLifeshareId"));
					LifeShareComment.setLscommentMemberId(object
							.getString("lscommentMemberId"));
					LifeShareComment.setMemberBigImg1(object
							.getString("memberBigImg1"));
					LifeShareComment.setMemberBigImg2(object
							.getString("memberBigImg2"));
					LifeShareComment.setMemberName1(object
							.getString("memberName1"));
					LifeShareComment.setMemberName2(object
							.getString("memberName2"));
					LifeShareComment.setMemberSmallImg1(object
							.getString("memberSmallImg1"));
					LifeShareComment.setMemberSmallImg2(object
							.getString("memberSmallImg2"));
					CommentList.add(LifeShareComment);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return CommentList;
	}
	
	/**
	 * Uses the same order as tranToCommentList: a list set earlier wins. Otherwise praises is
	 * parsed into PraiseMember entries from praiseId, praiseMemberId and memberName, stopping at
	 * the first element that fails.
	 */
	public List<PraiseMember> tranToPraiseMemberList() {
		if (praiseMemberList != null) {
			return praiseMemberList;
		}
		List<PraiseMember> PraiseMemberList = new ArrayList<PraiseMember>();
		if (!praises.equals("")) {
			JSONArray array;
			try {
				array = new JSONArray(praises);
				for (int i = 0; i < array.length(); i++) {
					PraiseMember praiseMember = new PraiseMember();
					JSONObject object = array.getJSONObject(i);
					praiseMember.setPraiseId(object.getString("praiseId"));
					praiseMember.setPraiseMemberId(object
							.getString("praiseMemberId"));
					praiseMember.setMemberName(object.getString("memberName"));
					PraiseMemberList.add(praiseMember);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return PraiseMemberList;
	}
	
	/**
	 * Builds one ShowPhoto per imgs element, carrying both its small and big image values. An
	 * element missing either key ends the loop, and the photos added before it are kept.
	 */
	public List<ShowPhoto> tranToShowPhotoList() {
		List<ShowPhoto> PhotoList = new ArrayList<ShowPhoto>();
		if (!imgs.equals("")) {
			JSONArray array;
			try {
				array = new JSONArray(imgs);
				for (int i = 0; i < array.length(); i++) {
					ShowPhoto showPhoto = new ShowPhoto();
					JSONObject object = array.getJSONObject(i);
					showPhoto.setLifeshareimgSmallImg(object
							.getString("lifeshareimgSmallImg"));
					showPhoto.setLifeshareimgBigImg(object
							.getString("lifeshareimgBigImg"));
					PhotoList.add(showPhoto);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return PhotoList;
	}

	/**
	 * Reads each element's lifeshareimgSquareImg value, and returns an empty list when imgs is "".
	 */
	public List<String> tranToSmallShowPhotoList() {
		List<String> PhotoList = new ArrayList<String>();
		if (!imgs.equals("")) {
			JSONArray array;
			try {
				array = new JSONArray(imgs);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					PhotoList.add(object.getString("lifeshareimgSquareImg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return PhotoList;
	}
	
	 
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(lifeshareId);
		dest.writeString(lifesharePublisher);
		dest.writeString(lifeshareDate);
		dest.writeString(lifeshareContent);
		dest.writeString(transmitTimes);
		dest.writeString(comments);
		dest.writeString(memberAccountNum);
		dest.writeString(memberName);
		dest.writeString(memberSex);
		dest.writeString(praises);
		dest.writeString(imgs);
		dest.writeString(lifeshareUrl);
		dest.writeString(memberBigImg);
		dest.writeString(memberSmallImg);
		// The boolean is written as a byte because the constructor reads it back with readByte and
		// treats any nonzero value as true.
		dest.writeByte((byte) (isLocal?1:0));
		dest.writeTypedList(localImgs);
	}
}
