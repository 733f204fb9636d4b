/*
 * Holds the views of one weather row: date, weekday, icon, weather text, temperature and wind.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class WeatherViewHolder {

    public TextView dateView;
    public TextView weekView;
    public ImageView iconView;
    public TextView weatherView;
    public TextView temperatureView;
    public TextView windView;

}
