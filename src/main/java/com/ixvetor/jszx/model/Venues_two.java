/*
 * Holds one venue record as 33 string fields with plain getters and setters, and flattens it into
 * an Android Parcel so it can be passed between components. writeToParcel writes every field in
 * declaration order. Venues_twoCreator, reached through CREATOR, builds a new instance and fills
 * the package-private fields directly by reading them back in that same order. Every value,
 * including distance, coordinates and counts, is kept as text, so callers must parse any number
 * themselves.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable contract needs three things here: describeContents, writeToParcel and a public
 * static CREATOR field, and all three are defined below.
 */
public class Venues_two implements Parcelable {
    /**
     * Fields have no access modifier so the creator in the same package can assign them without
     * setters. Any field added here must also be added to writeToParcel and createFromParcel at
     * the same position.
     */
    String cname;
    String pname;
    /**
     * Distance is stored as a String with no validation, and null is allowed. Parcel.writeString
     * accepts null and readString gives null back, so an unset field survives a round trip as
     * null.
     */
    String distance;
    String golfrangeUnid;
    String golfrangeName;
    String golfrangeCity;
    String golfrangeAddress;
    /**
     * Longitude and latitude are both plain strings. If they were swapped in the write or read
     * order, they would be restored into each other without any error.
     */
    String golfrangeLongitude;
    String golfrangeLatitude;
    String golfrangeBigImg;
    String golfrangeSmallImg;
    String golfrangeSquareImg;
    String golfrangeWorkingTime;
    String golfrangeTelephone;
    String golfrangeSiteCount;
    String golfrangeFloorCount;
    String golfrangePlaceType;
    String golfrangeGrassSite;
    String golfrangeSandSite;
    String golfrangeVipSite;
    String golfrangeGreenSite;
    String golfrangeSupportingFacility;
    String golfrangePresentation;
    String golfrangeCastBalls;
    String golfrangeCastSite;
    String golfrangeCastLight;
    String golfrangeCastBag;
    String golfrangeCastPole;
    String golfrangeCastClothes;
    String golfrangeCastGrass;
    String golfrangeCastGreen;
    String golfrangeCastSand;
    String golfrangeCastVip;

    /**
     * Getters return the stored reference as is, which is null until it is set or restored from a
     * parcel.
     */
    public String getCname() {
        return cname;
    }

    public String getPname() {
        return pname;
    }

    public String getDistance() {
        return distance;
    }

    public String getGolfrangeUnid() {
        return golfrangeUnid;
    }

    public String getGolfrangeName() {
        return golfrangeName;
    }

    public String getGolfrangeCity() {
        return golfrangeCity;
    }

    public String getGolfrangeAddress() {
        return golfrangeAddress;
    }

    public String getGolfrangeLongitude() {
        return golfrangeLongitude;
    }

    public String getGolfrangeLatitude() {
        return golfrangeLatitude;
    }

    public String getGolfrangeBigImg() {
        return golfrangeBigImg;
    }

    public String getGolfrangeSmallImg() {
        return golfrangeSmallImg;
    }

    public String getGolfrangeSquareImg() {
        return golfrangeSquareImg;
    }

    public String getGolfrangeWorkingTime() {
        return golfrangeWorkingTime;
    }

    public String getGolfrangeTelephone() {
        return golfrangeTelephone;
    }

    public String getGolfrangeSiteCount() {
        return golfrangeSiteCount;
    }

    public String getGolfrangeFloorCount() {
        return golfrangeFloorCount;
    }

    public String getGolfrangePlaceType() {
        return golfrangePlaceType;
    }

    public String getGolfrangeGrassSite() {
        return golfrangeGrassSite;
    }

    public String getGolfrangeSandSite() {
        return golfrangeSandSite;
    }

    public String getGolfrangeVipSite() {
        return golfrangeVipSite;
    }

    public String getGolfrangeGreenSite() {
        return golfrangeGreenSite;
    }

    public String getGolfrangeSupportingFacility() {
        return golfrangeSupportingFacility;
    }

    public String getGolfrangePresentation() {
        return golfrangePresentation;
    }

    public String getGolfrangeCastBalls() {
        return golfrangeCastBalls;
    }

    public String getGolfrangeCastSite() {
        return golfrangeCastSite;
    }

    public String getGolfrangeCastLight() {
        return golfrangeCastLight;
    }

    public String getGolfrangeCastBag() {
        return golfrangeCastBag;
    }

    public String getGolfrangeCastPole() {
        return golfrangeCastPole;
    }

    public String getGolfrangeCastClothes() {
        return golfrangeCastClothes;
    }

    public String getGolfrangeCastGrass() {
        return golfrangeCastGrass;
    }

    public String getGolfrangeCastGreen() {
        return golfrangeCastGreen;
    }

    public String getGolfrangeCastSand() {
        return golfrangeCastSand;
    }

    public String getGolfrangeCastVip() {
        return golfrangeCastVip;
    }

    /**
     * Setters assign without checks, so null, empty or non-numeric text is accepted for every
     * field.
     */
    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGolfrangeUnid(String golfrangeUnid) {
        this.golfrangeUnid = golfrangeUnid;
    }

    public void setGolfrangeName(String golfrangeName) {
        this.golfrangeName = golfrangeName;
    }

    public void setGolfrangeCity(String golfrangeCity) {
        this.golfrangeCity = golfrangeCity;
    }

    public void setGolfrangeAddress(String golfrangeAddress) {
        this.golfrangeAddress = golfrangeAddress;
    }

    public void setGolfrangeLongitude(String golfrangeLongitude) {
        this.golfrangeLongitude = golfrangeLongitude;
    }

