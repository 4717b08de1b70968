/*
 * Lets the user bind a payout account and set a payment password on one screen, gated by an SMS
 * verification code sent to the current user's phone. The phone number comes from a cached user
 * model or, if none is cached, from a server query, and is kept in phoneNum for the code request.
 * Text watchers on the four inputs restyle the save button. The save click validates the inputs
 * and then chains two requests: binding the account first, then setting the MD5-hashed password
 * together with the code. On success an AUTH_PAY_ACCOUNT_SUCCESS event is posted and the screen
 * closes, while a countdown on the code button runs inside disposables.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.params.ReqBindAliPayAccountParams;
import com.dorvator.chat.commonlibs.model.params.ReqSendPhoneVeryCodeParams;
import com.dorvator.chat.commonlibs.model.params.ReqSettingPayPsdParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EncryptUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付设置-未设置支付账号
 */
@Route(path = "/app/setting/PaySettingUnBindActivity")
public class PaySettingUnBindActivity extends BaseActivity {

    /**
     * Holds only the countdown subscription; it is cleared before each new countdown, when the
     * countdown ends and in onDestroy.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private TextView tvPhone;
    private TextView tvVeryCode;
    private TextView edtAliPayAccount;
    private EditText edtPayPsd;
    private EditText edtPayPsdAgain;
    private EditText edtVeryCode;
    private TextView tvSave;

    /**
     * Raw mobile number set by updateMobileUI; tvPhone gets the formatted form, and this raw value
     * is what getVerificationCode sends.
     */
    String phoneNum;

    /**
     * Message tag posted on EventBus after the password is set, so screens subscribed to
     * MessageEvent can react to the newly configured payment account.
     */
    public static final String AUTH_PAY_ACCOUNT_SUCCESS = "AUTH_PAY_ACCOUNT_SUCCESS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_pay_setting_un_bind);
        // Views must be bound before initListener attaches watchers to them and before initData
        // writes the phone number into tvPhone.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        SDTitleLayout sdTitleLayout = (SDTitleLayout) findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("支付设置");

