/*
 * Opens SchemeFilterActivity with a VIEW intent and checks it stores the link under
 * KEY_SCHEME_FILTER_URL in SPUtils. A later MainActivity then reads that value, starts
 * DiscoverWebActivity with the link's id query value as a long extra, and empties the stored
 * value.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dorvator.chat.activity.main.DiscoverWebActivity;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.commonlibs.activity.SchemeFilterActivity;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J61: a link that arrives while the app is not running is kept, and the main screen then opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeepLinkTest {

    @Test
    public void keptLinkOpensFromMainScreen() throws Exception {
        signIn("13700000067");
        String link = "dorvator://chat/app/main/DiscoverWebActivity?id=1234";
        // it finishes in onCreate, so it is never resumed
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        // The full link is stored unchanged, ready for the main screen to route.
        assertEquals(link, SPUtils.getInstance().getString("KEY_SCHEME_FILTER_URL"));

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] opened = new Intent[1];
        // Each pass drains every started intent, because the main screen may start others first;
        // only the DiscoverWebActivity one is kept.
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (DiscoverWebActivity.class.getName().equals(i.getComponent().getClassName())) opened[0] = i;
            }
            return opened[0] != null;
        });
        // "id=1234" in the query arrives as the long 1234; the default 0 would mean the extra was
        // missing.
        assertEquals(1234L, opened[0].getLongExtra("id", 0));
        // Emptied after use, so a later start of the main screen does not open the link again.
        assertEquals("", SPUtils.getInstance().getString("KEY_SCHEME_FILTER_URL"));
    }
}
