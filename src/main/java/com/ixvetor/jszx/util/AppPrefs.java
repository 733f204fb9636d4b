package com.ixvetor.jszx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvetor.jszx.MyApplication;

public final class AppPrefs {
	//	存储未读消息数
	public static void setUnreadCount(String unreadcount,Context context) {
		prefs(context).edit().putString("unreadcount", unreadcount).commit();
	}
	
	/**
	 * 获取未读消息数
	 * @param context
	 * @return
	 */
	public static String getUnreadCount(Context context){
		return prefs(context).getString("unreadcount", "");
	}
	
//	记录上次查询的城市名
	public static void setLastCityName(String cityName,Context context,int type) {
		if (context!=null && lastCityKey(type) != null) {
			prefs(context).edit().putString(lastCityKey(type), cityName).commit();
		}
	}

//	获取上次查询的城市名
	public static String getLastCityName(Context context,int type) {
		return lastCityKey(type) == null ? null : prefs(context).getString(lastCityKey(type), "");
	}

//	各模块(1 球场, 2 教练, 3 商户联盟, 4 练习场, 5 秒杀)上次查询城市的键, 其他类型为 null
	private static String lastCityKey(int type) {
		switch (type) {
		case 1: return "qc_lastcityname";
		case 2: return "jl_lastcityname";
		case 3: return "sjlm_lastcityname";
		case 4: return "lxc_lastcityname";
		case 5: return "MSZQ_lastcityname";
		default: return null;
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("jszxfile",Context.MODE_PRIVATE);
	}
	
//	true  可以接受推送消息     false  不能接受推送消息
	public static void setBdCanPush(boolean canPush,Context context) {
		prefs(context).edit().putBoolean("bdcanpush", canPush).commit();
	}

//	获取是否可以接受推送消息
	public static boolean isBdCanPush(Context context) {
		return prefs(context).getBoolean("bdcanpush", false);
	}
	
//	获取推送的Id
	public static String getBdPushId(Context context) {
		return prefs(context).getString("bdpushid", "");
	}
	
//	sjlm是否初次运行
	public static boolean isSjlmFirst(Context context){
		return prefs(context).getBoolean("sjlmisfirst", true);
	}
	
//	设置sjlm非初次运行
	public static void setSjlmNotFirst(Context context){
		prefs(context).edit().putBoolean("sjlmisfirst", false).commit();
	}	
	
//	lxc是否初次运行
	public static boolean isLxcFirst(Context context){
		return prefs(context).getBoolean("lxcisfirst", true);
	}	
	
//	设置好友未读消息的数量
	public static void setFriendUnreadCount(int friendUnreadCount,Context context) {
		prefs(context).edit().putInt("friendunreadcount", friendUnreadCount).commit();
	}
	
//	获取好友未读消息数量
	public static int getFriendUnreadCount(Context context) {
		return prefs(context).getInt("friendunreadcount", 0);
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
