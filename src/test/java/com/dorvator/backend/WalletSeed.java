package com.dorvator.backend;

/** Test-only: sets a field of a backend user (diamonds, profit, profile) as earlier activity would have left it. */
public final class WalletSeed {
    private WalletSeed() {
    }

    public static void put(long userId, String key, Object value) {
        // Writes the field directly, without taking the Store.class lock the other helpers take.
        Store.user(userId).put(key, value);
    }
}
