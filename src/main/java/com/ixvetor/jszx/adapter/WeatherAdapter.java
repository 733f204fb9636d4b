/*
 * Binds a list of weather forecasts to rows, one day per row. The date label is worked out from
 * the device clock as today plus the row position. The weekday, weather text, temperature, wind
 * and icon come from the Weather item, and the first row is labelled as today.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Weather;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 天气的适配器类
 */
public final class WeatherAdapter extends AbstractListAdapter {

    private LayoutInflater inflater=null;
    private Context context;
    private List<Weather> weathers;
    public WeatherAdapter(Context context,List<Weather> weathers) {  
        this.context=context;
        this.weathers=weathers;
        inflater=LayoutInflater.from(context);  
    }
    @Override
    public final int getCount() {
        return weathers.size();
    }
    @Override
    public final Object getItem(int position) {
        return weathers.get(position);
    }
    @Override
    public final long getItemId(int position) {
        return position;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WeatherViewHolder weatherViewHolder;
        // Views are found once for each new row and kept in its tag for reuse.
        if(convertView==null)
        {
            weatherViewHolder=new WeatherViewHolder();
            convertView=inflater.inflate(R.layout.activity_jkapply_item, null);
            weatherViewHolder.dateView=(TextView)convertView.findViewById(R.id.date_txt);
            weatherViewHolder.weekView=(TextView)convertView.findViewById(R.id.week_txt);
            weatherViewHolder.iconView=(ImageView)convertView.findViewById(R.id.icon_view);
            weatherViewHolder.weatherView=(TextView)convertView.findViewById(R.id.weather_txt);
            weatherViewHolder.temperatureView=(TextView)convertView.findViewById(R.id.temperature_txt);
            weatherViewHolder.windView=(TextView)convertView.findViewById(R.id.wind_txt);
            convertView.setTag(weatherViewHolder);  
        }else
        {
            weatherViewHolder=(WeatherViewHolder)convertView.getTag();
        }
        
        Weather weather=weathers.get(position);
		// Position 0 is today and position 3 is three days later, so the labels assume the list
		// starts with today's forecast. The calendar rolls over month and year as needed.
		Date date=new Date();
		Calendar c1 = new GregorianCalendar();
		c1.setTime(date);
		c1.add(GregorianCalendar.DATE, position);
		Date currentDate=c1.getTime();
		
		// The pattern gives a two-digit month and day with the Chinese month and day characters,
		// formatted in the default locale.
		SimpleDateFormat dateFormat= new SimpleDateFormat( "MM月dd日");
        String dateStr=dateFormat.format(currentDate);
        
        weatherViewHolder.dateView.setText(dateStr);
        if(position==0)
        {
	        // For the first row, only the first two characters of the forecast's date string are
	        // kept, followed by the today label in parentheses. A string shorter than two
	        // characters throws StringIndexOutOfBoundsException.
	        String weekString=weather.getDate().substring(0, 2);
	        weatherViewHolder.weekView.setText(weekString+"("+context.getString(R.string.gz_today)+")");
        }else{
        	weatherViewHolder.weekView.setText(weather.getDate());
        }
        weatherViewHolder.weatherView.setText(weather.getWeather());
        weatherViewHolder.temperatureView.setText(weather.getTemperature());
        weatherViewHolder.windView.setText(weather.getWind());
        
        // The icon is loaded straight from the forecast's picture URL.
        imageLoader.displayImage(weather.getPictureUrl(), weatherViewHolder.iconView, options);
  
        return convertView;  
    }
}
