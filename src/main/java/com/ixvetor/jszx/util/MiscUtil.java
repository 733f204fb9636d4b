/*
 * Groups helpers used across the app: string-based date arithmetic and current-time formatting,
 * lookups on the Member held by MyApplication, SOAP calls over ksoap2 that retry on socket
 * timeouts and turn failures into ResultCode values as strings, reflection-based filling of
 * objects from a JSON array, loading of the raw config properties, and blank-string checks. The
 * member helpers all read the same application-wide Member, so their answers change together when
 * that Member is replaced. The SOAP methods return either the response text or a ResultCode number
 * rendered as a string, so callers must tell the two apart by content.
 */
package com.ixvetor.jszx.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 其它常用操作
 * 
 * 
 */
public final class MiscUtil {
	
	static String lastValue = ""; 

	/**
	 * 返回两个时间相差的秒数
	 * @param beginTime
	 * @param endTime
	 * @return
	 */
	public static int  secondsBetween(String beginTime,String endTime){
		// Returns -1 when either string fails to parse; otherwise it returns begin minus end in
		// whole seconds, which is positive when beginTime is the later time.
		int seconds = -1;
		
		final String dateFormat="yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat formatter=new SimpleDateFormat(dateFormat);
		
		try {
			Date beginDate = formatter.parse(beginTime);
			Date endDate = formatter.parse(endTime);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(beginDate);
			long beginTimeInMillis = calendar.getTimeInMillis();
			calendar.setTime(endDate);
			long endTimeInMillis = calendar.getTimeInMillis();
			long interval = beginTimeInMillis - endTimeInMillis;
			
			// Long division truncates toward zero, so a 30999 ms gap gives 30; a gap past the int
			// range makes Integer.parseInt throw NumberFormatException, which is not caught here.
			String intervalStr = String.valueOf(interval / 1000);
			seconds = Integer.parseInt(intervalStr);
		} catch (ParseException e) {
			
			e.printStackTrace();
		}
		
		return seconds;
	}

	/**
	 * Never returns null: with no stored Member a fresh Member is returned, so callers can't use
	 * null to detect a logged-out state; isLoggedIn makes that check.
	 */
	public static Member getCurrentMember(Context context){
		Member member = ((MyApplication)context.getApplicationContext()).getMember();
		if(member == null){
			member = new Member();
		}
		return member;
	}
	//验证是否已登录
	public static boolean isLoggedIn(Context context) {
		Member member = ((MyApplication)context.getApplicationContext()).getMember();
		// A Member with a null or empty id counts as logged out.
		if(member != null && member.getMemberId() != null && !member.getMemberId().equals("")){
			return true;
		}
		return false;
	}
	
	//获取用户的session code
	public static String getSessionCode(Context context) {
		Member member = ((MyApplication)context.getApplicationContext()).getMember();
		// Returns an empty string when there is no Member or its id is null; otherwise it returns
		// the session code as stored, which may still be null or empty.
		if(member == null  || member.getMemberId() == null){
			return "";
		}
		return member.getSessionCode();
	}
	
	public static boolean containsChinese(String content){
		boolean result = false;
		// content must be non-null; each char is tested on its own against the range U+4E00 to
		// U+9FA5, and the loop stops at the first match.
		char[] ar = content.toCharArray();
		for (int i = 0; i < ar.length; i++) {
			String tmp = String.valueOf(ar[i]);
			if(tmp.matches("[\u4e00-\u9fa5]+")){
				result = true;
				break;
			}
		}
		return result;
	}
	
	public static long millisBetween(String beginTime,String endTime){
		// Uses the same parsing and sign as secondsBetween but keeps full milliseconds; -1 also
		// stands for a parse failure of either string.
		long mills = -1;
		
		final String dateFormat="yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat formatter=new SimpleDateFormat(dateFormat);
		
		try {
			Date beginDate = formatter.parse(beginTime);
			Date endDate = formatter.parse(endTime);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(beginDate);
			long beginTimeInMillis = calendar.getTimeInMillis();
			calendar.setTime(endDate);
			long endTimeInMillis = calendar.getTimeInMillis();
			mills = beginTimeInMillis - endTimeInMillis;
		} catch (ParseException e) {
			
			e.printStackTrace();
		}

		return mills;
	}
	
	public static String getCurrentDateTime(){
		// Uses android.text.format.DateFormat, where kk is the 24-hour field, with the device
		// default time zone.
		return (String) android.text.format.DateFormat.format(
				"yyyy-MM-dd kk:mm:ss", Calendar.getInstance());
	}
	
