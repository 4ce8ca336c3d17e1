/*
 * Strips commas from both ends of strings and merges two such values into one comma-separated
 * string, dropping whichever side trims to empty.
 */
package app.ads;

import android.text.TextUtils;

public final class CommaListUtil extends ValueMerger {
    /**
     * Null or empty input is returned as is. A string made only of commas gives null, because the
     * trailing scan ends below the leading index: for ",,," leading is 3 and length 0. ",a,b,"
     * becomes "a,b", and a string without edge commas is returned as the same instance.
     */
    public static final String trimCommas(String value) {
        int start;
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        int length = value.length();
        int leading = 0;
        while (true) {
            if (leading >= value.length()) {
                leading = value.length();
                break;
            }
            if (value.charAt(leading) != ',') {
                break;
            }
            leading++;
        }
        while (true) {
            if (length <= 0) {
                break;
            }
            if (value.charAt(length - 1) != ',') {
                break;
            }
            length--;
        }
        if (length < leading) {
            return null;
        }
        if (leading == 0) {
            if (length == value.length()) {
                return value;
            }
            start = leading;
        } else {
            start = leading;
        }
        return value.substring(start, length);
    }

    @Override // app.ads.ValueMerger
    public final String joinWithComma(String first, String second) {
        String trimmedFirst = trimCommas(first);
        String trimmedSecond = trimCommas(second);
        // When the first value trims to empty, the second's trimmed form is returned, and that may
        // itself be null or empty.
        if (TextUtils.isEmpty(trimmedFirst)) {
            return trimmedSecond;
        }
        if (TextUtils.isEmpty(trimmedSecond)) {
            return trimmedFirst;
        }
        int firstLength = String.valueOf(trimmedFirst).length();
        int secondLength = String.valueOf(trimmedSecond).length();
        // The builder is sized for both parts plus one comma.
        return androidx.fragment.app.a_2.a(new StringBuilder(firstLength + 1 + secondLength), trimmedFirst, ",", trimmedSecond);
    }
}
