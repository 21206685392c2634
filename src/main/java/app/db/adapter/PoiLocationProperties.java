/*
 * DBFlow adapter for OfferRecord: it supplies the table SQL, binds the thirteen fields in column
 * order for insert and update, reads a cursor row back into a model and keys rows on cacheKey.
 * Three model fields are stored under other column names: kind in `location`, variant in `poi` and
 * thumbName in the last column. Dates travel as epoch milliseconds and kind as its enum name, so
 * both are converted on every write and read.
 */
package app.db.adapter;

import app.promo.SectionTab;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import java.util.Date;

/**
 * Maps OfferRecord to the `OfferRecord` table, keyed by cacheKey. An offer shown in a section
 * has its kind in `location`, one shown at a gym has the gym in `poi`.
 */
public final class PoiLocationProperties extends ModelAdapter<OfferRecord> {

    /**
     * Column handles are named after the columns, not the model fields; location and poi refer to
     * kind and variant.
     */
    public static final Property<String> cacheKey = new Property<>(OfferRecord.class, "cacheKey");
    public static final Property<String> id = new Property<>(OfferRecord.class, "id");
    public static final Property<String> url = new Property<>(OfferRecord.class, "url");
    public static final Property<Date> createdDate = new Property<>(OfferRecord.class, "createdDate");
    public static final Property<Date> startDate = new Property<>(OfferRecord.class, "startDate");
    public static final Property<Date> endDate = new Property<>(OfferRecord.class, "endDate");
    public static final Property<Integer> intervalDays = new Property<>(OfferRecord.class, "intervalDays");
    public static final Property<SectionTab> location = new Property<>(OfferRecord.class, "location");
    public static final Property<String> poi = new Property<>(OfferRecord.class, "poi");
    public static final Property<Integer> thumbWidth = new Property<>(OfferRecord.class, "thumbWidth");
    public static final Property<Integer> thumbHeight = new Property<>(OfferRecord.class, "thumbHeight");
    public static final Property<String> thumbId = new Property<>(OfferRecord.class, "thumbId");
    public static final Property<String> mediaCloudinaryName = new Property<>(OfferRecord.class, "mediaCloudinaryName");

    /**
     * Order matches the INSERT column list and the bind indexes 1 to 13.
     */
    public static final IProperty[] allColumns = new IProperty[]{cacheKey, id, url, createdDate, startDate, endDate, intervalDays, location, poi, thumbWidth, thumbHeight, thumbId, mediaCloudinaryName};

