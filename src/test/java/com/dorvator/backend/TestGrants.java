package com.dorvator.backend;

/** Test-only: puts diamonds on a user's balance (the pay stand-ins never pay). */
public final class TestGrants {
    private TestGrants() {
    }

    public static void diamonds(long userId, long amount) {
        synchronized (Store.class) {
            // Sets the balance to amount; it does not add to what is already there.
            Store.user(userId).put("lipoBalance", amount);
        }
    }
}
