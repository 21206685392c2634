/*
 * Maps the UserProfileAppearanceData model onto a SQLite table of 41 columns keyed by the text
 * column id, as a DBFlow ModelAdapter. The static block builds one typed Property per column.
 * Those properties feed allColumns, the name lookup in getProperty and the primary-key clause used
 * by exists. Writes go through fixed SQL strings whose ? placeholders the bind methods fill by
 * position. Reads copy cursor columns back into a model by column name. One column order is shared
 * by the CREATE and INSERT strings, the UPDATE SET list, every bind method and allColumns, so a
 * column added or moved must change in all of them together.
 */
package app.db.adapter;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public final class UserProfileAppearanceAdapter extends ModelAdapter<UserProfileAppearanceData> {
    /**
     * Column handle for the primary key; getPrimaryConditionClause builds its WHERE condition from
     * this property, so exists matches rows by id only.
     */
    public static final Property<String> id;
    public static final Property<Integer> height;
    public static final Property<String> nutritionStyle;
    public static final Property<String> sports;
    public static final Property<String> language;
    /**
     * Count columns stored as INTEGER; they are read back through getIntOrDefault, so the model
     * sees them as Java int.
     */
    public static final Property<Integer> igCount;
    public static final Property<Integer> fbCount;
    /**
     * Body measurement columns are typed Float here and declared REAL in getCreationQuery; writes
     * widen them to double and reads narrow them back to float.
     */
    public static final Property<Float> water;
    public static final Property<Float> fatMass;
    public static final Property<Float> fatVisceral;
    public static final Property<Float> fatEssential;
    public static final Property<Float> fatReserve;
    public static final Property<Float> muscleMass;
    public static final Property<Float> leftArmMuscles;
    public static final Property<Float> rightArmMuscles;
    public static final Property<Float> leftLegMuscles;
    public static final Property<Float> rightLegMuscles;
    public static final Property<Float> torsoMuscles;
    public static final Property<Float> bioAge;
    public static final Property<String> bodycheckId;
    public static final Property<Float> weight;
    public static final Property<Float> bodyMassIndex;
    public static final Property<Float> fatVisceralRate;
    public static final Property<String> stock;
    public static final Property<String> pref;
    public static final Property<String> intolers;
    public static final Property<String> alegries;
    public static final Property<String> nonPrefs;
    public static final Property<String> socialCulturalAdjust;
    public static final Property<String> vitamins;
    /**
     * Boolean properties map to INTEGER columns that hold 1 for true and 0 for false, as written
     * by the bind methods and bindToInsertValues.
     */
    public static final Property<Boolean> bodySpecifics;
    public static final Property<Boolean> diabetes;
    public static final Property<Boolean> heartDesease;
    public static final Property<Integer> mealsPerDay;
    public static final Property<Integer> snaksPerDay;
    public static final Property<String> trainingTime;
    public static final Property<Boolean> officeMeal;
    public static final Property<Boolean> easyPrepare;
    public static final Property<Boolean> mealsPrepSuggest;
    public static final Property<Float> totalCaloric;
    public static final Property<Boolean> isMenstruation;
    /**
     * Every column property in table order, filled at the end of the static block;
     * getAllColumnProperties hands this same array out, so it must keep the order of the CREATE
     * and INSERT column lists.
     */
    public static final IProperty[] allColumns;

    /**
     * Fills the single placeholder of getDeleteStatementQuery, the id in WHERE `id`=?, so a delete
     * removes only the row whose key equals model.id.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UserProfileAppearanceData model) {
        // bindStringOrNull binds SQL NULL when the id is null; the comparison `id`=NULL is never
        // true in SQLite, so such a delete removes no row.
        databaseStatement.bindStringOrNull(1, model.id);
    }

    /**
     * Fills the 41 placeholders of getCompiledStatementQuery in column order. The start offset
     * lets a caller shift every position, so with start 0 the id lands on placeholder 1 and
     * is_menstruation on 41.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UserProfileAppearanceData model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.id);
        // Integer columns are bound with bindLong; the int widens to long without any change in
        // value.
        databaseStatement.bindLong(start + 2, model.height);
        databaseStatement.bindStringOrNull(start + 3, model.nutrition_style);
        databaseStatement.bindStringOrNull(start + 4, model.sports);
        databaseStatement.bindStringOrNull(start + 5, model.language);
        databaseStatement.bindLong(start + 6, model.ig_count);
        databaseStatement.bindLong(start + 7, model.fb_count);
        // Float fields are bound with bindDouble after widening to double. A value such as 72.5f
        // stays exactly 72.5, while 0.1f is stored as about 0.10000000149, because widening keeps
        // the float's binary value rather than its decimal text.
        databaseStatement.bindDouble(start + 8, model.water);
        databaseStatement.bindDouble(start + 9, model.fat_mass);
        databaseStatement.bindDouble(start + 10, model.fat_visceral);
        databaseStatement.bindDouble(start + 11, model.fat_essential);
        databaseStatement.bindDouble(start + 12, model.fat_reserve);
        databaseStatement.bindDouble(start + 13, model.muscle_mass);
        databaseStatement.bindDouble(start + 14, model.left_arm_muscles);
        databaseStatement.bindDouble(start + 15, model.right_arm_muscles);
        databaseStatement.bindDouble(start + 16, model.left_leg_muscles);
        databaseStatement.bindDouble(start + 17, model.right_leg_muscles);
        databaseStatement.bindDouble(start + 18, model.torso_muscles);
        databaseStatement.bindDouble(start + 19, model.bio_age);
        // Nullable string columns use bindStringOrNull, so a null model field becomes SQL NULL
        // instead of failing the bind.
        databaseStatement.bindStringOrNull(start + 20, model.bodycheckId);
        databaseStatement.bindDouble(start + 21, model.weight);
        databaseStatement.bindDouble(start + 22, model.body_mass_index);
        databaseStatement.bindDouble(start + 23, model.fat_visceral_rate);
        databaseStatement.bindStringOrNull(start + 24, model.stock);
        databaseStatement.bindStringOrNull(start + 25, model.pref);
        databaseStatement.bindStringOrNull(start + 26, model.intolers);
        databaseStatement.bindStringOrNull(start + 27, model.alegries);
        databaseStatement.bindStringOrNull(start + 28, model.non_prefs);
        databaseStatement.bindStringOrNull(start + 29, model.social_cultural_adjust);
        databaseStatement.bindStringOrNull(start + 30, model.vitamins);
        // Booleans become 1 or 0, which matches the INTEGER type the CREATE statement gives these
        // columns.
        databaseStatement.bindLong(start + 31, model.body_specifics ? 1 : 0);
        databaseStatement.bindLong(start + 32, model.diabetes ? 1 : 0);
        databaseStatement.bindLong(start + 33, model.heart_desease ? 1 : 0);
        databaseStatement.bindLong(start + 34, model.meals_per_day);
        databaseStatement.bindLong(start + 35, model.snaks_per_day);
        databaseStatement.bindStringOrNull(start + 36, model.training_time);
        databaseStatement.bindLong(start + 37, model.office_meal ? 1 : 0);
        databaseStatement.bindLong(start + 38, model.easy_prepare ? 1 : 0);
        databaseStatement.bindLong(start + 39, model.meals_prep_suggest ? 1 : 0);
        databaseStatement.bindDouble(start + 40, model.total_caloric);
        databaseStatement.bindLong(start + 41, model.is_menstruation ? 1 : 0);
    }

    /**
     * Builds the same 41 column values as bindToInsertStatement, but keyed by backtick-quoted
     * column name in a ContentValues map rather than by position.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, UserProfileAppearanceData model) {
        values.put("`id`", model.id);
        // Primitives are boxed with Integer.valueOf and Float.valueOf so the put overloads for
        // Integer and Float are chosen; floats are not widened to double on this path.
        values.put("`height`", Integer.valueOf(model.height));
        values.put("`nutrition_style`", model.nutrition_style);
        values.put("`sports`", model.sports);
        values.put("`language`", model.language);
        values.put("`ig_count`", Integer.valueOf(model.ig_count));
        values.put("`fb_count`", Integer.valueOf(model.fb_count));
        values.put("`water`", Float.valueOf(model.water));
        values.put("`fat_mass`", Float.valueOf(model.fat_mass));
        values.put("`fat_visceral`", Float.valueOf(model.fat_visceral));
        values.put("`fat_essential`", Float.valueOf(model.fat_essential));
        values.put("`fat_reserve`", Float.valueOf(model.fat_reserve));
        values.put("`muscle_mass`", Float.valueOf(model.muscle_mass));
        values.put("`left_arm_muscles`", Float.valueOf(model.left_arm_muscles));
        values.put("`right_arm_muscles`", Float.valueOf(model.right_arm_muscles));
        values.put("`left_leg_muscles`", Float.valueOf(model.left_leg_muscles));
        values.put("`right_leg_muscles`", Float.valueOf(model.right_leg_muscles));
        values.put("`torso_muscles`", Float.valueOf(model.torso_muscles));
        values.put("`bio_age`", Float.valueOf(model.bio_age));
        values.put("`bodycheckId`", model.bodycheckId);
        values.put("`weight`", Float.valueOf(model.weight));
        values.put("`body_mass_index`", Float.valueOf(model.body_mass_index));
        values.put("`fat_visceral_rate`", Float.valueOf(model.fat_visceral_rate));
        values.put("`stock`", model.stock);
        values.put("`pref`", model.pref);
        values.put("`intolers`", model.intolers);
        values.put("`alegries`", model.alegries);
        values.put("`non_prefs`", model.non_prefs);
        values.put("`social_cultural_adjust`", model.social_cultural_adjust);
        values.put("`vitamins`", model.vitamins);
        // Booleans are stored here as Integer 1 or 0, not as Boolean, which keeps them the same as
        // the values bound on the statement paths.
        values.put("`body_specifics`", Integer.valueOf(model.body_specifics ? 1 : 0));
        values.put("`diabetes`", Integer.valueOf(model.diabetes ? 1 : 0));
        values.put("`heart_desease`", Integer.valueOf(model.heart_desease ? 1 : 0));
        values.put("`meals_per_day`", Integer.valueOf(model.meals_per_day));
        values.put("`snaks_per_day`", Integer.valueOf(model.snaks_per_day));
        values.put("`training_time`", model.training_time);
        values.put("`office_meal`", Integer.valueOf(model.office_meal ? 1 : 0));
        values.put("`easy_prepare`", Integer.valueOf(model.easy_prepare ? 1 : 0));
        values.put("`meals_prep_suggest`", Integer.valueOf(model.meals_prep_suggest ? 1 : 0));
        values.put("`total_caloric`", Float.valueOf(model.total_caloric));
        values.put("`is_menstruation`", Integer.valueOf(model.is_menstruation ? 1 : 0));
    }

    /**
     * Fills the 42 placeholders of getUpdateStatementQuery: positions 1 to 41 are the SET values
     * in column order, and 42 is the id in the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UserProfileAppearanceData model) {
        // The id is written into its own SET slot as well; since position 42 binds the same
        // model.id, the key of the updated row stays the same.
        databaseStatement.bindStringOrNull(1, model.id);
        databaseStatement.bindLong(2, model.height);
        databaseStatement.bindStringOrNull(3, model.nutrition_style);
        databaseStatement.bindStringOrNull(4, model.sports);
        databaseStatement.bindStringOrNull(5, model.language);
        databaseStatement.bindLong(6, model.ig_count);
        databaseStatement.bindLong(7, model.fb_count);
        databaseStatement.bindDouble(8, model.water);
        databaseStatement.bindDouble(9, model.fat_mass);
        databaseStatement.bindDouble(10, model.fat_visceral);
        databaseStatement.bindDouble(11, model.fat_essential);
        databaseStatement.bindDouble(12, model.fat_reserve);
        databaseStatement.bindDouble(13, model.muscle_mass);
        databaseStatement.bindDouble(14, model.left_arm_muscles);
        databaseStatement.bindDouble(15, model.right_arm_muscles);
        databaseStatement.bindDouble(16, model.left_leg_muscles);
        databaseStatement.bindDouble(17, model.right_leg_muscles);
        databaseStatement.bindDouble(18, model.torso_muscles);
        databaseStatement.bindDouble(19, model.bio_age);
        databaseStatement.bindStringOrNull(20, model.bodycheckId);
        databaseStatement.bindDouble(21, model.weight);
        databaseStatement.bindDouble(22, model.body_mass_index);
        databaseStatement.bindDouble(23, model.fat_visceral_rate);
        databaseStatement.bindStringOrNull(24, model.stock);
        databaseStatement.bindStringOrNull(25, model.pref);
        databaseStatement.bindStringOrNull(26, model.intolers);
        databaseStatement.bindStringOrNull(27, model.alegries);
        databaseStatement.bindStringOrNull(28, model.non_prefs);
        databaseStatement.bindStringOrNull(29, model.social_cultural_adjust);
        databaseStatement.bindStringOrNull(30, model.vitamins);
        databaseStatement.bindLong(31, model.body_specifics ? 1 : 0);
        databaseStatement.bindLong(32, model.diabetes ? 1 : 0);
        databaseStatement.bindLong(33, model.heart_desease ? 1 : 0);
        databaseStatement.bindLong(34, model.meals_per_day);
        databaseStatement.bindLong(35, model.snaks_per_day);
        databaseStatement.bindStringOrNull(36, model.training_time);
        databaseStatement.bindLong(37, model.office_meal ? 1 : 0);
        databaseStatement.bindLong(38, model.easy_prepare ? 1 : 0);
        databaseStatement.bindLong(39, model.meals_prep_suggest ? 1 : 0);
        databaseStatement.bindDouble(40, model.total_caloric);
        databaseStatement.bindLong(41, model.is_menstruation ? 1 : 0);
        // WHERE placeholder: only the row whose stored id equals model.id is updated. If no such
        // row exists, the update changes nothing and does not insert one.
        databaseStatement.bindStringOrNull(42, model.id);
    }

    /**
     * Asks whether a row with this model's id is already stored. It runs SELECT COUNT over the
     * table filtered by the primary-key clause, and hasData reports whether any row matches.
     */
    @Override
    public final boolean exists(UserProfileAppearanceData model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(UserProfileAppearanceData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserProfileAppearanceData model) {
        OperatorGroup clause = OperatorGroup.clause();
        // A null model.id yields the condition id = NULL, which SQLite never treats as true, so
        // exists returns false for such a model.
        clause.and(id.eq(model.id));
        return clause;
    }

    /**
     * Copies a cursor row into an existing model by column name, so the cursor may hold columns in
     * any order or only some of them. String, int and float columns go through the OrDefault
     * helpers, which give a default value when the column is missing or null.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, UserProfileAppearanceData model) {
        model.id = cursor.getStringOrDefault("id");
        model.height = cursor.getIntOrDefault("height");
        model.nutrition_style = cursor.getStringOrDefault("nutrition_style");
        model.sports = cursor.getStringOrDefault("sports");
        model.language = cursor.getStringOrDefault("language");
        model.ig_count = cursor.getIntOrDefault("ig_count");
        model.fb_count = cursor.getIntOrDefault("fb_count");
        model.water = cursor.getFloatOrDefault("water");
        model.fat_mass = cursor.getFloatOrDefault("fat_mass");
        model.fat_visceral = cursor.getFloatOrDefault("fat_visceral");
        model.fat_essential = cursor.getFloatOrDefault("fat_essential");
        model.fat_reserve = cursor.getFloatOrDefault("fat_reserve");
        model.muscle_mass = cursor.getFloatOrDefault("muscle_mass");
        model.left_arm_muscles = cursor.getFloatOrDefault("left_arm_muscles");
        model.right_arm_muscles = cursor.getFloatOrDefault("right_arm_muscles");
        model.left_leg_muscles = cursor.getFloatOrDefault("left_leg_muscles");
        model.right_leg_muscles = cursor.getFloatOrDefault("right_leg_muscles");
        model.torso_muscles = cursor.getFloatOrDefault("torso_muscles");
        model.bio_age = cursor.getFloatOrDefault("bio_age");
        model.bodycheckId = cursor.getStringOrDefault("bodycheckId");
        model.weight = cursor.getFloatOrDefault("weight");
        model.body_mass_index = cursor.getFloatOrDefault("body_mass_index");
        model.fat_visceral_rate = cursor.getFloatOrDefault("fat_visceral_rate");
        model.stock = cursor.getStringOrDefault("stock");
        model.pref = cursor.getStringOrDefault("pref");
        model.intolers = cursor.getStringOrDefault("intolers");
        model.alegries = cursor.getStringOrDefault("alegries");
        model.non_prefs = cursor.getStringOrDefault("non_prefs");
        model.social_cultural_adjust = cursor.getStringOrDefault("social_cultural_adjust");
        model.vitamins = cursor.getStringOrDefault("vitamins");
        // Boolean columns are read by hand: the index is -1 when the cursor has no such column,
        // and isNull catches a SQL NULL. In either case the model field is left as it was, not
        // reset, so a reused model keeps its earlier value.
        int index = cursor.getColumnIndex("body_specifics");
        if (index != -1 && !cursor.isNull(index)) {
            // getBoolean turns the stored 1 or 0 back into true or false, the reverse of the bind
            // methods.
            model.body_specifics = cursor.getBoolean(index);
        }
        int index2 = cursor.getColumnIndex("diabetes");
        if (index2 != -1 && !cursor.isNull(index2)) {
            model.diabetes = cursor.getBoolean(index2);
        }
        int index3 = cursor.getColumnIndex("heart_desease");
        if (index3 != -1 && !cursor.isNull(index3)) {
            model.heart_desease = cursor.getBoolean(index3);
        }
        // Int and string columns between the boolean blocks still use the OrDefault helpers, so
        // missing or null values here fall back to a default instead of keeping the old field
        // value.
        model.meals_per_day = cursor.getIntOrDefault("meals_per_day");
        model.snaks_per_day = cursor.getIntOrDefault("snaks_per_day");
        model.training_time = cursor.getStringOrDefault("training_time");
        int index4 = cursor.getColumnIndex("office_meal");
        if (index4 != -1 && !cursor.isNull(index4)) {
            model.office_meal = cursor.getBoolean(index4);
        }
        int index5 = cursor.getColumnIndex("easy_prepare");
        if (index5 != -1 && !cursor.isNull(index5)) {
            model.easy_prepare = cursor.getBoolean(index5);
        }
        int index6 = cursor.getColumnIndex("meals_prep_suggest");
        if (index6 != -1 && !cursor.isNull(index6)) {
            model.meals_prep_suggest = cursor.getBoolean(index6);
        }
        model.total_caloric = cursor.getFloatOrDefault("total_caloric");
        int index7 = cursor.getColumnIndex("is_menstruation");
        if (index7 != -1 && !cursor.isNull(index7)) {
            model.is_menstruation = cursor.getBoolean(index7);
        }
    }

    /**
     * The DatabaseDefinition is passed up to ModelAdapter, which ties this adapter to the database
     * that holds the table.
     */
    public UserProfileAppearanceAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserProfileAppearanceData> getModelClass() {
        return UserProfileAppearanceData.class;
    }

    @Override
    public final String getTableName() {
        // Returned already quoted in backticks, the same quoted form the SQL strings below use for
        // the table name.
        return "`UserProfileAppearanceData`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    /**
     * Resolves a column name to its static Property. quoteIfNeeded lets callers pass the name with
     * or without backticks, so "fat_mass" becomes "`fat_mass`" and returns fatMass.
     */
    @Override
    public final Property getProperty(String columnName) {
        // Matching is exact and case-sensitive after quoting, so "Weight" does not match
        // "`weight`" and throws.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        // The switch holds one case for each of the 41 columns; any other name, including a name
        // from another table, reaches the default branch.
        switch (name) {
            case "`ig_count`":
                return igCount;
            case "`is_menstruation`":
                return isMenstruation;
            case "`meals_per_day`":
                return mealsPerDay;
            case "`fat_reserve`":
                return fatReserve;
            case "`training_time`":
                return trainingTime;
            case "`stock`":
                return stock;
            case "`snaks_per_day`":
                return snaksPerDay;
            case "`water`":
                return water;
            case "`pref`":
                return pref;
            case "`fat_mass`":
                return fatMass;
            case "`social_cultural_adjust`":
                return socialCulturalAdjust;
            case "`heart_desease`":
                return heartDesease;
            case "`body_specifics`":
                return bodySpecifics;
            case "`fb_count`":
                return fbCount;
            case "`easy_prepare`":
                return easyPrepare;
            case "`intolers`":
                return intolers;
            case "`bodycheckId`":
                return bodycheckId;
            case "`bio_age`":
                return bioAge;
            case "`left_arm_muscles`":
                return leftArmMuscles;
            case "`diabetes`":
                return diabetes;
            case "`meals_prep_suggest`":
                return mealsPrepSuggest;
            case "`left_leg_muscles`":
                return leftLegMuscles;
            case "`torso_muscles`":
                return torsoMuscles;
            case "`office_meal`":
                return officeMeal;
            case "`language`":
                return language;
            case "`body_mass_index`":
                return bodyMassIndex;
            case "`nutrition_style`":
                return nutritionStyle;
            case "`id`":
                return id;
            case "`fat_essential`":
                return fatEssential;
            case "`non_prefs`":
                return nonPrefs;
            case "`height`":
                return height;
            case "`fat_visceral`":
                return fatVisceral;
            case "`alegries`":
                return alegries;
            case "`muscle_mass`":
                return muscleMass;
            case "`vitamins`":
                return vitamins;
            case "`weight`":
                return weight;
            case "`fat_visceral_rate`":
                return fatVisceralRate;
            case "`right_arm_muscles`":
                return rightArmMuscles;
            case "`right_leg_muscles`":
                return rightLegMuscles;
            case "`total_caloric`":
                return totalCaloric;
            case "`sports`":
                return sports;
            default:
                // Unknown names fail fast with IllegalArgumentException rather than returning
                // null, so a bad column name shows up at the call site.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Table schema: strings map to TEXT, int and boolean fields to INTEGER, float fields to REAL,
     * with id as primary key. IF NOT EXISTS makes a second run against an existing table do
     * nothing, so a changed column list here does not change a table that is already there.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UserProfileAppearanceData`(`id` TEXT, `height` INTEGER, `nutrition_style` TEXT, `sports` TEXT, `language` TEXT, `ig_count` INTEGER, `fb_count` INTEGER, `water` REAL, `fat_mass` REAL, `fat_visceral` REAL, `fat_essential` REAL, `fat_reserve` REAL, `muscle_mass` REAL, `left_arm_muscles` REAL, `right_arm_muscles` REAL, `left_leg_muscles` REAL, `right_leg_muscles` REAL, `torso_muscles` REAL, `bio_age` REAL, `bodycheckId` TEXT, `weight` REAL, `body_mass_index` REAL, `fat_visceral_rate` REAL, `stock` TEXT, `pref` TEXT, `intolers` TEXT, `alegries` TEXT, `non_prefs` TEXT, `social_cultural_adjust` TEXT, `vitamins` TEXT, `body_specifics` INTEGER, `diabetes` INTEGER, `heart_desease` INTEGER, `meals_per_day` INTEGER, `snaks_per_day` INTEGER, `training_time` TEXT, `office_meal` INTEGER, `easy_prepare` INTEGER, `meals_prep_suggest` INTEGER, `total_caloric` REAL, `is_menstruation` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * Insert SQL with 41 placeholders in table order; bindToInsertStatement fills them by
     * position, so the column list and the bind order must stay aligned.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfileAppearanceData`(`id`,`height`,`nutrition_style`,`sports`,`language`,`ig_count`,`fb_count`,`water`,`fat_mass`,`fat_visceral`,`fat_essential`,`fat_reserve`,`muscle_mass`,`left_arm_muscles`,`right_arm_muscles`,`left_leg_muscles`,`right_leg_muscles`,`torso_muscles`,`bio_age`,`bodycheckId`,`weight`,`body_mass_index`,`fat_visceral_rate`,`stock`,`pref`,`intolers`,`alegries`,`non_prefs`,`social_cultural_adjust`,`vitamins`,`body_specifics`,`diabetes`,`heart_desease`,`meals_per_day`,`snaks_per_day`,`training_time`,`office_meal`,`easy_prepare`,`meals_prep_suggest`,`total_caloric`,`is_menstruation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Update SQL listing all 41 columns, including id, followed by a WHERE on id; this is why
     * bindToUpdateStatement binds 42 values.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserProfileAppearanceData` SET `id`=?,`height`=?,`nutrition_style`=?,`sports`=?,`language`=?,`ig_count`=?,`fb_count`=?,`water`=?,`fat_mass`=?,`fat_visceral`=?,`fat_essential`=?,`fat_reserve`=?,`muscle_mass`=?,`left_arm_muscles`=?,`right_arm_muscles`=?,`left_leg_muscles`=?,`right_leg_muscles`=?,`torso_muscles`=?,`bio_age`=?,`bodycheckId`=?,`weight`=?,`body_mass_index`=?,`fat_visceral_rate`=?,`stock`=?,`pref`=?,`intolers`=?,`alegries`=?,`non_prefs`=?,`social_cultural_adjust`=?,`vitamins`=?,`body_specifics`=?,`diabetes`=?,`heart_desease`=?,`meals_per_day`=?,`snaks_per_day`=?,`training_time`=?,`office_meal`=?,`easy_prepare`=?,`meals_prep_suggest`=?,`total_caloric`=?,`is_menstruation`=? WHERE `id`=?";
    }

    /**
     * Delete SQL keyed only on id; bindToDeleteStatement supplies the single value.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileAppearanceData` WHERE `id`=?";
    }

    /**
     * Returns an empty model with default field values, ready for loadFromCursor to fill.
     */
    @Override
    public final UserProfileAppearanceData newInstance() {
        return new UserProfileAppearanceData();
    }

    static {
        // Builds each column Property in table order and assigns it to its public static field
        // before the adapter is used; each name string must match the column name in the SQL
        // strings and in loadFromCursor.
        Class<UserProfileAppearanceData> cls = UserProfileAppearanceData.class;
        // The locals are kept so the same Property objects can be gathered into allColumns at the
        // end of the block, which makes the fields and the array refer to the same instances.
        Property<String> property = new Property<>(cls, "id");
        id = property;
        Property<Integer> property2 = new Property<>(cls, "height");
        height = property2;
        Property<String> property3 = new Property<>(cls, "nutrition_style");
        nutritionStyle = property3;
        Property<String> property4 = new Property<>(cls, "sports");
        sports = property4;
        Property<String> property5 = new Property<>(cls, "language");
        language = property5;
        Property<Integer> property6 = new Property<>(cls, "ig_count");
        igCount = property6;
        Property<Integer> property7 = new Property<>(cls, "fb_count");
        fbCount = property7;
        Property<Float> property8 = new Property<>(cls, "water");
        water = property8;
        Property<Float> property9 = new Property<>(cls, "fat_mass");
        fatMass = property9;
        Property<Float> property10 = new Property<>(cls, "fat_visceral");
        fatVisceral = property10;
        Property<Float> property11 = new Property<>(cls, "fat_essential");
        fatEssential = property11;
        Property<Float> property12 = new Property<>(cls, "fat_reserve");
        fatReserve = property12;
        Property<Float> property13 = new Property<>(cls, "muscle_mass");
        muscleMass = property13;
        Property<Float> property14 = new Property<>(cls, "left_arm_muscles");
        leftArmMuscles = property14;
        Property<Float> property15 = new Property<>(cls, "right_arm_muscles");
        rightArmMuscles = property15;
        Property<Float> property16 = new Property<>(cls, "left_leg_muscles");
        leftLegMuscles = property16;
        Property<Float> property17 = new Property<>(cls, "right_leg_muscles");
        rightLegMuscles = property17;
        Property<Float> property18 = new Property<>(cls, "torso_muscles");
        torsoMuscles = property18;
        Property<Float> property19 = new Property<>(cls, "bio_age");
        bioAge = property19;
        Property<String> property20 = new Property<>(cls, "bodycheckId");
        bodycheckId = property20;
        Property<Float> property21 = new Property<>(cls, "weight");
        weight = property21;
        Property<Float> property22 = new Property<>(cls, "body_mass_index");
        bodyMassIndex = property22;
        Property<Float> property23 = new Property<>(cls, "fat_visceral_rate");
        fatVisceralRate = property23;
        Property<String> property24 = new Property<>(cls, "stock");
        stock = property24;
        Property<String> property25 = new Property<>(cls, "pref");
        pref = property25;
        Property<String> property26 = new Property<>(cls, "intolers");
        intolers = property26;
        Property<String> property27 = new Property<>(cls, "alegries");
        alegries = property27;
        Property<String> property28 = new Property<>(cls, "non_prefs");
        nonPrefs = property28;
        Property<String> property29 = new Property<>(cls, "social_cultural_adjust");
        socialCulturalAdjust = property29;
        Property<String> property30 = new Property<>(cls, "vitamins");
        vitamins = property30;
        // Declared as Property<Boolean> even though the column type is INTEGER; the 1/0 conversion
        // happens only in the bind and load methods.
        Property<Boolean> property31 = new Property<>(cls, "body_specifics");
        bodySpecifics = property31;
        Property<Boolean> property32 = new Property<>(cls, "diabetes");
        diabetes = property32;
        Property<Boolean> property33 = new Property<>(cls, "heart_desease");
        heartDesease = property33;
        Property<Integer> property34 = new Property<>(cls, "meals_per_day");
        mealsPerDay = property34;
        Property<Integer> property35 = new Property<>(cls, "snaks_per_day");
        snaksPerDay = property35;
        Property<String> property36 = new Property<>(cls, "training_time");
        trainingTime = property36;
        Property<Boolean> property37 = new Property<>(cls, "office_meal");
        officeMeal = property37;
        Property<Boolean> property38 = new Property<>(cls, "easy_prepare");
        easyPrepare = property38;
        Property<Boolean> property39 = new Property<>(cls, "meals_prep_suggest");
        mealsPrepSuggest = property39;
        Property<Float> property40 = new Property<>(cls, "total_caloric");
        totalCaloric = property40;
        Property<Boolean> property41 = new Property<>(cls, "is_menstruation");
        isMenstruation = property41;
        // The array order runs from property (id) to property41 (is_menstruation), matching the
        // creation and insert column lists; adding a column means adding its local here in the
        // same place.
        allColumns = new IProperty[]{property, property2, property3, property4, property5, property6, property7, property8, property9, property10, property11, property12, property13, property14, property15, property16, property17, property18, property19, property20, property21, property22, property23, property24, property25, property26, property27, property28, property29, property30, property31, property32, property33, property34, property35, property36, property37, property38, property39, property40, property41};
    }
}
