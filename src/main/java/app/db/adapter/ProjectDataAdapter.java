/*
 * Maps ProjectData objects to and from the `ProjectData` SQLite table through DBFlow. The table
 * has 68 columns: 18 are text and 50 are booleans stored as INTEGER 1 or 0. The INSERT, UPDATE and
 * DELETE strings use positional placeholders, and the bindTo methods fill them in the column order
 * that allColumns and the CREATE TABLE statement also list, so all of these must change together.
 * Rows are read back through loadFromCursor, which finds each column by name. Caching is on and
 * keyed by id: insert, save, update and load put the model into the model cache after the database
 * call, and delete removes it first.
 */
package app.db.adapter;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.core.db.model.ProjectData;

/**
 * Extends DBFlow's ModelAdapter. Its inherited insert, save, update, load and delete call the
 * overrides below to build statements, bind values and read rows. This class supplies the
 * table-specific SQL, the column bindings and the cache upkeep around those inherited operations.
 * It is final, so any change to the mapping is made in this class itself.
 */
public final class ProjectDataAdapter extends ModelAdapter<ProjectData> {
    /**
     * Column handles for building typed queries, such as id.eq(...) in getPrimaryConditionClause.
     * Each one is created in the static block with the column name it refers to. For seven of them
     * that column name uses underscores while the handle name here is camelCase, so a handle's
     * name is not always its column's name.
     */
    public static final Property<String> id;
    public static final Property<String> webBaseUrl;
    public static final Property<String> webRouteAttendEvent;
    public static final Property<String> webRoutePoi;
    public static final Property<String> webRouteNews;
    public static final Property<String> webRoutePoiNews;
    public static final Property<String> webRouteEvent;
    public static final Property<Boolean> isCountryAllowed;
    public static final Property<Boolean> isMusicAllowed;
    public static final Property<String> currency;
    /**
     * Refers to the column currency_position rather than currencyPosition. getProperty maps the
     * quoted underscore name back to this handle. The same holds for the four handles that follow.
     */
    public static final Property<String> currencyPosition;
    public static final Property<String> priceSeparator;
    public static final Property<String> separatorBeforeDecimal;
    public static final Property<Boolean> bankDataMandatory;
    public static final Property<Boolean> passportNumberMandatory;
    public static final Property<Boolean> enablePopups;
    public static final Property<Boolean> isBookingAllowed;
    public static final Property<Boolean> isLivestreamsAllowed;
    public static final Property<Boolean> isFnLivestreamsAllowed;
    public static final Property<Boolean> enableShowPoiCheckins;
    public static final Property<Boolean> enablePhotoStream;
    public static final Property<Boolean> enableHC;
    public static final Property<Boolean> hasOwnShop;
    public static final Property<Boolean> hasOwnShopFn;
    public static final Property<Boolean> enableMemeberGroup;
    public static final Property<Boolean> enableBodycheck;
    public static final Property<Boolean> enableCompanyFitness;
    public static final Property<Boolean> enableFnCompanyFitness;
    public static final Property<Boolean> enableLesMillsBaseContent;
    public static final Property<Boolean> enableLesMillsGfContent;
    public static final Property<Boolean> enableLesMillsCycleContent;
    public static final Property<Boolean> enableLesMillsFullContent;
    public static final Property<Boolean> enableVirtualCoach;
    public static final Property<Boolean> enableAppointment;
    public static final Property<Boolean> enableQRCodeCheckIn;
    public static final Property<Boolean> enablePsTechIntegration;
    public static final Property<Boolean> enablePsTechBridge;
    public static final Property<Boolean> enableSportrick;
    public static final Property<Boolean> enableEsolution;
    public static final Property<Boolean> enableLuci;
    public static final Property<Boolean> enableMembershipManagement;
    public static final Property<Boolean> enableEsolutionBooking;
    public static final Property<Boolean> enableEsolutionAppt;
    public static final Property<Boolean> enableKaiserConnection;
    public static final Property<Boolean> enableCalculate;
    public static final Property<Boolean> enableWod;
    public static final Property<String> trainingCatTitle;
    public static final Property<String> nutritionCatTitle;
    /**
     * Refers to the column enable_bring_friend, which is also the name of the ProjectData field
     * bound for it in the binding methods.
     */
    public static final Property<Boolean> enableBringFriend;
    public static final Property<Boolean> enableRoutine;
    public static final Property<Boolean> autoTrackWorkouts;
    /**
     * Refers to the column enable_trial_training, so queries built from this handle use the
     * underscore name even though the handle is camelCase.
     */
    public static final Property<Boolean> enableTrialTraining;
    public static final Property<Boolean> enableFitpoint;
    public static final Property<Boolean> enableFNSubscription;
    public static final Property<Boolean> enableFNSubscriptionFree;
    public static final Property<Boolean> enableEgymWellpass;
    public static final Property<Boolean> enableMagicline;
    public static final Property<Boolean> enableEvent;
    public static final Property<Boolean> shopPayStripe;
    public static final Property<Boolean> enableCardioCockpit;
    public static final Property<Boolean> isLanguageAllowed;
    public static final Property<Boolean> enableBodyScanIQ;
    public static final Property<Boolean> enableWG;
    public static final Property<String> companyFitnessContentType;
    public static final Property<String> classScheduleContentType;
    public static final Property<String> magazineContentType;
    public static final Property<String> exercisesContentType;
    public static final Property<String> videosTutorialsContentType;
    /**
     * Holds all 68 handles in table column order. It is filled at the end of the static block and
     * returned unchanged by getAllColumnProperties.
     */
    public static final IProperty[] allColumns;