	public static String getTodayDate(){
		return (String) android.text.format.DateFormat.format("yyyy-MM-dd",
				Calendar.getInstance());
	}


	/**
	 * Each call builds its own SimpleDateFormat in the default locale and time zone, so no
	 * formatter instance is shared between calls.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentMinuteTime(){
		Date date =new Date();
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return time.format(date);
	}
	
	/**
	 * 返回当前时间到秒
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentSecondTime(){
		Date date =new Date();
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return time.format(date);
	}
	
	public static String getMemberId(Context context) {
		Member member = ((MyApplication)context.getApplicationContext()).getMember();
		if(member == null || member.getMemberId() == null){
			return "";
		}
		return member.getMemberId();
	}

	public static String callSoapService(String webUrl,String nameSpace,String method,String param){
		String callUrl = "请求路径="+webUrl+","+nameSpace+","+method+","+param;
		LogConfig.clearLogs();
		// The SOAPAction value is the namespace and method name joined directly, so the namespace
		// must already end with any separator the service expects.
		String soapAction=nameSpace + method;
		
		SoapObject request=new SoapObject(nameSpace,method);
		// When param is null, the request goes out with no properties at all.
		if(param != null){
			request.addProperty("params", param);
		}
		int misNum = 0;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut=request;

		// Up to three attempts share one envelope, and each attempt builds a new transport with a
		// 15000 ms timeout.
		while(misNum < 3) {
			try{
				//通过URL指向该WEB服务
				HttpTransportSE httpTransportSE = new HttpTransportSE(webUrl,15000);
				//调用soap服务   
				httpTransportSE.call(soapAction, envelope);//请求
				Object result=envelope.getResponse();//获取返回信息
				if(result != null){
					String returnStr = "服务器返回数据 ： "+result.toString();
					LogConfig.clearLogs();
					return result.toString();
				}else{
					// A null response body maps to SERVICE_EMPTY rather than to an empty string.
					return ResultCode.SERVICE_EMPTY+"";
				}
			}catch (Exception e) {
				String errorType = e.getClass().getName();	//获取异常类名
				LogConfig.clearLogs();
				e.printStackTrace();
				// Only an exception whose class name is exactly java.net.SocketTimeoutException
				// triggers a retry, and subclasses don't match by name; after the third timeout
				// the loop ends and the method returns null.
				if(e.getClass().getName().equals("java.net.SocketTimeoutException")){
					// 是超时异常的多次请求
					misNum += 1;
					String retry = "第"+misNum+"次网络尝试";
					LogConfig.clearLogs();
					continue;
				}
				// An unresolved host is not retried and maps to NOT_NET at once; an
				// IllegalArgumentException maps to ILLEGAL, and anything else maps to EXCEPTION.
				if(errorType.equals("java.net.UnknownHostException")){
					//网络异常
					return ResultCode.NOT_NET + "";
				}
				if (errorType.equals("java.lang.IllegalArgumentException")) {
					//寻找不到请求路径
					return ResultCode.ILLEGAL + "";
				}
				return ResultCode.EXCEPTION + "";
			}
		}
		return null;
	}
	
	/**
	 * 调用SOAP服务的公有方法
	 * @param webUrl
	 * @param nameSpace	命名空间
	 * @param method	调用的方法名
	 * @param param		传入参数数组（里面内容类型:String[]{key，value}）
	 * @return
	 */
	public static String callSoapWithParams(String webUrl,String nameSpace,String method,List<Object[]> param){
		String callUrl = "请求路径="+webUrl+","+nameSpace+","+method+","+(param == null ? 0 : param.size());
		LogConfig.clearLogs();
		String soapAction=nameSpace + method;
		SoapObject request=new SoapObject(nameSpace,method);
		
		if(param != null){
			for(int i=0;i<param.size();i++){
				// Each element must be a String[] holding the key and then the value; any other
				// element type throws ClassCastException here, outside the try, before any request
				// is sent. Properties are added in list order.
				String[] str = (String[])param.get(i);
				request.addProperty(str[0], str[1]);
				LogConfig.clearLogs();
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut=request;
		int misNum = 0;
		// Retries and result mapping follow callSoapService: three timeouts give null, and other
		// failures give a ResultCode string.
		while(misNum < 3){
			try{
				HttpTransportSE httpTransportSE = new HttpTransportSE(webUrl,15000);
				httpTransportSE.call(soapAction, envelope);//请求
				Object result=envelope.getResponse();//获取返回信息
				if(result != null){
					String returnStr ="服务器返回数据 ： "+ result.toString();
					LogConfig.clearLogs();
					return result.toString();
				}else{
					return ResultCode.SERVICE_EMPTY+"";
				}
			}catch(Exception e){
				String errorType = e.getClass().getName();	//获取异常类名
				LogConfig.clearLogs();
				e.printStackTrace();
				if(e.getClass().getName().equals("java.net.SocketTimeoutException")){
					// 是超时异常的多次请求
					misNum += 1;
					String retry = "第"+misNum+"次网络尝试";
					LogConfig.clearLogs();
					continue;
				}
				if(errorType.equals("java.net.UnknownHostException")){
					return ResultCode.NOT_NET+"";
				}
				if(errorType.equals("java.lang.IllegalArgumentException")){
					return ResultCode.ILLEGAL+"";
				}
				return ResultCode.EXCEPTION+"";
			}
		}
		return null;		
	}
	
	/**
	 * 用json解析字符串的list至共有的list
	 * @param json
	 * @param clazz
	 * @param list 解析出的对象添加到该list
	 * @return
	 */
	public static <T> void parseJsonList(String json, Class<T> clazz,List<T> list) {
		JSONArray jsonArray;
		try {
			// Items are appended to the caller's list as they are built, so a failure partway
			// through leaves the earlier items in place.
			jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonItem = jsonArray.getJSONObject(i);
				// clazz needs an accessible no-argument constructor; otherwise an
				// InstantiationException or IllegalAccessException ends parsing.
				T obj = clazz.newInstance();
				// Only fields declared on clazz itself are filled, not inherited ones, and only
				// those of type String, double, int or long; fields of other types keep their
				// defaults.
				for(Field f : clazz.getDeclaredFields()){
					String name = f.getName();
					if(f.getType().equals(String.class)){
						String str;
						try {
							str = jsonItem.getString(name);
						} catch (Exception e) {
							// A missing key, or a value that can't be read as the field's type, is
							// skipped, leaving the field at its initial value.
							continue;
						}
						// Blank strings are also skipped, so whitespace-only JSON values don't
						// overwrite the field's default.
						if(str != null && str.trim().length() > 0){
							setFieldValue(f,obj, str);
						}
					}else if(f.getType().equals(double.class)){
						double value;
						try{
							value = jsonItem.getDouble(name);
						}catch(Exception e) {
							continue;
						}
						setFieldValue(f, obj, value);
					}else if(f.getType().equals(int.class)){
						int value;
						try{
							value = jsonItem.getInt(name);
						}catch(Exception e) {
							continue;
						}
						setFieldValue(f, obj, value);
					}else if(f.getType().equals(long.class)){
						long value;
						try{
							value = jsonItem.getLong(name);
						}catch(Exception e) {
							continue;
						}
						setFieldValue(f, obj, value);
					}
				}
				list.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 给对象的私有字段赋值
	 * @param f 类的字段
	 * @param obj 该类对象
	 * @param value 要给这个字段赋的值
	 */
	private static void setFieldValue(Field f,Object obj,Object value){
		try {
			// Access is opened only for the set and closed again in finally; a failed set prints a
			// stack trace and leaves the field unchanged.
			f.setAccessible(true);
			f.set(obj, value);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally{
			f.setAccessible(false);
		}
	}
	
	/**
	 * 载入properties文件类
	 * @param context
	 * @return Properties
	 */
	public static Properties loadProperties(Context context) {
		// Returns null only if the raw stream is null; an IOException during loading is swallowed,
		// so the returned Properties may hold only the keys read before the failure.
		Properties props = null;
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().openRawResource(R.raw.config);
			if (inputStream != null) {
				props = new Properties();
				props.load(inputStream);
			}
		} catch (IOException e) {
			
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return props;
	}
	
	/**
	 * 判断一个字符串是否为空或者空字符
	 * 
	 * @param string 传入的字符串
	 * @return true-则为空，false-则不为空
	 */
	public static boolean isBlank(String string) {
		// trim removes characters up to U+0020, so whitespace-only strings count as blank.
		return (null == string) || "".equals(string.trim());
	}

	/**
	 * 同 isBlank：为空或者空字符时返回 true
	 */
	public static boolean isEmpty(String string) {
		// Whitespace-only strings count as empty here too, unlike a plain length check.
		return isBlank(string);
	}

}
