/*
 * Serializable holder of four profile strings. Each field is read and written only through its own
 * getter and setter, with no checks. So every field stays null until it is set, and the object can
 * be passed between components or serialized whole.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * The user's profile details.
 */
public class UserCharacteristicsModel implements Serializable {

    private String personalSign;
    private String constellation;
    private String domain;
    private String country;

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
