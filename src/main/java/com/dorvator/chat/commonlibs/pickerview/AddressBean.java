package com.dorvator.chat.commonlibs.pickerview;

import java.util.List;

/**
 * Province of the province, city and area tree; value is the name, data the children.
 */
public class AddressBean {

    private String value;
    private List<CityBean> data;

    /**
     * The province name is read through getPickerViewText, while the city and area levels use
     * getValue.
     */
    public String getPickerViewText() {
        return value;
    }

    public List<CityBean> getData() {
        return data;
    }

    public static class CityBean {
        private String value;
        private List<AreaBean> data;

        public String getValue() {
            return value;
        }

        public List<AreaBean> getData() {
            return data;
        }
    }

    /**
     * This is the leaf level, so it has no data list.
     */
    public static class AreaBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
