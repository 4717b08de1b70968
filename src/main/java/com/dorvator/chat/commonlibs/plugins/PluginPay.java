/*
 * Runs a recharge payment through platform currency, WeChat or Alipay, and reports progress to the
 * app only through EventBus, never through return values. pay hashes the password with MD5 and
 * dispatches on the platform code; each channel first creates an order on the server. Every
 * network step is an RxJava chain composed with SchedulerTransformer, and each next request starts
 * only from the previous step's onSuccess, so the steps run strictly in order.
 * ACTION_PAY_PASSWORD_AUTH_SUCCESS is posted once the pay or prepay request succeeds, and
 * ACTION_PAY_RESULT carries a PayResultModel on any failure and at the end of the
 * platform-currency and Alipay paths.
 */
package com.dorvator.chat.commonlibs.plugins;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.biz.TencentBiz;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.pay.ReqCreatePayOrderModel;
import com.dorvator.chat.commonlibs.model.pay.ReqLaunchVendorPaymentParams;
import com.dorvator.chat.commonlibs.model.pay.ReqSystemPayModel;
import com.dorvator.chat.commonlibs.model.pay.ReqWeiXinAndAliPayModel;
import com.dorvator.chat.commonlibs.model.pay.RespPayOrderInfo;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EncryptUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

public class PluginPay {
    /**
     * Platform codes accepted by pay; any other value makes pay do nothing.
     */
    public static final int PLATFORM_TYPE_SYSTEM = 0;//平台币支付
    public static final int PLATFORM_TYPE_WEI_XIN = 1;
    public static final int PLATFORM_TYPE_ALI = 2;

    /**
     * Action strings placed in each posted MessageEvent.
     */
    public static final String ACTION_PAY_PASSWORD_AUTH_SUCCESS = "ACTION_PAY_PASSWORD_AUTH_SUCCESS";//支付二次密码验证成功
    public static final String ACTION_PAY_RESULT = "ACTION_PAY_RESULT";//支付结果


    /**
     * Lock object for getInstance; it is created eagerly at class load, so synchronizing on it
     * never hits null.
     */
    private static final PluginPay s_Object = new PluginPay();
    /**
     * Lazily created shared instance; volatile so a thread that reads it as non-null also sees it
     * fully constructed under double-checked locking.
     */
    private static volatile PluginPay inst = null;
    /**
     * Order ID returned by the WeChat prepay step, set in payWeixin just before the WeChat request
     * is sent; it stays 0 until the first WeChat payment reaches that point and each later one
     * overwrites it.
     */
    private long weiXinPayOrderId;//微信支付订单ID

    public long getWeiXinPayOrderId() {
        return weiXinPayOrderId;
    }

    public void setWeiXinPayOrderId(long weiXinPayOrderId) {
        this.weiXinPayOrderId = weiXinPayOrderId;
    }

