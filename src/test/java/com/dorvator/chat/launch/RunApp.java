package com.dorvator.chat.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Run the app": starts an Activity under Robolectric outside of `mvn test`.
 *   java -cp <test classpath> com.example.proto.launch.RunApp [activity-class] [screenshot.png]
 * With no activity the manifest's MAIN/LAUNCHER activity is started.
 */
public final class RunApp {
    public static void main(String[] args) {
        // Empty arguments are skipped, so LaunchActivity's defaults apply.
        if (args.length > 0 && !args[0].isEmpty()) System.setProperty("app.activity", args[0]);
        if (args.length > 1 && !args[1].isEmpty()) System.setProperty("app.screenshot", args[1]);
        Result r = new JUnitCore().run(LaunchActivity.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        // The exit status is 0 only when the launch test passed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
