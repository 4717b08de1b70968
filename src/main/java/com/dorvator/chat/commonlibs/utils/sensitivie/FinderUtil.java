/*
 * Reports whether text contains any word from Finder's list as a plain substring; null or empty
 * text, or an empty list, gives false.
 */
package com.dorvator.chat.commonlibs.utils.sensitivie;

public final class FinderUtil {

    private FinderUtil() {
    }

    public static boolean hasSensitiveWords(String text) {
        if (text == null || text.isEmpty()) return false;
        for (String word : Finder.words()) {
            if (text.contains(word)) return true;
        }
        return false;
    }
}
