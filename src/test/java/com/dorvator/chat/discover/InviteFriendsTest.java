/*
 * Drives the invite flow from the Me tab with MeFragment hosted in a bare AppCompatActivity.
 * Clicking the invite row opens a popup, and choosing the WeChat-friend entry there leads to a
 * dialog asking to install the WeChat client. The test passes once the latest dialog's view tree
 * contains that exact prompt text, and fails through waitFor's timeout otherwise.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.find;
import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvator.chat.R;
import com.dorvator.chat.fragment.main.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J57: Me -> invite friends -> WeChat shares the invite (no WeChat here, so the app offers to install it). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InviteFriendsTest {

    @Test
    public void inviteThroughWeChat() throws Exception {
        signIn("13700000064");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // Marks the fragment as visible to the user, as when its tab is selected, before it is
        // attached.
        me.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously, so getView() on the next line is already
        // non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.getView().findViewById(R.id.cons_invite_friend).performClick();
        // The share targets are in the most recent PopupWindow that Robolectric recorded for the
        // application, which is the one the invite click opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_weixin_friend).performClick();
        // Both checks are repeated on each poll, because the dialog may not exist yet and find
        // walks its decor view for an exact text match.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安装微信客户端?") != null);
    }
}