    /**
     * Hands the owning database definition to ModelAdapter. No table work happens here; the table
     * itself comes from getCreationQuery when the database sets up its tables.
     */
    public ProjectDataAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery with the model's id. Only the id
     * takes part in a delete, and every other field of the passed object is ignored, so a model
     * with stale settings but the right id still deletes the right row.
     */
    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final ProjectData o) {
        statement.bindStringOrNull(1, o.id);
    }

    /**
     * Fills the 68 placeholders of getCompiledStatementQuery after offset n, in the exact column
     * order of that INSERT. Strings go through bindStringOrNull, so a null field becomes SQL NULL.
     * Each boolean becomes a long 1 or 0 because the table declares those columns INTEGER. To add,
     * remove or reorder a column, change this method, the INSERT string, bindToUpdateStatement,
     * bindToInsertValues, loadFromCursor, getProperty, the static block and getCreationQuery
     * together, or values land in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final ProjectData o, final int n) {
        // Placeholder indices start at 1 and are shifted by n. With n = 0 the id goes to parameter
        // 1 and the last content type to parameter 68. With n = 3 they go to parameters 4 and 71.
        statement.bindStringOrNull(n + 1, o.id);
        statement.bindStringOrNull(n + 2, o.webBaseUrl);
        statement.bindStringOrNull(n + 3, o.webRouteAttendEvent);
        statement.bindStringOrNull(n + 4, o.webRoutePoi);
        statement.bindStringOrNull(n + 5, o.webRouteNews);
        statement.bindStringOrNull(n + 6, o.webRoutePoiNews);
        statement.bindStringOrNull(n + 7, o.webRouteEvent);
        // Every boolean field goes through this same if/else, where true gives 1 and false gives
        // 0. For example, isCountryAllowed = true binds 1 at position n + 8.
        long n2;
        if (o.isCountryAllowed) {
            n2 = 1L;
        }
        else {
            n2 = 0L;
        }
        // Booleans occupy positions n + 8 and n + 9, then n + 14 to n + 46 and n + 49 to n + 63,
        // which makes 50 in all. Text fills the gaps between these runs.
        statement.bindLong(n + 8, n2);
        long n3;
        if (o.isMusicAllowed) {
            n3 = 1L;
        }
        else {
            n3 = 0L;
        }
        statement.bindLong(n + 9, n3);
        // Positions n + 10 to n + 13 carry the four currency and separator strings. The
        // ProjectData fields read here use underscore names that match the column names in the
        // INSERT, not the camelCase handle names of this adapter.
        statement.bindStringOrNull(n + 10, o.currency);
        statement.bindStringOrNull(n + 11, o.currency_position);
        statement.bindStringOrNull(n + 12, o.price_separator);
        statement.bindStringOrNull(n + 13, o.separator_before_decimal);
        long n4;
        if (o.bank_data_mandatory) {
            n4 = 1L;
        }
        else {
            n4 = 0L;
        }
        statement.bindLong(n + 14, n4);
        long n5;
        if (o.passport_number_mandatory) {
            n5 = 1L;
        }
        else {
            n5 = 0L;
        }
        statement.bindLong(n + 15, n5);
        long n6;
        if (o.enablePopups) {
            n6 = 1L;
        }
        else {
            n6 = 0L;
        }
        statement.bindLong(n + 16, n6);
        long n7;
        if (o.isBookingAllowed) {
            n7 = 1L;
        }
        else {
            n7 = 0L;
        }
        statement.bindLong(n + 17, n7);
        long n8;
        if (o.isLivestreamsAllowed) {
            n8 = 1L;
        }
        else {
            n8 = 0L;
        }
        statement.bindLong(n + 18, n8);
        long n9;
        if (o.isFnLivestreamsAllowed) {
            n9 = 1L;
        }
        else {
            n9 = 0L;
        }
        statement.bindLong(n + 19, n9);
        long n10;
        if (o.enableShowPoiCheckins) {
            n10 = 1L;
        }
        else {
            n10 = 0L;
        }
        statement.bindLong(n + 20, n10);
        long n11;
        if (o.enablePhotoStream) {
            n11 = 1L;
        }
        else {
            n11 = 0L;
        }
        statement.bindLong(n + 21, n11);
        long n12;
        if (o.enableHC) {
            n12 = 1L;
        }
        else {
            n12 = 0L;
        }
        statement.bindLong(n + 22, n12);
        long n13;
        if (o.hasOwnShop) {
            n13 = 1L;
        }
        else {
            n13 = 0L;
        }
        statement.bindLong(n + 23, n13);
        long n14;
        if (o.hasOwnShopFn) {
            n14 = 1L;
        }
        else {
            n14 = 0L;
        }
        statement.bindLong(n + 24, n14);
        long n15;
        if (o.enableMemeberGroup) {
            n15 = 1L;
        }
        else {
            n15 = 0L;
        }
        statement.bindLong(n + 25, n15);
        long n16;
        if (o.enableBodycheck) {
            n16 = 1L;
        }
        else {
            n16 = 0L;
        }
        statement.bindLong(n + 26, n16);
        long n17;
        if (o.enableCompanyFitness) {
            n17 = 1L;
        }
        else {
            n17 = 0L;
        }
        statement.bindLong(n + 27, n17);
        long n18;
        if (o.enableFnCompanyFitness) {
            n18 = 1L;
        }
        else {
            n18 = 0L;
        }
        statement.bindLong(n + 28, n18);
        long n19;
        if (o.enableLesMillsBaseContent) {
            n19 = 1L;
        }
        else {
            n19 = 0L;
        }
        statement.bindLong(n + 29, n19);
        long n20;
        if (o.enableLesMillsGfContent) {
            n20 = 1L;
        }
        else {
            n20 = 0L;
        }
        statement.bindLong(n + 30, n20);
        long n21;
        if (o.enableLesMillsCycleContent) {
            n21 = 1L;
        }
        else {
            n21 = 0L;
        }
        statement.bindLong(n + 31, n21);
        long n22;
        if (o.enableLesMillsFullContent) {
            n22 = 1L;
        }
        else {
            n22 = 0L;
        }
        statement.bindLong(n + 32, n22);
        long n23;
        if (o.enableVirtualCoach) {
            n23 = 1L;
        }
        else {
            n23 = 0L;
        }
        statement.bindLong(n + 33, n23);
        long n24;
        if (o.enableAppointment) {
            n24 = 1L;
        }
        else {
            n24 = 0L;
        }
        statement.bindLong(n + 34, n24);
        long n25;
        if (o.enableQRCodeCheckIn) {
            n25 = 1L;
        }
        else {
            n25 = 0L;
        }
        statement.bindLong(n + 35, n25);
        long n26;
        if (o.enablePsTechIntegration) {
            n26 = 1L;
        }
        else {
            n26 = 0L;
        }
        statement.bindLong(n + 36, n26);
        long n27;
        if (o.enablePsTechBridge) {
            n27 = 1L;
        }
        else {
            n27 = 0L;
        }
        statement.bindLong(n + 37, n27);
        long n28;
        if (o.enableSportrick) {
            n28 = 1L;
        }
        else {
            n28 = 0L;
        }
        statement.bindLong(n + 38, n28);
        long n29;
        if (o.enableEsolution) {
            n29 = 1L;
        }
        else {
            n29 = 0L;
        }
        statement.bindLong(n + 39, n29);
        long n30;
        if (o.enableLuci) {
            n30 = 1L;
        }
        else {
            n30 = 0L;
        }
        statement.bindLong(n + 40, n30);
        long n31;
        if (o.enableMembershipManagement) {
            n31 = 1L;
        }
        else {
            n31 = 0L;
        }
        statement.bindLong(n + 41, n31);
        long n32;
        if (o.enableEsolutionBooking) {
            n32 = 1L;
        }
        else {
            n32 = 0L;
        }
        statement.bindLong(n + 42, n32);
        long n33;
        if (o.enableEsolutionAppt) {
            n33 = 1L;
        }
        else {
            n33 = 0L;
        }
        statement.bindLong(n + 43, n33);
        long n34;
        if (o.enableKaiserConnection) {
            n34 = 1L;
        }
        else {
            n34 = 0L;
        }
        statement.bindLong(n + 44, n34);
        long n35;
        if (o.enableCalculate) {
            n35 = 1L;
        }
        else {
            n35 = 0L;
        }
        statement.bindLong(n + 45, n35);
        long n36;
        if (o.enableWod) {
            n36 = 1L;
        }
        else {
            n36 = 0L;
        }
        statement.bindLong(n + 46, n36);
        // The two category titles sit between booleans at n + 47 and n + 48, the same place they
        // hold in the INSERT column list. Moving either one here without moving it in the SQL
        // would shift it into a boolean column.
        statement.bindStringOrNull(n + 47, o.trainingCatTitle);
        statement.bindStringOrNull(n + 48, o.nutritionCatTitle);
        long n37;
        if (o.enable_bring_friend) {
            n37 = 1L;
        }
        else {
            n37 = 0L;
        }
        // enable_bring_friend at n + 49 starts the second run of booleans after the two titles.
        // Its ProjectData field keeps the underscore name, as the column does.
        statement.bindLong(n + 49, n37);
        long n38;
        if (o.enableRoutine) {
            n38 = 1L;
        }
        else {
            n38 = 0L;
        }
        statement.bindLong(n + 50, n38);
        long n39;
        if (o.autoTrackWorkouts) {
            n39 = 1L;
        }
        else {
            n39 = 0L;
        }
        statement.bindLong(n + 51, n39);
        long n40;
        if (o.enable_trial_training) {
            n40 = 1L;
        }
        else {
            n40 = 0L;
        }
        statement.bindLong(n + 52, n40);
        long n41;
        if (o.enableFitpoint) {
            n41 = 1L;
        }
        else {
            n41 = 0L;
        }
        statement.bindLong(n + 53, n41);
        long n42;
        if (o.enableFNSubscription) {
            n42 = 1L;
        }
        else {
            n42 = 0L;
        }
        statement.bindLong(n + 54, n42);
        long n43;
        if (o.enableFNSubscriptionFree) {
            n43 = 1L;
        }
        else {
            n43 = 0L;
        }
        statement.bindLong(n + 55, n43);
        long n44;
        if (o.enableEgymWellpass) {
            n44 = 1L;
        }
        else {
            n44 = 0L;
        }
        statement.bindLong(n + 56, n44);
        long n45;
        if (o.enableMagicline) {
            n45 = 1L;
        }
        else {
            n45 = 0L;
        }
        statement.bindLong(n + 57, n45);
        long n46;
        if (o.enableEvent) {
            n46 = 1L;
        }
        else {
            n46 = 0L;
        }
        statement.bindLong(n + 58, n46);
        long n47;
        if (o.shopPayStripe) {
            n47 = 1L;
        }
        else {
            n47 = 0L;
        }
        statement.bindLong(n + 59, n47);
        long n48;
        if (o.enableCardioCockpit) {
            n48 = 1L;
        }
        else {
            n48 = 0L;
        }
        statement.bindLong(n + 60, n48);
        long n49;
        if (o.isLanguageAllowed) {
            n49 = 1L;
        }
        else {
            n49 = 0L;
        }
        statement.bindLong(n + 61, n49);
        long n50;
        if (o.enableBodyScanIQ) {
            n50 = 1L;
        }
        else {
            n50 = 0L;
        }
        statement.bindLong(n + 62, n50);
        long n51;
        if (o.enableWG) {
            n51 = 1L;
        }
        else {
            n51 = 0L;
        }
        statement.bindLong(n + 63, n51);
        // The five content-type strings end the statement, the last at n + 68. With n = 0 that
        // equals the number of placeholders in getCompiledStatementQuery.
        statement.bindStringOrNull(n + 64, o.companyFitnessContentType);
        statement.bindStringOrNull(n + 65, o.classScheduleContentType);
        statement.bindStringOrNull(n + 66, o.magazineContentType);
        statement.bindStringOrNull(n + 67, o.exercisesContentType);
        statement.bindStringOrNull(n + 68, o.videosTutorialsContentType);
    }

    /**
     * Builds the same row as bindToInsertStatement, but as a ContentValues map keyed by column
     * name, for insert paths that take ContentValues instead of a prepared statement. The order of
     * keys does not matter here. Each key must still name a column from getCreationQuery exactly,
     * since an unknown key makes the insert fail.
     */
    @Override
    public final void bindToInsertValues(final ContentValues contentValues, final ProjectData projectData) {
        // Keys keep the backticks used in the SQL text. A null string field is put as a null
        // value, so the column ends up as SQL NULL, just as bindStringOrNull does for the prepared
        // statement.
        contentValues.put("`id`", projectData.id);
        contentValues.put("`webBaseUrl`", projectData.webBaseUrl);
        contentValues.put("`webRouteAttendEvent`", projectData.webRouteAttendEvent);
        contentValues.put("`webRoutePoi`", projectData.webRoutePoi);
        contentValues.put("`webRouteNews`", projectData.webRouteNews);
        contentValues.put("`webRoutePoiNews`", projectData.webRoutePoiNews);
        contentValues.put("`webRouteEvent`", projectData.webRouteEvent);
        // Booleans are stored as Integer 1 or 0, the same values bindToInsertStatement binds with
        // bindLong. Rows written either way therefore read back the same in loadFromCursor.
        contentValues.put("`isCountryAllowed`", Integer.valueOf(projectData.isCountryAllowed ? 1 : 0));
        contentValues.put("`isMusicAllowed`", Integer.valueOf(projectData.isMusicAllowed ? 1 : 0));
        contentValues.put("`currency`", projectData.currency);
        contentValues.put("`currency_position`", projectData.currency_position);
        contentValues.put("`price_separator`", projectData.price_separator);
        contentValues.put("`separator_before_decimal`", projectData.separator_before_decimal);
        contentValues.put("`bank_data_mandatory`", Integer.valueOf(projectData.bank_data_mandatory ? 1 : 0));
        contentValues.put("`passport_number_mandatory`", Integer.valueOf(projectData.passport_number_mandatory ? 1 : 0));
        contentValues.put("`enablePopups`", Integer.valueOf(projectData.enablePopups ? 1 : 0));
        contentValues.put("`isBookingAllowed`", Integer.valueOf(projectData.isBookingAllowed ? 1 : 0));
        contentValues.put("`isLivestreamsAllowed`", Integer.valueOf(projectData.isLivestreamsAllowed ? 1 : 0));
        contentValues.put("`isFnLivestreamsAllowed`", Integer.valueOf(projectData.isFnLivestreamsAllowed ? 1 : 0));
        contentValues.put("`enableShowPoiCheckins`", Integer.valueOf(projectData.enableShowPoiCheckins ? 1 : 0));
        contentValues.put("`enablePhotoStream`", Integer.valueOf(projectData.enablePhotoStream ? 1 : 0));
        contentValues.put("`enableHC`", Integer.valueOf(projectData.enableHC ? 1 : 0));
        contentValues.put("`hasOwnShop`", Integer.valueOf(projectData.hasOwnShop ? 1 : 0));
        contentValues.put("`hasOwnShopFn`", Integer.valueOf(projectData.hasOwnShopFn ? 1 : 0));
        contentValues.put("`enableMemeberGroup`", Integer.valueOf(projectData.enableMemeberGroup ? 1 : 0));
        contentValues.put("`enableBodycheck`", Integer.valueOf(projectData.enableBodycheck ? 1 : 0));
        contentValues.put("`enableCompanyFitness`", Integer.valueOf(projectData.enableCompanyFitness ? 1 : 0));
        contentValues.put("`enableFnCompanyFitness`", Integer.valueOf(projectData.enableFnCompanyFitness ? 1 : 0));
        contentValues.put("`enableLesMillsBaseContent`", Integer.valueOf(projectData.enableLesMillsBaseContent ? 1 : 0));
        contentValues.put("`enableLesMillsGfContent`", Integer.valueOf(projectData.enableLesMillsGfContent ? 1 : 0));
        contentValues.put("`enableLesMillsCycleContent`", Integer.valueOf(projectData.enableLesMillsCycleContent ? 1 : 0));
        contentValues.put("`enableLesMillsFullContent`", Integer.valueOf(projectData.enableLesMillsFullContent ? 1 : 0));
        contentValues.put("`enableVirtualCoach`", Integer.valueOf(projectData.enableVirtualCoach ? 1 : 0));
        contentValues.put("`enableAppointment`", Integer.valueOf(projectData.enableAppointment ? 1 : 0));
        contentValues.put("`enableQRCodeCheckIn`", Integer.valueOf(projectData.enableQRCodeCheckIn ? 1 : 0));
        contentValues.put("`enablePsTechIntegration`", Integer.valueOf(projectData.enablePsTechIntegration ? 1 : 0));
        contentValues.put("`enablePsTechBridge`", Integer.valueOf(projectData.enablePsTechBridge ? 1 : 0));
        contentValues.put("`enableSportrick`", Integer.valueOf(projectData.enableSportrick ? 1 : 0));
        contentValues.put("`enableEsolution`", Integer.valueOf(projectData.enableEsolution ? 1 : 0));
        contentValues.put("`enableLuci`", Integer.valueOf(projectData.enableLuci ? 1 : 0));
        contentValues.put("`enableMembershipManagement`", Integer.valueOf(projectData.enableMembershipManagement ? 1 : 0));
        contentValues.put("`enableEsolutionBooking`", Integer.valueOf(projectData.enableEsolutionBooking ? 1 : 0));
        contentValues.put("`enableEsolutionAppt`", Integer.valueOf(projectData.enableEsolutionAppt ? 1 : 0));
        contentValues.put("`enableKaiserConnection`", Integer.valueOf(projectData.enableKaiserConnection ? 1 : 0));
        contentValues.put("`enableCalculate`", Integer.valueOf(projectData.enableCalculate ? 1 : 0));
        contentValues.put("`enableWod`", Integer.valueOf(projectData.enableWod ? 1 : 0));
        contentValues.put("`trainingCatTitle`", projectData.trainingCatTitle);
        contentValues.put("`nutritionCatTitle`", projectData.nutritionCatTitle);
        contentValues.put("`enable_bring_friend`", Integer.valueOf(projectData.enable_bring_friend ? 1 : 0));
        contentValues.put("`enableRoutine`", Integer.valueOf(projectData.enableRoutine ? 1 : 0));
        contentValues.put("`autoTrackWorkouts`", Integer.valueOf(projectData.autoTrackWorkouts ? 1 : 0));
        contentValues.put("`enable_trial_training`", Integer.valueOf(projectData.enable_trial_training ? 1 : 0));
        contentValues.put("`enableFitpoint`", Integer.valueOf(projectData.enableFitpoint ? 1 : 0));
        contentValues.put("`enableFNSubscription`", Integer.valueOf(projectData.enableFNSubscription ? 1 : 0));
        contentValues.put("`enableFNSubscriptionFree`", Integer.valueOf(projectData.enableFNSubscriptionFree ? 1 : 0));
        contentValues.put("`enableEgymWellpass`", Integer.valueOf(projectData.enableEgymWellpass ? 1 : 0));
        contentValues.put("`enableMagicline`", Integer.valueOf(projectData.enableMagicline ? 1 : 0));
        contentValues.put("`enableEvent`", Integer.valueOf(projectData.enableEvent ? 1 : 0));
        contentValues.put("`shopPayStripe`", Integer.valueOf(projectData.shopPayStripe ? 1 : 0));
        contentValues.put("`enableCardioCockpit`", Integer.valueOf(projectData.enableCardioCockpit ? 1 : 0));
        contentValues.put("`isLanguageAllowed`", Integer.valueOf(projectData.isLanguageAllowed ? 1 : 0));
        contentValues.put("`enableBodyScanIQ`", Integer.valueOf(projectData.enableBodyScanIQ ? 1 : 0));
        contentValues.put("`enableWG`", Integer.valueOf(projectData.enableWG ? 1 : 0));
        contentValues.put("`companyFitnessContentType`", projectData.companyFitnessContentType);
        contentValues.put("`classScheduleContentType`", projectData.classScheduleContentType);
        contentValues.put("`magazineContentType`", projectData.magazineContentType);
        contentValues.put("`exercisesContentType`", projectData.exercisesContentType);
        contentValues.put("`videosTutorialsContentType`", projectData.videosTutorialsContentType);
    }

    /**
     * Turns on DBFlow's model cache for this table. With the overrides below, a load by key can be
     * answered with an object already in memory, so a loaded ProjectData may be the very instance
     * another caller holds, and changes made to it are shared.
     */
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * Names id as the one column whose value identifies a cached model.
     * getCachingColumnValueFromCursor and getCachingColumnValueFromModel read this same column, so
     * lookups from rows and stores from objects agree on the key.
     */
    public final String[] createCachingColumns() {
        return new String[] { "`id`" };
    }

    /**
     * Lists are loaded with the single-key cacheable loader. It expects exactly one caching
     * column, which matches the single id column declared above.
     */
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader(this.getModelClass());
    }

    /**
     * Single-row loads also use a cache-aware loader keyed by id. A row whose id is already cached
     * is answered with the cached object instead of a newly built one.
     */
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader(this.getModelClass());
    }

    /**
     * Fills the 69 placeholders of getUpdateStatementQuery. Positions 1 to 68 are the SET values,
     * in the same order as the insert binding with no offset. The WHERE value is bound last, after
     * every SET value.
     */
    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final ProjectData o) {
        // Because the id is both set here and matched in the WHERE from the same field, an update
        // never renames a row. With id "p1" the statement becomes SET `id`='p1', ... WHERE
        // `id`='p1'. If the model's id was changed before the update, the WHERE looks for the new
        // id, not the old one.
        statement.bindStringOrNull(1, o.id);
        statement.bindStringOrNull(2, o.webBaseUrl);
        statement.bindStringOrNull(3, o.webRouteAttendEvent);
        statement.bindStringOrNull(4, o.webRoutePoi);
        statement.bindStringOrNull(5, o.webRouteNews);
        statement.bindStringOrNull(6, o.webRoutePoiNews);
        statement.bindStringOrNull(7, o.webRouteEvent);
        // Booleans again become 1 or 0, but here the indices are fixed. isCountryAllowed lands at
        // 8, just as it would in the insert binding with n = 0.
        long n;
        if (o.isCountryAllowed) {
            n = 1L;
        }
        else {
            n = 0L;
        }
        statement.bindLong(8, n);
        long n2;
        if (o.isMusicAllowed) {
            n2 = 1L;
        }
        else {
            n2 = 0L;
        }
        statement.bindLong(9, n2);
        statement.bindStringOrNull(10, o.currency);
        statement.bindStringOrNull(11, o.currency_position);
        statement.bindStringOrNull(12, o.price_separator);
        statement.bindStringOrNull(13, o.separator_before_decimal);
        long n3;
        if (o.bank_data_mandatory) {
            n3 = 1L;
        }
        else {
            n3 = 0L;
        }
        statement.bindLong(14, n3);
        long n4;
        if (o.passport_number_mandatory) {
            n4 = 1L;
        }
        else {
            n4 = 0L;
        }
        statement.bindLong(15, n4);
        long n5;
        if (o.enablePopups) {
            n5 = 1L;
        }
        else {
            n5 = 0L;
        }
        statement.bindLong(16, n5);
        long n6;
        if (o.isBookingAllowed) {
            n6 = 1L;
        }
        else {
            n6 = 0L;
        }
        statement.bindLong(17, n6);
        long n7;
        if (o.isLivestreamsAllowed) {
            n7 = 1L;
        }
        else {
            n7 = 0L;
        }
        statement.bindLong(18, n7);
        long n8;
        if (o.isFnLivestreamsAllowed) {
            n8 = 1L;
        }
        else {
            n8 = 0L;
        }
        statement.bindLong(19, n8);
        long n9;
        if (o.enableShowPoiCheckins) {
            n9 = 1L;
        }
        else {
            n9 = 0L;
        }
        statement.bindLong(20, n9);
        long n10;
        if (o.enablePhotoStream) {
            n10 = 1L;
        }
        else {
            n10 = 0L;
        }
        statement.bindLong(21, n10);
        long n11;
        if (o.enableHC) {
            n11 = 1L;
        }
        else {
            n11 = 0L;
        }
        statement.bindLong(22, n11);
        long n12;
        if (o.hasOwnShop) {
            n12 = 1L;
        }
        else {
            n12 = 0L;
        }
        statement.bindLong(23, n12);
        long n13;
        if (o.hasOwnShopFn) {
            n13 = 1L;
        }
        else {
            n13 = 0L;
        }
        statement.bindLong(24, n13);
        long n14;
        if (o.enableMemeberGroup) {
            n14 = 1L;
        }
        else {
            n14 = 0L;
        }
        statement.bindLong(25, n14);
        long n15;
        if (o.enableBodycheck) {
            n15 = 1L;
        }
        else {
            n15 = 0L;
        }
        statement.bindLong(26, n15);
        long n16;
        if (o.enableCompanyFitness) {
            n16 = 1L;
        }
        else {
            n16 = 0L;
        }
        statement.bindLong(27, n16);
        long n17;
        if (o.enableFnCompanyFitness) {
            n17 = 1L;
        }
        else {
            n17 = 0L;
        }
        statement.bindLong(28, n17);
        long n18;
        if (o.enableLesMillsBaseContent) {
            n18 = 1L;
        }
        else {
            n18 = 0L;
        }
        statement.bindLong(29, n18);
        long n19;
        if (o.enableLesMillsGfContent) {
            n19 = 1L;
        }
        else {
            n19 = 0L;
        }
        statement.bindLong(30, n19);
        long n20;
        if (o.enableLesMillsCycleContent) {
            n20 = 1L;
        }
        else {
            n20 = 0L;
        }
        statement.bindLong(31, n20);
        long n21;
        if (o.enableLesMillsFullContent) {
            n21 = 1L;
        }
        else {
            n21 = 0L;
        }
        statement.bindLong(32, n21);
        long n22;
        if (o.enableVirtualCoach) {
            n22 = 1L;
        }
        else {
            n22 = 0L;
        }
        statement.bindLong(33, n22);
        long n23;
        if (o.enableAppointment) {
            n23 = 1L;
        }
        else {
            n23 = 0L;
        }
        statement.bindLong(34, n23);
        long n24;
        if (o.enableQRCodeCheckIn) {
            n24 = 1L;
        }
        else {
            n24 = 0L;
        }
        statement.bindLong(35, n24);
        long n25;
        if (o.enablePsTechIntegration) {
            n25 = 1L;
        }
        else {
            n25 = 0L;
        }
        statement.bindLong(36, n25);
        long n26;
        if (o.enablePsTechBridge) {
            n26 = 1L;
        }
        else {
            n26 = 0L;
        }
        statement.bindLong(37, n26);
        long n27;
        if (o.enableSportrick) {
            n27 = 1L;
        }
        else {
            n27 = 0L;
        }
        statement.bindLong(38, n27);
        long n28;
        if (o.enableEsolution) {
            n28 = 1L;
        }
        else {
            n28 = 0L;
        }
        statement.bindLong(39, n28);
        long n29;
        if (o.enableLuci) {
            n29 = 1L;
        }
        else {
            n29 = 0L;
        }
        statement.bindLong(40, n29);
        long n30;
        if (o.enableMembershipManagement) {
            n30 = 1L;
        }
        else {
            n30 = 0L;
        }
        statement.bindLong(41, n30);
        long n31;
        if (o.enableEsolutionBooking) {
            n31 = 1L;
        }
        else {
            n31 = 0L;
        }
        statement.bindLong(42, n31);
        long n32;
        if (o.enableEsolutionAppt) {
            n32 = 1L;
        }
        else {
            n32 = 0L;
        }
        statement.bindLong(43, n32);
        long n33;
        if (o.enableKaiserConnection) {
            n33 = 1L;
        }
        else {
            n33 = 0L;
        }
        statement.bindLong(44, n33);
        long n34;
        if (o.enableCalculate) {
            n34 = 1L;
        }
        else {
            n34 = 0L;
        }
        statement.bindLong(45, n34);
        long n35;
        if (o.enableWod) {
            n35 = 1L;
        }
        else {
            n35 = 0L;
        }
        statement.bindLong(46, n35);
        statement.bindStringOrNull(47, o.trainingCatTitle);
        statement.bindStringOrNull(48, o.nutritionCatTitle);
        long n36;
        if (o.enable_bring_friend) {
            n36 = 1L;
        }
        else {
            n36 = 0L;
        }
        statement.bindLong(49, n36);
        long n37;
        if (o.enableRoutine) {
            n37 = 1L;
        }
        else {
            n37 = 0L;
        }
        statement.bindLong(50, n37);
        long n38;
        if (o.autoTrackWorkouts) {
            n38 = 1L;
        }
        else {
            n38 = 0L;
        }
        statement.bindLong(51, n38);
        long n39;
        if (o.enable_trial_training) {
            n39 = 1L;
        }
        else {
            n39 = 0L;
        }
        statement.bindLong(52, n39);
        long n40;
        if (o.enableFitpoint) {
            n40 = 1L;
        }
        else {
            n40 = 0L;
        }
        statement.bindLong(53, n40);
        long n41;
        if (o.enableFNSubscription) {
            n41 = 1L;
        }
        else {
            n41 = 0L;
        }
        statement.bindLong(54, n41);
        long n42;
        if (o.enableFNSubscriptionFree) {
            n42 = 1L;
        }
        else {
            n42 = 0L;
        }
        statement.bindLong(55, n42);
        long n43;
        if (o.enableEgymWellpass) {
            n43 = 1L;
        }
        else {
            n43 = 0L;
        }
        statement.bindLong(56, n43);
        long n44;
        if (o.enableMagicline) {
            n44 = 1L;
        }
        else {
            n44 = 0L;
        }
        statement.bindLong(57, n44);
        long n45;
        if (o.enableEvent) {
            n45 = 1L;
        }
        else {
            n45 = 0L;
        }
        statement.bindLong(58, n45);
        long n46;
        if (o.shopPayStripe) {
            n46 = 1L;
        }
        else {
            n46 = 0L;
        }
        statement.bindLong(59, n46);
        long n47;
        if (o.enableCardioCockpit) {
            n47 = 1L;
        }
        else {
            n47 = 0L;
        }
        statement.bindLong(60, n47);
        long n48;
        if (o.isLanguageAllowed) {
            n48 = 1L;
        }
        else {
            n48 = 0L;
        }
        statement.bindLong(61, n48);
        long n49;
        if (o.enableBodyScanIQ) {
            n49 = 1L;
        }
        else {
            n49 = 0L;
        }
        statement.bindLong(62, n49);
        long n50;
        if (o.enableWG) {
            n50 = 1L;
        }
        else {
            n50 = 0L;
        }
        statement.bindLong(63, n50);
        // The content types take positions 64 to 68, the same as in the insert binding with n = 0,
        // and are followed only by the key binding.
        statement.bindStringOrNull(64, o.companyFitnessContentType);
        statement.bindStringOrNull(65, o.classScheduleContentType);
        statement.bindStringOrNull(66, o.magazineContentType);
        statement.bindStringOrNull(67, o.exercisesContentType);
        statement.bindStringOrNull(68, o.videosTutorialsContentType);
        // key for the WHERE clause of the update
        statement.bindStringOrNull(69, o.id);
    }

    /**
     * Wraps the adapter's model saver in DBFlow's cache-aware list saver, so saving a list of
     * ProjectData also keeps the model cache in step with the rows written.
     */
    protected final CacheableListModelSaver<ProjectData> createListModelSaver() {
        return new CacheableListModelSaver(this.getModelSaver());
    }

    /**
     * Drops the cached entry for this model's id before deleting the row. Because removal comes
     * first, the entry is gone even when super.delete returns false.
     */
    @Override
    public final boolean delete(final ProjectData o) {
        this.getModelCache().removeModel(this.getCachingId(o));
        return super.delete(o);
    }

    /**
     * Same order as the one-argument delete, but the delete runs on the given DatabaseWrapper,
     * which lets it take part in a caller's transaction.
     */
    @Override
    public final boolean delete(final ProjectData o, final DatabaseWrapper databaseWrapper) {
        this.getModelCache().removeModel(this.getCachingId(o));
        return super.delete(o, databaseWrapper);
    }

    /**
     * Returns the shared allColumns array itself rather than a new one, so the order of that array
     * must stay the table's column order.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ProjectDataAdapter.allColumns;
    }

    /**
     * Reads the caching key straight from a cursor row, by the unquoted column name id. The
     * cacheable loaders use it to look up a cached model before building a new one, so their
     * queries need the id column in the projection.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(final FlowCursor flowCursor) {
        return flowCursor.getString(flowCursor.getColumnIndex("id"));
    }

    /**
     * The parameterized INSERT used with bindToInsertStatement. It names all 68 columns and has 68
     * placeholders, so the column list and the binding positions must stay in the same order. It
     * has no conflict clause, so inserting a row whose id is already present fails on the primary
     * key instead of replacing that row.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ProjectData`(`id`,`webBaseUrl`,`webRouteAttendEvent`,`webRoutePoi`,`webRouteNews`,`webRoutePoiNews`,`webRouteEvent`,`isCountryAllowed`,`isMusicAllowed`,`currency`,`currency_position`,`price_separator`,`separator_before_decimal`,`bank_data_mandatory`,`passport_number_mandatory`,`enablePopups`,`isBookingAllowed`,`isLivestreamsAllowed`,`isFnLivestreamsAllowed`,`enableShowPoiCheckins`,`enablePhotoStream`,`enableHC`,`hasOwnShop`,`hasOwnShopFn`,`enableMemeberGroup`,`enableBodycheck`,`enableCompanyFitness`,`enableFnCompanyFitness`,`enableLesMillsBaseContent`,`enableLesMillsGfContent`,`enableLesMillsCycleContent`,`enableLesMillsFullContent`,`enableVirtualCoach`,`enableAppointment`,`enableQRCodeCheckIn`,`enablePsTechIntegration`,`enablePsTechBridge`,`enableSportrick`,`enableEsolution`,`enableLuci`,`enableMembershipManagement`,`enableEsolutionBooking`,`enableEsolutionAppt`,`enableKaiserConnection`,`enableCalculate`,`enableWod`,`trainingCatTitle`,`nutritionCatTitle`,`enable_bring_friend`,`enableRoutine`,`autoTrackWorkouts`,`enable_trial_training`,`enableFitpoint`,`enableFNSubscription`,`enableFNSubscriptionFree`,`enableEgymWellpass`,`enableMagicline`,`enableEvent`,`shopPayStripe`,`enableCardioCockpit`,`isLanguageAllowed`,`enableBodyScanIQ`,`enableWG`,`companyFitnessContentType`,`classScheduleContentType`,`magazineContentType`,`exercisesContentType`,`videosTutorialsContentType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Defines id as a TEXT primary key and every boolean column as INTEGER. IF NOT EXISTS leaves
     * an existing table untouched, so a column added here does not reach tables already created on
     * a device; that needs a separate migration. In SQLite a primary key that is not INTEGER does
     * not by itself forbid NULL, so this schema does not reject a null id.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ProjectData`(`id` TEXT, `webBaseUrl` TEXT, `webRouteAttendEvent` TEXT, `webRoutePoi` TEXT, `webRouteNews` TEXT, `webRoutePoiNews` TEXT, `webRouteEvent` TEXT, `isCountryAllowed` INTEGER, `isMusicAllowed` INTEGER, `currency` TEXT, `currency_position` TEXT, `price_separator` TEXT, `separator_before_decimal` TEXT, `bank_data_mandatory` INTEGER, `passport_number_mandatory` INTEGER, `enablePopups` INTEGER, `isBookingAllowed` INTEGER, `isLivestreamsAllowed` INTEGER, `isFnLivestreamsAllowed` INTEGER, `enableShowPoiCheckins` INTEGER, `enablePhotoStream` INTEGER, `enableHC` INTEGER, `hasOwnShop` INTEGER, `hasOwnShopFn` INTEGER, `enableMemeberGroup` INTEGER, `enableBodycheck` INTEGER, `enableCompanyFitness` INTEGER, `enableFnCompanyFitness` INTEGER, `enableLesMillsBaseContent` INTEGER, `enableLesMillsGfContent` INTEGER, `enableLesMillsCycleContent` INTEGER, `enableLesMillsFullContent` INTEGER, `enableVirtualCoach` INTEGER, `enableAppointment` INTEGER, `enableQRCodeCheckIn` INTEGER, `enablePsTechIntegration` INTEGER, `enablePsTechBridge` INTEGER, `enableSportrick` INTEGER, `enableEsolution` INTEGER, `enableLuci` INTEGER, `enableMembershipManagement` INTEGER, `enableEsolutionBooking` INTEGER, `enableEsolutionAppt` INTEGER, `enableKaiserConnection` INTEGER, `enableCalculate` INTEGER, `enableWod` INTEGER, `trainingCatTitle` TEXT, `nutritionCatTitle` TEXT, `enable_bring_friend` INTEGER, `enableRoutine` INTEGER, `autoTrackWorkouts` INTEGER, `enable_trial_training` INTEGER, `enableFitpoint` INTEGER, `enableFNSubscription` INTEGER, `enableFNSubscriptionFree` INTEGER, `enableEgymWellpass` INTEGER, `enableMagicline` INTEGER, `enableEvent` INTEGER, `shopPayStripe` INTEGER, `enableCardioCockpit` INTEGER, `isLanguageAllowed` INTEGER, `enableBodyScanIQ` INTEGER, `enableWG` INTEGER, `companyFitnessContentType` TEXT, `classScheduleContentType` TEXT, `magazineContentType` TEXT, `exercisesContentType` TEXT, `videosTutorialsContentType` TEXT, PRIMARY KEY(`id`))";
    }

    /**
     * A single-placeholder delete keyed by id, filled by bindToDeleteStatement at position 1.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProjectData` WHERE `id`=?";
    }

    /**
     * Identifies the model type. The loaders created above are built from this class, and exists
     * counts rows of the table for this same class.
     */
    @Override
    public final Class<ProjectData> getModelClass() {
        return ProjectData.class;
    }

    /**
     * Resolves a column name to its handle, for code that builds queries from names. The name is
     * quoted first, and the cases compare against quoted column names as they appear in SQL. For
     * seven columns these differ from the handle names; for example, `currency_position` returns
     * currencyPosition. The order of the cases has no effect.
     */
    @Override
    public final Property getProperty(final String s) {
        // quoteIfNeeded adds backticks only when they are missing, so both id and `id` reach the
        // `id` case. The comparison is case-sensitive, so Id matches nothing.
        final String quoteIfNeeded = QueryBuilder.quoteIfNeeded(s);
        switch (quoteIfNeeded) {
            // Any name that is not one of the 68 columns ends here with IllegalArgumentException
            // rather than a null. That includes a handle name such as currencyPosition, whose
            // column is currency_position.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
            // Each case returns the shared static handle built in the static block, never a new
            // Property, so callers all receive the same object for a given column.
            case "`webRouteNews`": {
                return ProjectDataAdapter.webRouteNews;
            }
            case "`webRoutePoiNews`": {
                return ProjectDataAdapter.webRoutePoiNews;
            }
            case "`enablePopups`": {
                return ProjectDataAdapter.enablePopups;
            }
            case "`enablePhotoStream`": {
                return ProjectDataAdapter.enablePhotoStream;
            }
            case "`enableBodyScanIQ`": {
                return ProjectDataAdapter.enableBodyScanIQ;
            }
            // The column enable_bring_friend maps to the camelCase handle enableBringFriend, and
            // enable_trial_training maps to enableTrialTraining further down.
            case "`enable_bring_friend`": {
                return ProjectDataAdapter.enableBringFriend;
            }
            case "`videosTutorialsContentType`": {
                return ProjectDataAdapter.videosTutorialsContentType;
            }
            case "`exercisesContentType`": {
                return ProjectDataAdapter.exercisesContentType;
            }
            case "`enableHC`": {
                return ProjectDataAdapter.enableHC;
            }
            case "`shopPayStripe`": {
                return ProjectDataAdapter.shopPayStripe;
            }
            case "`enableEsolutionAppt`": {
                return ProjectDataAdapter.enableEsolutionAppt;
            }
            case "`enableEsolutionBooking`": {
                return ProjectDataAdapter.enableEsolutionBooking;
            }
            case "`enableEsolution`": {
                return ProjectDataAdapter.enableEsolution;
            }
            case "`enableEgymWellpass`": {
                return ProjectDataAdapter.enableEgymWellpass;
            }
            case "`enablePsTechIntegration`": {
                return ProjectDataAdapter.enablePsTechIntegration;
            }
            case "`enableVirtualCoach`": {
                return ProjectDataAdapter.enableVirtualCoach;
            }
            case "`enableQRCodeCheckIn`": {
                return ProjectDataAdapter.enableQRCodeCheckIn;
            }
            case "`isCountryAllowed`": {
                return ProjectDataAdapter.isCountryAllowed;
            }
            case "`enableSportrick`": {
                return ProjectDataAdapter.enableSportrick;
            }
            case "`classScheduleContentType`": {
                return ProjectDataAdapter.classScheduleContentType;
            }
            case "`enableKaiserConnection`": {
                return ProjectDataAdapter.enableKaiserConnection;
            }
            case "`enableLesMillsBaseContent`": {
                return ProjectDataAdapter.enableLesMillsBaseContent;
            }
            case "`enableFitpoint`": {
                return ProjectDataAdapter.enableFitpoint;
            }
            case "`separator_before_decimal`": {
                return ProjectDataAdapter.separatorBeforeDecimal;
            }
            case "`enableLesMillsFullContent`": {
                return ProjectDataAdapter.enableLesMillsFullContent;
            }
            case "`enableLesMillsGfContent`": {
                return ProjectDataAdapter.enableLesMillsGfContent;
            }
            case "`enableBodycheck`": {
                return ProjectDataAdapter.enableBodycheck;
            }
            case "`webBaseUrl`": {
                return ProjectDataAdapter.webBaseUrl;
            }
            case "`enableLesMillsCycleContent`": {
                return ProjectDataAdapter.enableLesMillsCycleContent;
            }
            case "`enableMembershipManagement`": {
                return ProjectDataAdapter.enableMembershipManagement;
            }
            case "`isFnLivestreamsAllowed`": {
                return ProjectDataAdapter.isFnLivestreamsAllowed;
            }
            case "`enableFnCompanyFitness`": {
                return ProjectDataAdapter.enableFnCompanyFitness;
            }
            case "`enableEvent`": {
                return ProjectDataAdapter.enableEvent;
            }
            case "`enableAppointment`": {
                return ProjectDataAdapter.enableAppointment;
            }
            case "`webRouteAttendEvent`": {
                return ProjectDataAdapter.webRouteAttendEvent;
            }
            case "`price_separator`": {
                return ProjectDataAdapter.priceSeparator;
            }
            case "`enableWG`": {
                return ProjectDataAdapter.enableWG;
            }
            // The key column. The handle returned here is the one getPrimaryConditionClause
            // compares against.
            case "`id`": {
                return ProjectDataAdapter.id;
            }
            case "`webRoutePoi`": {
                return ProjectDataAdapter.webRoutePoi;
            }
            case "`enableShowPoiCheckins`": {
                return ProjectDataAdapter.enableShowPoiCheckins;
            }
            case "`enableMagicline`": {
                return ProjectDataAdapter.enableMagicline;
            }
            case "`enableCompanyFitness`": {
                return ProjectDataAdapter.enableCompanyFitness;
            }
            case "`enableWod`": {
                return ProjectDataAdapter.enableWod;
            }
            case "`enableFNSubscriptionFree`": {
                return ProjectDataAdapter.enableFNSubscriptionFree;
            }
            case "`isBookingAllowed`": {
                return ProjectDataAdapter.isBookingAllowed;
            }
            case "`trainingCatTitle`": {
                return ProjectDataAdapter.trainingCatTitle;
            }
            case "`nutritionCatTitle`": {
                return ProjectDataAdapter.nutritionCatTitle;
            }
            case "`currency_position`": {
                return ProjectDataAdapter.currencyPosition;
            }
            case "`enable_trial_training`": {
                return ProjectDataAdapter.enableTrialTraining;
            }
            case "`enableRoutine`": {
                return ProjectDataAdapter.enableRoutine;
            }
            case "`companyFitnessContentType`": {
                return ProjectDataAdapter.companyFitnessContentType;
            }
            case "`enableCardioCockpit`": {
                return ProjectDataAdapter.enableCardioCockpit;
            }
            case "`isLivestreamsAllowed`": {
                return ProjectDataAdapter.isLivestreamsAllowed;
            }
            case "`enableLuci`": {
                return ProjectDataAdapter.enableLuci;
            }
            case "`magazineContentType`": {
                return ProjectDataAdapter.magazineContentType;
            }
            case "`isMusicAllowed`": {
                return ProjectDataAdapter.isMusicAllowed;
            }
            case "`webRouteEvent`": {
                return ProjectDataAdapter.webRouteEvent;
            }
            case "`enableCalculate`": {
                return ProjectDataAdapter.enableCalculate;
            }
            case "`hasOwnShop`": {
                return ProjectDataAdapter.hasOwnShop;
            }
            case "`hasOwnShopFn`": {
                return ProjectDataAdapter.hasOwnShopFn;
            }
            case "`currency`": {
                return ProjectDataAdapter.currency;
            }
            case "`isLanguageAllowed`": {
                return ProjectDataAdapter.isLanguageAllowed;
            }
            case "`bank_data_mandatory`": {
                return ProjectDataAdapter.bankDataMandatory;
            }
            case "`passport_number_mandatory`": {
                return ProjectDataAdapter.passportNumberMandatory;
            }
            case "`enableMemeberGroup`": {
                return ProjectDataAdapter.enableMemeberGroup;
            }
            case "`enableFNSubscription`": {
                return ProjectDataAdapter.enableFNSubscription;
            }
            case "`enablePsTechBridge`": {
                return ProjectDataAdapter.enablePsTechBridge;
            }
            case "`autoTrackWorkouts`": {
                return ProjectDataAdapter.autoTrackWorkouts;
            }
        }
    }

    /**
     * Returns the table name already in backticks, the same form the SQL strings above use.
     */
    @Override
    public final String getTableName() {
        return "`ProjectData`";
    }

    /**
     * Sets all 68 columns, id included, and matches the row by id through a 69th placeholder.
     * bindToUpdateStatement must bind in exactly this order.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProjectData` SET `id`=?,`webBaseUrl`=?,`webRouteAttendEvent`=?,`webRoutePoi`=?,`webRouteNews`=?,`webRoutePoiNews`=?,`webRouteEvent`=?,`isCountryAllowed`=?,`isMusicAllowed`=?,`currency`=?,`currency_position`=?,`price_separator`=?,`separator_before_decimal`=?,`bank_data_mandatory`=?,`passport_number_mandatory`=?,`enablePopups`=?,`isBookingAllowed`=?,`isLivestreamsAllowed`=?,`isFnLivestreamsAllowed`=?,`enableShowPoiCheckins`=?,`enablePhotoStream`=?,`enableHC`=?,`hasOwnShop`=?,`hasOwnShopFn`=?,`enableMemeberGroup`=?,`enableBodycheck`=?,`enableCompanyFitness`=?,`enableFnCompanyFitness`=?,`enableLesMillsBaseContent`=?,`enableLesMillsGfContent`=?,`enableLesMillsCycleContent`=?,`enableLesMillsFullContent`=?,`enableVirtualCoach`=?,`enableAppointment`=?,`enableQRCodeCheckIn`=?,`enablePsTechIntegration`=?,`enablePsTechBridge`=?,`enableSportrick`=?,`enableEsolution`=?,`enableLuci`=?,`enableMembershipManagement`=?,`enableEsolutionBooking`=?,`enableEsolutionAppt`=?,`enableKaiserConnection`=?,`enableCalculate`=?,`enableWod`=?,`trainingCatTitle`=?,`nutritionCatTitle`=?,`enable_bring_friend`=?,`enableRoutine`=?,`autoTrackWorkouts`=?,`enable_trial_training`=?,`enableFitpoint`=?,`enableFNSubscription`=?,`enableFNSubscriptionFree`=?,`enableEgymWellpass`=?,`enableMagicline`=?,`enableEvent`=?,`shopPayStripe`=?,`enableCardioCockpit`=?,`isLanguageAllowed`=?,`enableBodyScanIQ`=?,`enableWG`=?,`companyFitnessContentType`=?,`classScheduleContentType`=?,`magazineContentType`=?,`exercisesContentType`=?,`videosTutorialsContentType`=? WHERE `id`=?";
    }

    /**
     * Checks for a row with this model's id on the given connection. selectCountOf with an empty
     * property array counts rows, the primary condition restricts them to this id, and hasData is
     * true when that count is above zero. DBFlow's save uses a check like this to choose between
     * update and insert.
     */
    @Override
    public final boolean exists(final ProjectData o, final DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(ProjectData.class).where(this.getPrimaryConditionClause(o)).hasData(databaseWrapper);
    }

    /**
     * Uses the model's id as its caching key. This must agree with
     * getCachingColumnValueFromCursor, which reads the same column from rows; otherwise cached
     * objects could not be found again from query results.
     */
    @Override
    public final Object getCachingColumnValueFromModel(final ProjectData projectData) {
        return projectData.id;
    }

    /**
     * Delegates to getCachingColumnValueFromModel, so every cache add and remove in this class is
     * keyed by id. Two ProjectData objects with the same id share one cache slot, and the later
     * add replaces the earlier one.
     */
    @Override
    public final Object getCachingId(final ProjectData projectData) {
        return this.getCachingColumnValueFromModel(projectData);
    }

    /**
     * Builds WHERE `id` = <model id> as a one-item AND group. exists uses it, and so does the base
     * load when it selects this model's row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(final ProjectData projectData) {
        final OperatorGroup clause = OperatorGroup.clause();
        clause.and(ProjectDataAdapter.id.eq(projectData.id));
        return clause;
    }

    /**
     * Inserts through the base adapter first and only then caches the model, so the cache never
     * holds an object whose insert has not run. The cache add does not look at the returned row
     * id.
     */
    @Override
    public final long insert(final ProjectData projectData) {
        // super.insert runs the compiled INSERT after bindToInsertStatement has filled it, and its
        // result is returned unchanged to the caller.
        final long insert = super.insert(projectData);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
        return insert;
    }

    /**
     * Same order as the one-argument insert, with the statement run on the given DatabaseWrapper.
     */
    @Override
    public final long insert(final ProjectData projectData, final DatabaseWrapper databaseWrapper) {
        final long insert = super.insert(projectData, databaseWrapper);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
        return insert;
    }

    /**
     * Refreshes this object from its row through the base load, which selects by the primary
     * condition and fills the object through loadFromCursor. It then caches the refreshed object
     * under its id.
     */
    @Override
    public final void load(final ProjectData projectData, final DatabaseWrapper databaseWrapper) {
        super.load(projectData, databaseWrapper);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
    }

    /**
     * Copies one cursor row into an existing ProjectData, finding each column by name, so the
     * cursor's column order does not matter. Text and boolean columns behave differently when a
     * column is missing or NULL: text fields are overwritten with null, while boolean fields keep
     * the value they already had. For example, a cursor with only id and enableWod sets those two,
     * nulls the other 17 strings and leaves the other 49 booleans unchanged.
     */
    @Override
    public final void loadFromCursor(final FlowCursor flowCursor, final ProjectData projectData) {
        // getStringOrDefault returns null when the column is not in the cursor or holds NULL, so a
        // partial projection clears these fields.
        projectData.id = flowCursor.getStringOrDefault("id");
        projectData.webBaseUrl = flowCursor.getStringOrDefault("webBaseUrl");
        projectData.webRouteAttendEvent = flowCursor.getStringOrDefault("webRouteAttendEvent");
        projectData.webRoutePoi = flowCursor.getStringOrDefault("webRoutePoi");
        projectData.webRouteNews = flowCursor.getStringOrDefault("webRouteNews");
        projectData.webRoutePoiNews = flowCursor.getStringOrDefault("webRoutePoiNews");
        projectData.webRouteEvent = flowCursor.getStringOrDefault("webRouteEvent");
        // getColumnIndex gives -1 for a column the cursor lacks. That check and isNull keep a
        // missing or NULL value from reaching getBoolean, so the field keeps its current value. On
        // an object fresh from newInstance that is whatever ProjectData sets by default.
        final int columnIndex = flowCursor.getColumnIndex("isCountryAllowed");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            projectData.isCountryAllowed = flowCursor.getBoolean(columnIndex);
        }
        final int columnIndex2 = flowCursor.getColumnIndex("isMusicAllowed");
        if (columnIndex2 != -1 && !flowCursor.isNull(columnIndex2)) {
            projectData.isMusicAllowed = flowCursor.getBoolean(columnIndex2);
        }
        projectData.currency = flowCursor.getStringOrDefault("currency");
        projectData.currency_position = flowCursor.getStringOrDefault("currency_position");
        projectData.price_separator = flowCursor.getStringOrDefault("price_separator");
        projectData.separator_before_decimal = flowCursor.getStringOrDefault("separator_before_decimal");
        final int columnIndex3 = flowCursor.getColumnIndex("bank_data_mandatory");
        if (columnIndex3 != -1 && !flowCursor.isNull(columnIndex3)) {
            projectData.bank_data_mandatory = flowCursor.getBoolean(columnIndex3);
        }
        final int columnIndex4 = flowCursor.getColumnIndex("passport_number_mandatory");
        if (columnIndex4 != -1 && !flowCursor.isNull(columnIndex4)) {
            projectData.passport_number_mandatory = flowCursor.getBoolean(columnIndex4);
        }
        final int columnIndex5 = flowCursor.getColumnIndex("enablePopups");
        if (columnIndex5 != -1 && !flowCursor.isNull(columnIndex5)) {
            projectData.enablePopups = flowCursor.getBoolean(columnIndex5);
        }
        final int columnIndex6 = flowCursor.getColumnIndex("isBookingAllowed");
        if (columnIndex6 != -1 && !flowCursor.isNull(columnIndex6)) {
            projectData.isBookingAllowed = flowCursor.getBoolean(columnIndex6);
        }
        final int columnIndex7 = flowCursor.getColumnIndex("isLivestreamsAllowed");
        if (columnIndex7 != -1 && !flowCursor.isNull(columnIndex7)) {
            projectData.isLivestreamsAllowed = flowCursor.getBoolean(columnIndex7);
        }
        final int columnIndex8 = flowCursor.getColumnIndex("isFnLivestreamsAllowed");
        if (columnIndex8 != -1 && !flowCursor.isNull(columnIndex8)) {
            projectData.isFnLivestreamsAllowed = flowCursor.getBoolean(columnIndex8);
        }
        final int columnIndex9 = flowCursor.getColumnIndex("enableShowPoiCheckins");
        if (columnIndex9 != -1 && !flowCursor.isNull(columnIndex9)) {
            projectData.enableShowPoiCheckins = flowCursor.getBoolean(columnIndex9);
        }
        final int columnIndex10 = flowCursor.getColumnIndex("enablePhotoStream");
        if (columnIndex10 != -1 && !flowCursor.isNull(columnIndex10)) {
            projectData.enablePhotoStream = flowCursor.getBoolean(columnIndex10);
        }
        final int columnIndex11 = flowCursor.getColumnIndex("enableHC");
        if (columnIndex11 != -1 && !flowCursor.isNull(columnIndex11)) {
            projectData.enableHC = flowCursor.getBoolean(columnIndex11);
        }
        final int columnIndex12 = flowCursor.getColumnIndex("hasOwnShop");
        if (columnIndex12 != -1 && !flowCursor.isNull(columnIndex12)) {
            projectData.hasOwnShop = flowCursor.getBoolean(columnIndex12);
        }
        final int columnIndex13 = flowCursor.getColumnIndex("hasOwnShopFn");
        if (columnIndex13 != -1 && !flowCursor.isNull(columnIndex13)) {
            projectData.hasOwnShopFn = flowCursor.getBoolean(columnIndex13);
        }
        final int columnIndex14 = flowCursor.getColumnIndex("enableMemeberGroup");
        if (columnIndex14 != -1 && !flowCursor.isNull(columnIndex14)) {
            projectData.enableMemeberGroup = flowCursor.getBoolean(columnIndex14);
        }
        final int columnIndex15 = flowCursor.getColumnIndex("enableBodycheck");
        if (columnIndex15 != -1 && !flowCursor.isNull(columnIndex15)) {
            projectData.enableBodycheck = flowCursor.getBoolean(columnIndex15);
        }
        final int columnIndex16 = flowCursor.getColumnIndex("enableCompanyFitness");
        if (columnIndex16 != -1 && !flowCursor.isNull(columnIndex16)) {
            projectData.enableCompanyFitness = flowCursor.getBoolean(columnIndex16);
        }
        final int columnIndex17 = flowCursor.getColumnIndex("enableFnCompanyFitness");
        if (columnIndex17 != -1 && !flowCursor.isNull(columnIndex17)) {
            projectData.enableFnCompanyFitness = flowCursor.getBoolean(columnIndex17);
        }
        final int columnIndex18 = flowCursor.getColumnIndex("enableLesMillsBaseContent");
        if (columnIndex18 != -1 && !flowCursor.isNull(columnIndex18)) {
            projectData.enableLesMillsBaseContent = flowCursor.getBoolean(columnIndex18);
        }
        final int columnIndex19 = flowCursor.getColumnIndex("enableLesMillsGfContent");
        if (columnIndex19 != -1 && !flowCursor.isNull(columnIndex19)) {
            projectData.enableLesMillsGfContent = flowCursor.getBoolean(columnIndex19);
        }
        final int columnIndex20 = flowCursor.getColumnIndex("enableLesMillsCycleContent");
        if (columnIndex20 != -1 && !flowCursor.isNull(columnIndex20)) {
            projectData.enableLesMillsCycleContent = flowCursor.getBoolean(columnIndex20);
        }
        final int columnIndex21 = flowCursor.getColumnIndex("enableLesMillsFullContent");
        if (columnIndex21 != -1 && !flowCursor.isNull(columnIndex21)) {
            projectData.enableLesMillsFullContent = flowCursor.getBoolean(columnIndex21);
        }
        final int columnIndex22 = flowCursor.getColumnIndex("enableVirtualCoach");
        if (columnIndex22 != -1 && !flowCursor.isNull(columnIndex22)) {
            projectData.enableVirtualCoach = flowCursor.getBoolean(columnIndex22);
        }
        final int columnIndex23 = flowCursor.getColumnIndex("enableAppointment");
        if (columnIndex23 != -1 && !flowCursor.isNull(columnIndex23)) {
            projectData.enableAppointment = flowCursor.getBoolean(columnIndex23);
        }
        final int columnIndex24 = flowCursor.getColumnIndex("enableQRCodeCheckIn");
        if (columnIndex24 != -1 && !flowCursor.isNull(columnIndex24)) {
            projectData.enableQRCodeCheckIn = flowCursor.getBoolean(columnIndex24);
        }
        final int columnIndex25 = flowCursor.getColumnIndex("enablePsTechIntegration");
        if (columnIndex25 != -1 && !flowCursor.isNull(columnIndex25)) {
            projectData.enablePsTechIntegration = flowCursor.getBoolean(columnIndex25);
        }
        final int columnIndex26 = flowCursor.getColumnIndex("enablePsTechBridge");
        if (columnIndex26 != -1 && !flowCursor.isNull(columnIndex26)) {
            projectData.enablePsTechBridge = flowCursor.getBoolean(columnIndex26);
        }
        final int columnIndex27 = flowCursor.getColumnIndex("enableSportrick");
        if (columnIndex27 != -1 && !flowCursor.isNull(columnIndex27)) {
            projectData.enableSportrick = flowCursor.getBoolean(columnIndex27);
        }
        final int columnIndex28 = flowCursor.getColumnIndex("enableEsolution");
        if (columnIndex28 != -1 && !flowCursor.isNull(columnIndex28)) {
            projectData.enableEsolution = flowCursor.getBoolean(columnIndex28);
        }
        final int columnIndex29 = flowCursor.getColumnIndex("enableLuci");
        if (columnIndex29 != -1 && !flowCursor.isNull(columnIndex29)) {
            projectData.enableLuci = flowCursor.getBoolean(columnIndex29);
        }
        final int columnIndex30 = flowCursor.getColumnIndex("enableMembershipManagement");
        if (columnIndex30 != -1 && !flowCursor.isNull(columnIndex30)) {
            projectData.enableMembershipManagement = flowCursor.getBoolean(columnIndex30);
        }
        final int columnIndex31 = flowCursor.getColumnIndex("enableEsolutionBooking");
        if (columnIndex31 != -1 && !flowCursor.isNull(columnIndex31)) {
            projectData.enableEsolutionBooking = flowCursor.getBoolean(columnIndex31);
        }
        final int columnIndex32 = flowCursor.getColumnIndex("enableEsolutionAppt");
        if (columnIndex32 != -1 && !flowCursor.isNull(columnIndex32)) {
            projectData.enableEsolutionAppt = flowCursor.getBoolean(columnIndex32);
        }
        final int columnIndex33 = flowCursor.getColumnIndex("enableKaiserConnection");
        if (columnIndex33 != -1 && !flowCursor.isNull(columnIndex33)) {
            projectData.enableKaiserConnection = flowCursor.getBoolean(columnIndex33);
        }
        final int columnIndex34 = flowCursor.getColumnIndex("enableCalculate");
        if (columnIndex34 != -1 && !flowCursor.isNull(columnIndex34)) {
            projectData.enableCalculate = flowCursor.getBoolean(columnIndex34);
        }
        final int columnIndex35 = flowCursor.getColumnIndex("enableWod");
        if (columnIndex35 != -1 && !flowCursor.isNull(columnIndex35)) {
            projectData.enableWod = flowCursor.getBoolean(columnIndex35);
        }
        // The two category titles follow the string rule again: a missing or NULL column becomes
        // null.
        projectData.trainingCatTitle = flowCursor.getStringOrDefault("trainingCatTitle");
        projectData.nutritionCatTitle = flowCursor.getStringOrDefault("nutritionCatTitle");
        final int columnIndex36 = flowCursor.getColumnIndex("enable_bring_friend");
        if (columnIndex36 != -1 && !flowCursor.isNull(columnIndex36)) {
            projectData.enable_bring_friend = flowCursor.getBoolean(columnIndex36);
        }
        final int columnIndex37 = flowCursor.getColumnIndex("enableRoutine");
        if (columnIndex37 != -1 && !flowCursor.isNull(columnIndex37)) {
            projectData.enableRoutine = flowCursor.getBoolean(columnIndex37);
        }
        final int columnIndex38 = flowCursor.getColumnIndex("autoTrackWorkouts");
        if (columnIndex38 != -1 && !flowCursor.isNull(columnIndex38)) {
            projectData.autoTrackWorkouts = flowCursor.getBoolean(columnIndex38);
        }
        final int columnIndex39 = flowCursor.getColumnIndex("enable_trial_training");
        if (columnIndex39 != -1 && !flowCursor.isNull(columnIndex39)) {
            projectData.enable_trial_training = flowCursor.getBoolean(columnIndex39);
        }
        final int columnIndex40 = flowCursor.getColumnIndex("enableFitpoint");
        if (columnIndex40 != -1 && !flowCursor.isNull(columnIndex40)) {
            projectData.enableFitpoint = flowCursor.getBoolean(columnIndex40);
        }
        final int columnIndex41 = flowCursor.getColumnIndex("enableFNSubscription");
        if (columnIndex41 != -1 && !flowCursor.isNull(columnIndex41)) {
            projectData.enableFNSubscription = flowCursor.getBoolean(columnIndex41);
        }
        final int columnIndex42 = flowCursor.getColumnIndex("enableFNSubscriptionFree");
        if (columnIndex42 != -1 && !flowCursor.isNull(columnIndex42)) {
            projectData.enableFNSubscriptionFree = flowCursor.getBoolean(columnIndex42);
        }
        final int columnIndex43 = flowCursor.getColumnIndex("enableEgymWellpass");
        if (columnIndex43 != -1 && !flowCursor.isNull(columnIndex43)) {
            projectData.enableEgymWellpass = flowCursor.getBoolean(columnIndex43);
        }
        final int columnIndex44 = flowCursor.getColumnIndex("enableMagicline");
        if (columnIndex44 != -1 && !flowCursor.isNull(columnIndex44)) {
            projectData.enableMagicline = flowCursor.getBoolean(columnIndex44);
        }
        final int columnIndex45 = flowCursor.getColumnIndex("enableEvent");
        if (columnIndex45 != -1 && !flowCursor.isNull(columnIndex45)) {
            projectData.enableEvent = flowCursor.getBoolean(columnIndex45);
        }
        final int columnIndex46 = flowCursor.getColumnIndex("shopPayStripe");
        if (columnIndex46 != -1 && !flowCursor.isNull(columnIndex46)) {
            projectData.shopPayStripe = flowCursor.getBoolean(columnIndex46);
        }
        final int columnIndex47 = flowCursor.getColumnIndex("enableCardioCockpit");
        if (columnIndex47 != -1 && !flowCursor.isNull(columnIndex47)) {
            projectData.enableCardioCockpit = flowCursor.getBoolean(columnIndex47);
        }
        final int columnIndex48 = flowCursor.getColumnIndex("isLanguageAllowed");
        if (columnIndex48 != -1 && !flowCursor.isNull(columnIndex48)) {
            projectData.isLanguageAllowed = flowCursor.getBoolean(columnIndex48);
        }
        final int columnIndex49 = flowCursor.getColumnIndex("enableBodyScanIQ");
        if (columnIndex49 != -1 && !flowCursor.isNull(columnIndex49)) {
            projectData.enableBodyScanIQ = flowCursor.getBoolean(columnIndex49);
        }
        final int columnIndex50 = flowCursor.getColumnIndex("enableWG");
        if (columnIndex50 != -1 && !flowCursor.isNull(columnIndex50)) {
            projectData.enableWG = flowCursor.getBoolean(columnIndex50);
        }
        // The content types are the last five columns, and like the other strings they become null
        // when they are missing or NULL.
        projectData.companyFitnessContentType = flowCursor.getStringOrDefault("companyFitnessContentType");
        projectData.classScheduleContentType = flowCursor.getStringOrDefault("classScheduleContentType");
        projectData.magazineContentType = flowCursor.getStringOrDefault("magazineContentType");
        projectData.exercisesContentType = flowCursor.getStringOrDefault("exercisesContentType");
        projectData.videosTutorialsContentType = flowCursor.getStringOrDefault("videosTutorialsContentType");
    }

    /**
     * Creates the empty object that loaders fill through loadFromCursor. Any boolean not present
     * in the cursor keeps the value ProjectData gives it here.
     */
    @Override
    public final ProjectData newInstance() {
        return new ProjectData();
    }

    /**
     * Saves through the base adapter, which writes either an update or an insert, then puts the
     * object into the cache under its id. The cache add does not depend on the returned flag.
     */
    @Override
    public final boolean save(final ProjectData projectData) {
        final boolean save = super.save(projectData);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
        return save;
    }

    /**
     * Same as the one-argument save, using the given DatabaseWrapper for the write.
     */
    @Override
    public final boolean save(final ProjectData projectData, final DatabaseWrapper databaseWrapper) {
        final boolean save = super.save(projectData, databaseWrapper);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
        return save;
    }

    /**
     * Updates the row matching this model's id through the base adapter, then caches the object
     * under that id. The cache add does not depend on the returned flag.
     */
    @Override
    public final boolean update(final ProjectData projectData) {
        final boolean update = super.update(projectData);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
        return update;

    }

    /**
     * Same as the one-argument update, run on the given DatabaseWrapper.
     */
    @Override
    public final boolean update(final ProjectData projectData, final DatabaseWrapper databaseWrapper) {
        final boolean update = super.update(projectData, databaseWrapper);
        this.getModelCache().addModel(this.getCachingId(projectData), projectData);
        return update;
    }

    static {
        // Each handle is tied to the ProjectData class and to the plain, unquoted column name. The
        // raw Class cast only satisfies the generic constructor and changes nothing at run time.
        id = new Property((Class) ProjectData.class, "id");
        webBaseUrl = new Property((Class) ProjectData.class, "webBaseUrl");
        webRouteAttendEvent = new Property((Class) ProjectData.class, "webRouteAttendEvent");
        webRoutePoi = new Property((Class) ProjectData.class, "webRoutePoi");
        webRouteNews = new Property((Class) ProjectData.class, "webRouteNews");
        webRoutePoiNews = new Property((Class) ProjectData.class, "webRoutePoiNews");
        webRouteEvent = new Property((Class) ProjectData.class, "webRouteEvent");
        isCountryAllowed = new Property((Class) ProjectData.class, "isCountryAllowed");
        isMusicAllowed = new Property((Class) ProjectData.class, "isMusicAllowed");
        currency = new Property((Class) ProjectData.class, "currency");
        // These three handles, and bankDataMandatory and passportNumberMandatory after them, take
        // underscore column names while keeping camelCase field names.
        currencyPosition = new Property((Class) ProjectData.class, "currency_position");
        priceSeparator = new Property((Class) ProjectData.class, "price_separator");
        separatorBeforeDecimal = new Property((Class) ProjectData.class, "separator_before_decimal");
        bankDataMandatory = new Property((Class) ProjectData.class, "bank_data_mandatory");
        passportNumberMandatory = new Property((Class) ProjectData.class, "passport_number_mandatory");
        enablePopups = new Property((Class) ProjectData.class, "enablePopups");
        isBookingAllowed = new Property((Class) ProjectData.class, "isBookingAllowed");
        isLivestreamsAllowed = new Property((Class) ProjectData.class, "isLivestreamsAllowed");
        isFnLivestreamsAllowed = new Property((Class) ProjectData.class, "isFnLivestreamsAllowed");
        enableShowPoiCheckins = new Property((Class) ProjectData.class, "enableShowPoiCheckins");
        enablePhotoStream = new Property((Class) ProjectData.class, "enablePhotoStream");
        enableHC = new Property((Class) ProjectData.class, "enableHC");
        hasOwnShop = new Property((Class) ProjectData.class, "hasOwnShop");
        hasOwnShopFn = new Property((Class) ProjectData.class, "hasOwnShopFn");
        enableMemeberGroup = new Property((Class) ProjectData.class, "enableMemeberGroup");
        enableBodycheck = new Property((Class) ProjectData.class, "enableBodycheck");
        enableCompanyFitness = new Property((Class) ProjectData.class, "enableCompanyFitness");
        enableFnCompanyFitness = new Property((Class) ProjectData.class, "enableFnCompanyFitness");
        enableLesMillsBaseContent = new Property((Class) ProjectData.class, "enableLesMillsBaseContent");
        enableLesMillsGfContent = new Property((Class) ProjectData.class, "enableLesMillsGfContent");
        enableLesMillsCycleContent = new Property((Class) ProjectData.class, "enableLesMillsCycleContent");
        enableLesMillsFullContent = new Property((Class) ProjectData.class, "enableLesMillsFullContent");
        enableVirtualCoach = new Property((Class) ProjectData.class, "enableVirtualCoach");
        enableAppointment = new Property((Class) ProjectData.class, "enableAppointment");
        enableQRCodeCheckIn = new Property((Class) ProjectData.class, "enableQRCodeCheckIn");
        enablePsTechIntegration = new Property((Class) ProjectData.class, "enablePsTechIntegration");
        enablePsTechBridge = new Property((Class) ProjectData.class, "enablePsTechBridge");
        enableSportrick = new Property((Class) ProjectData.class, "enableSportrick");
        enableEsolution = new Property((Class) ProjectData.class, "enableEsolution");
        enableLuci = new Property((Class) ProjectData.class, "enableLuci");
        enableMembershipManagement = new Property((Class) ProjectData.class, "enableMembershipManagement");
        enableEsolutionBooking = new Property((Class) ProjectData.class, "enableEsolutionBooking");
        enableEsolutionAppt = new Property((Class) ProjectData.class, "enableEsolutionAppt");
        enableKaiserConnection = new Property((Class) ProjectData.class, "enableKaiserConnection");
        enableCalculate = new Property((Class) ProjectData.class, "enableCalculate");
        enableWod = new Property((Class) ProjectData.class, "enableWod");
        trainingCatTitle = new Property((Class) ProjectData.class, "trainingCatTitle");
        nutritionCatTitle = new Property((Class) ProjectData.class, "nutritionCatTitle");
        // enableBringFriend here and enableTrialTraining a few entries later also point at
        // underscore columns.
        enableBringFriend = new Property((Class) ProjectData.class, "enable_bring_friend");
        enableRoutine = new Property((Class) ProjectData.class, "enableRoutine");
        autoTrackWorkouts = new Property((Class) ProjectData.class, "autoTrackWorkouts");
        enableTrialTraining = new Property((Class) ProjectData.class, "enable_trial_training");
        enableFitpoint = new Property((Class) ProjectData.class, "enableFitpoint");
        enableFNSubscription = new Property((Class) ProjectData.class, "enableFNSubscription");
        enableFNSubscriptionFree = new Property((Class) ProjectData.class, "enableFNSubscriptionFree");
        enableEgymWellpass = new Property((Class) ProjectData.class, "enableEgymWellpass");
        enableMagicline = new Property((Class) ProjectData.class, "enableMagicline");
        enableEvent = new Property((Class) ProjectData.class, "enableEvent");
        shopPayStripe = new Property((Class) ProjectData.class, "shopPayStripe");
        enableCardioCockpit = new Property((Class) ProjectData.class, "enableCardioCockpit");
        isLanguageAllowed = new Property((Class) ProjectData.class, "isLanguageAllowed");
        enableBodyScanIQ = new Property((Class) ProjectData.class, "enableBodyScanIQ");
        enableWG = new Property((Class) ProjectData.class, "enableWG");
        companyFitnessContentType = new Property((Class) ProjectData.class, "companyFitnessContentType");
        classScheduleContentType = new Property((Class) ProjectData.class, "classScheduleContentType");
        magazineContentType = new Property((Class) ProjectData.class, "magazineContentType");
        exercisesContentType = new Property((Class) ProjectData.class, "exercisesContentType");
        videosTutorialsContentType = new Property((Class) ProjectData.class, "videosTutorialsContentType");
        // Lists the handles in the same order as the columns in the INSERT, UPDATE and CREATE
        // TABLE strings. It is built last because it reads the handles assigned above, which would
        // still be null if this array were built first.
        allColumns = new IProperty[]{ProjectDataAdapter.id, ProjectDataAdapter.webBaseUrl, ProjectDataAdapter.webRouteAttendEvent, ProjectDataAdapter.webRoutePoi, ProjectDataAdapter.webRouteNews, ProjectDataAdapter.webRoutePoiNews, ProjectDataAdapter.webRouteEvent, ProjectDataAdapter.isCountryAllowed, ProjectDataAdapter.isMusicAllowed, ProjectDataAdapter.currency, ProjectDataAdapter.currencyPosition, ProjectDataAdapter.priceSeparator, ProjectDataAdapter.separatorBeforeDecimal, ProjectDataAdapter.bankDataMandatory, ProjectDataAdapter.passportNumberMandatory, ProjectDataAdapter.enablePopups, ProjectDataAdapter.isBookingAllowed, ProjectDataAdapter.isLivestreamsAllowed, ProjectDataAdapter.isFnLivestreamsAllowed, ProjectDataAdapter.enableShowPoiCheckins, ProjectDataAdapter.enablePhotoStream, ProjectDataAdapter.enableHC, ProjectDataAdapter.hasOwnShop, ProjectDataAdapter.hasOwnShopFn, ProjectDataAdapter.enableMemeberGroup, ProjectDataAdapter.enableBodycheck, ProjectDataAdapter.enableCompanyFitness, ProjectDataAdapter.enableFnCompanyFitness, ProjectDataAdapter.enableLesMillsBaseContent, ProjectDataAdapter.enableLesMillsGfContent, ProjectDataAdapter.enableLesMillsCycleContent, ProjectDataAdapter.enableLesMillsFullContent, ProjectDataAdapter.enableVirtualCoach, ProjectDataAdapter.enableAppointment, ProjectDataAdapter.enableQRCodeCheckIn, ProjectDataAdapter.enablePsTechIntegration, ProjectDataAdapter.enablePsTechBridge, ProjectDataAdapter.enableSportrick, ProjectDataAdapter.enableEsolution, ProjectDataAdapter.enableLuci, ProjectDataAdapter.enableMembershipManagement, ProjectDataAdapter.enableEsolutionBooking, ProjectDataAdapter.enableEsolutionAppt, ProjectDataAdapter.enableKaiserConnection, ProjectDataAdapter.enableCalculate, ProjectDataAdapter.enableWod, ProjectDataAdapter.trainingCatTitle, ProjectDataAdapter.nutritionCatTitle, ProjectDataAdapter.enableBringFriend, ProjectDataAdapter.enableRoutine, ProjectDataAdapter.autoTrackWorkouts, ProjectDataAdapter.enableTrialTraining, ProjectDataAdapter.enableFitpoint, ProjectDataAdapter.enableFNSubscription, ProjectDataAdapter.enableFNSubscriptionFree, ProjectDataAdapter.enableEgymWellpass, ProjectDataAdapter.enableMagicline, ProjectDataAdapter.enableEvent, ProjectDataAdapter.shopPayStripe, ProjectDataAdapter.enableCardioCockpit, ProjectDataAdapter.isLanguageAllowed, ProjectDataAdapter.enableBodyScanIQ, ProjectDataAdapter.enableWG, ProjectDataAdapter.companyFitnessContentType, ProjectDataAdapter.classScheduleContentType, ProjectDataAdapter.magazineContentType, ProjectDataAdapter.exercisesContentType, ProjectDataAdapter.videosTutorialsContentType};
    }
}
