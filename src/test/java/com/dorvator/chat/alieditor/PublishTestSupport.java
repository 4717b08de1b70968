package com.dorvator.chat.alieditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.PoiSearchActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps shared by the record/publish tests: signing in, waiting, following navigation, picking a POI. */
final class PublishTestSupport {
    private PublishTestSupport() {
    }

    /** Signs the app in as mobile (SMS code from the backend log); the user is kept in SPUtils. */
    static UserModel signIn(String mobile) throws Exception {
        BackendServer.start();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Unlike a wait-based lookup, only the blocking request runs while output is redirected.
        // The log is complete when the request returns, so no waiting is needed.
        System.setOut(new PrintStream(log, true));
        try {
            ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst();
        } finally {
            System.setOut(out);
        }
        // The mobile number is not quoted, so it must hold no regex characters. Here it is digits
        // only. ": " has to follow the number directly.
        Matcher m = Pattern.compile("SMS login code for " + mobile + ": (\\d{6})").matcher(log.toString());
        assertTrue(m.find());
        ApiHelper.post().userLogin(mobile, m.group(1), true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        final UserModel[] me = new UserModel[1];
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }
        });
        // The callback is awaited while the main looper runs, because the result arrives through
        // it.
        waitFor(() -> me[0] != null);
        return me[0];
    }

    /** Runs the main looper (and lets the backend answer) until the condition holds, for at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1000 rounds of at least 10 ms sleep give about 10 s.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The next activity the app starts: checks its class and returns its intent. */
    static Intent nextIntent(Class<? extends Activity> type) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is kept through the
        // assignment.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The laid-out row at position of a list. */
    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 1080×8000 px binds rows without a window. If the position is
        // not laid out, findViewHolderForAdapterPosition returns null and this throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * From the publish screen's location row: the Baidu stand-ins get a fix in Hangzhou and one POI
     * ("西湖"), which the user picks; the result goes back to the publish screen.
     */
    static PoiInfo pickPoi(Activity publish) throws Exception {
        // The fix and the POI list are set before the tap so the search screen sees them when it
        // starts.
        LocationClient.setFixForTest(30.27, 120.15, "中国", "杭州市");
        PoiInfo poi = new PoiInfo();
        poi.setUid("poi-1");
        poi.setName("西湖");
        poi.setAddress("杭州市西湖区龙井路1号");
        poi.setCity("杭州市");
        poi.setLocation(new LatLng(30.25, 120.14));
        PoiSearch.setPoisForTest(Collections.singletonList(poi));
        try {
            click(publish, R.id.publish_location);
            Intent intent = nextIntent(PoiSearchActivity.class);
            PoiSearchActivity search = start(PoiSearchActivity.class, intent);
            RecyclerView list = search.findViewById(R.id.recyclerView);
            // "不显示地理位置", the city row, then the POI
            waitFor(() -> list.getAdapter().getItemCount() >= 3);
            // Position 2 is the POI, after the two fixed rows.
            row(list, 2).findViewById(R.id.rootView).performClick();
            // Picking a row ends the search screen at once.
            assertTrue(search.isFinishing());
            shadowOf(publish).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            // The picked PoiInfo travels in the result under Config.INTENT_DATA.
            return shadowOf(search).getResultIntent().getParcelableExtra(Config.INTENT_DATA);
        } finally {
            // Reset in finally so later tests never see this fix or POI list.
            LocationClient.setFixForTest(0, 0, null, null);
            PoiSearch.setPoisForTest(null);
        }
    }
}
