/*
 * Global lists of app versions, venues, events and cities, plus car brand keys paired with their
 * drawable icons.
 */
package com.ixvetor.jszx.common;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.AppVer;
import com.ixvetor.jszx.model.City;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.Venues;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface fields are public static final, so the list references never change but their contents
 * are mutable state shared by every reader; carBrands[i] matches carBrandIcons[i], so both arrays
 * must change together.
 */
public interface AppConstants {
	//插件集合
	List<AppVer> appVersions=new ArrayList<AppVer>();
	//保存场馆名称
	List<Venues> venues=new ArrayList<Venues>();
	//赛事名称集合
	List<Event> events=new ArrayList<Event>();
	//城市信息集合
	List<City> cities=new ArrayList<City>();
	//热门城市信息集合
	List<City> hotCities=new ArrayList<City>();
	//汽车品牌
	String[] carBrands=new String[]{"benchi","bentian","fengtian","xiandai","aodi","dazhong","baoma","bieka","fute","xuefolan"};
	//汽车品牌图片
	int[] carBrandIcons=new int[]{R.drawable.brand_benchi_02,R.drawable.brand_bentian_02,R.drawable.brand_fengtian_02,R.drawable.brand_xiandai,
		R.drawable.brand_aodi_02,R.drawable.brand_dazhong_02,R.drawable.brand_baoma_02,R.drawable.brand_bieke_02,R.drawable.brand_futegong_02,
		R.drawable.brand_xuefolan_02};
}
