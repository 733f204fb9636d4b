/*
 * Turns a "location=lat,lng" string into a city name off the main thread. geocode queries the map
 * service through MyApplication.requestJson, saves the formatted address and returns the city.
 * onPostExecute then sends the city to LocationHelper.handler, so LocationHelper must already hold
 * a context and handler.
 */
package com.ixvetor.jszx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;

import org.json.JSONObject;

public final class ReverseGeocodeTask extends AsyncTask<Object, Void, Object> {

	Context context;

	public ReverseGeocodeTask(Context context) {
		this.context = context;
	}

	private static String geocode(String... args) {
		String city = null, json = null;
		try {
			json = String.valueOf(MyApplication.requestJson(MyApplication.mapApiUrl + "/geocoder/v2/",
					"ak=YOUR_BAIDU_AK&location", args[0],
					"output=json").get("result"));
			JSONObject jsonObject = new JSONObject(json);
			JSONObject addressComponent = new JSONObject(jsonObject.getString("addressComponent"));
			city = addressComponent.getString("city");
			// Keeps the first two characters. If this or any later step throws, city keeps
			// whatever was assigned last and is still returned.
			city = city.substring(0, 2);
			// formatted_address is read from the result object and saved to the same
			// "locationMsg" preferences.
			String formatted_address = jsonObject.getString("formatted_address");
			SharedPreferences preferences = LocationHelper.context
					.getSharedPreferences("locationMsg",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("formatted_address", formatted_address);
			editor.commit();
		} catch (Exception e) {
			// Failures are recorded by building a fatal ErrorLogger, whose constructor appends the
			// stack trace to the error log file; the object itself is then discarded.
			if (!(e instanceof ErrorLogger)) {
				ErrorLogger.createFatal(e);
			}
		}
		return city;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The cast works because BaiduLocationListener passes a String[] to execute, so the
		// varargs array is that String[] itself.
		return geocode((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String city = (String) result;
		Message msg = Message.obtain();
		// what is always 206; obj stays null when no city was found.
		msg.what = 206;
		if (city != null) {
			msg.obj = city;
		}
		LocationHelper.handler.sendMessage(msg);
	}

	@Override
	protected final void onPreExecute() {
		
	}
}
