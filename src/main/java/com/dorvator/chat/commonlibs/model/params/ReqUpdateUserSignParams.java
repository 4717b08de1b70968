/*
 * Request body that sends a personal signature wrapped one level down, under characteristics, as a
 * ReqCharacteristicsParams instance rather than a plain String.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqUpdateUserSignParams extends ReqDataBaseModel implements Serializable {

    private ReqCharacteristicsParams characteristics;

    /**
     * The instance is kept by reference.
     */
    public ReqUpdateUserSignParams(ReqCharacteristicsParams characteristics) {
        this.characteristics = characteristics;
    }

    public ReqCharacteristicsParams getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(ReqCharacteristicsParams characteristics) {
        this.characteristics = characteristics;
    }
}
