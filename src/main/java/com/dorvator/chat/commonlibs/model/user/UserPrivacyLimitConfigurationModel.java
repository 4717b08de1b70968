/*
 * Holder for two privacy setting strings that supports both Java serialization and Android Parcel
 * transfer. writeToParcel writes the two strings in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.dorvator.chat.commonlibs.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserPrivacyLimitConfigurationModel implements Serializable, Parcelable {

    /**
     * ignoreTelephoneBookUser : String
     * showMutualTelephoneBookUser : String
     */

    private String ignoreTelephoneBookUser;
    private String showMutualTelephoneBookUser;

    protected UserPrivacyLimitConfigurationModel(Parcel in) {
        // Reads must follow the write order in writeToParcel; swapping either side exchanges the
        // two values on arrival.
        ignoreTelephoneBookUser = in.readString();
        showMutualTelephoneBookUser = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<UserPrivacyLimitConfigurationModel> CREATOR = new Creator<UserPrivacyLimitConfigurationModel>() {
        @Override
        public UserPrivacyLimitConfigurationModel createFromParcel(Parcel in) {
            return new UserPrivacyLimitConfigurationModel(in);
        }

        @Override
        public UserPrivacyLimitConfigurationModel[] newArray(int size) {
            return new UserPrivacyLimitConfigurationModel[size];
        }
    };

    public UserPrivacyLimitConfigurationModel() {
    }

    public String getIgnoreTelephoneBookUser() {
        return ignoreTelephoneBookUser;
    }

    public void setIgnoreTelephoneBookUser(String ignoreTelephoneBookUser) {
        this.ignoreTelephoneBookUser = ignoreTelephoneBookUser;
    }

    public String getShowMutualTelephoneBookUser() {
        return showMutualTelephoneBookUser;
    }

    public void setShowMutualTelephoneBookUser(String showMutualTelephoneBookUser) {
        this.showMutualTelephoneBookUser = showMutualTelephoneBookUser;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches since only two strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ignoreTelephoneBookUser);
        dest.writeString(showMutualTelephoneBookUser);
    }
}
