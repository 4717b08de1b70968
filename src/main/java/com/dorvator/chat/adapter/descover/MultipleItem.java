/*
 * Row entity for DiscoverAdapter. Each constructor fills one payload field and fixes the item type
 * the adapter dispatches on. The constructors differ by parameter type, so passing a banner, a
 * video list, a food list with a flag, or a news record picks the row kind. A news record is
 * classed by its thumbnail count at construction, and later changes to its thumbnail list do not
 * change the stored type.
 */
package com.dorvator.chat.adapter.descover;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorvator.chat.commonlibs.model.discover.FoodModel;
import com.dorvator.chat.commonlibs.model.news.BannerModel;
import com.dorvator.chat.commonlibs.model.news.NewsdataModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.util.List;

public class MultipleItem implements MultiItemEntity {

    /**
     * These values must stay distinct, because DiscoverAdapter maps each one to its own layout
     * with addItemType.
     */
    public static final int BANNER = 1;
    public static final int VIDEO = 2;
    public static final int FOOD = 3;
    public static final int NEWS_1 = 4;
    public static final int NEWS_2 = 5;
    public static final int NEWS_3 = 6;


    private boolean isFood;

    public List<FoodModel>foods;
    public BannerModel bannerModel;
    public List<VideoShowModel>videoShowModels;
    public NewsdataModel newsModel;
    private int itemType;



    public MultipleItem( BannerModel bannerModel) {
        this.itemType = MultipleItem.BANNER;
        this.bannerModel = bannerModel;
    }

    public MultipleItem( List<VideoShowModel>videoShowModels) {
        this.itemType = MultipleItem.VIDEO;
        this.videoShowModels = videoShowModels;
    }


    public MultipleItem(List<FoodModel>foods, boolean isFood) {
        this.itemType = MultipleItem.FOOD;
        this.foods = foods;
        this.isFood = isFood;
    }

    /**
     * The thumbnail count picks the layout. None gives NEWS_3 (title only), exactly one gives
     * NEWS_2 (single image), and two or more give NEWS_1. For example, three URLs give NEWS_1, and
     * DiscoverAdapter then loads all three images.
     */
    public MultipleItem(NewsdataModel newsModel) {
        this.newsModel = newsModel;
        if(EmptyUtils.isEmpty(newsModel.getThumbnailUrls())){
            this.itemType = MultipleItem.NEWS_3;
        }else if(EmptyUtils.isNotEmpty(newsModel.getThumbnailUrls())&&newsModel.getThumbnailUrls().size() == 1){
            this.itemType = MultipleItem.NEWS_2;
        }else{
            this.itemType = MultipleItem.NEWS_1;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
