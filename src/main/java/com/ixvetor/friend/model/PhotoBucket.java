/*
 * A plain holder for one album's name, photo count and photo list; num is stored apart from the
 * list, and nothing here keeps the two in step.
 */
package com.ixvetor.friend.model;

import java.util.List;

/**
 * 相册：名称、图片数和图片列表（PhotoManager 按 BUCKET_ID 分组填充）
 */
public class PhotoBucket {
	String name;
	int num;
	List<Photo> photoList;

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public List<Photo> getPhotoList() {
		return photoList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPhotoList(List<Photo> photoList) {
		this.photoList = photoList;
	}
}
