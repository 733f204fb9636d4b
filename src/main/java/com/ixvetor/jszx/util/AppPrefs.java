package com.ixvetor.jszx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvetor.jszx.MyApplication;

public final class AppPrefs {
	//	存储未读消息数
	public static void setUnreadCount(String unreadcount,Context context) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString("unreadcount", unreadcount);
		editor.commit();
	}
	
	/**
	 * 获取未读消息数
	 * @param context
	 * @return
	 */
	public static String getUnreadCount(Context context){
		SharedPreferences pref = context.getSharedPreferences("jszxfile", Context.MODE_PRIVATE);
		return pref.getString("unreadcount", "");
	}
	
//	记录上次查询的城市名
	public static void setLastCityName(String cityName,Context context,int type) {
		if (context!=null) {			
			SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
			Editor editor = pref.edit();
			if(type == 1){
				editor.putString("qc_lastcityname", cityName);
			} else if (type == 2) {
				editor.putString("jl_lastcityname", cityName);
			} else if (type == 3) {
				editor.putString("sjlm_lastcityname", cityName);
			} else if (type == 4) {
				editor.putString("lxc_lastcityname", cityName);
			} else if(type == 5){
				editor.putString("MSZQ_lastcityname", cityName);
			}
			editor.commit();
		}
	}

//	获取上次查询的城市名
	public static String getLastCityName(Context context,int type) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		String cityNmae = null;
		if(type == 1){
			cityNmae = pref.getString("qc_lastcityname", "");
		}else if (type == 2) {
			cityNmae = pref.getString("jl_lastcityname", "");
		} else if (type == 3) {
			cityNmae = pref.getString("sjlm_lastcityname", "");
		} else if (type == 4) {
			cityNmae = pref.getString("lxc_lastcityname", "");
		} else if (type == 5) {
			cityNmae = pref.getString("MSZQ_lastcityname", "");
		}
		return cityNmae;
	}
	
//	true  可以接受推送消息     false  不能接受推送消息
	public static void setBdCanPush(boolean canPush,Context context) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean("bdcanpush", canPush);
		editor.commit();
	}

//	获取是否可以接受推送消息
	public static boolean isBdCanPush(Context context) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		return pref.getBoolean("bdcanpush", false);
	}
	
//	获取推送的Id
	public static String getBdPushId(Context context) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		return pref.getString("bdpushid", "");
	}
	
//	sjlm是否初次运行
	public static boolean isSjlmFirst(Context context){
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		return pref.getBoolean("sjlmisfirst", true);
	}
	
//	设置sjlm非初次运行
	public static void setSjlmNotFirst(Context context){
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean("sjlmisfirst", false);
		editor.commit();
	}	
	
//	lxc是否初次运行
	public static boolean isLxcFirst(Context context){
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		return pref.getBoolean("lxcisfirst", true);
	}	
	
//	设置好友未读消息的数量
	public static void setFriendUnreadCount(int friendUnreadCount,Context context) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putInt("friendunreadcount", friendUnreadCount);
		editor.commit();
	}
	
//	获取好友未读消息数量
	public static int getFriendUnreadCount(Context context) {
		SharedPreferences pref = context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
		return pref.getInt("friendunreadcount", 0);
	}


/*************************************获取应用服务器url相关路径***************************************/
	
	/**
	 * 构建服务链接
	 * @param serviceName
	 * @return
	 */
	public static String buildServiceUrl(Context context, String serviceName){
		return buildResourceUrl(context, "services/" + serviceName);
	}
	
	/**
	 * 构建图片上传地址
	 * @param context
	 * @return
	 */
	public static String getUploadImageUrl(Context context){
		return buildResourceUrl(context, "appupload/appupload_uploadImage.do");
	}
	
	/**
	 * 构建资源链接
	 * @param context
	 * @return
	 */
	public static String buildResourceUrl(Context context,String path){
		MyApplication app = (MyApplication)context.getApplicationContext();
		String appHost = app.getAppHost();
		String projectName = app.getProjectName();
		
		StringBuilder sb = new StringBuilder();
		sb.append("http://").append(appHost).append("/").append(projectName).append("/").append(path);
		return sb.toString();
	}
	
	/**
	 * 构建页面链接(有请求路径参数)(没有title)
	 * @param context
	 * @return
	 */
	public static String buildPageUrl(Context context,String str){
		MyApplication app = (MyApplication)context.getApplicationContext();
		String appHost = app.getAppHost();
		String projectName = app.getProjectName();
		
		StringBuilder sb = new StringBuilder();
		sb.append("http://").append(appHost).append("/").append(projectName);
		
		if(projectName.equals("")){
			sb.append(str); 
		}else{
			sb.append("/").append(str);
		}
		return sb.toString();
	}
	
	/**
	 * 构建页面链接(有请求路径参数)(显示title)
	 * @param context
	 * @return 末尾带有&flag=haveTitle的页面链接
	 */
	public static String buildTitleUrl(Context context,String str){
		return buildPageUrl(context, str) + "&flag=haveTitle";
	}
	
	public static String getVersionName(Context context) {
		String version = "";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
			if (version != null && version.length() > 0) {
				return version;
			}
		} catch (Exception Ex) {
			Log.e("VersionInfo", "Exception", Ex);
		}
		return "";
	}
}
