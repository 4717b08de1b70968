/*
 * Retrofit response converter that reads the full body text and parses it straight into the target
 * type with fastjson. It uses the config, feature bit mask and extra features fixed at
 * construction.
 */
package com.dorvator.chat.commonlibs.net.https.converter.fastjsonorigin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Parses the whole body into the declared type, with no envelope.
 */
final class FastJsonResponseBodyOriginConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;
    private final ParserConfig config;
    private final int featureValues;
    private final Feature[] features;

    FastJsonResponseBodyOriginConverter(Type type, ParserConfig config, int featureValues, Feature... features) {
        this.type = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features != null ? features : new Feature[0];
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String body = value.string();
            // A String target skips parsing and returns the raw text unchanged, for example a
            // plain-text reply.
            if (type.equals(String.class)) return (T) body;
            return JSON.parseObject(body, type, config, featureValues, features);
        } finally {
            // Closes the body on every path, including when parsing throws.
            value.close();
        }
    }
}