    private PluginPay() {

    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static PluginPay getInstance() {
        if (inst == null) {
            synchronized (s_Object) {
                if (inst == null) {
                    inst = new PluginPay();
                }
            }
        }
        return inst;
    }

    /**
     * Entry point for a payment. rechargePlatformSn goes into the order-creation request on every
     * channel, while amount is passed on only for WeChat and Alipay. The password is MD5-hashed
     * here, so only the hash reaches the requests built in this class. Results arrive
     * asynchronously as EventBus posts.
     */
    public void pay(int payPlatform, String rechargePlatformSn, double amount, String payPassword) {
        String passwordMD5 = EncryptUtils.encryptMD5ToString(payPassword);
        // An unknown platform code matches no case, so no request is made and no ACTION_PAY_RESULT
        // is ever posted for it.
        switch (payPlatform) {
            case PLATFORM_TYPE_SYSTEM:
                payBySystem(rechargePlatformSn, passwordMD5);
                break;
            case PLATFORM_TYPE_WEI_XIN:
                payByThridWeixin(rechargePlatformSn, amount, passwordMD5);
                break;
            case PLATFORM_TYPE_ALI:
                payByThridAli(rechargePlatformSn, amount, passwordMD5);
                break;
        }
    }

    /**
     * 平台币支付
     */
    private void payBySystem(String rechargePlatformSn, final String passwordMD5) {
        //三部曲 1、先创建订单  2、支付密码验证 3.并查询订单信息
        ApiHelper.post().payCreatePayOrder(new ReqCreatePayOrderModel(rechargePlatformSn))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Long>() {
                    @Override
                    public void onSuccess(final Long orderId) {
                        super.onSuccess(orderId);
                        // Second step: pay the created order with platform currency, sending the
                        // order ID as text plus the password hash; the server returns the ID used
                        // for the status query below.
                        ApiHelper.post().paySystemPayOrder(new ReqSystemPayModel(String.valueOf(orderId), passwordMD5))
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<Long>() {
                                    @Override
                                    public void onSuccess(final Long data) {
                                        super.onSuccess(data);

                                        // Posted as soon as the pay request succeeds, before the
                                        // order status is known.
                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_PASSWORD_AUTH_SUCCESS));

                                        // Third step: query the order. Both outcomes report
                                        // success, because payment was already accepted; a failed
                                        // query only switches the message to the delayed-success
                                        // text.
                                        ApiHelper.post().payQueryOrderInfo(new ReqBaseParamIDModel(data))
                                                .compose(SchedulerTransformer.transformer())
                                                .subscribe(new RetrofitCallback<RespPayOrderInfo>() {
                                                    @Override
                                                    public void onSuccess(RespPayOrderInfo respPayOrderInfo) {
                                                        super.onSuccess(respPayOrderInfo);
                                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(true, ResUtil.getString(R.string.pay_result_success))));
                                                    }

                                                    @Override
                                                    public void onError(String errorMsg) {
                                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(true, ResUtil.getString(R.string.pay_result_success_delay))));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        // Payment rejected: the server's error text goes to
                                        // listeners through the single-argument PayResultModel.
                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                                    }
                                });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Order creation failed, so the pay request is never sent and the server's
                        // message is reported.
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                    }
                });
    }

    /**
     * 微信
     */
    private void payByThridWeixin(String rechargePlatformSn, final double amount, final String passwordMD5) {
        // Creates the order first; only its returned ID reaches payWeixin, with amount and the
        // password hash carried through unchanged.
        ApiHelper.post().payCreatePayOrder(new ReqCreatePayOrderModel(rechargePlatformSn))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        super.onSuccess(data);
                        payWeixin(data, amount, passwordMD5);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                    }
                });
    }

    /**
     * 阿里支付
     */
    private void payByThridAli(String rechargePlatformSn, final double amount, final String passwordMD5) {
        // Same order-creation step as the WeChat path, continuing into payAli on success.
        ApiHelper.post().payCreatePayOrder(new ReqCreatePayOrderModel(rechargePlatformSn))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        super.onSuccess(data);
                        payAli(data, amount, passwordMD5);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                    }
                });
    }


    private void payWeixin(Long createId, double amount, String passwordMD5) {
        // Prepay request with the created order ID, amount and password hash; success returns the
        // order ID used by the query and stored for the WeChat flow.
        ApiHelper.post().payWeiXinPrePay(new ReqWeiXinAndAliPayModel(createId, amount, passwordMD5))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Long>() {
                    @Override
                    public void onSuccess(final Long orderId) {
                        super.onSuccess(orderId);

                        // Same event as the platform-currency path, posted once prepay succeeds.
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_PASSWORD_AUTH_SUCCESS));

                        // The query supplies the vendor launch parameters needed to build the
                        // WeChat request.
                        ApiHelper.post().payQueryOrderInfo(new ReqBaseParamIDModel(orderId))
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<RespPayOrderInfo>() {
                                    @Override
                                    public void onSuccess(RespPayOrderInfo data) {
                                        super.onSuccess(data);

                                        // Stored before the WeChat request goes out, so code
                                        // reading getWeiXinPayOrderId afterwards gets this order.
                                        setWeiXinPayOrderId(orderId);

                                        final ReqLaunchVendorPaymentParams params = data.getLaunchVendorPaymentParams();
                                        // Each PayReq field is copied unchanged from the server's
                                        // launch parameters, including the sign. On this success
                                        // path the method posts no ACTION_PAY_RESULT.
                                        ThreadUtils.runOnSubThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                PayReq payReq = new PayReq();
                                                payReq.appId = params.getAppId();
                                                payReq.partnerId = params.getPartnerId();
                                                payReq.prepayId = params.getPrepayId();
                                                payReq.packageValue = params.getPackageValue();
                                                payReq.nonceStr = params.getNonceStr();
                                                payReq.timeStamp = params.getTimeStamp();
                                                payReq.sign = params.getSign();
                                                TencentBiz.getInstance().getWXApi().sendReq(payReq);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                                    }
                                });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                    }
                });
    }

    private void payAli(Long createId, double amount, String passwordMD5) {
        // Alipay prepay with the same request model as WeChat; success returns the order ID
        // queried next and again after the SDK finishes.
        ApiHelper.post().payAliPrePay(new ReqWeiXinAndAliPayModel(createId, amount, passwordMD5))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Long>() {
                    @Override
                    public void onSuccess(final Long orderId) {
                        super.onSuccess(orderId);

                        // Posted once prepay succeeds, before the Alipay SDK is started.
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_PASSWORD_AUTH_SUCCESS));


                        // The query result holds the order body string handed to the Alipay SDK.
                        ApiHelper.post().payQueryOrderInfo(new ReqBaseParamIDModel(orderId))
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<RespPayOrderInfo>() {
                                    @Override
                                    public void onSuccess(final RespPayOrderInfo respPayOrderInfo) {
                                        super.onSuccess(respPayOrderInfo);

                                        // PayTask.pay blocks until the Alipay flow finishes, so it
                                        // runs off the main thread; its true argument asks the SDK
                                        // to show its loading UI.
                                        ThreadUtils.runOnSubThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The top activity hosts the Alipay screens.
                                                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                                                String result = alipay.pay(respPayOrderInfo.getLaunchVendorPaymentParams().getBody(), true);
                                                // Result parses the raw SDK string; only
                                                // resultStatus is read.
                                                Result resultObj = new Result(result);
                                                String resultStatus = resultObj.resultStatus;
                                                // Status 9000 is not taken alone: the order is
                                                // queried again, and only a server status of exactly
                                                // Paid reports full success, while any other status
                                                // or a failed query reports delayed success.
                                                if (TextUtils.equals(resultStatus, "9000")) {
                                                    ApiHelper.post().payQueryOrderInfo(new ReqBaseParamIDModel(orderId))
                                                            .compose(SchedulerTransformer.transformer())
                                                            .subscribe(new RetrofitCallback<RespPayOrderInfo>() {
                                                                @Override
                                                                public void onSuccess(RespPayOrderInfo data) {
                                                                    super.onSuccess(data);
                                                                    if (data.getRechargeStatus().equals("Paid")) {
                                                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(true, ResUtil.getString(R.string.pay_result_success))));
                                                                    } else {
                                                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(true, ResUtil.getString(R.string.pay_result_success_delay))));
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(String errorMsg) {
                                                                    EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(true, ResUtil.getString(R.string.pay_result_success_delay))));
                                                                }
                                                            });
                                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                                    // Status 8000 reports delayed success without asking
                                                    // the server.
                                                    EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(true, ResUtil.getString(R.string.pay_result_success_delay))));
                                                } else {
                                                    // Every other status reports failure with the local
                                                    // fail string instead of a server message.
                                                    EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(ResUtil.getString(R.string.pay_result_fail))));

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        // The order query before launching Alipay failed, so the
                                        // SDK is never started.
                                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                                    }
                                });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Prepay failed; no order query or SDK call follows.
                        EventBus.getDefault().post(new MessageEvent(ACTION_PAY_RESULT, new PayResultModel(errorMsg)));
                    }
                });
    }

}
