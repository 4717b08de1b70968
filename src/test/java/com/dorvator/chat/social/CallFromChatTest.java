/*
 * A signed-in user and a second user follow each other, and a P2P chat is opened to that user's
 * accid. Two controls around the message input are tapped by position to start the call. The call
 * screen must show the other user's name and the voice-call label. After hanging up it must
 * finish, and the call record text must appear in the chat. Because the controls are reached by
 * child index, they depend on the order of the input layout.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.social.SocialTestSupport.follow;
import static com.dorvator.chat.social.SocialTestSupport.next;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.texts;
import static com.dorvator.chat.social.SocialTestSupport.user;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imavchatkit.activity.chat.AVChatActivity;
import com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity;
import com.dorvator.chat.imuikit.business.session.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J25: a voice call from a chat between mutual followers; hanging up leaves a call record in the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CallFromChatTest {

    @Test
    public void callAndHangUp() throws Exception {
        UserModel me = signIn("13600000031");
        String b = other("13600000032", "阿杰");
        JSONObject bUser = user(b);
        follow(b, me.getId());
        // The follow is set up both ways, matching the mutual-follower case the call is made from.
        ApiHelper.post().followUser(new ReqTargetUserId(bUser.getLongValue("id"))).blockingFirst();

        ARouterHelper.P2PMessageActivity(bUser.getJSONObject("yunxinAccount").getString("accid"));
        P2PMessageActivity chat = next(P2PMessageActivity.class);
        MessageFragment fragment = (MessageFragment) chat.getSupportFragmentManager()
                .findFragmentById(com.dorvator.chat.imuikit.R.id.message_fragment_container);
        // Both clicks go by position. The first clicks child 0 of the edit text's parent. The
        // second clicks child 2 of child 1 of that parent's parent. Reordering those layouts
        // changes what gets tapped.
        ViewGroup bar = (ViewGroup) fragment.inputPanel.getMessageEditText().getParent();
        bar.getChildAt(0).performClick();
        ((ViewGroup) ((ViewGroup) bar.getParent()).getChildAt(1)).getChildAt(2).performClick();

        AVChatActivity call = next(AVChatActivity.class);
        String screen = texts(call.getWindow().getDecorView());
        assertTrue(screen, screen.contains("阿杰") && screen.contains("语音通话"));
        call.findViewById(R.id.avchat_hangup).performClick();
        // Hanging up must finish the call screen at once, so this is checked without a wait.
        assertTrue(call.isFinishing());
        View chatScreen = chat.getWindow().getDecorView();
        // The chat's decor view is captured once, and its text is re-read on each poll until the
        // call record appears.
        waitFor(() -> texts(chatScreen).contains("[音视频通话]"));
    }
}
