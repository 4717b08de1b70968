/*
 * Binds a news list into one RecyclerView with four row kinds: a banner header, a three-image
 * topic, a single-image title and a text-only title. getItemViewType picks the kind from each
 * item's id and thumbnail list. onCreateViewHolder inflates the matching layout into one of the
 * inner holder classes, and onBindViewHolder fills it. Long titles are shortened into the shared
 * showTitle field during binding, and tagged titles get a small highlighted tag from
 * changedString. Row clicks report the item id through OnitemClick, and banner clicks redirect
 * using the separately set bannerData.
 */
package com.dorvator.chat.adapter.descover;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelperBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.news.BannerModel;
import com.dorvator.chat.commonlibs.model.news.NewsdataModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.picture.decoration.RoundBackgroundColorSpan;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setData this is the caller's own list object, so refreshData and addMoreData change
     * that list as well.
     */
    private List<NewsdataModel> list;
    /**
     * Banner targets are matched to carousel positions by index, so this list must be in the same
     * order as the header item's thumbnail URLs.
     */
    private List<BannerModel.BannerDataModel>bannerData;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; HEARD_VIEW
     * (0) is the header.
     */
    private static final int TYPE_TOPIC = 1;
    private static final int TYPE_ONLEY_TITLE = 3;
    private static final int TYPE_TITLE = 2;
    private static final int HEARD_VIEW = 0;
    private Context mContext;
    private OnRefreshDataListener onRefreshDataListener;
    private OnitemClick mOnitemClick;
    /**
     * Written on each bind from the current item's title and read later in the same bind by the
     * tagged-title branches.
     */
    private String showTitle;

    /**
     * Starts with empty lists, so getItemCount is 0 until data is set.
     */
    public NewsAdapter(Context mContext) {
        this.list = new ArrayList<>();
        this.bannerData = new ArrayList<>();
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these four codes, so the null return below is reached only
        // for a view type this adapter never produces.
        if (viewType == HEARD_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_heard_view, parent, false);
            return new HeardHodler(v);
        } else if (viewType == TYPE_TOPIC) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_topic_view, parent, false);
            return new NewsTopicHolder(v);
        } else if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_title_view, parent, false);
            return new TitleViewHolder(v);
        } else if (viewType == TYPE_ONLEY_TITLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_title_view, parent, false);
            return new SingleTitleHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Shortening rule: a title over 40 characters keeps its first 30 and gains "...". For
        // example, a 45-character title becomes 33 characters. Titles of 40 or fewer characters
        // are used as they are, and an empty title skips this step.
        if (EmptyUtils.isNotEmpty(list.get(position).getTitle())) {
            if (list.get(position).getTitle().length() > 40) {//固定大小处理
                StringBuilder sb = new StringBuilder(list.get(position).getTitle());
                StringBuilder replace = sb.replace(30, list.get(position).getTitle().length(), "...");
                showTitle = replace.toString();
            } else {
                showTitle = list.get(position).getTitle();
            }

        }

        // The header takes its carousel images from the first list item's thumbnail URLs. A click
        // at carousel position n opens bannerData entry n.
        if (holder instanceof HeardHodler) {
            ((HeardHodler) holder).banner.setImages(list.get(0).getThumbnailUrls())
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            ARouterHelperBiz.redirectByUrl(bannerData.get(position).getUrl());
                        }
                    }).start();
        }
        // Untagged rows show the full title; tagged rows show the shortened showTitle with the tag
        // appended.
        if (holder instanceof NewsTopicHolder) {//专题
            if (EmptyUtils.isEmpty(list.get(position).getTag())) {
                ((NewsTopicHolder) holder).title.setText(list.get(position).getTitle());
            } else {
                SpannableString spannableString = changedString(showTitle, list.get(position).getTag());
                ((NewsTopicHolder) holder).title.setText(spannableString);
            }
            ((NewsTopicHolder) holder).root_view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnitemClick.onClick(list.get(position).getId());
                }
            });
            // getItemViewType returns TYPE_TOPIC only for exactly three thumbnails, so indices 0
            // to 2 are present.
            GlideManger.load(((NewsTopicHolder) holder).iv_1, list.get(position).getThumbnailUrls().get(0));
            GlideManger.load(((NewsTopicHolder) holder).iv_2, list.get(position).getThumbnailUrls().get(1));
            GlideManger.load(((NewsTopicHolder) holder).iv_3, list.get(position).getThumbnailUrls().get(2));


        }

        if (holder instanceof TitleViewHolder) {//标题
            if (EmptyUtils.isEmpty(list.get(position).getTag())) {
                ((TitleViewHolder) holder).title.setText(list.get(position).getTitle());
            } else {
                SpannableString spannableString = changedString(showTitle, list.get(position).getTag());
                ((TitleViewHolder) holder).title.setText(spannableString);
            }
            // TYPE_TITLE requires exactly one non-empty thumbnail, so index 0 is present.
            GlideManger.load(((TitleViewHolder) holder).single_iv, list.get(position).getThumbnailUrls().get(0));
            ((TitleViewHolder) holder).root_view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnitemClick.onClick(list.get(position).getId());
                }
            });
        }
        // Text-only rows bind the title and the click handler but no image.
        if (holder instanceof SingleTitleHolder) {//单个标题

            if (EmptyUtils.isEmpty(list.get(position).getTag())) {
                ((SingleTitleHolder) holder).title.setText(list.get(position).getTitle());
            } else {
                SpannableString spannableString = changedString(showTitle, list.get(position).getTag());
                ((SingleTitleHolder) holder).title.setText(spannableString);
            }
            ((SingleTitleHolder) holder).root_view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnitemClick.onClick(list.get(position).getId());
                }
            });

        }
    }

    /**
     * Forwards to the listener's onLoadMore only when a listener is registered.
     */
    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    /**
     * Replaces the banner target list by reference without notifying the adapter. The header's
     * click handler reads this field at click time, so it uses the new list on the next click.
     */
    public void setBannerData(List<BannerModel.BannerDataModel>content) {
        this.bannerData = content;
    }

    /**
     * Receives the id of the news row that was clicked.
     */
    public interface OnitemClick {
        void onClick(long itemId);
    }


    /**
     * 新闻信息刷新与加载更多的回调
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }


    /**
     * 标题字符串增加 提示信息
     */
    public SpannableString changedString(String str, String ws) {
        // Appends a space and the tag to the title, then styles only the tag: characters from
        // str.length()+1 to the end are drawn at 0.6 size with a RoundBackgroundColorSpan. For
        // example, str "Breaking" (8 characters) and ws "Hot" give "Breaking Hot", with both spans
        // covering indices 9 to 12. The second span is EXCLUSIVE_INCLUSIVE, so text later inserted
        // at its end would also take it.
        String ssss = str + " " + ws;
        SpannableString s = new SpannableString(str + " " + ws);
        s.setSpan(new RelativeSizeSpan(0.6f), str.length() + 1, (ssss).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RoundBackgroundColorSpan RoundBackgroundColorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FF4198FF"), Color.parseColor("#FF4198FF"), 4);
        s.setSpan(RoundBackgroundColorSpan, str.length() + 1, (ssss).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }


    @Override
    public int getItemViewType(int position) {
        // The checks run in order. Id -1 marks the header whatever its thumbnails. Otherwise,
        // three thumbnails make a topic, and exactly one non-empty thumbnail makes an image title.
        // Everything else falls to the text-only type, including two thumbnails or a single empty
        // URL. For example, an item with two URLs fails the first three tests and gets
        // TYPE_ONLEY_TITLE.
        if (list.get(position).getId() == -1) {
            return HEARD_VIEW;
        } else if (list.get(position).getId() != -1 && list.get(position).getThumbnailUrls() != null && list.get(position).getThumbnailUrls().size() == 3) {
            return TYPE_TOPIC;
        } else if (list.get(position).getId() != -1 && list.get(position).getThumbnailUrls() != null && list.get(position).getThumbnailUrls().size() == 1 && EmptyUtils.isNotEmpty(list.get(position).getThumbnailUrls().get(0))) {
            return TYPE_TITLE;
        } else if ((list.get(position).getId() != -1 && list.get(position).getThumbnailUrls() == null) || (EmptyUtils.isEmpty(list.get(position).getThumbnailUrls()))) {
            return TYPE_ONLEY_TITLE;
        }

        return TYPE_ONLEY_TITLE;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 设置新闻信息 Data
     */
    public void setData(List<NewsdataModel> content) {
        // Keeps the caller's list rather than copying it, then rebinds every row.
        this.list = content;
        notifyDataSetChanged();
    }

    /**
     * 新闻信息刷新的数据
     */
    public void refreshData(List<NewsdataModel> content) {
        // Clears and refills the current list in place, so a list object passed earlier to setData
        // is emptied and refilled too.
        this.list.clear();
        this.list.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * 注册item点击事件
     */
    public void setOnItemClick(OnitemClick onItemClick) {
        this.mOnitemClick = onItemClick;
    }

    /**
     * 追加加载更多的数据
     */
    public void addMoreData(List<NewsdataModel> content) {
        // Appends the new items and then rebinds all rows, not only the inserted range.
        this.list.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * 头部轮播控件
     */
    public class HeardHodler extends RecyclerView.ViewHolder {

        private LinearLayout banner_view;
        private Banner banner;

        /**
         * The views are looked up once per holder, so each bind reuses them.
         */
        public HeardHodler(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner_view = itemView.findViewById(R.id.banner_view);
        }
    }

    /**
     * 专题控件
     */
    public class NewsTopicHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView iv_1;
        private ImageView iv_2;
        private ImageView iv_3;
        private LinearLayout root_view;

        /**
         * Expects the ids title, iv_1 to iv_3 and root_view in news_topic_view; findViewById
         * leaves a field null if its id is absent.
         */
        public NewsTopicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_2 = itemView.findViewById(R.id.iv_2);
            iv_3 = itemView.findViewById(R.id.iv_3);
            root_view = itemView.findViewById(R.id.root_view);
        }
    }


    /**
     * 图加标题控件
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView single_iv;
        private LinearLayout root_view;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            single_iv = itemView.findViewById(R.id.single_iv);
            root_view = itemView.findViewById(R.id.root_view);
        }
    }


    /**
     * 单个标题控件
     */
    public class SingleTitleHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout root_view;

        /**
         * root_view receives the row click handler set in onBindViewHolder.
         */
        public SingleTitleHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            root_view = itemView.findViewById(R.id.root_view);
        }
    }


}
