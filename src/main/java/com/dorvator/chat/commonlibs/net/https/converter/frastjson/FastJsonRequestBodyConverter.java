package com.dorvator.chat.commonlibs.net.https.converter.frastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Serialises a body with fastjson. A ReqDataBaseModel (a command body) loses its marker field and
 * is sent wrapped as {"data": ...}; any other body is sent as it is.
 */
final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        Object body = value;
        if (value instanceof ReqDataBaseModel) {
            JSONObject data = (JSONObject) JSON.toJSON(value);
            // The marker field is removed so that only the command's own fields are sent inside
            // "data".
            data.remove("reqDataBaseModelTag");
            JSONObject wrapper = new JSONObject();
            wrapper.put("data", data);
            body = wrapper;
        }
        // All other bodies, including strings and lists, are serialised directly with no wrapper.
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(body));
    }
}
