/*
 * Edits either the nickname or the personal signature in one screen, chosen by whether type equals
 * TYPE_USERNAME; any other value, including null, means signature. initViews sets the title, hint
 * and a 20- or 40-character cap, keeps a live count label, and pre-fills the current text. save
 * trims the input, rejects an empty nickname or text with sensitive words, then calls the matching
 * update endpoint. On success it updates the locally cached user, posts KEY_USER_MODEL_MIME_CHANGE
 * for other screens, and closes.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UserInfoBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.params.ReqCharacteristicsParams;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateNicknameParams;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateUserSignParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称 / 个性签名
 */
@Route(path = "/app/mine/EditDataActivity")
public class EditDataActivity extends BaseActivity {

    /**
     * The value callers pass as the "type" extra to select nickname mode.
     */
    public static final String TYPE_USERNAME = "TYPE_USERNAME";

    @Autowired
    String type;
    @Autowired
    String content;

    private EditText inputEDT;
    /**
     * Shared by the LengthFilter and the count label so the limit and the shown maximum always
     * agree.
     */
    private int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_edit_data);
        initViews();
    }

    private void initViews() {
        // Calling equals on the constant keeps a null type from throwing and sends it to signature
        // mode.
        boolean isName = TYPE_USERNAME.equals(type);
        // 与完善资料页面的长度限制一致
        maxLength = isName ? 20 : 40;
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle(isName ? "修改昵称" : "个性签名");
        sdTitleLayout.setRightText("保存");
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                save();
            }
        });
        TextView textLengthTip = findViewById(R.id.textLengthTip);
        inputEDT = findViewById(R.id.inputEDT);
        inputEDT.setHint(isName ? "请输入昵称" : "填写个性签名更容易获得别人关注哦~");
        // Typed or pasted text beyond maxLength characters is cut off at input, so save never sees
        // a longer string.
        inputEDT.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        inputEDT.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // For example, five characters in nickname mode show "5/20".
                textLengthTip.setText(s.length() + "/" + maxLength);
            }
        });
        // The watcher is already attached, so this setText updates the count label immediately;
        // null content starts at "0/" plus the cap.
        inputEDT.setText(content == null ? "" : content);
        // Puts the cursor after the pre-filled text so the user continues typing at its end.
        inputEDT.setSelection(inputEDT.getText().length());
    }

    private void save() {
        // The trimmed text is what gets checked and sent, so a signature of only spaces is saved
        // as empty.
        String text = inputEDT.getText().toString().trim();
        boolean isName = TYPE_USERNAME.equals(type);
        // Only a nickname must be non-empty; an empty signature passes this check.
        if (isName && text.isEmpty()) {
            ToastMsg.showInfoToast("昵称不能为空");
            return;
        }
        if (FinderUtil.hasSensitiveWords(text)) {
            ToastMsg.showInfoToast("存在敏感词");
            return;
        }
        // The loading indicator is closed in onSuccess below.
        ToastLoading.showActivityLoading(false);
        // The nickname goes straight into ReqUpdateNicknameParams; the signature is wrapped in
        // ReqCharacteristicsParams inside ReqUpdateUserSignParams.
        Observable<String> request = isName
                ? ApiHelper.post().updateNickname(new ReqUpdateNicknameParams(text))
                : ApiHelper.post().updateUserSign(new ReqUpdateUserSignParams(new ReqCharacteristicsParams(text)));
        request.compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastLoading.closeActivityLoading();
                        if (isName) {
                            // The local cache changes only after the server accepts the value, so
                            // it stays in step with what was saved.
                            UserInfoBiz.updateLocalUserName(text);
                        } else {
                            UserInfoBiz.updateLocalUserSign(text);
                        }
                        EventBus.getDefault().post(new MessageEvent("KEY_USER_MODEL_MIME_CHANGE"));
                        ToastMsg.showOKToast("保存成功");
                        finish();
                    }
                });
    }
}
