/*
 * Represents a category as a DBFlow table row that Parceler can also pass in a Parcel, built
 * mostly from the API model Category. The Category constructor converts a whole category tree. It
 * stores the children both as objects in childs and as a comma-joined id list in child_ids, and
 * raises order by a fixed offset chosen by the category's level. Static factories add categories
 * that do not come from the API, such as the POI group and the personal trainer, bodycheck and
 * vending entries. getChilds lazily refills childs from the database using child_ids, while
 * getChildsSimple only turns those ids into bare placeholders.
 */
package de.lorletec.core.db.model;

import app.model.NewsSource;
import app.model.SearchKey;

import app.util.EqualityUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.model.Category;

import app.db.store.DatabaseStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.db.adapter.CategoryAdapter;

import app.image.MediaImageUrls;

import org.parceler.Parcel;

@Parcel
public class CategoryDB extends BaseModel {

    /**
     * Offsets added to a category's own order to rank it by level. For example,
     * ORDER_COMPANYFITNESS is 100000 + 1 = 100001 and ORDER_PERSONAL_TRAINER is 10000000 + 1000000
     * = 11000000.
     */
    private static final int ORDER_PARENT_PROJECT = 10000000;
    private static final int ORDER_SUB_PROJECT = 1000000;
    private static final int ORDER_TEAM = 10000;
    private static final int ORDER_SUB_SUB_PROJECT = 1;
    public static final int ORDER_STUDIO = 100000;
    public static final int ORDER_COMPANYFITNESS = ORDER_STUDIO + ORDER_SUB_SUB_PROJECT;
    public static final int ORDER_PERSONAL_TRAINER = ORDER_PARENT_PROJECT + ORDER_SUB_PROJECT;

    public String id;
    public int order;
    @ColumnIgnore
    public int level;
    public String title;
    public String description;
    public String imageUrl;
    public String child_ids;
    public String poi_department;

    @ColumnIgnore
    public NewsSource subtype;
    @ColumnIgnore
    public boolean checked;
    @ColumnIgnore
    public boolean transactionActive;
    public SearchKey type;
    public String sections;
    public boolean is_child;
    public boolean hide;
    @ColumnIgnore
    public ArrayList<CategoryDB> childs;

    @ColumnIgnore
    public Object view;
    public int countChilds;
    public long countChildsCached;
    public boolean isFavorite;

    /**
     * für Parcels wichtig
     */
    public CategoryDB() {

    }

    /**
     * Creates a new category with a random UUID as its id; all other fields keep their defaults.
     */
    public CategoryDB(String title) {
        this.id = UUID.randomUUID().toString();
        this.title = title;
    }

    /**
     * Converts the API category and, recursively, each of its children through this same
     * constructor.
     */
    public CategoryDB(Category category) {
        this.id = category.getId();
        this.title = category.getTitle();
        this.description = category.getDescription();

        this.hide = category.hide;
        if (category.getCategoryType() != null) {
            type = SearchKey.valueOf(category.getCategoryType());
        }
        if (!EmptyUtils.isEmptyString(category.parent)) {
            is_child = true;
        }
        // child_ids holds the children's getCategoryId() values joined with commas, in the same
        // order as childs.
        if (!EmptyUtils.isEmptyCollection(category.childs)) {
            childs = new ArrayList<>(category.childs.size());
            String[] ids = new String[category.childs.size()];

            for (int i = 0; i < category.childs.size(); i++) {
                Category child = category.childs.get(i);
                childs.add(new CategoryDB(child));
                ids[i] = child.getCategoryId();
            }

            child_ids = StringUtils.join(",", ids);
        }
        order = category.getOrder();
        // poi_department must be joined before the order offset is chosen, because a non-empty
        // value selects ORDER_TEAM.
        if (!EmptyUtils.isEmptyCollection(category.poi_departments)) {
            poi_department = StringUtils.joinCollection(",", category.poi_departments);
        }
        // Only the most specific level that is set adds its offset, checked in this order:
        // sub-sub-project, POI department, sub-project, project. For example, a category with
        // order 5, a sub_project and no poi_department gets 5 + 1000000 = 1000005; with none of
        // them set, order stays 5.
        if (!EmptyUtils.isEmptyString(category.sub_sub_project)) {
            order += ORDER_SUB_SUB_PROJECT;
        } else if (!EmptyUtils.isEmptyString(poi_department)) {
            order += ORDER_TEAM;
        } else if (!EmptyUtils.isEmptyString(category.sub_project)) {
            order += ORDER_SUB_PROJECT;
        } else if (!EmptyUtils.isEmptyString(category.getProject())) {
            order += ORDER_PARENT_PROJECT;
        }

        String[] s = category.getSections();
        if (!EmptyUtils.isEmptyObjects(s)) {
            sections = StringUtils.join(",", s);
        }
        imageUrl = MediaImageUrls.getContainerImageUrl(category.getMedia(), true);
        countChilds = category.childsCount;
        countChildsCached = category.childsCountCachedDate;
        isFavorite = category.isFavorited;
    }

