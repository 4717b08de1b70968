/*
 * Builds the chat's bottom input bar in code, with a row holding a "+" button, a text box and a
 * send button. Below that row is a hidden strip of action buttons: a gift, an image pick, an audio
 * call and a video call. The bar is added to the bottom of the root view. reload gives every
 * action the current container and restores a saved draft, and it must run before an action is
 * clicked because actions read their container. Text sends and action sends both go through the
 * container's proxy.
 */
package com.dorvator.chat.imuikit.business.session.module.input;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.commonlibs.utilcode.util.KeyboardUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.business.session.actions.AVChatAction;
import com.dorvator.chat.imuikit.business.session.actions.BaseAction;
import com.dorvator.chat.imuikit.business.session.actions.GiftAction;
import com.dorvator.chat.imuikit.business.session.actions.PickImageAction;
import com.dorvator.chat.imuikit.business.session.module.Container;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面底部输入栏：文字输入、发送按钮和"+"功能面板（礼物、图片、语音/视频通话）。
 * 输入栏加在 rootView 的底部。
 */
public class InputPanel {

    /**
     * Replaced on each reload; onSend reads the peer account and session type from whichever
     * container is current.
     */
    private Container container;

    public View messageActivityBottomLayout;

    private final EditText messageEditText;

    private final TextView moreButton;

    private final LinearLayout actionsLayout;

    private final List<BaseAction> actions = new ArrayList<>();

    public InputPanel(Container container, View rootView) {
        this.container = container;
        // One 8dp value pads the bar, the buttons and the action strip.
        int padding = SizeUtils.dp2px(8);
        LinearLayout bottom = new LinearLayout(container.activity);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setBackgroundColor(Color.WHITE);
        messageActivityBottomLayout = bottom;

        LinearLayout bar = new LinearLayout(container.activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bottom.addView(bar);
        moreButton = new TextView(container.activity);
        moreButton.setText("+");
        moreButton.setTextSize(24);
        moreButton.setPadding(padding, 0, padding, 0);
        bar.addView(moreButton);
        messageEditText = new EditText(container.activity);
        messageEditText.setMaxLines(4);
        // Zero width with weight 1 lets the text box take all the space the two buttons leave.
        bar.addView(messageEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView sendButton = new TextView(container.activity);
        sendButton.setText("发送");
        sendButton.setPadding(padding, 0, padding, 0);
        bar.addView(sendButton);

        actionsLayout = new LinearLayout(container.activity);
        // Hidden until the "+" button opens it.
        actionsLayout.setVisibility(View.GONE);
        actionsLayout.setPadding(padding, padding, padding, padding);
        bottom.addView(actionsLayout);

        actions.add(new GiftAction());
        actions.add(new PickImageAction());
        actions.add(new AVChatAction(AVChatType.AUDIO));
        actions.add(new AVChatAction(AVChatType.VIDEO));
        // Each action gets an equal-width cell with a 48dp icon above its title; a click calls the
        // action's onClick, which needs the container from reload.
        for (final BaseAction action : actions) {
            LinearLayout item = new LinearLayout(container.activity);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(container.activity);
            icon.setImageResource(action.getIconResId());
            item.addView(icon, new LinearLayout.LayoutParams(SizeUtils.dp2px(48), SizeUtils.dp2px(48)));
            TextView title = new TextView(container.activity);
            title.setText(action.getTitleId());
            item.addView(title);
            item.setOnClickListener(v -> action.onClick());
            actionsLayout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        moreButton.setOnClickListener(v -> {
            // Toggles the strip. Opening it hides the keyboard so the two never show together, and
            // tells the proxy the panel expanded.
            boolean show = actionsLayout.getVisibility() != View.VISIBLE;
            actionsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                KeyboardUtils.hideSoftInput(messageEditText);
                container.proxy.onInputPanelExpand();
            }
        });
        sendButton.setOnClickListener(v -> onSend());
        // Focusing the text box closes the strip, so the keyboard and the strip do not stack.
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                actionsLayout.setVisibility(View.GONE);
                container.proxy.onInputPanelExpand();
            }
        });
        // Runs last, after every child view and listener exists.
        attach(rootView);
    }

    /**
     * Puts the bar at the bottom of the fragment layout and keeps the message list clear of it.
     */
    private void attach(View rootView) {
        ViewGroup root = (ViewGroup) rootView;
        ViewGroup.LayoutParams params;
        // Bottom placement depends on the root type: a gravity for a frame layout, a rule for a
        // relative layout, and for any other root the bar is simply appended after the existing
        // children.
        if (root instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params = p;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        root.addView(messageActivityBottomLayout, params);
        // In frame and relative roots the bar overlaps the message list, so the list's bottom
        // padding follows the bar's height; a bar laid out from 1700 to 1900 pads the list by 200.
        // Checking first avoids resetting padding that already matches.
        if (!(root instanceof LinearLayout)) {
            final View list = rootView.findViewById(R.id.messageListView);
            messageActivityBottomLayout.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (list != null && list.getPaddingBottom() != b - t) {
                    list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), b - t);
                }
            });
        }
    }

    private void onSend() {
        String text = messageEditText.getText().toString();
        // Whitespace-only input is ignored, but accepted text is sent as typed, untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        container.proxy.sendMessage(MessageBuilder.createTextMessage(account(), container.sessionType, text));
        // The box is cleared only after the message is handed to the proxy.
        messageEditText.setText("");
    }

    private String account() {
        return container.chatUserModel.getYunxinAccount().getAccid();
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    /**
     * Also restores the draft kept in the recent contact when the box is empty.
     */
    public void reload(Container container) {
        this.container = container;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
        // A draft kept under "lipoDraft" in the recent contact's extension is restored only into
        // an empty box. It is removed from the extension and the contact updated, so the same
        // draft is restored once.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(account(), container.sessionType);
        Map<String, Object> extension = recent == null ? null : recent.getExtension();
        if (extension != null && extension.get("lipoDraft") != null && messageEditText.getText().length() == 0) {
            messageEditText.setText(String.valueOf(extension.remove("lipoDraft")));
            NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
        }
    }

    /**
     * 机器人会话：只保留文字输入
     */
    public void switchRobotMode(boolean robot) {
        // Robot sessions lose the "+" button and any open strip, leaving only text input.
        moreButton.setVisibility(robot ? View.GONE : View.VISIBLE);
        actionsLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the action panel; true when it was open.
     */
    public boolean collapse(boolean immediately) {
        // The keyboard is hidden either way; the return value tells a back press whether the strip
        // was open and has now been closed.
        KeyboardUtils.hideSoftInput(messageEditText);
        if (actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    /**
     * Every action receives every result, whatever the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
