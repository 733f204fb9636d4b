/*
 * Sends files to and fetches files from the server through the shared client from HttpUtils. Each
 * outcome reaches the caller's Handler as a Message whose what is a ResultCode code. uploadImages
 * compresses every source file into the app's external Pictures directory, then posts all the
 * copies in one multipart request. uploadFile posts one file as is, and downloadFile streams a GET
 * response to a path.
 */
package com.ixvetor.jszx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixvetor.friend.image.ImageUtils;
import com.ixvetor.jszx.common.ResultCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpHelper {
	
	/**
	 * Static, so the rotating name counter is shared by every uploadImages call.
	 */
	private static int fileIndex = 0;

	/**
	 * Returns false only when a source path does not exist, after sending UPLOAD_FAIL; every other
	 * path returns true, with the real outcome in the message.
	 */
	public static boolean uploadImages(Context context, String URL, List<String> filePaths, String type, Handler handler) {

		List<String> newFilePaths = new ArrayList<String>();

		try {
			//通信前压缩照片
			for(String filePath: filePaths){
				File file = new File(filePath);
				LogConfig.flushLogs();
				// A missing file ends the call before any request is made, even if earlier files
				// in the list were already compressed.
				if (!file.exists()) {
					Message message = Message.obtain();
					message.what = ResultCode.UPLOAD_FAIL.getCode();
					handler.sendMessage(message);
					return false;
				}

				// The name uses fileIndex modulo 9, so copies cycle through nine names; index 10
				// gives friend_carema_compress1.png, replacing any earlier copy with that name.
				String newPath = context.getExternalFilesDir(
						Environment.DIRECTORY_PICTURES).getAbsolutePath()
						+ File.separator + "friend_carema_compress"+fileIndex%9+".png";
				// Only newPath is used afterwards, so the returned Bitmap is recycled at once to
				// free its memory.
				Bitmap bm = ImageUtils.compressImage(context, filePath, newPath);
				if (bm != null && !bm.isRecycled()) {
					bm.recycle();
				}
				newFilePaths.add(newPath);
				// Resets to 0 at Integer.MAX_VALUE instead of overflowing to a negative value,
				// which would give a negative remainder and a minus sign in the file name.
				if(fileIndex < Integer.MAX_VALUE){
					fileIndex ++;
				}else{
					fileIndex=0;
				}
			}

			HttpPost httppost = new HttpPost(URL);

			MultipartEntity reqEntity = new MultipartEntity();
			// The id part is empty for image uploads, and every compressed copy goes under the
			// same part name, fileModel.att.
			reqEntity
					.addPart("id",
							new StringBody("", Charset.forName("UTF-8")));
			reqEntity
					.addPart("type", new StringBody(type, Charset.forName("UTF-8")));
			for(String newFilePath: newFilePaths){
				reqEntity.addPart("fileModel.att",
						new FileBody(new File(newFilePath)));
			}
			
			httppost.setEntity(reqEntity);

			HttpResponse response = HttpUtils.getHttpClient().execute(httppost);
			String response_str = EntityUtils.toString(response.getEntity());
			Log.d("httpclient", "Response--->" + response_str);
			int sCode = response.getStatusLine().getStatusCode();
			// A non-200 status sends UPLOAD_FAIL but still returns true.
			if (sCode != HttpStatus.SC_OK) {
				Message failMessage = Message.obtain();
				failMessage.what = ResultCode.UPLOAD_FAIL.getCode();
				handler.sendMessage(failMessage);
				return true;
			} else {
				JSONObject jobject;
				Message message = null;
				try {
					// The body must hold an uploadImage object with a string code; on code "200"
					// its msg object's lifeshareId becomes the message obj.
					jobject = new JSONObject(response_str)
							.getJSONObject("uploadImage");
					message = Message.obtain();
					if (jobject.getString("code").equals("200")) {
						message.what = ResultCode.UPLOAD_SUCCESS.getCode();
						message.obj = jobject.getJSONObject("msg").getString(
								"lifeshareId");
					} else {
						message.what = ResultCode.UPLOAD_FAIL.getCode();
					}
					handler.sendMessage(message);
				} catch (JSONException e) {
					e.printStackTrace();
					// message is still null if parsing failed before Message.obtain, for example
					// when uploadImage is absent; otherwise the one already obtained is reused.
					if (message == null) {
						message = Message.obtain();
					}
					message.what = ResultCode.UPLOAD_FAIL.getCode();
					handler.sendMessage(message);
				}

				return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
			Message message = Message.obtain();
			message.what = ResultCode.UPLOAD_FAIL.getCode();
			handler.sendMessage(message);
			return true;
		}
	}

	
	//下载文件
	public static boolean downloadFile(Handler handler, String requestPath, String saveFilePath){
		// True only after the whole body is written and DOWNLOAD_SUCCESS, with the save path as
		// obj, is sent. A non-200 status or any exception sends DOWNLOAD_FAIL and leaves false.
		boolean result = false;
		HttpGet httpGet = new HttpGet(requestPath);
		LogConfig.flushLogs();
		HttpResponse response;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			response = HttpUtils.getHttpClient().execute(httpGet);
			if(response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
				 Message msg = Message.obtain();
				 msg.what = ResultCode.DOWNLOAD_FAIL.getCode();
				 handler.sendMessage(msg);
				 return false;				
			}
			inputStream = response.getEntity().getContent();
			// Overwrites any existing file at saveFilePath; if reading fails midway, the partly
			// written file stays.
			fileOutputStream = new FileOutputStream(saveFilePath);  
			byte[] buffer = new byte[1024]; 
			int len; 
			while ((len = inputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, len); 			
			}
			 Message msg = Message.obtain();
			 msg.what = ResultCode.DOWNLOAD_SUCCESS.getCode();
			 msg.obj = saveFilePath;
			 handler.sendMessage(msg);
			 result = true;
		} catch (Exception e) {
			e.printStackTrace();
			 Message msg = Message.obtain();
			 msg.what = ResultCode.DOWNLOAD_FAIL.getCode();
			 handler.sendMessage(msg);
		} finally{
			// Runs on every path, including the early non-200 return, which is why both streams
			// are null-checked.
			try {
				if(inputStream != null){
					inputStream.close();		
				}
				if(fileOutputStream != null){
					fileOutputStream.flush();
					fileOutputStream.close();			
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
	
	
	//上传单个文件
	public static boolean uploadFile(String URL, String id, String filePath, String type, boolean isDel, Handler handler) {
		// True only on HTTP 200. A missing file just logs and returns false without sending any
		// message; a non-200 status or IOException sends UPLOAD_FAIL.
		boolean result = false;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				Log.d("httpclient", "path is null!");
			} else {
				HttpPost  httppost = new HttpPost(URL);
				MultipartEntity reqEntity = new MultipartEntity();
				reqEntity.addPart("id",
								new StringBody(id, Charset.forName("UTF-8")));
				reqEntity.addPart("type", new StringBody(type, Charset.forName("UTF-8")));
				reqEntity.addPart("fileModel.att",
						new FileBody(new File(filePath)));
				httppost.setEntity(reqEntity);

				HttpResponse response = HttpUtils.getHttpClient().execute(httppost);
				String response_str = EntityUtils
						.toString(response.getEntity());
				Log.d("httpclient", "Response--->" + response_str);
				int sCode = response.getStatusLine().getStatusCode();
				if (sCode == HttpStatus.SC_OK) {
					result = true;
					// The local file is deleted only after a 200 response, so a failed upload
					// leaves it in place.
					if (isDel) {
						file.delete();
					}
					Message message = Message.obtain();
					message.what = ResultCode.UPLOAD_SUCCESS.getCode();
					// Success carries the raw response body as obj, where uploadImages sends only
					// the parsed lifeshareId.
					message.obj = response_str;
					handler.sendMessage(message);
				} else {
					Message message = Message.obtain();
					message.what = ResultCode.UPLOAD_FAIL.getCode();
					handler.sendMessage(message);
				}
			}
		} catch (IOException e) {
			Message message = Message.obtain();
			message.what = ResultCode.UPLOAD_FAIL.getCode();
			handler.sendMessage(message);
			e.printStackTrace();
		}
		return result;
	}
}