    /**
     * Copies only id, title, description, poi_department, type, sections, imageUrl and order;
     * children, child_ids, counts and flags stay at their defaults.
     */
    public CategoryDB(CategoryDB category) {
        this.id = category.id;
        this.title = category.title;
        this.description = category.description;
        this.poi_department = category.poi_department;
        this.type = category.type;
        this.sections = category.sections;
        this.imageUrl = category.imageUrl;
        this.order = category.order;
    }

    /**
     * Converts each Category. keepOrder replaces the offset order with the raw getOrder() value,
     * and a non-null categoryType or sections overrides what the constructor derived. Null or
     * empty input yields a new empty list.
     */
    public static ArrayList<CategoryDB> fromList(Collection<Category> categories, SearchKey categoryType, boolean keepOrder, String sections) {

        if (EmptyUtils.isEmptyCollection(categories)) {
            return new ArrayList<>();
        }

        ArrayList<CategoryDB> l = new ArrayList<>(categories.size());

        for (Category category : categories) {
            CategoryDB cat = new CategoryDB(category);
            if (keepOrder) {
                cat.order = category.getOrder();
            }
            if (categoryType != null) {
                cat.type = categoryType;
            }
            if (sections != null) {
                cat.sections = sections;
            }

            l.add(cat);
        }

        return l;
    }

//region create

    /**
     * Hardcode Vending Kategorie
     */
    public static CategoryDB createVending(CustomTag tag) {
        CategoryDB c = new CategoryDB();
        c.id = tag.id;
        c.title = "Vendings";

        return c;
    }

    /**
     * Hardcode Personal Trainer Kategorie
     */
    public static CategoryDB createPersonalTrainer(Resources res) {
        CategoryDB c = new CategoryDB();
        // Uses a fixed id instead of one taken from a tag, unlike the bodycheck and vending
        // entries.
        c.id = "PERSONAL_TRAINER";
        c.title = res.getString(R.string.POI_TYPE_PERSONAL_TRAINER);

        return c;
    }

    /**
     * Hardcode Bodycheck Kategorie
     */
    public static CategoryDB createBodycheck(CustomTag tag) {
        CategoryDB c = new CategoryDB();
        c.id = tag.id;
        c.title = "Bodychecks";

        return c;
    }

    /**
     * Builds the POI group entry without an id, ranked at ORDER_STUDIO.
     */
    public static CategoryDB poiCategory(Resources res) {
        CategoryDB cat = new CategoryDB();
        cat.order = ORDER_STUDIO;
        cat.type = SearchKey.poi;
        cat.subtype = NewsSource.gym_news;
        cat.title = res.getString(R.string.POI);

        return cat;
    }

    /**
     * Erstellt eine Liste der Poi Kategorien; im Partner-Build kommen
     * Personal Trainer sowie, falls vorhanden, Bodycheck und Vending hinzu.
     */
    public static List<CategoryDB> getPoiCategoriesWithTags(@NonNull Resources res) {
        // A null result from the store is replaced by an empty list. Extra entries are appended in
        // place to the returned list, with the personal trainer first.
        List<CategoryDB> list = DatabaseStore.getPoiCategories();
        if (list == null) {
            list = new ArrayList<>();
        }

        if (BaseApp.isPartnerBuild()) {
            CategoryDB pt = createPersonalTrainer(res);
            list.add(pt);
            // Bodycheck and Vending are added only when a custom tag with that name exists, and
            // the tag's id becomes the category id.
            CustomTag tag = DatabaseStore.findCustomTagByName("Bodycheck");
            if (tag != null) {
                list.add(createBodycheck(tag));
            }
            tag = DatabaseStore.findCustomTagByName("Vending");
            if (tag != null) {
                list.add(createVending(tag));
            }
        }

        return list;
    }

    /**
     * Übersetzt die deutschen Titel "Gesundheit" und "Ernährung" ins Englische, wenn lang "en" ist.
     */
    public static void translateCategories(List<CategoryDB> categories, String lang) {
        if (lang == null || !lang.equals("en") || EmptyUtils.isEmptyCollection(categories)) {
            return;
        }

        // Titles are replaced in place on the given objects; null titles and any other titles are
        // left as they are.
        for (CategoryDB categoryDB : categories) {
            String title = categoryDB.title;
            if (title == null) {
                continue;
            }
            switch (title) {
                case "Gesundheit":
                    categoryDB.title = "Health";
                    break;
                case "Ernährung":
                    categoryDB.title = "Nutrition";
                    break;
            }
        }
    }
//endregion

    public void addChild(CategoryDB addItem) {
        // Each existing child needs a non-null id here. At most one child with a matching id is
        // removed, and the loop stops right after the removal so the iterator does not advance
        // over the changed list. The new item is always appended at the end, so replacing a child
        // moves it to the last position; child_ids is not updated.
        if (childs != null) {
            for (CategoryDB child : childs) {
                if (child.id.equals(addItem.id)) {
                    childs.remove(child);
                    break;
                }
            }
        } else {
            childs = new ArrayList<>();
        }

        childs.add(addItem);
    }

