/*
 * Shows top-level video comments, each with a nested reply list that can be paged open and
 * collapsed back to its first preview. The VideoCommentModel holds the reply paging state across
 * binds: the current page, the first element id, the recorded id list and the reply total. convert
 * fills the row, labels the video's author or a favored user, and builds a new
 * VideoCommentInnerAdapter over the item's reply list. The more-toggle either calls
 * getInnerCommentData to append a page of five replies or trims the list back to the recorded ids.
 * Clicks are posted on EventBus as MessageEvents keyed by strings, and praise toggles call the API
 * and update the row on success.
 */
package com.dorvator.chat.adapter.video;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.params.ReqGetVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqPraiseVideoCommentParams;
import com.dorvator.chat.commonlibs.model.video.VideoCommentClickEvent;
import com.dorvator.chat.commonlibs.model.video.VideoCommentLongClickEvent;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.view.emoji.comment.ClickPreventableTextView;
import com.dorvator.chat.commonlibs.view.emoji.comment.CommentMoonUtil;
import com.dorvator.chat.imuikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频评论适配器
 */
public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentModel, BaseViewHolder> {

    /**
     * The video owner's user id. A comment whose author id matches it is labelled as the author's.
     */
    private long videoUserId;

    public VideoCommentAdapter(@Nullable List<VideoCommentModel> data, long videoUserId) {
        super(R.layout.item_video_comment, data);
        this.videoUserId = videoUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentModel item) {
        // tvMore is the expand/collapse toggle under the reply list. Its text and arrow always
        // show whether the next tap loads more replies or collapses them.
        ClickPreventableTextView tvContent = helper.getView(R.id.tvContent);
        TextView tvMore = helper.getView(R.id.tvMore);
        GlideManger.loadAvatar(helper.getView(R.id.ivAvatar), item.getUserSnapshot().getAvatarUrl());
        helper.setText(R.id.tvUsername, "@" + item.getUserSnapshot().getNickname());
        helper.setText(R.id.tvTime, TimeUtil.getCommentTime(item.getCreationTime()));
        TextView tvPraiseNum = helper.getView(R.id.tvPraiseNum);
        tvPraiseNum.setText(FormatNumUtils.numberFormat(item.getPraiseNum()));
        ImageView ivPraise = helper.getView(R.id.ivPraise);
        // The icon and count colour follow the model's thumb flag, which praiseComment flips after
        // the server confirms.
        if (item.isCurrentUserThumbStatus()) {
            setPraised(ivPraise, tvPraiseNum);
        } else {
            setUnPraised(ivPraise, tvPraiseNum);
        }
        // The author check comes first, so a favored user who also owns the video gets the author
        // label.
        if (videoUserId == item.getUserSnapshot().getId()) {
            helper.setText(R.id.tvLabel, "作者");
            helper.setVisible(R.id.tvLabel, true);
            helper.getView(R.id.tvLabel).setBackgroundResource(R.drawable.bg_ff236b_corner_2dp);
        } else if (item.isUserFavorStatus()) {
            helper.setText(R.id.tvLabel, "好友");
            helper.setVisible(R.id.tvLabel, true);
            helper.getView(R.id.tvLabel).setBackgroundResource(R.drawable.bg_cccccc_corner_2dp);
        } else {
            helper.setVisible(R.id.tvLabel, false);
        }
        CommentMoonUtil.identifyFaceExpression(mContext, tvContent, item.getContent().getText(), ImageSpan.ALIGN_BOTTOM, item.getContent().getUsers());
        RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner);
        // A new layout manager and inner adapter are created on every bind. The inner adapter is
        // given the position at bind time, while the click events below read the position when the
        // click happens.
        recyclerViewInner.setLayoutManager(new LinearLayoutManager(mContext));
        VideoCommentInnerAdapter innerAdapter = new VideoCommentInnerAdapter(null, videoUserId, helper.getAdapterPosition());
        recyclerViewInner.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to login and no event is posted. Long clicks and the profile
                // taps further down have no such check.
                if(LoginBiz.isTourist()){
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                EventBus.getDefault().post(new MessageEvent("INNER_COMMENT_CLICK", new VideoCommentClickEvent(helper.getAdapterPosition(), innerAdapter.getData().get(position).getId(), innerAdapter.getData().get(position).getUserSnapshot())));
            }
        });
        innerAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Carries the outer row position, the reply's index in the inner list, and the
                // reply itself.
                EventBus.getDefault().post(new MessageEvent("INNER_COMMENT_LONG_CLICK",
                        new VideoCommentLongClickEvent(helper.getAdapterPosition(), position, innerAdapter.getData().get(position))));
                return true;
            }
        });
        if (item.getReplyPageList() != null && item.getReplyPageList().size() > 0) {    //若当前实体中存在回复评论列表数据
            // With one or no replies in total there is nothing to expand, so the toggle is hidden.
            if (item.getReplyTotalElements() == 0 || item.getReplyTotalElements() == 1) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.VISIBLE);
                if (item.getIdList() == null) {     //记录展开更多之前的评论回复数据id集合（为了恢复初始值）
                    ArrayList<Long> idList = new ArrayList<>();
                    for (int i = 0; i < item.getReplyPageList().size(); i++) {
                        idList.add(item.getReplyPageList().get(i).getId());
                    }
                    item.setIdList(idList);
                } else {
                    // The list from the first bind is reused, so the ids recorded before expanding
                    // stay at its front.
                    List<Long> idList = item.getIdList();
                    // A later bind records the first reply's id only if it is new (a reply just
                    // posted), so rebinding the row adds nothing.
                    long firstId = item.getReplyPageList().get(0).getId();
                    if (!idList.contains(firstId)) {
                        idList.add(firstId);    //记录第一条回复评论的id
                    }
                    item.setIdList(idList);
                }
            }
            // The inner adapter shares the model's list object, so later in-place appends in
            // getInnerCommentData change both.
            innerAdapter.setNewData(item.getReplyPageList());   //更新数据
            recyclerViewInner.setVisibility(View.VISIBLE);
        } else {
            // With no replies loaded, the nested list and the toggle are hidden.
            innerAdapter.setNewData(null);    //清空回复列表数据
            recyclerViewInner.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
        // If all replies are loaded, the toggle offers to collapse. Otherwise it shows the
        // remaining count, for example total 6 with 1 loaded gives "展开5条评论".
        if (innerAdapter.getData().size() >= item.getReplyTotalElements()) {
            showUpMoreView(tvMore);      //箭头向上的更多view，点击收起回复列表
        } else {
            showDownMoreView(tvMore, item.getReplyTotalElements() - innerAdapter.getData().size());    //箭头向下的更多view，点击下一页追加到dataList
        }
        tvMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Collapsing keeps the first idList.size() entries of the reply list. This relies
                // on the preview replies and any newly posted replies being at its front.
                if (innerAdapter.getData().size() >= item.getReplyTotalElements()) {      //本地已有展开的数据等于总的数据条数，则收起
                    List<VideoCommentModel> oneComment = new ArrayList<>();
                    for (int i = 0; i < item.getIdList().size(); i++) {
                        oneComment.add(item.getReplyPageList().get(i));
                    }
                    item.setReplyPageList(oneComment);   //只保留展开之前记录的评论数据
                    innerAdapter.setNewData(oneComment);
                    // Resets paging so the next expand asks for page 1 again with no first element
                    // id.
                    item.setPage(1);    //恢复默认页
                    item.setFirstElementId(null);   //清除首条id
                    showDownMoreView(tvMore, item.getReplyTotalElements() - innerAdapter.getData().size());    //收起之后，刷新展开更多布局
                } else {
                    // The request uses the current page value, and the model moves on to the next
                    // page before the response arrives. After a collapse, for example, the request
                    // asks for page 1 and the model then holds 2.
                    int page = item.getPage();
                    item.setPage(page + 1);      //更新分页参数
                    getInnerCommentData(page, helper, innerAdapter, item);
                }
            }
        });
        helper.getView(R.id.llLike).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Guests are sent to login instead of praising.
                if(LoginBiz.isTourist()){
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                praiseComment(helper, item);
            }
        });
        tvContent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(LoginBiz.isTourist()){
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                // Posts the tapped comment's id and author with the row position read at click
                // time, so the receiver can start a reply to it.
                EventBus.getDefault().post(new MessageEvent("OUTER_COMMENT_CLICK", new VideoCommentClickEvent(helper.getAdapterPosition(), item.getId(), item.getUserSnapshot())));
            }
        });
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes -1 in the inner-position slot to mark the top-level comment, where inner
                // long clicks pass the reply's index.
                EventBus.getDefault().post(new MessageEvent("OUTER_COMMENT_LONG_CLICK", new VideoCommentLongClickEvent(helper.getAdapterPosition(), -1, item)));
                return true;
            }
        });
        helper.getView(R.id.tvUsername).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the profile of the comment's author. The avatar tap below does the same.
                ARouterHelper.UserDetailActivity(item.getUserSnapshot().getId());
            }
        });
        helper.getView(R.id.ivAvatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(item.getUserSnapshot().getId());
            }
        });
    }

    /**
     * 获取评论的回复信息
     *
     * @param page         页数
     * @param helper       VideoCommentAdapter的ViewHolder辅助类
     * @param innerAdapter VideoCommentInnerAdapter适配器
     * @param item         外部大评论数据
     */
    private void getInnerCommentData(int page, final BaseViewHolder helper, final VideoCommentInnerAdapter innerAdapter, final VideoCommentModel item) {
        // Asks for replies to this comment, five per page and newest first. The request also sends
        // the first element id and the recorded ids from the model.
        ReqPageModel<ReqGetVideoCommentParams> pageModel = new ReqPageModel<>();
        pageModel.setSize(5);
        pageModel.setPage(page);
        pageModel.setSort("creationTime,desc");
        ReqGetVideoCommentParams params = new ReqGetVideoCommentParams();
        params.setAssociatedBizId(item.getAssociatedBizId());
        params.setUserCommentInteractionId(item.getId());
        params.setFirstElementId(item.getFirstElementId());
        params.setIdList(item.getIdList());
        pageModel.setParams(params);
        // The view updates in the callback assume the response is handled on the main thread,
        // which is what SchedulerTransformer is relied on to arrange.
        ApiHelper.post().getVideoComment(pageModel)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<PageModel<VideoCommentModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoCommentModel> data) {
                        super.onSuccess(data);
                        // The toggle is looked up again from the holder when the response arrives.
                        TextView tvMore = helper.getView(R.id.tvMore);
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // The first page's leading id is kept and sent with later page
                            // requests.
                            if (data.isFirst()) {
                                item.setFirstElementId(data.getContent().get(0).getId());   //设置首条id（分页使用）
                            }
                            List<VideoCommentModel> replyPageList = item.getReplyPageList();
                            // Appends to the model's existing list in place. That list is also the
                            // inner adapter's data.
                            replyPageList.addAll(data.getContent());
                            item.setReplyPageList(replyPageList);
                            innerAdapter.setNewData(replyPageList);
                            // Recomputes the toggle after appending. For example, total 6 with 1 +
                            // 5 loaded now offers to collapse.
                            if (innerAdapter.getData().size() >= item.getReplyTotalElements()) {
                                showUpMoreView(tvMore);
                            } else {
                                showDownMoreView(tvMore, item.getReplyTotalElements() - innerAdapter.getData().size());
                            }
                        } else {
                            // An empty page means the server has nothing more. The total is cut to
                            // the number loaded, for example from 6 to 4, so the next tap
                            // collapses instead of requesting again.
                            item.setReplyTotalElements(innerAdapter.getData().size());    //无更多数据，则赋值
                            showUpMoreView(tvMore);
                        }
                    }
                });
    }

    /**
     * 点赞评论
     */
    private void praiseComment(BaseViewHolder helper, VideoCommentModel item) {
        // The same endpoint is used both to praise and to un-praise. The local state is only
        // changed once the call succeeds.
        ApiHelper.post().praiseVideoComment(new ReqPraiseVideoCommentParams(item.getId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        VideoCommentModel comment = item;
                        // Flips the flag and moves the count one step with it, for example 12
                        // praised becomes 11 un-praised.
                        comment.setCurrentUserThumbStatus(!comment.isCurrentUserThumbStatus());
                        ImageView ivPraise = helper.getView(R.id.ivPraise);
                        TextView tvPraiseNum = helper.getView(R.id.tvPraiseNum);
                        if (item.isCurrentUserThumbStatus()) {
                            comment.setPraiseNum(comment.getPraiseNum() + 1);
                            setPraised(ivPraise, tvPraiseNum);
                        } else {
                            comment.setPraiseNum(comment.getPraiseNum() - 1);
                            setUnPraised(ivPraise, tvPraiseNum);
                        }
                        tvPraiseNum.setText(FormatNumUtils.numberFormat(item.getPraiseNum()));
                    }
                });
    }

    /**
     * Shows the praised state: the filled like icon and a highlighted count colour.
     */
    private void setPraised(ImageView ivPraise, TextView tvPraiseNum) {
        ivPraise.setImageResource(R.mipmap.icon_comment_like);
        tvPraiseNum.setTextColor(mContext.getResources().getColor(R.color.c_f42158));
    }

    /**
     * Shows the un-praised state: the default icon and a grey count colour.
     */
    private void setUnPraised(ImageView ivPraise, TextView tvPraiseNum) {
        tvPraiseNum.setTextColor(mContext.getResources().getColor(R.color.c_cccccc));
        ivPraise.setImageResource(R.mipmap.icon_comment_like_default);
    }

    /**
     * 箭头向上的收起评论view
     */
    private void showUpMoreView(TextView tvMore) {
        tvMore.setText("收起评论");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_arrow_up_gray);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first, or the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMore.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 箭头向下的展开更多评论view
     */
    private void showDownMoreView(TextView tvMore, long count) {
        // count is the number of replies not yet loaded, worked out by the caller as the total
        // minus what the inner adapter holds.
        tvMore.setText("展开" + count + "条评论");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_arrow_down_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMore.setCompoundDrawables(null, null, drawable, null);
    }

}
