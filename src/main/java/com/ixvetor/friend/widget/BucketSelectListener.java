/*
 * Callback for a picked photo bucket, given the bucket's name and its row index.
 */
package com.ixvetor.friend.widget;

public interface BucketSelectListener {

	void onSelected(String bucketName, int position);
}
