/*
 * Splits the raw result text on semicolons and keeps, for each known key, the text between "key={"
 * and the last "}" of its part; a field whose key never appears stays null, and a malformed part
 * gives "".
 */
package com.dorvator.chat.commonlibs.plugins;

/**
 * The Alipay result text "resultStatus={..};memo={..};result={..}" split into its fields.
 */
public class Result {

    String resultStatus;
    String result;
    String memo;

    public Result(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus" also starts with
            // "result" and would otherwise fill the wrong field.
            if (part.startsWith("resultStatus")) resultStatus = value(part, "resultStatus");
            else if (part.startsWith("result")) result = value(part, "result");
            else if (part.startsWith("memo")) memo = value(part, "memo");
        }
    }

    private static String value(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
    }
}
