// Stand-in for the Baidu Search SDK: there is no map server, so every POI search answers an empty result on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Build;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearch {
    private static List<PoiInfo> poisForTest;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    /** Tests only (under Robolectric): later searches answer these POIs; null restores empty answers. */
    public static void setPoisForTest(List<PoiInfo> pois) {
        if (!"robolectric".equals(Build.FINGERPRINT)) throw new IllegalStateException("only tests may set POIs");
        poisForTest = pois;
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answerEmpty();
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answerEmpty();
    }

    /**
     * Options are ignored, unlike the SDK, so every page of every keyword gets the same POIs.
     */
    private boolean answerEmpty() {
        handler.post(() -> {
            if (listener != null) {
                PoiResult result = new PoiResult();
                if (poisForTest != null) result.getAllPoi().addAll(poisForTest);
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
