/*
 * Static helpers that send a SOAP call through MiscUtil and turn the reply into a ServiceMsg. The
 * reply text is first compared with the string forms of several ResultCode constants, and each
 * match maps straight to that code. Any other text is parsed as JSON whose inner object, keyed by
 * the method name, carries "code" and "msg". The plain variants only copy code and msg, the Object
 * variants also copy the inner object's fields into a caller-supplied instance, and the List
 * variants rebuild a caller-supplied list through fillList, all by reflection in setField,
 * matching JSON keys to declared field names.
 */
package com.ixvetor.jszx.service;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ServiceMsg;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 :  处理有关服务端的业务
 * @ClassName: ServiceClient 
 */
public class ServiceClient implements AppConstants {
	/**
	 * Lazily created by getInstance; the request methods are static and do not read it.
	 */
	private static ServiceClient instance = null;
	/**
	 * Private, so the only instance comes from getInstance.
	 */
	private ServiceClient() {
		super();
	}
	
	/**
	 * 描述 :  封装请求数据的公共方法，处理异常情况
	 * @param url 请求地址
	 * @param nameSpace 命名空间
	 * @param methodName 请求方法名
	 * @param para 请求参数
	 * @return ServiceMsg
	 */
	public static ServiceMsg request(String url, String nameSpace, String methodName, String para){
		ServiceMsg msg = new ServiceMsg();
		String result = MiscUtil.callSoapService(url, nameSpace, methodName, para);
		String bodyMsg = "" + result;
		LogConfig.clearLogs();
		// Null or blank text is folded into EXCEPTION, so this method yields a ServiceMsg rather
		// than null.
		if (result == null || result.trim().length() == 0
				|| result.equals("" + ResultCode.EXCEPTION )) {
			msg.setCode(ResultCode.EXCEPTION.getCodeText());
			msg.setMsg("" + ResultCode.EXCEPTION);
			 return msg;
		} else if (result.equals("" + ResultCode.SERVICE_EMPTY )) {
			msg.setCode(ResultCode.SERVICE_EMPTY.getCodeText());
			msg.setMsg("" + ResultCode.SERVICE_EMPTY);
			return msg;
		} else if(result.equals("" + ResultCode.NOT_NET )) {
			msg.setCode(ResultCode.NOT_NET.getCodeText());
			msg.setMsg("" + ResultCode.NOT_NET);
			return msg;
		} else if(result.equals("" + ResultCode.ILLEGAL)){
			msg.setCode(ResultCode.ILLEGAL.getCodeText());
			msg.setMsg("" + ResultCode.ILLEGAL);
			return msg;
		} else {
			try {
				// Strips the wrapper around the inner object: methodName.length() + 4 characters
				// from the front and one from the end. For "login", the reply
				// {"login":{"code":"c","msg":"m"}} loses its 9-character prefix {"login": and its
				// last brace, leaving {"code":"c","msg":"m"}. The count assumes no whitespace in
				// the wrapper.
				String revMsg = result.substring(
						methodName.length() + 4,
						result.length() - 1);
				JSONObject jsonObject = new JSONObject(revMsg);
				// The success code and the three session-failure codes pass through unchanged;
				// every other code is collapsed to SERVICE_FAIL, while the server's msg is kept in
				// both cases.
				if ((jsonObject.getString("code")
									.equals(ResultCode.SERVICE_SUCCESS
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.SESSION_FAIL_ONE
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.SESSION_FAIL_TWO
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.SESSION_FAIL_THREE
									.getCodeText()))) {
								msg.setCode(jsonObject
										.getString("code"));
				}else {
									msg.setCode(ResultCode.SERVICE_FAIL
											.getCodeText());
				}
				msg.setMsg(jsonObject.getString("msg"));
				return msg;
			} catch (JSONException e) {
				e.printStackTrace();
				// Malformed JSON or a missing code or msg key replaces any code already set with
				// EXCEPTION; msg stays unset.
				msg.setCode(ResultCode.EXCEPTION.getCodeText());
			}
		}
		return msg;
	}
	
