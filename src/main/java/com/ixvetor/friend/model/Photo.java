/*
 * Parcelable description of an image with an id, an image path, an optional thumbnail path and a
 * selection flag. LifeShare stores a list of these in localImgs. The CREATOR reads id,
 * thumbnailPath, imagePath and then the selection byte, the same order writeToParcel writes them.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
	String imagePath;
	String thumbnailPath;
	String id;
	boolean isSelected=false;

	public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {

		@Override
		public Photo createFromParcel(Parcel source) {
			Photo photo = new Photo();
			photo.id=source.readString();
			photo.thumbnailPath=source.readString();
			photo.imagePath=source.readString();
			photo.isSelected=(source.readByte()!=0);
			return photo;
		}

		@Override
		public Photo[] newArray(int size) {
			return new Photo[size];
		}
	}; 

	@Override
	public int describeContents() {
		return 0;
	}
 

	public String getId() {
		return id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getThumbnailPath() {
		// Falls back to imagePath when thumbnailPath is null. toString, by contrast, prints the
		// raw field, which can be null.
		return thumbnailPath != null ? thumbnailPath : imagePath;
	}
	  
	public boolean isSelected() {
		return isSelected;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}
    
	@Override
	public String toString() {
		return "id=" + id + "    thumbnailPath=" + thumbnailPath + "    imagePath="
		+ imagePath + "    isSelected=" + isSelected;
	}

      
	@Override
	public void writeToParcel(Parcel dest, int flags) { 
		dest.writeString(id);
		dest.writeString(thumbnailPath);
		dest.writeString(imagePath);
		// Selection is stored as a byte because the CREATOR reads it with readByte and treats any
		// nonzero value as selected.
		dest.writeByte((byte) (isSelected?1:0));
	}
}
