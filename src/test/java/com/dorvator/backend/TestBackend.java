package com.dorvator.backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test-only: acts on the backend as another user, reads a user's state, records what a path receives. */
public final class TestBackend {
    private TestBackend() {
    }

    /** Signs mobile in (signing it up if new) and returns its session. */
    public static String session(String mobile) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The backend prints the SMS code to stdout, so output is captured while it is asked for.
        // The finally block restores stdout even if the call throws.
        System.setOut(new PrintStream(log, true));
        try {
            call(null, "SmsTransactor.userLoginValidationCode.command", new JSONObject().fluentPut("mobile", mobile));
        } finally {
            System.setOut(out);
        }
        // Looks for the six-digit code printed after "mobile: ". If none was printed, group(1)
        // throws IllegalStateException.
        Matcher m = Pattern.compile(mobile + ": (\\d{6})").matcher(log.toString());
        m.find();
        // The code serves as the password, and the call carries no session.
        Call c = new Call(new JSONObject().fluentPut("username", mobile).fluentPut("password", m.group(1)), null);
        handle("user.login.do", c);
        return c.setCookie;
    }

    public static Object call(String session, String path, JSONObject body) {
        return handle(path, new Call(body, session));
    }

    public static JSONObject user(long id) {
        // Takes the same lock as handle and returns a copy made under that lock.
        synchronized (Store.class) {
            return (JSONObject) Store.user(id).clone();
        }
    }

    /** From now on, the bodies path receives (each with its reply under "reply"). */
    public static List<JSONObject> record(String path) {
        List<JSONObject> got = Collections.synchronizedList(new ArrayList<>());
        Endpoint real = BackendServer.ENDPOINTS.get(path);
        // Wraps the current endpoint, so the path must already be registered. A call whose handler
        // throws is not recorded.
        BackendServer.ENDPOINTS.put(path, c -> {
            Object reply = real.handle(c);
            // A clone of the body is stored, so the reply field never lands on the body the
            // handler saw.
            got.add(((JSONObject) c.body.clone()).fluentPut("reply", reply));
            return reply;
        });
        return got;
    }

    /** Until the returned action runs, path answers an error, as a failing server does. */
    public static Runnable fail(String path) {
        BackendServer.start();
        // put returns the handler it replaced, and the returned action puts that handler back.
        Endpoint real = BackendServer.ENDPOINTS.put(path, c -> {
            throw ApiError.bad("down");
        });
        return () -> BackendServer.ENDPOINTS.put(path, real);
    }

    private static Object handle(String path, Call c) {
        BackendServer.start();
        // Every endpoint call is serialized on Store.class, the same lock user() and TestGrants
        // take.
        synchronized (Store.class) {
            return BackendServer.ENDPOINTS.get(path).handle(c);
        }
    }
}
