// Stand-in for youth5201314 banner 1.4.x: page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
