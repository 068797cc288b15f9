/*
 * Title-cases a string word by word.
 */
package com.quavolia.politics.util;

public class StringUtils {

    public static String capitalise(String s) {
        // Only single spaces split words. For example, "hELLO  wORLD" becomes "Hello World", and
        // the trim removes the trailing space.
        String[] parts = s.toLowerCase().split(" ");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            // empty parts come from an empty string or repeated spaces
            if (parts[i].isEmpty()) {
                continue;
            }
            b.append(Character.toUpperCase(parts[i].charAt(0)));
            b.append(parts[i].substring(1));
            b.append(" ");
        }
        return b.toString().trim();
    }
}
