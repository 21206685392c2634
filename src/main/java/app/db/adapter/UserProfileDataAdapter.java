/*
 * Maps ProfileRecord objects to and from the UserProfileData SQLite table, acting as the DBFlow
 * ModelAdapter for that model. Static Property fields name each column for query building.
 * allColumnProperties lists them in the same order that the creation, insert and update SQL
 * strings and the bind methods use, so a column's position must agree in all of them. Writes go
 * through bindToInsertStatement, bindToUpdateStatement or bindToInsertValues, and reads go through
 * loadFromCursor. The id column, filled from profileId, is the key for updates, deletes and
 * exists, and the two set-valued columns are turned into text and back by a SetTypeConverter that
 * the constructor fetches once from the database holder.
 */
package app.db.adapter;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Set;

import app.converter.SetTypeConverter;
import profiletypes.ProfessionType;

/**
 * ProfileRecord field names and column names do not line up one to one. Each bind method and
 * loadFromCursor pairs a field with a column, for example profileId with id, imageUrl with
 * studioThumb and visitCount with fitpointsLevel. A renamed or added column therefore needs the
 * same pairing in getCreationQuery, both statement strings, all three bind methods,
 * loadFromCursor, getProperty and allColumnProperties.
 */
public final class UserProfileDataAdapter extends ModelAdapter<ProfileRecord> {

    /**
     * Primary key column. getPrimaryConditionClause builds its equality test from this property
     * and the record's profileId, and the update and delete statements match rows on the same
     * column.
     */
    public static final Property<String> id =
            new Property<String>(ProfileRecord.class, "id");

    /**
     * The text columns from studioId to studioSubSubProject are filled, in order, from poiId,
     * title, imageUrl, imageThumbnailUrl, project, subprojectId, city and subSubprojectId. So
     * studioThumb takes imageUrl, and studioHeader takes imageThumbnailUrl.
     */
    public static final Property<String> studioId =
            new Property<String>(ProfileRecord.class, "studioId");

    public static final Property<String> studioTitle =
            new Property<String>(ProfileRecord.class, "studioTitle");

    public static final Property<String> studioThumb =
            new Property<String>(ProfileRecord.class, "studioThumb");

    public static final Property<String> studioHeader =
            new Property<String>(ProfileRecord.class, "studioHeader");

    public static final Property<String> studioProject =
            new Property<String>(ProfileRecord.class, "studioProject");

    public static final Property<String> studioSubProject =
            new Property<String>(ProfileRecord.class, "studioSubProject");

    public static final Property<String> studioCity =
            new Property<String>(ProfileRecord.class, "studioCity");

    public static final Property<String> studioSubSubProject =
            new Property<String>(ProfileRecord.class, "studioSubSubProject");

    /**
     * Boolean properties like this one are stored in INTEGER columns as 1 or 0 and read back with
     * getBoolean. A NULL or absent column leaves the model field as it was.
     */
    public static final Property<Boolean> studioAllowChat =
            new Property<Boolean>(ProfileRecord.class, "studioAllowChat");

    /**
     * Paired with premiumPoi in every bind and in loadFromCursor; studioEnableBeacons below is
     * paired with enableBeacons.
     */
    public static final Property<Boolean> studioPremium =
            new Property<Boolean>(ProfileRecord.class, "studioPremium");

    public static final Property<Boolean> studioEnableBeacons =
            new Property<Boolean>(ProfileRecord.class, "studioEnableBeacons");

    /**
     * Written with bindLong from checkinsNumber and read with getIntOrDefault. A NULL value
     * therefore loads as the cursor's integer default instead of being skipped, as the boolean
     * columns are.
     */
    public static final Property<Integer> studioCheckins =
            new Property<Integer>(ProfileRecord.class, "studioCheckins");

    /**
     * Paired with maximumCheckinsNumber at bind position 14.
     */
    public static final Property<Integer> studioCheckinsMax =
            new Property<Integer>(ProfileRecord.class, "studioCheckinsMax");

    public static final Property<String> workoutId =
            new Property<String>(ProfileRecord.class, "workoutId");

    /**
     * workoutId is filled from workoutLabel and this column from subtitle, both as plain nullable
     * text.
     */
    public static final Property<String> workoutAPIId =
            new Property<String>(ProfileRecord.class, "workoutAPIId");

    /**
     * REAL column bound from the record's distance through bindDouble and read back into distance
     * with getFloatOrDefault.
     */
    public static final Property<Float> healthPoints =
            new Property<Float>(ProfileRecord.class, "healthPoints");

    public static final Property<String> livestreamProject =
            new Property<String>(ProfileRecord.class, "livestreamProject");

    /**
     * INTEGER column that carries the record's level; livestreamProject just above it carries
     * extraText.
     */
    public static final Property<Integer> livestreamProjectType =
            new Property<Integer>(ProfileRecord.class, "livestreamProjectType");

    /**
     * Filled from showTrainingInfoData; shareVacationInfo below is filled from showVacationData,
     * both as 1 or 0.
     */
    public static final Property<Boolean> shareTrainingInfo =
            new Property<Boolean>(ProfileRecord.class, "shareTrainingInfo");

    public static final Property<Boolean> shareVacationInfo =
            new Property<Boolean>(ProfileRecord.class, "shareVacationInfo");

    /**
     * Filled from the record's street field, not from address; proAddress is the column that holds
     * address.
     */
    public static final Property<String> studioAddress =
            new Property<String>(ProfileRecord.class, "studioAddress");

    public static final Property<String> trainingLevel =
            new Property<String>(ProfileRecord.class, "trainingLevel");

    /**
     * Filled from seekingPartner, stored as an INTEGER boolean.
     */
    public static final Property<Boolean> isSeekingPartner =
            new Property<Boolean>(ProfileRecord.class, "isSeekingPartner");

    /**
     * Stored as TEXT holding the enum constant's name(), while the model field is a
     * ProfessionType. loadFromCursor turns the text back with ProfessionType.valueOf, so renaming
     * an enum constant makes rows saved under the old name load with a null profession.
     */
    public static final WrapperProperty<String, ProfessionType> proType =
            new WrapperProperty<String, ProfessionType>(ProfileRecord.class, "proType");