	/**
	 * 描述 : 封装请求返回单个对象数据的公共方法，处理异常情况
	 * @param url 请求地址
	 * @param nameSpace 命名空间
	 * @param methodName 请求方法名
	 * @param para 请求参数
	 * @param cls 类反射
	 * @param object 单个对象
	 */
	public static <T> ServiceMsg  requestObject(String url, String nameSpace, String methodName, String para, 
			Class<T> cls, T object) {
		String result = MiscUtil.callSoapService(url, nameSpace, methodName, para);
		ServiceMsg msg = new ServiceMsg();
		// Unlike request, a null reply returns null, so callers must check for it. NOT_NET is not
		// matched here and blank text is not special-cased, so both go on to JSON parsing.
		if (result == null) {
			return null;
		} else if (result.equals("" + ResultCode.EXCEPTION)) {
			// This branch sets only the code, leaving msg unset.
			msg.setCode(ResultCode.EXCEPTION.getCodeText());
			return msg;
		} else if (result.equals("" + ResultCode.SERVICE_EMPTY )) {
			msg.setCode(ResultCode.SERVICE_EMPTY.getCodeText());
			msg.setMsg("" + ResultCode.SERVICE_EMPTY);
			return msg;
		} else if (result.equals("" + ResultCode.ILLEGAL)){
			msg.setCode(ResultCode.ILLEGAL.getCodeText());
			msg.setMsg("" + ResultCode.ILLEGAL);
			return msg;
		}
		 else {
			try {
				// The whole reply is parsed and the inner object taken by key, with no substring
				// trimming.
				JSONObject json = new JSONObject(result).getJSONObject(methodName);
				if (ResultCode.SERVICE_SUCCESS.getCodeText().equals(
						json.getString("code"))) {
					msg.setCode(json.getString("code"));
					// fillObject gets the inner object re-serialised with an empty method name, so
					// it reads keys from that object's top level. The target object is filled only
					// on success, and msg is not set on this path.
					fillObject(json.toString(), "", cls, object);
				} else {
					msg.setCode(ResultCode.SERVICE_FAIL.getCodeText());
					msg.setMsg(json.getString("msg"));
				}
			} catch (Exception e) {
				// Every exception, including runtime ones, is reported as EXCEPTION.
				e.printStackTrace();
				msg.setCode(ResultCode.EXCEPTION.getCodeText());
			}
		}
		return msg;
	}
	
	/**
	 * 描述 : 封装请求返回多个对象数据的公共方法，处理异常情况
	 * @param url 请求地址
	 * @param nameSpace 命名空间
	 * @param methodName 请求方法名
	 * @param para 请求参数
	 * @param cls 类反射
	 * @param List1 多个对象
	 */
	public static <T> ServiceMsg requestList(String url, String nameSpace, String methodName, String para, 
			Class<T> cls, List<T> List1) {
		String result = MiscUtil.callSoapService(url, nameSpace, methodName, para);
		ServiceMsg msg = new ServiceMsg();
		// Here a null reply counts as EXCEPTION, while ILLEGAL and NOT_NET set only the code.
		if (result == null
				|| result.equals("" + ResultCode.EXCEPTION )) {
			msg.setCode(ResultCode.EXCEPTION.getCodeText());
			return msg;
		} else if (result.equals("" + ResultCode.ILLEGAL)) {
			msg.setCode(ResultCode.ILLEGAL.getCodeText());
			return msg;
		} else if(result.equals("" + ResultCode.NOT_NET)){
			msg.setCode(ResultCode.NOT_NET.getCodeText());
			return msg;
		}  else if (result.equals("" + ResultCode.SERVICE_EMPTY )) {
			msg.setCode(ResultCode.SERVICE_EMPTY.getCodeText());
			msg.setMsg("" + ResultCode.SERVICE_EMPTY);
			return msg;
		}  else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// The inner object is looked up again for each read; all reads go to
				// result[methodName].
				if (jsonObject.getJSONObject(methodName).getString("code")
						.equals(ResultCode.SERVICE_SUCCESS.getCodeText())) {
					msg.setCode(jsonObject.getJSONObject(methodName).getString("code"));
					msg.setMsg(jsonObject.getJSONObject(methodName).getString("msg"));
					// fillList gets the raw reply and trims it itself. It empties List1 first, so
					// a parse failure there leaves the list empty or partly filled while the
					// success code set above stays.
					fillList(result, methodName, cls, List1); // 解析数据结果
				} else if ((jsonObject.getJSONObject(methodName).getString("code")
								.equals(ResultCode.SESSION_FAIL_ONE.getCodeText()))
								|| (jsonObject.getJSONObject(methodName).getString("code")
								.equals(ResultCode.SESSION_FAIL_TWO.getCodeText()))
								|| (jsonObject.getJSONObject(methodName).getString("code")
								.equals(ResultCode.SESSION_FAIL_THREE.getCodeText()))) {
							// Session failures return at once with the server's code and msg;
							// List1 is left as it was.
							msg.setCode(jsonObject.getJSONObject(methodName).getString("code"));
							msg.setMsg(jsonObject.getJSONObject(methodName).getString("msg"));
							return msg;
				} else {
								// Any other code becomes SERVICE_FAIL with the server's msg, and
								// List1 is left as it was.
								msg.setCode(ResultCode.SERVICE_FAIL.getCodeText());
								msg.setMsg(jsonObject.getJSONObject(methodName).getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				msg.setCode(ResultCode.EXCEPTION.getCodeText());
			}
		}
		return msg;
	}
	
