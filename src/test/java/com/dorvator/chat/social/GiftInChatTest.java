/*
 * Signs a user in, gives them 100 diamonds and opens a private chat with a second user. The gift
 * pages are opened through the chat's input panel. The test cancels a gift once, sends a rose,
 * then picks a gift that costs more than the rest of the balance. That last pick ends on the
 * charge screen.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.JobTestSupport.clickInDialog;
import static com.dorvator.chat.social.SocialTestSupport.confirm;
import static com.dorvator.chat.social.SocialTestSupport.next;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.started;
import static com.dorvator.chat.social.SocialTestSupport.texts;
import static com.dorvator.chat.social.SocialTestSupport.user;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.backend.TestGrants;
import com.dorvator.chat.activity.mine.AssetsChargeActivity;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity;
import com.dorvator.chat.imuikit.business.session.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J24: a gift in a private chat is paid from the diamond balance and shows in the open chat; a gift above the balance asks to charge. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GiftInChatTest {

    @Test
    public void sendARoseThenACarTooDear() throws Exception {
        UserModel me = signIn("13600000021");
        // 100 diamonds here give the 99 left after the rose, and they are too few for the third
        // gift.
        TestGrants.diamonds(me.getId(), 100);
        // The chat is opened with the other user's NIM accid, taken from their profile.
        String accid = user(other("13600000022", "小芳")).getJSONObject("yunxinAccount").getString("accid");
        ARouterHelper.P2PMessageActivity(accid);
        P2PMessageActivity chat = next(P2PMessageActivity.class);

        MessageFragment fragment = (MessageFragment) chat.getSupportFragmentManager()
                .findFragmentById(com.dorvator.chat.imuikit.R.id.message_fragment_container);
        // The gift controls are found by their position next to the message input, since the lines
        // below do not look them up by ID.
        ViewGroup bar = (ViewGroup) fragment.inputPanel.getMessageEditText().getParent();
        bar.getChildAt(0).performClick();
        ((ViewGroup) ((ViewGroup) bar.getParent()).getChildAt(1)).getChildAt(0).performClick();

        RecyclerView pages = chat.findViewById(R.id.recyclerGift);
        // The first page must hold three gifts before any gift is tapped.
        waitFor(() -> pages != null && pages.getChildCount() > 0
                && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerGiftContainer)).getChildCount() == 3);
        // The balance text is compared after removing the | characters that texts puts in the
        // joined string.
        assertEquals("100", texts(chat.findViewById(R.id.assetsNum)).replace("|", ""));
        RecyclerView gifts = pages.getChildAt(0).findViewById(R.id.recyclerGiftContainer);
        gifts.getChildAt(0).performClick();
        // The first pick is cancelled at its confirm dialog, so no diamonds are spent.
        clickInDialog("再想一想");
        // asked again after a cancel, and again for each later gift
        Thread.sleep(700);
        gifts.getChildAt(0).performClick();
        confirm("你即将消费钻石");
        // The rose costs one diamond: the balance goes from 100 to 99.
        waitFor(() -> ApiHelper.post().queryMyself().blockingFirst().getLipoBalance() == 99);
        View screen = chat.getWindow().getDecorView();
        // The sent gift must show in the open chat, with its send-to-the-other-side text and the
        // rose's name.
        waitFor(() -> texts(screen).contains("送给对方") && texts(screen).contains("玫瑰"));

        Thread.sleep(700);
        // The third gift costs more than the 99 left, so the spend confirm is followed by a
        // not-enough-diamonds dialog.
        gifts.getChildAt(2).performClick();
        confirm("你即将消费钻石");
        confirm("您的钻石不足，请先充值");
        // Confirming that second dialog opens the charge screen.
        started(AssetsChargeActivity.class);
    }
}
