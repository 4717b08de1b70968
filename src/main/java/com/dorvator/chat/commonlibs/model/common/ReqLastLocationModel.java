/*
 * Request body that carries a user's last known location: a geometry point string plus country,
 * province, region and county strings, on top of whatever ReqDataBaseModel supplies.
 */
package com.dorvator.chat.commonlibs.model.common;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqLastLocationModel extends ReqDataBaseModel {

    /**
     * The point is a single string, so its coordinate format is set by whoever fills it; this
     * class does not parse it.
     */
    private String lastLocationGeometryPoint;
    /**
     * 所属国家
     */
    private String lastLocationCountry;
    /**
     * 所属省份
     */
    private String lastLocationProvince;
    /**
     * 所属市
     */
    private String lastLocationRegion;
    /**
     * 所属县
     */
    private String lastLocationCounty;

    /**
     * All accessors store and return values as is, and any field left unset stays null.
     */
    public String getLastLocationGeometryPoint() {
        return lastLocationGeometryPoint;
    }

    public void setLastLocationGeometryPoint(String lastLocationGeometryPoint) {
        this.lastLocationGeometryPoint = lastLocationGeometryPoint;
    }

    public String getLastLocationCountry() {
        return lastLocationCountry;
    }

    public void setLastLocationCountry(String lastLocationCountry) {
        this.lastLocationCountry = lastLocationCountry;
    }

    public String getLastLocationProvince() {
        return lastLocationProvince;
    }

    public void setLastLocationProvince(String lastLocationProvince) {
        this.lastLocationProvince = lastLocationProvince;
    }

    public String getLastLocationRegion() {
        return lastLocationRegion;
    }

    public void setLastLocationRegion(String lastLocationRegion) {
        this.lastLocationRegion = lastLocationRegion;
    }

    public String getLastLocationCounty() {
        return lastLocationCounty;
    }

    public void setLastLocationCounty(String lastLocationCounty) {
        this.lastLocationCounty = lastLocationCounty;
    }
}
