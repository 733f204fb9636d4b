/*
 * Shows the details of one driving-range venue that the launching Intent passes in. onCreate binds
 * every detail view and builds each display string from a string-resource label plus the venue's
 * matching field. When a field is null it falls back to the label alone, or to empty text. It then
 * writes every string to its view and loads the venue image. Tapping the address opens a map
 * screen for the same venue, which is kept in a field so the click handler can reach it.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.reservation.ReservationInfoMap;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.util.AppPrefs;

public class DrivingrangeDetailsActivity extends BaseActivity implements View.OnClickListener, ImageOptions {
	/**
	 * Set once in onCreate from the Intent and read again in onClick, so the map screen always
	 * gets the venue that is shown here.
	 */
	private Venues_two venue;
	
	/**
	 * Every one of these views is filled in onCreate. greenCast and castGreen both show the same
	 * cast-green value, under different view ids in the layout.
	 */
	private TextView venueName, workingTime, address, telephone, castBalls, castSite, greenCast;
	private TextView castPole, castLight, castBag, siteCount, floorCount, placeType,castVip;
	private TextView greenSite, grassSite, sandSite, castClothes, castGrass, castGreen, castSand, supportingFacility;
	private ImageView venueImage;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be added before the findViewById calls below, which return null for ids
		// not in the content view.
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_drivingrange_details);
		setTitle2(getString(R.string.drivingrange_venue_deatil_title));
		
		// Precondition: the launching Intent must carry a Venues_two parcelable under
		// "Drivingrange". Each later step dereferences venue directly.
		venue = getIntent().getParcelableExtra("Drivingrange");
		venueImage = (ImageView) findViewById(R.id.drivingrangeXQImage);
		venueName = (TextView) findViewById(R.id.drivingrangeNameXQ);
		workingTime = (TextView) findViewById(R.id.drivingrangeWorkingTimeXQ);
		address = (TextView) findViewById(R.id.drivingrangeAddressXQ);
		telephone = (TextView) findViewById(R.id.drivingrangeTelephoneXQ);
		castBalls = (TextView) findViewById(R.id.drivingrangeCastBalls2XQ);
		castSite = (TextView) findViewById(R.id.drivingrangeCastSite2XQ);
		greenCast = (TextView) findViewById(R.id.drivingrangeCastGreen2XQ);
		castPole = (TextView) findViewById(R.id.drivingrangeCastPole3XQ);
		castLight = (TextView) findViewById(R.id.drivingrangeCastLight3XQ);
		castBag = (TextView) findViewById(R.id.drivingrangeCastBag3XQ);
		siteCount = (TextView) findViewById(R.id.drivingrangeSiteCount3XQ);
		floorCount = (TextView) findViewById(R.id.drivingrangeFloorCount3XQ);
		placeType = (TextView) findViewById(R.id.drivingrangePlaceType3XQ);
		castVip = (TextView) findViewById(R.id.drivingrangeCastVip3XQ);
		greenSite = (TextView) findViewById(R.id.drivingrangeGreenSite4XQ);
		grassSite = (TextView) findViewById(R.id.drivingrangeGrassSite4XQ);
		sandSite = (TextView) findViewById(R.id.drivingrangeSandSite4XQ);
		castClothes = (TextView) findViewById(R.id.drivingrangeCastClothes4XQ);
		castGrass = (TextView) findViewById(R.id.drivingrangeCastGrass4XQ);
		castGreen = (TextView) findViewById(R.id.drivingrangeCastGreen4XQ);
		castSand = (TextView) findViewById(R.id.drivingrangeCastSand4XQ);
		supportingFacility = (TextView) findViewById(R.id.drivingrangeSupportingFacility4XQ);
		

		// Only the address and telephone rows get a click listener; onClick tells them apart by
		// view id.
		address.setOnClickListener(this);
		telephone.setOnClickListener(this); 
	
		
		// These are the labels shown when the matching venue field is null. The VIP and green-site
		// defaults are empty because both are always overwritten by the if/else blocks below.
		// Supporting facility simply shows nothing when it is absent.
		String defaultWorkingTime = getString(R.string.drivingrange_main_default);
		String defaultCastBalls = getString(R.string.drivingrange_cast_balls);
		String defaultCastSite = getString(R.string.drivingrange_cast_site);
		String defaultCastGreen = getString(R.string.drivingrange_cast_green);
		String defaultCastPole = getString(R.string.drivingrange_cast_pole);
		String defaultCastLight = getString(R.string.drivingrange_cast_light);
		String defaultCastBag = getString(R.string.drivingrange_cast_bag);
		String defaultSiteCount = getString(R.string.drivingrange_siteCount);
		String defaultFloorCount = getString(R.string.drivingrange_floorCount);
		String defaultPlaceType = getString(R.string.drivingrange_placeType);
		String defaultCastVip="";
		String defaultGreenSite="";
		String defaultGrassSite = getString(R.string.drivingrange_grass_site);
		String defaultSandSite = getString(R.string.drivingrange_sand_site);
		String defaultCastClothes = getString(R.string.drivingrange_cast_clothes);
		String defaultCastGrass = getString(R.string.drivingrange_cast_grass);
		// Same resource as defaultCastGreen, held separately because it feeds the second
		// cast-green view.
		String defaultCastGreen1 = getString(R.string.drivingrange_cast_green);
		String defaultCastSand = getString(R.string.drivingrange_cast_sand);
		String defaultSupportingFacility="";
		
		
		// Each working value starts at its default. The raw-text fields (image path, name,
		// address, telephone) start empty, so a null field leaves its view blank.
		String drivingrangeSquareImg = "";
		String drivingrangeName = "";
		String drivingrangeAddress = ""; 
		String drivingrangeWorkingTime = defaultWorkingTime;
		String drivingrangeTelephone = "";
		String drivingrangeCastBalls = defaultCastBalls;
		String drivingrangeCastSite = defaultCastSite;
		String drivingrangeCastGreen = defaultCastGreen;
		String drivingrangeCastPole = defaultCastPole;
		String drivingrangeCastLight = defaultCastLight;
		String drivingrangeCastBag = defaultCastBag;
		String drivingrangeSiteCount = defaultSiteCount;
		String drivingrangeFloorCount = defaultFloorCount;
		String drivingrangePlaceType = defaultPlaceType;
		String drivingrangeCastVip = defaultCastVip;
		String drivingrangeGreenSite = defaultGreenSite;
		String drivingrangeGrassSite = defaultGrassSite;
		String drivingrangeSandSite = defaultSandSite;
		String drivingrangeCastClothes = defaultCastClothes;
		String drivingrangeCastGrass = defaultCastGrass;
		String drivingrangeCastGreen1 = defaultCastGreen1;
		String drivingrangeCastSand = defaultCastSand;
		String drivingrangeSupportingFacility = defaultSupportingFacility;
		
		
		
		// Each block replaces its default only when the getter is non-null. An empty string still
		// counts as present, so it yields the label with nothing after it.
		if (null != venue.getGolfrangeSquareImg()) {
			drivingrangeSquareImg = venue.getGolfrangeSquareImg();
		}
		
		if (null != venue.getGolfrangeName()) {
			drivingrangeName = venue.getGolfrangeName();
		}
		
		if (null != venue.getGolfrangeAddress()) {
			drivingrangeAddress = venue.getGolfrangeAddress();
		}
		
		if (null != venue.getGolfrangeWorkingTime()) {
			// Working time is appended straight to its label with no spacer, unlike the labelled
			// fields that follow.
			drivingrangeWorkingTime = getString(R.string.drivingrange_main_default) + venue.getGolfrangeWorkingTime();
		}
		
		if (null != venue.getGolfrangeTelephone()) {
			drivingrangeTelephone = venue.getGolfrangeTelephone();
		}
		
		if (null != venue.getGolfrangeCastBalls()) {
			// The format is label, three spaces, value. For example, a cast-balls value of 20
			// shows as the cast_balls label followed by "   20".
			drivingrangeCastBalls = getString(R.string.drivingrange_cast_balls) + "   " + venue.getGolfrangeCastBalls();
		}
		
		if (null != venue.getGolfrangeCastSite()) {
			drivingrangeCastSite = getString(R.string.drivingrange_cast_site) + "   " + venue.getGolfrangeCastSite();
		}
		
		if (null != venue.getGolfrangeCastLight()) {
			drivingrangeCastLight = getString(R.string.drivingrange_cast_light) + "   " + venue.getGolfrangeCastLight();
		}
		
		if (null != venue.getGolfrangeCastBag()) {
			drivingrangeCastBag = getString(R.string.drivingrange_cast_bag) + "   " + venue.getGolfrangeCastBag();
		}
		
		// The cast-green value is read twice: here for greenCast, and again below for castGreen.
		// Both views therefore always agree.
		if (null != venue.getGolfrangeCastGreen()) {
			drivingrangeCastGreen = getString(R.string.drivingrange_cast_green) + "   " + venue.getGolfrangeCastGreen();
		}
		
		if (null != venue.getGolfrangeCastPole()) {
			drivingrangeCastPole = getString(R.string.drivingrange_cast_pole) + "   " + venue.getGolfrangeCastPole();
		}
		
		if (null != venue.getGolfrangeSiteCount()) {
			drivingrangeSiteCount = getString(R.string.drivingrange_siteCount) + "   " + venue.getGolfrangeSiteCount();
		}
		
		if (null != venue.getGolfrangeFloorCount()) {
			drivingrangeFloorCount = getString(R.string.drivingrange_floorCount) + "   " + venue.getGolfrangeFloorCount();
		}
		
		if (null != venue.getGolfrangePlaceType()) {
			drivingrangePlaceType = getString(R.string.drivingrange_placeType) + "   " + venue.getGolfrangePlaceType(); 
		}
		
	
		
		if (null != venue.getGolfrangeGrassSite()) {
			drivingrangeGrassSite = getString(R.string.drivingrange_grass_site)+ "   " +venue.getGolfrangeGrassSite();
		}
		
		if (null != venue.getGolfrangeSandSite()) {
			drivingrangeSandSite = getString(R.string.drivingrange_sand_site)+ "   "+venue.getGolfrangeSandSite();
		}
		
		if (null != venue.getGolfrangeCastClothes()) {
			drivingrangeCastClothes = getString(R.string.drivingrange_cast_clothes)+ "   " +venue.getGolfrangeCastClothes();
		}
		
		if (null != venue.getGolfrangeCastGrass()) {
			drivingrangeCastGrass = getString(R.string.drivingrange_cast_grass)+ "   " + venue.getGolfrangeCastGrass();
		}
		
		if (null != venue.getGolfrangeCastGreen()) {
			drivingrangeCastGreen1 = getString(R.string.drivingrange_cast_green)+ "   " + venue.getGolfrangeCastGreen();
		}
		
		if (null != venue.getGolfrangeCastSand()) {
			drivingrangeCastSand = getString(R.string.drivingrange_cast_sand)+ "   " + venue.getGolfrangeCastSand();
		}
		
		
		
		// only whether a value is present is shown, as covered or not covered
		if (null != venue.getGolfrangeCastVip()) {
			drivingrangeCastVip = getString(R.string.drivingrange_golfrangePlaceStyle)+ "   " + getString(R.string.drivingrange_covered);
		}else{
			drivingrangeCastVip=getString(R.string.drivingrange_golfrangePlaceStyle)+ "   " + getString(R.string.drivingrange_notcovered);
		}
		
		// Green site follows the same presence-only rule as the VIP line, with its own style label
		// in front of covered or not covered.
		if (null != venue.getGolfrangeGreenSite()) {
			drivingrangeGreenSite = getString(R.string.drivingrange_golfrangeGreenStyle)+ "   " + getString(R.string.drivingrange_covered);
		}else{
			drivingrangeGreenSite=getString(R.string.drivingrange_golfrangeGreenStyle)+ "   " + getString(R.string.drivingrange_notcovered);
		}
		
		
		
		// Supporting facility is shown raw, with no label in front.
		if (null != venue.getGolfrangeSupportingFacility()) {
			drivingrangeSupportingFacility = venue.getGolfrangeSupportingFacility();
		}
	
		// AppPrefs.buildPageUrl turns the square-image path into the URL to load, and it is called
		// even when the path stayed empty.
		imageLoader.displayImage(AppPrefs.buildPageUrl(this, drivingrangeSquareImg), venueImage, cachedImageOptions);
		// All text is set in one pass after every value is resolved, so each view gets either its
		// composed string or its default.
		venueName.setText(drivingrangeName);
		workingTime.setText(drivingrangeWorkingTime);
		address.setText(drivingrangeAddress);
		telephone.setText(drivingrangeTelephone);
		castBalls.setText(drivingrangeCastBalls);
		castSite.setText(drivingrangeCastSite);
		greenCast.setText(drivingrangeCastGreen);
		
		castPole.setText(drivingrangeCastPole);
		castLight.setText(drivingrangeCastLight);
		castBag.setText(drivingrangeCastBag);
		siteCount.setText(drivingrangeSiteCount);
		floorCount.setText(drivingrangeFloorCount);
		placeType.setText(drivingrangePlaceType);
		castVip.setText(drivingrangeCastVip);
		
		greenSite.setText(drivingrangeGreenSite);
		grassSite.setText(drivingrangeGrassSite);
		sandSite.setText(drivingrangeSandSite);

		castClothes.setText(drivingrangeCastClothes);
		castGrass.setText(drivingrangeCastGrass);
		castGreen.setText(drivingrangeCastGreen1);
		castSand.setText(drivingrangeCastSand);
		supportingFacility.setText(drivingrangeSupportingFacility);

	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.drivingrangeAddressXQ) {
			// Opens the map screen with the venue's city, name and address as extras, all read
			// from the venue shown on this screen.
			Intent intent = new Intent(this, ReservationInfoMap.class);
			intent.putExtra("cityName", venue.getGolfrangeCity());
			intent.putExtra("venuesTitle", venue.getGolfrangeName());
			intent.putExtra("venuesAddress", venue.getGolfrangeAddress());
			startActivity(intent);
		}
		if (id == R.id.drivingrangeTelephoneXQ) {
			
		}
	}

	
}
