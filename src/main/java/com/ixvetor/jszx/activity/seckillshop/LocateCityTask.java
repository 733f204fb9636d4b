/*
 * Resolves a city name from a location string on a worker thread, then shows it in the seckill
 * shop screen. doInBackground calls SeckillShopMainActivity.getCityFromLocation, and onPostExecute
 * updates MyApplication.versionName, the city label and the saved last city. It then calls
 * SeckillShopMainActivity.onCityResolved in both branches.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

public final class LocateCityTask extends AsyncTask
{
	@Override
    protected final Object doInBackground(Object... avoid)
    {
        // The params array must itself be a String[], and its first element is the location
        // string.
        String as[] = (String[])avoid;
        return SeckillShopMainActivity.getCityFromLocation(as[0]);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        String s1 = (String)obj;
        // A null or blank result takes the else branch, so the label never shows an empty city.
        if (!MiscUtil.isBlank(s1))
        {
            MyApplication.versionName = s1;
            activity.cityView.setText(s1);
            // The name shown is also the one stored by AppPrefs.setLastCityName.
            AppPrefs.setLastCityName(s1, activity, 5);
        } else
        {
            // A blank result clears the lists' city but still shows and saves the placeholder location
            // text.
            MyApplication.versionName = "";
            activity.cityView.setText(activity.getString(R.string.detail_location));
            AppPrefs.setLastCityName(activity.getString(R.string.detail_location), activity, 5);
        }
        // Runs after either branch, so the activity continues even when no city was found.
        SeckillShopMainActivity.onCityResolved(activity);
    }

    @Override
    protected final void onPreExecute()
    {
    }

    final SeckillShopMainActivity activity;
    Context context;

    public LocateCityTask(SeckillShopMainActivity seckillshopmainactivity, Context context1)
    {
        super();
        activity = seckillshopmainactivity;
        context = context1;
    }
}
