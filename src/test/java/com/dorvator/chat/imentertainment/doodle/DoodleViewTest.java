/*
 * A 200 by 200 board is drawn in native graphics mode, and single pixels are read back. A disabled
 * board ignores a touch, while an enabled one draws a red horizontal stroke through the centre,
 * and clear wipes it. A blue vertical stroke is packed as four transactions and passed to
 * TransactionCenter under the same room id and it is drawn too. A clear-self transaction from the
 * same sender then removes it. The Path action type is registered before the view is created.
 */
package com.dorvator.chat.imentertainment.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorvator.chat.imentertainment.doodle.action.MyPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The draw-and-guess board draws strokes from touch and from the transactions other boards send. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewTest {

    /**
     * The view is drawn onto a fresh bitmap erased to white on every call. A white pixel therefore
     * means nothing was drawn at that point.
     */
    private static int pixel(DoodleView view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static void touch(DoodleView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void drawsFromTouchAndFromReceivedTransactions() {
        // MyPath is registered under the Path action value, the type the strokes here are expected
        // to use.
        SupportActionType.getInstance().addSupportActionType(ActionTypeEnum.Path.getValue(), MyPath.class);
        DoodleView view = new DoodleView(RuntimeEnvironment.getApplication());
        view.init("room1", null, DoodleView.Mode.BOTH, RuntimeEnvironment.getApplication(), null);
        // A layout of 200 by 200 gives the board the size that the pixel checks and the fractional
        // transaction coordinates are measured against.
        view.layout(0, 0, 200, 200);
        view.setPaintSize(6);
        view.setPaintColor(Color.RED);

        // Disabled (not the drawer's turn): touches draw nothing.
        view.setEnableView(false);
        // A lone down event while disabled must leave the centre white.
        touch(view, MotionEvent.ACTION_DOWN, 20, 100);
        assertEquals(Color.WHITE, pixel(view, 100, 100));

        view.setEnableView(true);
        // The stroke runs from x 20 to x 180 along y 100, so it crosses the sampled point (100,
        // 100).
        touch(view, MotionEvent.ACTION_DOWN, 20, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 180, 100);
        touch(view, MotionEvent.ACTION_UP, 180, 100);
        assertEquals(Color.RED, pixel(view, 100, 100));
        view.clear();
        assertEquals(Color.WHITE, pixel(view, 100, 100));

        // Another board's blue vertical stroke, in fractions of the board.
        int blue = Color.BLUE;
        TransactionCenter.getInstance().onReceive("room1", "lipo2",
                new Transaction(Transaction.Step.START, 0.5f, 0.1f, blue, 6, 1).pack()
                        + new Transaction(Transaction.Step.MOVE, 0.5f, 0.5f, blue, 6, 1).pack()
                        + new Transaction(Transaction.Step.MOVE, 0.5f, 0.9f, blue, 6, 1).pack()
                        + new Transaction(Transaction.Step.END, 0.5f, 0.9f, blue, 6, 1).pack());
        // The fractions scale by 200: x 0.5 is 100, and y from 0.1 to 0.9 spans 20 to 180, so
        // (100, 60) lies on the blue line.
        assertEquals(blue, pixel(view, 100, 60));
        TransactionCenter.getInstance().onReceive("room1", "lipo2", new Transaction().makeClearSelfTransaction().pack());
        // The check is only that the point is no longer blue, so whatever background the view
        // draws there is accepted.
        assertNotEquals(blue, pixel(view, 100, 60));
        view.end();
    }
}
