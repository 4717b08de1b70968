// Runtime shim for the old support library's ActivityOptionsCompat, named in ARouter 1.5.2's Postcard (the app sets no options).
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
