/*
 * Maps AppSettings objects to rows of the SQLite table `CustomApps` for DBFlow. It supplies the
 * column properties, the SQL for create, insert and update, the code that binds statements and the
 * code that fills a model from a cursor. Writes pass from a model through the bind methods into
 * statements whose placeholder order must match the SQL strings column for column. Reads pass from
 * a FlowCursor through loadFromCursor. Plain booleans are stored as 0 or 1, while hideShop and the
 * two Set fields go through converters fetched in the constructor. Insert, update, save, load and
 * delete also keep a shared model cache keyed by the row id.
 */
package app.db.adapter;

import android.content.ContentValues;

import app.converter.SetTypeConverter;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Set;

public final class CustomAppAdapter extends ModelAdapter<AppSettings> {

  /**
   * Key column of the table, declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery. It is
   * the only column in getPrimaryConditionClause and the only caching column, so every lookup,
   * delete and cache entry goes through it.
   */
  public static final Property<Long> id = new Property<Long>(AppSettings.class, "id");

  /**
   * Column `colorPrimary` is filled from and into the model field primaryColor. The Java names
   * differ, so any query built with this property must still use the column name.
   */
  public static final Property<Integer> colorPrimary = new Property<Integer>(AppSettings.class, "colorPrimary");

  /**
   * Column `colorSecondary` pairs with the model field secondaryColor. Like the other colors it is
   * an INTEGER column bound with bindLong, and it is read back with getIntOrDefault, which gives 0
   * for NULL.
   */
  public static final Property<Integer> colorSecondary = new Property<Integer>(AppSettings.class, "colorSecondary");

  /**
   * Column `colorTextButton` pairs with the model field buttonTextColor, not with a field of the
   * same name.
   */
  public static final Property<Integer> colorTextButton = new Property<Integer>(AppSettings.class, "colorTextButton");

  public static final Property<String> customButtonTitle = new Property<String>(AppSettings.class, "customButtonTitle");

  public static final Property<String> customButtonUrl = new Property<String>(AppSettings.class, "customButtonUrl");

  public static final Property<String> customButtonServiceUrl = new Property<String>(AppSettings.class, "customButtonServiceUrl");

  /**
   * Column `legalText` holds the model field legalUrl. In the same way privacyText, tosText and
   * contactText below hold privacyUrl, tosUrl and contactUrl.
   */
  public static final Property<String> legalText = new Property<String>(AppSettings.class, "legalText");

  public static final Property<String> privacyText = new Property<String>(AppSettings.class, "privacyText");

  public static final Property<String> tosText = new Property<String>(AppSettings.class, "tosText");

  public static final Property<String> contactText = new Property<String>(AppSettings.class, "contactText");

  public static final Property<String> shareText = new Property<String>(AppSettings.class, "shareText");

