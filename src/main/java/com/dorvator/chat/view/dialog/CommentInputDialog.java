/*
 * Runs the comment input sheet of a video: it keeps the typed text, the @-mentioned users and the
 * reply target, posts the comment to the backend, and reloads the created comment before reporting
 * it. Callers set the business id, type and reply target, then show the dialog. The @ button opens
 * the friend picker, whose result comes back through EventBus to onMessageEvent, which appends the
 * mentions and reshows the dialog. On success the input and mentions are cleared before
 * dismissing, so the close callback then hands back an empty draft.
 */
package com.dorvator.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.dorvator.chat.R;
import com.dorvator.chat.activity.contact.FriendsContactActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.params.ReqCommentAiTeUserParams;
import com.dorvator.chat.commonlibs.model.params.ReqCommentContentParams;
import com.dorvator.chat.commonlibs.model.params.ReqSendVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqVideoCommentIdParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.AiTeUserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom input of the comment sheet: sends a comment (type 1), a reply to a comment (2) or a
 * reply to a reply (3), with @friends and emoji. Text left on close goes back to the listener.
 */
public class CommentInputDialog extends Dialog {
    /**
     * Fixed emoji set shown in the grid; the position of a tapped cell indexes straight into this
     * array.
     */
    private static final String[] EMOJI = {"😀", "😂", "😍", "😘", "😎", "😭", "😡", "👍", "👏", "🙏", "🌹", "❤", "🎉", "🔥", "😱", "🤔"};

    private final EditText etInput;
    private final GridView gvEmotion;
    /**
     * Users picked through @. A pick stays here even if its mention is later deleted from the
     * text, and send filters the list against the text.
     */
    private final List<AiTeUserModel> users = new ArrayList<>();
    private CommentInputDialogListener listener;
    private long associatedBizId;
    /**
     * 1 means a top-level comment; any other value is sent as a reply and uses parentId and the
     * reply user.
     */
    private int type = 1;
    private Long parentId;
    private Long replyUserId;
    private UserModel replyUserModel;