	/**
	 * 描述 :  封装请求数据的公共方法，处理异常情况
	 * @param url 请求地址
	 * @param nameSpace 命名空间
	 * @param methodName 请求方法名
	 * @param paramList 请求参数
	 * @return ServiceMsg
	 */
	public static ServiceMsg requestWithParams(String url, String nameSpace, String methodName, List<Object[]> paramList){
		ServiceMsg msg = new ServiceMsg();
		// Same flow as request, but the parameters go to callSoapWithParams as a list.
		String result = MiscUtil.callSoapWithParams(url, nameSpace, methodName, paramList);
		String bodyMsg = "" + result;
		LogConfig.clearLogs();
		// Null or blank text becomes EXCEPTION with no msg. NOT_NET is not matched, so such a
		// reply goes on to parsing.
		if (result == null || result.trim().length() == 0
				|| result.equals("" + ResultCode.EXCEPTION )) {
			msg.setCode(ResultCode.EXCEPTION.getCodeText());
			return msg;
		} else if (result.equals("" + ResultCode.SERVICE_EMPTY )) {
			msg.setCode(ResultCode.SERVICE_EMPTY.getCodeText());
			msg.setMsg("" + ResultCode.SERVICE_EMPTY);
			return msg;
		}  else if(result.equals("" + ResultCode.ILLEGAL)) {
			msg.setCode(ResultCode.ILLEGAL.getCodeText());
			msg.setMsg("" + ResultCode.ILLEGAL);
			return msg;
		}  else {
			try {
				// Same wrapper trimming as in request: methodName.length() + 4 characters from the
				// front and one from the end.
				String revMsg = result.substring(
						methodName.length() + 4,
						result.length() - 1);
				JSONObject jsonObject = new JSONObject(revMsg);
				// Unlike request, PWD_NOTSET is also passed through unchanged.
				if ((jsonObject.getString("code")
									.equals(ResultCode.SERVICE_SUCCESS
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.SESSION_FAIL_ONE
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.SESSION_FAIL_TWO
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.SESSION_FAIL_THREE
									.getCodeText()))
								|| (jsonObject.getString("code")
									.equals(ResultCode.PWD_NOTSET
									.getCodeText()))) {
								msg.setCode(jsonObject
										.getString("code"));
				}else {
									msg.setCode(ResultCode.SERVICE_FAIL
											.getCodeText());
				}
				// The code is also stored as an int. JSONObject.getInt accepts a numeric string
				// such as "0", but a non-numeric code throws, and the catch below turns the result
				// into EXCEPTION.
				msg.setCode1(jsonObject.getInt("code"));
				msg.setMsg(jsonObject.getString("msg"));
				return msg;
			} catch (JSONException e) {
				e.printStackTrace();
				msg.setCode(ResultCode.EXCEPTION.getCodeText());
			}
		}
		return msg;
	}
	
