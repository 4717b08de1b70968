/*
 * City and country as plain strings, each null until set; this class does no lookup or validation.
 */
package com.dorvator.chat.commonlibs.model.location;

import java.io.Serializable;

/**
 * The last known location (city and country).
 */
public class LocationModel implements Serializable {

    private String city;
    private String country;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
