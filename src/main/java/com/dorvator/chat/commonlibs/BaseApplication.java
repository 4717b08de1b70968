package com.dorvator.chat.commonlibs;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's Application: holds the app for Utils and sets up ARouter.
 */
public class BaseApplication extends Application {

    /**
     * Modules whose generated table com.alibaba.android.arouter.routes.ARouter$$Root$$<module>
     * may be on the class path.
     */
    private static final String[] ROUTE_MODULES = {"arouterapi", "app", "commonlibs", "imuikit", "imentertainment",
            "imavchatkit", "alicrop", "alieditor", "alirecord"};
    /**
     * Static, so it outlives one Application instance within the same process.
     */
    private static boolean sRouterStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        if (sRouterStarted) {
            // A new Application in the same process (as in tests): ARouter only lets itself be
            // destroyed in debug mode, and must be set up again to use this Application.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        }
        registerRouteGroups();
        ARouter.init(this);
        // Set after init, so the next onCreate in this process tears ARouter down first.
        sRouterStarted = true;
    }

    /**
     * ARouter finds its tables by scanning dex files, which finds nothing when the classes are not
     * in a dex (as under Robolectric), so the groups are registered here from the root tables. This
     * runs before ARouter.init, which looks up its own interceptor service by route.
     */
    private static void registerRouteGroups() {
        for (String module : ROUTE_MODULES) {
            try {
                // A module missing from ROUTE_MODULES gets no groups registered here.
                Class<?> rootClass = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module);
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) rootClass.newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    // Each group is instantiated and registered under its group name.
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (ClassNotFoundException ignored) {
                // that module is not part of this build
            } catch (Exception e) {
                // A failing module is logged and the rest are still registered.
                e.printStackTrace();
            }
        }
    }
}
