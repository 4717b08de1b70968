/*
 * Checks that the same-city room list gets a location fix and sends it to the backend.
 * LocationClient is given a fixed result (latitude 31.23, longitude 121.47, country and city), and
 * fine-location permission is granted before the fragment is attached. The test then polls the
 * backend's stored user record until its last point and region match. The @After hook sets the fix
 * back to zeros and nulls, so other tests do not receive this fix.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.LocationClient;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.imentertainment.fragment.ChatRoomSameCityListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J59: the same-city room list locates the user and reports the fix to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocationReportTest {

    @After
    public void noFix() {
        // Runs even when the test fails, so the fixed Shanghai fix never carries over to later
        // tests.
        LocationClient.setFixForTest(0, 0, null, null);
    }

    @Test
    public void sameCityListReportsLocation() throws Exception {
        UserModel me = signIn("13700000065");
        // Permission is granted before the fragment is attached, since the fragment asks for
        // location as soon as it is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationClient.setFixForTest(31.23, 121.47, "中国", "上海市");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoomSameCityListFragment sameCity = new ChatRoomSameCityListFragment();
        sameCity.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sameCity).commitNow();
        // The backend stores the point as "latitude,longitude", so 31.23 and 121.47 must come back
        // as "31.23,121.47". Both fields are read fresh from the backend on every poll.
        waitFor(() -> "31.23,121.47".equals(TestBackend.user(me.getId()).getString("lastLocationGeometryPoint"))
                && "上海市".equals(TestBackend.user(me.getId()).getString("lastLocationRegion")));
    }
}