	/**
	 * 描述 : 封装请求返回单个对象数据的公共方法，处理异常情况
	 * @param url 请求地址
	 * @param nameSpace 命名空间
	 * @param methodName 请求方法名
	 * @param paramList 请求参数
	 * @param cls 类反射
	 * @param object 单个对象
	 */
	public static <T> ServiceMsg  requestWithParamsObject(String url, String nameSpace, String methodName, List<Object[]> paramList, 
			Class<T> cls, T object) {
		String result = MiscUtil.callSoapWithParams(url, nameSpace, methodName, paramList);
		ServiceMsg msg = new ServiceMsg();
		// A null reply returns null, as in requestObject.
		if (result == null) {
			return null;
		} else if (result.equals("" + ResultCode.EXCEPTION)) {
			msg.setCode(ResultCode.EXCEPTION.getCodeText());
			return msg;
		} else if (result.equals("" + ResultCode.SERVICE_EMPTY )) {
			msg.setCode(ResultCode.SERVICE_EMPTY.getCodeText());
			msg.setMsg("" + ResultCode.SERVICE_EMPTY);
			return msg;
		} else if (result.equals("" + ResultCode.ILLEGAL)) {
			msg.setCode(ResultCode.ILLEGAL.getCodeText());
			msg.setMsg("" + ResultCode.ILLEGAL);
			return msg;
		} else {
			try {
				// Parsed by key as in requestObject, without substring trimming.
				JSONObject json = new JSONObject(result).getJSONObject(methodName);
				if (ResultCode.SERVICE_SUCCESS.getCodeText().equals(
						json.getString("code"))) {
					msg.setCode(json.getString("code"));
					fillObject(json.toString(), "", cls, object);
				} else if ((json.getString("code")
								.equals(ResultCode.SESSION_FAIL_ONE.getCodeText()))
								|| (json.getString("code")
								.equals(ResultCode.SESSION_FAIL_TWO.getCodeText()))
								|| (json.getString("code")
								.equals(ResultCode.SESSION_FAIL_THREE.getCodeText()))) {
							msg.setCode(json.getString("code"));
							msg.setMsg(json.getString("msg"));
				}  else {
					msg.setCode(ResultCode.SERVICE_FAIL.getCodeText());
					msg.setMsg(json.getString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				msg.setCode(ResultCode.EXCEPTION.getCodeText());
			}
		}
		return msg;
	}
	
	
	/**
	 * 描述 : 封装请求返回多个对象数据的公共方法，处理异常情况
	 * @param url 请求地址
	 * @param nameSpace 命名空间
	 * @param methodName 请求方法名
	 * @param paramList 请求参数
	 * @param cls 类反射
	 * @param list1 多个对象
	 */
	public static <T> ServiceMsg requestWithParamsList(String url, String nameSpace, String methodName, List<Object[]> paramList, 
			Class<T> cls, List<T> list1) {
		String result = MiscUtil.callSoapWithParams(url, nameSpace, methodName, paramList);
		ServiceMsg msg = new ServiceMsg();
		// In this variant a null reply is reported as ILLEGAL, not EXCEPTION, and NOT_NET is not
		// matched.
		if (result == null
				|| result.equals("" + ResultCode.ILLEGAL)) {
			msg.setCode(ResultCode.ILLEGAL.getCodeText());
			return msg;
		} else if (result.equals("" + ResultCode.EXCEPTION)) {
			msg.setCode(ResultCode.EXCEPTION.getCodeText());
			return msg;
		} else if (result.equals("" + ResultCode.SERVICE_EMPTY )) {
			msg.setCode(ResultCode.SERVICE_EMPTY.getCodeText());
			msg.setMsg("" + ResultCode.SERVICE_EMPTY);
			return msg;
		}  else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getJSONObject(methodName).getString("code")
						.equals(ResultCode.SERVICE_SUCCESS.getCodeText())) {
					msg.setCode(jsonObject.getJSONObject(methodName).getString("code"));
					msg.setMsg(jsonObject.getJSONObject(methodName).getString("msg"));
					// fillList clears list1 before refilling it from the raw reply.
					fillList(result, methodName, cls, list1); // 解析数据结果
				} else if ((jsonObject.getJSONObject(methodName).getString("code")
								.equals(ResultCode.SESSION_FAIL_ONE.getCodeText()))
								|| (jsonObject.getJSONObject(methodName).getString("code")
								.equals(ResultCode.SESSION_FAIL_TWO.getCodeText()))
								|| (jsonObject.getJSONObject(methodName).getString("code")
								.equals(ResultCode.SESSION_FAIL_THREE.getCodeText()))) {
							// Session failures keep the server's code and msg, and list1 is
							// untouched.
							msg.setCode(jsonObject.getJSONObject(methodName).getString("code"));
							msg.setMsg(jsonObject.getJSONObject(methodName).getString("msg"));
				} else {
					msg.setCode(ResultCode.SERVICE_FAIL.getCodeText());
					msg.setMsg(jsonObject.getJSONObject(methodName).getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				msg.setCode(ResultCode.EXCEPTION.getCodeText());
			}
		}
		return msg;
	}
	
	/**
	 * Double-checked creation. The unsynchronized check skips the lock once the instance exists.
	 * The second check inside the lock stops two threads that both saw null from creating two
	 * instances.
	 */
	public static ServiceClient getInstance() {
		if (instance == null) {
			synchronized (ServiceClient.class) {
				if (instance == null) {
					instance = new ServiceClient();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 描述 : 填充单个对象
	 * @param msgs 请求返回的字符串msg中的消息
	 * @param methodName 请求方法名，为空时直接使用msgs本身
	 * @param cls 类
	 * @param obj 单个对象
	 */
	private static <T> void fillObject(String msgs, String methodName, Class<T> cls, T obj) {
		if (msgs == null || msgs.trim().length() == 0) {
			return;
		}
		Class<?> objClazz = cls;
		// Only fields declared by cls itself are read, not inherited ones. String, double and int
		// fields are filled; any other type is skipped.
		Field[] fields = objClazz.getDeclaredFields();
		JSONObject json = null;
		try {
			JSONObject root = new JSONObject(msgs);
			// An empty methodName uses the parsed root; otherwise the object under that key is
			// used.
			json = "".equals(methodName) ? root : root.getJSONObject(methodName);

			for (Field field : fields) {
				String name = field.getName();
				if (field.getType().equals(String.class)) {
					String value = null;
					try {
						// A missing or unconvertible key skips the field, leaving its current
						// value.
						value = json.getString(name);
					} catch (Exception e) {
						continue;
					}
					// Blank strings never overwrite the field.
					if (value != null && value.trim().length() > 0) {
						setField(field, obj, value);
					}

				} else if (field.getType().equals(double.class)) {
					double value = 0;
					try {
						// getDouble also accepts a numeric string such as "2.5".
						value = json.getDouble(name);
					} catch (Exception e) {
						continue;
					}
					setField(field, obj, value);
				} else if (field.getType().equals(int.class)) {
					int value = 0;
					try {
						value = json.getInt(name);
					} catch (Exception e) {
						continue;
					}
					setField(field, obj, value);
				} 
			}
		} catch (JSONException e) {
			// Only the root parse or the method-name lookup can land here, before any field is
			// written, so obj is left unchanged.
			e.printStackTrace();
		} 
	}
	
	/**
	 * 描述 : 填充一堆对象集合
	 * @param msgs 请求返回的字符串msg中的消息
	 * @param methodName 请求方法名
	 * @param cls 类
	 * @param list 一堆对象集合
	 */
	private static <T> void fillList(String msgs, String methodName, Class<T> cls, List<T> list) {
		// The list is cleared before any parsing. An empty reply, a non-success code or a parse
		// failure leaves it empty or holding only the items added before the failure.
		list.clear();
		if (msgs == null || msgs.trim().length() == 0) {
			return;
		}
		JSONObject json = null;
		JSONArray array = null;
		try {
			// Same trimming as request: for "getX", the 8-character prefix {"getX": and the final
			// brace are removed.
			String revMsg = msgs.substring(
					methodName.length() + 4,
					msgs.length() - 1);
			json = new JSONObject(revMsg);
			if (ResultCode.SERVICE_SUCCESS.getCodeText().equals(
					json.getString("code"))) {
				// For getAllMerchantType, msg is itself JSON text with a "top" array and an "all"
				// array. Pinned "top" items are added first so they lead the list, then the "all"
				// items follow through the shared loop below. Pinned items fill only String and
				// double fields.
				if(methodName.equals("getAllMerchantType"))	{
					String msg = json.getString("msg");
					JSONObject merJson = new JSONObject(msg);
					// 置顶商户的处理
					if(merJson.has("top"))	{
						JSONArray topArry = new JSONArray(merJson.getString("top"));
						for (int i = 0; i < topArry.length(); i++) {
							JSONObject jo = topArry.getJSONObject(i);
							T obj = cls.newInstance();
							Field[] fields = obj.getClass().getDeclaredFields();
							for (Field field : fields) {
								String name = field.getName();
								if (field.getType().equals(String.class)) {
									String value = null;
									try {
										value = jo.getString(name);
									} catch (Exception e) {
										continue;
									}
									if (value != null && value.trim().length() > 0) {
										setField(field,obj, value);
									}

								} else if (field.getType().equals(double.class)) {
									double value = 0;
									try {
										value = jo.getDouble(name);
									} catch (Exception e) {
										continue;
									}
									setField(field, obj, value);
								}
							}
							list.add(obj);
						}
					}
					
					// A missing "all" key throws here, leaving only the pinned items in the list.
					array = new JSONArray(merJson.getString("all"));
				} else if(methodName.equals("getListMerchant"))	{
					// 查找商户的处理
					MyApplication.pageIndex = 0;
					// For getListMerchant, the static MyApplication.pageIndex is reset above and
					// later set to the number of pinned items. "all" is read before "top" here, so
					// a missing "all" throws before anything is added.
					String msg = json.getString("msg");
					JSONObject merJson = new JSONObject(msg);
					array = new JSONArray(merJson.getString("all"));
					// 置顶商户的处理
					if(merJson.has("top"))	{
						JSONArray topArry = new JSONArray(merJson.getString("top"));
						for (int i = 0; i < topArry.length(); i++) {
							JSONObject jo = topArry.getJSONObject(i);
							T obj = cls.newInstance();
							Field[] fields = obj.getClass().getDeclaredFields();
							for (Field field : fields) {
								String name = field.getName();
								if (field.getType().equals(String.class)) {
									String value = null;
									try {
										value = jo.getString(name);
									} catch (Exception e) {
										continue;
									}
									if (value != null && value.trim().length() > 0) {
										setField(field,obj, value);
									}

								} else if (field.getType().equals(double.class)) {
									double value = 0;
									try {
										value = jo.getDouble(name);
									} catch (Exception e) {
										continue;
									}
									setField(field, obj, value);
								}
							}
							list.add(obj);
						}
						// Because the list was cleared, this counts only the pinned items; the
						// "all" items are added after. With three pinned items it becomes 3, and
						// with no "top" key it stays 0.
						MyApplication.pageIndex = list.size();
					}
				} else if(!methodName.equals("addSpike") && !methodName.equals("getGolfRange") && !methodName.equals("getBalance") 
						&& !methodName.equals("getGolfBookingTransNumber") && !methodName.equals("getAliPayBookingOrderInfo"))	{
					// Every other method name expects msg to hold JSON array text.
					array = new JSONArray(json.getString("msg"));
				} else {
					/****** 对原子类型情况的特殊处理 ********/
					String arrayMsg = "[" + json.getString("msg") + "]";
					// For these five method names msg is wrapped in brackets to make a one-element
					// array, so msg {"balance":"10"} becomes [{"balance":"10"}] and yields one
					// list item.
					array = new JSONArray(arrayMsg);
				}
				
				// Each element must be a JSON object. Each one gets a fresh instance from
				// cls.newInstance, which needs an accessible no-argument constructor. String,
				// double, int and long fields are filled with the same skip rules as fillObject.
				for (int i = 0; i < array.length(); i++) {
					json = array.getJSONObject(i);
					T obj = cls.newInstance();
					Field[] fields = obj.getClass().getDeclaredFields();
					for (Field field : fields) {
						String name = field.getName();
						if (field.getType().equals(String.class)) {
							String value = null;
							try {
								value = json.getString(name);
							} catch (Exception e) {
								continue;
							}
							if (value != null && value.trim().length() > 0) {
								setField(field,obj, value);
							}

						} else if (field.getType().equals(double.class)) {
							double value = 0;
							try {
								value = json.getDouble(name);
							} catch (Exception e) {
								continue;
							}
							setField(field, obj, value);
						} else if (field.getType().equals(int.class)) {
							int value = 0;
							try {
								value = json.getInt(name);
							} catch (Exception e) {
								continue;
							}
							setField(field, obj,value);
						} else if (field.getType().equals(long.class)) {
							long value = 0;
							try {
								value = json.getLong(name);
							} catch (Exception e) {
								continue;
							}
							setField(field, obj,value);
						}
					}
					list.add(obj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InstantiationException e1) {
			// If an instance cannot be created, items added before it stay in the list.
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} 
	}
	
	/**
	 * Opens access for the single write and closes it again in finally. A value of the wrong type
	 * throws IllegalArgumentException, which is logged and leaves the field unchanged. Boxed
	 * Double, Integer and Long values are unwrapped for primitive fields.
	 */
	private static void setField(Field field, Object obj, Object val) {
		try {
			field.setAccessible(true);
			field.set(obj, val);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			field.setAccessible(false);
		}
	}
}
