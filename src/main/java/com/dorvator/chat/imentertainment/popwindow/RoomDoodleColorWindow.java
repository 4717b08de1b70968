/*
 * Shows a small popup near an anchor view with a horizontal row of six fixed colours, and marks as
 * selected the colour equal to the current one. A tapped colour goes to ColorSelectListener as a
 * parsed int, and then the popup closes. The constructor both builds and shows the popup. Any
 * exception during setup is printed and swallowed, so the popup may never appear and
 * customPopWindow may stay null.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.commonlibs.model.chatroom.game.ColorModel;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.CustomPopWindow;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.DoodleColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomDoodleColorWindow {
    /**
     * Set once by the constructor and cleared by dissmiss, so a second dissmiss call does nothing.
     */
    private CustomPopWindow customPopWindow;

    public RoomDoodleColorWindow(Activity context,
                                 View locationView,
                                 int selectColor,
                                 ColorSelectListener colorSelectListener
    ) {
        try {
            int[] loc = new int[2];
            // loc receives the anchor's top-left x and y in screen pixels. The popup is placed
            // 60dp left of and 60dp above that point: an anchor at (300, 900), on a screen where
            // 60dp is 180px, puts it at (120, 720).
            locationView.getLocationOnScreen(loc);

            customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(R.layout.live_popwindow_room_doodle_color)
                    .setAnimationStyle(R.style.alpha_in_alpha_out_anim_style)
                    .size(SizeUtils.dp2px(235), SizeUtils.dp2px(50))
                    .enableBackgroundDark(false)
                    .create()
                    .showAtLocation(locationView, Gravity.NO_GRAVITY, loc[0] - SizeUtils.dp2px(60), loc[1] - SizeUtils.dp2px(60));

            // The selection flags are set before the adapter is created, so the first bind already
            // shows the current colour.
            List<ColorModel> colorModels = getColorModels(selectColor);

            RecyclerView recyclerView = (RecyclerView) customPopWindow.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            DoodleColorAdapter doodleColorAdapter = new DoodleColorAdapter(colorModels);
            recyclerView.setAdapter(doodleColorAdapter);
            doodleColorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is called only when both it and the item are non-null, but the
                    // popup closes in every case.
                    ColorModel colorModel = (ColorModel) adapter.getItem(position);
                    if (colorSelectListener != null && colorModel != null) {
                        // Color.parseColor turns "#RRGGBB" into an opaque int, so "#FF6167"
                        // reaches the listener as 0xFFFF6167.
                        colorSelectListener.selectColor(Color.parseColor(colorModel.getColor()));
                    }
                    customPopWindow.dissmiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the popup once and drops the reference, so a failed close is printed and the object
     * is still left closed.
     */
    public void dissmiss() {
        if (this.customPopWindow != null) {
            try {
                this.customPopWindow.dissmiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            customPopWindow = null;
        }
    }

    @NonNull
    private List<ColorModel> getColorModels(int selectColor) {
        List<ColorModel> mList = new ArrayList<>();
        mList.add(new ColorModel("#333333"));
        mList.add(new ColorModel("#FF6167"));
        mList.add(new ColorModel("#FFDC50"));
        mList.add(new ColorModel("#00EBB2"));
        mList.add(new ColorModel("#71C4FF"));
        mList.add(new ColorModel("#B8A7FF"));

        for (ColorModel colorModel : mList) {
            // The match compares parsed ints, so selectColor must carry full alpha: 0xFF333333
            // selects the first entry, while a colour with any other alpha leaves every entry
            // unselected.
            if (Color.parseColor(colorModel.getColor()) == selectColor) {
                colorModel.setSelected(true);
            } else {
                colorModel.setSelected(false);
            }
        }
        return mList;
    }

    /**
     * Receives the chosen colour as an ARGB int.
     */
    public interface ColorSelectListener {
        void selectColor(int color);
    }
}