  /**
   * Nullable boolean column stored as INTEGER. The converter is not held by the static field
   * itself: each time DBFlow needs it, the getter below asks for the adapter instance and takes
   * its booleanConverter.
   */
  public static final TypeConvertedProperty<Integer, Boolean> hideShop =
      new TypeConvertedProperty<Integer, Boolean>(AppSettings.class,
      "hideShop",true,
      new TypeConvertedProperty.TypeConverterGetter() {
        // Looks up the converter lazily, so the static property can be built before any adapter
        // exists. The adapter only has to be registered by the time the property is first used in
        // a query.
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // The cast holds only if FlowManager returns this adapter class for AppSettings. Any
          // other adapter type registered for the model would raise ClassCastException here.
          CustomAppAdapter adapter = (CustomAppAdapter)FlowManager.getInstanceAdapter(modelClass);
          // Returns the same converter instance that the bind methods and loadFromCursor use, so
          // query values and stored values are converted the same way.
          return adapter.booleanConverter;
        }
      });

  /**
   * Set-valued column stored as TEXT through the project's SetTypeConverter. The String form is
   * whatever that converter's getDBValue produces, and loadFromCursor reverses it with
   * getModelValue.
   */
  public static final TypeConvertedProperty<String, Set> prefilledGyms =
      new TypeConvertedProperty<String, Set>(AppSettings.class,
      "prefilledGyms",true,
      new TypeConvertedProperty.TypeConverterGetter() {
        // Same lazy lookup as for hideShop, but it hands out setConverter.
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // Relies on FlowManager returning this adapter for the model class; the cast fails with
          // ClassCastException if it does not.
          CustomAppAdapter adapter = (CustomAppAdapter)FlowManager.getInstanceAdapter(modelClass);
          return adapter.setConverter;
        }
      });

  /**
   * Second Set column, sharing the one SetTypeConverter with prefilledGyms, so both sets are
   * encoded in the same TEXT format.
   */
  public static final TypeConvertedProperty<String, Set> gymsWithAppointments =
      new TypeConvertedProperty<String, Set>(AppSettings.class,
      "gymsWithAppointments",true,
      new TypeConvertedProperty.TypeConverterGetter() {
        // Resolves the shared set converter on demand from the registered adapter instance.
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // The cast and field access mirror the two getters above, so all three converted
          // properties read their converters from the live adapter.
          CustomAppAdapter adapter = (CustomAppAdapter)FlowManager.getInstanceAdapter(modelClass);
          return adapter.setConverter;
        }
      });

  public static final Property<String> chatPoi = new Property<String>(AppSettings.class, "chatPoi");

  /**
   * The Java field is named shopFrom, but the column is `shop_from`, and the model value comes
   * from model.projectKind. getProperty must be called with "shop_from", not "shopFrom".
   */
  public static final Property<String> shopFrom = new Property<String>(AppSettings.class, "shop_from");

  public static final Property<String> logoUrl = new Property<String>(AppSettings.class, "logoUrl");

  public static final Property<String> bottomBarLogoUrl = new Property<String>(AppSettings.class, "bottomBarLogoUrl");

  /**
   * One of several columns whose SQL name uses underscores while the constant uses camel case. The
   * others are gym_visible_all, gym_chain_visible_all and disable_matrix_for_bodycheck_results.
   */
  public static final Property<Boolean> timelineFitnessNation = new Property<Boolean>(AppSettings.class, "timeline_fitness_nation");

  public static final Property<Boolean> timelineGymEnabled = new Property<Boolean>(AppSettings.class, "timelineGymEnabled");

  public static final Property<String> timelineGymCustomTitle = new Property<String>(AppSettings.class, "timelineGymCustomTitle");

  public static final Property<Boolean> timelineGymChainEnabled = new Property<Boolean>(AppSettings.class, "timelineGymChainEnabled");

  public static final Property<String> timelineGymChainCustomTitle = new Property<String>(AppSettings.class, "timelineGymChainCustomTitle");

  /**
   * Boolean kept as a 0 or 1 INTEGER under the snake-case column `gym_visible_all`. It is read
   * back only when the column is present and not NULL.
   */
  public static final Property<Boolean> gymVisibleAll = new Property<Boolean>(AppSettings.class, "gym_visible_all");

  public static final Property<Boolean> gymChainVisibleAll = new Property<Boolean>(AppSettings.class, "gym_chain_visible_all");

  public static final Property<Boolean> menuTraining = new Property<Boolean>(AppSettings.class, "menuTraining");

  public static final Property<Boolean> menuNutrition = new Property<Boolean>(AppSettings.class, "menuNutrition");

  public static final Property<Boolean> menuCompanyFitness = new Property<Boolean>(AppSettings.class, "menuCompanyFitness");

  public static final Property<Boolean> globalMusicDisabled = new Property<Boolean>(AppSettings.class, "globalMusicDisabled");

  public static final Property<Boolean> mandatoryMemberId = new Property<Boolean>(AppSettings.class, "mandatoryMemberId");

  public static final Property<Boolean> mandatoryName = new Property<Boolean>(AppSettings.class, "mandatoryName");

  public static final Property<Boolean> mandatoryPicture = new Property<Boolean>(AppSettings.class, "mandatoryPicture");

  public static final Property<String> myClassScheduleTitle = new Property<String>(AppSettings.class, "myClassScheduleTitle");

  public static final Property<String> classBookingTitle = new Property<String>(AppSettings.class, "classBookingTitle");

  public static final Property<Boolean> showHealthPoints = new Property<Boolean>(AppSettings.class, "showHealthPoints");

  public static final Property<Boolean> enableTrialTraining = new Property<Boolean>(AppSettings.class, "enableTrialTraining");

  public static final Property<Boolean> enableBringFriend = new Property<Boolean>(AppSettings.class, "enableBringFriend");

  public static final Property<Boolean> enableLucy = new Property<Boolean>(AppSettings.class, "enableLucy");

  public static final Property<Boolean> enableGuestpassLocation = new Property<Boolean>(AppSettings.class, "enableGuestpassLocation");

  public static final Property<Boolean> enableTrialTrainingLocation = new Property<Boolean>(AppSettings.class, "enableTrialTrainingLocation");

  /**
   * Snake-case column `disable_matrix_for_bodycheck_results` backing the model field
   * disableMatrixForBodycheckResults. As with every plain boolean here, NULL leaves the model's
   * current value in place on load.
   */
  public static final Property<Boolean> disableMatrixForBodycheckResults = new Property<Boolean>(AppSettings.class, "disable_matrix_for_bodycheck_results");

  public static final Property<Boolean> showScoringSystem = new Property<Boolean>(AppSettings.class, "showScoringSystem");

  public static final Property<Boolean> newsHomeAppsProject = new Property<Boolean>(AppSettings.class, "newsHomeAppsProject");

  public static final Property<Boolean> newsHomeSubSubProject = new Property<Boolean>(AppSettings.class, "newsHomeSubSubProject");

  public static final Property<Boolean> newsHomePoi = new Property<Boolean>(AppSettings.class, "newsHomePoi");

  public static final Property<Boolean> newsHomeVideoTutorials = new Property<Boolean>(AppSettings.class, "newsHomeVideoTutorials");

  public static final Property<Boolean> newsHomeVideoTutorialsFN = new Property<Boolean>(AppSettings.class, "newsHomeVideoTutorialsFN");

  public static final Property<Boolean> newsHomeCompanyFitness = new Property<Boolean>(AppSettings.class, "newsHomeCompanyFitness");

  public static final Property<Boolean> newsHomeCompanyFitnessFN = new Property<Boolean>(AppSettings.class, "newsHomeCompanyFitnessFN");

  public static final Property<Boolean> newsHomeDepartmentsNews = new Property<Boolean>(AppSettings.class, "newsHomeDepartmentsNews");

  public static final Property<Boolean> newsNewsAppsProject = new Property<Boolean>(AppSettings.class, "newsNewsAppsProject");

  public static final Property<Boolean> newsNewsSubSubProject = new Property<Boolean>(AppSettings.class, "newsNewsSubSubProject");

  public static final Property<Boolean> newsNewsPoi = new Property<Boolean>(AppSettings.class, "newsNewsPoi");

  public static final Property<Boolean> newsNewsVideoTutorials = new Property<Boolean>(AppSettings.class, "newsNewsVideoTutorials");

  public static final Property<Boolean> newsNewsVideoTutorialsFN = new Property<Boolean>(AppSettings.class, "newsNewsVideoTutorialsFN");

  public static final Property<Boolean> newsNewsCompanyFitness = new Property<Boolean>(AppSettings.class, "newsNewsCompanyFitness");

  public static final Property<Boolean> newsNewsCompanyFitnessFN = new Property<Boolean>(AppSettings.class, "newsNewsCompanyFitnessFN");

  public static final Property<Boolean> newsNewsDepartmentsNews = new Property<Boolean>(AppSettings.class, "newsNewsDepartmentsNews");

  public static final Property<Boolean> mandatoryBirthDay = new Property<Boolean>(AppSettings.class, "mandatoryBirthDay");

  public static final Property<Boolean> newsGym = new Property<Boolean>(AppSettings.class, "newsGym");

  public static final Property<Boolean> newsMainProject = new Property<Boolean>(AppSettings.class, "newsMainProject");

  public static final Property<Boolean> newsMasterProject = new Property<Boolean>(AppSettings.class, "newsMasterProject");

  /**
   * Every column property, in the same order as the columns in getCreationQuery, with id first.
   * DBFlow uses this array for full-row selects, so a new column needs an entry here as well as in
   * the SQL strings and every bind method.
   */
  public static final IProperty[] allProperties = new IProperty[]{id,colorPrimary,colorSecondary,colorTextButton,customButtonTitle,customButtonUrl,customButtonServiceUrl,legalText,privacyText,tosText,contactText,shareText,hideShop,prefilledGyms,gymsWithAppointments,chatPoi,shopFrom,logoUrl,bottomBarLogoUrl,timelineFitnessNation,timelineGymEnabled,timelineGymCustomTitle,timelineGymChainEnabled,timelineGymChainCustomTitle,gymVisibleAll,gymChainVisibleAll,menuTraining,menuNutrition,menuCompanyFitness,globalMusicDisabled,mandatoryMemberId,mandatoryName,mandatoryPicture,myClassScheduleTitle,classBookingTitle,showHealthPoints,enableTrialTraining,enableBringFriend,enableLucy,enableGuestpassLocation,enableTrialTrainingLocation,disableMatrixForBodycheckResults,showScoringSystem,newsHomeAppsProject,newsHomeSubSubProject,newsHomePoi,newsHomeVideoTutorials,newsHomeVideoTutorialsFN,newsHomeCompanyFitness,newsHomeCompanyFitnessFN,newsHomeDepartmentsNews,newsNewsAppsProject,newsNewsSubSubProject,newsNewsPoi,newsNewsVideoTutorials,newsNewsVideoTutorialsFN,newsNewsCompanyFitness,newsNewsCompanyFitnessFN,newsNewsDepartmentsNews,mandatoryBirthDay,newsGym,newsMainProject,newsMasterProject};

  /**
   * Converter between Set and its TEXT form, shared by prefilledGyms and gymsWithAppointments. It
   * is set once in the constructor and never reassigned.
   */
  private final SetTypeConverter setConverter;

  /**
   * Converter between Boolean and Integer for the nullable hideShop column. Primitive boolean
   * columns skip it and use 1/0 literals directly.
   */
  private final BooleanConverter booleanConverter;

  /**
   * Both converters must be registered in the holder under Set.class and Boolean.class with these
   * concrete types. Otherwise the casts below throw ClassCastException while the adapter is being
   * built.
   */
  public CustomAppAdapter(DatabaseHolder holder,DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Looked up by the Java class being converted, not by column, so every Set column of every
    // table in this holder gets this same converter.
    setConverter = (SetTypeConverter)holder.getTypeConverterForClass(Set.class);
    booleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<AppSettings> getModelClass() {
    // Ties the adapter to AppSettings. getProperty's static fields and the FlowManager lookups in
    // the converter getters all assume this pairing.
    return AppSettings.class;
  }

  @Override
  public final String getTableName() {
    // Quoted with backticks so it can be dropped straight into SQL, matching the table name used
    // in the query strings below.
    return "`CustomApps`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, so callers see the same instance each time.
    return allProperties;
  }

  @Override
  public final AppSettings newInstance() {
    // Blank model used by the loaders before loadFromCursor runs. Whatever defaults AppSettings
    // sets here stay in place for boolean and converted columns that are NULL or missing in the
    // cursor.
    return new AppSettings();
  }

  /**
   * Binds the 62 non-key columns to positions start+1 through start+62. With start 0 this fills
   * getInsertStatementQuery, where SQLite assigns the id. With start 1 (from bindToStatement) it
   * fills positions 2 to 63 of getCompiledStatementQuery after the id. Changing the order of these
   * lines without changing the SQL shifts every following value into the wrong column.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      AppSettings model, int start) {
    // Ints are widened to long for bindLong. There is no null case because the color fields are
    // bound without a null check.
    sqLiteStatement.bindLong(1 + start, model.primaryColor);
    sqLiteStatement.bindLong(2 + start, model.secondaryColor);
    sqLiteStatement.bindLong(3 + start, model.buttonTextColor);
    // bindStringOrNull writes SQL NULL for a null String, so absent texts stay NULL instead of
    // becoming empty strings.
    sqLiteStatement.bindStringOrNull(4 + start, model.customButtonTitle);
    sqLiteStatement.bindStringOrNull(5 + start, model.customButtonUrl);
    sqLiteStatement.bindStringOrNull(6 + start, model.customButtonServiceUrl);
    sqLiteStatement.bindStringOrNull(7 + start, model.legalUrl);
    sqLiteStatement.bindStringOrNull(8 + start, model.privacyUrl);
    sqLiteStatement.bindStringOrNull(9 + start, model.tosUrl);
    sqLiteStatement.bindStringOrNull(10 + start, model.contactUrl);
    sqLiteStatement.bindStringOrNull(11 + start, model.shareText);
    // hideShop is a nullable Boolean. A null model value binds NULL at position 12+start. A
    // non-null value goes through booleanConverter first, so it is stored as an Integer rather
    // than a Java boolean.
    Integer shopVisibleboxValue = model.hideShop != null ? booleanConverter.getDBValue(model.hideShop) : null;
    sqLiteStatement.bindNumberOrNull(12 + start, shopVisibleboxValue);
    // A null set stays NULL in the table. A non-null set, even an empty one, is encoded by
    // setConverter and bound as TEXT.
    String prefilledGymsBoxValue = model.prefilledGyms != null ? setConverter.getDBValue(model.prefilledGyms) : null;
    sqLiteStatement.bindStringOrNull(13 + start, prefilledGymsBoxValue);
    String gymsWithAppointmentsBoxValue = model.gymsWithAppointments != null ? setConverter.getDBValue(model.gymsWithAppointments) : null;
    sqLiteStatement.bindStringOrNull(14 + start, gymsWithAppointmentsBoxValue);
    sqLiteStatement.bindStringOrNull(15 + start, model.chatPoi);
    // The model field projectKind fills the `shop_from` column, the 16th value after start.
    sqLiteStatement.bindStringOrNull(16 + start, model.projectKind);
    sqLiteStatement.bindStringOrNull(17 + start, model.logoUrl);
    sqLiteStatement.bindStringOrNull(18 + start, model.bottomBarLogoUrl);
    // Primitive booleans become 1L or 0L. For example, timelineFitnessNation true with start 0
    // binds 1 at position 19, and with start 1 it binds 1 at position 20.
    sqLiteStatement.bindLong(19 + start, model.timelineFitnessNation ?1L:0L);
    sqLiteStatement.bindLong(20 + start, model.timelineGymEnabled ?1L:0L);
    sqLiteStatement.bindStringOrNull(21 + start, model.timelineGymCustomTitle);
    sqLiteStatement.bindLong(22 + start, model.timelineGymChainEnabled ?1L:0L);
    sqLiteStatement.bindStringOrNull(23 + start, model.timelineGymChainCustomTitle);
    sqLiteStatement.bindLong(24 + start, model.gymVisibleAll ?1L:0L);
    sqLiteStatement.bindLong(25 + start, model.gymChainVisibleAll ?1L:0L);
    sqLiteStatement.bindLong(26 + start, model.menuTraining ?1L:0L);
    sqLiteStatement.bindLong(27 + start, model.menuNutrition ?1L:0L);
    sqLiteStatement.bindLong(28 + start, model.menuCompanyFitness ?1L:0L);
    sqLiteStatement.bindLong(29 + start, model.globalMusicDisabled ?1L:0L);
    sqLiteStatement.bindLong(30 + start, model.mandatoryMemberId ?1L:0L);
    sqLiteStatement.bindLong(31 + start, model.mandatoryName ?1L:0L);
    sqLiteStatement.bindLong(32 + start, model.mandatoryPicture ?1L:0L);
    sqLiteStatement.bindStringOrNull(33 + start, model.myClassScheduleTitle);
    sqLiteStatement.bindStringOrNull(34 + start, model.classBookingTitle);
    sqLiteStatement.bindLong(35 + start, model.showHealthPoints ?1L:0L);
    sqLiteStatement.bindLong(36 + start, model.enableTrialTraining ?1L:0L);
    sqLiteStatement.bindLong(37 + start, model.enableBringFriend ?1L:0L);
    sqLiteStatement.bindLong(38 + start, model.enableLucy ?1L:0L);
    sqLiteStatement.bindLong(39 + start, model.enableGuestpassLocation ?1L:0L);
    sqLiteStatement.bindLong(40 + start, model.enableTrialTrainingLocation ?1L:0L);
    sqLiteStatement.bindLong(41 + start, model.disableMatrixForBodycheckResults ?1L:0L);
    sqLiteStatement.bindLong(42 + start, model.showScoringSystem ?1L:0L);
    sqLiteStatement.bindLong(43 + start, model.newsHomeAppsProject ?1L:0L);
    sqLiteStatement.bindLong(44 + start, model.newsHomeSubSubProject ?1L:0L);
    sqLiteStatement.bindLong(45 + start, model.newsHomePoi ?1L:0L);
    sqLiteStatement.bindLong(46 + start, model.newsHomeVideoTutorials ?1L:0L);
    sqLiteStatement.bindLong(47 + start, model.newsHomeVideoTutorialsFN ?1L:0L);
    sqLiteStatement.bindLong(48 + start, model.newsHomeCompanyFitness ?1L:0L);
    sqLiteStatement.bindLong(49 + start, model.newsHomeCompanyFitnessFN ?1L:0L);
    sqLiteStatement.bindLong(50 + start, model.newsHomeDepartmentsNews ?1L:0L);
    sqLiteStatement.bindLong(51 + start, model.newsNewsAppsProject ?1L:0L);
    sqLiteStatement.bindLong(52 + start, model.newsNewsSubSubProject ?1L:0L);
    sqLiteStatement.bindLong(53 + start, model.newsNewsPoi ?1L:0L);
    sqLiteStatement.bindLong(54 + start, model.newsNewsVideoTutorials ?1L:0L);
    sqLiteStatement.bindLong(55 + start, model.newsNewsVideoTutorialsFN ?1L:0L);
    sqLiteStatement.bindLong(56 + start, model.newsNewsCompanyFitness ?1L:0L);
    sqLiteStatement.bindLong(57 + start, model.newsNewsCompanyFitnessFN ?1L:0L);
    sqLiteStatement.bindLong(58 + start, model.newsNewsDepartmentsNews ?1L:0L);
    sqLiteStatement.bindLong(59 + start, model.mandatoryBirthDay ?1L:0L);
    sqLiteStatement.bindLong(60 + start, model.newsGym ?1L:0L);
    sqLiteStatement.bindLong(61 + start, model.newsMainProject ?1L:0L);
    // Last column, position 62+start. This count must equal the number of placeholders after the
    // id in both insert SQL strings.
    sqLiteStatement.bindLong(62 + start, model.newsMasterProject ?1L:0L);
  }

  /**
   * Full-row binding for getCompiledStatementQuery. It puts the id at position 1, then reuses
   * bindToInsertStatement with start 1 so the other columns land at 2 through 63, matching that
   * statement's 63 placeholders.
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement,
      AppSettings model) {
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      AppSettings model) {
    // Only the key is bound, because rows are matched on id alone (see getPrimaryConditionClause).
    sqLiteStatement.bindLong(1, model.id);
  }

  /**
   * Fills getUpdateStatementQuery's 64 placeholders. Position 1 is the SET value for `id`,
   * positions 2 to 63 are the other columns, and position 64 is the WHERE id. Binding the same
   * model.id at both ends rewrites the key to its own value and targets that same row.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      AppSettings model) {
    sqLiteStatement.bindLong(1, model.id);
    // From here every index is one higher than the same column in bindToInsertStatement with start
    // 0, because the SET clause starts with `id`. For example, colorPrimary is 1 there and 2 here.
    sqLiteStatement.bindLong(2, model.primaryColor);
    sqLiteStatement.bindLong(3, model.secondaryColor);
    sqLiteStatement.bindLong(4, model.buttonTextColor);
    sqLiteStatement.bindStringOrNull(5, model.customButtonTitle);
    sqLiteStatement.bindStringOrNull(6, model.customButtonUrl);
    sqLiteStatement.bindStringOrNull(7, model.customButtonServiceUrl);
    sqLiteStatement.bindStringOrNull(8, model.legalUrl);
    sqLiteStatement.bindStringOrNull(9, model.privacyUrl);
    sqLiteStatement.bindStringOrNull(10, model.tosUrl);
    sqLiteStatement.bindStringOrNull(11, model.contactUrl);
    sqLiteStatement.bindStringOrNull(12, model.shareText);
    // Same null rule as the insert path: NULL when hideShop is null, otherwise the converter's
    // Integer, here at position 13.
    Integer shopVisibleboxValue = model.hideShop != null ? booleanConverter.getDBValue(model.hideShop) : null;
    sqLiteStatement.bindNumberOrNull(13, shopVisibleboxValue);
    String prefilledGymsBoxValue = model.prefilledGyms != null ? setConverter.getDBValue(model.prefilledGyms) : null;
    sqLiteStatement.bindStringOrNull(14, prefilledGymsBoxValue);
    String gymsWithAppointmentsBoxValue = model.gymsWithAppointments != null ? setConverter.getDBValue(model.gymsWithAppointments) : null;
    sqLiteStatement.bindStringOrNull(15, gymsWithAppointmentsBoxValue);
    sqLiteStatement.bindStringOrNull(16, model.chatPoi);
    sqLiteStatement.bindStringOrNull(17, model.projectKind);
    sqLiteStatement.bindStringOrNull(18, model.logoUrl);
    sqLiteStatement.bindStringOrNull(19, model.bottomBarLogoUrl);
    // 1 for true, 0 for false, at the position one past the insert binding.
    sqLiteStatement.bindLong(20, model.timelineFitnessNation ?1L:0L);
    sqLiteStatement.bindLong(21, model.timelineGymEnabled ?1L:0L);
    sqLiteStatement.bindStringOrNull(22, model.timelineGymCustomTitle);
    sqLiteStatement.bindLong(23, model.timelineGymChainEnabled ?1L:0L);
    sqLiteStatement.bindStringOrNull(24, model.timelineGymChainCustomTitle);
    sqLiteStatement.bindLong(25, model.gymVisibleAll ?1L:0L);
    sqLiteStatement.bindLong(26, model.gymChainVisibleAll ?1L:0L);
    sqLiteStatement.bindLong(27, model.menuTraining ?1L:0L);
    sqLiteStatement.bindLong(28, model.menuNutrition ?1L:0L);
    sqLiteStatement.bindLong(29, model.menuCompanyFitness ?1L:0L);
    sqLiteStatement.bindLong(30, model.globalMusicDisabled ?1L:0L);
    sqLiteStatement.bindLong(31, model.mandatoryMemberId ?1L:0L);
    sqLiteStatement.bindLong(32, model.mandatoryName ?1L:0L);
    sqLiteStatement.bindLong(33, model.mandatoryPicture ?1L:0L);
    sqLiteStatement.bindStringOrNull(34, model.myClassScheduleTitle);
    sqLiteStatement.bindStringOrNull(35, model.classBookingTitle);
    sqLiteStatement.bindLong(36, model.showHealthPoints ?1L:0L);
    sqLiteStatement.bindLong(37, model.enableTrialTraining ?1L:0L);
    sqLiteStatement.bindLong(38, model.enableBringFriend ?1L:0L);
    sqLiteStatement.bindLong(39, model.enableLucy ?1L:0L);
    sqLiteStatement.bindLong(40, model.enableGuestpassLocation ?1L:0L);
    sqLiteStatement.bindLong(41, model.enableTrialTrainingLocation ?1L:0L);
    sqLiteStatement.bindLong(42, model.disableMatrixForBodycheckResults ?1L:0L);
    sqLiteStatement.bindLong(43, model.showScoringSystem ?1L:0L);
    sqLiteStatement.bindLong(44, model.newsHomeAppsProject ?1L:0L);
    sqLiteStatement.bindLong(45, model.newsHomeSubSubProject ?1L:0L);
    sqLiteStatement.bindLong(46, model.newsHomePoi ?1L:0L);
    sqLiteStatement.bindLong(47, model.newsHomeVideoTutorials ?1L:0L);
    sqLiteStatement.bindLong(48, model.newsHomeVideoTutorialsFN ?1L:0L);
    sqLiteStatement.bindLong(49, model.newsHomeCompanyFitness ?1L:0L);
    sqLiteStatement.bindLong(50, model.newsHomeCompanyFitnessFN ?1L:0L);
    sqLiteStatement.bindLong(51, model.newsHomeDepartmentsNews ?1L:0L);
    sqLiteStatement.bindLong(52, model.newsNewsAppsProject ?1L:0L);
    sqLiteStatement.bindLong(53, model.newsNewsSubSubProject ?1L:0L);
    sqLiteStatement.bindLong(54, model.newsNewsPoi ?1L:0L);
    sqLiteStatement.bindLong(55, model.newsNewsVideoTutorials ?1L:0L);
    sqLiteStatement.bindLong(56, model.newsNewsVideoTutorialsFN ?1L:0L);
    sqLiteStatement.bindLong(57, model.newsNewsCompanyFitness ?1L:0L);
    sqLiteStatement.bindLong(58, model.newsNewsCompanyFitnessFN ?1L:0L);
    sqLiteStatement.bindLong(59, model.newsNewsDepartmentsNews ?1L:0L);
    sqLiteStatement.bindLong(60, model.mandatoryBirthDay ?1L:0L);
    sqLiteStatement.bindLong(61, model.newsGym ?1L:0L);
    sqLiteStatement.bindLong(62, model.newsMainProject ?1L:0L);
    sqLiteStatement.bindLong(63, model.newsMasterProject ?1L:0L);
    // WHERE `id`=? at the end of the update SQL. Without this bind the statement would match no
    // row with a real key.
    sqLiteStatement.bindLong(64, model.id);
  }

  /**
   * ContentValues form of the whole row, including the key. The key is added first and the rest is
   * delegated to bindToInsertValues, so the two maps differ only by `id`.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, AppSettings model) {
    // Column names are stored with backticks, the same quoted form used in the SQL strings.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  /**
   * Mirrors bindToInsertStatement for ContentValues, without the id, so SQLite can assign it on
   * insert. Nullable strings and converted values are put as null when absent, and primitive
   * booleans as the int 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, AppSettings model) {
    values.put("`colorPrimary`", model.primaryColor);
    values.put("`colorSecondary`", model.secondaryColor);
    values.put("`colorTextButton`", model.buttonTextColor);
    values.put("`customButtonTitle`", model.customButtonTitle);
    values.put("`customButtonUrl`", model.customButtonUrl);
    values.put("`customButtonServiceUrl`", model.customButtonServiceUrl);
    values.put("`legalText`", model.legalUrl);
    values.put("`privacyText`", model.privacyUrl);
    values.put("`tosText`", model.tosUrl);
    values.put("`contactText`", model.contactUrl);
    values.put("`shareText`", model.shareText);
    // Null hideShop is put as a null Integer, which ContentValues keeps as a NULL column value
    // rather than dropping the key.
    Integer shopVisibleboxValue = model.hideShop != null ? booleanConverter.getDBValue(model.hideShop) : null;
    values.put("`hideShop`", shopVisibleboxValue);
    // A set is stored only in converted String form. A null set maps to a null value.
    String prefilledGymsBoxValue = model.prefilledGyms != null ? setConverter.getDBValue(model.prefilledGyms) : null;
    values.put("`prefilledGyms`", prefilledGymsBoxValue);
    String gymsWithAppointmentsBoxValue = model.gymsWithAppointments != null ? setConverter.getDBValue(model.gymsWithAppointments) : null;
    values.put("`gymsWithAppointments`", gymsWithAppointmentsBoxValue);
    values.put("`chatPoi`", model.chatPoi);
    // Same field-to-column pairing as the statements: projectKind goes under `shop_from`.
    values.put("`shop_from`", model.projectKind);
    values.put("`logoUrl`", model.logoUrl);
    values.put("`bottomBarLogoUrl`", model.bottomBarLogoUrl);
    // Unlike the statement path, which binds 1L or 0L, this puts Integer 1 or 0. Both land in the
    // INTEGER column.
    values.put("`timeline_fitness_nation`", model.timelineFitnessNation ?1:0);
    values.put("`timelineGymEnabled`", model.timelineGymEnabled ?1:0);
    values.put("`timelineGymCustomTitle`", model.timelineGymCustomTitle);
    values.put("`timelineGymChainEnabled`", model.timelineGymChainEnabled ?1:0);
    values.put("`timelineGymChainCustomTitle`", model.timelineGymChainCustomTitle);
    values.put("`gym_visible_all`", model.gymVisibleAll ?1:0);
    values.put("`gym_chain_visible_all`", model.gymChainVisibleAll ?1:0);
    values.put("`menuTraining`", model.menuTraining ?1:0);
    values.put("`menuNutrition`", model.menuNutrition ?1:0);
    values.put("`menuCompanyFitness`", model.menuCompanyFitness ?1:0);
    values.put("`globalMusicDisabled`", model.globalMusicDisabled ?1:0);
    values.put("`mandatoryMemberId`", model.mandatoryMemberId ?1:0);
    values.put("`mandatoryName`", model.mandatoryName ?1:0);
    values.put("`mandatoryPicture`", model.mandatoryPicture ?1:0);
    values.put("`myClassScheduleTitle`", model.myClassScheduleTitle);
    values.put("`classBookingTitle`", model.classBookingTitle);
    values.put("`showHealthPoints`", model.showHealthPoints ?1:0);
    values.put("`enableTrialTraining`", model.enableTrialTraining ?1:0);
    values.put("`enableBringFriend`", model.enableBringFriend ?1:0);
    values.put("`enableLucy`", model.enableLucy ?1:0);
    values.put("`enableGuestpassLocation`", model.enableGuestpassLocation ?1:0);
    values.put("`enableTrialTrainingLocation`", model.enableTrialTrainingLocation ?1:0);
    values.put("`disable_matrix_for_bodycheck_results`", model.disableMatrixForBodycheckResults ?1:0);
    values.put("`showScoringSystem`", model.showScoringSystem ?1:0);
    values.put("`newsHomeAppsProject`", model.newsHomeAppsProject ?1:0);
    values.put("`newsHomeSubSubProject`", model.newsHomeSubSubProject ?1:0);
    values.put("`newsHomePoi`", model.newsHomePoi ?1:0);
    values.put("`newsHomeVideoTutorials`", model.newsHomeVideoTutorials ?1:0);
    values.put("`newsHomeVideoTutorialsFN`", model.newsHomeVideoTutorialsFN ?1:0);
    values.put("`newsHomeCompanyFitness`", model.newsHomeCompanyFitness ?1:0);
    values.put("`newsHomeCompanyFitnessFN`", model.newsHomeCompanyFitnessFN ?1:0);
    values.put("`newsHomeDepartmentsNews`", model.newsHomeDepartmentsNews ?1:0);
    values.put("`newsNewsAppsProject`", model.newsNewsAppsProject ?1:0);
    values.put("`newsNewsSubSubProject`", model.newsNewsSubSubProject ?1:0);
    values.put("`newsNewsPoi`", model.newsNewsPoi ?1:0);
    values.put("`newsNewsVideoTutorials`", model.newsNewsVideoTutorials ?1:0);
    values.put("`newsNewsVideoTutorialsFN`", model.newsNewsVideoTutorialsFN ?1:0);
    values.put("`newsNewsCompanyFitness`", model.newsNewsCompanyFitness ?1:0);
    values.put("`newsNewsCompanyFitnessFN`", model.newsNewsCompanyFitnessFN ?1:0);
    values.put("`newsNewsDepartmentsNews`", model.newsNewsDepartmentsNews ?1:0);
    values.put("`mandatoryBirthDay`", model.mandatoryBirthDay ?1:0);
    values.put("`newsGym`", model.newsGym ?1:0);
    values.put("`newsMainProject`", model.newsMainProject ?1:0);
    values.put("`newsMasterProject`", model.newsMasterProject ?1:0);
  }

  /**
   * Copies one cursor row into an existing model and looks each column up by name, so the column
   * order of the query does not matter. Ints, longs and strings use the OrDefault getters, which
   * give 0 or null when a column is missing or NULL. Booleans and converted fields are assigned
   * only when the column exists and is not NULL. Otherwise they keep whatever the model already
   * held.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, AppSettings model) {
    // A row without an `id` column leaves the id at 0. exists then treats such a model as not
    // stored.
    model.id = cursor.getLongOrDefault("id");
    // The model field is primaryColor; the cursor column is colorPrimary.
    model.primaryColor = cursor.getIntOrDefault("colorPrimary");
    model.secondaryColor = cursor.getIntOrDefault("colorSecondary");
    model.buttonTextColor = cursor.getIntOrDefault("colorTextButton");
    model.customButtonTitle = cursor.getStringOrDefault("customButtonTitle");
    model.customButtonUrl = cursor.getStringOrDefault("customButtonUrl");
    model.customButtonServiceUrl = cursor.getStringOrDefault("customButtonServiceUrl");
    model.legalUrl = cursor.getStringOrDefault("legalText");
    model.privacyUrl = cursor.getStringOrDefault("privacyText");
    model.tosUrl = cursor.getStringOrDefault("tosText");
    model.contactUrl = cursor.getStringOrDefault("contactText");
    model.shareText = cursor.getStringOrDefault("shareText");
    // getColumnIndex returns -1 when the query did not select this column. The check lets partial
    // selects load without touching hideShop.
    int index_hideShop = cursor.getColumnIndex("hideShop");
    if(index_hideShop != -1 && !cursor.isNull(index_hideShop)) {
      // The stored Integer is turned back into a Boolean by the same converter the bind methods
      // used for writing.
      model.hideShop = booleanConverter.getModelValue(cursor.getInt(index_hideShop));
    }
    int index_prefilledGyms = cursor.getColumnIndex("prefilledGyms");
    if(index_prefilledGyms != -1 && !cursor.isNull(index_prefilledGyms)) {
      // Decodes the TEXT form back into a Set. For a NULL column the model keeps its previous set
      // reference, which may be null.
      model.prefilledGyms = setConverter.getModelValue(cursor.getString(index_prefilledGyms));
    }
    int index_gymsWithAppointments = cursor.getColumnIndex("gymsWithAppointments");
    if(index_gymsWithAppointments != -1 && !cursor.isNull(index_gymsWithAppointments)) {
      model.gymsWithAppointments = setConverter.getModelValue(cursor.getString(index_gymsWithAppointments));
    }
    model.chatPoi = cursor.getStringOrDefault("chatPoi");
    // projectKind is read from `shop_from`, matching the write side.
    model.projectKind = cursor.getStringOrDefault("shop_from");
    model.logoUrl = cursor.getStringOrDefault("logoUrl");
    model.bottomBarLogoUrl = cursor.getStringOrDefault("bottomBarLogoUrl");
    // Booleans are read by column name with the snake-case SQL spelling, not the Java field name.
    int index_timelineFitnessNation = cursor.getColumnIndex("timeline_fitness_nation");
    if(index_timelineFitnessNation != -1 && !cursor.isNull(index_timelineFitnessNation)) {
      // getBoolean reads the stored integer, so a 1 written by the bind methods comes back as true
      // and a 0 as false.
      model.timelineFitnessNation = cursor.getBoolean(index_timelineFitnessNation);
    }
    int index_timelineGymEnabled = cursor.getColumnIndex("timelineGymEnabled");
    if(index_timelineGymEnabled != -1 && !cursor.isNull(index_timelineGymEnabled)) {
      model.timelineGymEnabled = cursor.getBoolean(index_timelineGymEnabled);
    }
    model.timelineGymCustomTitle = cursor.getStringOrDefault("timelineGymCustomTitle");
    int index_timelineGymChainEnabled = cursor.getColumnIndex("timelineGymChainEnabled");
    if(index_timelineGymChainEnabled != -1 && !cursor.isNull(index_timelineGymChainEnabled)) {
      model.timelineGymChainEnabled = cursor.getBoolean(index_timelineGymChainEnabled);
    }
    model.timelineGymChainCustomTitle = cursor.getStringOrDefault("timelineGymChainCustomTitle");
    int index_gymVisibleAll = cursor.getColumnIndex("gym_visible_all");
    if(index_gymVisibleAll != -1 && !cursor.isNull(index_gymVisibleAll)) {
      model.gymVisibleAll = cursor.getBoolean(index_gymVisibleAll);
    }
    int index_gymChainVisibleAll = cursor.getColumnIndex("gym_chain_visible_all");
    if(index_gymChainVisibleAll != -1 && !cursor.isNull(index_gymChainVisibleAll)) {
      model.gymChainVisibleAll = cursor.getBoolean(index_gymChainVisibleAll);
    }
    int index_menuTraining = cursor.getColumnIndex("menuTraining");
    if(index_menuTraining != -1 && !cursor.isNull(index_menuTraining)) {
      model.menuTraining = cursor.getBoolean(index_menuTraining);
    }
    int index_menuNutrition = cursor.getColumnIndex("menuNutrition");
    if(index_menuNutrition != -1 && !cursor.isNull(index_menuNutrition)) {
      model.menuNutrition = cursor.getBoolean(index_menuNutrition);
    }
    int index_menuCompanyFitness = cursor.getColumnIndex("menuCompanyFitness");
    if(index_menuCompanyFitness != -1 && !cursor.isNull(index_menuCompanyFitness)) {
      model.menuCompanyFitness = cursor.getBoolean(index_menuCompanyFitness);
    }
    int index_globalMusicDisabled = cursor.getColumnIndex("globalMusicDisabled");
    if(index_globalMusicDisabled != -1 && !cursor.isNull(index_globalMusicDisabled)) {
      model.globalMusicDisabled = cursor.getBoolean(index_globalMusicDisabled);
    }
    int index_mandatoryMemberId = cursor.getColumnIndex("mandatoryMemberId");
    if(index_mandatoryMemberId != -1 && !cursor.isNull(index_mandatoryMemberId)) {
      model.mandatoryMemberId = cursor.getBoolean(index_mandatoryMemberId);
    }
    int index_mandatoryName = cursor.getColumnIndex("mandatoryName");
    if(index_mandatoryName != -1 && !cursor.isNull(index_mandatoryName)) {
      model.mandatoryName = cursor.getBoolean(index_mandatoryName);
    }
    int index_mandatoryPicture = cursor.getColumnIndex("mandatoryPicture");
    if(index_mandatoryPicture != -1 && !cursor.isNull(index_mandatoryPicture)) {
      model.mandatoryPicture = cursor.getBoolean(index_mandatoryPicture);
    }
    // Strings become null when the column is missing or NULL, unlike booleans, which are left
    // unchanged in that case.
    model.myClassScheduleTitle = cursor.getStringOrDefault("myClassScheduleTitle");
    model.classBookingTitle = cursor.getStringOrDefault("classBookingTitle");
    int index_showHealthPoints = cursor.getColumnIndex("showHealthPoints");
    if(index_showHealthPoints != -1 && !cursor.isNull(index_showHealthPoints)) {
      model.showHealthPoints = cursor.getBoolean(index_showHealthPoints);
    }
    int index_enableTrialTraining = cursor.getColumnIndex("enableTrialTraining");
    if(index_enableTrialTraining != -1 && !cursor.isNull(index_enableTrialTraining)) {
      model.enableTrialTraining = cursor.getBoolean(index_enableTrialTraining);
    }
    int index_enableBringFriend = cursor.getColumnIndex("enableBringFriend");
    if(index_enableBringFriend != -1 && !cursor.isNull(index_enableBringFriend)) {
      model.enableBringFriend = cursor.getBoolean(index_enableBringFriend);
    }
    int index_enableLucy = cursor.getColumnIndex("enableLucy");
    if(index_enableLucy != -1 && !cursor.isNull(index_enableLucy)) {
      model.enableLucy = cursor.getBoolean(index_enableLucy);
    }
    int index_enableGuestpassLocation = cursor.getColumnIndex("enableGuestpassLocation");
    if(index_enableGuestpassLocation != -1 && !cursor.isNull(index_enableGuestpassLocation)) {
      model.enableGuestpassLocation = cursor.getBoolean(index_enableGuestpassLocation);
    }
    int index_enableTrialTrainingLocation = cursor.getColumnIndex("enableTrialTrainingLocation");
    if(index_enableTrialTrainingLocation != -1 && !cursor.isNull(index_enableTrialTrainingLocation)) {
      model.enableTrialTrainingLocation = cursor.getBoolean(index_enableTrialTrainingLocation);
    }
    int index_disableMatrixForBodycheckResults = cursor.getColumnIndex("disable_matrix_for_bodycheck_results");
    if(index_disableMatrixForBodycheckResults != -1 && !cursor.isNull(index_disableMatrixForBodycheckResults)) {
      model.disableMatrixForBodycheckResults = cursor.getBoolean(index_disableMatrixForBodycheckResults);
    }
    int index_showScoringSystem = cursor.getColumnIndex("showScoringSystem");
    if(index_showScoringSystem != -1 && !cursor.isNull(index_showScoringSystem)) {
      model.showScoringSystem = cursor.getBoolean(index_showScoringSystem);
    }
    int index_newsHomeAppsProject = cursor.getColumnIndex("newsHomeAppsProject");
    if(index_newsHomeAppsProject != -1 && !cursor.isNull(index_newsHomeAppsProject)) {
      model.newsHomeAppsProject = cursor.getBoolean(index_newsHomeAppsProject);
    }
    int index_newsHomeSubSubProject = cursor.getColumnIndex("newsHomeSubSubProject");
    if(index_newsHomeSubSubProject != -1 && !cursor.isNull(index_newsHomeSubSubProject)) {
      model.newsHomeSubSubProject = cursor.getBoolean(index_newsHomeSubSubProject);
    }
    int index_newsHomePoi = cursor.getColumnIndex("newsHomePoi");
    if(index_newsHomePoi != -1 && !cursor.isNull(index_newsHomePoi)) {
      model.newsHomePoi = cursor.getBoolean(index_newsHomePoi);
    }
    int index_newsHomeVideoTutorials = cursor.getColumnIndex("newsHomeVideoTutorials");
    if(index_newsHomeVideoTutorials != -1 && !cursor.isNull(index_newsHomeVideoTutorials)) {
      model.newsHomeVideoTutorials = cursor.getBoolean(index_newsHomeVideoTutorials);
    }
    int index_newsHomeVideoTutorialsFN = cursor.getColumnIndex("newsHomeVideoTutorialsFN");
    if(index_newsHomeVideoTutorialsFN != -1 && !cursor.isNull(index_newsHomeVideoTutorialsFN)) {
      model.newsHomeVideoTutorialsFN = cursor.getBoolean(index_newsHomeVideoTutorialsFN);
    }
    int index_newsHomeCompanyFitness = cursor.getColumnIndex("newsHomeCompanyFitness");
    if(index_newsHomeCompanyFitness != -1 && !cursor.isNull(index_newsHomeCompanyFitness)) {
      model.newsHomeCompanyFitness = cursor.getBoolean(index_newsHomeCompanyFitness);
    }
    int index_newsHomeCompanyFitnessFN = cursor.getColumnIndex("newsHomeCompanyFitnessFN");
    if(index_newsHomeCompanyFitnessFN != -1 && !cursor.isNull(index_newsHomeCompanyFitnessFN)) {
      model.newsHomeCompanyFitnessFN = cursor.getBoolean(index_newsHomeCompanyFitnessFN);
    }
    int index_newsHomeDepartmentsNews = cursor.getColumnIndex("newsHomeDepartmentsNews");
    if(index_newsHomeDepartmentsNews != -1 && !cursor.isNull(index_newsHomeDepartmentsNews)) {
      model.newsHomeDepartmentsNews = cursor.getBoolean(index_newsHomeDepartmentsNews);
    }
    int index_newsNewsAppsProject = cursor.getColumnIndex("newsNewsAppsProject");
    if(index_newsNewsAppsProject != -1 && !cursor.isNull(index_newsNewsAppsProject)) {
      model.newsNewsAppsProject = cursor.getBoolean(index_newsNewsAppsProject);
    }
    int index_newsNewsSubSubProject = cursor.getColumnIndex("newsNewsSubSubProject");
    if(index_newsNewsSubSubProject != -1 && !cursor.isNull(index_newsNewsSubSubProject)) {
      model.newsNewsSubSubProject = cursor.getBoolean(index_newsNewsSubSubProject);
    }
    int index_newsNewsPoi = cursor.getColumnIndex("newsNewsPoi");
    if(index_newsNewsPoi != -1 && !cursor.isNull(index_newsNewsPoi)) {
      model.newsNewsPoi = cursor.getBoolean(index_newsNewsPoi);
    }
    int index_newsNewsVideoTutorials = cursor.getColumnIndex("newsNewsVideoTutorials");
    if(index_newsNewsVideoTutorials != -1 && !cursor.isNull(index_newsNewsVideoTutorials)) {
      model.newsNewsVideoTutorials = cursor.getBoolean(index_newsNewsVideoTutorials);
    }
    int index_newsNewsVideoTutorialsFN = cursor.getColumnIndex("newsNewsVideoTutorialsFN");
    if(index_newsNewsVideoTutorialsFN != -1 && !cursor.isNull(index_newsNewsVideoTutorialsFN)) {
      model.newsNewsVideoTutorialsFN = cursor.getBoolean(index_newsNewsVideoTutorialsFN);
    }
    int index_newsNewsCompanyFitness = cursor.getColumnIndex("newsNewsCompanyFitness");
    if(index_newsNewsCompanyFitness != -1 && !cursor.isNull(index_newsNewsCompanyFitness)) {
      model.newsNewsCompanyFitness = cursor.getBoolean(index_newsNewsCompanyFitness);
    }
    int index_newsNewsCompanyFitnessFN = cursor.getColumnIndex("newsNewsCompanyFitnessFN");
    if(index_newsNewsCompanyFitnessFN != -1 && !cursor.isNull(index_newsNewsCompanyFitnessFN)) {
      model.newsNewsCompanyFitnessFN = cursor.getBoolean(index_newsNewsCompanyFitnessFN);
    }
    int index_newsNewsDepartmentsNews = cursor.getColumnIndex("newsNewsDepartmentsNews");
    if(index_newsNewsDepartmentsNews != -1 && !cursor.isNull(index_newsNewsDepartmentsNews)) {
      model.newsNewsDepartmentsNews = cursor.getBoolean(index_newsNewsDepartmentsNews);
    }
    int index_mandatoryBirthDay = cursor.getColumnIndex("mandatoryBirthDay");
    if(index_mandatoryBirthDay != -1 && !cursor.isNull(index_mandatoryBirthDay)) {
      model.mandatoryBirthDay = cursor.getBoolean(index_mandatoryBirthDay);
    }
    int index_newsGym = cursor.getColumnIndex("newsGym");
    if(index_newsGym != -1 && !cursor.isNull(index_newsGym)) {
      model.newsGym = cursor.getBoolean(index_newsGym);
    }
    int index_newsMainProject = cursor.getColumnIndex("newsMainProject");
    if(index_newsMainProject != -1 && !cursor.isNull(index_newsMainProject)) {
      model.newsMainProject = cursor.getBoolean(index_newsMainProject);
    }
    // Last column read. Any column added to the table also needs a matching block here, or its
    // value never reaches the model.
    int index_newsMasterProject = cursor.getColumnIndex("newsMasterProject");
    if(index_newsMasterProject != -1 && !cursor.isNull(index_newsMasterProject)) {
      model.newsMasterProject = cursor.getBoolean(index_newsMasterProject);
    }
  }

  /**
   * Any id of 0 or below short-circuits to false without a query, so a new model with the default
   * id 0 counts as not stored and is inserted by save. For a positive id, a COUNT query on that id
   * decides.
   */
  @Override
  public final boolean exists(AppSettings model, DatabaseWrapper wrapper) {
    // hasData is true when the count query returns a non-zero result, i.e. a row with this id is
    // present.
    return model.id > 0 && SQLite.selectCountOf()
    .from(AppSettings.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Rows are matched on id alone. Update, delete, exists and load all narrow to one row through
   * this clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(AppSettings model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Returning true makes DBFlow route loads through the id-keyed model cache. The cacheable
   * loaders and savers below, and the cache calls in the write overrides, depend on it.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * Gives the model's current id, read by the auto-increment saver to see whether a key is already
   * set.
   */
  @Override
  public final Number getAutoIncrementingId(AppSettings model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Plain column name without backticks, unlike the names in createCachingColumns and
    // ContentValues.
    return "id";
  }

  /**
   * Wraps the single-model saver so that list saves also update the model cache for each saved
   * model.
   */
  @Override
  protected CacheableListModelSaver<AppSettings> createListModelSaver() {
    return new CacheableListModelSaver<AppSettings>(getModelSaver());
  }

  /**
   * IF NOT EXISTS makes the statement harmless on a database that already has the table. The
   * column order here is the order allProperties follows. Boolean flags are INTEGER columns; the
   * two sets and all texts are TEXT.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CustomApps`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorPrimary` INTEGER, `colorSecondary` INTEGER, `colorTextButton` INTEGER, `customButtonTitle` TEXT, `customButtonUrl` TEXT, `customButtonServiceUrl` TEXT, `legalText` TEXT, `privacyText` TEXT, `tosText` TEXT, `contactText` TEXT, `shareText` TEXT, `hideShop` INTEGER, `prefilledGyms` TEXT, `gymsWithAppointments` TEXT, `chatPoi` TEXT, `shop_from` TEXT, `logoUrl` TEXT, `bottomBarLogoUrl` TEXT, `timeline_fitness_nation` INTEGER, `timelineGymEnabled` INTEGER, `timelineGymCustomTitle` TEXT, `timelineGymChainEnabled` INTEGER, `timelineGymChainCustomTitle` TEXT, `gym_visible_all` INTEGER, `gym_chain_visible_all` INTEGER, `menuTraining` INTEGER, `menuNutrition` INTEGER, `menuCompanyFitness` INTEGER, `globalMusicDisabled` INTEGER, `mandatoryMemberId` INTEGER, `mandatoryName` INTEGER, `mandatoryPicture` INTEGER, `myClassScheduleTitle` TEXT, `classBookingTitle` TEXT, `showHealthPoints` INTEGER, `enableTrialTraining` INTEGER, `enableBringFriend` INTEGER, `enableLucy` INTEGER, `enableGuestpassLocation` INTEGER, `enableTrialTrainingLocation` INTEGER, `disable_matrix_for_bodycheck_results` INTEGER, `showScoringSystem` INTEGER, `newsHomeAppsProject` INTEGER, `newsHomeSubSubProject` INTEGER, `newsHomePoi` INTEGER, `newsHomeVideoTutorials` INTEGER, `newsHomeVideoTutorialsFN` INTEGER, `newsHomeCompanyFitness` INTEGER, `newsHomeCompanyFitnessFN` INTEGER, `newsHomeDepartmentsNews` INTEGER, `newsNewsAppsProject` INTEGER, `newsNewsSubSubProject` INTEGER, `newsNewsPoi` INTEGER, `newsNewsVideoTutorials` INTEGER, `newsNewsVideoTutorialsFN` INTEGER, `newsNewsCompanyFitness` INTEGER, `newsNewsCompanyFitnessFN` INTEGER, `newsNewsDepartmentsNews` INTEGER, `mandatoryBirthDay` INTEGER, `newsGym` INTEGER, `newsMainProject` INTEGER, `newsMasterProject` INTEGER)";
  }

  /**
   * Called after an insert with the new row id. Number.longValue copies it into the model, so
   * later cache keys and updates use the assigned key.
   */
  @Override
  public final void updateAutoIncrement(AppSettings model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Cache key taken from a raw row, the `id` column read as long. Boxed, it equals the Long
   * produced from a model's id, so a row and a loaded model map to the same cache entry.
   */
  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // getColumnIndex is used with the unquoted name because cursor column names carry no
    // backticks.
    return cursor.getLong(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(AppSettings model) {
    // model.id is auto-boxed to Long. Both key paths therefore yield the same type, which the
    // cache's lookups need to match.
    return model.id;
  }

  @Override
  public final Object getCachingId(AppSettings model) {
    // The cache id is exactly the id column value; there is no composite key.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    // Single caching column, quoted like the SQL column names.
    return new String[]{"`id`"};
  }

  @Override
  public final ModelSaver<AppSettings> createSingleModelSaver() {
    // The saver inserts without an id and then calls updateAutoIncrement with the new key, which
    // is why insert can cache by id right after the write.
    return new AutoIncrementModelSaver<AppSettings>();
  }

  @Override
  public final SingleModelLoader<AppSettings> createSingleModelLoader() {
    // Checks the model cache by the single id key before building a new AppSettings from the
    // cursor.
    return new SingleKeyCacheableModelLoader<AppSettings>(getModelClass());
  }

  @Override
  public final ListModelLoader<AppSettings> createListModelLoader() {
    // List form of the cached loader; each row is looked up in or added to the cache by its id.
    return new SingleKeyCacheableListModelLoader<AppSettings>(getModelClass());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Insert without the id column, 62 placeholders, filled by bindToInsertStatement with start 0.
    // SQLite then assigns the AUTOINCREMENT key.
    return "INSERT INTO `CustomApps`(`colorPrimary`,`colorSecondary`,`colorTextButton`,`customButtonTitle`,`customButtonUrl`,`customButtonServiceUrl`,`legalText`,`privacyText`,`tosText`,`contactText`,`shareText`,`hideShop`,`prefilledGyms`,`gymsWithAppointments`,`chatPoi`,`shop_from`,`logoUrl`,`bottomBarLogoUrl`,`timeline_fitness_nation`,`timelineGymEnabled`,`timelineGymCustomTitle`,`timelineGymChainEnabled`,`timelineGymChainCustomTitle`,`gym_visible_all`,`gym_chain_visible_all`,`menuTraining`,`menuNutrition`,`menuCompanyFitness`,`globalMusicDisabled`,`mandatoryMemberId`,`mandatoryName`,`mandatoryPicture`,`myClassScheduleTitle`,`classBookingTitle`,`showHealthPoints`,`enableTrialTraining`,`enableBringFriend`,`enableLucy`,`enableGuestpassLocation`,`enableTrialTrainingLocation`,`disable_matrix_for_bodycheck_results`,`showScoringSystem`,`newsHomeAppsProject`,`newsHomeSubSubProject`,`newsHomePoi`,`newsHomeVideoTutorials`,`newsHomeVideoTutorialsFN`,`newsHomeCompanyFitness`,`newsHomeCompanyFitnessFN`,`newsHomeDepartmentsNews`,`newsNewsAppsProject`,`newsNewsSubSubProject`,`newsNewsPoi`,`newsNewsVideoTutorials`,`newsNewsVideoTutorialsFN`,`newsNewsCompanyFitness`,`newsNewsCompanyFitnessFN`,`newsNewsDepartmentsNews`,`mandatoryBirthDay`,`newsGym`,`newsMainProject`,`newsMasterProject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 64 placeholders, 63 in SET (id first) and 1 in WHERE, which is the layout
    // bindToUpdateStatement fills index by index.
    return "UPDATE `CustomApps` SET `id`=?,`colorPrimary`=?,`colorSecondary`=?,`colorTextButton`=?,`customButtonTitle`=?,`customButtonUrl`=?,`customButtonServiceUrl`=?,`legalText`=?,`privacyText`=?,`tosText`=?,`contactText`=?,`shareText`=?,`hideShop`=?,`prefilledGyms`=?,`gymsWithAppointments`=?,`chatPoi`=?,`shop_from`=?,`logoUrl`=?,`bottomBarLogoUrl`=?,`timeline_fitness_nation`=?,`timelineGymEnabled`=?,`timelineGymCustomTitle`=?,`timelineGymChainEnabled`=?,`timelineGymChainCustomTitle`=?,`gym_visible_all`=?,`gym_chain_visible_all`=?,`menuTraining`=?,`menuNutrition`=?,`menuCompanyFitness`=?,`globalMusicDisabled`=?,`mandatoryMemberId`=?,`mandatoryName`=?,`mandatoryPicture`=?,`myClassScheduleTitle`=?,`classBookingTitle`=?,`showHealthPoints`=?,`enableTrialTraining`=?,`enableBringFriend`=?,`enableLucy`=?,`enableGuestpassLocation`=?,`enableTrialTrainingLocation`=?,`disable_matrix_for_bodycheck_results`=?,`showScoringSystem`=?,`newsHomeAppsProject`=?,`newsHomeSubSubProject`=?,`newsHomePoi`=?,`newsHomeVideoTutorials`=?,`newsHomeVideoTutorialsFN`=?,`newsHomeCompanyFitness`=?,`newsHomeCompanyFitnessFN`=?,`newsHomeDepartmentsNews`=?,`newsNewsAppsProject`=?,`newsNewsSubSubProject`=?,`newsNewsPoi`=?,`newsNewsVideoTutorials`=?,`newsNewsVideoTutorialsFN`=?,`newsNewsCompanyFitness`=?,`newsNewsCompanyFitnessFN`=?,`newsNewsDepartmentsNews`=?,`mandatoryBirthDay`=?,`newsGym`=?,`newsMainProject`=?,`newsMasterProject`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Insert including the id, 63 placeholders, filled by bindToStatement: id at 1, then the
    // remaining 62 columns.
    return "INSERT INTO `CustomApps`(`id`,`colorPrimary`,`colorSecondary`,`colorTextButton`,`customButtonTitle`,`customButtonUrl`,`customButtonServiceUrl`,`legalText`,`privacyText`,`tosText`,`contactText`,`shareText`,`hideShop`,`prefilledGyms`,`gymsWithAppointments`,`chatPoi`,`shop_from`,`logoUrl`,`bottomBarLogoUrl`,`timeline_fitness_nation`,`timelineGymEnabled`,`timelineGymCustomTitle`,`timelineGymChainEnabled`,`timelineGymChainCustomTitle`,`gym_visible_all`,`gym_chain_visible_all`,`menuTraining`,`menuNutrition`,`menuCompanyFitness`,`globalMusicDisabled`,`mandatoryMemberId`,`mandatoryName`,`mandatoryPicture`,`myClassScheduleTitle`,`classBookingTitle`,`showHealthPoints`,`enableTrialTraining`,`enableBringFriend`,`enableLucy`,`enableGuestpassLocation`,`enableTrialTrainingLocation`,`disable_matrix_for_bodycheck_results`,`showScoringSystem`,`newsHomeAppsProject`,`newsHomeSubSubProject`,`newsHomePoi`,`newsHomeVideoTutorials`,`newsHomeVideoTutorialsFN`,`newsHomeCompanyFitness`,`newsHomeCompanyFitnessFN`,`newsHomeDepartmentsNews`,`newsNewsAppsProject`,`newsNewsSubSubProject`,`newsNewsPoi`,`newsNewsVideoTutorials`,`newsNewsVideoTutorialsFN`,`newsNewsCompanyFitness`,`newsNewsCompanyFitnessFN`,`newsNewsDepartmentsNews`,`mandatoryBirthDay`,`newsGym`,`newsMainProject`,`newsMasterProject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Writes first, then stores the model in the cache under its id, so later loads by that id
   * return this same instance.
   */
  @Override
  public final boolean update(AppSettings model, DatabaseWrapper wrapper) {
    // The base update runs the statement built from getUpdateStatementQuery and
    // bindToUpdateStatement.
    boolean retValue = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean update(AppSettings model) {
    // Same cache step as the wrapper overload above, for the call that uses the default database.
    boolean retValue = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return retValue;
  }

  /**
   * The cache entry is removed before the row is deleted, while model.id still identifies the
   * entry.
   */
  @Override
  public final boolean delete(AppSettings model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean delete(AppSettings model) {
    // Same order as the wrapper overload: drop from the cache first, then delete the row.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  /**
   * Caches after the insert, because the auto-increment saver only sets model.id during the write.
   * Caching earlier would file the model under its old id, e.g. 0.
   */
  @Override
  public final long insert(AppSettings model, DatabaseWrapper wrapper) {
    long retValue = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final long insert(AppSettings model) {
    // Same insert-then-cache order for the default-database overload.
    long retValue = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return retValue;
  }

  /**
   * save inserts or updates depending on exists. Either way the model ends up in the cache under
   * its id.
   */
  @Override
  public final boolean save(AppSettings model, DatabaseWrapper wrapper) {
    boolean retValue = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return retValue;
  }

  @Override
  public final boolean save(AppSettings model) {
    // Default-database version of save with the same cache step afterward.
    boolean retValue = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return retValue;
  }

  /**
   * After the base load refreshes the fields from the row, the model is cached under its id so
   * later lookups return this instance.
   */
  @Override
  public final void load(AppSettings model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Maps a column name to its static property for DBFlow's query building. quoteIfNeeded adds
   * backticks when missing, so "id" and "`id`" both reach the first case. Only the SQL spelling
   * matches: "shop_from" works, "shopFrom" reaches the default case and throws.
   */
  @Override
  public final Property getProperty(String columnName) {
    String columnNameValue = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameValue) {
      case "`id`": {
        return id;
      }
      case "`colorPrimary`": {
        return colorPrimary;
      }
      case "`colorSecondary`": {
        return colorSecondary;
      }
      case "`colorTextButton`": {
        return colorTextButton;
      }
      case "`customButtonTitle`": {
        return customButtonTitle;
      }
      case "`customButtonUrl`": {
        return customButtonUrl;
      }
      case "`customButtonServiceUrl`": {
        return customButtonServiceUrl;
      }
      case "`legalText`": {
        return legalText;
      }
      case "`privacyText`": {
        return privacyText;
      }
      case "`tosText`": {
        return tosText;
      }
      case "`contactText`": {
        return contactText;
      }
      case "`shareText`": {
        return shareText;
      }
      case "`hideShop`": {
        return hideShop;
      }
      case "`prefilledGyms`": {
        return prefilledGyms;
      }
      case "`gymsWithAppointments`": {
        return gymsWithAppointments;
      }
      case "`chatPoi`": {
        return chatPoi;
      }
      case "`shop_from`": {
        // The `shop_from` column resolves to the constant named shopFrom.
        return shopFrom;
      }
      case "`logoUrl`": {
        return logoUrl;
      }
      case "`bottomBarLogoUrl`": {
        return bottomBarLogoUrl;
      }
      case "`timeline_fitness_nation`": {
        // Reached with "timeline_fitness_nation"; the camel-case Java name would not match any
        // case.
        return timelineFitnessNation;
      }
      case "`timelineGymEnabled`": {
        return timelineGymEnabled;
      }
      case "`timelineGymCustomTitle`": {
        return timelineGymCustomTitle;
      }
      case "`timelineGymChainEnabled`": {
        return timelineGymChainEnabled;
      }
      case "`timelineGymChainCustomTitle`": {
        return timelineGymChainCustomTitle;
      }
      case "`gym_visible_all`": {
        return gymVisibleAll;
      }
      case "`gym_chain_visible_all`": {
        return gymChainVisibleAll;
      }
      case "`menuTraining`": {
        return menuTraining;
      }
      case "`menuNutrition`": {
        return menuNutrition;
      }
      case "`menuCompanyFitness`": {
        return menuCompanyFitness;
      }
      case "`globalMusicDisabled`": {
        return globalMusicDisabled;
      }
      case "`mandatoryMemberId`": {
        return mandatoryMemberId;
      }
      case "`mandatoryName`": {
        return mandatoryName;
      }
      case "`mandatoryPicture`": {
        return mandatoryPicture;
      }
      case "`myClassScheduleTitle`": {
        return myClassScheduleTitle;
      }
      case "`classBookingTitle`": {
        return classBookingTitle;
      }
      case "`showHealthPoints`": {
        return showHealthPoints;
      }
      case "`enableTrialTraining`": {
        return enableTrialTraining;
      }
      case "`enableBringFriend`": {
        return enableBringFriend;
      }
      case "`enableLucy`": {
        return enableLucy;
      }
      case "`enableGuestpassLocation`": {
        return enableGuestpassLocation;
      }
      case "`enableTrialTrainingLocation`": {
        return enableTrialTrainingLocation;
      }
      case "`disable_matrix_for_bodycheck_results`": {
        return disableMatrixForBodycheckResults;
      }
      case "`showScoringSystem`": {
        return showScoringSystem;
      }
      case "`newsHomeAppsProject`": {
        return newsHomeAppsProject;
      }
      case "`newsHomeSubSubProject`": {
        return newsHomeSubSubProject;
      }
      case "`newsHomePoi`": {
        return newsHomePoi;
      }
      case "`newsHomeVideoTutorials`": {
        return newsHomeVideoTutorials;
      }
      case "`newsHomeVideoTutorialsFN`": {
        return newsHomeVideoTutorialsFN;
      }
      case "`newsHomeCompanyFitness`": {
        return newsHomeCompanyFitness;
      }
      case "`newsHomeCompanyFitnessFN`": {
        return newsHomeCompanyFitnessFN;
      }
      case "`newsHomeDepartmentsNews`": {
        return newsHomeDepartmentsNews;
      }
      case "`newsNewsAppsProject`": {
        return newsNewsAppsProject;
      }
      case "`newsNewsSubSubProject`": {
        return newsNewsSubSubProject;
      }
      case "`newsNewsPoi`": {
        return newsNewsPoi;
      }
      case "`newsNewsVideoTutorials`": {
        return newsNewsVideoTutorials;
      }
      case "`newsNewsVideoTutorialsFN`": {
        return newsNewsVideoTutorialsFN;
      }
      case "`newsNewsCompanyFitness`": {
        return newsNewsCompanyFitness;
      }
      case "`newsNewsCompanyFitnessFN`": {
        return newsNewsCompanyFitnessFN;
      }
      case "`newsNewsDepartmentsNews`": {
        return newsNewsDepartmentsNews;
      }
      case "`mandatoryBirthDay`": {
        return mandatoryBirthDay;
      }
      case "`newsGym`": {
        return newsGym;
      }
      case "`newsMainProject`": {
        return newsMainProject;
      }
      case "`newsMasterProject`": {
        return newsMasterProject;
      }
      // Any name not among the 63 columns, such as a Java field name like primaryColor or a column
      // from another table, ends here with IllegalArgumentException.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
