// Runtime shim for the old support library's Fragment, checked by ARouter 1.5.2 with instanceof; the app's fragments are androidx ones, so none is ever this type.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    /**
     * Arguments are dropped here, unlike the support library's Fragment, which keeps them.
     */
    public void setArguments(Bundle args) {
    }
}
