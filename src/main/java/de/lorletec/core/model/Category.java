/*
 * Models a category that can be read from JSON through Gson, passed through an Android Parcel, or
 * built from a stored database row. extractChilds turns a flat list into a one-level tree and
 * attaches each child to its parent through addChild and the transient childs list. The parcel
 * carries only the base fields plus title, type, media, refId and categoryId, so every other field
 * comes back at its default after unparcelling. Transient fields are skipped by Gson and are not
 * parcelled either.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import app.model.FeedSection;

import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.MediaContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Category extends BaseTitleMediaModel {

    @SerializedName("poi_departments")
    public ArrayList<String> poi_departments;

    @SerializedName("id")
    private String categoryId;

    public Integer order_number;

    @SerializedName("category_type")
    private String categoryType;

    public String parent;

    public String sub_project;

    public String sub_sub_project;

    public ArrayList<Category> children;

    private String refId;

    private String[] sections;

    public boolean hide;

    public boolean isFavorited;

    public transient int childsCount;
    public transient long childsCountCachedDate;

    public transient boolean selected;

    /**
     * Filled only by addChild, separate from the serialized children list.
     */
    public transient ArrayList<Category> childs;

    public Category() {}

    public Category(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRefId() {
        return refId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public MediaContainer getMedia() {
        return media;
    }

    @Override
    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * A missing order_number counts as 0, so such categories sort together with those explicitly
     * ordered 0.
     */
    public int getOrder() {
        return order_number == null ? 0 : order_number;
    }

    /**
     * Only the first entry of sections decides the type; null or empty sections give null.
     */
    public FeedSection getSectionType() {
        if (EmptyUtils.isEmptyObjects(sections)) return null;
        return FeedSection.fromSectionName(sections[0]);
    }

    public String[] getSections() {
        return sections;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so an instance of a subclass never equals a Category,
        // and the base class check must pass as well.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Category category = (Category) o;

        if (_id != null ? !_id.equals(category._id) : category._id != null) return false;
        if (title != null ? !title.equals(category.title) : category.title != null) return false;
        if (description != null ? !description.equals(category.description) : category.description != null)
            return false;
        if (refId != null ? !refId.equals(category.refId) : category.refId != null) return false;
        return categoryId != null ? categoryId.equals(category.categoryId) : category.categoryId == null;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.categoryType);
        dest.writeParcelable(this.media, 0);
        dest.writeString(this.refId);
        dest.writeString(this.categoryId);
    }

    protected Category(Parcel in) {
        super(in);
        this.title = in.readString();
        this.categoryType = in.readString();
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
        this.refId = in.readString();
        this.categoryId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Category> CREATOR
            = new Parcelable.Creator<Category>() {
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };


    public static final String PERSONAL_TRAINER = "PERSONAL_TRAINER";

    /**
     * Top-level categories (empty parent) are keyed by getId(), and a later one with the same id
     * replaces the earlier. Every other category is appended to childs, then removed again if its
     * parent is not a top-level entry, so grandchildren are dropped. Example: A (no parent), B
     * (parent A) and C (parent X) return [A], leave childs as [B] and set A.childs to [B]. The
     * returned values come from a HashMap and have no set order.
     */
    public static Collection<Category> extractChilds(List<? extends Category> res, ArrayList<Category> childs) {
        HashMap<String, Category> p = new HashMap<>();
        for (Category c : res) {
            if (EmptyUtils.isEmptyString(c.parent)) {
                p.put(c.getId(), c);
            } else {
                childs.add(c);
            }
        }

        if (!EmptyUtils.isEmptyCollection(childs)) {
            Iterator<Category> i = childs.iterator();
            while (i.hasNext()) {
                Category c = i.next();
                Category parentType = p.get(c.parent);
                if (parentType == null) {
                    i.remove();
                    continue;
                }

                parentType.addChild(c);
            }
        }

        return p.values();
    }

    public void addChild(Category c) {
        if (childs == null) {
            childs = new ArrayList<>();
        }
        childs.add(c);
    }


    public Category(CategoryDB c) {
        // Sets both categoryId and _id to the row id; c.type must be non-null, since its name()
        // becomes categoryType.
        categoryId = _id = c.id;
        title = c.title;
        categoryType = c.type.name();
        order_number = c.order;
        media = MediaContainer.getMedia(c.imageUrl);
    }
}
