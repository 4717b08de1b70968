/*
 * Turns a Retrofit response body into T. It reads the whole body as text and treats any JSON
 * object with an "exception" key as a failure. Otherwise it parses only the "data" member with
 * fastjson, using the type, parser config and features given at construction. Failures raise
 * HttpsErrorException. A failure message containing 未登录, in a body without the text "Activity",
 * also opens the login screen before the throw.
 */
package com.dorvator.chat.commonlibs.net.https.converter.frastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.net.https.converter.HttpsErrorException;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 自定义 Response Body Converter
 */

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Substituted when the features array is null, so fastjson always gets a non-null array.
     */
    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    /**
     * Target type for the "data" member; String.class skips fastjson entirely.
     */
    private Type mType;
    //配置
    private ParserConfig config;
    //解析的特征值
    private int featureValues;
    //解析的特性
    private Feature[] features;

    FastJsonResponseBodyConverter(Type type, ParserConfig config, int featureValues, Feature... features) {
        mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Only a known length of zero returns null here; an unknown length (-1) falls through and
        // the body is read.
        if (value.contentLength() == 0) return null;
        //获取完整的接口数据
        String response = value.string();

        //包含 exception 字段视为请求失败
        if (EmptyUtils.isNotEmpty(response) && hasExceptionField(response)) {
            String errorMsg;
            try {
                // "message" wins; "exception" is used only when "message" is missing or empty.
                errorMsg = new JSONObject(response).optString("message");
                if(EmptyUtils.isEmpty(errorMsg)) {
                    errorMsg = new JSONObject(response).optString("exception");
                }
                if (EmptyUtils.isNotEmpty(errorMsg)
                        && errorMsg.contains("未登录")
                        && !response.contains("Activity")) {
                    //跳转到登录
                    ARouterHelper.LoginActivity();
                }
                throw new HttpsErrorException(errorMsg);
            } catch (JSONException e) {
                throw new HttpsErrorException("Json 解析错误啦...");
            }
        }

        try {
            //获取 data 数据进行转换
            String data = new JSONObject(response).optString("data");
            // For a String target the raw "data" text is returned, e.g. {"data":"abc"} gives
            // "abc", and a missing "data" gives "".
            if (mType.equals(String.class)) {
                return (T) data;
            }
            return JSON.parseObject(data, mType, config, featureValues, features != null ? features : EMPTY_SERIALIZER_FEATURES);
        } catch (JSONException e) {
            throw new HttpsErrorException("Json 解析错误啦...");
        } finally {
            //关闭流
            value.close();
        }
    }

    /**
     * Text that is not a JSON object yields false, so it skips the error branch and then fails in
     * the data parse below.
     */
    private static boolean hasExceptionField(String response) {
        try {
            return new JSONObject(response).has("exception");
        } catch (JSONException e) {
            return false;
        }
    }
}
