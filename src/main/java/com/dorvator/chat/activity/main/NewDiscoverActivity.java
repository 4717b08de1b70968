/*
 * Discover feed made of one RecyclerView with mixed section rows, fetched in a fixed chain.
 * loadBanner's success inserts the banner at position 0 and starts loadVideoData. Its success
 * inserts the video list at 1 and calls loadFoodData, which builds a local food block at 2.
 * loadTopicData then appends the news page and hands the whole list to the adapter. Each step
 * starts only inside the previous step's success callback, so positions 0, 1 and 2 fill in order,
 * and multipleItems is the list all four steps write into.
 */
package com.dorvator.chat.activity.main;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.adapter.descover.DiscoverAdapter;
import com.dorvator.chat.adapter.descover.MultipleItem;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.discover.FoodModel;
import com.dorvator.chat.commonlibs.model.news.BannerModel;
import com.dorvator.chat.commonlibs.model.news.NewsModel;
import com.dorvator.chat.commonlibs.model.news.NewsdataModel;
import com.dorvator.chat.commonlibs.model.user.BannerParams;
import com.dorvator.chat.commonlibs.model.user.ReqBannerData;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqFirstQueryPushVideo;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoverActivity extends BaseActivity {
    private RecyclerView dicover_rv;
    /**
     * Feed rows: index 0 is the banner, 1 the video block, 2 the food block, and news items
     * follow.
     */
    private List<MultipleItem> multipleItems = new ArrayList<>();
    private DiscoverAdapter discoverAdapter;
    /**
     * Next news page to request. It starts at 1 and advances only after a page with content
     * arrives.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true).init();
        setContentView(R.layout.discover_fragment);
        initData();
        initView();
    }

    private void initData() {
        loadBanner();
    }

    /**
     * Builds ten food entries locally, with no network call, and alternates the food flag by
     * index. Even indices 0, 2, 4, 6 and 8 get true and the first cover; odd ones get false and
     * the second cover, giving five of each. The block is wrapped as one row and inserted at index
     * 2. That relies on the banner and video rows already sitting at 0 and 1, because add(2, …) on
     * a list shorter than two throws IndexOutOfBoundsException.
     */
    private void loadFoodData() {
        List<FoodModel> foodModels=new ArrayList<>();
        for (int i = 0; i <10 ; i++) {
            FoodModel foodModel=new FoodModel();
            if(i%2==0){
                foodModel.setFood(true);
                foodModel.setUrl("http://down.sample-app.example/image/cover/79CCA6CB3E304130916409BA5B42E038-6-2.jpg");
            }else {
                foodModel.setFood(false);
                foodModel.setUrl("http://down.sample-app.example/image/cover/30CDCB7EF89840E0BA4AE20329E24529-6-2.jpg");
            }
            foodModels.add(foodModel);
        }
        MultipleItem mu = new MultipleItem( foodModels,true);
        multipleItems.add(2, mu);
        loadTopicData(false);
    }

    /**
     * Requests one page of ten news items at the current page value. Items are sorted by seq, then
     * topTime, then creationTime, all descending.
     */
    private void loadTopicData(boolean isMore) {
        ReqPageModel reqNewsData = new ReqPageModel();
        List<String> sort = new ArrayList<String>();
        sort.add("seq,desc");
        sort.add("topTime,desc");
        sort.add("creationTime,desc");
        reqNewsData.setSort(sort);
        reqNewsData.setPage(page);
        reqNewsData.setSize(10);
        ApiHelper.post().getNewsData(reqNewsData)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<NewsModel<NewsdataModel>>() {
                    @Override
                    public void onSuccess(NewsModel<NewsdataModel> data) {
                        super.onSuccess(data);
                        List<NewsdataModel> content = data.getContent();
                        if (page == 1) {
                            if (EmptyUtils.isEmpty(content)) {
                            }
                        }
                        if (EmptyUtils.isNotEmpty(content)) {
                            if (content.size() > 0) {
                                // page moves forward only when items came back, so after an empty
                                // response the next request asks for the same page again.
                                page++;
                                // With isMore, the list is cleared and only the new news rows are
                                // appended to the adapter's existing data. Otherwise the rows are
                                // added after the banner, video and food rows, and the whole list
                                // replaces the adapter's data.
                                if (isMore) {
                                    multipleItems.clear();
                                    for (int i = 0; i < data.getContent().size(); i++) {
                                        MultipleItem mu = new MultipleItem(data.getContent().get(i));
                                        multipleItems.add(mu);
                                    }
                                    discoverAdapter.addData(multipleItems);
                                } else {
                                    for (int i = 0; i < data.getContent().size(); i++) {
                                        MultipleItem mu = new MultipleItem(data.getContent().get(i));
                                        multipleItems.add(mu);
                                    }
                                    discoverAdapter.setNewData(multipleItems);
                                }
                            }
                        }
                        if (EmptyUtils.isEmpty(data.getContent())) {
                            if (page == 1) {
                            }
                        }
                        if (EmptyUtils.isEmpty(data.getContent())) {
                            if (page != 1) {
                            }

                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                });
    }

    /**
     * Asks for the first-push video list with the argument "Yes". The whole list becomes one row
     * at index 1, right after the banner, before the chain moves on to the food block.
     */
    private void loadVideoData() {
        ApiHelper.post().queryFirstPushVideo(new ReqFirstQueryPushVideo("Yes"))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<ArrayList<VideoShowModel>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoShowModel> data) {
                        Log.e("dev", "data==" + data.size());
                        MultipleItem mu = new MultipleItem(data);
                        multipleItems.add(1, mu);
                        loadFoodData();
                    }
                });
    }

    private void initView() {
        dicover_rv = findViewById(R.id.dicover_rv);
        discoverAdapter = new DiscoverAdapter();
        dicover_rv.setLayoutManager(new LinearLayoutManager(this));
        dicover_rv.setAdapter(discoverAdapter);
    }

    /**
     * Requests the first page of up to ten banners for the "DiscoveryBanner" position. Its success
     * puts the banner row at index 0 and starts the rest of the chain.
     */
    private void loadBanner() {
        ReqBannerData<BannerParams> reqPageModel = new ReqBannerData<>();
        reqPageModel.setPage(1);
        reqPageModel.setSize(10);
        List<String> list = new ArrayList<>();
        list.add("DiscoveryBanner");
        reqPageModel.setParams(new BannerParams(list));
        ApiHelper.post().getBannerData(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<BannerModel>() {
                    @Override
                    public void onSuccess(BannerModel data) {
                        super.onSuccess(data);
                        MultipleItem mu = new MultipleItem(data);
                        multipleItems.add(0, mu);
                        loadVideoData();
                    }
                });
    }

}
