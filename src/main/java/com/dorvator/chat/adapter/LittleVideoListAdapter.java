/*
 * Binds each VideoShowModel in a paged video feed to a holder that shows the author's name and
 * avatar or live badge, the caption with highlighted hashtags, the location, like, follow, share
 * and comment controls, and a scrolling barrage of recent comments. onBindViewHolder wires each
 * control to a server request through ApiHelper. It mirrors results into the bound model and into
 * "VIDEO_OPERATION_LOCAL_MESSAGE" EventBus events, and for non-tourists it also reports watch and
 * show-over. onViewAttachedToWindow stores the attached position and that holder's comment counter
 * and barrage view in shared fields. The comment-count setters and barrage loading all act on that
 * most recently attached item. updata, setAttention and setPullBlack apply follow and block
 * changes to every item by the same author.
 */
package com.dorvator.chat.adapter;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.svideo.base.widget.video.videolist.BaseVideoListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.video.CommentBarrageAdapter;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.PoiMapActivity;
import com.dorvator.chat.commonlibs.animation.BarrageInAnimation;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;
import com.dorvator.chat.commonlibs.model.params.ReqClickPraise;
import com.dorvator.chat.commonlibs.model.params.ReqGetVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqSharecountCommentParams;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.ReqVideoShowOver;
import com.dorvator.chat.commonlibs.model.user.ReqWatchedVideo;
import com.dorvator.chat.commonlibs.model.user.UserLiveBroadcastRoomSnapshot;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.model.video.VideoOperationLocalMessage;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.TopicClickSpan;
import com.dorvator.chat.commonlibs.view.emoji.comment.LinkMovementLongClickMethod;
import com.dorvator.chat.commonlibs.view.likeview.LikeAnimationView;
import com.dorvator.chat.commonlibs.view.likeview.OnLikeListener;
import com.dorvator.chat.commonlibs.view.loveview.IconView;
import com.dorvator.chat.commonlibs.view.loveview.LoveAnimator;
import com.dorvator.chat.commonlibs.view.loveview.MyView;
import com.dorvator.chat.view.comment.BarrageRecyclerView;
import com.dorvator.chat.view.follow.MyFollowView;
import com.dorvator.chat.view.popwindow.SelectPicPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class
LittleVideoListAdapter extends BaseVideoListAdapter<LittleVideoListAdapter.MyHolder, VideoShowModel> {

    public static final String TAG = LittleVideoListAdapter.class.getSimpleName();

    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);
    /**
     * Holds the most recently opened share or "more" popup; each click replaces it with a new
     * window.
     */
    SelectPicPopupWindow menuWindow;
    private AnimatorSet animatorSet;
    private OnDeleteClick mOnDeleteClick;
    private OnCommentItemClickListener commentItemClickListener;
    /**
     * Only stored and returned through setPause and getPause; nothing else in this adapter reads
     * it.
     */
    private boolean isPause;
    /**
     * Barrage list of the last holder that attached at a new position. setBarrageStatus uses it,
     * so it needs at least one attach to have happened first.
     */
    private BarrageRecyclerView barrageRecyclerView;
    /**
     * Comment counter view of the last attached holder, rewritten by setCommentSussace,
     * setCommentDelet and setCommentDelteNumber.
     */
    private TextView commentNumber;
    /**
     * Subscription of the latest comment fetch. doBarrage disposes it before starting a new one,
     * so a late response from an earlier item cannot fill the current barrage.
     */
    private Disposable videoCommentDisposable;
    /**
     * Matches '#' followed by one or more characters from the U+4E00–U+9FA5 ideograph range, word
     * characters or hyphens. For "see #abc-1 now" it matches "#abc-1", and the following space
     * ends the tag.
     */
    public static final String DEFAULT_MENTION_PATTERN = "#[\\u4e00-\\u9fa5\\w\\-]+";
    /**
     * Logged-in user, reloaded on every bind and later read inside the live-room click callback.
     */
    UserModel userModel;
    /**
     * Starts at -1 so the first attach always counts as a new position; it is compared in
     * onViewAttachedToWindow to avoid reloading the barrage for the same item.
     */
    private int lastPosition = -1;

    /**
     * Adapter position of the holder that attached most recently. Barrage clicks and the
     * comment-count setters index list with it.
     */
    private int currentPosition;

    public LittleVideoListAdapter(Context context, List<VideoShowModel> urlList) {
        super(context, urlList);
    }

    public LittleVideoListAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public LittleVideoListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // Base adapter binding runs first; everything below then fills the item-specific views.
        super.onBindViewHolder(myHolder, i);
        // Read per bind so the own-video check and the live-room callback see the user as of this
        // bind, not as of construction.
        userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        // Listeners below capture this bind-time index rather than a live adapter position.
        int postion = i;
        VideoShowModel bean = list.get(postion);
        UserSnapModel userSnapModel = bean.getUserSnapshot();
        String id = String.valueOf(bean.getUserId());
        String videoId = String.valueOf(bean.getId());
        // praiseNum and vPraisestatus are snapshots taken at bind. The like callbacks compute from
        // them, not from the bean's current values, so a new like or unlike counts from the bound
        // state. Example: bound with 10 and "No", a like sets 11; a following unlike still sees
        // "No", takes the second branch and sets 10 again.
        long praiseNum = bean.getVirtualPraiseNum();
        String vPraisestatus = bean.getvPraiseStatus();
        // The row is shown only when both a mark and a geometry point exist, because the click
        // handler reads the point's X and Y.
        if (TextUtils.isEmpty(bean.getLocationMark()) || bean.getLocationGeometryPoint()==null) {
            myHolder.poi_ll.setVisibility(View.GONE);
        } else {
            myHolder.poi_ll.setVisibility(View.VISIBLE);
            myHolder.poi_tv.setText(bean.getLocationMark());
            myHolder.poi_ll.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PoiMapActivity.start(bean.getLocationMark(),bean.getLocationAddress(),bean.getLocationGeometryPoint().getX(),bean.getLocationGeometryPoint().getY());
                }
            });
        }
        // Without a nickname the text view is left as it was.
        if (EmptyUtils.isNotEmpty(bean.getUserSnapshot()) && EmptyUtils.isNotEmpty(bean.getUserSnapshot().getNickname())) {
            myHolder.userNameTv.setText("@" + bean.getUserSnapshot().getNickname());
        }
        if (TextUtils.isEmpty(bean.getDescription())) {
            myHolder.tv_title.setVisibility(View.GONE);
        } else {
            // The plain caption is set first so it shows even when no hashtag matches. Matches
            // replace it with the spanned version.
            myHolder.tv_title.setVisibility(View.VISIBLE);
            String title = bean.getDescription();
            myHolder.tv_title.setText(title);
            SpannableString spannableString = new SpannableString(title);

            Pattern pattern = Pattern.compile(DEFAULT_MENTION_PATTERN);
            Matcher matcher = pattern.matcher(title);
            // Each match gets a colour span and a TopicClickSpan over the same range. The movement
            // method lets taps reach the spans, and setText is repeated per match, so the last
            // call carries all spans.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Colour string is ARGB: fully opaque, followed by the RGB value.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFAB600")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TopicClickSpan urlSpan = new TopicClickSpan(title.substring(start, end));
                spannableString.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myHolder.tv_title.setMovementMethod(LinkMovementLongClickMethod.getInstance());
                myHolder.tv_title.setText(spannableString);
            }
        }

        myHolder.userNameTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(bean.getUserId());
            }
        });


        // For the viewer's own video, follow and share are hidden and the "more" menu is shown;
        // that menu's popup carries the delete callback.
        if (null != userModel&&userModel.getId()==bean.getUserId()) {
            myHolder.user_follow.setVisibility(View.GONE);
            myHolder.more.setVisibility(View.VISIBLE);
            myHolder.share.setVisibility(View.GONE);
            myHolder.share_count.setVisibility(View.GONE);
        } else {
            myHolder.more.setVisibility(View.GONE);
            myHolder.share.setVisibility(View.VISIBLE);
            myHolder.share_count.setVisibility(View.VISIBLE);
            myHolder.user_follow.setVisibility(View.VISIBLE);
        }


        //能获取到userLiveBroadcastRoomSnapshot表示该用户当前开过直播，再根据status判断是否正在直播
        UserLiveBroadcastRoomSnapshot userLiveBroadcastRoomSnapshot = bean.getUserLiveBroadcastRoomSnapshot();
        // With no live-room snapshot, the plain avatar is shown and opens the author's profile.
        if (null == userLiveBroadcastRoomSnapshot) {
            myHolder.titleIconLive.setVisibility(View.GONE);
            myHolder.titleIcon.setVisibility(View.VISIBLE);
            if (userSnapModel != null) {
                String avatarUrl = userSnapModel.getAvatarUrl();
                if (avatarUrl != null)
                    GlideManger.loadAvatar(myHolder.titleIcon, avatarUrl);

            }
            myHolder.titleIcon.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ARouterHelper.UserDetailActivity(bean.getUserId());
                }
            });
        } else {
            String userLiveBroadcastRoomSnapshotStatus = userLiveBroadcastRoomSnapshot.getStatus();
            // Only the exact status "Broadcasting" switches to the live badge. Any other status,
            // or null, falls to the plain avatar branch.
            if (null != userLiveBroadcastRoomSnapshotStatus && userLiveBroadcastRoomSnapshotStatus.equals("Broadcasting")) {
                myHolder.titleIconLive.setVisibility(View.VISIBLE);
                if (userSnapModel != null) {
                    String avatarUrl = userSnapModel.getAvatarUrl();
                    if (avatarUrl != null)
                        myHolder.titleIconLive.setIcon(avatarUrl);
                }
                myHolder.titleIcon.setVisibility(View.GONE);
                //查看对应的聊天室正在直播，点击进入对应的聊天室
                myHolder.titleIconLive.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Tourists are sent to the login screen instead of the room.
                        if (LoginBiz.isTourist()) {
                            ARouterHelper.LoginMobileActivity();
                        } else {
                            // The room is queried again because the snapshot may be out of date;
                            // its status is checked once more on the response before entering.
                            ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(userLiveBroadcastRoomSnapshot.getId())).compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                                        @Override
                                        public void onSuccess(AudioLiveRoom data) {
                                            super.onSuccess(data);
                                            if ("Broadcasting".equals(data.getStatus())) {
                                                // A viewer on the room's blacklist only gets a toast
                                                // and is not routed.
                                                if (data.isUserBlackByUserId(userModel.getId())) {
                                                    ToastMsg.showToast("由于房主设置，你暂时无法加入房间");
                                                } else {
                                                    // The event is posted before routing, and the author
                                                    // is sent to the host screen while everyone else
                                                    // goes to the audience screen.
                                                    EventBus.getDefault().post(new MessageEvent("from_video_show_to_liveroom"));
                                                    //如果当前用户是视频作者，认为是房主
                                                    if (userModel.getId()==bean.getUserId()) {
                                                        ARouterHelper.LiveActivity(userLiveBroadcastRoomSnapshot.getId());
                                                    }else{
                                                        ARouterHelper.AudienceActivity(userLiveBroadcastRoomSnapshot.getId());
                                                    }

                                                }
                                            } else {
                                                ToastMsg.showToast("聊天室已关闭");
                                            }
                                        }
                                    });
                        }
                    }
                });

            } else {
                myHolder.titleIconLive.setVisibility(View.GONE);
                myHolder.titleIcon.setVisibility(View.VISIBLE);
                if (userSnapModel != null && userSnapModel.getAvatarUrl() != null)
                    GlideManger.loadAvatar(myHolder.titleIcon, userSnapModel.getAvatarUrl());
                myHolder.titleIcon.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ARouterHelper.UserDetailActivity(bean.getUserId());
                    }
                });
            }
        }


        // Count shown comes from the bind-time snapshot, formatted by FormatNumUtils.
        myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum));

        // Null or "No" clears the button, "Yes" sets it, and any other value leaves the recycled
        // button's state untouched.
        if (vPraisestatus == null || "No".equals(vPraisestatus)) {

            myHolder.likeButton.setLiked(false);
        } else if ("Yes".equals(vPraisestatus)) {
            myHolder.likeButton.setLiked(true);
        }


        myHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeAnimationView likeButton) {


                // A tourist's tap is reverted on the button and redirects to login.
                if (LoginBiz.isTourist()) {
                    myHolder.likeButton.setLiked(false);
                    ARouterHelper.LoginMobileActivity();
                } else {
                    // If the video was already liked at bind time, success keeps the count at
                    // praiseNum instead of adding one.
                    if ("Yes".equals(vPraisestatus)) {

                        ApiHelper.post().clickPraise(new ReqClickPraise(videoId)).compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);
                                        myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum));
                                        bean.setvPraiseStatus("Yes");
                                        bean.setVirtualPraiseNum((int) praiseNum);
                                        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(1, bean)));

                                    }
                                });
                    } else {

                        ApiHelper.post().clickPraise(new ReqClickPraise(videoId)).compose(SchedulerTransformer.transformer())

                                .subscribe(new RetrofitCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);
                                        // First like since bind: e.g. praiseNum 10 becomes 11 on
                                        // screen and in the model.
                                        myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum + 1));
                                        bean.setvPraiseStatus("Yes");
                                        bean.setVirtualPraiseNum((int) praiseNum + 1);
                                        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(1, bean)));

                                    }
                                });
                    }

                    // Independently of the praise response, one praise for this media id is also
                    // reported through sendSharecount.
                    List<Map<String, Long>> list = new ArrayList<>();
                    Map<String, Long> map = new HashMap<>();
                    map.put("targetMediaId", bean.getId());
                    map.put("praiseNum", 1L);
                    map.put("shareNum", 0L);
                    list.add(map);
                    ReqSharecountCommentParams reqSharecountCommentParams = new ReqSharecountCommentParams();
                    reqSharecountCommentParams.setList(list);
                    ApiHelper.post().sendSharecount(reqSharecountCommentParams).compose(SchedulerTransformer.transformer())
                            .subscribe(new RetrofitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                }
                            });


                }
            }

            @Override
            public void unLiked(LikeAnimationView likeButton) {
                if (LoginBiz.isTourist()) {
                    myHolder.likeButton.setLiked(false);
                    ARouterHelper.LoginMobileActivity();
                } else {
                    // Liked at bind: the UI and model drop by one before the request is sent, e.g.
                    // 10 becomes 9, and the event is posted at once.
                    if ("Yes".equals(vPraisestatus)) {
                        myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum-1));
                        bean.setLiked(false);
                        bean.setvPraiseStatus("No");
                        bean.setVirtualPraiseNum((int) praiseNum-1);
                        ApiHelper.post().clickUnPraise(new ReqClickPraise(videoId)).compose(SchedulerTransformer.transformer())

                                .subscribe(new RetrofitCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);

                                    }
                                });
                        //视频作品-取消点赞
                        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(2, bean)));

                        return;
                    }
                    // Liked during this bind from a "No" snapshot: on success the count goes back
                    // to the bind-time value.
                    ApiHelper.post().clickUnPraise(new ReqClickPraise(videoId)).compose(SchedulerTransformer.transformer())

                            .subscribe(new RetrofitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum));
                                    bean.setLiked(false);
                                    bean.setvPraiseStatus("No");
                                    bean.setVirtualPraiseNum((int) praiseNum);
                                    //视频作品-取消点赞
                                    EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(2, bean)));

                                }
                            });
                }

            }
        });

        // The favor snapshot is dereferenced without a null check, so every bound item needs one.
        if ("Yes".equals(bean.getUserFavorSnapshot().getAttentionStatus())) {
            myHolder.user_follow.setLiked(true);
        } else {
            myHolder.user_follow.setLiked(false);
        }

        myHolder.user_follow.setOnFollowListener(new MyFollowView.onFollowListener() {
            @Override
            public void onFollow() {
                if (LoginBiz.isTourist()) {
                    myHolder.user_follow.setLiked(false);
                    ARouterHelper.LoginMobileActivity();
                } else {
                    // Marks this item followed and propagates to other items by the same author
                    // before the request returns; the request's outcome does not change local
                    // state.
                    bean.getUserFavorSnapshot().setAttentionStatus("Yes");
                    updata(bean.getUserId(), i);
                    // The author id is parsed back from the string made at bind time.
                    ApiHelper.post().attentionFriend(new ReqTargetUserId(Long.parseLong(id))).compose(SchedulerTransformer.transformer())
                            .subscribe(new RetrofitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    super.onError(errorMsg);
                                }
                            });
                    //视频作品-关注
                    EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(6, bean)));

                }
            }

        });


        myHolder.share_count.setText(FormatNumUtils.numberFormat(bean.getShareNum()));

        myHolder.share.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Share popup is opened with false; the "more" button opens the same popup with
                // true.
                menuWindow = new SelectPicPopupWindow((Activity) context, list.get(postion), false);
                menuWindow.showAtLocation(myHolder.mRootView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                menuWindow.setOnPositionClickListener(new SelectPicPopupWindow.OnPositionClickListener() {

                    @Override
                    public void onClick(int position) {
                        // Tourist selections do nothing here.
                        if (LoginBiz.isTourist()) {
                        } else {
                            //改变当前分享数
                            if (position != 7) {
                                // Any position except 7 counts as a share. Only the label shows
                                // one more, and the model's share count is left as it was, so a
                                // rebind shows the stored number.
                                myHolder.share_count.setText(FormatNumUtils.numberFormat(bean.getShareNum() + 1));
                                //视频作品-分享成功
                                EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(6, bean)));
                            }
                        }
                    }
                });
            }
        });
        myHolder.more.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // "More" popup for the owner, opened with true, whose delete callback removes the
                // item through mOnDeleteClick.
                menuWindow = new SelectPicPopupWindow((Activity) context, list.get(postion), true);
                menuWindow.showAtLocation(myHolder.mRootView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                menuWindow.setOnPositionClickListener(new SelectPicPopupWindow.OnPositionClickListener() {

                    @Override
                    public void onClick(int position) {

                    }
                });
                menuWindow.setOnVideoDeletLisnter(new SelectPicPopupWindow.OnVideoDeletLisnter() {
                    @Override
                    public void onVideDelet(VideoShowModel videoShowModel) {
                        // Requires setDeleteClick to have been called; it receives the bind-time
                        // position.
                        mOnDeleteClick.onDeleteClick(postion);
                        //视频作品-主动删除
                        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(3, bean)));

                    }
                });

            }
        });
        // Double tap on the video likes it through the same endpoint. Only the not-yet-liked
        // branch posts the operation event.
        myHolder.love_nimator.setOnDoubleClick(new LoveAnimator.DubleClickLinster() {
            @Override
            public void onDoubleClick() {

                // Tourists only have the button reset; there is no login redirect here.
                if (LoginBiz.isTourist()) {
                    myHolder.likeButton.setLiked(false);
                } else {
                    myHolder.likeButton.setLiked(true);
                    if ("Yes".equals(vPraisestatus)) {

                        ApiHelper.post().clickPraise(new ReqClickPraise(videoId)).compose(SchedulerTransformer.transformer())

                                .subscribe(new RetrofitCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);
                                        myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum));
                                        bean.setLiked(true);
                                        bean.setvPraiseStatus("Yes");
                                        bean.setVirtualPraiseNum((int) praiseNum);
                                    }
                                });
                    } else {
                        ApiHelper.post().clickPraise(new ReqClickPraise(videoId)).compose(SchedulerTransformer.transformer())

                                .subscribe(new RetrofitCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);
                                        myHolder.heart_count.setText(FormatNumUtils.numberFormat(praiseNum + 1));
                                        bean.setLiked(true);
                                        bean.setvPraiseStatus("Yes");
                                        bean.setVirtualPraiseNum((int) praiseNum + 1);
                                        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(1, bean)));
                                    }
                                });
                    }
                }
            }
        });

        // Watch progress is reported only for non-tourists whose item has a queue id of 1 or more.
        if (!LoginBiz.isTourist() && bean.getUserVideoQueueId() >= 1L) {
            ApiHelper.post().videoWatched(new ReqWatchedVideo(bean.getUserVideoQueueId())).compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                        }
                    });
        }

        // Each bind by a non-tourist sends a show-over entry mapping this video id to "1".
        if (!LoginBiz.isTourist()) {
            Map<String, String> map = new HashMap<>();
            map.put(videoId, "1");
            ApiHelper.post().sendVideoShowover(new ReqVideoShowOver(map)).compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);

                        }
                    });
            // Recommended videos are also reported through sendSharecount with zero praise and
            // zero shares.
            if ("Yes".equals(bean.getRecommendFlag())) {
                List<Map<String, Long>> list = new ArrayList<>();
                Map<String, Long> map1 = new HashMap<>();
                map1.put("targetMediaId", bean.getId());
                map1.put("praiseNum", 0L);
                map1.put("shareNum", 0L);
                list.add(map1);
                ReqSharecountCommentParams reqSharecountCommentParams = new ReqSharecountCommentParams();
                reqSharecountCommentParams.setList(list);
                ApiHelper.post().sendSharecount(reqSharecountCommentParams).compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);

                            }
                        });
            }
        }

        myHolder.comment_ll.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Requires setCommentItemClickListener to have been called; the author id is
                // passed as the stream id.
                commentItemClickListener.onCommentItemClick(postion, bean.getUserId(), bean);

            }
        });

        myHolder.comment_number.setText(FormatNumUtils.numberFormat(bean.getCommentNum()));

    }

    /**
     * Marks every other item by the same author as followed and redraws it. The tapped item is
     * skipped because its follow view already shows the followed state.
     */
    private void updata(long id, int poston) {
        for (int z = 0; z < list.size(); z++) {
            if (id == list.get(z).getUserId() && z != poston) {
                list.get(z).getUserFavorSnapshot().setAttentionStatus("Yes");
                notifyItemChanged(z);
            }
        }
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public boolean getPause() {
        return isPause;
    }


    /**
     * Host callback that removes the item at the given position after the owner deletes it.
     */
    public interface OnDeleteClick {
        void onDeleteClick(int position);

    }

    /**
     * Looks up every child view once. getCoverView and getContainerView give the base adapter the
     * thumbnail and root container.
     */
    public final class MyHolder extends BaseHolder {
        private ViewGroup mRootView;
        private RelativeLayout mVideoInfoView;
        private ImageView thumb;
        public FrameLayout playerView;
        private MyFollowView user_follow;
        private TextView userNameTv, share_count, comment_number;
        private RelativeLayout content_view, more;
        private LikeAnimationView likeButton;
        private CircleImageView titleIcon;
        private IconView titleIconLive;
        private ImageView share;
        private TextView heart_count;
        private LinearLayout top_ll, bottom_ll;
        private TextView tv_title;
        private LinearLayout comment_ll, poi_ll;
        private BarrageRecyclerView recyclerView;
        private LoveAnimator love_nimator;
        private MyView my_view;
        private TextView poi_tv;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            Log.d(TAG, "new PlayerManager");
            thumb = itemView.findViewById(R.id.img_thumb);
            playerView = itemView.findViewById(R.id.player_view);
            mRootView = itemView.findViewById(R.id.root_view);
            // mVideoInfoView and content_view are read from the same view id.
            mVideoInfoView = itemView.findViewById(R.id.content_view);
            user_follow = itemView.findViewById(R.id.user_follow);
            content_view = itemView.findViewById(R.id.content_view);
            // Multiplying by 1.0 forces floating division. Screens of width/height at most 0.5 get
            // 20dp side margins and a 10dp bottom margin: e.g. 1080x2340 gives 0.46 and is
            // adjusted, while 1080x1920 gives 0.5625 and keeps the layout's margins.
            if (1.0 * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight() <= 0.5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content_view.getLayoutParams();
                params.setMargins(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), SizeUtils.dp2px(10));
                content_view.setLayoutParams(params);
            }
            likeButton = itemView.findViewById(R.id.heart_button);
            heart_count = itemView.findViewById(R.id.heart_count);
            titleIcon = itemView.findViewById(R.id.title_icon);
            titleIconLive = itemView.findViewById(R.id.title_icon_live);

            share = itemView.findViewById(R.id.share);
            more = itemView.findViewById(R.id.more);

            share_count = itemView.findViewById(R.id.shareCountTv);
            comment_number = itemView.findViewById(R.id.comment_number);
            my_view = itemView.findViewById(R.id.my_view);
            love_nimator = itemView.findViewById(R.id.love_nimator);
            top_ll = itemView.findViewById(R.id.top_ll);
            bottom_ll = itemView.findViewById(R.id.bottom_ll);
            comment_ll = itemView.findViewById(R.id.comment_ll);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            poi_ll = itemView.findViewById(R.id.poi_ll);
            poi_tv = itemView.findViewById(R.id.poi_tv);

            userNameTv = itemView.findViewById(R.id.tv_user_nick_name);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public ImageView getCoverView() {
            return thumb;
        }

        @Override
        public ViewGroup getContainerView() {
            return mRootView;
        }
    }

    /**
     * Applies the given status to every item by this user, including the current one, and redraws
     * each.
     */
    @Override
    public void setAttention(long userId, String attentionStatus) {
        for (int i = 0; i < list.size(); i++) {
            if (userId == list.get(i).getUserId()) {
                list.get(i).getUserFavorSnapshot().setAttentionStatus(attentionStatus);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Removes all items by the blocked user through the iterator, avoiding
     * ConcurrentModificationException, then refreshes everything since positions shift.
     */
    @Override
    public void setPullBlack(long userId) {
        Iterator<VideoShowModel> it = list.iterator();
        while (it.hasNext()) {
            VideoShowModel x = it.next();
            if (x.getUserId() == userId) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void setCommentSussace(long totalSize,long id) {
        Log.e("ryan","");
        if (id == list.get(currentPosition).getId()) {
            commentNumber.setText(FormatNumUtils.numberFormat(list.get(currentPosition).getCommentNum() + 1));
            list.get(currentPosition).setCommentNum(list.get(currentPosition).getCommentNum() + 1);
        }
        //视频作品-评论成功
        EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(6, list.get(currentPosition))));
    }

    /**
     * Sets the count to totalSize and posts the event only when the id matches the current item.
     */
    public void setCommentDelet(long totalSize,long id) {
        if (id == list.get(currentPosition).getId()) {
            commentNumber.setText(FormatNumUtils.numberFormat((totalSize)));
            list.get(currentPosition).setCommentNum(totalSize);
            //视频作品-评论删除
            EventBus.getDefault().post(new MessageEvent("VIDEO_OPERATION_LOCAL_MESSAGE", new VideoOperationLocalMessage(6, list.get(currentPosition))));
        }
    }
    /**
     * Same update as setCommentDelet without posting an event.
     */
    public void setCommentDelteNumber(long totalSize,long id) {
        if (id == list.get(currentPosition).getId()) {
            commentNumber.setText(FormatNumUtils.numberFormat((totalSize)));
            list.get(currentPosition).setCommentNum(totalSize);
        }
    }

    public void setDeleteClick(OnDeleteClick monDeleteClick) {
        mOnDeleteClick = monDeleteClick;
    }

    /**
     * onCommentItemClick opens comments for an item; onBarrageCommentItemClick also passes the id
     * of the tapped barrage comment.
     */
    public interface OnCommentItemClickListener {
        void onCommentItemClick(int position, long streamId, VideoShowModel videoShowModel);
        void onBarrageCommentItemClick(int position, long streamId, VideoShowModel videoShowModel,long id);
    }

    public void setCommentItemClickListener(OnCommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }


    public interface On4Gchange {
        void on4Gchanged(boolean status);
    }

    /**
     * Acts on the last attached barrage. true shows it and reloads comments; false hides it and
     * closes its view.
     */
    public void setBarrageStatus(Boolean status) {
        Log.e(TAG, "setBarrageStatus: -------------------LittleVideoListAdapter-----------------" + status);
        if (status) {
            barrageRecyclerView.setVisibility(View.VISIBLE);
            doBarrage(barrageRecyclerView);
        } else {
            barrageRecyclerView.setVisibility(View.GONE);
            barrageRecyclerView.closeBarrageView();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Counter and position are updated on every attach, even when the position repeats.
        commentNumber = holder.comment_number;

        Log.e(TAG, "onViewAttachedToWindow: ---------------------------" + holder.getAdapterPosition());
        currentPosition = holder.getAdapterPosition();
        // Reattaching the same position returns early and keeps the running barrage.
        if (currentPosition == lastPosition) {
            return;
        }
        lastPosition = holder.getAdapterPosition();


        barrageRecyclerView = holder.recyclerView;
        // The barrage is on unless the stored preference says otherwise.
        Boolean status = SPUtils.getInstance().getBoolean("BARRAGE_STATUS", true);

        if (status) {

            barrageRecyclerView.setVisibility(View.VISIBLE);
            doBarrage(barrageRecyclerView);
        } else {
            barrageRecyclerView.setVisibility(View.GONE);


        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.e(TAG, "onViewDetachedFromWindow: ---------------------------" + holder.getAdapterPosition());
        // A detached holder can report -1 (no position); otherwise the item's cached comment
        // models are cleared.
        if (holder.getAdapterPosition() >= 0){
            list.get(holder.getAdapterPosition()).getVideoCommentModels().clear();
        }
    }

    /**
     * Builds a fresh layout manager and adapter on every load, so nothing from the previous item's
     * barrage carries over.
     */
    private void doBarrage(BarrageRecyclerView recyclerView) {
        if (videoCommentDisposable != null) {
            videoCommentDisposable.dispose();
        }

        // Scroll position is reset to the start and the recycler is told the adapter needs its
        // data added.
        recyclerView.setScrollPosition(0);
        recyclerView.setAdapterNeedAdd(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        final CommentBarrageAdapter adapter = new CommentBarrageAdapter(null);
        // isFirstOnly(false) plays the entry animation each time an item appears, not only the
        // first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(new BarrageInAnimation());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (commentItemClickListener != null) {
                    // Uses currentPosition at tap time, which identifies the item whose barrage is
                    // on screen.
                    commentItemClickListener.onBarrageCommentItemClick(currentPosition, list.get(currentPosition).getUserId(), list.get(currentPosition),((VideoCommentModel) adapter.getData().get(position)).getId());
                }
            }
        });
        getCommentData(mLayoutManager, list.get(currentPosition).getId(), recyclerView, adapter, list.get(currentPosition));
    }

    /**
     * Requests the first page of up to 100 comments for newsId, newest first by creation time.
     */
    private void getCommentData(LinearLayoutManager mLayoutManager, long newsId, BarrageRecyclerView recyclerView, final CommentBarrageAdapter adapter, VideoShowModel newsListModel) {
        ReqPageModel<ReqGetVideoCommentParams> req = new ReqPageModel<>();
        req.setSize(100);
        req.setPage(1);
        req.setSort("creationTime,desc");


        ReqGetVideoCommentParams params = new ReqGetVideoCommentParams();
        params.setAssociatedBizId(newsId);
        req.setParams(params);
        ApiHelper.post().getVideoComment(req).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<PageModel<VideoCommentModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeps the subscription so the next doBarrage can cancel this request.
                videoCommentDisposable = d;
            }

            @Override
            public void onSuccess(PageModel<VideoCommentModel> data) {
                super.onSuccess(data);
                // With no comments the barrage stays empty and no scrolling starts.
                if (!EmptyUtils.isNotEmpty(data.getContent())) return;
                // Pending scroll work is cancelled before delayScroll starts with the new list.
                recyclerView.cancelHandler();
                // Maximum comment length is set to the number of comments received.
                adapter.setMaxCommentLength(data.getContent().size());
                recyclerView.delayScroll(data.getContent(), recyclerView, adapter, mLayoutManager);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
