/*
 * Static helpers that read and change the DBFlow tables of AppDatabase. Most reads run
 * synchronously on the calling thread. Most writes are wrapped in beginTransactionAsync, so the
 * method returns before any row is written. Bulk saves go through saveAllModels and
 * saveAllWithSaver, which reuse one compiled insert statement for all models. On an
 * SQLiteException they delete the conflicting row and insert again, keeping the adapter's model
 * cache in step. Categories are read back as a tree built from their child_ids, and offer records
 * are synced against promotions by diffing on cacheKey.
 */
package app.db.store;

import app.model.SearchKey;
import app.model.FeedSection;

import app.contract.Callback;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseTransformable;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.db.model.PoiSimple;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.core.model.vacation.Vacation_Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.db.adapter.Follower;
import app.db.adapter.UserProfileProperties;
import app.db.adapter.VacationDestination;
import app.db.adapter.CategoryAdapter;
import app.db.adapter.CountryAdapter;
import app.db.adapter.CustomTagAdapter;
import app.db.adapter.EventCity;
import app.db.adapter.OfferRecord;
import app.db.adapter.PoiLocationProperties;
import app.db.adapter.ProjectDataAdapter;
import app.db.adapter.ServiceItemProperties;
import app.db.adapter.VacationEntry;
import app.db.adapter.ProfileRecord;
import app.db.adapter.StringPair;
import app.db.adapter.AppSettings;
import app.promo.SectionTab;
import app.config.BoolConstants;
import app.core.intro.Promotion;
import app.core.callback.JobsPresenter;
import app.util.EmptyUtils;

/**
 * contains the methods used to read and modify the database
 */
@SuppressWarnings({"unchecked", "JavaDoc"})
public class DatabaseStore {

    // Returns null for an empty key. Only the key, title and id columns are selected, so the other
    // fields of the returned profile keep their default values. querySingle yields the first
    // matching row, or null when none matches.
    public static UserProfile findUserProfileByKey(String key) {
        if (EmptyUtils.isEmptyString(key)) {
            return null;
        }
        Property<String> property = UserProfileProperties.key;
        return SQLite.select(property, UserProfileProperties.title,
                UserProfileProperties.id).from(UserProfile.class).where(property.eq(key)).querySingle();
    }

    // Runs a COUNT query on the calling thread; true when at least one profile row exists.
    public static boolean hasUserProfiles() {
        return SQLite.selectCountOf().from(UserProfile.class).hasData();
    }

