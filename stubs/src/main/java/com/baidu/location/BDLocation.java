// Stand-in for the Baidu Location SDK: a location result; the stand-in only produces "no fix" results with no position or address.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeServerError = 167;
    private final int locType;
    private final String locTypeDescription;
    private double latitude, longitude;
    private String country, city;

    BDLocation(int locType, String locTypeDescription) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    /** Tests only (see LocationClient.setFixForTest): a fix at a point in a city. */
    static BDLocation fix(double latitude, double longitude, String country, String city) {
        BDLocation l = new BDLocation(TypeGpsLocation, null);
        l.latitude = latitude;
        l.longitude = longitude;
        l.country = country;
        l.city = city;
        return l;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return city == null ? null : country + city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Null here even for a test fix; the SDK fills it for located addresses.
     */
    public String getProvince() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only type and description, with no CREATOR to read them back, unlike the SDK.
        dest.writeInt(locType);
        dest.writeString(locTypeDescription);
    }
}
