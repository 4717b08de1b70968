/*
 * Two private-chat tests with a user who does not follow back. The first sends five texts, the
 * first while the backend's stranger-count command is set to fail, and waits for the limit notice
 * after the last. The second sends one text and checks that the newest row's read mark is hidden.
 * It then has the IM server send a receipt and waits for the mark to show. Both reach the input
 * through MessageFragment's inputPanel and use the third child of the input's parent as the send
 * button.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.JobTestSupport.find;
import static com.dorvator.chat.social.SocialTestSupport.next;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.texts;
import static com.dorvator.chat.social.SocialTestSupport.user;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.backend.TestBackend;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity;
import com.dorvator.chat.imuikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J23: a private chat with a stranger; the fourth message is stopped by the stranger limit; the peer's receipt shows 已读. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrivateMessageTest {

    @Test
    public void sendTextsUntilTheStrangerLimit() throws Exception {
        signIn("13600000011");
        String b = other("13600000012", "小明");
        ARouterHelper.P2PMessageActivity(user(b).getJSONObject("yunxinAccount").getString("accid"));
        P2PMessageActivity chat = next(P2PMessageActivity.class);
        View screen = chat.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("小明"));

        MessageFragment fragment = (MessageFragment) chat.getSupportFragmentManager().findFragmentById(R.id.message_fragment_container);
        EditText input = fragment.inputPanel.getMessageEditText();
        // The send button is found by position, so any layout change that moves it would send
        // these clicks to another view.
        View send = ((ViewGroup) input.getParent()).getChildAt(2);
        // A message whose count request fails still shows in the list, marked failed.
        Runnable restore = TestBackend.fail("UserFavorTransactor.strangerMessageCount.command");
        input.setText("第0条");
        send.performClick();
        waitFor(() -> texts(screen).contains("第0条"));
        restore.run();
        // Each send is waited for before the next, so the texts go out in order; the copy in text
        // is needed because the lambda cannot capture the changing i.
        for (int i = 1; i <= 4; i++) {
            input.setText("第" + i + "条");
            send.performClick();
            String text = "第" + i + "条";
            waitFor(() -> texts(screen).contains(text));
        }
        waitFor(() -> texts(screen).contains("你已发送了3条消息，对方关注你后即可畅聊"));
    }

    @Test
    public void peersReceiptShowsRead() throws Exception {
        UserModel me = signIn("13600000013");
        String b = user(other("13600000014", "小华")).getJSONObject("yunxinAccount").getString("accid");
        ARouterHelper.P2PMessageActivity(b);
        P2PMessageActivity chat = next(P2PMessageActivity.class);
        EditText input = ((MessageFragment) chat.getSupportFragmentManager().findFragmentById(R.id.message_fragment_container)).inputPanel.getMessageEditText();
        input.setText("在吗");
        ((ViewGroup) input.getParent()).getChildAt(2).performClick();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        waitFor(() -> texts(list).contains("在吗"));
        // Checks the read-mark view in the newest row, the message just sent; it must be hidden
        // before any receipt arrives.
        assertFalse(find(list.getChildAt(list.getChildCount() - 1), "已读").isShown());

        // The receipt goes from the peer's account to mine, stamped with the current time, which
        // is later than the message just sent.
        ImServer.sendMessageReceipt(b, me.getYunxinAccount().getAccid(), System.currentTimeMillis());
        waitFor(() -> find(list.getChildAt(list.getChildCount() - 1), "已读").isShown());
    }
}
