/*
 * Binds the discover feed, a single RecyclerView whose rows are MultipleItem entries, each drawn
 * with the layout registered for its item type. convert dispatches on the holder's view type to a
 * per-type step. Banner rows feed image URLs to a Banner carousel. Video and food rows each build
 * a horizontal nested list with a fresh child adapter. News rows load one to three thumbnails and
 * a title. The food row splits one input list into two and swaps between them when either of its
 * two labels is clicked.
 */
package com.dorvator.chat.adapter.descover;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelperBiz;
import com.dorvator.chat.commonlibs.model.discover.FoodModel;
import com.dorvator.chat.commonlibs.model.news.BannerModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    /**
     * The base adapter starts with null data, so items arrive later through its data setters. Each
     * type constant from MultipleItem is paired with its layout here, and convert relies on these
     * pairs to find the right view ids.
     */
    public DiscoverAdapter() {
        super(null);
        addItemType(MultipleItem.BANNER, R.layout.news_heard_view);
        addItemType(MultipleItem.VIDEO, R.layout.news_video_view);
        addItemType(MultipleItem.FOOD, R.layout.news_food_view);
        addItemType(MultipleItem.NEWS_1, R.layout.news_topic_view);
        addItemType(MultipleItem.NEWS_2, R.layout.news_title_view);
        addItemType(MultipleItem.NEWS_3, R.layout.news_single_title_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The view type comes from the item's getItemType. Each MultipleItem constructor fills
        // only one model field, so each case reads just the field its constructor set; the others
        // are null for that item.
        switch (helper.getItemViewType()) {
            case MultipleItem.BANNER:
                convertBanner(helper, item.bannerModel);
                break;
            case MultipleItem.VIDEO:
                convertVideo(helper, item.videoShowModels);
                break;
            case MultipleItem.FOOD:
                convertFood(helper, item.foods);
                break;
            case MultipleItem.NEWS_1:
                // Reached only when there are at least two thumbnails, so the third image is
                // loaded only when a third URL is present.
                GlideManger.load(helper.getView(R.id.iv_1), item.newsModel.getThumbnailUrls().get(0));
                GlideManger.load(helper.getView(R.id.iv_2), item.newsModel.getThumbnailUrls().get(1));
                if (item.newsModel.getThumbnailUrls().size() > 2) {
                    GlideManger.load(helper.getView(R.id.iv_3), item.newsModel.getThumbnailUrls().get(2));
                } else {
                    ((ImageView)helper.getView(R.id.iv_3)).setImageDrawable(null);
                }
                helper.setText(R.id.title, item.newsModel.getTitle());
                break;
            // NEWS_2 items have exactly one thumbnail, so index 0 is always present.
            case MultipleItem.NEWS_2:
                GlideManger.load(helper.getView(R.id.single_iv), item.newsModel.getThumbnailUrls().get(0));
                break;
            // NEWS_3 items have no thumbnails, so only the title is bound.
            case MultipleItem.NEWS_3:
                helper.setText(R.id.title, item.newsModel.getTitle());
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the horizontal child list on every bind with a new layout manager and adapter, then
     * splits foods by isFood into a food list and a travel list. The click handlers capture the
     * two lists built in this call, so each rebind replaces them. For example, items flagged true,
     * false, true put two entries in the food list and one in the travel list.
     */
    private void convertFood(BaseViewHolder helper, List<FoodModel>foods) {
        RecyclerView food_rv = helper.getView(R.id.food_rv);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        food_rv.setLayoutManager(linearLayoutManager);
        DiscoverFoodListAdapter foodListAdapter = new DiscoverFoodListAdapter();
        food_rv.setAdapter(foodListAdapter);
        List<FoodModel>foodModels = new ArrayList<>();
        List<FoodModel>travelList = new ArrayList<>();
        for(int i =0; i< foods.size(); i++){
            if(foods.get(i).isFood()){
                foodModels.add(foods.get(i));
            }else{
                travelList.add(foods.get(i));
            }
        }
        // The food list is shown first, and the label colors are not changed until one of the
        // labels is clicked.
        foodListAdapter.setNewData(foodModels);
        TextView food_tv = helper.getView(R.id.food_tv);
        TextView travel_tv = helper.getView(R.id.travel_tv);
        // Each label click recolors both labels, marking the clicked one as selected, and hands
        // the matching list to the same child adapter.
        food_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travel_tv.setTextColor(mContext.getResources().getColor(R.color.new_food_nomal));
                food_tv.setTextColor(mContext.getResources().getColor(R.color.new_food_seclet));
                foodListAdapter.setNewData(foodModels);
            }
        });
        travel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                food_tv.setTextColor(mContext.getResources().getColor(R.color.new_food_nomal));
                travel_tv.setTextColor(mContext.getResources().getColor(R.color.new_food_seclet));
                foodListAdapter.setNewData(travelList);
            }
        });

    }

    /**
     * Uses the same horizontal child-list setup as the food row, but passes the whole list
     * straight to the child adapter and has no tabs.
     */
    private void convertVideo(BaseViewHolder helper, List<VideoShowModel>videoShowModels) {
        Log.e("devtag", "videoShowModels="+videoShowModels.size());
        RecyclerView video_rv = helper.getView(R.id.video_rv);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        video_rv.setLayoutManager(linearLayoutManager);
        DiscoverVideoListAdapter videoListAdapter = new DiscoverVideoListAdapter();
        video_rv.setAdapter(videoListAdapter);
        videoListAdapter.setNewData(videoShowModels);
    }

    /**
     * Copies each banner entry's image URL in order, so a carousel position equals the index into
     * bannerModel's content list. The click handler uses that index to look up the redirect URL.
     */
    private void convertBanner(BaseViewHolder helper, BannerModel bannerModel) {
        Banner banner = helper.getView(R.id.banner);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < bannerModel.getContent().size(); i++) {
            list.add(bannerModel.getContent().get(i).getImageUrl());
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ARouterHelperBiz.redirectByUrl(bannerModel.getContent().get(position).getUrl());
                    }
                }).start();
    }

}
