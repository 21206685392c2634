/*
 * Holds a tag read from JSON through Gson, along with a parent, child tags and a selection flag.
 * tag_lowcase keeps a lowercase copy of tag: the two-argument constructor sets it, and normalize
 * sets it for tags created any other way. asTag and asTags turn tags into AutoSuggestEntry items
 * for suggestions.
 */
package de.lorletec.core.db.model;

import com.google.gson.annotations.SerializedName;

import app.json.AutoSuggestEntry;

import app.util.EmptyUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import de.lorletec.api.model.AutoSuggestType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@Keep
public class CustomTag {

    /**
     * CategoryDB looks up these tag names with DatabaseStore.findCustomTagByName, where they
     * appear as literals.
     */
    public static final String VENDING = "Vending";
    public static final String BODYCHECK = "Bodycheck";

    @SerializedName("id")
    public String id;
    @SerializedName("refId")
    public String refId;
    @SerializedName("tag")
    public String tag;
    @SerializedName("tag_lowcase")
    public String tag_lowcase;
    @SerializedName("category")
    public String category;
    @SerializedName("sub_category")
    public String sub_category;
    public CustomTag parent;
    public ArrayList<CustomTag> childs;
    public boolean selected;

    public CustomTag() {

    }

    public CustomTag(String id, String tag) {
        this.id = id;
        this.tag = tag;
        if (tag != null) {
            this.tag_lowcase = tag.toLowerCase();
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input.
     */
    @Nullable
    public static List<AutoSuggestEntry> asTags(List<CustomTag> tags) {
        if (EmptyUtils.isEmptyCollection(tags)) {
            return null;
        }
        List<AutoSuggestEntry> list = new ArrayList<>();
        for (CustomTag tag : tags) {
            list.add(tag.asTag());
        }

        return list;
    }

    /**
     * Overwrites tag_lowcase from tag using the default locale's lowercasing; tags with a null tag
     * keep their old tag_lowcase.
     */
    public static void normalize(@Nullable Collection<CustomTag> tags) {
        if (EmptyUtils.isEmptyCollection(tags)) {
            return;
        }
        for (CustomTag customTag : tags) {
            if (customTag.tag != null) {
                customTag.tag_lowcase = customTag.tag.toLowerCase();
            }
        }
    }

    /**
     * The id becomes the entry text, while the readable tag and its lowercase form go to subtitle
     * and alternateText.
     */
    public AutoSuggestEntry asTag() {
        AutoSuggestEntry entry = new AutoSuggestEntry();
        entry.text = this.id;
        entry.suggestType = AutoSuggestType.tag;
        entry.subtitle = this.tag;
        entry.alternateText = tag_lowcase;

        return entry;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomTag)) {
            return false;
        }

        CustomTag customTag = (CustomTag) o;

        // parent, childs and selected are left out, so toggling the selection or attaching
        // children changes neither equality nor hashCode.
        if (id != null ? !id.equals(customTag.id) : customTag.id != null) {
            return false;
        }
        if (refId != null ? !refId.equals(customTag.refId) : customTag.refId != null) {
            return false;
        }
        if (tag != null ? !tag.equals(customTag.tag) : customTag.tag != null) {
            return false;
        }
        if (tag_lowcase != null ? !tag_lowcase.equals(customTag.tag_lowcase) : customTag.tag_lowcase != null) {
            return false;
        }
        if (category != null ? !category.equals(customTag.category) : customTag.category != null) {
            return false;
        }
        return sub_category != null ? sub_category.equals(customTag.sub_category) : customTag.sub_category == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (refId != null ? refId.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (tag_lowcase != null ? tag_lowcase.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (sub_category != null ? sub_category.hashCode() : 0);
        return result;
    }

    /**
     * Recursively collects the ids of this tag and all its descendants that have a non-null
     * category. A tag without a category adds nothing itself, but its children are still searched.
     * For example, a root without a category whose two children have categories yields just the
     * two children's ids.
     */
    public HashSet<String> getChildIds() {
        HashSet<String> l = new HashSet<>();
        if (this.category != null) {
            l.add(this.id);
        }
        if (!EmptyUtils.isEmptyCollection(childs)) {
            for (CustomTag child : childs) {
                l.addAll(child.getChildIds());
            }
        }

        return l;
    }
}