    public void setGolfrangeLatitude(String golfrangeLatitude) {
        this.golfrangeLatitude = golfrangeLatitude;
    }

    public void setGolfrangeBigImg(String golfrangeBigImg) {
        this.golfrangeBigImg = golfrangeBigImg;
    }

    public void setGolfrangeSmallImg(String golfrangeSmallImg) {
        this.golfrangeSmallImg = golfrangeSmallImg;
    }

    public void setGolfrangeSquareImg(String golfrangeSquareImg) {
        this.golfrangeSquareImg = golfrangeSquareImg;
    }

    public void setGolfrangeWorkingTime(String golfrangeWorkingTime) {
        this.golfrangeWorkingTime = golfrangeWorkingTime;
    }

    public void setGolfrangeTelephone(String golfrangeTelephone) {
        this.golfrangeTelephone = golfrangeTelephone;
    }

    public void setGolfrangeSiteCount(String golfrangeSiteCount) {
        this.golfrangeSiteCount = golfrangeSiteCount;
    }

    public void setGolfrangeFloorCount(String golfrangeFloorCount) {
        this.golfrangeFloorCount = golfrangeFloorCount;
    }

    public void setGolfrangePlaceType(String golfrangePlaceType) {
        this.golfrangePlaceType = golfrangePlaceType;
    }

    public void setGolfrangeGrassSite(String golfrangeGrassSite) {
        this.golfrangeGrassSite = golfrangeGrassSite;
    }

    public void setGolfrangeSandSite(String golfrangeSandSite) {
        this.golfrangeSandSite = golfrangeSandSite;
    }

    public void setGolfrangeVipSite(String golfrangeVipSite) {
        this.golfrangeVipSite = golfrangeVipSite;
    }

    public void setGolfrangeGreenSite(String golfrangeGreenSite) {
        this.golfrangeGreenSite = golfrangeGreenSite;
    }

    public void setGolfrangeSupportingFacility(String golfrangeSupportingFacility) {
        this.golfrangeSupportingFacility = golfrangeSupportingFacility;
    }

    public void setGolfrangePresentation(String golfrangePresentation) {
        this.golfrangePresentation = golfrangePresentation;
    }

    public void setGolfrangeCastBalls(String golfrangeCastBalls) {
        this.golfrangeCastBalls = golfrangeCastBalls;
    }

    public void setGolfrangeCastSite(String golfrangeCastSite) {
        this.golfrangeCastSite = golfrangeCastSite;
    }

    public void setGolfrangeCastLight(String golfrangeCastLight) {
        this.golfrangeCastLight = golfrangeCastLight;
    }

    public void setGolfrangeCastBag(String golfrangeCastBag) {
        this.golfrangeCastBag = golfrangeCastBag;
    }

    public void setGolfrangeCastPole(String golfrangeCastPole) {
        this.golfrangeCastPole = golfrangeCastPole;
    }

    public void setGolfrangeCastClothes(String golfrangeCastClothes) {
        this.golfrangeCastClothes = golfrangeCastClothes;
    }

    public void setGolfrangeCastGrass(String golfrangeCastGrass) {
        this.golfrangeCastGrass = golfrangeCastGrass;
    }

    public void setGolfrangeCastGreen(String golfrangeCastGreen) {
        this.golfrangeCastGreen = golfrangeCastGreen;
    }

    public void setGolfrangeCastSand(String golfrangeCastSand) {
        this.golfrangeCastSand = golfrangeCastSand;
    }

    public void setGolfrangeCastVip(String golfrangeCastVip) {
        this.golfrangeCastVip = golfrangeCastVip;
    }



    @Override
    public int describeContents() {
        // Zero means no special contents: only strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries no field names, so the position of each write is the only link to its
        // field. For example, the third string read back goes into distance only because distance
        // is the third value written here.
        parcel.writeString(cname);
        parcel.writeString(pname);
        parcel.writeString(distance);
        parcel.writeString(golfrangeUnid);
        parcel.writeString(golfrangeName);
        parcel.writeString(golfrangeCity);
        parcel.writeString(golfrangeAddress);
        parcel.writeString(golfrangeLongitude);
        parcel.writeString(golfrangeLatitude);
        parcel.writeString(golfrangeBigImg);
        parcel.writeString(golfrangeSmallImg);
        parcel.writeString(golfrangeSquareImg);
        parcel.writeString(golfrangeWorkingTime);
        parcel.writeString(golfrangeTelephone);
        parcel.writeString(golfrangeSiteCount);
        parcel.writeString(golfrangeFloorCount);
        parcel.writeString(golfrangePlaceType);
        parcel.writeString(golfrangeGrassSite);
        parcel.writeString(golfrangeSandSite);
        parcel.writeString(golfrangeVipSite);
        parcel.writeString(golfrangeGreenSite);
        parcel.writeString(golfrangeSupportingFacility);
        parcel.writeString(golfrangePresentation);
        parcel.writeString(golfrangeCastBalls);
        parcel.writeString(golfrangeCastSite);
        parcel.writeString(golfrangeCastLight);
        parcel.writeString(golfrangeCastBag);
        parcel.writeString(golfrangeCastPole);
        parcel.writeString(golfrangeCastClothes);
        parcel.writeString(golfrangeCastGrass);
        parcel.writeString(golfrangeCastGreen);
        parcel.writeString(golfrangeCastSand);
        // This is the last value written, matching the last read in createFromParcel. A new field
        // appended after it needs its read appended after the final read there.
        parcel.writeString(golfrangeCastVip);
    }

    /**
     * Android looks up a public static final field named exactly CREATOR to rebuild instances.
     * Here that work is handed to a separate class in the same package.
     */
    public static final Creator<Venues_two> CREATOR = new Venues_twoCreator();
}
