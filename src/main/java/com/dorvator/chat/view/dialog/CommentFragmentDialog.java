/*
 * Shows the comments on one video in a bottom sheet. It loads the comment count and pages of
 * comments from the server, and lets a logged-in user post, reply to, copy, delete or report
 * comments and toggle the barrage setting. getInstance packs the arguments, onCreateView reads
 * them and wires the views, and initData fetches the count and then either a pinned comment
 * followed by page one, or page one directly. idList, firstElementId and page are sent with every
 * page request, and clickPosition records which row a new reply belongs to until commentSuccess
 * reads it. Clicks on comments nested in rows arrive as EventBus events while the fragment is
 * registered between initView and onDestroy.
 */
package com.dorvator.chat.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.video.VideoCommentAdapter;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.params.ReqDeleteVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqGetVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqVideoCommentIdParams;
import com.dorvator.chat.commonlibs.model.params.ReqVideoCommentNumParams;
import com.dorvator.chat.commonlibs.model.user.ReportUserDetail;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoCommentClickEvent;
import com.dorvator.chat.commonlibs.model.video.VideoCommentLongClickEvent;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.AiTeUserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ToastUtils;
import com.dorvator.chat.commonlibs.view.dialog.BottomItemDialog;
import com.dorvator.chat.commonlibs.view.emoji.comment.CommentMoonUtil;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the load-more listener so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end; the listener is attached in initView.
 */
