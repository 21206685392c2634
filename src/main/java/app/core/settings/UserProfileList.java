/*
 * List of UserProfile2 entries kept in the holder's list field, which add creates on first use and
 * clear sets back to null.
 */
package app.core.settings;

import app.util.EmptyUtils;
import de.lorletec.api.model.ListModelHolder;

import java.util.ArrayList;
import java.util.List;

public class UserProfileList
        extends ListModelHolder<UserProfile2> {
    public UserProfileList(List<UserProfile2> prof) {
        super(prof);
    }

    public void add(UserProfile2 prof) {
        if (prof == null) {
            return;
        }

        // An entry whose profile value already exists is not added again; stored entries need a
        // non-null profile because equals is called on it.
        if (this.list != null) {
            for (UserProfile2 up : list) {
                if (up.profile.equals(prof.profile)) {
                    return;
                }
            }
        } else {
            this.list = new ArrayList<>();
        }

        this.list.add(prof);
    }

    public void clear() {
        list = null;
    }

    public void removeByProfile(String profileID) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        // Only the first match is removed; returning right after remove keeps the for-each from
        // advancing, which would throw ConcurrentModificationException.
        for (UserProfile2 up : list) {
            if (up.profile.equals(profileID)) {
                list.remove(up);
                return;
            }
        }
    }

    public String describeCount() {
        // A null list, e.g. after clear, counts as "0".
        return list == null ? "0" : String.valueOf(list.size());
    }
}
