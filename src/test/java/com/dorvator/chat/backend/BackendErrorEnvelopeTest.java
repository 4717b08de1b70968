/*
 * Checks how the backend refuses a bad phone number and how the app surfaces it. A raw OkHttp call
 * shows that the refusal comes back with HTTP 200 and a body holding exception and message but no
 * data. The same request made through ApiHelper must throw HttpsErrorException carrying that
 * message.
 */
package com.dorvator.chat.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.converter.HttpsErrorException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A refused request comes back as {"exception": ..., "message": ...}, which the app shows as its message. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BackendErrorEnvelopeTest {

    @Test
    public void refusalIsAnExceptionEnvelope() throws Exception {
        // start returns the base URL, to which command names are appended.
        String base = BackendServer.start();
        Request request = new Request.Builder().url(base + "SmsTransactor.userLoginValidationCode.command")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"data\":{\"phoneNumber\":\"123\"}}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The refusal is not signalled by the status code; only the envelope tells it apart.
            assertEquals(200, response.code());
            JSONObject reply = JSON.parseObject(response.body().string());
            assertEquals("请输入正确的手机号码", reply.getString("message"));
            assertEquals("IllegalArgument", reply.getString("exception"));
            // The missing data key is what marks the reply as a refusal.
            assertFalse(reply.containsKey("data"));
        }
        try {
            ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode("123")).blockingFirst();
            fail("a bad number was accepted");
        } catch (HttpsErrorException e) {
            assertEquals("请输入正确的手机号码", e.getMessage());
        }
    }
}
