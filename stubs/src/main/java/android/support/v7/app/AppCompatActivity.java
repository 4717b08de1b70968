// Runtime shim for the old support library's AppCompatActivity, checked by JZVideo 6.4.1 with instanceof; the app's activities are androidx ones, so JZVideo uses its plain Activity path.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /**
     * Always null here, unlike the support library, which returns the theme's action bar.
     */
    public ActionBar getSupportActionBar() {
        return null;
    }
}
