/*
 * Feeds canned reply bodies straight into the converters from FastJsonConverterFactory, with no
 * network involved, to pin down the reply envelope. Successful payloads sit under "data", while
 * errors carry "exception" and "message". The first test takes the page type from ApiPOSTService's
 * declared return type so it decodes exactly as Retrofit would, and checks that a request body
 * goes out wrapped. The second checks that error replies throw, and that only the not-signed-in
 * reply starts LoginActivity and finishes the current screen.
 */
package com.dorvator.chat.commonlibs.net.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorvator.chat.activity.login.LoginActivity;
import com.dorvator.chat.commonlibs.model.ApiPOSTService;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.converter.HttpsErrorException;
import com.dorvator.chat.commonlibs.net.https.converter.frastjson.FastJsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

/** The server's reply envelope through the app's FastJsonConverterFactory, as RetrofitExt.getInstance() uses it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyEnvelopeTest {
    /**
     * The converters are asked for with no method annotations.
     */
    private static final Annotation[] NONE = new Annotation[0];

    /**
     * Wraps body as an application/json ResponseBody and returns whatever the response converter
     * for type produces, or lets its exception through.
     */
    private static Object reply(Type type, String body) throws Exception {
        return FastJsonConverterFactory.create().responseBodyConverter(type, NONE, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dataEnvelopeBothWays() throws Exception {
        // The first type argument of the declared return type is the page model the call emits, so
        // the test follows any change to that signature.
        Type page = ((ParameterizedType) ApiPOSTService.class.getMethod("getUserVideoList", ReqPageModel.class)
                .getGenericReturnType()).getActualTypeArguments()[0];
        PageModel<VideoShowModel> videos = (PageModel<VideoShowModel>) reply(page,
                "{\"data\":{\"content\":[{\"id\":4294967296,\"description\":\"#夏天\"}],\"last\":true,\"totalElements\":1}}");
        // An id above the int range must arrive whole, as a long.
        assertEquals(4294967296L, videos.getContent().get(0).getId());
        assertEquals("#夏天", videos.getContent().get(0).getDescription());

        // A command body goes out wrapped in "data", without its marker field.
        Buffer sent = new Buffer();
        ((Converter<Object, RequestBody>) FastJsonConverterFactory.create()
                .requestBodyConverter(ReqUserLoginValidationCode.class, NONE, NONE, null))
                .convert(new ReqUserLoginValidationCode("13900000000")).writeTo(sent);
        // Only phoneNumber appears inside "data"; the marker field is dropped from the serialized
        // request.
        assertEquals("{\"data\":{\"phoneNumber\":\"13900000000\"}}", sent.readUtf8());
    }

    @Test
    public void errorRepliesThrowTheirMessageAndNotSignedInOpensLogin() throws Exception {
        // A live activity is needed so the not-signed-in path has a screen to finish, which the
        // last assertion checks.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            reply(UserModel.class, "{\"exception\":\"IllegalArgument\",\"message\":\"\"}");
            fail("an error reply was parsed");
        } catch (HttpsErrorException e) {
            // With an empty message the exception name becomes the thrown message.
            assertEquals("IllegalArgument", e.getMessage());
        }
        // An ordinary error starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        try {
            reply(UserModel.class, "{\"exception\":\"AuthenticationCredentialsNotFound\",\"message\":\"用户未登录\"}");
            fail("a 未登录 reply was parsed");
        } catch (HttpsErrorException e) {
            assertEquals("用户未登录", e.getMessage());
        }
        // Idled first so any work the converter posted to the main thread has run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
