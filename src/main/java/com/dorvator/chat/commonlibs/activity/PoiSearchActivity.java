/*
 * Lets the user pick a place. It gets one location fix from the Baidu location client. It then
 * lists nearby POIs page by page, or, for a typed keyword, requests suggestions and runs one city
 * POI search per suggestion. The asynchronous callbacks share mSearchType, pageNum, mBdLocation
 * and allSuggestions. The location listener resumes whichever search was waiting for a fix, and
 * the POI listener passes each result to the nearby or keyword update method according to
 * mSearchType. Choosing a row finishes with RESULT_OK, carrying the chosen PoiInfo or no extra at
 * all.
 */
package com.dorvator.chat.commonlibs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.adapter.PoiAdapter;
import com.dorvator.chat.commonlibs.biz.LocationBiz;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.SlidingCloseSoftInputListener;
import com.dorvator.chat.commonlibs.listener.SoftEnterKeyListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.NetworkUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.List;

public class PoiSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    public final static int REQUEST_CODE_POI_SEARCH = 3001;
    /**
     * Values of mSearchType, which decides both how POI results are shown and how load-more
     * advances.
     */
    public static final int SEARCH_TYPE_KEY_WORD = 1;
    public static final int SEARCH_TYPE_NEAR = 2;

    private PoiAdapter mPoiAdapter;
    private BDLocation mBdLocation;
    private LocationClient mLocClient;
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    /**
     * Suggestions from the latest keyword request; it is null while a keyword request is pending,
     * and onLoadMoreRequested checks that before indexing it.
     */
    private List<SuggestionResult.SuggestionInfo> allSuggestions;
    private LoadingLayout loadingLayout;
    private EditText keyWordET;
    /**
     * In keyword mode this is an index into allSuggestions rather than a result page.
     */
    private int pageNum; //搜索结果页码
    private int mSearchType = SEARCH_TYPE_NEAR;

    /**
     * Launches from the current top activity so the result returns there; callers pass their own
     * request code, such as REQUEST_CODE_POI_SEARCH.
     */
    public static void start(int requestCode) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), PoiSearchActivity.class);
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, requestCode, R.anim.from_right_to_left_in_fast, R.anim.from_right_to_left_out_fast);
    }

    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stops after the first callback, so location is fetched once and later searches reuse
            // mBdLocation.
            mLocClient.stop();
            // On these failure types mBdLocation stays null, so the error view's retry starts the
            // client again through searchNear.
            if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeNetWorkException
                    || bdLocation.getLocType() == BDLocation.TypeCriteriaException) { //定位失败
                showErrorView(bdLocation.getLocTypeDescription());
                return;
            }

            mBdLocation = bdLocation;
            // Both search methods set mSearchType before starting the client, so this resumes the
            // search that asked for the fix.
            if (mSearchType == SEARCH_TYPE_KEY_WORD) {
                searchKeyWord();
            } else {
                // Assigning inside the call makes a nearby search after a fix always begin at page
                // 0.
                searchNear(pageNum = 0);
            }

            LocationBiz.getInstance().updateLastLocation(bdLocation);
        }
    };

    private OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            allSuggestions = suggestionResult.getAllSuggestions();
            if (EmptyUtils.isEmpty(allSuggestions)) {
                mPoiAdapter.setNewData(null);
                loadingLayout.showEmpty("暂无内容");
            } else {
                // Each suggestion key becomes its own city search; the key at index 0 fills the
                // list, and load-more walks the later ones.
                pageNum = 0;
                searchInCity(allSuggestions.get(pageNum).key);
            }
        }
    };

    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (mSearchType == SEARCH_TYPE_NEAR) {
                updateSearchNear(poiResult);
            } else {
                updateSearchSugKey(poiResult);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * 开启时透明状态栏
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a transparent status bar with dark icons before the content view is inflated.
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_poi_search);
        initViews();
        initListeners();
        // Must run after initViews and initListeners, because the first search may immediately
        // show the error view or touch the adapter.
        initData();
    }

    private void initViews() {
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setShowShadow(true);
        sdTitleLayout.setRightText("搜索");
        sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.c_1e78eb));
        // Same empty-keyword guard as the soft enter key, so both triggers behave alike.
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (EmptyUtils.isEmpty(keyWordET.getText().toString().trim())) {
                    ToastMsg.showErrorToast("请输入搜索关键字");
                    return;
                }
                searchKeyWord();
            }
        });
        sdTitleLayout.setTitleEdtHint("搜索位置");

        loadingLayout = findViewById(R.id.loadinglayout);
        keyWordET = sdTitleLayout.getEdtTitle();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPoiAdapter = new PoiAdapter();
        // Makes this activity the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mPoiAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mPoiAdapter);
    }

    private void initListeners() {
        keyWordET.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the field returns to the nearby list from page 0; non-empty text does
                // not search until the button or enter key is used.
                if (EmptyUtils.isEmpty(s.toString())) {
                    searchNear(pageNum = 0);
                }
            }
        });

        //监听软键盘enter键
        keyWordET.setOnKeyListener(new SoftEnterKeyListener() {
            @Override
            public void execute() {
                if (EmptyUtils.isEmpty(keyWordET.getText().toString().trim())) {
                    ToastMsg.showErrorToast("请输入搜索关键字");
                    return;
                }
                searchKeyWord();
            }
        });
        //监听recyclerview上下滑动，隐藏软件盘
        findViewById(R.id.recyclerView).setOnTouchListener(new SlidingCloseSoftInputListener(this, keyWordET));

        mPoiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);

                if (object instanceof PoiInfo) {
                    PoiInfo poiInfo = (PoiInfo) object;
                    // These uids mark the rows added to the first nearby page: the city row does
                    // nothing, and the title row returns without a POI.
                    if ("UID_CITY".equals(poiInfo.getUid())) {
                        return;
                    } else if ("UID_TITLE".equals(poiInfo.getUid())) {
                        back(null);
                    } else {
                        back(poiInfo);
                    }
                }
            }
        });
    }

    private void back(PoiInfo poiInfo) {
        Intent intent = new Intent();
        if (poiInfo != null) {
            // mBdLocation is set here because list rows only come from searches that run after a
            // fix; the country rides in the PostCode field.
            poiInfo.setPostCode(mBdLocation.getCountry()); //国家信息放在PostCode字段中
            intent.putExtra(Config.INTENT_DATA, poiInfo);
        }
        // RESULT_OK is sent even for the no-location choice, so the caller tells them apart by
        // whether INTENT_DATA is present.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private void initData() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(getLocationClientOption());

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);

        // The first load is a nearby search; with no fix yet it starts the location client, if the
        // network is connected.
        pageNum = 0;
        searchNear(pageNum);
    }

    @NonNull
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        return option;
    }

    /**
     * 关键字-搜索
     */
    public void searchKeyWord() {
        // The mode is set before the location check so that the location listener resumes a
        // keyword search, not a nearby one.
        mSearchType = SEARCH_TYPE_KEY_WORD;
        // Cleared so that load-more cannot page through old suggestions while the new request is
        // pending.
        allSuggestions = null;
        if (mBdLocation == null) {
            mLocClient.start();
            return;
        }

        // citylimit(false) allows suggestions outside the current city, which is used only as a
        // hint.
        SuggestionSearchOption option = new SuggestionSearchOption()
                .city(mBdLocation.getCity())
                .citylimit(false)
                .keyword(keyWordET.getText().toString().trim());
        mSuggestionSearch.requestSuggestion(option);
    }

    private void searchInCity(String sugKeyword) {
        // Always requests page 0 with 20 items, because keyword paging moves to the next
        // suggestion rather than to later pages of one search.
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city(mBdLocation.getCity())
                .keyword(sugKeyword)
                .pageNum(0)
                .pageCapacity(20)
                .cityLimit(false)
                .scope(1);
        mPoiSearch.searchInCity(option);
    }

    public void searchNear(int pageNum) {
        if (!NetworkUtils.isConnected()) {
            showErrorView("网络异常，请检查网络~");
            return;
        }
        mSearchType = SEARCH_TYPE_NEAR;
        if (mBdLocation == null) {
            mLocClient.start();
            return;
        }

        // Searches within 500 metres of the fix with radiusLimit(false), sorted nearest first, 20
        // per page at the given page index.
        PoiNearbySearchOption searchOption = new PoiNearbySearchOption()
                .keyword("美食")
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(new LatLng(mBdLocation.getLatitude(), mBdLocation.getLongitude()))
                .radius(500)
                .pageNum(pageNum)
                .pageCapacity(20)
                .radiusLimit(false)
                .scope(1);
        mPoiSearch.searchNearby(searchOption);
    }

    @Override
    protected void onDestroy() {
        // Stops location and releases both search instances before the base class tears down.
        mLocClient.stop();
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    private void updateSearchSugKey(PoiResult poiResult) {
        List<PoiInfo> pois = poiResult.getAllPoi();
        if (EmptyUtils.isEmpty(pois)) {
            // An empty later page keeps the list; the empty view shows only when nothing is
            // displayed.
            if (pageNum == 0) {
                mPoiAdapter.setNewData(null);
            }
            if (mPoiAdapter.getItemCount() <= 0) {
                loadingLayout.showEmpty("暂无内容");
            }
        } else {
            // Index 0 replaces the list; each later suggestion's results are appended below it.
            if (pageNum == 0) {
                mPoiAdapter.setNewData(pois);
            } else {
                mPoiAdapter.addData(pois);
            }
            loadingLayout.showContent();
        }
        // Ends the pending load-more even on an empty result; loading is marked finished only in
        // onLoadMoreRequested once the suggestions run out.
        mPoiAdapter.loadMoreComplete();
    }

    private void updateSearchNear(PoiResult poiResult) {
        List<PoiInfo> pois = poiResult.getAllPoi();
        if (EmptyUtils.isEmpty(pois)) {
            // An empty page ends paging; the empty view shows only if nothing is listed, so an
            // empty later page keeps the earlier rows.
            mPoiAdapter.loadMoreEnd();  //数据全部加载完毕

            if (mPoiAdapter.getItemCount() <= 0) {
                loadingLayout.showEmpty("暂无内容");
            }
        } else {
            boolean isComplete = false;
            // A page shorter than the 20 requested is the last one; for example, 13 results are
            // added and then loadMoreEnd stops further requests. The size is taken before the two
            // header rows are inserted.
            if (pois.size() < 20) {
                isComplete = true;
            }

            if (pageNum == 0) { //第一页顶部加入"不显示地理位置"和当前城市两项
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setAddress(mBdLocation.getCity());
                poiInfo.setUid("UID_CITY");
                // Both rows are inserted at index 0, so the final order is the title row, then the
                // city row, then the POIs.
                pois.add(0, poiInfo);

                poiInfo = new PoiInfo();
                poiInfo.setName("不显示地理位置");
                poiInfo.setUid("UID_TITLE");
                pois.add(0, poiInfo);
            }

            if (pageNum == 0) {
                mPoiAdapter.setNewData(pois);
            } else {
                mPoiAdapter.addData(pois);
            }

            // Completes the current load first; loadMoreEnd after it then marks the list as
            // finished when the page was short.
            mPoiAdapter.loadMoreComplete();

            if (isComplete) {
                mPoiAdapter.loadMoreEnd();
            }

            loadingLayout.showContent();
        }
    }

    private void showErrorView(String msg) {
        loadingLayout.showError(msg, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The retry always restarts a nearby search from page 0, whichever search failed.
                searchNear(pageNum = 0);
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (mSearchType == SEARCH_TYPE_NEAR) {
            // In nearby mode pageNum is the next result page, passed straight to the search.
            pageNum = pageNum + 1;
            searchNear(pageNum);
        } else {
            if (allSuggestions == null) {
                // The keyword search is still pending; its first result resets load-more.
                return;
            }
            pageNum = pageNum + 1;
            // With 3 suggestions, load-more searches indices 1 and 2; the next request makes
            // pageNum 3 and ends loading.
            if (pageNum < allSuggestions.size()) {
                searchInCity(allSuggestions.get(pageNum).key);
            } else {
                mPoiAdapter.loadMoreEnd();
            }
        }
    }
}
