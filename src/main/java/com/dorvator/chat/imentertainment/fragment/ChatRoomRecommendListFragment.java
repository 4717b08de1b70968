/*
 * Shows recommended chat rooms in a two-column grid, 12 per page, under a horizontal strip of
 * friend games and a grey spacer. Refresh comes from a swipe, from the first lazy load and from
 * every resume, and always requests page 1. Requesting page 1 also reloads the friend-game strip.
 * Load-more advances the shared page counter and requests the next page. Each response goes
 * through updateViews, which uses the server's first and last flags to replace or append rows and
 * to end paging. When a later page fails, the counter steps back so the next load-more asks for
 * that page again.
 */
package com.dorvator.chat.imentertainment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.list.ChatRoomFriendGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.list.ReqChatRoomList;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.chatroomlist.ChatRoomFriendGameListAdapter;
import com.dorvator.chat.imentertainment.adapter.chatroomlist.ChatRoomListAdapter;

/**
 * 聊天室列表-推荐
 */
public class ChatRoomRecommendListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ChatRoomListAdapter chatRoomListAdapter;
    private LoadingLayout loadingLayout;
    /**
     * Page most recently asked for: 1 after onRefresh, raised by onLoadMoreRequested, lowered
     * again when that later page fails.
     */
    private int page;
    /**
     * Header that holds the friend-game strip; it is hidden whenever that list comes back empty.
     */
    private View headerView;
    private ChatRoomFriendGameListAdapter chatRoomFriendGameListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_chat_room_list;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_333333);
        swipeRefreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        chatRoomListAdapter = new ChatRoomListAdapter();
        // Scrolling near the end of the grid now calls onLoadMoreRequested on this fragment.
        chatRoomListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(chatRoomListAdapter);

        // Inflating against the RecyclerView with attachToRoot false resolves the layout params
        // from the XML without attaching the view, because the adapter adds it as a header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.live_fragment_chat_room_list_header_recommend, recyclerView, false);
        chatRoomListAdapter.addHeaderView(headerView);
        RecyclerView headerRecyclerView = headerView.findViewById(R.id.headerRecyclerView);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        chatRoomFriendGameListAdapter = new ChatRoomFriendGameListAdapter();
        headerRecyclerView.setAdapter(chatRoomFriendGameListAdapter);


        // A 10dp grey spacer is added as the second header, so it sits between the friend-game
        // strip and the first room row.
        TextView spaceTextView = new TextView(getActivity());
        spaceTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10f)));
        spaceTextView.setBackgroundColor(ResUtil.getColor(R.color.c_f5f5f5));
        chatRoomListAdapter.addHeaderView(spaceTextView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first lazy load starts with a full refresh from page 1.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which replaces any later pages already appended.
        onRefresh();
    }

    /**
     * Builds a page request of 12 rooms, sorted first by stickStatus and then by lastStickTime,
     * both descending, with empty filter params. Only a page-1 request also starts the header
     * strip request, which runs alongside it.
     */
    private void reqChatRoomList(int reqPage) {
        if (reqPage == 1) {
            reqChatRoomFriendGameList();
        }
        ReqPageModel<ReqChatRoomList> reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(12);
        reqPageModel.setPage(reqPage);
        reqPageModel.setSort("stickStatus,desc");
        reqPageModel.addSort("lastStickTime,desc");
        ReqChatRoomList params = new ReqChatRoomList();
        reqPageModel.setParams(params);
        ApiHelper.post().chatRoomListQuery(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<AudioLiveRoom>>() {
                    @Override
                    public void onSuccess(PageModel<AudioLiveRoom> data) {
                        super.onSuccess(data);
                        updateViews(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Only a failed later page is rolled back. For example, page is 2,
                        // load-more sets it to 3, and page 3 fails, so page returns to 2 and the
                        // next load-more asks for 3 again. If a refresh has already reset page to
                        // 1, then 1 differs from 3 and the counter is left alone.
                        if (reqPage > 1) {
                            if (page == reqPage) {
                                page--;
                            }
                            chatRoomListAdapter.loadMoreFail();
                        }
                        // Until some page with content has succeeded, a failure replaces the whole
                        // screen with an error view whose click runs a full refresh.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the swipe spinner after both success and failure.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void updateViews(PageModel<AudioLiveRoom> data) {
        // A response can arrive after the fragment has been detached; in that case the views are
        // not touched.
        if (!isAdded()) {
            return;
        }
        // A non-empty first page replaces the rows and a non-empty later page appends them. An
        // empty first page shows the empty state, and an empty later page just ends load-more.
        if (EmptyUtils.isNotEmpty(data.getContent())) {
            if (data.isFirst()) {
                chatRoomListAdapter.setNewData(data.getContent());
            } else {
                chatRoomListAdapter.addData(data.getContent());
            }
            chatRoomListAdapter.loadMoreComplete();
            // Completion is signalled before the end check. For example, a last page of 7 rooms is
            // appended and the footer then switches to "no more".
            if (data.isLast()) {
                chatRoomListAdapter.loadMoreEnd();
            }
            // The flag is set only when a page had content, so an empty first result still leads
            // to the full-screen error view on a later failure.
            hasSuccessRequest = true;
            loadingLayout.showContent();
        } else if (data.isFirst()) {
            loadingLayout.showEmpty("创建聊天室，邀请好友一起来玩耍吧~");
        } else {
            chatRoomListAdapter.loadMoreEnd();
        }
    }


    /**
     * On success the header shows only for a non-empty list, and its adapter is given the new
     * items. On failure the header keeps its previous state and data.
     */
    private void reqChatRoomFriendGameList() {
        ApiHelper.post().chatRoomFriendGameListQuery()
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<ChatRoomFriendGameModel>>() {
                    @Override
                    public void onSuccess(PageModel<ChatRoomFriendGameModel> data) {
                        super.onSuccess(data);
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            headerView.setVisibility(View.VISIBLE);
                            chatRoomFriendGameListAdapter.setNewData(data.getContent());
                        } else {
                            headerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        reqChatRoomList(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        reqChatRoomList(1);
    }
}