    /**
     * Vergleicht ohne countChilds, isFavorite und type
     */
    public boolean equalsIgnoreCount(CategoryDB category) {
        // category must be non-null. child_ids, sections, hide and the other flags are not
        // compared either, and children are compared recursively with the same relaxed rule.
        if (this == category) {
            return true;
        }

        if (order != category.order) {
            return false;
        }
        if (id != null ? !id.equals(category.id) : category.id != null) {
            return false;
        }
        if (title != null ? !title.equals(category.title) : category.title != null) {
            return false;
        }
        if (description != null ? !description.equals(category.description) : category.description != null) {
            return false;
        }
        if (!EqualityUtils.stringsEqual(imageUrl, category.imageUrl)) {
            return false;
        }

        if (poi_department != null ? !poi_department.equals(category.poi_department) : category.poi_department != null) {
            return false;
        }

        return childs != null ? equalsIgnoreCount(childs, category.childs) : category.childs == null;
    }

    /**
     * Two lists match when both are null or they are the same object. Otherwise they must have the
     * same length, and each pair must match by equalsIgnoreCount, with two null entries counting
     * as a match.
     */
    public static boolean equalsIgnoreCount(List<CategoryDB> a, List<CategoryDB> b) {
        if (a == b) {
            return true;
        }

        if (a == null || b == null) {
            return false;
        }

        Iterator<CategoryDB> i1 = a.iterator();
        Iterator<CategoryDB> i2 = b.iterator();
        while (i1.hasNext() && i2.hasNext()) {
            CategoryDB o1 = i1.next();
            CategoryDB o2 = i2.next();
            if (!(o1 == null ? o2 == null : o1.equalsIgnoreCount(o2))) {
                return false;
            }
        }
        // Any element left in either list after the loop means the lengths differ.
        return !(i1.hasNext() || i2.hasNext());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryDB)) {
            return false;
        }

        CategoryDB category = (CategoryDB) o;

        // Compares order, isFavorite, countChilds, id, title, description, imageUrl, type,
        // child_ids, poi_department and childs. hashCode uses a subset of these, so any field
        // added to hashCode must also be checked here.
        if (order != category.order) {
            return false;
        }
        if (isFavorite != category.isFavorite) {
            return false;
        }
        if (countChilds != category.countChilds) {
            return false;
        }
        if (id != null ? !id.equals(category.id) : category.id != null) {
            return false;
        }
        if (title != null ? !title.equals(category.title) : category.title != null) {
            return false;
        }
        if (description != null ? !description.equals(category.description) : category.description != null) {
            return false;
        }
        if (!EqualityUtils.stringsEqual(imageUrl, category.imageUrl)) {
            return false;
        }
        if (type != category.type) {
            return false;
        }
        if (!EqualityUtils.stringsEqual(child_ids, category.child_ids)) {
            return false;
        }

        if (poi_department != null ? !poi_department.equals(category.poi_department) : category.poi_department != null) {
            return false;
        }

        return childs != null ? childs.equals(category.childs) : category.childs == null;
    }

    @NonNull
    public List<CategoryDB> getChildsSimple() {
        // Builds placeholders that carry only an id, without touching the database; for child_ids
        // "a,b" it returns two categories with ids a and b.
        if (EmptyUtils.isEmptyString(child_ids)) {
            return Collections.emptyList();
        }
        String[] ids = child_ids.split(",");
        if (EmptyUtils.isEmptyObjects(ids)) {
            return Collections.emptyList();
        }

        List<CategoryDB> l = new ArrayList<>(ids.length);

        for (String id : ids) {
            CategoryDB cat = new CategoryDB();
            cat.id = id;
            l.add(cat);
        }

        return l;
    }

    @Nullable
    public ArrayList<CategoryDB> getChilds() {
        // Queries only when childs is null or empty and child_ids is set. The result is kept in
        // childs, so later calls return it without a query. Matching rows must have is_child true
        // and an id from child_ids, and the order column is sorted with ascending set to false.
        if (EmptyUtils.isEmptyCollection(childs) && !EmptyUtils.isEmptyString(child_ids)) {
            String[] ids = child_ids.split(",");
            if (!EmptyUtils.isEmptyObjects(ids)) {
                childs = (ArrayList<CategoryDB>) SQLite.select()
                        .from(CategoryDB.class)
                        .where(CategoryAdapter.columnIsChild.eq(true), CategoryAdapter.columnId.in(Arrays.asList(ids)))
                        .orderBy(CategoryAdapter.columnOrder, false)
                        .queryList();

            }
        }

        // Still null when there are neither loaded children nor child_ids.
        return childs;
    }

    @Override
    public int hashCode() {
        // Combines nine fields with the usual 31 multiplier. Changing any of them changes the
        // hash, for example while the object sits in a HashSet.
        int result = (id != null ? id.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (child_ids != null ? child_ids.hashCode() : 0);
        result = 31 * result + (poi_department != null ? poi_department.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + countChilds;
        result = 31 * result + (childs != null ? childs.hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints "null null" for a category without an id and title.
        return String.valueOf(id) + " " + String.valueOf(title);
    }

}