    public PoiLocationProperties(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<OfferRecord> getModelClass() {
        return OfferRecord.class;
    }

    @Override
    public final String getTableName() {
        return "`OfferRecord`";
    }

    @Override
    public final OfferRecord newInstance() {
        return new OfferRecord();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // Dates and intervalDays are INTEGER columns, location is TEXT holding an enum name, and
        // cacheKey alone is the key.
        return "CREATE TABLE IF NOT EXISTS `OfferRecord`(`cacheKey` TEXT, `id` TEXT, `url` TEXT, `createdDate` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `intervalDays` INTEGER, `location` TEXT, `poi` TEXT, `thumbWidth` INTEGER, `thumbHeight` INTEGER, `thumbId` TEXT, `mediaCloudinaryName` TEXT, PRIMARY KEY(`cacheKey`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OfferRecord`(`cacheKey`,`id`,`url`,`createdDate`,`startDate`,`endDate`,`intervalDays`,`location`,`poi`,`thumbWidth`,`thumbHeight`,`thumbId`,`mediaCloudinaryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `OfferRecord` SET `cacheKey`=?,`id`=?,`url`=?,`createdDate`=?,`startDate`=?,`endDate`=?,`intervalDays`=?,`location`=?,`poi`=?,`thumbWidth`=?,`thumbHeight`=?,`thumbId`=?,`mediaCloudinaryName`=? WHERE `cacheKey`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OfferRecord model, int start) {
        // Indexes are 1-based plus start, so with start 0 cacheKey is ?1 and the last column ?13.
        statement.bindStringOrNull(1 + start, model.cacheKey);
        statement.bindStringOrNull(2 + start, model.id);
        statement.bindStringOrNull(3 + start, model.url);
        // A Date is stored as its getTime() milliseconds, for example new Date(1000) as 1000; a
        // null date binds NULL.
        statement.bindNumberOrNull(4 + start, model.createdDate != null ? model.createdDate.getTime() : null);
        statement.bindNumberOrNull(5 + start, model.startDate != null ? model.startDate.getTime() : null);
        statement.bindNumberOrNull(6 + start, model.endDate != null ? model.endDate.getTime() : null);
        // bindNumberOrNull writes NULL when intervalDays is null.
        statement.bindNumberOrNull(7 + start, model.intervalDays);
        // kind is stored by name(), so the column holds the constant's name and a null kind
        // becomes NULL.
        statement.bindStringOrNull(8 + start, model.kind != null ? model.kind.name() : null);
        statement.bindStringOrNull(9 + start, model.variant);
        // Thumbnail sizes use bindLong and are always written as numbers, never NULL.
        statement.bindLong(10 + start, model.thumbWidth);
        statement.bindLong(11 + start, model.thumbHeight);
        statement.bindStringOrNull(12 + start, model.thumbId);
        statement.bindStringOrNull(13 + start, model.thumbName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OfferRecord model) {
        // Update binding mirrors the insert, with fixed indexes 1 to 13 for the SET list.
        statement.bindStringOrNull(1, model.cacheKey);
        statement.bindStringOrNull(2, model.id);
        statement.bindStringOrNull(3, model.url);
        statement.bindNumberOrNull(4, model.createdDate != null ? model.createdDate.getTime() : null);
        statement.bindNumberOrNull(5, model.startDate != null ? model.startDate.getTime() : null);
        statement.bindNumberOrNull(6, model.endDate != null ? model.endDate.getTime() : null);
        statement.bindNumberOrNull(7, model.intervalDays);
        statement.bindStringOrNull(8, model.kind != null ? model.kind.name() : null);
        statement.bindStringOrNull(9, model.variant);
        statement.bindLong(10, model.thumbWidth);
        statement.bindLong(11, model.thumbHeight);
        statement.bindStringOrNull(12, model.thumbId);
        statement.bindStringOrNull(13, model.thumbName);
        // Parameter 14 is the WHERE cacheKey, taken from the same model, so the update targets the
        // row keyed by the model's cacheKey.
        statement.bindStringOrNull(14, model.cacheKey);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, OfferRecord model) {
        // Text columns read as null when absent or NULL.
        model.cacheKey = cursor.getStringOrDefault("cacheKey");
        model.id = cursor.getStringOrDefault("id");
        model.url = cursor.getStringOrDefault("url");
        // Each nullable numeric column is read only when present and non-NULL; otherwise the field
        // keeps the fresh instance's value. A stored 1000 becomes new Date(1000).
        int indexCreatedDate = cursor.getColumnIndex("createdDate");
        if (indexCreatedDate != -1 && !cursor.isNull(indexCreatedDate)) {
            model.createdDate = new Date(cursor.getLong(indexCreatedDate));
        }
        int indexStartDate = cursor.getColumnIndex("startDate");
        if (indexStartDate != -1 && !cursor.isNull(indexStartDate)) {
            model.startDate = new Date(cursor.getLong(indexStartDate));
        }
        int indexEndDate = cursor.getColumnIndex("endDate");
        if (indexEndDate != -1 && !cursor.isNull(indexEndDate)) {
            model.endDate = new Date(cursor.getLong(indexEndDate));
        }
        int indexIntervalDays = cursor.getColumnIndex("intervalDays");
        if (indexIntervalDays != -1 && !cursor.isNull(indexIntervalDays)) {
            model.intervalDays = cursor.getInt(indexIntervalDays);
        }
        // A name that matches no SectionTab constant makes valueOf throw, and kind is set to null
        // instead, so such a row still loads.
        int indexLocation = cursor.getColumnIndex("location");
        if (indexLocation != -1 && !cursor.isNull(indexLocation)) {
            try {
                model.kind = SectionTab.valueOf(cursor.getString(indexLocation));
            } catch (IllegalArgumentException e) {
                model.kind = null;
            }
        }
        // variant is read from the `poi` column, the same column the insert fills at index 9.
        model.variant = cursor.getStringOrDefault("poi");
        // getIntOrDefault reads a NULL or missing size as 0.
        model.thumbWidth = cursor.getIntOrDefault("thumbWidth");
        model.thumbHeight = cursor.getIntOrDefault("thumbHeight");
        model.thumbId = cursor.getStringOrDefault("thumbId");
        // thumbName comes from the column bound at index 13.
        model.thumbName = cursor.getStringOrDefault("mediaCloudinaryName");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(OfferRecord model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only cacheKey identifies the row; DBFlow uses this clause for update, delete and exists
        // lookups.
        clause.and(cacheKey.eq(model.cacheKey));
        return clause;
    }
}
