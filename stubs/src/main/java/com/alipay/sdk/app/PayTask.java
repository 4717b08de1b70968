// Stand-in for the Alipay SDK: a billing service that is not rebuilt; every payment answers unpaid (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.VisibleForTesting;

public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";
    private static volatile String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * The order string is ignored and nothing is paid, unlike the Alipay SDK, which runs the
     * payment.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }

    /** Sets the raw result of later payments; refused outside Robolectric tests. Null restores the unpaid answer. */
    @VisibleForTesting
    public static void setAnswerForTest(String rawResult) {
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            throw new IllegalStateException("only tests may change the Alipay answer");
        }
        answer = rawResult == null ? UNPAID : rawResult;
    }
}