    public CommentInputDialog(@NonNull Context context, String text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment_input);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        etInput = findViewById(R.id.etCommentInput);
        // Restores the draft passed in, such as the text handed out earlier by onInputViewClose.
        etInput.setText(text);
        gvEmotion = findViewById(R.id.gvEmotion);
        gvEmotion.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJI));
        gvEmotion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserts at the cursor rather than appending, so the emoji lands where the user
                // is typing.
                etInput.getText().insert(etInput.getSelectionStart(), EMOJI[position]);
            }
        });
        findViewById(R.id.tvInputAt).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openChooseCallUserPage();
            }
        });
        findViewById(R.id.tvInputEmotion).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openEmotionView();
            }
        });
        findViewById(R.id.tvCommentSend).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                send();
            }
        });
        // Every close hides the emoji grid and hands the listener the current text and a copy of
        // the mention list, so later changes here do not alter the caller's list.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gvEmotion.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onInputViewClose(etInput.getText().toString(), new ArrayList<>(users));
                }
            }
        });
    }

    public void setAssociatedBizId(long associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    /**
     * Changing the kind of comment drops the previous reply target.
     */
    public void setType(int type) {
        // This clears the reply target, so call it before setParentId, setReplyUserId or
        // setReplyUserModel, or their values are lost.
        this.type = type;
        parentId = null;
        replyUserId = null;
        replyUserModel = null;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserModel(UserModel replyUserModel) {
        this.replyUserModel = replyUserModel;
    }

    public void setHintText(String hint) {
        etInput.setHint(hint);
    }

    public void setListener(CommentInputDialogListener listener) {
        this.listener = listener;
    }

    public void openEmotionView() {
        gvEmotion.setVisibility(gvEmotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void openChooseCallUserPage() {
        // EventBus rejects registering the same subscriber twice, so a second @ tap before the
        // picker answers must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouterHelper.FriendsContactActivity(FriendsContactActivity.FROM_MODULE_COMMENT_DIALOG);
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events from other sources are ignored and leave the subscription in place; only the
        // picker's result ends it.
        if (!FriendsContactActivity.FROM_MODULE_COMMENT_DIALOG.equals(event.getAction())) {
            return;
        }
        EventBus.getDefault().unregister(this);
        // The picker's message is taken as a list of ContactModel; a null list ends here without
        // reshowing the dialog.
        List<ContactModel> contacts = (List<ContactModel>) event.getMessage();
        if (contacts == null) {
            return;
        }
        for (ContactModel contact : contacts) {
            UserModel user = contact.getTargetUserSnapshot();
            if (user == null) {
                continue;
            }
            AiTeUserModel aiTe = new AiTeUserModel();
            aiTe.setUserId(user.getId());
            aiTe.setNickname(user.getNickname());
            users.add(aiTe);
            // Each picked friend adds an entry to users and appends "@nickname " with a trailing
            // space; for example, picking Ann and Bob appends "@Ann @Bob ".
            etInput.getText().append("@").append(user.getNickname()).append(" ");
            // Each contact overwrites the same preference key, so after the loop the key holds the
            // last picked contact.
            SPUtils.getInstance().put(Config.KEY_COMMENT_CALL_USER_MODEL, contact);
        }
        // Reshows the dialog if it is not showing, such as after it was closed while the picker
        // was open.
        if (!isShowing()) {
            show();
        }
    }

    private void send() {
        // The text is trimmed before the empty check and before sending, so input of only spaces
        // is refused.
        String text = etInput.getText().toString().trim();
        if (text.isEmpty()) {
            ToastMsg.showToast("请输入评论内容");
            return;
        }
        List<ReqCommentAiTeUserParams> at = new ArrayList<>();
        for (AiTeUserModel user : users) {
            // A pick counts only if its "@nickname" is still in the text. With Ann and Bob picked
            // and the text "@Ann hi", only Ann is sent, and the type becomes TYPE_At
            // (TYPE_ReplyAndAt for replies).
            if (text.contains("@" + user.getNickname())) {
                at.add(new ReqCommentAiTeUserParams(user.getUserId(), user.getNickname()));
            }
        }
        ReqSendVideoCommentParams params = new ReqSendVideoCommentParams();
        params.setAssociatedBizType("UserMedia");
        params.setAssociatedBizId(associatedBizId);
        if (type == 1) {
            params.setCommentType(at.isEmpty() ? ReqSendVideoCommentParams.TYPE_COMMENT : ReqSendVideoCommentParams.TYPE_At);
        } else {
            params.setCommentType(at.isEmpty() ? ReqSendVideoCommentParams.TYPE_Reply : ReqSendVideoCommentParams.TYPE_ReplyAndAt);
            params.setParentId(parentId);
            // An explicit reply user id takes precedence over the id of the reply user model; with
            // neither set, no reply user is sent.
            if (replyUserId != null) {
                params.setReplyUserId(replyUserId);
            } else if (replyUserModel != null) {
                params.setReplyUserId(replyUserModel.getId());
            }
        }
        params.setContent(new ReqCommentContentParams(text, at));
        // The send returns the new comment's id, and flatMap uses it to fetch the full comment.
        // onSuccess runs only after both requests succeed; otherwise the text and mentions stay.
        ApiHelper.post().sendVideoComment(params).compose(SchedulerTransformer.<Long>transformer())
                .flatMap(id -> ApiHelper.post().getVideoCommentById(new ReqVideoCommentIdParams(id))
                        .compose(SchedulerTransformer.<VideoCommentModel>transformer()))
                .subscribe(new RetrofitCallback<VideoCommentModel>() {
                    @Override
                    public void onSuccess(VideoCommentModel data) {
                        super.onSuccess(data);
                        // Clearing before dismiss means the close callback reports an empty draft
                        // and no mentions instead of the sent text.
                        etInput.setText("");
                        users.clear();
                        if (listener != null) {
                            listener.commentSendSuccess(data);
                        }
                        // Notifies EventBus subscribers that a comment was added to the item with
                        // this business id.
                        EventBus.getDefault().post(new MessageEvent("COMMENT_ADD_CHANGE", new UserRelationModel(0, 0, associatedBizId)));
                        dismiss();
                    }
                });
    }

    public interface CommentInputDialogListener {
        void onInputViewClose(String inputContent, List<AiTeUserModel> users);

        void commentSendSuccess(VideoCommentModel model);
    }
}
