/*
 * Plain mutable pair of a venue name and a venue id, both strings, set and read through getters
 * and setters that do no checks.
 */
package com.ixvetor.jszx.model;

/**
 * 球场
 */
public class PlayerGolfVenues {

    private String venuesName; //球场名称
    private String venuesId;   //球场ID

    public String getVenuesId() {
        return venuesId;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }
}
