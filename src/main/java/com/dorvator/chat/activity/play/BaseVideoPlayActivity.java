/*
 * Base for full-screen video player screens. onCreate sets the layout, wires the player's comment,
 * delete and refresh callbacks, registers with EventBus, and finally calls the subclass's
 * loadData. Lifecycle calls are forwarded to the player, and EventBus registration is removed in
 * onDestroy. Subclasses must implement loadData and may override loadMore, whose default reports a
 * failure so the list never pages further. Relation and comment events posted elsewhere are
 * applied to the player on the main thread.
 */
package com.dorvator.chat.activity.play;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.view.AlivcVideoPlayView;
import com.dorvator.chat.view.dialog.CommentFragmentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen player screens outside the home feed: the same pages, comments and follow/comment
 * updates as VideoShowFragment, over a list the subclass loads.
 */
public abstract class BaseVideoPlayActivity extends BaseActivity {
    protected AlivcVideoPlayView videoShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here fills the subclasses' @Autowired fields before loadData runs at the end
        // of onCreate.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().init();
        setContentView(R.layout.activity_video_play);
        videoShow = findViewById(R.id.video_show);
        findViewById(R.id.tvPlayBack).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        videoShow.setCommentItemClickListener(new AlivcVideoPlayView.OnCommentItemClickListener() {
            @Override
            public void onCommentItemClick(int position, long userId, VideoShowModel bean) {
                // A commentId of -1 tells openComments to open the sheet with no target comment.
                openComments(userId, bean.getId(), -1);
            }

            @Override
            public void onBarrageCommentItemClick(int position, long userId, VideoShowModel bean, long commentId) {
                openComments(userId, bean.getId(), commentId);
            }
        });
        videoShow.setOnVideoDeleteListener(new AlivcVideoPlayView.OnVideoDeleteListener() {
            @Override
            public void onDeleteClick(VideoShowModel bean) {
                videoShow.removeCurrentPlayVideo();
                // If the removed video was the last one, there is no current video left, so the
                // screen closes.
                if (videoShow.getCurrentVideoData() == null) {
                    finish();
                }
            }
        });
        videoShow.setOnRefreshDataListener(new AlivcVideoPlayView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // onMessageEvent receives events from here on, until the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        loadData();
    }

    /** Loads the list to show and hands it to videoShow. */
    protected abstract void loadData();

    /**
     * By default there are no further pages, so a load-more request ends as a failure.
     */
    protected void loadMore() {
        videoShow.loadFailure();
    }

    protected void openComments(long userId, long videoId, long commentId) {
        // -1 selects the plain overload. Any other id uses the overload that also takes the
        // comment id and true.
        CommentFragmentDialog dialog = commentId == -1 ? CommentFragmentDialog.getInstance(userId, videoId)
                : CommentFragmentDialog.getInstance(userId, videoId, commentId, true);
        dialog.show(getSupportFragmentManager(), "comment");
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoShow.onResume();
    }

    @Override
    protected void onPause() {
        // The player pauses and stops before the superclass call, while onResume calls super first
        // and then resumes the player.
        videoShow.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        videoShow.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event reaches videoShow while it is being destroyed.
        EventBus.getDefault().unregister(this);
        videoShow.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "ACTION_USER_LOCAL_CHANGE":
                UserRelationModel relation = (UserRelationModel) event.getMessage();
                // Type 2 marks the target user as blocked in the player. Type 0 sets attention to
                // "Yes", and any other type sets it to "No".
                if (relation.getType() == 2) {
                    videoShow.setPullBlack(relation.getTargetUserId());
                } else {
                    videoShow.setAttention(relation.getTargetUserId(), relation.getType() == 0 ? "Yes" : "No");
                }
                break;
            case "COMMENT_ADD_CHANGE":
                UserRelationModel added = (UserRelationModel) event.getMessage();
                // Comment events also carry a UserRelationModel, which holds the new comment count
                // and the media id of the affected video.
                videoShow.setCommentSussace(added.getCommentNum(), added.getMediaId());
                break;
            case "COMMENT_REMOVE_CHANGE":
                UserRelationModel removed = (UserRelationModel) event.getMessage();
                videoShow.setCommentDelet(removed.getCommentNum(), removed.getMediaId());
                break;
            case "BARRAGE_STATUS":
                videoShow.setBarrageStatus((Boolean) event.getMessage());
                break;
            default:
                break;
        }
    }
}
