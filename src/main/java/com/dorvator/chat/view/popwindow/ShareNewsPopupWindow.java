/*
 * Bottom sheet for a news item that offers four share targets and a report action. The constructor
 * inflates share_news_dialog, lets init() fill parallel label and icon lists and wire one adapter
 * to each of two five-column grids, then configures the window. A share tap picks a picture URL
 * from the news model and hands title, content, link and picture to PluginShare; the report tap
 * opens the user report screen through ARouterHelper. Both taps dismiss the window, as does the
 * cancel button or a touch released above the pop_layout panel.
 */
package com.dorvator.chat.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.news.NewsDetailModel;
import com.dorvator.chat.commonlibs.model.user.ReportUserDetail;
import com.dorvator.chat.commonlibs.plugins.PluginShare;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分享弹框
 *
 */
public class ShareNewsPopupWindow extends PopupWindow {

    private Context mContext;

    private View mMenuView;

    RecyclerView recyclerView;
    ShareAdapter shareAdapter;
    /**
     * Labels and icons are parallel: the label at index n is drawn with the icon at index n, and
     * that index is also the position the click listeners switch on.
     */
    private List<String> list = new ArrayList<>();
    private List<String> reportList = new ArrayList<>();
    private List<Integer> imageList = new ArrayList<>();
    private List<Integer> reportImageList = new ArrayList<>();
    RecyclerView recycler_report;
    NewsReportAdapter newsReportAdapter;

    private NewsDetailModel model;
    /**
     * Picture URL for the most recent share tap; it persists between taps, so it is only replaced
     * when the model supplies one.
     */
    String avatarUrl;

    public ShareNewsPopupWindow(Context context, NewsDetailModel model) {
        super(context);
        mContext = context;
        this.model = model;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.share_news_dialog, null);

        // init() runs before setContentView and needs mMenuView already inflated, since it looks
        // up both grids and the cancel button inside it.
        init();
        // 设置弹出窗体的内容视图
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width and as tall as its content, for a panel that slides in from the bottom
        // through the animation style set below.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置可以点击
        this.setOutsideTouchable(true);
        // 设置弹出窗口动画
        this.setAnimationStyle(R.style.bottom_in_bottom_out_anim_style);
        // 实例化一个ColorDwawable颜色为黑色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top edge in mMenuView coordinates; anything above it is empty area
                // outside the visible sheet.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Only the finger lift is checked, so a touch is judged by where it ends. For
                // example, with the panel top at 600 px, releasing at y = 250 dismisses and
                // releasing at y = 700 does not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so mMenuView consumes all touches that reach it.
                return true;
            }
        });
    }

    private void init() {
        this.list.add("微信好友");
        this.list.add("朋友圈");
        this.list.add("QQ好友");
        this.list.add("QQ空间");

        this.reportList.add("举报");

        this.imageList.add(R.mipmap.icon_profile_share_wechat);
        this.imageList.add(R.mipmap.icon_profile_share_wxtimeline);
        this.imageList.add(R.mipmap.icon_profile_share_qq);
        this.imageList.add(R.mipmap.icon_profile_share_qqzone);

        this.reportImageList.add(R.mipmap.icon_share_report);

        recycler_report = mMenuView.findViewById(R.id.recycler_report);
        // Five spans per row; with a single report entry, that entry fills one cell.
        recycler_report.setLayoutManager(new GridLayoutManager(mContext, 5));
        newsReportAdapter = new NewsReportAdapter(mContext, reportList, this.reportImageList);
        recycler_report.setAdapter(newsReportAdapter);
        newsReportAdapter.setOnItemClickListener(new NewsReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Index 0 is the only entry in reportList. It passes the news author's id and a
                // ReportUserDetail built from the news id, both tagged "News".
                if (position == 0) {
                    ARouterHelper.UserReportActivity(model.getUserId(), "News", new ReportUserDetail(model.getId(), "News"));
                    dismiss();
                }
            }
        });

        recyclerView = mMenuView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        shareAdapter = new ShareAdapter(mContext, this.list, this.imageList);
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // With no thumbnail list, the author's avatar is used, and with a non-empty one,
                // its first URL. With an empty list, avatarUrl keeps its previous value, which is
                // null before any share.
                if (model.getThumbnailUrls() == null) {
                    avatarUrl = model.getUserSnapshot().getAvatarUrl();
                } else if (model.getThumbnailUrls().size() > 0) {
                    avatarUrl = (String) model.getThumbnailUrls().get(0);
                }

                // The code handed to PluginShare is not the row index: rows 0, 1, 2 and 3 send 2,
                // 3, 0 and 1 respectively.
                if (position == 0) {   //微信好友
                    PluginShare.getInstance().share(2, model.getTitle(), model.getContent(), model.getUrl(), avatarUrl);
                } else if (position == 1) {   //朋友圈
                    PluginShare.getInstance().share(3, model.getTitle(), model.getContent(), model.getUrl(), avatarUrl);
                } else if (position == 2) {   //QQ好友
                    PluginShare.getInstance().share(0, model.getTitle(), model.getContent(), model.getUrl(), avatarUrl);
                } else if (position == 3) {  //QQ空间
                    PluginShare.getInstance().share(1, model.getTitle(), model.getContent(), model.getUrl(), avatarUrl);
                }
                // Dismisses after any share tap, including a position with no matching branch.
                dismiss();
            }
        });

        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the window; nothing is shared or reported.
                dismiss();
            }
        });
    }
}
