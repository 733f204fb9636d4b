/*
 * A popup offering an album choice and a camera choice. Either choice launches a system activity
 * through the host activity and then dismisses the popup. The album choice starts an
 * ACTION_GET_CONTENT image picker with request code 100. The camera choice starts
 * ACTION_IMAGE_CAPTURE with request code 200 and asks for the photo to be written to the Uri given
 * at construction. The host's onActivityResult tells the two apart by those codes.
 */
package com.ixvetor.jszx.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;

/**
* 选择相册或拍照的弹窗
*/
public final class PhotoPickerPopup implements View.OnClickListener, AppConstants{

	/**
	 * The constructor only configures the window; the caller shows it through this public field.
	 */
	public PopupWindow popupWindow;
	private LayoutInflater inflater;
	private View contentView;
	private TextView albumButton;
	private TextView cameraButton;
	private Activity activity;
	
	/**
	 * The camera output target; with EXTRA_OUTPUT set, the capture app writes the full image to
	 * this Uri.
	 */
	Uri imageUri;


	public PhotoPickerPopup(final Activity activity,Uri uri) {
		this.activity = activity;
		this.imageUri = uri;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.view_photo_bomb_layout, null);
		
		// The window spans the full width and is as tall as its content.
		popupWindow = new PopupWindow(contentView,
				android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		
		albumButton = (TextView)contentView.findViewById(R.id.bomb_album);
		cameraButton = (TextView)contentView.findViewById(R.id.bomb_camera);
		
		// 初始化参数
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Outside touches dismiss the window; the background drawable set just before lets
		// PopupWindow receive those touches on older platform versions.
		popupWindow.setOutsideTouchable(true);
		// Focusable so the popup takes key events such as back.
		popupWindow.setFocusable(true);
		albumButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
	    if (id == R.id.bomb_album){
	    	Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
	        albumIntent.setType("image/*");
	        // The resolveActivity check avoids ActivityNotFoundException. If no app can handle the
	        // intent, nothing starts and the popup is still dismissed.
	        if (albumIntent.resolveActivity(activity.getPackageManager()) != null) {
	        	activity.startActivityForResult(albumIntent, 100);
	        }
	    } else if (id == R.id.bomb_camera){
	    	Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    	takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
	        // Ensure that there's a camera activity to handle the intent
	        if (takePicIntent.resolveActivity(activity.getPackageManager()) != null) {
	        	activity.startActivityForResult(takePicIntent, 200);
	        }
	    }
        // Dismissal runs for every click, whichever view was clicked.
        popupWindow.dismiss();
	}
}
