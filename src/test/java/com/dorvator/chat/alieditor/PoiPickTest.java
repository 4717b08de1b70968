/*
 * Checks that a place chosen in the POI search reaches the publish screen, and that the map screen
 * shows a place's address. pickPoi sets a fixed location and one search result, drives the search
 * screen and feeds its result back. The test then checks the returned PoiInfo and the location
 * label.
 */
package com.dorvator.chat.alieditor;

import static com.dorvator.chat.alieditor.PublishTestSupport.nextIntent;
import static com.dorvator.chat.alieditor.PublishTestSupport.pickPoi;
import static com.dorvator.chat.alieditor.PublishTestSupport.start;
import static com.dorvator.chat.alieditor.PublishTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.R;
import com.dorvator.chat.alieditor.activity.editor.PublishActivity;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.commonlibs.activity.PoiMapActivity;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J18: the location picked in PoiSearchActivity is handed back to the publish screen; PoiMapActivity shows a location. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BaseApplication.class)
public class PoiPickTest {

    @Test
    public void pickedPoiIsHandedBack() throws Exception {
        BackendServer.start(); // the publish screen asks the backend for its labels
        VideoInfoModel model = new VideoInfoModel();
        model.setResourceUri("/sdcard/v.mp4");
        PublishActivity publish = start(PublishActivity.class, new Intent().putExtra("videoInfoModel", model));
        // Before anything is picked, the label shows the prompt 你在哪里.
        assertEquals("你在哪里", text(publish, R.id.publish_location));

        PoiInfo picked = pickPoi(publish);
        assertEquals("西湖", picked.getName());
        // postCode carries 中国, the country given to the location fix in pickPoi.
        assertEquals("中国", picked.getPostCode());
        // The longitude is a double, so it is compared within 1e-9.
        assertEquals(120.14, picked.getLocation().longitude, 1e-9);
        assertEquals("西湖", text(publish, R.id.publish_location));

        // a video's location opens on the map
        PoiMapActivity.start(picked.getName(), picked.getAddress(), "30.25", "120.14");
        PoiMapActivity map = start(PoiMapActivity.class, nextIntent(PoiMapActivity.class));
        // The address shown is the picked POI's address, 杭州市西湖区龙井路1号.
        assertEquals("杭州市西湖区龙井路1号", text(map, R.id.addressTV));
    }
}
