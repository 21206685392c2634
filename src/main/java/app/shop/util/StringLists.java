/*
 * Packs a list of strings into one string joined by the "_," delimiter and splits such a string
 * back into a list.
 */
package app.shop.util;

import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class StringLists {
    private static final String LIST_DELIMITER = "_,";

    public static String joinList(List<String> list) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return "";
        }
        Iterator<String> iterator = list.iterator();
        StringBuilder builder = new StringBuilder();
        // The delimiter is appended only between elements, so ["a", "b"] becomes "a_,b". A null
        // element is appended as "null".
        while (true) {
            builder.append(iterator.next());
            if (!iterator.hasNext()) {
                return builder.toString();
            }
            builder.append(LIST_DELIMITER);
        }
    }

    public static ArrayList<String> splitList(String raw) {
        if (EmptyUtils.isEmptyString(raw)) {
            return null;
        }
        // String.split drops trailing empty strings, so "_," alone yields an empty array and the
        // method returns null. An element that contains "_," comes back as two elements.
        String[] strings = raw.split(LIST_DELIMITER);
        if (strings.length > 0) {
            ArrayList<String> list = new ArrayList<String>(strings.length);
            Collections.addAll(list, strings);
            return list;
        }
        return null;
    }
}
