// Stand-in for the Baidu Location SDK: there is no positioning device, so each start() reports one "no fix" result (TypeServerError) on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Build;
import android.os.Looper;

public class LocationClient {
    private static BDLocation fixForTest;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDAbstractLocationListener listener;
    private final Runnable report = () -> {
        if (listener != null) {
            listener.onReceiveLocation(fixForTest != null ? fixForTest : new BDLocation(BDLocation.TypeServerError, "定位服务不可用"));
        }
    };

    /** Tests only (under Robolectric): later start() calls report this fix; a null city restores "no fix". */
    public static void setFixForTest(double latitude, double longitude, String country, String city) {
        if (!"robolectric".equals(Build.FINGERPRINT)) throw new IllegalStateException("only tests may set a fix");
        fixForTest = city == null ? null : BDLocation.fix(latitude, longitude, country, city);
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the SDK applies these options to its requests.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
