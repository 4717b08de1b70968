/*
 * Serializable base for request models; the constructor stamps each instance with the REQ_DATA_TAG
 * marker string, which stays in place unless setReqDataBaseModelTag replaces it.
 */
package com.dorvator.chat.commonlibs.net.https.converter;

import java.io.Serializable;

public class ReqDataBaseModel implements Serializable
{
    public static final String REQ_DATA_TAG = "###TAG#DATA###";
    private String reqDataBaseModelTag ;

    public ReqDataBaseModel()
      {
       reqDataBaseModelTag = REQ_DATA_TAG;
      }

    public String getReqDataBaseModelTag()
    {
        return reqDataBaseModelTag;
    }

    public void setReqDataBaseModelTag(String reqDataBaseModelTag)
    {
        this.reqDataBaseModelTag = reqDataBaseModelTag;
    }
}
