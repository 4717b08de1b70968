/*
 * Supplies Retrofit with fastjson-based origin converters for response and request bodies, and
 * passes its parser and serializer settings to each converter it creates. create() starts from
 * fastjson defaults, the global ParserConfig and DEFAULT_PARSER_FEATURE, with null feature arrays
 * and serialize config. Fluent setters return the factory so changes can be chained before it is
 * added to a Retrofit builder.
 */
package com.dorvator.chat.commonlibs.net.https.converter.fastjsonorigin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonOriginConverterFactory extends Converter.Factory
{
    /**
     * Defaults to fastjson's shared global parser configuration.
     */
    private ParserConfig mParserConfig = ParserConfig.getGlobalInstance();
    /**
     * A bitmask of parser features, starting from fastjson's default mask.
     */
    private int featureValues = JSON.DEFAULT_PARSER_FEATURE;
    /**
     * Null until a setter assigns them; converters are then handed null.
     */
    private Feature[] features;
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    public static FastJsonOriginConverterFactory create() {
        return new FastJsonOriginConverterFactory();
    }
    
    /**
     * Private, so instances come only from create().
     */
    private FastJsonOriginConverterFactory() { }

    /**
     * Returns a converter for every type and ignores the annotations, so Retrofit never asks a
     * converter factory added after this one for response bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        return new FastJsonResponseBodyOriginConverter<>(type, mParserConfig, featureValues, features);
    }

    /**
     * The declared type is not passed on, so request serialization follows only the serializer
     * settings and the object given.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        return new FastJsonRequestBodyOriginConverter<>(serializeConfig, serializerFeatures);
    }

    public ParserConfig getParserConfig() {
        return mParserConfig;
    }

    /**
     * Setters change only converters created afterwards, because each converter takes the current
     * values when it is built.
     */
    public FastJsonOriginConverterFactory setParserConfig(ParserConfig parserConfig) {
        mParserConfig = parserConfig;
        return this;
    }

    public int getParserFeatureValues() {
        return featureValues;
    }

    public FastJsonOriginConverterFactory setParserFeatureValues(int parserFeatureValues) {
        featureValues = parserFeatureValues;
        return this;
    }

    public Feature[] getParserFeatures() {
        return features;
    }

    public FastJsonOriginConverterFactory setParserFeatures(Feature[] parserFeatures) {
        features = parserFeatures;
        return this;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public FastJsonOriginConverterFactory setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
        return this;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    public FastJsonOriginConverterFactory setSerializerFeatures(SerializerFeature[] serializerFeatures) {
        this.serializerFeatures = serializerFeatures;
        return this;
    }
}
