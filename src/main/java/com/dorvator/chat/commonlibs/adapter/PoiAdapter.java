/*
 * Lists map search results, showing each place's name and address and hiding either line when it
 * is empty; taps on the root view go to the adapter's item-child click listener.
 */
package com.dorvator.chat.commonlibs.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

public class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public static final String UID_TITLE = "UID_TITLE";
    public static final String UID_CITY = "UID_CITY";

    public PoiAdapter() {
        super(R.layout.list_item_poi_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // setGone takes a visibility flag, so a null or empty name gives GONE and the row
        // collapses to the address line alone.
        helper.setGone(R.id.poiName, EmptyUtils.isNotEmpty(item.getName()));
        helper.setText(R.id.poiName, item.getName());
        helper.setGone(R.id.poiDesc, EmptyUtils.isNotEmpty(item.getAddress()));
        helper.setText(R.id.poiDesc, item.getAddress());
        helper.addOnClickListener(R.id.rootView);
    }
}
