/*
 * Checks the main screen's tab handling and the Me tab against the test backend. A signed-in user
 * gets a nickname and one follower, the main screen is opened on tab index 3, and the Me fragment
 * must show that nickname, one fan, zero follows and the user's room number. The Me tab's entries
 * then open settings and the user's own profile, whose follow and message bar stays hidden and
 * whose back control still works after recreation. A second launch with index 1 switches the
 * existing screen to the chat room tab.
 */
package com.dorvator.chat.activity.main;

import static com.dorvator.chat.JobTestSupport.call;
import static com.dorvator.chat.JobTestSupport.newIntent;
import static com.dorvator.chat.JobTestSupport.other;
import static com.dorvator.chat.JobTestSupport.signIn;
import static com.dorvator.chat.JobTestSupport.start;
import static com.dorvator.chat.JobTestSupport.started;
import static com.dorvator.chat.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.mine.UserDetailActivity;
import com.dorvator.chat.activity.setting.SettingActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateNicknameParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.fragment.main.MeFragment;
import com.dorvator.chat.imentertainment.fragment.ChatRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J05, J14, J13: the main screen opens the tab its extras name; the Me tab shows the own summary and its entry points. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabIndexOpensTabAndMeTabShowsSummary() throws Exception {
        UserModel me = signIn("13700000131");
        ApiHelper.post().updateNickname(new ReqUpdateNicknameParams("主页甲")).blockingFirst();
        // A second user follows this one, which is what makes the fan count below read 1.
        call(other("13700000132", "粉丝乙"), "UserFavorTransactor.attention.command", new JSONObject().fluentPut("targetUserId", me.getId()));

        ARouterHelper.MainActivity(3);
        MainActivity main = start(MainActivity.class, started(MainActivity.class));
        Fragment meTab = tab(main, MeFragment.class);
        assertTrue(meTab.isVisible());
        // The visible fragment and the selected tab both match index 3, which ties that index to
        // MeFragment.
        assertEquals(3, ((CommonTabLayoutEx) main.findViewById(R.id.main_tab_layout)).getCurrentTab());
        View root = meTab.getView();
        // Profile data arrives asynchronously, so the looper is run until both fields are filled
        // rather than read at once.
        waitFor(() -> "主页甲".contentEquals(((TextView) root.findViewById(R.id.tv_username)).getText())
                && "1".contentEquals(((TextView) root.findViewById(R.id.tv_fans_num)).getText()));
        assertEquals("0", ((TextView) root.findViewById(R.id.tv_follow_num)).getText().toString());
        // Only the text before the first space is compared, so anything the view appends after the
        // ID is ignored.
        assertEquals("ID:" + me.getRoomNo(), ((TextView) root.findViewById(R.id.tv_id)).getText().toString().split(" ")[0]);
        root.findViewById(R.id.cons_setting).performClick();
        started(SettingActivity.class);

        // J13: one's own profile page shows no follow / message bar
        root.findViewById(R.id.consUserInfo).performClick();
        ActivityController<UserDetailActivity> page = Robolectric.buildActivity(UserDetailActivity.class, started(UserDetailActivity.class)).setup();
        UserDetailActivity profile = page.get();
        waitFor(() -> "主页甲".contentEquals(((TextView) profile.findViewById(R.id.tv_username)).getText()));
        assertEquals(View.GONE, profile.findViewById(R.id.llBottomMenu).getVisibility());
        // Recreated (e.g. on rotation), the restored page's back control still closes it.
        page.recreate();
        UserDetailActivity restored = page.get();
        waitFor(() -> "主页甲".contentEquals(((TextView) restored.findViewById(R.id.tv_username)).getText()));
        restored.findViewById(R.id.ivBack).performClick();
        assertTrue(restored.isFinishing());

        // Opened again with another tab index (single top), the main screen switches to that tab.
        ARouterHelper.MainActivity(1);
        newIntent(started(MainActivity.class));
        // The same activity object is reused, so the switch is observed on the fragments of the
        // first instance.
        waitFor(() -> tab(main, ChatRoomFragment.class).isVisible());
        assertFalse(meTab.isVisible());
    }

    /**
     * Returns the first fragment of the given type among those attached, and a missing tab fails
     * the test instead of returning null.
     */
    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
