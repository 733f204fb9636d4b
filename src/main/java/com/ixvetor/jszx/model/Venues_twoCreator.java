/*
 * Rebuilds Venues_two objects from a Parcel for the Android Parcelable machinery. It reads the
 * strings in the sequence writeToParcel wrote them and assigns each one straight into a
 * package-private field.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is package-private, so outside the package it is reached only through
 * Venues_two.CREATOR.
 */
class Venues_twoCreator implements Parcelable.Creator<Venues_two> {
    @Override
    public Venues_two createFromParcel(Parcel parcel) {
        // The default no-argument constructor leaves every field null until the reads below fill
        // it.
        Venues_two bean = new Venues_two();
        //注意成员变量写入的顺序与读取的顺序，一定要一致
        bean.cname = parcel.readString();
        // Each readString consumes the next value in sequence. One missing or extra read would
        // shift every later field, for example putting the city string into the name field.
        bean.pname = parcel.readString();
        bean.distance = parcel.readString();
        bean.golfrangeUnid = parcel.readString();
        bean.golfrangeName = parcel.readString();
        bean.golfrangeCity = parcel.readString();
        bean.golfrangeAddress = parcel.readString();
        bean.golfrangeLongitude = parcel.readString();
        bean.golfrangeLatitude = parcel.readString();
        bean.golfrangeBigImg = parcel.readString();
        bean.golfrangeSmallImg = parcel.readString();
        bean.golfrangeSquareImg = parcel.readString();
        bean.golfrangeWorkingTime = parcel.readString();
        bean.golfrangeTelephone = parcel.readString();
        bean.golfrangeSiteCount = parcel.readString();
        bean.golfrangeFloorCount = parcel.readString();
        bean.golfrangePlaceType = parcel.readString();
        bean.golfrangeGrassSite = parcel.readString();
        bean.golfrangeSandSite = parcel.readString();
        bean.golfrangeVipSite = parcel.readString();
        bean.golfrangeGreenSite = parcel.readString();
        bean.golfrangeSupportingFacility = parcel.readString();
        bean.golfrangePresentation = parcel.readString();
        bean.golfrangeCastBalls = parcel.readString();
        bean.golfrangeCastSite = parcel.readString();
        bean.golfrangeCastLight = parcel.readString();
        bean.golfrangeCastBag = parcel.readString();
        bean.golfrangeCastPole = parcel.readString();
        bean.golfrangeCastClothes = parcel.readString();
        bean.golfrangeCastGrass = parcel.readString();
        bean.golfrangeCastGreen = parcel.readString();
        bean.golfrangeCastSand = parcel.readString();
        bean.golfrangeCastVip = parcel.readString();
        return bean;
    }

    @Override
    public Venues_two[] newArray(int i) {
        // This returns an array of i null slots, which the platform fills when it unparcels arrays
        // of this type.
        return new Venues_two[i];
    }
}
