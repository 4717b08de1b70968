/*
 * Lists the contacts returned by queryMyAttention as a sectioned list that the index bar can
 * scroll, and picks a flow from the fromModule value injected from the Intent. That flow opens a
 * user's profile, shares a chat room, shares a video, or returns chosen contacts to a comment as
 * @-mentions. onCreate builds the views, then the listeners, then the initial data. onResume
 * reloads page 1 through queryContact, which fills the main sectioned adapter, the mutual-friends
 * header adapter and the index bar. The title bar's right text holds the selection state that the
 * click listeners and the submit button read. Results leave through an EventBus post in finish,
 * the room-share dialog callback or the video share window.
 */
package com.dorvator.chat.activity.contact;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.contact.AttentionContactAdapter;
import com.dorvator.chat.adapter.contact.FriendContactAdapter;
import com.dorvator.chat.biz.ShareMessageBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.contact.ContactModelSection;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.index.IndexBarView;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.popwindow.VideoShowWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：选择联系人
 */

@Route(path = "/app/contact/FriendsContactActivity")
public class FriendsContactActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * fromModule is compared with each constant to choose the title, the selection mode and where
     * chosen contacts go; the comment-dialog value is also the action of the MessageEvent posted
     * from finish.
     */
    public static final String FROM_MODULE_FRIENDS_CONTACT = "联系人";//联系人
    public static final String FROM_MODULE_COMMENT_DIALOG = "评论@好友";
    public static final String FROM_MODULE_CHAT_ROOM = "聊天室分享";
    public static final String FROM_MODULE_VIDEO_SHOW = "视频分享";

    /**
     * Page number passed to queryContact; onRefreshRequested resets it to 1 and
     * onLoadMoreRequested increments it.
     */
    private int page;
    private SDTitleLayout sdTitleLayout;
    private AttentionContactAdapter attentionContactAdapter;
    /**
     * friendContactAdapter fills the mutual-friends header and friendAtAdapter the last-@ header;
     * both get the same fromModule and selection mode as attentionContactAdapter.
     */
    private FriendContactAdapter friendContactAdapter, friendAtAdapter;
    private IndexBarView indexBar;
    private LoadingLayout loadingLayout;
    private View headerView, headerViewAt;

    /**
     * When the caller passes no fromModule extra this is null, every mode comparison fails, and
     * the screen falls into the else branches: titled 选择, in single choice, where a tap matches no
     * share branch and does nothing.
     */
    @Autowired
    String fromModule;//来源

    @Autowired
    RoomShareAttachment roomShareAttachment;//要分享的聊天室

    @Autowired
    VideoShowModel videoShowModel;//要分享的视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar() //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        setContentView(R.layout.activity_friends_contact);

        // Registered before the views exist so onMessageEvent can close the screen; onDestroy
        // unregisters it.
        registerReceiver(true);

        initViews();

        // Must run after initViews, because it attaches to the title layout and adapters created
        // there; initData in turn needs headerViewAt.
        initListeners();

        initData();
    }

    @Override
    public void finish() {
        // In comment mode the selection is posted on every finish, including the default back
        // path; selectContact is still empty unless gotoBackCommentDialog set it first.
        if (FROM_MODULE_COMMENT_DIALOG.equals(fromModule)) {
            EventBus.getDefault().post(new MessageEvent(FROM_MODULE_COMMENT_DIALOG, selectContact));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerReceiver(false);
    }

    protected void initViews() {
        loadingLayout = findViewById(R.id.loading_layout);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The two header views are added in order, so the last-@ block sits above the
        // mutual-friends block, and both sit above the sectioned rows.
        attentionContactAdapter = new AttentionContactAdapter(fromModule);
        recyclerView.setAdapter(attentionContactAdapter);

        // Inflating with the list as parent but attachToRoot false gives the header proper layout
        // params while leaving the adding to the adapter.
        headerViewAt = LayoutInflater.from(this).inflate(R.layout.activity_friends_at_header, recyclerView, false);
        attentionContactAdapter.addHeaderView(headerViewAt);
        RecyclerView recyclerAtViewHeader = headerViewAt.findViewById(R.id.recyclerAtViewHeader);
        recyclerAtViewHeader.setLayoutManager(new LinearLayoutManager(this));
        friendAtAdapter = new FriendContactAdapter(fromModule);
        recyclerAtViewHeader.setAdapter(friendAtAdapter);
        // Nested scrolling is off so this inner list moves with the outer list instead of
        // scrolling by itself.
        recyclerAtViewHeader.setNestedScrollingEnabled(false);

        headerView = LayoutInflater.from(this).inflate(R.layout.activity_friends_contact_header, recyclerView, false);
        attentionContactAdapter.addHeaderView(headerView);

        // The index bar scrolls this manager, so it must be the one set on the outer recyclerView
        // above.
        initIndexBar(linearLayoutManager);

        RecyclerView recyclerViewHeader = headerView.findViewById(R.id.recyclerViewHeader);
        recyclerViewHeader.setLayoutManager(new LinearLayoutManager(this));
        friendContactAdapter = new FriendContactAdapter(fromModule);
        recyclerViewHeader.setAdapter(friendContactAdapter);
        recyclerViewHeader.setNestedScrollingEnabled(false);

        initTitleView();
    }


    private void initTitleView() {
        sdTitleLayout = findViewById(R.id.title_layout);

        // Contact-browsing mode gets no 多选 button; every other mode starts in single choice on all
        // three adapters, with 多选 on the right to switch.
        if (FROM_MODULE_FRIENDS_CONTACT.equals(fromModule)) {
            sdTitleLayout.setTitle("联系人");
        } else {
            if (FROM_MODULE_COMMENT_DIALOG.equals(fromModule)) {
                sdTitleLayout.setTitle("@好友");
            } else {
                sdTitleLayout.setTitle("选择");
            }
            sdTitleLayout.setRightText("多选");
            attentionContactAdapter.setSingleChoose(true);
            friendContactAdapter.setSingleChoose(true);
            friendAtAdapter.setSingleChoose(true);
        }

        sdTitleLayout.setShowShadow(true);
    }

    private void initIndexBar(final LinearLayoutManager linearLayoutManager) {
        indexBar = findViewById(R.id.indexBar);
        indexBar.setIndexChangeListener(new IndexBarView.IndexChangeListener() {

            @Override
            public void indexChanged(String indexName) {
                // The ☆ entry jumps to position 0, the top of the list, where the headers are.
                if ("☆".equalsIgnoreCase(indexName)) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    int position = attentionContactAdapter.findPositionByFirstPinyin(indexName);
                    // A negative result means no section has that first letter, and the list stays
                    // where it is.
                    if (position >= 0) {
                        linearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                    }
                }
            }
        });
    }

    private void initData() {
        if (FROM_MODULE_COMMENT_DIALOG.equals(fromModule)) {
            // In comment mode the contact stored under this key fills the last-@ header; it is
            // marked unselected so the header starts with nothing chosen.
            ContactModel contactModelSP = SPUtils.getInstance().getSerializableOrParcelable("KEY_COMMENT_CALL_USER_MODEL", ContactModel.class);
            if (contactModelSP != null) {
                List<ContactModel> contactModelList = new ArrayList<>();
                contactModelSP.setSelected(false);
                contactModelList.add(contactModelSP);
                friendAtAdapter.setNewData(contactModelList);
            } else {
                // With no stored contact, or in any other mode, the last-@ block is hidden.
                headerViewAt.findViewById(R.id.lastAtLayout).setVisibility(View.GONE);
            }

        } else {
            headerViewAt.findViewById(R.id.lastAtLayout).setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //标题栏右侧按钮：切换单选/多选，或提交已选联系人
                if ("完成".equals(sdTitleLayout.getRightText())) {
                    sdTitleLayout.setRightText("多选");
                    attentionContactAdapter.setSingleChoose(true);
                    friendContactAdapter.setSingleChoose(true);
                    friendAtAdapter.setSingleChoose(true);
                } else if ("多选".equals(sdTitleLayout.getRightText())) {
                    sdTitleLayout.setRightText("完成");
                    sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.c_cccccc));
                    attentionContactAdapter.setSingleChoose(false);
                    friendContactAdapter.setSingleChoose(false);
                    friendAtAdapter.setSingleChoose(false);
                } else if (sdTitleLayout.getRightText().contains("完成（")) {
                    if (FROM_MODULE_CHAT_ROOM.equals(fromModule)) {
                        // The selection for submit is read from attentionContactAdapter for each
                        // of the three share targets.
                        gotoShareRoom(attentionContactAdapter.getSelectContact());
                    } else if (FROM_MODULE_VIDEO_SHOW.equals(fromModule)) {
                        gotoShareVideo(attentionContactAdapter.getSelectContact());
                    } else if (FROM_MODULE_COMMENT_DIALOG.equals(fromModule)) {
                        gotoBackCommentDialog(attentionContactAdapter.getSelectContact());
                    }

                }
            }
        });

        // One listener object serves all three lists, so rows in the headers and in the sectioned
        // list react the same way.
        attentionContactAdapter.setOnItemClickListener(OnItemClickListener);
        friendContactAdapter.setOnItemClickListener(OnItemClickListener);
        friendAtAdapter.setOnItemClickListener(OnItemClickListener);

        attentionContactAdapter.setOnItemChildClickListener(onItemChildClickListener);
        friendContactAdapter.setOnItemChildClickListener(onItemChildClickListener);
        friendAtAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    BaseQuickAdapter.OnItemClickListener OnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Header lists yield ContactModel items and the main list ContactModelSection items,
            // whose contact is read from t; if neither gives a contact the click is ignored.
            ContactModel contactMode = null;
            if (adapter.getItem(position) instanceof ContactModel) {
                contactMode = (ContactModel) adapter.getItem(position);
            } else if (adapter.getItem(position) instanceof ContactModelSection) {
                ContactModelSection contactModelSection = (ContactModelSection) adapter.getItem(position);
                if (contactModelSection != null) {
                    contactMode = contactModelSection.t;
                }
            }

            if (contactMode == null) {
                return;
            }

            if (FROM_MODULE_FRIENDS_CONTACT.equals(fromModule)) {
                // In contact-browsing mode a tap opens the user's detail page instead of
                // selecting.
                ARouterHelper.UserDetailActivity(contactMode.getTargetUserSnapshot().getId());
            } else {
                // Single choice acts at once with a one-element list holding just the tapped
                // contact.
                if (attentionContactAdapter.isSingleChoose()) {
                    ArrayList<ContactModel> selectContacts = new ArrayList<>();
                    selectContacts.add(contactMode);
                    if (FROM_MODULE_CHAT_ROOM.equals(fromModule)) {
                        gotoShareRoom(selectContacts);
                    } else if (FROM_MODULE_VIDEO_SHOW.equals(fromModule)) {
                        gotoShareVideo(selectContacts);
                    } else if (FROM_MODULE_COMMENT_DIALOG.equals(fromModule)) {
                        gotoBackCommentDialog(selectContacts);
                    }
                } else {
                    // The caps apply only when adding, so a selected contact can always be tapped
                    // to deselect. The cap of 10 is checked first, so in comment mode the cap of 8
                    // is the one that applies: with 8 selected, a 9th tap shows the @ message.
                    if (!contactMode.isSelected() && attentionContactAdapter.getSelectedContactCount() >= 10) {
                        ToastMsg.showInfoToast("一次只能分享10个好友哦");
                        return;
                    }

                    if (FROM_MODULE_COMMENT_DIALOG.equals(fromModule)) {
                        if (!contactMode.isSelected() && attentionContactAdapter.getSelectedContactCount() >= 8) {
                            ToastMsg.showInfoToast("最多只能@8个好友");
                            return;
                        }
                    }

                    // The contact's id and selected flag go to all three adapters, so the same
                    // person in a header and in the main list stays in step.
                    long id = contactMode.getId();
                    boolean selected = contactMode.isSelected();
                    friendContactAdapter.notifyItemChanged(id, selected);
                    friendAtAdapter.notifyItemChanged(id, selected);
                    attentionContactAdapter.notifyItemChanged(id, selected);

                    // The count comes from the main adapter after the notify calls. With 3
                    // selected the title reads 完成（3） in the highlight colour, the text the title
                    // listener treats as submit; with 0 it reads a grey 完成, which switches back to
                    // single choice.
                    int selectedContactCount = attentionContactAdapter.getSelectedContactCount();
                    if (selectedContactCount > 0) {
                        sdTitleLayout.setRightText("完成（" + selectedContactCount + "）");
                        sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.c_f76069));
                    } else {
                        sdTitleLayout.setRightText("完成");
                        sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.c_cccccc));
                    }
                }
            }
        }

    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ContactModel contactMode = null;
            if (adapter.getItem(position) instanceof ContactModel) {
                contactMode = (ContactModel) adapter.getItem(position);
            } else if (adapter.getItem(position) instanceof ContactModelSection) {
                ContactModelSection contactModelSection = (ContactModelSection) adapter.getItem(position);
                if (contactModelSection != null) {
                    contactMode = contactModelSection.t;
                }
            }

            if (contactMode == null) {
                return;
            }

            //发送消息
            if (view.getId() == R.id.sendMessageBtn) {
                // Only the sendMessageBtn child acts; it opens a one-to-one chat with the
                // contact's account id.
                ARouterHelper.P2PMessageActivity(contactMode.getTargetUserSnapshot().getYunxinAccount().getAccid());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so the list shows follow changes made
        // elsewhere.
        onRefreshRequested();
    }

    private void queryContact(final int page) {
        ReqPageModel reqPageModel = new ReqPageModel();
        // A page size of 1000 with setAll(true) asks for the contacts in one large page; later
        // pages come through onLoadMoreRequested.
        reqPageModel.setSize(1000);
        reqPageModel.setPage(page);
        reqPageModel.setAll(true);
        ApiHelper.post().queryMyAttention(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<ContactModel>>() {
                    @Override
                    public void onSuccess(PageModel<ContactModel> data) {
                        super.onSuccess(data);
                        // A response with empty content shows the empty-state message instead of
                        // the list.
                        if (EmptyUtils.isNotEmpty(data.getContent())) {
                            // The mutual-friends header is rebuilt from this response and hidden
                            // when it has none.
                            List<ContactModel> mutualAttention = ContactModelSection.getContactByMutualAttention(data.getContent());
                            if (EmptyUtils.isEmpty(mutualAttention)) {
                                headerView.findViewById(R.id.friendsLayout).setVisibility(View.GONE);
                            } else {
                                friendContactAdapter.setNewData(mutualAttention);
                                headerView.findViewById(R.id.friendsLayout).setVisibility(View.VISIBLE);
                            }

                            indexBar.setIndexBars(ContactModelSection.getContactModelPinyin(data.getContent()));
                            // The first page replaces the sections and later pages append them;
                            // loadMoreEnd after the last page stops further onLoadMoreRequested
                            // calls.
                            if (data.isFirst()) {
                                attentionContactAdapter.setNewData(ContactModelSection.getContactModelSection(data.getContent()));
                            } else {
                                attentionContactAdapter.addData(ContactModelSection.getContactModelSection(data.getContent()));
                            }

                            attentionContactAdapter.loadMoreComplete();
                            if (data.isLast()) {
                                attentionContactAdapter.loadMoreEnd();
                            }
                            hasSuccessRequest = true;
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty("暂时还没有联系人哟...");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Before any successful load, the error replaces the content with a retry
                        // that reloads page 1; after one, the list stays and the default error
                        // handling runs.
                        if (!hasSuccessRequest) {
                            loadingLayout.showError(errorMsg, new OnNoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    onRefreshRequested();
                                }
                            });
                        } else {
                            super.onError(errorMsg);
                        }
                    }
                });
    }

    /**
     * Holds the contacts handed back to the comment dialog; it starts as an empty list, not null.
     */
    private ArrayList<ContactModel> selectContact = new ArrayList<>();

    private void gotoBackCommentDialog(ArrayList<ContactModel> selectContact) {
        this.selectContact = selectContact;
        // finish posts selectContact, so the field must be set before this call.
        finish();
    }

    private void gotoShareVideo(final ArrayList<ContactModel> selectContacts) {
        // The window is told whether the choice was single; the screen closes only when a
        // VIDEO_SHOW_SHARE_SUCCESS event reaches onMessageEvent.
        new VideoShowWindow(this, selectContacts, attentionContactAdapter.isSingleChoose(), videoShowModel);

    }

    private void gotoShareRoom(final ArrayList<ContactModel> selectContacts) {
        StringBuilder nicks = new StringBuilder();
        // The dialog names the first contact and adds a suffix when there are more, e.g. two picks
        // show the first nickname followed by ...等好友. The list must hold at least one contact.
        if (selectContacts.size() == 1) {
            nicks.append(selectContacts.get(0).getTargetUserSnapshot().getNickname());
        } else {
            nicks.append(selectContacts.get(0).getTargetUserSnapshot().getNickname());
            nicks.append("...等好友");
        }
        // Sharing starts only after 确认 is pressed; 取消 is given no listener.
        DialogPretty.getInstance().showAlertDialog("分享给" + nicks.toString(), roomShareAttachment.getNickName() + "的聊天室", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareMessageBiz shareMessageBiz = ShareMessageBiz.getInstance(selectContacts, new ResultCallback<Long>() {
                    @Override
                    public void onResult(Long aLong) {
                        // When ShareMessageBiz reports a result, the screen goes back.
                        onBackPressed();
                    }
                });
                shareMessageBiz.shareRoom(roomShareAttachment);
            }
        }, "取消", null);
    }

    public void onRefreshRequested() {
        page = 1;
        queryContact(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so queryContact receives the next page number.
        page += 1;
        queryContact(page);
    }

    private void registerReceiver(boolean register) {
        if (register) {
            // EventBus needs a @Subscribe method on this class to register it, and onMessageEvent
            // is that method.
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only VIDEO_SHOW_SHARE_SUCCESS is handled; other actions, including the comment event
        // this screen posts from finish, fall through.
        switch (event.getAction()) {
            case "VIDEO_SHOW_SHARE_SUCCESS"://视频分享成功
                onBackPressed();
                break;
        }
    }
}
