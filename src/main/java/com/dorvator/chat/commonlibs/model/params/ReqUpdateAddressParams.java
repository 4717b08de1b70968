/*
 * Request body carrying the last known location as three Strings, running from province to region
 * to county.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqUpdateAddressParams extends ReqDataBaseModel implements Serializable {

    private String lastLocationProvince;
    private String lastLocationRegion;
    private String lastLocationCounty;

    /**
     * The order is province, region, county. All three are Strings, so a swapped call compiles and
     * files each value under the wrong level, and a null for any of them is stored as given.
     */
    public ReqUpdateAddressParams(String lastLocationProvince, String lastLocationRegion, String lastLocationCounty) {
        this.lastLocationProvince = lastLocationProvince;
        this.lastLocationRegion = lastLocationRegion;
        this.lastLocationCounty = lastLocationCounty;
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
