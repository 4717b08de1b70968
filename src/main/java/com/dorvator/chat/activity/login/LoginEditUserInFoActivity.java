/*
 * Runs the profile form that follows login, where the user picks an avatar, nickname, gender,
 * birthday and optional signature. The avatar goes through a storage permission request, a cropped
 * gallery pick, onActivityResult and an upload, and the form keeps only the returned URL. The
 * commit button is enabled only when the nickname, uploaded avatar URL, birthday and gender are
 * all set. Several handlers re-check that rule through updateComitButtonStatus. Committing checks
 * both text fields for sensitive words and posts the base info. It then re-queries the user, logs
 * in with the returned account and opens the main screen.
 */
package com.dorvator.chat.activity.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.UploadAvatarBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.ReqUserBaseInfoModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.picture.PictureSelector;
import com.dorvator.chat.commonlibs.picture.config.PictureMimeType;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.picture.tools.PictureFileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utilcode.util.TimeUtils;
import com.dorvator.chat.commonlibs.utils.sensitivie.FinderUtil;
import com.dorvator.chat.commonlibs.view.CircleImageView;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Description:编辑资料页面
 */
@Route(path = "/app/login/LoginEditUserInFoActivity")
public class LoginEditUserInFoActivity extends BaseActivity {

    public static final String LOGION_UPDATE_USER_INFO = "LOGION_UPDATE_USER_INFO";

    /**
     * Both limits count Java chars and are enforced by truncating in the text watchers, not by an
     * input filter.
     */
    private static final int NICKNAME_MAX_LEN = 20;// 输入名字最大长度
    private static final int SIGN_MAX_LEN = 40;// 签名输入最大长度

    private CircleImageView m_editUserHeaderImagge;// 用户头像
    private EditText m_editUserNickName;// 昵称
    private ImageButton m_editSexManBtn;// 男
    private ImageButton m_editSexWoManBtn;// 女
    private Button m_userBirthDayBtn;// 出生日期
    private EditText m_editUserSign;// 个人签名
    private ImageButton m_commitBtn;
    private TextView m_commitText;

    /**
     * Set once, on the first gender tap, and never cleared; it gates both the one-time gender
     * dialog and the commit button.
     */
    private boolean m_isSelectSex;// 是否选择过性别
    /**
     * Defaults to false, but commit can only be reached after a gender tap has set it, because
     * m_isSelectSex is required to enable the button.
     */
    private boolean m_isMael;// 是否是男的

    /**
     * Null until an upload succeeds; TextUtils.isEmpty treats null as empty, so the button stays
     * disabled until then.
     */
    private String m_avatarUrl;// 上传成功后的头像地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_login_edituserinfo);

        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        m_editUserHeaderImagge = findViewById(R.id.user_header_image);
        m_editUserNickName = findViewById(R.id.user_nick_name_edit);
        m_editSexManBtn = findViewById(R.id.user_sex_man);
        m_editSexWoManBtn = findViewById(R.id.user_sex_woman);
        m_userBirthDayBtn = findViewById(R.id.user_birthday_btn);
        m_editUserSign = findViewById(R.id.user_sign_edit);
        m_commitBtn = findViewById(R.id.edit_user_commit_button);
        m_commitText = findViewById(R.id.edit_user_commit_text);