    /**
     * TEXT column for the subProfessions set. The converter is not held statically; the getter
     * below looks it up each time DBFlow asks for it, because the SetTypeConverter lives on the
     * adapter instance built at runtime.
     */
    public static final TypeConvertedProperty<String, Set> proSubTypes =
            new TypeConvertedProperty<String, Set>(ProfileRecord.class, "proSubTypes", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        // Receives the model class, fetches the adapter that FlowManager has
                        // registered for it and returns that adapter's setConverter. The cast
                        // expects the registered adapter to be this class; any other adapter type
                        // throws ClassCastException.
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            return getSetConverter((UserProfileDataAdapter) FlowManager.getInstanceAdapter(modelClass));
                        }
                    });

    /**
     * Same lazy converter lookup as proSubTypes, for the subSubProfessions set, sharing the one
     * SetTypeConverter instance.
     */
    public static final TypeConvertedProperty<String, Set> proSubSubTypes =
            new TypeConvertedProperty<String, Set>(ProfileRecord.class, "proSubSubTypes", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            return getSetConverter((UserProfileDataAdapter) FlowManager.getInstanceAdapter(modelClass));
                        }
                    });

    /**
     * The contact and profile text columns from proEmail through proDescription are filled from
     * email, phone, websiteUrl, the two social URL fields, address and description. None are
     * converted, and null fields are stored as SQL NULL.
     */
    public static final Property<String> proEmail =
            new Property<String>(ProfileRecord.class, "proEmail");

    public static final Property<String> proMobile =
            new Property<String>(ProfileRecord.class, "proMobile");

    public static final Property<String> proWebsite =
            new Property<String>(ProfileRecord.class, "proWebsite");

    public static final Property<String> proFacebook =
            new Property<String>(ProfileRecord.class, "proFacebook");

    public static final Property<String> proInstagram =
            new Property<String>(ProfileRecord.class, "proInstagram");

    public static final Property<String> proAddress =
            new Property<String>(ProfileRecord.class, "proAddress");

    public static final Property<String> proDescription =
            new Property<String>(ProfileRecord.class, "proDescription");

    /**
     * bodyScanId is filled from bodyScanIqId, hrSensorId from sensorId and advertUrl from
     * advertisementImageUrl.
     */
    public static final Property<String> bodyScanId =
            new Property<String>(ProfileRecord.class, "bodyScanId");

    public static final Property<String> hrSensorId =
            new Property<String>(ProfileRecord.class, "hrSensorId");

    public static final Property<String> advertUrl =
            new Property<String>(ProfileRecord.class, "advertUrl");

    /**
     * contraindications keeps its field name, contraindications_bc takes
     * contraindicationsBodyCheck, pre_existent takes preExistentIllnesses and health_goal takes
     * trainingGoal.
     */
    public static final Property<String> contraindications =
            new Property<String>(ProfileRecord.class, "contraindications");

    public static final Property<String> contraindications_bc =
            new Property<String>(ProfileRecord.class, "contraindications_bc");

    public static final Property<String> pre_existent =
            new Property<String>(ProfileRecord.class, "pre_existent");

    public static final Property<String> health_goal =
            new Property<String>(ProfileRecord.class, "health_goal");

    /**
     * nutritionStr and workoutStr are the only text columns in this group whose names match their
     * fields exactly.
     */
    public static final Property<String> nutritionStr =
            new Property<String>(ProfileRecord.class, "nutritionStr");

    public static final Property<String> workoutStr =
            new Property<String>(ProfileRecord.class, "workoutStr");

    /**
     * Holds bodyMassIndex, the height from the body measurement.
     */
    public static final Property<Float> trainingHeight =
            new Property<Float>(ProfileRecord.class, "trainingHeight");

    /**
     * REAL column written from muscleMass and loaded back into muscleMass.
     */
    public static final Property<Float> trainingBodyFat =
            new Property<Float>(ProfileRecord.class, "trainingBodyFat");

    /**
     * The two photo columns take bodyBeforeImageUrl and bodyAfterImageUrl.
     */
    public static final Property<String> photoBeforeUrl =
            new Property<String>(ProfileRecord.class, "photoBeforeUrl");

    public static final Property<String> photoAfterUrl =
            new Property<String>(ProfileRecord.class, "photoAfterUrl");

    /**
     * Filled from trainingHeartRate; fitpoints below is filled from fitpointNumber, both bound as
     * longs and read as ints.
     */
    public static final Property<Integer> maxHeartRate =
            new Property<Integer>(ProfileRecord.class, "maxHeartRate");

    public static final Property<Integer> fitpoints =
            new Property<Integer>(ProfileRecord.class, "fitpoints");

    /**
     * REAL column bound with bindDouble from rating and read back with getFloatOrDefault.
     */
    public static final Property<Float> rating =
            new Property<Float>(ProfileRecord.class, "rating");

    /**
     * Filled from esolutionId; insurance below is filled from healthInsuranceNumber.
     */
    public static final Property<String> esolutionPoiId =
            new Property<String>(ProfileRecord.class, "esolutionPoiId");

    public static final Property<String> insurance =
            new Property<String>(ProfileRecord.class, "insurance");

    /**
     * REAL column filled from waistCircumference.
     */
    public static final Property<Float> waist_circumference =
            new Property<Float>(ProfileRecord.class, "waist_circumference");

    /**
     * The three train2gether columns take shortText, favoriteSports and preferences, in that
     * order.
     */
    public static final Property<String> train2getherDescr =
            new Property<String>(ProfileRecord.class, "train2getherDescr");

    public static final Property<String> train2getherSports =
            new Property<String>(ProfileRecord.class, "train2getherSports");

    public static final Property<String> train2getherPrefs =
            new Property<String>(ProfileRecord.class, "train2getherPrefs");

    /**
     * The five fitpoints counter columns hold, in order, visitCount, favoriteCount, friendCount,
     * commentCount and likeCount. Each is bound with bindLong and read with getIntOrDefault.
     */
    public static final Property<Integer> fitpointsLevel =
            new Property<Integer>(ProfileRecord.class, "fitpointsLevel");

    public static final Property<Integer> fitpointsFnRank =
            new Property<Integer>(ProfileRecord.class, "fitpointsFnRank");

    public static final Property<Integer> fitpointsGymRank =
            new Property<Integer>(ProfileRecord.class, "fitpointsGymRank");

    public static final Property<Integer> fitpointsLevelMin =
            new Property<Integer>(ProfileRecord.class, "fitpointsLevelMin");

    public static final Property<Integer> fitpointsLevelMax =
            new Property<Integer>(ProfileRecord.class, "fitpointsLevelMax");

    /**
     * The flag columns from virtualCoach to fnSubFacility are INTEGER booleans. Most are filled
     * from a field of the same or a shortened name, such as gymLivestream for
     * gymLivestreamsEnabled. The last two take their values from differently named fields, as
     * bindToInsertStatement shows.
     */
    public static final Property<Boolean> virtualCoach =
            new Property<Boolean>(ProfileRecord.class, "virtualCoach");

    public static final Property<Boolean> gymLivestreamsEnabled =
            new Property<Boolean>(ProfileRecord.class, "gymLivestreamsEnabled");

    public static final Property<Boolean> fnLivestreamsEnabled =
            new Property<Boolean>(ProfileRecord.class, "fnLivestreamsEnabled");

    public static final Property<Boolean> onlineWorkoutEnabled =
            new Property<Boolean>(ProfileRecord.class, "onlineWorkoutEnabled");

    public static final Property<Boolean> companyFitnessEnabled =
            new Property<Boolean>(ProfileRecord.class, "companyFitnessEnabled");

    public static final Property<Boolean> fnCompanyFitnessEnabled =
            new Property<Boolean>(ProfileRecord.class, "fnCompanyFitnessEnabled");

    public static final Property<Boolean> lesMillsBase =
            new Property<Boolean>(ProfileRecord.class, "lesMillsBase");

    public static final Property<Boolean> lesMillsCycle =
            new Property<Boolean>(ProfileRecord.class, "lesMillsCycle");

    public static final Property<Boolean> lesMillsGf =
            new Property<Boolean>(ProfileRecord.class, "lesMillsGf");

    public static final Property<Boolean> lesMillsFull =
            new Property<Boolean>(ProfileRecord.class, "lesMillsFull");

    public static final Property<Boolean> egymFacility =
            new Property<Boolean>(ProfileRecord.class, "egymFacility");

    public static final Property<Boolean> fnSubFacility =
            new Property<Boolean>(ProfileRecord.class, "fnSubFacility");

    /**
     * Filled from trainingGoalSecondary as nullable text.
     */
    public static final Property<String> training_goal_secondary =
            new Property<String>(ProfileRecord.class, "training_goal_secondary");

    /**
     * REAL column written from bodyFatValue and loaded back into it.
     */
    public static final Property<Float> trainingWeight =
            new Property<Float>(ProfileRecord.class, "trainingWeight");

    /**
     * Filled from legacyTitle; trainingTarget below is filled from legacySubtitle.
     */
    public static final Property<String> trainingDescription =
            new Property<String>(ProfileRecord.class, "trainingDescription");

    public static final Property<String> trainingTarget =
            new Property<String>(ProfileRecord.class, "trainingTarget");

    /**
     * Last column in every ordering; its INTEGER boolean comes from legacyFlag. A column appended
     * after it must take the next bind position in each bind method and the next slot in every SQL
     * string.
     */
    public static final Property<Boolean> studioSubAllowShop =
            new Property<Boolean>(ProfileRecord.class, "studioSubAllowShop");

    /**
     * Converter for the two Set columns. It is set once in the constructor and shared by the bind
     * and load methods, and through getSetConverter by the static property getters.
     */
    private final SetTypeConverter setConverter;

    /**
     * DBFlow builds this adapter with the holder that owns the registered type converters. The
     * converter is looked up here, before any bind or load call can need it.
     */
    public UserProfileDataAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder returns the converter registered for Set. The cast throws ClassCastException
        // at construction if that converter is not a SetTypeConverter.
        setConverter = (SetTypeConverter) holder.getTypeConverterForClass(Set.class);
    }

    /**
     * Returns the model type this adapter reads and writes; exists and every property declaration
     * use the same ProfileRecord class.
     */
    @Override
    public final Class<ProfileRecord> getModelClass() {
        return ProfileRecord.class;
    }

    /**
     * Returned with backticks so it can go into SQL as is. It must match the name used in the
     * creation, insert, update and delete strings.
     */
    @Override
    public final String getTableName() {
        return "`UserProfileData`";
    }

    /**
     * Resolves a column name to its static Property, for callers that only have names. An unknown
     * name throws instead of returning null.
     */
    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both studioCity and `studioCity` reach
        // the `studioCity` case. The case labels match only the quoted form.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        // Each case returns the shared static instance, so the result is the same object as the
        // matching entry of allColumnProperties.
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`studioId`": {
                return studioId;
            }
            case "`studioTitle`": {
                return studioTitle;
            }
            case "`studioThumb`": {
                return studioThumb;
            }
            case "`studioHeader`": {
                return studioHeader;
            }
            case "`studioProject`": {
                return studioProject;
            }
            case "`studioSubProject`": {
                return studioSubProject;
            }
            case "`studioCity`": {
                return studioCity;
            }
            case "`studioSubSubProject`": {
                return studioSubSubProject;
            }
            case "`studioAllowChat`": {
                return studioAllowChat;
            }
            case "`studioPremium`": {
                return studioPremium;
            }
            case "`studioEnableBeacons`": {
                return studioEnableBeacons;
            }
            case "`studioCheckins`": {
                return studioCheckins;
            }
            case "`studioCheckinsMax`": {
                return studioCheckinsMax;
            }
            case "`workoutId`": {
                return workoutId;
            }
            case "`workoutAPIId`": {
                return workoutAPIId;
            }
            case "`healthPoints`": {
                return healthPoints;
            }
            case "`livestreamProject`": {
                return livestreamProject;
            }
            case "`livestreamProjectType`": {
                return livestreamProjectType;
            }
            case "`shareTrainingInfo`": {
                return shareTrainingInfo;
            }
            case "`shareVacationInfo`": {
                return shareVacationInfo;
            }
            case "`studioAddress`": {
                return studioAddress;
            }
            case "`trainingLevel`": {
                return trainingLevel;
            }
            case "`isSeekingPartner`": {
                return isSeekingPartner;
            }
            case "`proType`": {
                // Returns the WrapperProperty, whose type parameters pair the stored String with
                // the ProfessionType model value.
                return proType;
            }
            case "`proSubTypes`": {
                // Returns the type-converted property, whose converter is fetched lazily through
                // getSetConverter.
                return proSubTypes;
            }
            case "`proSubSubTypes`": {
                return proSubSubTypes;
            }
            case "`proEmail`": {
                return proEmail;
            }
            case "`proMobile`": {
                return proMobile;
            }
            case "`proWebsite`": {
                return proWebsite;
            }
            case "`proFacebook`": {
                return proFacebook;
            }
            case "`proInstagram`": {
                return proInstagram;
            }
            case "`proAddress`": {
                return proAddress;
            }
            case "`proDescription`": {
                return proDescription;
            }
            case "`bodyScanId`": {
                return bodyScanId;
            }
            case "`hrSensorId`": {
                return hrSensorId;
            }
            case "`advertUrl`": {
                return advertUrl;
            }
            case "`contraindications`": {
                return contraindications;
            }
            case "`contraindications_bc`": {
                return contraindications_bc;
            }
            case "`pre_existent`": {
                return pre_existent;
            }
            case "`health_goal`": {
                return health_goal;
            }
            case "`nutritionStr`": {
                return nutritionStr;
            }
            case "`workoutStr`": {
                return workoutStr;
            }
            case "`trainingHeight`": {
                return trainingHeight;
            }
            case "`trainingBodyFat`": {
                return trainingBodyFat;
            }
            case "`photoBeforeUrl`": {
                return photoBeforeUrl;
            }
            case "`photoAfterUrl`": {
                return photoAfterUrl;
            }
            case "`maxHeartRate`": {
                return maxHeartRate;
            }
            case "`fitpoints`": {
                return fitpoints;
            }
            case "`rating`": {
                return rating;
            }
            case "`esolutionPoiId`": {
                return esolutionPoiId;
            }
            case "`insurance`": {
                return insurance;
            }
            case "`waist_circumference`": {
                return waist_circumference;
            }
            case "`train2getherDescr`": {
                return train2getherDescr;
            }
            case "`train2getherSports`": {
                return train2getherSports;
            }
            case "`train2getherPrefs`": {
                return train2getherPrefs;
            }
            case "`fitpointsLevel`": {
                return fitpointsLevel;
            }
            case "`fitpointsFnRank`": {
                return fitpointsFnRank;
            }
            case "`fitpointsGymRank`": {
                return fitpointsGymRank;
            }
            case "`fitpointsLevelMin`": {
                return fitpointsLevelMin;
            }
            case "`fitpointsLevelMax`": {
                return fitpointsLevelMax;
            }
            case "`virtualCoach`": {
                return virtualCoach;
            }
            case "`gymLivestreamsEnabled`": {
                return gymLivestreamsEnabled;
            }
            case "`fnLivestreamsEnabled`": {
                return fnLivestreamsEnabled;
            }
            case "`onlineWorkoutEnabled`": {
                return onlineWorkoutEnabled;
            }
            case "`companyFitnessEnabled`": {
                return companyFitnessEnabled;
            }
            case "`fnCompanyFitnessEnabled`": {
                return fnCompanyFitnessEnabled;
            }
            case "`lesMillsBase`": {
                return lesMillsBase;
            }
            case "`lesMillsCycle`": {
                return lesMillsCycle;
            }
            case "`lesMillsGf`": {
                return lesMillsGf;
            }
            case "`lesMillsFull`": {
                return lesMillsFull;
            }
            case "`egymFacility`": {
                return egymFacility;
            }
            case "`fnSubFacility`": {
                return fnSubFacility;
            }
            case "`training_goal_secondary`": {
                return training_goal_secondary;
            }
            case "`trainingWeight`": {
                return trainingWeight;
            }
            case "`trainingDescription`": {
                return trainingDescription;
            }
            case "`trainingTarget`": {
                return trainingTarget;
            }
            case "`studioSubAllowShop`": {
                return studioSubAllowShop;
            }
            // Reached for other tables' columns or misspelt names, including model field names
            // such as profileId that differ from their column name id.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Booleans become INTEGER, floats REAL, and id is the primary key.
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes a second run do nothing. It also means that edits to this column
        // list do not change a table that already exists on a device.
        return "CREATE TABLE IF NOT EXISTS `UserProfileData`(`id` TEXT," +
                " `studioId` TEXT," +
                " `studioTitle` TEXT," +
                " `studioThumb` TEXT," +
                " `studioHeader` TEXT," +
                " `studioProject` TEXT," +
                " `studioSubProject` TEXT," +
                " `studioCity` TEXT," +
                " `studioSubSubProject` TEXT," +
                " `studioAllowChat` INTEGER," +
                " `studioPremium` INTEGER," +
                " `studioEnableBeacons` INTEGER," +
                " `studioCheckins` INTEGER," +
                " `studioCheckinsMax` INTEGER," +
                " `workoutId` TEXT," +
                " `workoutAPIId` TEXT," +
                " `healthPoints` REAL," +
                " `livestreamProject` TEXT," +
                " `livestreamProjectType` INTEGER," +
                " `shareTrainingInfo` INTEGER," +
                " `shareVacationInfo` INTEGER," +
                " `studioAddress` TEXT," +
                " `trainingLevel` TEXT," +
                " `isSeekingPartner` INTEGER," +
                " `proType` TEXT," +
                " `proSubTypes` TEXT," +
                " `proSubSubTypes` TEXT," +
                " `proEmail` TEXT," +
                " `proMobile` TEXT," +
                " `proWebsite` TEXT," +
                " `proFacebook` TEXT," +
                " `proInstagram` TEXT," +
                " `proAddress` TEXT," +
                " `proDescription` TEXT," +
                " `bodyScanId` TEXT," +
                " `hrSensorId` TEXT," +
                " `advertUrl` TEXT," +
                " `contraindications` TEXT," +
                " `contraindications_bc` TEXT," +
                " `pre_existent` TEXT," +
                " `health_goal` TEXT," +
                " `nutritionStr` TEXT," +
                " `workoutStr` TEXT," +
                " `trainingHeight` REAL," +
                " `trainingBodyFat` REAL," +
                " `photoBeforeUrl` TEXT," +
                " `photoAfterUrl` TEXT," +
                " `maxHeartRate` INTEGER," +
                " `fitpoints` INTEGER," +
                " `rating` REAL," +
                " `esolutionPoiId` TEXT," +
                " `insurance` TEXT," +
                " `waist_circumference` REAL," +
                " `train2getherDescr` TEXT," +
                " `train2getherSports` TEXT," +
                " `train2getherPrefs` TEXT," +
                " `fitpointsLevel` INTEGER," +
                " `fitpointsFnRank` INTEGER," +
                " `fitpointsGymRank` INTEGER," +
                " `fitpointsLevelMin` INTEGER," +
                " `fitpointsLevelMax` INTEGER," +
                " `virtualCoach` INTEGER," +
                " `gymLivestreamsEnabled` INTEGER," +
                " `fnLivestreamsEnabled` INTEGER," +
                " `onlineWorkoutEnabled` INTEGER," +
                " `companyFitnessEnabled` INTEGER," +
                " `fnCompanyFitnessEnabled` INTEGER," +
                " `lesMillsBase` INTEGER," +
                " `lesMillsCycle` INTEGER," +
                " `lesMillsGf` INTEGER," +
                " `lesMillsFull` INTEGER," +
                " `egymFacility` INTEGER," +
                " `fnSubFacility` INTEGER," +
                " `training_goal_secondary` TEXT," +
                " `trainingWeight` REAL," +
                " `trainingDescription` TEXT," +
                " `trainingTarget` TEXT," +
                " `studioSubAllowShop` INTEGER," +
                " PRIMARY KEY(`id`))";
    }

    /**
     * Fills the insert placeholders from the record, putting each column at start plus its 1-based
     * position in getCompiledStatementQuery. start lets a caller place these values after
     * placeholders of its own. With start 0, id goes to placeholder 1 and studioSubAllowShop to
     * 78.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ProfileRecord profilerecord, int start) {
        // bindStringOrNull binds SQL NULL for a null field instead of failing.
        databaseStatement.bindStringOrNull(start + 1, profilerecord.profileId);
        databaseStatement.bindStringOrNull(start + 2, profilerecord.poiId);
        databaseStatement.bindStringOrNull(start + 3, profilerecord.title);
        databaseStatement.bindStringOrNull(start + 4, profilerecord.imageUrl);
        databaseStatement.bindStringOrNull(start + 5, profilerecord.imageThumbnailUrl);
        databaseStatement.bindStringOrNull(start + 6, profilerecord.project);
        databaseStatement.bindStringOrNull(start + 7, profilerecord.subprojectId);
        databaseStatement.bindStringOrNull(start + 8, profilerecord.city);
        databaseStatement.bindStringOrNull(start + 9, profilerecord.subSubprojectId);
        // Booleans are bound as 1 or 0, and loadFromCursor reverses this with getBoolean.
        databaseStatement.bindLong(start + 10, profilerecord.studioAllowChat ? 1 : 0);
        databaseStatement.bindLong(start + 11, profilerecord.premiumPoi ? 1 : 0);
        databaseStatement.bindLong(start + 12, profilerecord.enableBeacons ? 1 : 0);
        databaseStatement.bindLong(start + 13, profilerecord.checkinsNumber);
        databaseStatement.bindLong(start + 14, profilerecord.maximumCheckinsNumber);
        databaseStatement.bindStringOrNull(start + 15, profilerecord.workoutLabel);
        databaseStatement.bindStringOrNull(start + 16, profilerecord.subtitle);
        // distance goes into the healthPoints column as a double and is read back through
        // getFloatOrDefault.
        databaseStatement.bindDouble(start + 17, profilerecord.distance);
        databaseStatement.bindStringOrNull(start + 18, profilerecord.extraText);
        databaseStatement.bindLong(start + 19, profilerecord.level);
        databaseStatement.bindLong(start + 20, profilerecord.showTrainingInfoData ? 1 : 0);
        databaseStatement.bindLong(start + 21, profilerecord.showVacationData ? 1 : 0);
        databaseStatement.bindStringOrNull(start + 22, profilerecord.street);
        databaseStatement.bindStringOrNull(start + 23, profilerecord.trainingLevel);
        databaseStatement.bindLong(start + 24, profilerecord.seekingPartner ? 1 : 0);
        // The enum is stored by name(). A null profession binds NULL instead of calling name() on
        // it.
        databaseStatement.bindStringOrNull(start + 25, profilerecord.profession != null ? profilerecord.profession.name() : null);
        // The null check runs before the converter, so the converter only ever receives a non-null
        // set here, and a null set is stored as NULL.
        databaseStatement.bindStringOrNull(start + 26, profilerecord.subProfessions != null ? setConverter.getDBValue(profilerecord.subProfessions) : null);
        // subSubProfessions uses the same converter instance as subProfessions; there is one
        // converter, not one per column.
        databaseStatement.bindStringOrNull(start + 27, profilerecord.subSubProfessions != null ? setConverter.getDBValue(profilerecord.subSubProfessions) : null);
        databaseStatement.bindStringOrNull(start + 28, profilerecord.email);
        databaseStatement.bindStringOrNull(start + 29, profilerecord.phone);
        databaseStatement.bindStringOrNull(start + 30, profilerecord.websiteUrl);
        databaseStatement.bindStringOrNull(start + 31, profilerecord.facebookUrl);
        databaseStatement.bindStringOrNull(start + 32, profilerecord.instagramUrl);
        databaseStatement.bindStringOrNull(start + 33, profilerecord.address);
        databaseStatement.bindStringOrNull(start + 34, profilerecord.description);
        databaseStatement.bindStringOrNull(start + 35, profilerecord.bodyScanIqId);
        databaseStatement.bindStringOrNull(start + 36, profilerecord.sensorId);
        databaseStatement.bindStringOrNull(start + 37, profilerecord.advertisementImageUrl);
        databaseStatement.bindStringOrNull(start + 38, profilerecord.contraindications);
        databaseStatement.bindStringOrNull(start + 39, profilerecord.contraindicationsBodyCheck);
        databaseStatement.bindStringOrNull(start + 40, profilerecord.preExistentIllnesses);
        databaseStatement.bindStringOrNull(start + 41, profilerecord.trainingGoal);
        databaseStatement.bindStringOrNull(start + 42, profilerecord.nutritionStr);
        databaseStatement.bindStringOrNull(start + 43, profilerecord.workoutStr);
        // bodyMassIndex is bound at position 44, the trainingHeight column, and muscleMass at 45,
        // the trainingBodyFat column. loadFromCursor reads the same two columns back into the same
        // fields.
        databaseStatement.bindDouble(start + 44, profilerecord.bodyMassIndex);
        databaseStatement.bindDouble(start + 45, profilerecord.muscleMass);
        databaseStatement.bindStringOrNull(start + 46, profilerecord.bodyBeforeImageUrl);
        databaseStatement.bindStringOrNull(start + 47, profilerecord.bodyAfterImageUrl);
        databaseStatement.bindLong(start + 48, profilerecord.trainingHeartRate);
        databaseStatement.bindLong(start + 49, profilerecord.fitpointNumber);
        // rating is bound as a double at position 50 and read back with getFloatOrDefault.
        databaseStatement.bindDouble(start + 50, profilerecord.rating);
        databaseStatement.bindStringOrNull(start + 51, profilerecord.esolutionId);
        databaseStatement.bindStringOrNull(start + 52, profilerecord.healthInsuranceNumber);
        databaseStatement.bindDouble(start + 53, profilerecord.waistCircumference);
        databaseStatement.bindStringOrNull(start + 54, profilerecord.shortText);
        databaseStatement.bindStringOrNull(start + 55, profilerecord.favoriteSports);
        databaseStatement.bindStringOrNull(start + 56, profilerecord.preferences);
        // Positions 57 to 61 carry the five counters into the fitpoints columns. All are integers,
        // so swapping two of them here would move values between columns without any error.
        databaseStatement.bindLong(start + 57, profilerecord.visitCount);
        databaseStatement.bindLong(start + 58, profilerecord.favoriteCount);
        databaseStatement.bindLong(start + 59, profilerecord.friendCount);
        databaseStatement.bindLong(start + 60, profilerecord.commentCount);
        databaseStatement.bindLong(start + 61, profilerecord.likeCount);
        databaseStatement.bindLong(start + 62, profilerecord.virtualCoach ? 1 : 0);
        databaseStatement.bindLong(start + 63, profilerecord.gymLivestream ? 1 : 0);
        databaseStatement.bindLong(start + 64, profilerecord.fnLivestream ? 1 : 0);
        databaseStatement.bindLong(start + 65, profilerecord.onlineWorkout ? 1 : 0);
        databaseStatement.bindLong(start + 66, profilerecord.companyFitness ? 1 : 0);
        databaseStatement.bindLong(start + 67, profilerecord.fnCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(start + 68, profilerecord.lesMillsBase ? 1 : 0);
        databaseStatement.bindLong(start + 69, profilerecord.lesMillsCycle ? 1 : 0);
        databaseStatement.bindLong(start + 70, profilerecord.lesMillsGf ? 1 : 0);
        databaseStatement.bindLong(start + 71, profilerecord.lesMillsFull ? 1 : 0);
        databaseStatement.bindLong(start + 72, profilerecord.egymTrainingCircle ? 1 : 0);
        databaseStatement.bindLong(start + 73, profilerecord.fnSubscription ? 1 : 0);
        databaseStatement.bindStringOrNull(start + 74, profilerecord.trainingGoalSecondary);
        databaseStatement.bindDouble(start + 75, profilerecord.bodyFatValue);
        // legacyTitle and legacySubtitle fill trainingDescription and trainingTarget at positions
        // 76 and 77.
        databaseStatement.bindStringOrNull(start + 76, profilerecord.legacyTitle);
        databaseStatement.bindStringOrNull(start + 77, profilerecord.legacySubtitle);
        // Last insert position, start + 78. The compiled INSERT needs exactly this many
        // placeholders after any the caller adds before start.
        databaseStatement.bindLong(start + 78, profilerecord.legacyFlag ? 1 : 0);
    }

    /**
     * Binds the same values at fixed positions 1 to 78, with no start offset, then binds the key
     * again for the WHERE clause of getUpdateStatementQuery.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ProfileRecord profilerecord) {
        // The id is both set and matched. The row updated is the one whose id equals the record's
        // current profileId, so changing profileId on a record makes the update target a different
        // row instead of renaming one.
        databaseStatement.bindStringOrNull(1, profilerecord.profileId);
        databaseStatement.bindStringOrNull(2, profilerecord.poiId);
        databaseStatement.bindStringOrNull(3, profilerecord.title);
        databaseStatement.bindStringOrNull(4, profilerecord.imageUrl);
        databaseStatement.bindStringOrNull(5, profilerecord.imageThumbnailUrl);
        databaseStatement.bindStringOrNull(6, profilerecord.project);
        databaseStatement.bindStringOrNull(7, profilerecord.subprojectId);
        databaseStatement.bindStringOrNull(8, profilerecord.city);
        databaseStatement.bindStringOrNull(9, profilerecord.subSubprojectId);
        databaseStatement.bindLong(10, profilerecord.studioAllowChat ? 1 : 0);
        databaseStatement.bindLong(11, profilerecord.premiumPoi ? 1 : 0);
        databaseStatement.bindLong(12, profilerecord.enableBeacons ? 1 : 0);
        databaseStatement.bindLong(13, profilerecord.checkinsNumber);
        databaseStatement.bindLong(14, profilerecord.maximumCheckinsNumber);
        databaseStatement.bindStringOrNull(15, profilerecord.workoutLabel);
        databaseStatement.bindStringOrNull(16, profilerecord.subtitle);
        databaseStatement.bindDouble(17, profilerecord.distance);
        databaseStatement.bindStringOrNull(18, profilerecord.extraText);
        databaseStatement.bindLong(19, profilerecord.level);
        databaseStatement.bindLong(20, profilerecord.showTrainingInfoData ? 1 : 0);
        databaseStatement.bindLong(21, profilerecord.showVacationData ? 1 : 0);
        databaseStatement.bindStringOrNull(22, profilerecord.street);
        databaseStatement.bindStringOrNull(23, profilerecord.trainingLevel);
        databaseStatement.bindLong(24, profilerecord.seekingPartner ? 1 : 0);
        databaseStatement.bindStringOrNull(25, profilerecord.profession != null ? profilerecord.profession.name() : null);
        // Same null check as the insert path before calling the converter.
        databaseStatement.bindStringOrNull(26, profilerecord.subProfessions != null ? setConverter.getDBValue(profilerecord.subProfessions) : null);
        databaseStatement.bindStringOrNull(27, profilerecord.subSubProfessions != null ? setConverter.getDBValue(profilerecord.subSubProfessions) : null);
        databaseStatement.bindStringOrNull(28, profilerecord.email);
        databaseStatement.bindStringOrNull(29, profilerecord.phone);
        databaseStatement.bindStringOrNull(30, profilerecord.websiteUrl);
        databaseStatement.bindStringOrNull(31, profilerecord.facebookUrl);
        databaseStatement.bindStringOrNull(32, profilerecord.instagramUrl);
        databaseStatement.bindStringOrNull(33, profilerecord.address);
        databaseStatement.bindStringOrNull(34, profilerecord.description);
        databaseStatement.bindStringOrNull(35, profilerecord.bodyScanIqId);
        databaseStatement.bindStringOrNull(36, profilerecord.sensorId);
        databaseStatement.bindStringOrNull(37, profilerecord.advertisementImageUrl);
        databaseStatement.bindStringOrNull(38, profilerecord.contraindications);
        databaseStatement.bindStringOrNull(39, profilerecord.contraindicationsBodyCheck);
        databaseStatement.bindStringOrNull(40, profilerecord.preExistentIllnesses);
        databaseStatement.bindStringOrNull(41, profilerecord.trainingGoal);
        databaseStatement.bindStringOrNull(42, profilerecord.nutritionStr);
        databaseStatement.bindStringOrNull(43, profilerecord.workoutStr);
        databaseStatement.bindDouble(44, profilerecord.bodyMassIndex);
        databaseStatement.bindDouble(45, profilerecord.muscleMass);
        databaseStatement.bindStringOrNull(46, profilerecord.bodyBeforeImageUrl);
        databaseStatement.bindStringOrNull(47, profilerecord.bodyAfterImageUrl);
        databaseStatement.bindLong(48, profilerecord.trainingHeartRate);
        databaseStatement.bindLong(49, profilerecord.fitpointNumber);
        databaseStatement.bindDouble(50, profilerecord.rating);
        databaseStatement.bindStringOrNull(51, profilerecord.esolutionId);
        databaseStatement.bindStringOrNull(52, profilerecord.healthInsuranceNumber);
        databaseStatement.bindDouble(53, profilerecord.waistCircumference);
        databaseStatement.bindStringOrNull(54, profilerecord.shortText);
        databaseStatement.bindStringOrNull(55, profilerecord.favoriteSports);
        databaseStatement.bindStringOrNull(56, profilerecord.preferences);
        databaseStatement.bindLong(57, profilerecord.visitCount);
        databaseStatement.bindLong(58, profilerecord.favoriteCount);
        databaseStatement.bindLong(59, profilerecord.friendCount);
        databaseStatement.bindLong(60, profilerecord.commentCount);
        databaseStatement.bindLong(61, profilerecord.likeCount);
        databaseStatement.bindLong(62, profilerecord.virtualCoach ? 1 : 0);
        databaseStatement.bindLong(63, profilerecord.gymLivestream ? 1 : 0);
        databaseStatement.bindLong(64, profilerecord.fnLivestream ? 1 : 0);
        databaseStatement.bindLong(65, profilerecord.onlineWorkout ? 1 : 0);
        databaseStatement.bindLong(66, profilerecord.companyFitness ? 1 : 0);
        databaseStatement.bindLong(67, profilerecord.fnCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(68, profilerecord.lesMillsBase ? 1 : 0);
        databaseStatement.bindLong(69, profilerecord.lesMillsCycle ? 1 : 0);
        databaseStatement.bindLong(70, profilerecord.lesMillsGf ? 1 : 0);
        databaseStatement.bindLong(71, profilerecord.lesMillsFull ? 1 : 0);
        databaseStatement.bindLong(72, profilerecord.egymTrainingCircle ? 1 : 0);
        databaseStatement.bindLong(73, profilerecord.fnSubscription ? 1 : 0);
        databaseStatement.bindStringOrNull(74, profilerecord.trainingGoalSecondary);
        databaseStatement.bindDouble(75, profilerecord.bodyFatValue);
        databaseStatement.bindStringOrNull(76, profilerecord.legacyTitle);
        databaseStatement.bindStringOrNull(77, profilerecord.legacySubtitle);
        databaseStatement.bindLong(78, profilerecord.legacyFlag ? 1 : 0);
        // Position 79 is the WHERE `id`=? placeholder. A null profileId binds NULL, and since
        // SQL's = never matches NULL, the update then changes no row.
        databaseStatement.bindStringOrNull(79, profilerecord.profileId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ProfileRecord profilerecord) {
        // Fills the single placeholder of getDeleteStatementQuery. A null profileId binds NULL,
        // which matches no row, so nothing is deleted.
        databaseStatement.bindStringOrNull(1, profilerecord.profileId);
    }

    /**
     * Builds the same column-to-field pairs as bindToInsertStatement, but into ContentValues keyed
     * by column name. Any change to one method's pairing has to be made in the other too.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ProfileRecord profilerecord) {
        // Keys include the backticks, matching the quoted form used in the SQL strings and in
        // getProperty.
        contentValues.put("`id`", profilerecord.profileId);
        contentValues.put("`studioId`", profilerecord.poiId);
        contentValues.put("`studioTitle`", profilerecord.title);
        contentValues.put("`studioThumb`", profilerecord.imageUrl);
        contentValues.put("`studioHeader`", profilerecord.imageThumbnailUrl);
        contentValues.put("`studioProject`", profilerecord.project);
        contentValues.put("`studioSubProject`", profilerecord.subprojectId);
        contentValues.put("`studioCity`", profilerecord.city);
        contentValues.put("`studioSubSubProject`", profilerecord.subSubprojectId);
        // ContentValues gets Integer 1 or 0 for booleans, the same encoding the statement binds
        // use.
        contentValues.put("`studioAllowChat`", profilerecord.studioAllowChat ? 1 : 0);
        contentValues.put("`studioPremium`", profilerecord.premiumPoi ? 1 : 0);
        contentValues.put("`studioEnableBeacons`", profilerecord.enableBeacons ? 1 : 0);
        contentValues.put("`studioCheckins`", profilerecord.checkinsNumber);
        contentValues.put("`studioCheckinsMax`", profilerecord.maximumCheckinsNumber);
        contentValues.put("`workoutId`", profilerecord.workoutLabel);
        contentValues.put("`workoutAPIId`", profilerecord.subtitle);
        contentValues.put("`healthPoints`", profilerecord.distance);
        contentValues.put("`livestreamProject`", profilerecord.extraText);
        contentValues.put("`livestreamProjectType`", profilerecord.level);
        contentValues.put("`shareTrainingInfo`", profilerecord.showTrainingInfoData ? 1 : 0);
        contentValues.put("`shareVacationInfo`", profilerecord.showVacationData ? 1 : 0);
        contentValues.put("`studioAddress`", profilerecord.street);
        contentValues.put("`trainingLevel`", profilerecord.trainingLevel);
        contentValues.put("`isSeekingPartner`", profilerecord.seekingPartner ? 1 : 0);
        // Same null handling as the statement binds: the enum by name(), the sets through
        // setConverter, and NULL when the field is null.
        contentValues.put("`proType`", profilerecord.profession != null ? profilerecord.profession.name() : null);
        contentValues.put("`proSubTypes`", profilerecord.subProfessions != null ? setConverter.getDBValue(profilerecord.subProfessions) : null);
        contentValues.put("`proSubSubTypes`", profilerecord.subSubProfessions != null ? setConverter.getDBValue(profilerecord.subSubProfessions) : null);
        contentValues.put("`proEmail`", profilerecord.email);
        contentValues.put("`proMobile`", profilerecord.phone);
        contentValues.put("`proWebsite`", profilerecord.websiteUrl);
        contentValues.put("`proFacebook`", profilerecord.facebookUrl);
        contentValues.put("`proInstagram`", profilerecord.instagramUrl);
        contentValues.put("`proAddress`", profilerecord.address);
        contentValues.put("`proDescription`", profilerecord.description);
        contentValues.put("`bodyScanId`", profilerecord.bodyScanIqId);
        contentValues.put("`hrSensorId`", profilerecord.sensorId);
        contentValues.put("`advertUrl`", profilerecord.advertisementImageUrl);
        contentValues.put("`contraindications`", profilerecord.contraindications);
        contentValues.put("`contraindications_bc`", profilerecord.contraindicationsBodyCheck);
        contentValues.put("`pre_existent`", profilerecord.preExistentIllnesses);
        contentValues.put("`health_goal`", profilerecord.trainingGoal);
        contentValues.put("`nutritionStr`", profilerecord.nutritionStr);
        contentValues.put("`workoutStr`", profilerecord.workoutStr);
        contentValues.put("`trainingHeight`", profilerecord.bodyMassIndex);
        contentValues.put("`trainingBodyFat`", profilerecord.muscleMass);
        contentValues.put("`photoBeforeUrl`", profilerecord.bodyBeforeImageUrl);
        contentValues.put("`photoAfterUrl`", profilerecord.bodyAfterImageUrl);
        contentValues.put("`maxHeartRate`", profilerecord.trainingHeartRate);
        contentValues.put("`fitpoints`", profilerecord.fitpointNumber);
        contentValues.put("`rating`", profilerecord.rating);
        contentValues.put("`esolutionPoiId`", profilerecord.esolutionId);
        contentValues.put("`insurance`", profilerecord.healthInsuranceNumber);
        contentValues.put("`waist_circumference`", profilerecord.waistCircumference);
        contentValues.put("`train2getherDescr`", profilerecord.shortText);
        contentValues.put("`train2getherSports`", profilerecord.favoriteSports);
        contentValues.put("`train2getherPrefs`", profilerecord.preferences);
        contentValues.put("`fitpointsLevel`", profilerecord.visitCount);
        contentValues.put("`fitpointsFnRank`", profilerecord.favoriteCount);
        contentValues.put("`fitpointsGymRank`", profilerecord.friendCount);
        contentValues.put("`fitpointsLevelMin`", profilerecord.commentCount);
        contentValues.put("`fitpointsLevelMax`", profilerecord.likeCount);
        contentValues.put("`virtualCoach`", profilerecord.virtualCoach ? 1 : 0);
        contentValues.put("`gymLivestreamsEnabled`", profilerecord.gymLivestream ? 1 : 0);
        contentValues.put("`fnLivestreamsEnabled`", profilerecord.fnLivestream ? 1 : 0);
        contentValues.put("`onlineWorkoutEnabled`", profilerecord.onlineWorkout ? 1 : 0);
        contentValues.put("`companyFitnessEnabled`", profilerecord.companyFitness ? 1 : 0);
        contentValues.put("`fnCompanyFitnessEnabled`", profilerecord.fnCompanyFitness ? 1 : 0);
        contentValues.put("`lesMillsBase`", profilerecord.lesMillsBase ? 1 : 0);
        contentValues.put("`lesMillsCycle`", profilerecord.lesMillsCycle ? 1 : 0);
        contentValues.put("`lesMillsGf`", profilerecord.lesMillsGf ? 1 : 0);
        contentValues.put("`lesMillsFull`", profilerecord.lesMillsFull ? 1 : 0);
        contentValues.put("`egymFacility`", profilerecord.egymTrainingCircle ? 1 : 0);
        contentValues.put("`fnSubFacility`", profilerecord.fnSubscription ? 1 : 0);
        contentValues.put("`training_goal_secondary`", profilerecord.trainingGoalSecondary);
        // trainingWeight gets bodyFatValue, matching bind position 75.
        contentValues.put("`trainingWeight`", profilerecord.bodyFatValue);
        contentValues.put("`trainingDescription`", profilerecord.legacyTitle);
        contentValues.put("`trainingTarget`", profilerecord.legacySubtitle);
        contentValues.put("`studioSubAllowShop`", profilerecord.legacyFlag ? 1 : 0);
    }

    /**
     * Copies one cursor row into an existing record, looking up each column by name, so a cursor
     * that holds only some columns still loads. String, int and float fields take the cursor
     * default when their column is absent or NULL. Boolean, enum and set fields are skipped in
     * that case and keep the record's current value.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ProfileRecord profilerecord) {
        // Looked up by the plain column name. getStringOrDefault assigns the default when the
        // column is missing or NULL, so an existing profileId is overwritten in that case.
        profilerecord.profileId = flowCursor.getStringOrDefault("id");
        profilerecord.poiId = flowCursor.getStringOrDefault("studioId");
        profilerecord.title = flowCursor.getStringOrDefault("studioTitle");
        profilerecord.imageUrl = flowCursor.getStringOrDefault("studioThumb");
        profilerecord.imageThumbnailUrl = flowCursor.getStringOrDefault("studioHeader");
        profilerecord.project = flowCursor.getStringOrDefault("studioProject");
        profilerecord.subprojectId = flowCursor.getStringOrDefault("studioSubProject");
        profilerecord.city = flowCursor.getStringOrDefault("studioCity");
        profilerecord.subSubprojectId = flowCursor.getStringOrDefault("studioSubSubProject");
        // Index -1 means the cursor has no such column, and checking it first keeps -1 from
        // reaching isNull. A NULL value leaves studioAllowChat at whatever the record held, which
        // for a record from newInstance is its initial value.
        int index_studioAllowChat = flowCursor.getColumnIndex("studioAllowChat");
        if (index_studioAllowChat != -1 && !flowCursor.isNull(index_studioAllowChat)) {
            profilerecord.studioAllowChat = flowCursor.getBoolean(index_studioAllowChat);
        }
        int index_studioPremium = flowCursor.getColumnIndex("studioPremium");
        if (index_studioPremium != -1 && !flowCursor.isNull(index_studioPremium)) {
            profilerecord.premiumPoi = flowCursor.getBoolean(index_studioPremium);
        }
        int index_studioEnableBeacons = flowCursor.getColumnIndex("studioEnableBeacons");
        if (index_studioEnableBeacons != -1 && !flowCursor.isNull(index_studioEnableBeacons)) {
            profilerecord.enableBeacons = flowCursor.getBoolean(index_studioEnableBeacons);
        }
        // Integer reads go through getIntOrDefault, which yields a default for absent or NULL
        // columns instead of keeping the old field value as the boolean blocks do.
        profilerecord.checkinsNumber = flowCursor.getIntOrDefault("studioCheckins");
        profilerecord.maximumCheckinsNumber = flowCursor.getIntOrDefault("studioCheckinsMax");
        profilerecord.workoutLabel = flowCursor.getStringOrDefault("workoutId");
        profilerecord.subtitle = flowCursor.getStringOrDefault("workoutAPIId");
        // healthPoints returns to distance through getFloatOrDefault.
        profilerecord.distance = flowCursor.getFloatOrDefault("healthPoints");
        profilerecord.extraText = flowCursor.getStringOrDefault("livestreamProject");
        profilerecord.level = flowCursor.getIntOrDefault("livestreamProjectType");
        int index_shareTrainingInfo = flowCursor.getColumnIndex("shareTrainingInfo");
        if (index_shareTrainingInfo != -1 && !flowCursor.isNull(index_shareTrainingInfo)) {
            profilerecord.showTrainingInfoData = flowCursor.getBoolean(index_shareTrainingInfo);
        }
        int index_shareVacationInfo = flowCursor.getColumnIndex("shareVacationInfo");
        if (index_shareVacationInfo != -1 && !flowCursor.isNull(index_shareVacationInfo)) {
            profilerecord.showVacationData = flowCursor.getBoolean(index_shareVacationInfo);
        }
        profilerecord.street = flowCursor.getStringOrDefault("studioAddress");
        profilerecord.trainingLevel = flowCursor.getStringOrDefault("trainingLevel");
        int index_isSeekingPartner = flowCursor.getColumnIndex("isSeekingPartner");
        if (index_isSeekingPartner != -1 && !flowCursor.isNull(index_isSeekingPartner)) {
            profilerecord.seekingPartner = flowCursor.getBoolean(index_isSeekingPartner);
        }
        // proType is read only when the column is present and non-NULL; otherwise profession keeps
        // its current value.
        int index_proType = flowCursor.getColumnIndex("proType");
        if (index_proType != -1 && !flowCursor.isNull(index_proType)) {
            // valueOf is case-sensitive and throws IllegalArgumentException for text that names no
            // constant, for example a constant removed from ProfessionType after rows were saved.
            // The catch turns that into a null profession instead of failing the load.
            try {
                profilerecord.profession = ProfessionType.valueOf(flowCursor.getString(index_proType));
            } catch (IllegalArgumentException e) {
                profilerecord.profession = null;
            }
        }
        // The sets are rebuilt from their stored text by the shared converter. A NULL column
        // leaves subProfessions as it was.
        int index_proSubTypes = flowCursor.getColumnIndex("proSubTypes");
        if (index_proSubTypes != -1 && !flowCursor.isNull(index_proSubTypes)) {
            // getModelValue receives a non-null string here, because the isNull check has already
            // ruled out NULL.
            profilerecord.subProfessions = setConverter.getModelValue(flowCursor.getString(index_proSubTypes));
        }
        int index_proSubSubTypes = flowCursor.getColumnIndex("proSubSubTypes");
        if (index_proSubSubTypes != -1 && !flowCursor.isNull(index_proSubSubTypes)) {
            profilerecord.subSubProfessions = setConverter.getModelValue(flowCursor.getString(index_proSubSubTypes));
        }
        profilerecord.email = flowCursor.getStringOrDefault("proEmail");
        profilerecord.phone = flowCursor.getStringOrDefault("proMobile");
        profilerecord.websiteUrl = flowCursor.getStringOrDefault("proWebsite");
        profilerecord.facebookUrl = flowCursor.getStringOrDefault("proFacebook");
        profilerecord.instagramUrl = flowCursor.getStringOrDefault("proInstagram");
        profilerecord.address = flowCursor.getStringOrDefault("proAddress");
        profilerecord.description = flowCursor.getStringOrDefault("proDescription");
        profilerecord.bodyScanIqId = flowCursor.getStringOrDefault("bodyScanId");
        profilerecord.sensorId = flowCursor.getStringOrDefault("hrSensorId");
        profilerecord.advertisementImageUrl = flowCursor.getStringOrDefault("advertUrl");
        profilerecord.contraindications = flowCursor.getStringOrDefault("contraindications");
        profilerecord.contraindicationsBodyCheck = flowCursor.getStringOrDefault("contraindications_bc");
        profilerecord.preExistentIllnesses = flowCursor.getStringOrDefault("pre_existent");
        profilerecord.trainingGoal = flowCursor.getStringOrDefault("health_goal");
        profilerecord.nutritionStr = flowCursor.getStringOrDefault("nutritionStr");
        profilerecord.workoutStr = flowCursor.getStringOrDefault("workoutStr");
        // trainingHeight is read into bodyMassIndex and trainingBodyFat into muscleMass, mirroring
        // bind positions 44 and 45.
        profilerecord.bodyMassIndex = flowCursor.getFloatOrDefault("trainingHeight");
        profilerecord.muscleMass = flowCursor.getFloatOrDefault("trainingBodyFat");
        profilerecord.bodyBeforeImageUrl = flowCursor.getStringOrDefault("photoBeforeUrl");
        profilerecord.bodyAfterImageUrl = flowCursor.getStringOrDefault("photoAfterUrl");
        profilerecord.trainingHeartRate = flowCursor.getIntOrDefault("maxHeartRate");
        profilerecord.fitpointNumber = flowCursor.getIntOrDefault("fitpoints");
        profilerecord.rating = flowCursor.getFloatOrDefault("rating");
        profilerecord.esolutionId = flowCursor.getStringOrDefault("esolutionPoiId");
        profilerecord.healthInsuranceNumber = flowCursor.getStringOrDefault("insurance");
        profilerecord.waistCircumference = flowCursor.getFloatOrDefault("waist_circumference");
        profilerecord.shortText = flowCursor.getStringOrDefault("train2getherDescr");
        profilerecord.favoriteSports = flowCursor.getStringOrDefault("train2getherSports");
        profilerecord.preferences = flowCursor.getStringOrDefault("train2getherPrefs");
        // The fitpoints columns go back into the counters in the order they were bound:
        // fitpointsLevel to visitCount, through to fitpointsLevelMax to likeCount.
        profilerecord.visitCount = flowCursor.getIntOrDefault("fitpointsLevel");
        profilerecord.favoriteCount = flowCursor.getIntOrDefault("fitpointsFnRank");
        profilerecord.friendCount = flowCursor.getIntOrDefault("fitpointsGymRank");
        profilerecord.commentCount = flowCursor.getIntOrDefault("fitpointsLevelMin");
        profilerecord.likeCount = flowCursor.getIntOrDefault("fitpointsLevelMax");
        int index_virtualCoach = flowCursor.getColumnIndex("virtualCoach");
        if (index_virtualCoach != -1 && !flowCursor.isNull(index_virtualCoach)) {
            profilerecord.virtualCoach = flowCursor.getBoolean(index_virtualCoach);
        }
        int index_gymLivestreamsEnabled = flowCursor.getColumnIndex("gymLivestreamsEnabled");
        if (index_gymLivestreamsEnabled != -1 && !flowCursor.isNull(index_gymLivestreamsEnabled)) {
            profilerecord.gymLivestream = flowCursor.getBoolean(index_gymLivestreamsEnabled);
        }
        int index_fnLivestreamsEnabled = flowCursor.getColumnIndex("fnLivestreamsEnabled");
        if (index_fnLivestreamsEnabled != -1 && !flowCursor.isNull(index_fnLivestreamsEnabled)) {
            profilerecord.fnLivestream = flowCursor.getBoolean(index_fnLivestreamsEnabled);
        }
        int index_onlineWorkoutEnabled = flowCursor.getColumnIndex("onlineWorkoutEnabled");
        if (index_onlineWorkoutEnabled != -1 && !flowCursor.isNull(index_onlineWorkoutEnabled)) {
            profilerecord.onlineWorkout = flowCursor.getBoolean(index_onlineWorkoutEnabled);
        }
        int index_companyFitnessEnabled = flowCursor.getColumnIndex("companyFitnessEnabled");
        if (index_companyFitnessEnabled != -1 && !flowCursor.isNull(index_companyFitnessEnabled)) {
            profilerecord.companyFitness = flowCursor.getBoolean(index_companyFitnessEnabled);
        }
        int index_fnCompanyFitnessEnabled = flowCursor.getColumnIndex("fnCompanyFitnessEnabled");
        if (index_fnCompanyFitnessEnabled != -1 && !flowCursor.isNull(index_fnCompanyFitnessEnabled)) {
            profilerecord.fnCompanyFitness = flowCursor.getBoolean(index_fnCompanyFitnessEnabled);
        }
        int index_lesMillsBase = flowCursor.getColumnIndex("lesMillsBase");
        if (index_lesMillsBase != -1 && !flowCursor.isNull(index_lesMillsBase)) {
            profilerecord.lesMillsBase = flowCursor.getBoolean(index_lesMillsBase);
        }
        int index_lesMillsCycle = flowCursor.getColumnIndex("lesMillsCycle");
        if (index_lesMillsCycle != -1 && !flowCursor.isNull(index_lesMillsCycle)) {
            profilerecord.lesMillsCycle = flowCursor.getBoolean(index_lesMillsCycle);
        }
        int index_lesMillsGf = flowCursor.getColumnIndex("lesMillsGf");
        if (index_lesMillsGf != -1 && !flowCursor.isNull(index_lesMillsGf)) {
            profilerecord.lesMillsGf = flowCursor.getBoolean(index_lesMillsGf);
        }
        int index_lesMillsFull = flowCursor.getColumnIndex("lesMillsFull");
        if (index_lesMillsFull != -1 && !flowCursor.isNull(index_lesMillsFull)) {
            profilerecord.lesMillsFull = flowCursor.getBoolean(index_lesMillsFull);
        }
        int index_egymFacility = flowCursor.getColumnIndex("egymFacility");
        if (index_egymFacility != -1 && !flowCursor.isNull(index_egymFacility)) {
            profilerecord.egymTrainingCircle = flowCursor.getBoolean(index_egymFacility);
        }
        int index_fnSubFacility = flowCursor.getColumnIndex("fnSubFacility");
        if (index_fnSubFacility != -1 && !flowCursor.isNull(index_fnSubFacility)) {
            profilerecord.fnSubscription = flowCursor.getBoolean(index_fnSubFacility);
        }
        // trainingWeight fills bodyFatValue, and the next two text columns fill legacyTitle and
        // legacySubtitle.
        profilerecord.trainingGoalSecondary = flowCursor.getStringOrDefault("training_goal_secondary");
        profilerecord.bodyFatValue = flowCursor.getFloatOrDefault("trainingWeight");
        profilerecord.legacyTitle = flowCursor.getStringOrDefault("trainingDescription");
        profilerecord.legacySubtitle = flowCursor.getStringOrDefault("trainingTarget");
        // Final column. The order of reads here does not affect the result, because each read is
        // by name, unlike the bind methods, where order sets the position.
        int index_studioSubAllowShop = flowCursor.getColumnIndex("studioSubAllowShop");
        if (index_studioSubAllowShop != -1 && !flowCursor.isNull(index_studioSubAllowShop)) {
            profilerecord.legacyFlag = flowCursor.getBoolean(index_studioSubAllowShop);
        }
    }

    /**
     * Builds a SELECT COUNT on this table filtered by getPrimaryConditionClause and runs it on the
     * given database. Existence is therefore judged by id alone, not by the other column values.
     */
    @Override
    public final boolean exists(ProfileRecord profilerecord, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(ProfileRecord.class).where(getPrimaryConditionClause(profilerecord)).hasData(databaseWrapper);
    }

    /**
     * Condition group with the single term id = profileId, which exists uses to find this record's
     * row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ProfileRecord profilerecord) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key value goes in through eq. Changing the key column would mean changing it here as
        // well as in the WHERE clauses of the update and delete strings.
        clause.and(id.eq(profilerecord.profileId));
        return clause;
    }

    /**
     * Plain INSERT, not INSERT OR REPLACE, so inserting a second record whose id is already in the
     * table violates the primary key and fails in SQLite.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // The column order here sets bind positions 1 to 78 for bindToInsertStatement, with start
        // added to each.
        return "INSERT INTO `UserProfileData`(`id`,`studioId`,`studioTitle`,`studioThumb`,`studioHeader`,`studioProject`,`studioSubProject`,`studioCity`,`studioSubSubProject`,`studioAllowChat`,`studioPremium`,`studioEnableBeacons`,`studioCheckins`,`studioCheckinsMax`,`workoutId`,`workoutAPIId`,`healthPoints`,`livestreamProject`,`livestreamProjectType`,`shareTrainingInfo`,`shareVacationInfo`,`studioAddress`,`trainingLevel`,`isSeekingPartner`,`proType`,`proSubTypes`,`proSubSubTypes`,`proEmail`,`proMobile`,`proWebsite`,`proFacebook`,`proInstagram`,`proAddress`,`proDescription`,`bodyScanId`,`hrSensorId`,`advertUrl`,`contraindications`,`contraindications_bc`,`pre_existent`,`health_goal`,`nutritionStr`,`workoutStr`,`trainingHeight`,`trainingBodyFat`,`photoBeforeUrl`,`photoAfterUrl`,`maxHeartRate`,`fitpoints`,`rating`,`esolutionPoiId`,`insurance`,`waist_circumference`,`train2getherDescr`,`train2getherSports`,`train2getherPrefs`,`fitpointsLevel`,`fitpointsFnRank`,`fitpointsGymRank`,`fitpointsLevelMin`,`fitpointsLevelMax`,`virtualCoach`,`gymLivestreamsEnabled`,`fnLivestreamsEnabled`,`onlineWorkoutEnabled`,`companyFitnessEnabled`,`fnCompanyFitnessEnabled`,`lesMillsBase`,`lesMillsCycle`,`lesMillsGf`,`lesMillsFull`,`egymFacility`,`fnSubFacility`,`training_goal_secondary`,`trainingWeight`,`trainingDescription`,`trainingTarget`,`studioSubAllowShop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * SET list in the same order as the insert columns, followed by a WHERE on id that takes
     * position 79.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserProfileData` SET `id`=?,`studioId`=?,`studioTitle`=?,`studioThumb`=?,`studioHeader`=?,`studioProject`=?,`studioSubProject`=?,`studioCity`=?,`studioSubSubProject`=?,`studioAllowChat`=?,`studioPremium`=?,`studioEnableBeacons`=?,`studioCheckins`=?,`studioCheckinsMax`=?,`workoutId`=?,`workoutAPIId`=?,`healthPoints`=?,`livestreamProject`=?,`livestreamProjectType`=?,`shareTrainingInfo`=?,`shareVacationInfo`=?,`studioAddress`=?,`trainingLevel`=?,`isSeekingPartner`=?,`proType`=?,`proSubTypes`=?,`proSubSubTypes`=?,`proEmail`=?,`proMobile`=?,`proWebsite`=?,`proFacebook`=?,`proInstagram`=?,`proAddress`=?,`proDescription`=?,`bodyScanId`=?,`hrSensorId`=?,`advertUrl`=?,`contraindications`=?,`contraindications_bc`=?,`pre_existent`=?,`health_goal`=?,`nutritionStr`=?,`workoutStr`=?,`trainingHeight`=?,`trainingBodyFat`=?,`photoBeforeUrl`=?,`photoAfterUrl`=?,`maxHeartRate`=?,`fitpoints`=?,`rating`=?,`esolutionPoiId`=?,`insurance`=?,`waist_circumference`=?,`train2getherDescr`=?,`train2getherSports`=?,`train2getherPrefs`=?,`fitpointsLevel`=?,`fitpointsFnRank`=?,`fitpointsGymRank`=?,`fitpointsLevelMin`=?,`fitpointsLevelMax`=?,`virtualCoach`=?,`gymLivestreamsEnabled`=?,`fnLivestreamsEnabled`=?,`onlineWorkoutEnabled`=?,`companyFitnessEnabled`=?,`fnCompanyFitnessEnabled`=?,`lesMillsBase`=?,`lesMillsCycle`=?,`lesMillsGf`=?,`lesMillsFull`=?,`egymFacility`=?,`fnSubFacility`=?,`training_goal_secondary`=?,`trainingWeight`=?,`trainingDescription`=?,`trainingTarget`=?,`studioSubAllowShop`=? WHERE `id`=?";
    }

    /**
     * One placeholder, which bindToDeleteStatement fills with profileId.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileData` WHERE `id`=?";
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * it for every later caller.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    /**
     * Fresh record for DBFlow to fill through loadFromCursor. Its boolean, enum and set fields
     * keep their initial values when their columns are NULL or absent.
     */
    @Override
    public final ProfileRecord newInstance() {
        return new ProfileRecord();
    }

    /**
     * Java runs static initializers in textual order, so this array must stay below the Property
     * fields it lists; placed above them, every entry would be null. Its order matches the column
     * order of the SQL strings.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{id, studioId, studioTitle, studioThumb, studioHeader, studioProject, studioSubProject, studioCity, studioSubSubProject, studioAllowChat, studioPremium, studioEnableBeacons, studioCheckins, studioCheckinsMax, workoutId, workoutAPIId, healthPoints, livestreamProject, livestreamProjectType, shareTrainingInfo, shareVacationInfo, studioAddress, trainingLevel, isSeekingPartner, proType, proSubTypes, proSubSubTypes, proEmail, proMobile, proWebsite, proFacebook, proInstagram, proAddress, proDescription, bodyScanId, hrSensorId, advertUrl, contraindications, contraindications_bc, pre_existent, health_goal, nutritionStr, workoutStr, trainingHeight, trainingBodyFat, photoBeforeUrl, photoAfterUrl, maxHeartRate, fitpoints, rating, esolutionPoiId, insurance, waist_circumference, train2getherDescr, train2getherSports, train2getherPrefs, fitpointsLevel, fitpointsFnRank, fitpointsGymRank, fitpointsLevelMin, fitpointsLevelMax, virtualCoach, gymLivestreamsEnabled, fnLivestreamsEnabled, onlineWorkoutEnabled, companyFitnessEnabled, fnCompanyFitnessEnabled, lesMillsBase, lesMillsCycle, lesMillsGf, lesMillsFull, egymFacility, fnSubFacility, training_goal_secondary, trainingWeight, trainingDescription, trainingTarget, studioSubAllowShop};

    /**
     * Static accessor that lets the anonymous converter getters, which have no adapter instance of
     * their own, read the private converter from the adapter FlowManager hands them.
     */
    static SetTypeConverter getSetConverter(UserProfileDataAdapter adapter) {
        return adapter.setConverter;
    }
}
