/*
 * Runs the discover screens against the backend's seeded content. The first test routes to
 * MainActivity with 4 and waits for the news list. It opens the row at position 2, likes it, taps
 * share and then the 微信好友 option, and ends at the dialog asking to install the client. The second
 * test empties the backend's banner records for its duration and checks the list still shows a
 * header and four news rows. The third checks NewDiscoverActivity chains its sections into seven
 * adapter items.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.JobTestSupport.backendRecords;
import static com.dorvator.chat.discover.DiscoverTestSupport.find;
import static com.dorvator.chat.discover.DiscoverTestSupport.next;
import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.main.DiscoverWebActivity;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.activity.main.NewDiscoverActivity;
import com.dorvator.chat.adapter.descover.DiscoverAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J20: the discover tab lists banners and news; a news item opens its detail, which likes and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DiscoverNewsTest {

    @Test
    public void newsListDetailAndShare() throws Exception {
        signIn("13700000061");
        ARouterHelper.MainActivity(4);
        // Waits for the intent the routing call started and builds that activity.
        MainActivity main = next(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.news_rv);
        // banner header + four news items, newest first
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(2) != null);
        assertNotNull(find(list, "语音聊天室新玩法上线"));

        // With the header at 0, position 2 is the news row whose title the detail page then shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        DiscoverWebActivity detail = next(DiscoverWebActivity.class);
        waitFor(() -> find(detail.findViewById(R.id.title_layout), "语音聊天室新玩法上线") != null);
        TextView praise = detail.findViewById(R.id.tv_praise);
        praise.performClick();
        // The label only changes once the like request has come back.
        waitFor(() -> "已赞".contentEquals(praise.getText()));

        ImageView share = null;
        // The share icon is taken as the last ImageView among the title bar's touchables, so this
        // depends on their order.
        for (View v : detail.findViewById(R.id.title_layout).getTouchables()) {
            if (v instanceof ImageView) share = (ImageView) v;
        }
        share.performClick();
        // Share opens a PopupWindow rather than a dialog; the most recent one is read from the
        // shadow application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> find(popup.getContentView(), "微信好友") != null);
        ((View) find(popup.getContentView(), "微信好友").getParent()).performClick();
        // The latest dialog may still be null, so it is checked before its text is searched.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安装微信客户端?") != null);
    }

    @Test
    public void newsListShowsWithoutBanners() throws Exception {
        signIn("13700000059");
        // Clearing this list changes what the backend serves, so a copy is kept for restoring.
        List<JSONObject> banners = backendRecords("ContentApi", "banners");
        List<JSONObject> saved = new ArrayList<>(banners);
        banners.clear();
        try {
            ARouterHelper.MainActivity(4);
            MainActivity main = next(MainActivity.class);
            RecyclerView list = main.findViewById(R.id.news_rv);
            // header row + the four news items, although no banner came back
            waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(2) != null);
            assertNotNull(find(list, "语音聊天室新玩法上线"));
        } finally {
            // Restored in finally so later tests see the banners even when this one fails.
            banners.addAll(saved);
        }
    }

    @Test
    public void newDiscoverPageChainsItsRows() throws Exception {
        signIn("13700000060");
        NewDiscoverActivity page = Robolectric.buildActivity(NewDiscoverActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.dicover_rv);
        // banners, pushed videos, food cards, then the four news items
        waitFor(() -> ((DiscoverAdapter) list.getAdapter()).getData().size() == 7);
        assertNotNull(find(list, "周末去哪儿：三处小众露营地"));
    }
}
