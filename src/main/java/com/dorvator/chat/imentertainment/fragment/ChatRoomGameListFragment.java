/*
 * Lists chat rooms that have a game running, 12 at a time in a two-column grid, with a filter for
 * all games or the WhiteBoardGuess or LuckyTurntable type. Every reload path (filter click, swipe,
 * resume, tab reselect in the parent fragment, error retry) goes through onRefresh, which resets
 * page to 1. The adapter's load-more callback requests the next page. Each response goes to
 * updateViews, which replaces or appends rows depending on whether the server marks the page as
 * first.
 */
package com.dorvator.chat.imentertainment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.list.ReqChatRoomList;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.chatroomlist.ChatRoomListAdapter;

public class ChatRoomGameListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The last page requested: 1 after a refresh, raised by load-more and lowered again when that
     * request fails.
     */
    private int page;
    private ChatRoomListAdapter chatRoomListAdapter;

    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sent as the gameType filter; it is empty for all games.
     */
    private String gameType = "";
    private TextView allGameType ,doodleType ,luckTurnType;

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_chat_room_game_list;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        allGameType = findViewById(R.id.allGameType);
        doodleType = findViewById(R.id.doodleType);
        luckTurnType = findViewById(R.id.luckTurnType);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_333333);
        swipeRefreshLayout.setOnRefreshListener(this);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        chatRoomListAdapter = new ChatRoomListAdapter();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the end of the
        // list is reached.
        chatRoomListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(chatRoomListAdapter);
    }

    private void initListener(){
        allGameType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateGameTypeView(0);
            }
        });
        doodleType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateGameTypeView(1);
            }
        });
        luckTurnType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                updateGameTypeView(2);
            }
        });
    }

    private void updateGameTypeView(int type){
        // All three are enabled first and then the chosen one is disabled, so exactly one filter
        // view looks selected and cannot be clicked again; a type outside 0 to 2 leaves gameType
        // unchanged with all three enabled.
        allGameType.setEnabled(true);
        doodleType.setEnabled(true);
        luckTurnType.setEnabled(true);
        switch (type){
            case 0:
                gameType = "";
                allGameType.setEnabled(false);
                break;
            case 1:
                gameType = "WhiteBoardGuess";
                doodleType.setEnabled(false);
                break;
            case 2:
                gameType = "LuckyTurntable";
                luckTurnType.setEnabled(false);
                break;
        }
        // Changing the filter always restarts from page 1, since earlier pages belong to the old
        // filter.
        onRefresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first lazy load selects the all-games filter, which also sends the first request.
        updateGameTypeView(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void reqChatRoomList(int page) {
        ReqPageModel<ReqChatRoomList> reqPageModel = new ReqPageModel<>();
        // Pinned rooms (stickStatus) come first, the most recent pin time first; only rooms with
        // gameStatus "Yes" of the chosen gameType are requested.
        reqPageModel.setSize(12);
        reqPageModel.setPage(page);
        reqPageModel.setSort("stickStatus,desc");
        reqPageModel.addSort("lastStickTime,desc");
        ReqChatRoomList params = new ReqChatRoomList();
        params.setGameStatus("Yes");
        params.setGameType(gameType);
        reqPageModel.setParams(params);
        ApiHelper.post().chatRoomListQuery(reqPageModel)
                .compose(SchedulerTransformer.<PageModel<AudioLiveRoom>>transformer(this))
                .subscribe(new RetrofitCallback<PageModel<AudioLiveRoom>>() {
                    @Override
                    public void onSuccess(PageModel<AudioLiveRoom> data) {
                        super.onSuccess(data);
                        updateViews(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Before any successful load, the whole layout shows the error with a
                        // retry that calls onRefresh; after that the list stays and only load-more
                        // is marked failed.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefresh();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                            // Rolls back only if no refresh has moved page since the request. For
                            // example, if page 3 fails while page is still 3, page becomes 2 and
                            // the next load-more asks for 3 again; page 1 is never lowered.
                            if (page > 1 && ChatRoomGameListFragment.this.page == page) {
                                ChatRoomGameListFragment.this.page = page - 1;
                            }
                            chatRoomListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the refresh spinner after both success and error.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void updateViews(PageModel<AudioLiveRoom> data) {
        // Responses that arrive after the fragment is detached are dropped, so no detached views
        // are touched.
        if (!isAdded()) return;
        if (EmptyUtils.isNotEmpty(data.getContent())) {
            // The server's isFirst flag decides replace or append, so a refresh response clears
            // rows from the old filter.
            if (data.isFirst()) {
                chatRoomListAdapter.setNewData(data.getContent());
            } else {
                chatRoomListAdapter.addData(data.getContent());
            }
            chatRoomListAdapter.loadMoreComplete();
            // loadMoreComplete ends the current load first, then loadMoreEnd stops further
            // load-more when the server marks this page as the last.
            if (data.isLast()) { // 最后一页
                chatRoomListAdapter.loadMoreEnd();
            }
            // Records that content has been shown, which sends later errors to the load-more
            // failure path.
            hasSuccessRequest = true;
            loadingLayout.showContent();
        } else if (data.isFirst()) {
            loadingLayout.showEmpty("创建聊天室，邀请好友一起来玩耍吧~");
        } else {
            // An empty later page ends load-more and keeps the rooms already shown.
            chatRoomListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request and rolled back if it fails, so a retry asks for
        // the same page.
        page++;
        reqChatRoomList(page);
    }

    @Override
    public void onRefresh() {
        // Resets the counter together with the request, so the next load-more asks for page 2.
        page = 1;
        reqChatRoomList(1);
    }
}