public class CommentFragmentDialog extends BottomSheetDialogFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = CommentFragmentDialog.class.getSimpleName();
    private View rootView;
    private LoadingLayout loadingLayout;
    private EditText edtComment;
    /**
     * Holds the top-level comments; each item carries its own reply list, which is edited in place
     * when a reply is added or deleted.
     */
    private VideoCommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView tvCommentNum;
    /**
     * Adapter index of the top-level comment that a reply goes under; -1 means the next sent
     * comment is a new top-level one. It is set before the input dialog opens and read by
     * commentSuccess.
     */
    private int clickPosition = -1;
    /**
     * Created on first open and then reused, so type, parent and hint are set again on every open.
     */
    private CommentInputDialog commentInputDialog;
    /**
     * 1-based number of the most recently requested comment page.
     */
    private int page;
    /**
     * Ids sent with every page request: the pinned comment, the first three comments of page one,
     * and top-level comments posted from this sheet.
     */
    private List<Long> idList = new ArrayList<>();
    private long videoUserId;
    /**
     * -1 means no pinned comment; any other value makes initData fetch that comment before page
     * one.
     */
    private long videoCommentId = -1L;
    /**
     * Replaced from the arguments in initView before any request reads it.
     */
    private long associatedBizId = 1029817L;
    boolean isShowBarrage = true;
    /**
     * Once a non-empty page has loaded, later errors go to the default handler instead of
     * replacing the list with the error view.
     */
    private boolean hasSuccessRequest;
    /**
     * Id of the fourth comment on page one when that page has more than four items; stays null
     * otherwise. It is sent with every later page request.
     */
    private Long firstElementId;
    /**
     * List handed to the adapter for page one: the pinned comment, if any, comes first, followed
     * by page one's content.
     */
    private List<VideoCommentModel> firstPageData = new ArrayList<>();

    /**
     * Stored in onAttach and used for dialogs, the clipboard and resource lookups.
     */
    private Context mContext;

    /**
     * Opens with no pinned comment and with the barrage button shown.
     */
    public static CommentFragmentDialog getInstance(long userId, long videoId) {
        return getInstance(userId, videoId, -1L, true);
    }

    /**
     * The int -1 widens to -1L, which means no pinned comment.
     */
    public static CommentFragmentDialog getInstance(long userId, long videoId, boolean isShowBarrage) {
        return getInstance(userId, videoId, -1, isShowBarrage);
    }

    /**
     * The values travel in the arguments bundle, so a recreated fragment gets them back; initView
     * reads them using the same keys.
     */
    public static CommentFragmentDialog getInstance(long userId, long videoId, long commentId, boolean isShowBarrage) {
        CommentFragmentDialog fragmentDialog = new CommentFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putLong("videoId", videoId);
        bundle.putLong("commentId", commentId);
        bundle.putBoolean("isShowBarrage", isShowBarrage);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme before the dialog is created in onCreateDialog.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {

        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // design_bottom_sheet is the Material container that holds the content; its height is
            // set to a fixed dimension.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

            bottomSheet.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_422);

        }

        View view = getView();

        // Posting defers the work until after layout, so getMeasuredHeight returns the real height
        // instead of 0. Using that height as the peek height shows the whole content when the
        // sheet opens.
        view.post(new Runnable() {

            @Override
            public void run() {

                View parent = (View) view.getParent();

                // Casts assume the parent sits in a CoordinatorLayout with a BottomSheetBehavior,
                // as the BottomSheetDialog layout provides.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();

                CoordinatorLayout.Behavior behavior = params.getBehavior();

                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

                // Makes the container transparent so only the inflated layout's own background is
                // drawn.
                parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            }

        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // ADJUST_NOTHING keeps the keyboard from resizing or panning this sheet; text is typed in
        // the separate CommentInputDialog.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comment_dialog, container, false);
        // Order matters: initView reads the arguments and creates the adapter, and both are needed
        // by initListener and initData.
        initView();
        initBarrageStatus();
        initListener();
        initData();
        return rootView;
    }

    private void initView() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Expects the arguments set by getInstance.
        videoUserId = getArguments().getLong("userId");
        associatedBizId = getArguments().getLong("videoId");
        videoCommentId = getArguments().getLong("commentId");
        isShowBarrage = getArguments().getBoolean("isShowBarrage");
        loadingLayout = rootView.findViewById(R.id.loadingLayout);
        tvCommentNum = rootView.findViewById(R.id.tvCommentNum);
        edtComment = rootView.findViewById(R.id.edtComment);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and is given the video owner's id.
        adapter = new VideoCommentAdapter(null, videoUserId);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    private void initBarrageStatus() {
        ImageView ivBarrage = rootView.findViewById(R.id.ivBarrage);

        // 如果不是视频页面 则不显示弹幕设置按钮
        if (isShowBarrage){
            ivBarrage.setVisibility(View.VISIBLE);
        }else{
            ivBarrage.setVisibility(View.GONE);
        }

        // 读取本地保存的 弹幕开关状态
        boolean barrageStatus = SPUtils.getInstance().getBoolean("BARRAGE_STATUS", true);
        if (barrageStatus) {
            ivBarrage.setImageResource(R.mipmap.icon_barrage_open);
        } else {
            ivBarrage.setImageResource(R.mipmap.icon_barrage_close);
        }

        // 弹幕开关
        ivBarrage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads the preference again at click time instead of reusing the value read
                // above, so repeated clicks keep toggling. The icon shows the new state, which is
                // saved and posted as a BARRAGE_STATUS event.
                boolean barrageStatus = SPUtils.getInstance().getBoolean("BARRAGE_STATUS", true);
                if (barrageStatus) {
                    ivBarrage.setImageResource(R.mipmap.icon_barrage_close);
                } else {
                    ivBarrage.setImageResource(R.mipmap.icon_barrage_open);
                }
                SPUtils.getInstance().put("BARRAGE_STATUS", !barrageStatus);
                EventBus.getDefault().post(new MessageEvent("BARRAGE_STATUS", !barrageStatus));
            }
        });
    }

    private void initListener() {
        rootView.findViewById(R.id.ivClose).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        // An empty edtComment starts a new top-level comment with the default hint. A non-empty
        // one means a draft came back from the input dialog, so the dialog reopens with the type,
        // parent and hint it already held and the draft stays a reply if it was one.
        rootView.findViewById(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tourists are sent to the login screen and no input dialog opens; the other
                // buttons use the same guard.
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                if (TextUtils.isEmpty(edtComment.getText().toString())) {
                    clickPosition = -1;
                    openCommentDialog(1, null, "请输入评论", null);
                } else {
                    openCommentDialog();
                }
            }
        });

        // The bottom bar and the send button both just open the input dialog the same way
        // tvComment does.
        rootView.findViewById(R.id.llBottomView).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                bottomMenuClick(false, false);
            }
        });


        rootView.findViewById(R.id.ivSend).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                bottomMenuClick(false, false);
            }
        });

        // Opens the input dialog and then its mention-user page.
        rootView.findViewById(R.id.ivAT).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                bottomMenuClick(true, false);
            }
        });

        // Opens the input dialog and then its emoji panel.
        rootView.findViewById(R.id.ivEmotion).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                bottomMenuClick(false, true);
            }
        });

        // Tapping a top-level comment starts a type-2 reply whose parent is that comment, with a
        // hint built from its author's nickname.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                // 回复被点击的评论
                clickPosition = position;
                openCommentDialog(2, adapter.getData().get(position).getId(), "回复" + adapter.getData().get(position).getUserSnapshot().getNickname(), adapter.getData().get(position).getUserSnapshot());
            }
        });

        // Long press has no tourist guard; only the report action checks login. Returning true
        // consumes the press.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 长按事件
                adapterCommentItemLongClick(adapter.getData().get(position), position, false, -1);
                return true;
            }
        });
    }

    /**
     * Also runs again from the retry button on the error view.
     */
    private void initData() {

        // 评论数量
        getCommentNum(false);

        // 获取首条评论数据
        if (-1 != videoCommentId) {
            // On the pinned path, page one is requested from getTopCommentById's onFinish callback
            // instead of here.
            getTopCommentById(videoCommentId);
        } else {
            page = 1;
            getCommentData(page);
        }
    }

    /**
     * Creates the input dialog on first use, attaches a fresh listener, shows it and sets the
     * video id. The overload below sets type, parent and hint after the dialog is already shown.
     */
    private void openCommentDialog() {
        if (commentInputDialog == null) {
            commentInputDialog = new CommentInputDialog(mContext, "");
        }
        initCommentListener();
        commentInputDialog.setAssociatedBizId(associatedBizId);
    }

    /**
     * 打开评论弹框
     *
     * @param commentType 评论类型 一级评论/回复
     * @param parentId    父级评论的id
     */
    private void openCommentDialog(int commentType, Long parentId, String hintText, UserModel replyUserModel) {
        openCommentDialog();
        commentInputDialog.setType(commentType);
        // A null parentId leaves whatever parent id the reused dialog already holds.
        if (parentId != null) {
            commentInputDialog.setParentId(parentId);
        }

        commentInputDialog.setHintText(hintText);

        // A null reply user likewise leaves the previous reply user in place.
        if (replyUserModel != null) {
            commentInputDialog.setReplyUserModel(replyUserModel);
        }
    }


    /**
     * 底部菜单点击事件
     *
     * @param isNeedOpenATPage 是否弹出At页
     * @param isNeedOpenEmoij  是否弹出表情页面
     */
    private void bottomMenuClick(boolean isNeedOpenATPage, boolean isNeedOpenEmoij) {
        // Same empty-draft rule as the tvComment click.
        if (TextUtils.isEmpty(edtComment.getText().toString())) {
            clickPosition = -1;
            openCommentDialog(1, null, "请输入评论", null);
        } else {
            openCommentDialog();
        }
        if (isNeedOpenATPage) {
            commentInputDialog.openChooseCallUserPage();
        }
        if (isNeedOpenEmoij) {
            commentInputDialog.openEmotionView();
        }
    }

    private void initCommentListener() {
        // The listener is replaced on every open. onInputViewClose copies the draft back into
        // edtComment, with emoji and mentions rendered, which is why a non-empty edtComment means
        // a draft exists.
        commentInputDialog.setListener(new CommentInputDialog.CommentInputDialogListener() {
            @Override
            public void onInputViewClose(String inputContent, List<AiTeUserModel> aiTeUserModels) {
                Log.e(TAG, "onInputViewClose: -------2----length:" + inputContent.length());
                CommentMoonUtil.identifyFaceExpression(getContext(), edtComment, inputContent, 0, aiTeUserModels);
            }

            @Override
            public void commentSendSuccess(VideoCommentModel videoCommentModel) {
                Log.e(TAG, "commentSendSuccess: -------3----");
                commentSuccess(videoCommentModel);
            }
        });

        // The dialog is shown only while the fragment is still attached.
        if (!isDetached()){
            commentInputDialog.show();
        }

    }

    private void commentSuccess(VideoCommentModel videoCommentModel) {
        loadingLayout.showContent();
        // Parses the displayed count, so tvCommentNum must already hold a number set by
        // getCommentNum; non-numeric text throws NumberFormatException.
        long commentNum = Long.parseLong(tvCommentNum.getText().toString());
        tvCommentNum.setText(String.valueOf(commentNum + 1));
        // Clearing the draft makes the next open start a new top-level comment.
        edtComment.setText("");

        // A reply with a known row raises that row's reply total by one, puts the reply first in
        // its reply list and refreshes the row. Anything else is inserted as the first top-level
        // row.
        if (videoCommentModel.getReplyUserSnapshot() != null && -1 != clickPosition) {
            VideoCommentModel videoCommentModelOuter = adapter.getData().get(clickPosition);
            videoCommentModelOuter.setReplyTotalElements(videoCommentModelOuter.getReplyTotalElements() + 1);
            List<VideoCommentModel> replyPageList = videoCommentModelOuter.getReplyPageList();
            replyPageList.add(0, videoCommentModel);
            videoCommentModelOuter.setReplyPageList(replyPageList);
            adapter.setData(clickPosition, videoCommentModelOuter);
        } else {
            adapter.addData(0, videoCommentModel);
            // Recorded so that later page requests send this id as well.
            idList.add(videoCommentModel.getId());
        }

        // A new top-level comment scrolls to 0; a reply under row 5 scrolls to row 5.
        layoutManager.scrollToPosition(-1 == clickPosition ? 0 : clickPosition);
        sendCommentChangeEvent();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request; a failed request rolls it back so the next
        // load-more asks for the same page again.
        getCommentData(++page);
    }

    /**
     * 根据id查询一条评论
     *
     * @param videoCommentId 评论id
     */
    private void getTopCommentById(long videoCommentId) {
        ApiHelper.post().getVideoCommentById(new ReqVideoCommentIdParams(videoCommentId)).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<VideoCommentModel>() {
            @Override
            public void onSuccess(VideoCommentModel data) {
                super.onSuccess(data);
                // The pinned comment's id joins idList, and the comment goes first in
                // firstPageData so it sits at the top once page one arrives.
                idList.add(data.getId());
                firstPageData.add(data);
                loadingLayout.showContent();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Resets the page field to 1 and loads page one from onFinish rather than
                // onSuccess.
                getCommentData(page = 1);
            }
        });
    }

    /**
     * This parameter shadows the page field; the error callback reaches the field through
     * CommentFragmentDialog.this.page.
     */
    private void getCommentData(int page) {

        ReqPageModel<ReqGetVideoCommentParams> pageModel = new ReqPageModel<>();
        // Requests 20 comments per page, newest first by creation time.
        pageModel.setSize(20);
        pageModel.setPage(page);
        pageModel.setSort("creationTime,desc");

        ReqGetVideoCommentParams params = new ReqGetVideoCommentParams();
        params.setAssociatedBizId(associatedBizId);
        // The same idList and firstElementId are sent with every page request.
        params.setIdList(idList);
        params.setFirstElementId(firstElementId);
        pageModel.setParams(params);
        ApiHelper.post().getVideoComment(pageModel).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<PageModel<VideoCommentModel>>() {
            @Override
            public void onSuccess(PageModel<VideoCommentModel> data) {
                super.onSuccess(data);
                if (EmptyUtils.isNotEmpty(data.getContent())) {
                    // For the first page, the content is appended after any pinned comment and the
                    // combined list becomes the adapter data.
                    if (data.isFirst()) {
                        firstPageData.addAll(data.getContent());
                        adapter.setNewData(firstPageData);
                        List<VideoCommentModel> commentModels = data.getContent();
                        // Records the ids of only the first three items; at i == 3 the loop
                        // breaks. For a page of 20, the ids at indexes 0, 1 and 2 are added.
                        for (int i = 0; i < commentModels.size(); i++) {
                            if (i != 0 && i != 1 && i != 2) {
                                break;
                            }
                            idList.add(commentModels.get(i).getId());
                        }

                        // Applies only with five or more items; then the id at index 3 becomes
                        // firstElementId. A page of exactly four leaves it unchanged.
                        if (data.getContent().size() > 4) {
                            firstElementId = data.getContent().get(3).getId();

                        }
                    } else {
                        adapter.addData(data.getContent());
                    }
                    // Ends the loading footer; when the server marks this page as the last one,
                    // loadMoreEnd stops further load-more calls.
                    adapter.loadMoreComplete();
                    if (data.isLast()) {
                        adapter.loadMoreEnd();
                    }
                    hasSuccessRequest = true;
                    loadingLayout.showContent();
                } else {
                    // An empty page one with nothing in idList shows the empty view and, for a
                    // logged-in user, opens the input dialog for the first comment. If idList has
                    // entries, firstPageData is shown instead, for example the pinned comment
                    // alone.
                    if (page == 1) {
                        if (idList.size() == 0) {

                            if (!LoginBiz.isTourist()) {
                                bottomMenuClick(false, false);
                            }

                            loadingLayout.showEmpty("你抢沙发的样子真的很靓仔~");
                        } else {
                            adapter.setNewData(firstPageData);
                        }
                    }
                    if (data.isLast()) {
                        adapter.loadMoreComplete();
                        if (data.isLast()) {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Before any page has loaded, the error view offers a retry that reruns initData,
                // which fetches the count again and restarts the loading.
                if (!hasSuccessRequest) {
                    loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            initData();
                        }
                    });
                } else {
                    super.onError(errorMsg);
                }

                // If page one fails but idList already has entries, firstPageData, such as the
                // pinned comment, is still shown.
                if (page == 1 && idList.size() != 0) {
                    adapter.setNewData(firstPageData);
                }

                // A failed load-more page is requested again on the next load-more.
                if (page > 1) {
                    // The field is rolled back only if it still equals the failed page, so a newer
                    // request that has already moved it is not undone. If page 3 fails while the
                    // field is 3, the field becomes 2 and the next load-more asks for 3 again.
                    if (CommentFragmentDialog.this.page == page) {
                        CommentFragmentDialog.this.page = page - 1;
                    }
                    // Puts the adapter's footer into its failed state.
                    adapter.loadMoreFail();
                }

            }
        });
    }


    /**
     * 获取评论数量
     *
     * @param isFromDelete 是否是从删除评论中返回的
     */
    private void getCommentNum(boolean isFromDelete) {
        // Sends the video id as a string.
        ApiHelper.post().getVideoCommentNum(new ReqVideoCommentNumParams(String.valueOf(associatedBizId))).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                super.onSuccess(data);
                // This text is what commentSuccess later parses and increments.
                tvCommentNum.setText(String.valueOf(data));
                // The Long is unboxed for the comparison; a count of zero shows the empty view.
                if (data == 0) {
                    loadingLayout.showEmpty("你抢沙发的样子真的很靓仔~");
                }

                // After a delete, the fresh count and the video id are broadcast in a
                // COMMENT_REMOVE_CHANGE event.
                if (isFromDelete) {
                    EventBus.getDefault().post(new MessageEvent("COMMENT_REMOVE_CHANGE", new UserRelationModel(0, data, associatedBizId)));
                }
            }
        });
    }

    /**
     * Runs on the main thread and handles click events for comments inside rows, keyed by action
     * name; the fragment must be registered, as it is from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "OUTER_COMMENT_CLICK": // 父评论点击事件

                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                VideoCommentClickEvent outerClickEvent = (VideoCommentClickEvent) event.getMessage();
                // Set so that commentSuccess adds the reply to this row's reply list.
                clickPosition = outerClickEvent.getPosition();
                openCommentDialog(2, outerClickEvent.getId(), "回复" + outerClickEvent.getUserModel().getNickname(), outerClickEvent.getUserModel());
                break;
            case "OUTER_COMMENT_LONG_CLICK":
                // 父评论长按事件
                VideoCommentLongClickEvent videoCommentLongClickEvent = (VideoCommentLongClickEvent) event.getMessage();
                // The outer position is the row index later used to remove or refresh the comment.
                adapterCommentItemLongClick(videoCommentLongClickEvent.getVideoCommentModel(), videoCommentLongClickEvent.getOuterItemPosition(), false, -1);

                break;
            case "INNER_COMMENT_CLICK": // 子评论点击事件

                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }

                // A reply to a nested comment is type 3 and also carries the replied user's id.
                // These values are set after openCommentDialog has already shown the dialog.
                openCommentDialog();
                VideoCommentClickEvent innerClickEvent = (VideoCommentClickEvent) event.getMessage();
                clickPosition = innerClickEvent.getPosition();
                commentInputDialog.setType(3);
                commentInputDialog.setParentId(innerClickEvent.getId());
                commentInputDialog.setHintText("回复" + innerClickEvent.getUserModel().getNickname());
                commentInputDialog.setReplyUserId(innerClickEvent.getUserModel().getId());
                commentInputDialog.setReplyUserModel(innerClickEvent.getUserModel());
                break;
            case "INNER_COMMENT_LONG_CLICK":
                // 子评论长按事件
                VideoCommentLongClickEvent innerVideoCommentLongClickEvent = (VideoCommentLongClickEvent) event.getMessage();
                // Passes both the row index and the index inside the row's reply list so a delete
                // can remove the right reply.
                adapterCommentItemLongClick(innerVideoCommentLongClickEvent.getVideoCommentModel(), innerVideoCommentLongClickEvent.getOuterItemPosition(), true, innerVideoCommentLongClickEvent.getInnerItemPosition());
                break;
            default:
                break;
        }
    }

    private void sendCommentChangeEvent() {

    }

    /**
     * 长按事件
     *
     * @param videoCommentModel  评论对象
     * @param outerPosition      父评论下标
     * @param isInnerComment     是否是子评论
     * @param innerPosition      子评论位置
     */
    private void adapterCommentItemLongClick(VideoCommentModel videoCommentModel, int outerPosition, boolean isInnerComment, int innerPosition) {
        // The current user is read from preferences; when none is stored, the author checks fail
        // and the copy/report sheet is used.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        // There are four cases: a video author's own comment gets copy/delete, another user's
        // comment on the author's video gets copy/delete/report, any user's own comment gets
        // copy/delete, and everything else gets copy/report.
        if (userModel != null && userModel.getId() == videoUserId) {// 视频作者
            if (videoCommentModel.getUserSnapshot() != null && userModel.getId() == videoCommentModel.getUserSnapshot().getId()) {// 评论者是自己
                showCommentAuthorDialog(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            } else {// 评论者是别人
                showCopyDeleteReportDialog(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            }
        } else {// 非视频作者
            if (userModel != null && userModel.getId() == videoCommentModel.getUserSnapshot().getId()) {// 评论者是自己
                showCommentAuthorDialog(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            } else {// 评论者是别人
                showCopyReportDialog(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            }
        }
    }

    /**
     * 显示复制删除举报弹框(视频作者--评论者 是其他人时 显示此弹框)
     *
     * @param videoCommentModel 评论信息
     * @param outerPosition     父评论下标
     * @param isInnerComment    是否是子评论
     * @param innerPosition     子评论下标
     */
    private void showCopyDeleteReportDialog(VideoCommentModel videoCommentModel, int outerPosition, boolean isInnerComment, int innerPosition) {
        // Sheet for the video author on someone else's comment: copy, delete and report.
        new BottomItemDialog(mContext).builder().setCancelable(false).setCanceled(true)
                .addSheetItem("复制", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // 复制内容到粘贴板
                        copyComment(videoCommentModel.getContent().getText());
                    }
                }).addSheetItem("删除", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                deleteVideoComment(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            }
        }).addSheetItem("举报", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                openReportPage(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            }
        }).show();
    }

    /**
     * 显示复制删除弹框(评论作者)
     *
     * @param videoCommentModel 评论信息
     * @param outerPosition     父评论位置
     * @param isInnerComment    是否是子评论
     * @param innerPosition     子评论位置
     */
    private void showCommentAuthorDialog(VideoCommentModel videoCommentModel, int outerPosition, boolean isInnerComment, int innerPosition) {
        // Sheet for the comment's own author: copy and delete.
        new BottomItemDialog(mContext).builder().setCancelable(false).setCanceled(true)
                .addSheetItem("复制", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // 复制内容到粘贴板
                        copyComment(videoCommentModel.getContent().getText());
                    }
                }).addSheetItem("删除", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                deleteVideoComment(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            }
        }).show();
    }

    /**
     * 显示复制举报弹框(非视频作者--评论者 是其他人时 显示此弹框)
     *
     * @param videoCommentModel 评论信息
     * @param outerPosition     父评论下标
     * @param isInnerComment    是否是子评论
     * @param innerPosition     子评论下标
     */
    private void showCopyReportDialog(VideoCommentModel videoCommentModel, int outerPosition, boolean isInnerComment, int innerPosition) {
        // Sheet for a viewer on someone else's comment: copy and report.
        new BottomItemDialog(mContext).builder().setCancelable(false).setCanceled(true)
                .addSheetItem("复制", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // 复制内容到粘贴板
                        copyComment(videoCommentModel.getContent().getText());
                    }
                }).addSheetItem("举报", ContextCompat.getColor(mContext, R.color.c_157efb), new BottomItemDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                openReportPage(videoCommentModel, outerPosition, isInnerComment, innerPosition);
            }
        }).show();
    }

    /**
     * 打开举报页面
     *
     * @param videoCommentModel 评论
     * @param outerPosition     父评论位置
     * @param isInnerComment    是否是子评论
     * @param innerPosition     子评论位置
     */
    private void openReportPage(VideoCommentModel videoCommentModel, int outerPosition, boolean isInnerComment, int innerPosition) {
        // The guard is needed here because the long-click path that leads to this method does not
        // check login.
        if (LoginBiz.isTourist()) {
            ARouterHelper.LoginMobileActivity();
            return;
        }
        // Reports the comment's author under the VideoComment type, passing the comment id in the
        // detail.
        ARouterHelper.UserReportActivity(videoCommentModel.getUserSnapshot().getId(), "VideoComment",
                new ReportUserDetail(videoCommentModel.getId(), "VideoComment"));
    }

    /**
     * 删除视频评论
     *
     * @param videoCommentModel 视频评论对象
     * @param outerPosition     父评论位置
     * @param isInnerComment    是否是子评论
     * @param innerPosition     子评论位置
     */
    private void deleteVideoComment(VideoCommentModel videoCommentModel, int outerPosition, boolean isInnerComment, int innerPosition) {
        // Deletes by the comment id sent as a string; the positions were captured when the sheet
        // opened, so they must still match the adapter when the request succeeds.
        ApiHelper.post().deleteVideoComment(new ReqDeleteVideoCommentParams(String.valueOf(videoCommentModel.getId()))).compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<List<Long>>() {
            @Override
            public void onSuccess(List<Long> data) {
                super.onSuccess(data);
                // A nested reply is removed from its parent's reply list and the parent row is
                // refreshed; a top-level comment has its whole row removed.
                if (isInnerComment) {
                    VideoCommentModel model = adapter.getData().get(outerPosition);
                    List<VideoCommentModel> replyPageList = model.getReplyPageList();
                    replyPageList.remove(innerPosition);
                    model.setReplyPageList(replyPageList);
                    adapter.setData(outerPosition, model);
                } else {
                    adapter.remove(outerPosition);
                }

                sendCommentChangeEvent();
                // The count is fetched again from the server rather than decremented, and the
                // isFromDelete flag broadcasts the new count.
                getCommentNum(true);
            }
        });
    }

    /**
     * 复制文本
     *
     * @param text 要复制的文字
     */
    private void copyComment(String text) {
        // 获取系统剪贴板
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 把数据集设置（复制）到剪贴板
        cm.setPrimaryClip(mClipData);
        // Confirms the copy with a long toast.
        ToastUtils.showLong("复制成功");
    }

    /**
     * 是游客的话 游客点击评论相关功能时 弹出登录页面
     */
    private void isTourist() {
        if (LoginBiz.isTourist()) {
            ARouterHelper.LoginMobileActivity();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