    /**
     * Saves the categories in an asynchronous transaction
     */
    public static void saveCategories(ArrayList<CategoryDB> allBusiness) {
        final ArrayList<CategoryDB> finalAllBusiness = allBusiness;
        // The transaction runs on DBFlow's transaction queue, so this method returns before the
        // categories are stored. saveModels replaces a conflicting row by deleting it and
        // inserting again.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                saveModels(databaseWrapper, FlowManager.getModelAdapter(CategoryDB.class), finalAllBusiness);
            }
        }).execute();
    }

    // Asynchronous. The tags go through saveAllModels, so a tag whose insert conflicts with an
    // existing row replaces that row.
    public static void saveCustomTags(List<CustomTag> tags) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> insertCustomTagsTx(tags, wrapper))
                .execute();
    }

    // Runs inside the async transaction, so the callback is invoked on the transaction thread with
    // every country row. The two trailing arguments are fixed at 1 and false.
    private static void loadCountriesInTransaction(JobsPresenter.Callback callback, DatabaseWrapper databaseWrapper) {
        List<Country> countryList = SQLite.select().from(Country.class).queryList(databaseWrapper);
        callback.onResult(countryList, 1, false);
    }

    // The raw List is handed on to the generic saver; the caller must pass CustomTag instances
    // only.
    private static void insertCustomTagsTx(List list, DatabaseWrapper databaseWrapper) {
        saveAllModels(databaseWrapper, FlowManager.getModelAdapter(CustomTag.class), list);
    }

    // Called from the async transaction in loadCategories; the callback gets the category tree
    // built with this transaction's wrapper.
    private static void deliverCategories(Callback callback, SearchKey searchKey, FeedSection section, DatabaseWrapper databaseWrapper) {
        callback.onSuccess(queryCategoriesWithChildren(searchKey, section, databaseWrapper));
    }

    // Replaces every stored category of this key and section with the given list. Because
    // with_children is true, id is null and sorting is off, both parents and children are found
    // and deleted before the new list is saved. The lookup goes through queryCategories, which
    // does not take the wrapper.
    private static void replaceCategories(SearchKey searchKey, FeedSection section, ArrayList categoryDBList, DatabaseWrapper databaseWrapper) {
        ModelAdapter<CategoryDB> categoryDBModelAdapter = FlowManager.getModelAdapter(CategoryDB.class);
        List<CategoryDB> categoryDBS = queryCategories(searchKey, section, true, null, false);
        categoryDBModelAdapter.deleteAll(categoryDBS, databaseWrapper);
        saveAllModels(databaseWrapper, categoryDBModelAdapter, categoryDBList);
    }

    private static void replaceCountriesTx(List countryList, DatabaseWrapper databaseWrapper) {
        // The table is emptied first, so a null or empty list leaves no countries stored.
        SQLite.delete(Country.class).executeUpdateDelete(databaseWrapper);
        if (EmptyUtils.isEmptyCollection(countryList)) {
            return;
        }
        ModelAdapter<Country> countryModelAdapter = FlowManager.getModelAdapter(Country.class);
        countryModelAdapter.insertAll(countryList, databaseWrapper);
    }

    // The parameter order is: rows to delete, rows to update, rows to save. Deletes run first,
    // then updates, then inserts, all inside the caller's transaction.
    private static void applyCustomTagChangesTx(HashSet set, HashSet set1, HashSet set2, DatabaseWrapper databaseWrapper) {
        ModelAdapter<CustomTag> modelAdapter = FlowManager.getModelAdapter(CustomTag.class);
        modelAdapter.deleteAll(set, databaseWrapper);
        modelAdapter.updateAll(set1, databaseWrapper);
        saveAllModels(databaseWrapper, modelAdapter, set2);
    }

    // updateAll changes only rows that already exist; it inserts nothing.
    private static void updateCategoriesTx(ArrayList list, DatabaseWrapper databaseWrapper) {
        FlowManager.getModelAdapter(CategoryDB.class).updateAll(list, databaseWrapper);
    }

    // Asynchronous; rh receives the tree from queryCategoriesWithChildren on the transaction
    // thread.
    public static void loadCategories(final SearchKey searchKey, final FeedSection section, final Callback<List<CategoryDB>> rh) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> deliverCategories(rh, searchKey, section, wrapper))
                .execute();
    }

    // The tree is built from flat rows. When db is null, the query runs on the default connection.
    // The section name is used in LIKE with no wildcards added, so it matches the whole column
    // value, ignoring ASCII case, unless the name itself holds % or _.
    public static List<CategoryDB> queryCategoriesWithChildren(final SearchKey searchKey, final FeedSection section, DatabaseWrapper db) {
        Where<CategoryDB> categoryDBWhere = SQLite.select().from(CategoryDB.class)
                .where(CategoryAdapter.columnType.eq(searchKey), CategoryAdapter.columnSections.like(section.getSectionName()));
        List<CategoryDB> categoryDBList = db == null ? categoryDBWhere.queryList() : categoryDBWhere.queryList(db);

        if (!EmptyUtils.isEmptyCollection(categoryDBList)) {
            // Keyed by id, this map holds every loaded category whose child_ids is empty. Only
            // these rows can be attached as children.
            HashMap<String, CategoryDB> parentMap = new HashMap<>();

            // take out all categories without child ids first
            Iterator<CategoryDB> categoryDBIterator = categoryDBList.iterator();
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // leaf rows are moved into parentMap.
            while (categoryDBIterator.hasNext()) {
                CategoryDB categoryDB = categoryDBIterator.next();
                if (EmptyUtils.isEmptyString(categoryDB.child_ids)) {
                    parentMap.put(categoryDB.id, categoryDB);
                    categoryDBIterator.remove();
                }
            }

            if (!EmptyUtils.isEmptyCollection(categoryDBList)) {
                for (CategoryDB categoryDB : categoryDBList) {
                    if (!EmptyUtils.isEmptyString(categoryDB.child_ids)) {
                        // Ids are split on commas without trimming, so "2, 3" yields " 3", which
                        // matches no id. Removing a leaf from the map lets it attach to at most
                        // one parent: if two parents list id 2, only the first one in the list
                        // gets it. A row that has child_ids of its own is never in the map, so it
                        // stays at the top level.
                        String[] childs = categoryDB.child_ids.split(",");
                        if (!EmptyUtils.isEmptyObjects(childs)) {
                            for (String child : childs) {
                                CategoryDB childCategory = parentMap.remove(child);
                                if (childCategory != null) {
                                    categoryDB.addChild(childCategory);
                                }
                            }
                        }
                    }
                }
            }

            // Leaves that no parent claimed are appended as top-level entries. For example, rows A
            // (child_ids "2"), 2 and 3 give [A holding child 2, 3].
            if (!EmptyUtils.isEmptyMap(parentMap)) {
                categoryDBList.addAll(parentMap.values());
            }

        }
        return categoryDBList;
    }

    // Runs asynchronously; DBFlow hands the offer records whose location equals tab to the
    // callback.
    public static void queryPoiLocationsByLocation(SectionTab tab, QueryTransaction.QueryResultListCallback<OfferRecord> callback) {
        SQLite.select().from(OfferRecord.class).where(PoiLocationProperties.location.eq(tab))
                .async().queryListResultCallback(callback).execute();
    }

    // Same as the location query, but matches on the poi column.
    public static void queryPoiLocationsByPoi(String poi, QueryTransaction.QueryResultListCallback<OfferRecord> callback) {
        SQLite.select().from(OfferRecord.class).where(PoiLocationProperties.poi.eq(poi))
                .async().queryListResultCallback(callback).execute();
    }

    /**
     * deletes the poi related tables and then the profile tables
     */
    public static void clearPoiTables() {
        // Delete.tables empties each table synchronously on the calling thread, one table at a
        // time, with no enclosing transaction. The profile tables are cleared afterwards.
        Delete.tables(CategoryDB.class, CustomTag.class, EventCity.class, NewsSimple.class, PoiSimple.class,
                OfferRecord.class, ProjectData.class, ServiceItem.class, VacationDestination.class);
        clearProfileTables();
    }

    // Also reached through clearPoiTables. Each listed table is emptied synchronously.
    public static void clearProfileTables() {
        Delete.tables(UserProfile.class, ProfileRecord.class, UserProfileAppearanceData.class, Vacation.class,
                VacationProfile.class, VacationEntry.class, StringPair.class, Follower.class);
    }

    // Deletes exactly the given category rows in an async transaction; no other table is touched.
    public static void removeCategoriesWithTags(final List<CategoryDB> categoryDBS) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CategoryDB> categoryDBModelAdapter = FlowManager.getModelAdapter(CategoryDB.class);
                categoryDBModelAdapter.deleteAll(categoryDBS, databaseWrapper);
            }
        }).execute();
    }

    // Synchronous; removes every CustomTag row.
    public static void clearCustomTags() {
        Delete.table(CustomTag.class);
    }

    // This insert-or-replace step is shared by the bulk and single save paths. The caching id is
    // read before the insert, so the same key is used whether the model is added to the cache or
    // removed from it. If the insert throws an SQLiteException, the row matching the model is
    // deleted and dropped from the cache, then the insert is tried once more. A second failure
    // propagates out of the enclosing transaction.
    private static <T> void saveModelWithCache(T t, DatabaseStatement databaseStatement, ModelCache<T, ?>
            modelCache, ModelAdapter<T> modelAdapter, ModelSaver<T> modelSaver, DatabaseWrapper wrapper) {

        if (modelCache == null) {
            return;
        }
        Object id = modelAdapter.getCachingId(t);
        try {
            // The saver returns the new row id; only a positive id counts as stored and puts the
            // model in the cache.
            if (modelSaver.insert(t, databaseStatement, wrapper) > 0) {
                modelCache.addModel(id, t);
            }
        } catch (SQLiteException e) {
            // insert failed, remove the existing row
            if (modelSaver.delete(t, wrapper)) {
                modelCache.removeModel(id);
            }
            //try inserting another time
            if (modelSaver.insert(t, databaseStatement, wrapper) > 0) {
                modelCache.addModel(id, t);
            }
        }
    }

    // Uses the adapter's own list saver, so the cache is kept in step only when that saver is
    // cacheable.
    private static <T> void saveAllModels(DatabaseWrapper wrapper, ModelAdapter<T> modelAdapter, Collection<T>
            models) {
        saveAllWithSaver(models, wrapper, modelAdapter.getListModelSaver(), modelAdapter);
    }

    // A null or empty collection returns before any statement is compiled. One insert statement is
    // compiled and reused for every model. It is closed in the finally block even if a retry
    // insert throws.
    private static <T> void saveAllWithSaver(Collection<T> models, DatabaseWrapper wrapper, ListModelSaver<T>
            listModelSaver, ModelAdapter<T> modelAdapter) {
        if (EmptyUtils.isEmptyCollection(models)) {
            return;
        }
        DatabaseStatement insertStatement = modelAdapter.getInsertStatement(wrapper);
        ModelSaver<T> modelSaver = listModelSaver.getModelSaver();

        ModelCache<T, ?> modelCache = null;
        // The model cache is looked up only for a CacheableListModelSaver; otherwise it stays
        // null.
        if (listModelSaver instanceof CacheableListModelSaver) {
            modelCache = modelAdapter.getModelCache();
        }
        try {
            for (T model : models) {
                DatabaseStore.saveModelWithCache(model, insertStatement, modelCache, modelAdapter,
                        modelSaver, wrapper);
            }
        } finally {
            insertStatement.close();
        }
    }

    // Single-model form of saveAllWithSaver. It compiles its own insert statement and closes it in
    // the finally block.
    private static <T> void saveSingleModel(T model, ModelAdapter<T> modelAdapter, ListModelSaver<T>
            saver, DatabaseWrapper databaseWrapper) {
        DatabaseStatement insertStatement = modelAdapter.getInsertStatement(databaseWrapper);
        ModelSaver<T> modelSaver = saver.getModelSaver();

        ModelCache<T, ?> modelCache = null;
        if (saver instanceof CacheableListModelSaver) {
            modelCache = modelAdapter.getModelCache();
        }
        try {
            DatabaseStore.saveModelWithCache(model, insertStatement, modelCache, modelAdapter,
                    modelSaver, databaseWrapper);
        } finally {
            insertStatement.close();
        }

    }

    // DBFlow's saveAll runs synchronously on the calling thread, updating rows that exist and
    // inserting the rest.
    public static void saveVacationEntries(List<VacationEntry> entries) {
        FlowManager.getModelAdapter(VacationEntry.class).saveAll(entries);
    }

    // The table is emptied synchronously before the async bulk insert is queued. Until that insert
    // runs, readers see no media rows. The fast insert does not use the delete-and-retry path.
    public static void replaceProfileMedia(List<StringPair> images) {
        DatabaseDefinition definition = FlowManager.getDatabase(AppDatabase.class);

        Delete.table(StringPair.class);

        definition.beginTransactionAsync(FastStoreModelTransaction.insertBuilder(
                FlowManager.getModelAdapter(StringPair.class))
                .addAll(images)
                .build())
                .build()
                .execute();
    }

    // Synchronous saveAll: existing rows are updated and the rest are inserted.
    public static void saveProfileSettings(List<Follower> settings) {
        FlowManager.getModelAdapter(Follower.class).saveAll(settings);
    }

    // In one async transaction this deletes appToDelete, updates appToUpdate, then saves appCats
    // with delete-and-reinsert on conflict.
    public static void updateCategoryChanges(final ArrayList<CategoryDB> appCats, final ArrayList<CategoryDB> appToDelete,
                                             final ArrayList<CategoryDB> appToUpdate) {

        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CategoryDB> categoryDBModelAdapter = FlowManager.getModelAdapter(CategoryDB.class);
                categoryDBModelAdapter.deleteAll(appToDelete, databaseWrapper);
                categoryDBModelAdapter.updateAll(appToUpdate, databaseWrapper);
                saveModels(databaseWrapper, categoryDBModelAdapter, appCats);
            }
        }).execute();
    }

    // Only the first two lists are merged; any further lists are ignored. Calling this with no
    // list throws ArrayIndexOutOfBoundsException at index 0. The copy is made on the calling
    // thread, so later changes to the input lists do not reach the save.
    @SafeVarargs
    public static void saveCategoryLists(final SearchKey searchKey, final FeedSection section, final List<CategoryDB>... listOfCategories) {

        ArrayList<CategoryDB> categories = new ArrayList<>(listOfCategories[0]);
        if (listOfCategories.length > 1) {
            categories.addAll(listOfCategories[1]);
        }

        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> replaceCategories(searchKey, section, categories, wrapper))
                .execute();
    }

    /**
     * This updates all Data for a category, saves the childs
     */
    public static void saveCategoryWithChildren(final CategoryDB category) {
        // In one async transaction, this looks up the stored row by id. When that row has
        // child_ids, the rows from category.getChildsSimple() are deleted. The parent and then its
        // childs collection are saved through the same list saver, so conflicting rows are
        // replaced.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CategoryDB> categoryDBModelAdapter = FlowManager.getModelAdapter(CategoryDB.class);
                ListModelSaver<CategoryDB> listModelSaver = categoryDBModelAdapter.getListModelSaver();

                CategoryDB oldCategory = SQLite.select().from(CategoryDB.class).where(CategoryAdapter.columnId.eq(category.id)).querySingle();
                //if the stored category has children, delete the children first
                if ((oldCategory != null && !EmptyUtils.isEmptyString(oldCategory.child_ids))) {
                    List<CategoryDB> childList = category.getChildsSimple();
                    listModelSaver.deleteAll(childList, databaseWrapper);
                }
                //update parent and anew insert children
                saveObject(category, categoryDBModelAdapter, listModelSaver, databaseWrapper);
                saveModelList(category.childs, databaseWrapper, listModelSaver, categoryDBModelAdapter);
            }
        }).execute();
    }

    // Asynchronous. The country table is emptied even when the list is empty, and the new rows are
    // then inserted.
    public static void saveCountries(List<Country> countryList) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> replaceCountriesTx(countryList, wrapper))
                .execute();
    }

    // The sets are passed in a different order from these parameters: deleted rows are removed
    // first, then updated rows are updated, then added rows are saved.
    public static void saveCustomTagChanges(final HashSet<CustomTag> added, final HashSet<CustomTag> deleted,
                                            final HashSet<CustomTag> updated) {

        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> applyCustomTagChangesTx(deleted, updated, added, wrapper))
                .execute();
    }

    public static void replaceServiceItems(ArrayList<ServiceItem> item) {
        // The rows are deleted synchronously, then a fast bulk insert runs asynchronously. A
        // conflicting insert gets no delete-and-retry here.
        Delete.table(ServiceItem.class);
        FastStoreModelTransaction<ServiceItem> fastStoreModelTransaction = FastStoreModelTransaction.insertBuilder(
                FlowManager.getModelAdapter(ServiceItem.class))
                .addAll(item)
                .build();

        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(fastStoreModelTransaction).build().execute();
    }

    /**
     * replaces current tag names
     */
    public static void replaceTagNames(final ArrayList<String> customTagNames, ConcurrentLinkedQueue<JobsPresenter.Callback>
            callbacks) {

        // Every EventCity row is deleted first, so an empty or null name list clears the table and
        // still reaches the success handler. New rows are built from the titles and inserted in
        // the same transaction.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        SQLite.delete(EventCity.class).executeUpdateDelete(databaseWrapper);
                        if (EmptyUtils.isEmptyCollection(customTagNames)) {
                            return;
                        }
                        ModelAdapter<EventCity> cityModelAdapter = FlowManager.getModelAdapter(EventCity.class);
                        cityModelAdapter.insertAll(EventCity.fromTitles(customTagNames), databaseWrapper);
                    }
                }).success(new Transaction.Success() {
                    @Override
                    public void onSuccess(Transaction transaction) {
                        //forward to callbacks
                        if (!EmptyUtils.isEmptyCollection(callbacks)) {
                            for (JobsPresenter.Callback callback : callbacks) {
                                //sort names case-insensitively
                                if (!EmptyUtils.isEmptyCollection(customTagNames)) {
                                    // The shared list is sorted in place, once for each callback,
                                    // using lower case in the default locale. For example,
                                    // ["beta", "Alpha"] becomes ["Alpha", "beta"]. Every callback
                                    // receives the same list instance, with 0 and true.
                                    Collections.sort(customTagNames, new Comparator<String>() {
                                        @Override
                                        public int compare(String o1, String o2) {
                                            return o1.toLowerCase().compareTo(o2.toLowerCase());
                                        }
                                    });
                                }
                                callback.onResult(customTagNames, 0, true);
                            }
                        }

                    }
                })
                .execute();
    }

    // Package-private raw-typed forwarder, so that callers holding untyped adapters or collections
    // can reach saveAllModels.
    static void saveModels(DatabaseWrapper wrapper, ModelAdapter adapter, Collection collection) {
        saveAllModels(wrapper, adapter, collection);
    }

    public static void replacePoiSimples(ArrayList<PoiSimple> item) {
        // The table is cleared synchronously, and the fast bulk insert of the new rows is queued
        // asynchronously.
        Delete.tables(PoiSimple.class);
        FastStoreModelTransaction<PoiSimple> fastStoreModelTransaction = FastStoreModelTransaction.insertBuilder(
                FlowManager.getModelAdapter(PoiSimple.class))
                .addAll(item)
                .build();

        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(fastStoreModelTransaction).build().execute();
    }

    // Raw-typed forwarder to saveAllWithSaver for callers with an explicit list saver.
    static void saveModelList(Collection collection, DatabaseWrapper wrapper, ListModelSaver saver, ModelAdapter adapter) {
        saveAllWithSaver(collection, wrapper, saver, adapter);
    }

    // Runs synchronously on the writable database wrapper; no transaction is opened here.
    public static List<OfferRecord> syncPoiLocations(List<Promotion> promotions) {
        return syncPoiLocationsTx(promotions, FlowManager.getDatabase(AppDatabase.class).getWritableDatabase());
    }

    // Raw-typed forwarder to saveSingleModel.
    static void saveObject(Object object, ModelAdapter adapter, ListModelSaver listModelSaver, DatabaseWrapper wrapper) {
        saveSingleModel(object, adapter, listModelSaver, wrapper);
    }

    // With null or empty promotions, every offer record is deleted and null is returned, not an
    // empty list.
    private static List<OfferRecord> syncPoiLocationsTx(List<Promotion> promotions, DatabaseWrapper wrapper) {
        if (EmptyUtils.isEmptyCollection(promotions)) {
            SQLite.delete(OfferRecord.class).executeUpdateDelete(wrapper);
            return null;
        }

        List<OfferRecord> locations = SQLite.select().from(OfferRecord.class).queryList(wrapper);
        // The stored rows are indexed by cacheKey; if two rows share a key, the later one wins.
        final HashMap<String, OfferRecord> oldDatabaseMap = new HashMap<>(locations.size());
        for (OfferRecord OfferRecord : locations) {
            oldDatabaseMap.put(OfferRecord.cacheKey, OfferRecord);
        }
        final List<OfferRecord> allDatabaseLocations = new ArrayList<>(promotions.size());
        for (Promotion promotion : promotions) {

            // only one of the two location lists is kept
            if( BoolConstants.USE_POI_LIST ) {
                // BoolConstants.USE_POI_LIST decides which list survives, so each promotion adds
                // records from one list only. This changes the caller's Promotion objects.
                promotion.display_locations = null;
            } else {
                promotion.poi_list = null;
            }


            if (!EmptyUtils.isEmptyCollection(promotion.display_locations)) {
                for (SectionTab location : promotion.display_locations) {
                    allDatabaseLocations.add(new OfferRecord(promotion, location));
                }
            }
            if (!EmptyUtils.isEmptyCollection(promotion.poi_list)) {
                for (String POI : promotion.poi_list) {
                    allDatabaseLocations.add(new OfferRecord(promotion, POI));
                }
            }
        }

        List<OfferRecord> updateList = new ArrayList<>();
        List<OfferRecord> insertList = new ArrayList<>();

        // Each new record looks up its cacheKey in the map and removes it. A match is updated only
        // when updateFrom reports a change, and a miss is inserted. Example: stored A and B, new A
        // (changed) and C give an update of A, an insert of C, and, at the end, a delete of B. A
        // key that appears twice among the new records is inserted the second time, because its
        // match was already removed.
        for (OfferRecord offerLocation : allDatabaseLocations) {
            OfferRecord old = oldDatabaseMap.remove(offerLocation.cacheKey);
            if (old != null) {
                if (old.updateFrom(offerLocation)) {
                    updateList.add(old);
                }
            } else {
                insertList.add(offerLocation);
            }
        }

        ModelAdapter<OfferRecord> adapter = FlowManager.getModelAdapter(OfferRecord.class);

        if (!insertList.isEmpty()) {
            adapter.insertAll(insertList, wrapper);
        }

        if (!updateList.isEmpty()) {
            adapter.updateAll(updateList, wrapper);
        }

        if (!oldDatabaseMap.isEmpty()) {
            adapter.deleteAll(oldDatabaseMap.values(), wrapper);
        }
        // The returned list holds the newly built records, not the stored instances that were
        // updated.
        return allDatabaseLocations;
    }

    // In one async transaction, each record deletes itself through the transaction's wrapper.
    public static void deletePoiLocations(List<OfferRecord> poiLocations) {
        ProcessModelTransaction<OfferRecord> transaction =
                new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<OfferRecord>() {
                    @Override
                    public void processModel(OfferRecord offerItem, DatabaseWrapper wrapper) {
                        offerItem.delete(wrapper);
                    }
                }).addAll(poiLocations).build();
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(transaction).execute();
    }

    // Asynchronous; updates only the rows that already exist.
    public static void updateCategoryList(final ArrayList<CategoryDB> oldCategories) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> updateCategoriesTx(oldCategories, wrapper))
                .execute();
    }

    // Synchronous delete of the vacation row with this id.
    public static void deleteVacation(String id) {
        SQLite.delete().from(Vacation.class).where(Vacation_Table.id.eq(id)).execute();
    }

    // A non-empty id takes priority and ignores key and section. Otherwise key is always matched,
    // and section adds a LIKE on the sections column. With with_children false, only rows whose
    // isChild is false are kept. The cast assumes queryList returns an ArrayList.
    public static ArrayList<CategoryDB> queryCategories(final SearchKey key, FeedSection section, boolean
            with_children, String id, boolean sort) {

        BaseTransformable<CategoryDB> stmt = SQLite.select().from(CategoryDB.class);
        Where<CategoryDB> conditions;
        if (!EmptyUtils.isEmptyString(id)) {
            conditions = stmt.where(CategoryAdapter.columnId.eq(id));
        } else if (section != null) {
            if (with_children) {
                conditions = stmt.where(CategoryAdapter.columnType.eq(key), CategoryAdapter.columnSections.like(section.getSectionName()));
            } else {
                conditions = stmt.where(CategoryAdapter.columnType.eq(key), CategoryAdapter.columnSections.like(section.getSectionName()),
                        CategoryAdapter.columnIsChild.eq(Boolean.FALSE));
            }
        } else {
            if (with_children) {
                conditions = stmt.where(CategoryAdapter.columnType.eq(key));
            } else {
                conditions = stmt.where(CategoryAdapter.columnType.eq(key), CategoryAdapter.columnIsChild.eq(Boolean.FALSE));
            }
        }
        if (sort) {
            // orderBy adds the ordering to the Where object itself; false sorts by the order
            // column in descending order.
            conditions.orderBy(CategoryAdapter.columnOrder, false);
        }

        return (ArrayList<CategoryDB>) conditions.queryList();
    }

    // Synchronous; returns every category of this key, children included, in no set order.
    public static List<CategoryDB> queryCategoriesByGroup(SearchKey key) {
        return SQLite.select().from(CategoryDB.class).where(CategoryAdapter.columnType.eq(key)).queryList();
    }

    // Synchronous read of every country row on the calling thread.
    public static List<Country> getAllCountries() {
        return SQLite.select().from(Country.class).queryList();
    }

    // The callback is invoked on the transaction thread, not on the calling thread.
    public static void loadCountriesAsync(JobsPresenter.Callback<List<Country>> cb) {
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(wrapper -> loadCountriesInTransaction(cb, wrapper))
                .build()
                .execute();
    }

    // Falls back to the code itself when no row matches or the stored name is empty; an unknown
    // code "XX" returns "XX".
    public static String getCountryName(String countryCode) {
        Property<String> property = CountryAdapter.columnCode;
        Country country = SQLite.select(CountryAdapter.columnName, property).from(Country.class).where(property.eq(countryCode)).querySingle();
        return country == null || EmptyUtils.isEmptyString(country.name) ? countryCode : country.name;
    }

    // Returns null when no row matches or the stored project is empty.
    public static String getCountryProject(String countryCode) {
        Property<String> property = CountryAdapter.columnCode;
        Country country = SQLite.select(CountryAdapter.columnCountryProject, property)
                .from(Country.class).where(property.eq(countryCode)).querySingle();
        return country == null || EmptyUtils.isEmptyString(country.country_project) ? null : country.country_project;
    }

    // Returns the first settings row, or null when the table is empty.
    public static AppSettings getAppSettings() {
        return SQLite.select().from(AppSettings.class).querySingle();
    }

    // Substring match on the lower-case tag column; the first matching row is returned. A % or _
    // in title acts as a LIKE wildcard.
    public static CustomTag findCustomTagByName(String title) {
        return SQLite.select().from(CustomTag.class).where(CustomTagAdapter.TAG_LOWCASE.like("%" + title + "%")).querySingle();
    }

    public static ArrayList<CustomTag> getCustomTags() {
        return (ArrayList<CustomTag>) SQLite.select().from(CustomTag.class).queryList();
    }

    // Synchronous; service items are sorted by id in ascending order.
    public static ArrayList<ServiceItem> getServiceItems() {
        return (ArrayList<ServiceItem>) SQLite.select().from(ServiceItem.class).orderBy(ServiceItemProperties.id, true).queryList();
    }

    // POI categories are sorted by the order column in descending order.
    public static ArrayList<CategoryDB> getPoiCategories() {
        return (ArrayList<CategoryDB>) SQLite.select().from(CategoryDB.class).where(CategoryAdapter.columnType.eq(SearchKey.poi))
                .orderBy(CategoryAdapter.columnOrder, false).queryList();
    }

    // Returns the project row whose id equals ProjectManager.APP_PROJECT, or null.
    public static ProjectData getProjectData() {
        return SQLite.select().from(ProjectData.class).where(ProjectDataAdapter.id.eq(ProjectManager.APP_PROJECT)).querySingle();
    }

    // Returns the first profile row, with no ordering applied.
    public static UserProfile getUserProfile() {
        return SQLite.select().from(UserProfile.class).querySingle();
    }

    // Unlike findUserProfileByKey, this loads every column. An empty key returns null.
    public static UserProfile loadUserProfile(String key) {
        if (EmptyUtils.isEmptyString(key)) {
            return null;
        }
        return SQLite.select().from(UserProfile.class).where(UserProfileProperties.key.eq(key)).querySingle();
    }
}
