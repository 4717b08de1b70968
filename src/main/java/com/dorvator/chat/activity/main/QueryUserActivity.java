/*
 * Search screen that looks up users by numeric ID and keeps a local search history. The history is
 * stored in SPUtils as one comma-joined string under SEARCH_HISTORY. initHistory turns it into
 * historyList for the history grid, and saveSearchHistory rewrites it after each search. The title
 * bar's right-hand search text runs queryData, which shows at most one matching user in query_rv
 * or an empty state; it then records the term and hides the history views. Tapping a history entry
 * only fills the input, so the search still needs the title-bar tap.
 */
package com.dorvator.chat.activity.main;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.contact.HistoryAdapter;
import com.dorvator.chat.adapter.contact.MyQueryUserAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.user.ReqSearchUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/app/main/QueryUserActivity")
public class QueryUserActivity extends BaseActivity {
    private RecyclerView query_rv, history_rv;
    private ImageView query_delet;
    private TextView history_tv;
    private EditText query_edit;
    private LoadingLayout loading_layout;
    private SDTitleLayout sdTitleLayout;
    private UserModel userModel;
    private MyQueryUserAdapter mAdapter;
    private List<UserModel> userModels = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    /**
     * Stored history terms, newest first. saveSearchHistory replaces this field with a fresh list
     * read from storage.
     */
    private List<String> historyList;
    /**
     * Preference key for the history string, which is saved with a trailing comma, as in "5,3,".
     */
    public static String SEARCH_HISTORY = "search_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true).init();
        setContentView(R.layout.activity_query);
        initHistory();
        initView();
    }

    private void initHistory() {
        // String.split drops trailing empty strings, so a stored "5,3," gives ["5","3"]. An empty
        // stored value gives [""], which the check below turns into an empty list so no blank
        // entry appears.
        String[] tmpHistory = SPUtils.getInstance().getString(SEARCH_HISTORY).split(",");
        historyList = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (historyList.size() == 1) {
            if (historyList.get(0).equals("")) {
                historyList.clear();
            }
        }
    }

    private void initView() {
        sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setRightText("搜索");
        sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.gray));
        // Ignores blank input; otherwise it sends the request, stores the term, and hides the
        // history grid, its title and the clear button. query_edit is assigned later in initView,
        // which works because this code runs only on a later tap.
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String inputText = query_edit.getText().toString().trim();
                if (TextUtils.isEmpty(inputText)) {
                    return;
                }
                queryData();
                saveSearchHistory(inputText);
                history_rv.setVisibility(View.GONE);
                history_tv.setVisibility(View.GONE);
                query_delet.setVisibility(View.GONE);
            }
        });
        sdTitleLayout.setTitleEdtHint("请输入用户ID");
        query_delet = findViewById(R.id.query_delet);
        history_tv = findViewById(R.id.history_tv);
        // The history title and clear button are shown only when at least one stored term exists.
        if (historyList.size() > 0) {
            history_tv.setVisibility(View.VISIBLE);
            query_delet.setVisibility(View.VISIBLE);
        } else {
            history_tv.setVisibility(View.GONE);
            query_delet.setVisibility(View.GONE);
        }
        // Empties historyList in place and refreshes the adapter, then stores an empty string,
        // which initHistory reads back as no history.
        query_delet.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                SPUtils.getInstance().put(SEARCH_HISTORY, "");
            }
        });
        query_edit = sdTitleLayout.getEdtTitle();
        // Input is limited to digits and at most six characters, so an ID typed here has one to
        // six digits.
        query_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        query_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)}); //最大输入长度
        loading_layout = findViewById(R.id.loading_layout);
        loading_layout.showContent();
        query_rv = findViewById(R.id.search_rv);
        query_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyQueryUserAdapter();
        query_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouterHelper.UserDetailActivity(mAdapter.getData().get(position).getId());
            }
        });

        history_rv = findViewById(R.id.search_history);
        // History terms are laid out four per row in a vertical staggered grid.
        StaggeredGridLayoutManager sgMamager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        history_rv.setLayoutManager(sgMamager);
        historyAdapter = new HistoryAdapter();
        history_rv.setAdapter(historyAdapter);
        historyAdapter.setNewData(historyList);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped term into the field and moves the cursor to its end; no search
                // starts.
                query_edit.setText(historyList.get(position));
                query_edit.setSelection(query_edit.getText().length());
            }
        });
        query_edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The search text turns from gray to the highlight color once the field holds any
                // character, and back to gray when it is emptied.
                if (s.length() > 0) {
                    sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.c_1e78eb));
                } else {
                    sdTitleLayout.setRightTextColor(ResUtil.getColor(R.color.gray));
                }
            }
        });
    }

    /**
     * Sends the trimmed ID to searchUser; blank input returns without a request.
     */
    private void queryData() {
        String roomNo = query_edit.getText().toString().trim();
        if (TextUtils.isEmpty(roomNo)) {
            return;
        }
        ApiHelper.post().searchUser(new ReqSearchUserModel(roomNo))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        super.onSuccess(data);
                        userModel = data;
                        // The result list is reset on each response, so it never holds more than
                        // the single returned user.
                        if (userModels.size() > 0) {
                            userModels.clear();
                        }
                        // A user counts as found only when the result is non-null and its id is
                        // above zero. Anything else shows the not-found empty state.
                        if (userModel != null && userModel.getId() > 0) {
                            userModels.add(userModel);
                            if (userModels.size() > 0) {
                                mAdapter.setNewData(userModels);
                            }
                            loading_layout.showContent();
                        } else {
                            loading_layout.showEmpty("未查询到用户信息");
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure, the error message passed to onError becomes the empty-state
                        // text.
                        super.onError(errorMsg);
                        loading_layout.showEmpty(errorMsg);
                    }
                });
    }

    /**
     * Re-reads the stored history instead of using historyList, moves the term to the front and
     * saves the list back. Example: stored "3,5," and input "5" gives [3,5]; removing the match
     * gives [3]; inserting gives [5,3], saved as "5,3,". Only the first matching entry is removed.
     */
    private void saveSearchHistory(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        String[] tmpHistory = SPUtils.getInstance().getString(SEARCH_HISTORY).split(",");
        historyList = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (inputText.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, inputText);
            // One save adds at most one term, so dropping the single tail entry, the oldest, keeps
            // a list that was already at most ten at ten.
            if (historyList.size() > 10) {
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i) + ",");
            }
            SPUtils.getInstance().put(SEARCH_HISTORY, sb.toString());
        } else {
            SPUtils.getInstance().put(SEARCH_HISTORY, inputText + ",");
        }
    }
}
