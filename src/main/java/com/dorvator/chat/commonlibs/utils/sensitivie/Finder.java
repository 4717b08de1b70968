package com.dorvator.chat.commonlibs.utils.sensitivie;

import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sensitive-word finder. The words are read once from the asset "sensitive_words.txt", one per
 * line; without that asset no word is sensitive.
 */
public final class Finder {

    private static Set<String> sWords;

    private Finder() {
    }

    /**
     * Synchronized so that concurrent first calls read the asset only once.
     */
    static synchronized Set<String> words() {
        if (sWords == null) {
            // Assigned before reading, so a missing or unreadable asset leaves an empty set that
            // is never retried.
            sWords = new LinkedHashSet<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Utils.getApp().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Words are trimmed and blank lines skipped; the set drops duplicates and
                    // keeps file order.
                    if (!line.trim().isEmpty()) sWords.add(line.trim());
                }
            } catch (Exception ignored) {
            }
        }
        return sWords;
    }

    /**
     * Masks each sensitive word with as many '*'.
     */
    public static String replace(String text) {
        if (text == null) return null;
        String ret = text;
        // Words apply in file order, so stars from an earlier word can hide a later word that
        // overlaps it.
        for (String word : words()) {
            if (ret.contains(word)) ret = ret.replace(word, new String(new char[word.length()]).replace('\0', '*'));
        }
        return ret;
    }
}
