/*
 * Plays a video fetched from the server in an AlivcVideoPlayView and keeps the player in step with
 * the fragment's lifecycle and visibility. onCreate starts the first load and builds a NetWatchdog
 * from the context saved in onAttach. initView, run from onActivityCreated, finds the views and
 * hooks pull-to-refresh to a fresh load. Lifecycle and visibility callbacks pause, resume or stop
 * the player, and onStart and onStop start and stop the watchdog.
 */
package com.dorvator.chat.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorvator.chat.R;
import com.dorvator.chat.alieditor.util.NetWatchdog;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.NetworkUtils;
import com.dorvator.chat.view.AlivcVideoPlayView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoShowSingleFragment extends BaseFragment {
    private AlivcVideoPlayView video_show;
    /**
     * -1 is both the starting value and the value pull-to-refresh resets to before it asks for a
     * fresh list.
     */
    private long mLastVideoId = -1;
    /**
     * A refresh clears this list, every successful load appends to it, and the whole list is then handed to the player
     * view.
     */
    private List<VideoShowModel> list;
    /**
     * Made visible only when initView finds no network connection; nothing else in this class
     * changes its visibility afterwards.
     */
    private FrameLayout netError;
    private Button tryBtn;


    /**
     * Saved in onAttach, which the Fragment lifecycle runs before onCreate, so initNetDog has a
     * context when onCreate builds the watchdog.
     */
    private Context context;
    /**
     * Created in onCreate, started in onStart and stopped in onStop, so it watches only while the
     * fragment is started.
     */
    NetWatchdog netWatchdog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_single_show;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        // The list is created on the line above first because the success callback clears and
        // appends to it.
        loadPlayList(mLastVideoId, false);
        initNetDog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void initNetDog() {
        netWatchdog = new NetWatchdog(context);
        // The connection listener holds this fragment through a WeakReference.
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {

            }

            @Override
            public void on4GToWifi() {

            }
        });
    }

    /**
     * The isLoadMore flag picks both what happens to the old items and which player method is
     * called. For example, after a refresh the list holds one item; a later load-more success
     * makes it two, and both are passed to addMoreData.
     */
    private void loadPlayList(long lastId, boolean isLoadMore) {
        ApiHelper.post().getVideoModelById(new ReqBaseParamIDModel(1029716L)).compose(SchedulerTransformer.transformer(this)).subscribe(new RetrofitCallback<VideoShowModel>() {
            @Override
            public void onSuccess(VideoShowModel data) {
                super.onSuccess(data);
                if (!isLoadMore) {
                    list.clear();
                }
                list.add(data);
                if (!isLoadMore) {
                    //刷新视频列表
                    video_show.refreshVideoList(list);

                } else {
                    // 更新数据 -》上拒加载之后，需要跟新数据
                    video_show.addMoreData(list);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
            }
        });
    }

    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        WeakReference<VideoShowSingleFragment> weakReference;

        public MyNetConnectedListener(VideoShowSingleFragment VideoshowSingleFragment) {
            weakReference = new WeakReference<VideoShowSingleFragment>(VideoshowSingleFragment);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
        }

        @Override
        public void onNetUnConnected() {
        }
    }


    @Override
    protected void initView() {
        netError = findViewById(R.id.net_error);
        tryBtn = findViewById(R.id.try_btn);
        if (!NetworkUtils.isConnected()) {
            //没有网络
            netError.setVisibility(View.VISIBLE);

        } else {
            netError.setVisibility(View.GONE);

        }

        video_show = findViewById(R.id.video_show);
        video_show.setOnRefreshDataListener(new AlivcVideoPlayView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the id to -1 and passes isLoadMore false, so the success
                // callback clears the list before adding the new item.
                mLastVideoId = -1;
                loadPlayList(mLastVideoId, false);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        netWatchdog.startWatch();

        //监听网络
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes only if video_show exists and the base class flags isPrepare and
        // isVisible are both set, so a fragment that is not on screen stays paused when its
        // activity resumes.
        if (video_show != null && isPrepare && isVisible) {
            video_show.onResume();


        }
    }

    @Override
    public void onPause() {
        // The player is paused before super.onPause, and the null check covers a pause before
        // initView has assigned the view.
        if (video_show != null) {
            video_show.onPause();

        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (video_show != null) {
            video_show.onStop();
        }
        // Stops the watchdog started in onStart.
        netWatchdog.stopWatch();

        super.onStop();
    }


    /**
     * Becoming invisible pauses the player; lazyLoad and visibleLoad are the callbacks that resume
     * it.
     */
    @Override
    protected void onInVisible() {
        super.onInVisible();
        if (video_show != null) {
            video_show.onPause();

        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (video_show != null) {
            video_show.onResume();
        }
    }

    @Override
    protected void visibleLoad() {
        super.visibleLoad();
        if (video_show != null) {
            video_show.onResume();

        }
    }
}
