/*
 * Builds one chat row in code and rebinds it to a message each time the adapter binds. create runs
 * first: it lays out a vertical root holding a horizontal body (failure icon, spinner, content
 * frame), a read mark and a local tip line, then lets the subclass add its content. bind stores
 * the message and the long-click listener. Then setContent places the body left or right, picks
 * the bubble and shows the status views, and only after that does the subclass's bindContentView
 * fill the content. Subclasses can therefore rely on context and contentContainer in
 * inflateContentView, and on message in bindContentView.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.business.session.module.list.MessageListPanelEx;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 消息 ViewHolder 基类：一行由消息体（message_item_body：失败提示、发送进度、内容）和其下的已读标记、本地提示组成，
 * 子类提供内容布局（getContentResId）并绑定内容。
 */
public abstract class MsgViewHolderBase {

    /**
     * The adapter that created this holder; getMsgAdapter casts it back to the list's adapter
     * type.
     */
    protected final BaseMultiItemFetchLoadAdapter adapter;

    protected Context context;

    protected View view;

    /**
     * Set on every bind and null until the first one.
     */
    protected IMMessage message;

    protected ProgressBar progressBar;

    protected View alertButton;

    /**
     * Kept so subclasses can attach the same long-click handler to their own views, as
     * MsgViewHolderText does.
     */
    protected View.OnLongClickListener longClickListener;

    // 内容区域（子类的布局放在这里）
    protected FrameLayout contentContainer;

    private LinearLayout bodyLayout;

    private TextView localTipView;

    // 对方已读（已读回执）
    private TextView readView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 内容布局，0 表示子类在 inflateContentView 里自己往 contentContainer 添加视图
     */
    protected abstract int getContentResId();

    /**
     * Called at the end of create, after any content layout has been inflated, so context and
     * contentContainer are ready.
     */
    protected abstract void inflateContentView();

    /**
     * Called at the end of every bind, after setContent, with message already set.
     */
    protected abstract void bindContentView();

    /**
     * Returning 0 from either background method leaves the bubble with no background.
     */
    protected int leftBackground() {
        return R.drawable.nim_message_left_white;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_right_white;
    }

    protected void onItemClick() {
    }

    /**
     * Builds the row; called once by the message adapter.
     */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        // An 8 dp base gives 16 dp of padding at the sides and 8 dp at the top and bottom.
        int padding = SizeUtils.dp2px(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding * 2, padding, padding * 2, padding);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = root;

        bodyLayout = new LinearLayout(context);
        bodyLayout.setId(R.id.message_item_body);
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(bodyLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView alert = new ImageView(context);
        alert.setImageResource(android.R.drawable.ic_dialog_alert);
        alertButton = alert;
        // Icon and spinner come before the content, so they appear to the left of the bubble.
        bodyLayout.addView(alert, new LinearLayout.LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20)));
        progressBar = new ProgressBar(context);
        bodyLayout.addView(progressBar, new LinearLayout.LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20)));

        contentContainer = new FrameLayout(context);
        bodyLayout.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getContentResId() != 0) {
            // Attached to contentContainer at once, so subclasses can reach their views through
            // findViewById.
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }

        // The read mark sits at the end under the bubble and the tip is centred; both start
        // visible and setContent decides.
        readView = addGrayText(root, Gravity.END);
        readView.setText("已读");
        localTipView = addGrayText(root, Gravity.CENTER_HORIZONTAL);

        // A tap on the content frame goes to onItemClick, which does nothing unless a subclass
        // overrides it.
        contentContainer.setOnClickListener(v -> onItemClick());
        inflateContentView();
        return root;
    }

    /**
     * Binds a message to the row built by create.
     */
    public void bind(IMMessage message, View.OnLongClickListener longClickListener) {
        this.message = message;
        this.longClickListener = longClickListener;
        // Set on the frame at each bind because the listener is rebuilt for every message.
        contentContainer.setOnLongClickListener(longClickListener);
        setContent();
        bindContentView();
    }

    /**
     * 左右方向、气泡背景、发送状态与本地提示
     */
    protected void setContent() {
        boolean received = isReceivedMessage();
        // Gravity moves only the body within the vertical root: received messages at the start,
        // sent ones at the end.
        setGravity(bodyLayout, received ? Gravity.START : Gravity.END);
        int background = received ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        // Failure icon and spinner only ever show on sent messages: the icon for fail, the spinner
        // for sending, and neither for any other state.
        alertButton.setVisibility(!received && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(!received && message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        // The tip is read from a key in the local extension; the default of "" hides the line.
        String tip = ParseUtils.getInstance().parse(message.getLocalExtension(), "lipoMessageLocationTip", "");
        localTipView.setText(tip);
        localTipView.setVisibility(tip.isEmpty() ? View.GONE : View.VISIBLE);
        // The read mark shows only on own messages the peer has read.
        readView.setVisibility(!received && message.isRemoteRead() ? View.VISIBLE : View.GONE);
    }

    private TextView addGrayText(LinearLayout root, int gravity) {
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setTextSize(12);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        root.addView(text, params);
        return text;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected final void setGravity(View view, int gravity) {
        // Only views inside a LinearLayout are moved; others are left unchanged.
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
            view.requestLayout();
        }
    }

    /**
     * Applies the same size to every view passed, creating plain layout params for a view that has
     * none yet.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(width, height);
            }
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    /**
     * Throws ClassCastException if the holder was created by any other adapter type.
     */
    protected MessageListPanelEx.MsgAdapter getMsgAdapter() {
        return (MessageListPanelEx.MsgAdapter) adapter;
    }
}
