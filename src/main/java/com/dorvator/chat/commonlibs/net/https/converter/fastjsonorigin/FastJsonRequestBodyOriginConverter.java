/*
 * Retrofit request converter that turns any body into UTF-8 JSON bytes with fastjson, using the
 * given serialize config and features, with no wrapping.
 */
package com.dorvator.chat.commonlibs.net.https.converter.fastjsonorigin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Serialises the body as plain fastjson JSON.
 */
final class FastJsonRequestBodyOriginConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final SerializeConfig config;
    private final SerializerFeature[] features;

    FastJsonRequestBodyOriginConverter(SerializeConfig config, SerializerFeature... features) {
        // A null config falls back to fastjson's global instance and null features to an empty
        // array, so convert never passes nulls to toJSONBytes.
        this.config = config != null ? config : SerializeConfig.getGlobalInstance();
        this.features = features != null ? features : new SerializerFeature[0];
    }

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, config, features));
    }
}