        tvPhone=(TextView)findViewById(R.id.tv_phone);
        edtAliPayAccount=(TextView)findViewById(R.id.edt_ali_pay_account);
        edtPayPsd=(EditText)findViewById(R.id.edt_pay_psd);
        edtPayPsdAgain=(EditText)findViewById(R.id.edt_pay_psd_again);
        edtVeryCode=(EditText)findViewById(R.id.edt_very_code);
        tvSave=(TextView)findViewById(R.id.tv_save);
        // The save click is the only path that submits; OnNoDoubleClickListener keeps a quick
        // second tap from starting a second bind request.
        tvSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                bindAliPayAccount();
            }
        });
        tvVeryCode=(TextView)findViewById(R.id.tv_very_code);
        tvVeryCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getVerificationCode();
            }
        });

    }

    private void initListener() {
        // All four watchers call switchButtonStatus on every edit, so the save button's look
        // follows the current contents of the fields.
        edtAliPayAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              switchButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtPayPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switchButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtPayPsdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switchButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtVeryCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public
            void onTextChanged(CharSequence s, int start, int before, int count) {
                switchButtonStatus();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only changes the look of the save button: grey background and grey text while any of the
     * four fields is empty, gradient background and white text once all have text. The button
     * stays clickable either way, so bindAliPayAccount repeats its own checks.
     */
    private void switchButtonStatus(){
        if (TextUtils.isEmpty(edtAliPayAccount.getText())||
                TextUtils.isEmpty(edtPayPsd.getText())||
                TextUtils.isEmpty(edtPayPsdAgain.getText())||
                TextUtils.isEmpty(edtVeryCode.getText()) ){
            tvSave.setBackgroundResource(R.drawable.bg_e5e5e5_corners_5dp);
            tvSave.setTextColor(getResources().getColor(R.color.c_aaaaaa));
        }else {
            tvSave.setBackgroundResource(R.drawable.bg_ffa96a_ff38b6_corners_5dp);
            tvSave.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initData() {
        // Reads the user model cached in SharedPreferences under this key; null means nothing is
        // cached yet, which triggers a server query instead.
        UserModel userModel= SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel == null) {
            LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
                @Override
                public void onSuccess(UserModel data) {
                    super.onSuccess(data);
                    // The phone number is filled in asynchronously here, so phoneNum stays null
                    // until this callback runs.
                    updateMobileUI(data);
                }
            });
        } else {
            updateMobileUI(userModel);
        }
    }

    private void updateMobileUI(UserModel data) {
        phoneNum = data.getMobile();
        // StringUtils.phoneStr formats the number for display, while the raw value stays in
        // phoneNum.
        tvPhone.setText(StringUtils.phoneStr(phoneNum));
    }

    //获取验证码
    private void getVerificationCode(){
        // Sends phoneNum to the server so a code is texted; the countdown starts only in
        // onSuccess, so a failed request leaves the button enabled for a retry.
        ApiHelper.post().getSettingPayPsdVeryCode(new ReqSendPhoneVeryCodeParams(phoneNum))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        ToastMsg.showOKToast("发送成功");
                        verificationCodeCountDown();
                    }
                });
    }


    //绑定支付宝
    private void bindAliPayAccount(){
        // Checks run in a fixed order, and the first failure shows its own toast and stops:
        // account, password, repeated password, equality of the two passwords, then the code. For
        // example, passwords "1234" and "1243" pass the emptiness checks but stop at the equality
        // check.
        if (TextUtils.isEmpty(edtAliPayAccount.getText().toString())){
            ToastMsg.showInfoToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(edtPayPsd.getText().toString())){
            ToastMsg.showInfoToast("请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(edtPayPsdAgain.getText().toString())){
            ToastMsg.showInfoToast("请再次输入支付密码");
            return;
        }
        if (!(edtPayPsd.getText().toString()).equals(edtPayPsdAgain.getText().toString())){
            ToastMsg.showInfoToast("两次密码输入不一致");
            return;
        }
        if (TextUtils.isEmpty(edtVeryCode.getText().toString())){
            ToastMsg.showInfoToast("请输入验证码");
            return;
        }
        // Only the account string goes with the bind request; the code and the password are sent
        // by settingPayPsd, which runs only after binding succeeds.
        ApiHelper.post().getBindAliPayAccount(new ReqBindAliPayAccountParams(edtAliPayAccount.getText().toString()))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        settingPayPsd();
                    }
                });
    }

    //验证码和支付密码
    private void settingPayPsd(){
        // The password is turned into its MD5 hex string, and the request carries that hash rather
        // than the typed text.
        String psd = EncryptUtils.encryptMD5ToString(edtPayPsd.getText().toString());
        ApiHelper.post().getSettingPayPsd(new ReqSettingPayPsdParams(edtVeryCode.getText().toString(),psd))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // The event is posted before onBackPressed, so subscribers learn of the
                        // change while this screen is closing.
                        EventBus.getDefault().post(new MessageEvent(AUTH_PAY_ACCOUNT_SUCCESS));
                        ToastMsg.showOKToast("设置成功");
                        onBackPressed();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the screen goes away.
        disposables.clear();
    }

    private void verificationCodeCountDown() {
        // Disabling the button blocks a new code request while the countdown runs; it is
        // re-enabled only when the count drops below zero.
        tvVeryCode.setEnabled(false);
        tvVeryCode.setBackgroundResource(R.drawable.bg_border_aaaaaa_corners_14dp);
        tvVeryCode.setTextColor(ResUtil.getColor(R.color.c_aaaaaa));
        // Clears any earlier countdown so two timers never write to the same label.
        disposables.clear();
        // interval emits 0 at once and then one number per second. bindUntilEvent also ends it
        // when the activity is destroyed, and observeOn moves the label updates to the main
        // thread.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The label shows 60s for tick 0 and 0s for tick 60. Tick 61 gives -1, which
                    // restores the button and text and clears the subscription, so the wait lasts
                    // about 61 seconds.
                    long unixSecond = 60 - aLong;
                    if (unixSecond < 0) {
                        tvVeryCode.setEnabled(true);
                        tvVeryCode.setText("获取验证码");
                        tvVeryCode.setTextColor(ResUtil.getColor(R.color.c_f76069));
                        tvVeryCode.setBackgroundResource(R.drawable.bg_border_aaaaaa_corners_14dp);
                        disposables.clear();
                        return;
                    }
                    tvVeryCode.setText(unixSecond + "s");
                }));
    }
}
