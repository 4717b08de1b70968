/*
 * Tests the who-likes-me page. Another user likes me on the backend, and FriendsFragment is hosted
 * in a bare activity and switched to its second page. The tab title colours are checked to be
 * distinct and not white. Tapping the liker's row first shows a cost prompt and then, with no
 * diamonds, a shortage prompt that leads to the charge screen. After 100 diamonds are granted, the
 * same tap leads to the user's detail screen.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.social.SocialTestSupport.call;
import static com.dorvator.chat.social.SocialTestSupport.confirm;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.started;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.TestGrants;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.mine.AssetsChargeActivity;
import com.dorvator.chat.activity.mine.UserDetailActivity;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.fragment.main.FriendsFragment;
import com.dorvator.chat.fragment.main.FriendsWhoLikeMeFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J27: the "谁喜欢我" tab; revealing a liker costs 100 diamonds, refused while the balance is short. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WhoLikesMeTest {

    @Test
    public void revealALikerForDiamonds() throws Exception {
        UserModel me = signIn("13600000051");
        call(other("13600000052", "暗恋者"), "UserFavorTransactor.favor.command", new JSONObject().fluentPut("targetUserId", me.getId()));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FriendsFragment friends = new FriendsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        ((ViewPager) friends.getView().findViewById(R.id.friendsViewPager)).setCurrentItem(1);
        // the tab titles read on the light page, the chosen one apart from the other
        SlidingTabLayout tabs = friends.getView().findViewById(R.id.tab_layout);
        // The colours are read right after setCurrentItem, without running the looper in between.
        int chosen = tabs.getTitleView(1).getCurrentTextColor();
        assertNotEquals(Color.WHITE, chosen);
        assertNotEquals(chosen, tabs.getTitleView(0).getCurrentTextColor());
        RecyclerView[] list = new RecyclerView[1];
        // Polls the host's fragments for the nested likes fragment, since it and its rows appear
        // only on later looper passes.
        waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof FriendsWhoLikeMeFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });

        list[0].getChildAt(0).performClick();
        confirm("本次查看将扣除100钻石");
        // With a zero balance, confirming the cost prompt brings up the shortage prompt;
        // confirming that one starts the charge screen, which started checks and consumes.
        confirm("您的钻石不足，请先充值");
        started(AssetsChargeActivity.class);

        TestGrants.diamonds(me.getId(), 100);
        Thread.sleep(700);
        list[0].getChildAt(0).performClick();
        confirm("本次查看将扣除100钻石");
        started(UserDetailActivity.class);
        // 100 granted minus the 100-diamond charge leaves 0 in the balance the API reports.
        assertEquals(0, ApiHelper.post().queryMyself().blockingFirst().getLipoBalance());
    }
}
