/*
 * The in-process backend is started, and every permission the manifest requests is granted. One
 * activity is then launched under Robolectric: the one named by the app.activity system property,
 * or the manifest's launcher activity when that is empty. After that, each activity started by the
 * previous one is built in turn. The content tree of the last activity is printed one line per
 * view, with its id and text. If app.screenshot is set, the whole decor view is also saved as a
 * PNG at that path. System properties are the only input.
 */
package com.dorvator.chat.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvator.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Not a unit test (the name does not end in Test): RunApp drives it to start the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchActivity {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the person starting the app allows what it asks for
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // getLaunchIntentForPackage returns null when no activity has MAIN/LAUNCHER, so the
            // run stops here with that reason.
            if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            name = intent.getComponent().getClassName();
        } else {
            // A leading dot is resolved against the package, so ".Main" becomes the package name
            // followed by ".Main".
            if (name.startsWith(".")) name = app.getPackageName() + name;
            intent = new Intent().setClassName(app, name);
        }
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs posted work, so a startActivity made from it is recorded in the shadow.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // an activity that the first one started (StartUpActivity hands on to the login or main screen)
        Intent next = shadowOf(a).getNextStartedActivity();
        // Only intents with an explicit component are followed. The chain stops at the first
        // activity that starts nothing or starts an implicit intent.
        while (next != null && next.getComponent() != null) {
            a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Showing activity: " + a.getClass().getName());
        dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        String shot = System.getProperty("app.screenshot", "");
        if (!shot.isEmpty()) {
            View root = a.getWindow().getDecorView();
            // The bitmap takes the decor view's size after setup, and drawing the root captures
            // the whole window, not only the content.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File f = new File(shot);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + f.getAbsolutePath());
        }
    }

    private static void dump(View v, String indent) {
        // Views without an id print no id part. A TextView also prints its current text in quotes.
        String id = v.getId() == View.NO_ID ? "" : " id=" + safeName(v);
        String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an id that
     * is not a resource, such as a generated one. The raw number is printed instead.
     */
    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}
