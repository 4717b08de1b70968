package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;

/**
 * Where a video was shot; x is the latitude and y the longitude.
 */
public class LocationGeometryPoint implements Serializable {

    /**
     * Both coordinates are kept as text, so a caller that needs numbers has to parse them.
     */
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