        // Starts disabled; only updateComitButtonStatus enables it, after every required field is
        // filled.
        m_commitBtn.setEnabled(false);
    }

    private void initData() {

    }

    @Override
    public void checkGangUpInvite() {

    }

    @Override
    protected void onKickOut() {

    }

    private void initListeners() {

        //编辑头像
        m_editUserHeaderImagge.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                requestAlbumPermissions();
            }
        });

        m_editSexManBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap stores the choice and swaps the icons; showSelectSexTips shows its
                // dialog only on the first tap.
                m_isMael = true;
                updateUserSexStatus(m_isMael);
                showSelectSexTips();
            }
        });

        m_editSexWoManBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                m_isMael = false;
                updateUserSexStatus(m_isMael);
                showSelectSexTips();
            }
        });

        m_userBirthDayBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBirthdayDialog();
            }
        });

        m_commitBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                commit();
            }
        });

        m_editUserNickName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                // Runs before truncation. The setText call below fires this listener again with
                // the shortened text, and that nested pass sees a length within the limit, so the
                // recursion stops after one level.
                updateComitButtonStatus();
                Editable editable = m_editUserNickName.getText();
                int len = editable.length();
                if (len > NICKNAME_MAX_LEN) {
                    ToastMsg.showToast("超过字数上限");
                    // Read before setText, because replacing the text moves the cursor.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    // Example: pasting to 23 chars with the cursor at 23 keeps the first 20 chars,
                    // and the cursor is clamped from 23 to 20 below.
                    String newStr = str.substring(0, NICKNAME_MAX_LEN);
                    m_editUserNickName.setText(newStr);
                    editable = m_editUserNickName.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }

                    Selection.setSelection(editable, selEndIndex);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        m_editUserSign.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                // Same truncate-and-restore-cursor logic with a 40-char limit; the signature is
                // optional, so it does not re-check the commit button.
                Editable editable = m_editUserSign.getText();
                int len = editable.length();
                if (len > SIGN_MAX_LEN) {
                    ToastMsg.showToast("超过字数上限");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, SIGN_MAX_LEN);
                    m_editUserSign.setText(newStr);
                    editable = m_editUserSign.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }

                    Selection.setSelection(editable, selEndIndex);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showSelectSexTips() {
        // The flag is set before the dialog appears, so later gender taps only swap icons.
        // Dismissing the dialog opens the birthday picker, leading the user straight to the next
        // required field.
        if (!m_isSelectSex) {
            m_isSelectSex = true;
            updateComitButtonStatus();
            String tips = "性别设置后不能修改";
            DialogPretty.getInstance().showAlertDialog(tips, "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showBirthdayDialog();
                }
            });
        }
    }

    /**
     * All four conditions must hold. For example, a nickname and an uploaded avatar with a chosen
     * gender but an empty birthday text still leave the button disabled with gray text.
     */
    private void updateComitButtonStatus() {
        String strNickName = m_editUserNickName.getText().toString();
        String strBirthDay = m_userBirthDayBtn.getText().toString();
        if (TextUtils.isEmpty(strNickName) || TextUtils.isEmpty(m_avatarUrl)
                || TextUtils.isEmpty(strBirthDay) || !m_isSelectSex) {
            m_commitBtn.setBackgroundResource(R.mipmap.logion_longbtn_disable);
            m_commitBtn.setEnabled(false);
            m_commitText.setTextColor(getResources().getColor(R.color.gray));
        } else {
            m_commitBtn.setBackgroundResource(R.mipmap.logion_longbtn_enable);
            m_commitBtn.setEnabled(true);
            m_commitText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void updateUserSexStatus(boolean isMael) {
        // The two icons always change as a pair, so only one gender shows as selected.
        if (isMael) {
            m_editSexManBtn.setImageDrawable(getDrawable(R.mipmap.logion_sex_sel));
            m_editSexWoManBtn.setImageDrawable(getDrawable(R.mipmap.logion_sex_unsel));
        } else {
            m_editSexWoManBtn.setImageDrawable(getDrawable(R.mipmap.logion_sex_sel));
            m_editSexManBtn.setImageDrawable(getDrawable(R.mipmap.logion_sex_unsel));
        }
    }

    private void showAlert(String content) {
        DialogPretty.getInstance().showAlertDialog(content, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 点击完成，提交基础资料至服务器
     */
    private void commit() {
        String strNickName = m_editUserNickName.getText().toString();
        // The check runs on trimmed text, while the value sent is the nickname as typed.
        if (FinderUtil.hasSensitiveWords(strNickName.trim())) {
            ToastMsg.showInfoToast("存在敏感词");
            return;
        }

        String strBirthDay = m_userBirthDayBtn.getText().toString();
        String strAvatarUrl = m_avatarUrl;
        // The server receives gender as the literal strings "Male" or "Female".
        String strGender = m_isMael ? "Male" : "Female";
        String strPersonSign = m_editUserSign.getText().toString();
        if (FinderUtil.hasSensitiveWords(strPersonSign.trim())) {
            ToastMsg.showInfoToast("存在敏感词");
            return;
        }

        //提交基础数据到服务器
        ToastLoading.showActivityLoading(false);
        // The chain runs in order: save base info, then query the user, then log in with the
        // returned account, then open the main screen.
        ApiHelper.post().editUserBaseInfo(new ReqUserBaseInfoModel(strNickName,strAvatarUrl,strGender,strBirthDay,strPersonSign))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        //查询用户基础信息
                        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
                            @Override
                            public void onSuccess(UserModel data) {
                                super.onSuccess(data);
                                // An empty gender after the query is treated as a failed save, and
                                // the loading view is closed.
                                if (TextUtils.isEmpty(data.getGender())){
                                    ToastLoading.closeActivityLoading();
                                    ToastMsg.showErrorToast("网络异常，提交失败，请重试！");
                                    return;
                                }

                                //查询用户信息成功后登录云信
                                LoginBiz.loginToYunXin(data.getYunxinAccount(), new RetrofitCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        super.onSuccess(data);
                                        ToastLoading.closeActivityLoading();
                                        ARouterHelper.MainActivity();
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        ToastLoading.closeActivityLoading();
                                        ToastMsg.showErrorToast(errorMsg);
                                    }
                                });
                            }

                            @Override
                            public void onError(String errorMsg) {
                                super.onError(errorMsg);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                    }
                });
    }

    /**
     * 请求相册权限
     */
    private void requestAlbumPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).compose(SchedulerTransformer.compose(this))
                .subscribe((Boolean granted) -> {
                    // A denied permission does nothing; the gallery opens only when access is
                    // granted.
                    if (granted) {
                        openGallery();
                    }
                });
    }

    private void openGallery() {
        // Picks a single image, crops it square under a circular dimmed overlay and compresses it.
        // The result comes back to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .withAspectRatio(1, 1)
                .compress(true)
                .enableCrop(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .circleDimmedLayer(true)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .isDragFrame(true)
                .previewImage(true)
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result code other than RESULT_OK and is ignored, leaving the
        // current avatar as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the first selected item, since the gallery opens in single-select
                    // mode, and uses its compressed path because compression was enabled.
                    final String compressPath = selectList.get(0).getCompressPath();
                    // Posts the upload to the UI thread because it shows the loading view and then
                    // updates views from its callbacks.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitAvatar(compressPath);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 上传头像到服务器
     *
     * @param compressPath 本地压缩图片路径
     */
    private void submitAvatar(String compressPath) {
        ToastLoading.showActivityLoading(false);
        UploadAvatarBiz.uploadAvatar(compressPath, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // m_avatarUrl holds the URL returned by the server, not the local path, and its
                // being non-empty is one of the commit conditions.
                m_avatarUrl = data;
                GlideManger.loadAvatar(m_editUserHeaderImagge, m_avatarUrl);
                updateComitButtonStatus();
                ToastLoading.closeActivityLoading();
                // Clears the picker's cache directory only after a successful upload, once the
                // server URL is shown in the avatar view.
                PictureFileUtils.deleteCacheDirFile(LoginEditUserInFoActivity.this);
            }

            @Override
            public void onError(String errorMsg) {
                ToastLoading.closeActivityLoading();
                // Shows the server's message when there is one, otherwise a generic upload-failed
                // prompt.
                if (EmptyUtils.isNotEmpty(errorMsg)) {
                    ToastMsg.showErrorToast(errorMsg);
                } else {
                    ToastMsg.showErrorToast("上传头像失败，请重新选择头像");
                }
            }
        });
    }

    /**
     * 设置生日，刷新基础资料生日日期Button
     *
     * @param birthday 生日，格式为 年-月-日
     */
    private void submitBirthday(String birthday) {
        // The button's own text serves as the stored birthday; updateComitButtonStatus and commit
        // both read it back from here.
        m_userBirthDayBtn.setText(birthday);
        updateComitButtonStatus();
        // Moves focus to the signature as the next field to fill.
        m_editUserSign.requestFocus();
    }

    /**
     * 显示生日日期选择弹跳框
     */
    private void showBirthdayDialog() {
        // The allowed range runs from 70 years before today to 18 years before today, with the
        // later end selected by default. With a current year of Y, the years range from Y-70 to
        // Y-18.
        int startYear = Integer.valueOf(TimeUtils.getCurrentYear()) - 70;
        int showYear = Integer.valueOf(TimeUtils.getCurrentYear()) - 18;
        int showMonth = Integer.valueOf(TimeUtils.getCurrentMonth());
        int showDay = Integer.valueOf(TimeUtils.getCurrentDay());
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datePicker.setRangeStart(startYear, showMonth, showDay);//70年前的今天
        datePicker.setRangeEnd(showYear, showMonth, showDay);//18年前的今天
        datePicker.setSelectedItem(showYear, showMonth, showDay);//默认选中18年前的今天
        datePicker.setResetWhileWheel(false);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(getResources().getColor(R.color.c_cccccc));
        dividerConfig.setRatio(1f);
        datePicker.setDividerConfig(dividerConfig);
        datePicker.setCancelTextSize(14);
        datePicker.setCancelTextColor(getResources().getColor(R.color.c_cccccc));
        datePicker.setSubmitText("完成");
        datePicker.setSubmitTextSize(14);
        datePicker.setSubmitTextColor(getResources().getColor(R.color.c_157efb));
        datePicker.setTopBackgroundColor(getResources().getColor(R.color.transparent_f6f6f6_90));
        datePicker.setTopHeight(42);
        datePicker.setTopLineVisible(false);
        datePicker.setTextColor(getResources().getColor(R.color.black));
        datePicker.setLabelTextColor(getResources().getColor(R.color.black));
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's year, month and day strings with hyphens; this text becomes
                // the button label and the birthday sent to the server.
                String birthday = year + "-" + month + "-" + day;
                Log.e("UserDataEditActivity", "onDatePicked: ----------birthday----------" + birthday);
                submitBirthday(birthday);
            }
        });
        datePicker.show();
    }

}
