/*
 * Maps string ids to item types by their leading prefix, and reads counters and flags from a
 * BaseModel. A null item gives 0 or false instead of being dereferenced.
 */
package de.lorletec.ui;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

public class ActivityModelUtil {
    public enum ItemType {
        UNKNOWN(""), PROFILE("prf"), ACTIVITY("act"), CONVERSATION("cvo"), NEWS("nws"), POI("poi");

        public String prefix;

        ItemType(String prefix) {
            this.prefix = prefix;
        }

        /**
         * Tests the prefixes in a fixed order and returns the first match, so "act42" gives
         * ACTIVITY and a name matching none, such as "xyz1", gives UNKNOWN. The name must be
         * non-null because startsWith is called on it directly.
         */
        public static ItemType fromPrefix(String name) {
            if (name.startsWith(PROFILE.prefix)) {
                return PROFILE;
            } else if (name.startsWith(POI.prefix)) {
                return POI;
            }
            if (name.startsWith(ACTIVITY.prefix)) {
                return ACTIVITY;
            } else if (name.startsWith(CONVERSATION.prefix)) {
                return CONVERSATION;
            } else if (name.startsWith(NEWS.prefix)) {
                return NEWS;
            }
            if (name.startsWith(PROFILE.prefix)) {
                return PROFILE;
            }
            return UNKNOWN;
        }
    }

    public static int getShareCount(BaseModel item) {
        return item == null ? 0 : item.getShareCount();
    }

    public static int getCommentCount(BaseModel item) {
        return item == null ? 0 : item.getCommentCount();
    }

    public static int getLikeCount(BaseModel item) {
        return item == null ? 0 : item.getLikeCount();
    }

    public static int getRatingCount(BaseModel item) {
        // A null item gives 0; otherwise the count comes from the rating object returned by
        // getSafeRating.
        return item == null ? 0 : item.getSafeRating().getCount();
    }

    public static boolean isRated(BaseModel item) {
        return item != null && item.isRated();
    }

    public static boolean isShared(BaseModel item) {
        return item != null && item.isShared();
    }

    public static boolean isLiked(BaseModel item) {
        return item != null && item.isLiked();
    }

}
