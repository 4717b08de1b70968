// Stand-in for AndroidPicker (cn.qqtheme.framework): wheel view, present only for its divider settings.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    /** Divider style of the wheels; the stand-in's pickers use the platform NumberPicker divider. */
    public static class DividerConfig {
        public DividerConfig setColor(int color) {
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            return this;
        }
    }
}
