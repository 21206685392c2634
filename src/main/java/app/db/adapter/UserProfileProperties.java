/*
 * Converts UserProfile objects to and from rows of one SQLite table through the DBFlow
 * ModelAdapter contract, which the library calls on save, update, query and delete. The
 * constructor fetches three type converters from the DatabaseHolder; the bind and load methods
 * then use them for the list and set columns. Each write goes through one of two fixed SQL
 * strings, and a bind method fills their placeholders by position. Reads go the other way:
 * loadFromCursor looks each column up by name, so it does not depend on column order. The column
 * list, the creation query, the two statement strings and both bind methods all list the same 94
 * columns in one order, and a change to any one of them must be made to all six.
 */
package app.db.adapter;

import app.converter.ItemHolderConverter;
import app.converter.ListingHolderConverter;
import app.converter.SetTypeConverter;
import app.core.settings.MembershipList;
import app.core.settings.UserProfileList;
import app.model3.Gender;
import app.model3.OnlineStatus;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import java.util.Date;
import java.util.Set;
import profiletypes.Purpose;

/**
 * Maps UserProfile to the `UserProfile` table, keyed by `id`; `key` is the user id and `title`
 * the username. Several columns keep the names their migrations gave them (contactAddress holds
 * address, membershipStart holds membershipStartDate, multi_members the multimember profiles,
 * suspensions the membership's suspension keys (routineTypes), hasCS the courses flag). The profile record, appearance,
 * followers, favorites and blocked profiles live in tables of their own.
 */
public final class UserProfileProperties extends ModelAdapter<UserProfile> {

    /**
     * Primary-key column of the table and the only column used by getPrimaryConditionClause. Each
     * Property here is a query handle bound to the UserProfile table and a literal column name;
     * conditions built from it compile to SQL on that name, not on the Java field.
     */
    public static final Property<String> id = new Property<>(UserProfile.class, "id");
    /**
     * The constant's name differs from its column, so query code that filters on the user id
     * column must use this constant; no property named userId exists.
     */
    public static final Property<String> key = new Property<>(UserProfile.class, "userId");
    public static final Property<String> userEmail = new Property<>(UserProfile.class, "userEmail");
    public static final Property<String> userIdAlt = new Property<>(UserProfile.class, "userIdAlt");
    public static final Property<String> legacyId = new Property<>(UserProfile.class, "legacyId");
    public static final Property<String> memberId = new Property<>(UserProfile.class, "memberId");
    public static final Property<String> project = new Property<>(UserProfile.class, "project");
    public static final Property<String> subProject = new Property<>(UserProfile.class, "subProject");
    public static final Property<String> contactAddress = new Property<>(UserProfile.class, "contactAddress");
    public static final Property<String> contactZip = new Property<>(UserProfile.class, "contactZip");
    /**
     * Snake-case column. The Java model field it feeds is city, not cityResidence, as the bind and
     * load methods show.
     */
    public static final Property<String> cityResidence = new Property<>(UserProfile.class, "city_residence");
    public static final Property<String> country = new Property<>(UserProfile.class, "country");
    public static final Property<String> contactPhone = new Property<>(UserProfile.class, "contactPhone");
    public static final Property<String> mobile = new Property<>(UserProfile.class, "mobile");
    public static final Property<String> contactWhatsapp = new Property<>(UserProfile.class, "contactWhatsapp");
    /**
     * Every Date property in this class maps to an INTEGER column that holds Date.getTime()
     * milliseconds. For example, new Date(86400000L) is stored as 86400000.
     */
    public static final Property<Date> membershipNextPayment = new Property<>(UserProfile.class, "membershipNextPayment");
    public static final Property<Date> notificationLastReceived = new Property<>(UserProfile.class, "notificationLastReceived");
    public static final Property<String> salutation = new Property<>(UserProfile.class, "salutation");
    public static final Property<String> firstName = new Property<>(UserProfile.class, "firstName");
    public static final Property<String> lastName = new Property<>(UserProfile.class, "lastName");
    /**
     * Column membershipHasFinished is filled from and into the model field finished. The column is
     * INTEGER and holds 1 or 0.
     */
    public static final Property<Boolean> membershipHasFinished = new Property<>(UserProfile.class, "membershipHasFinished");
    public static final Property<String> gymName = new Property<>(UserProfile.class, "gymName");
    public static final Property<Integer> followersCount = new Property<>(UserProfile.class, "followersCount");
    public static final Property<Integer> followsCount = new Property<>(UserProfile.class, "followsCount");
    public static final Property<Integer> blockingCount = new Property<>(UserProfile.class, "blockingCount");
    public static final Property<String> language = new Property<>(UserProfile.class, "language");
    public static final Property<Boolean> isOver16 = new Property<>(UserProfile.class, "isOver16");
    /**
     * Snake-case column name. The model field is membershipStatus.
     */
    public static final Property<String> membershipStatus = new Property<>(UserProfile.class, "membership_status");
    public static final Property<Boolean> verified = new Property<>(UserProfile.class, "verified");
    public static final Property<Boolean> membershipPayInAdvance = new Property<>(UserProfile.class, "membershipPayInAdvance");
    public static final Property<String> title = new Property<>(UserProfile.class, "username");
    public static final Property<String> primaryRoutine = new Property<>(UserProfile.class, "primaryRoutine");
    /**
     * Typed as MembershipList, but the column is TEXT. Values reach the table only through
     * membershipsConverter in the bind methods.
     */
    public static final Property<MembershipList> memberships = new Property<>(UserProfile.class, "memberships");
    public static final Property<String> membershipId = new Property<>(UserProfile.class, "membershipId");
    /**
     * Enum columns (purpose, onlineStatus, gender) hold the constant's name() as TEXT, so renaming
     * an enum constant changes what already-stored rows read back as.
     */
    public static final Property<Purpose> purpose = new Property<>(UserProfile.class, "purpose");
    public static final Property<String> nickname = new Property<>(UserProfile.class, "nickname");
    public static final Property<String> locale = new Property<>(UserProfile.class, "locale");
    public static final Property<String> homeRegion = new Property<>(UserProfile.class, "homeRegion");
    /**
     * Double properties map to REAL columns. The model fields are primitives, so the binders
     * always write a number here, never NULL.
     */
    public static final Property<Double> weightKg = new Property<>(UserProfile.class, "weightKg");
    public static final Property<Double> heightCm = new Property<>(UserProfile.class, "heightCm");
    public static final Property<String> atPoi = new Property<>(UserProfile.class, "atPoi");
    public static final Property<Boolean> autoCheckin = new Property<>(UserProfile.class, "autoCheckin");
    public static final Property<Integer> willBeAtStartHour = new Property<>(UserProfile.class, "willBeAtStartHour");
    public static final Property<String> willBeAtPoi = new Property<>(UserProfile.class, "willBeAtPoi");
    public static final Property<String> statusNote = new Property<>(UserProfile.class, "statusNote");
    public static final Property<Double> waterPercent = new Property<>(UserProfile.class, "waterPercent");
    public static final Property<Double> leanMass = new Property<>(UserProfile.class, "leanMass");
    public static final Property<String> bodyType = new Property<>(UserProfile.class, "bodyType");
    public static final Property<String> biography = new Property<>(UserProfile.class, "biography");
    public static final Property<Date> birthdate = new Property<>(UserProfile.class, "birthdate");
    public static final Property<Integer> visitCount = new Property<>(UserProfile.class, "visitCount");
    public static final Property<Boolean> hideFromCommunity = new Property<>(UserProfile.class, "hideFromCommunity");
    public static final Property<Boolean> hidden = new Property<>(UserProfile.class, "hidden");
    public static final Property<Boolean> shareDataToGym = new Property<>(UserProfile.class, "shareDataToGym");
    public static final Property<Boolean> marketingConsent = new Property<>(UserProfile.class, "marketingConsent");
    public static final Property<Boolean> isApproved = new Property<>(UserProfile.class, "isApproved");
    public static final Property<Boolean> trialTrainingCompleted = new Property<>(UserProfile.class, "trialTrainingCompleted");
    public static final Property<Boolean> isPro = new Property<>(UserProfile.class, "isPro");
    public static final Property<String> avatarUrl = new Property<>(UserProfile.class, "avatarUrl");
    public static final Property<String> contactEmail = new Property<>(UserProfile.class, "contactEmail");
    public static final Property<OnlineStatus> onlineStatus = new Property<>(UserProfile.class, "onlineStatus");
    public static final Property<Gender> gender = new Property<>(UserProfile.class, "gender");
    public static final Property<Date> membershipStart = new Property<>(UserProfile.class, "membershipStart");
    public static final Property<Date> membershipEnd = new Property<>(UserProfile.class, "membershipEnd");
    /**
     * Stored as REAL but filled from the float field model.fee. The value is widened to double on
     * bind and narrowed back on read.
     */
    public static final Property<Float> membershipFeeCostFloat = new Property<>(UserProfile.class, "membershipFeeCostFloat");
    public static final Property<Float> membershipOriginalFee = new Property<>(UserProfile.class, "membershipOriginalFee");
    public static final Property<String> membershipPlanId = new Property<>(UserProfile.class, "membershipPlanId");
    public static final Property<String> membershipTitle = new Property<>(UserProfile.class, "membershipTitle");
    public static final Property<String> membershipCurrency = new Property<>(UserProfile.class, "membershipCurrency");
    /**
     * Snake-case column. The model field is cancellationDate.
     */
    public static final Property<Date> cancellationDate = new Property<>(UserProfile.class, "cancellation_date");
    public static final Property<String> cancellationRequest = new Property<>(UserProfile.class, "cancellation_request");
    public static final Property<String> membershipValidityType = new Property<>(UserProfile.class, "membershipValidityType");
    /**
     * Holds model.totalPeriods, not a field named like the column.
     */
    public static final Property<Integer> membershipValidityPeriod = new Property<>(UserProfile.class, "membershipValidityPeriod");
    /**
     * Snake-case column backing the boolean model field multimember.
     */
    public static final Property<Boolean> isMultimember = new Property<>(UserProfile.class, "is_multimember");
    public static final Property<Integer> multiLimit = new Property<>(UserProfile.class, "multi_limit");
    /**
     * Backs the model field isMembershipOwner.
     */
    public static final Property<Boolean> isMultimemberOwner = new Property<>(UserProfile.class, "isMultimemberOwner");
    /**
     * Raw Set type, paired with the Set-keyed SetTypeConverter fetched in the constructor. The
     * model field written through it is routineTypes.
     */
    public static final Property<Set> suspensions = new Property<>(UserProfile.class, "suspensions");
    public static final Property<Integer> streak = new Property<>(UserProfile.class, "streak");
    public static final Property<Integer> workoutCount = new Property<>(UserProfile.class, "workoutCount");
    public static final Property<Date> quizCompleted = new Property<>(UserProfile.class, "quiz_completed");
    /**
     * The property name and the column name differ: the column is multi_members, the model field
     * is profileList.
     */
    public static final Property<UserProfileList> profileList = new Property<>(UserProfile.class, "multi_members");
    public static final Property<String> magiclineReferralCode = new Property<>(UserProfile.class, "magiclineReferralCode");
    public static final Property<Boolean> showProfileInGym = new Property<>(UserProfile.class, "show_profile_in_gym");
    public static final Property<Boolean> showGymInProfile = new Property<>(UserProfile.class, "show_gym_in_profile");
    public static final Property<String> wellpassTan = new Property<>(UserProfile.class, "wellpass_tan");
    public static final Property<String> profileOnboarding = new Property<>(UserProfile.class, "profile_onboarding");
    public static final Property<Boolean> paricipateFnScoring = new Property<>(UserProfile.class, "paricipate_fn_scoring");
    public static final Property<Boolean> hasFnSubscriptionAccess = new Property<>(UserProfile.class, "has_fn_subscription_access");
    public static final Property<Boolean> hasAiProfiling = new Property<>(UserProfile.class, "has_ai_profiling");
    public static final Property<String> passportNumber = new Property<>(UserProfile.class, "passportNumber");
    public static final Property<Boolean> hasOpenFees = new Property<>(UserProfile.class, "hasOpenFees");
    public static final Property<Boolean> hasShopOpenPayments = new Property<>(UserProfile.class, "hasShopOpenPayments");
    public static final Property<Integer> train2GetherCount = new Property<>(UserProfile.class, "train2GetherCount");
    public static final Property<Boolean> hasCS = new Property<>(UserProfile.class, "hasCS");

    /**
     * Same 94 columns in the same order as the creation, insert and update strings.
     * getAllColumnProperties hands this array out, so a column added anywhere else but not here is
     * invisible to code that iterates the table's properties.
     */
    public static final IProperty[] allColumns = new IProperty[]{id, key, userEmail, userIdAlt, legacyId, memberId, project, subProject, contactAddress, contactZip, cityResidence, country, contactPhone, mobile, contactWhatsapp, membershipNextPayment, notificationLastReceived, salutation, firstName, lastName, membershipHasFinished, gymName, followersCount, followsCount, blockingCount, language, isOver16, membershipStatus, verified, membershipPayInAdvance, title, primaryRoutine, memberships, membershipId, purpose, nickname, locale, homeRegion, weightKg, heightCm, atPoi, autoCheckin, willBeAtStartHour, willBeAtPoi, statusNote, waterPercent, leanMass, bodyType, biography, birthdate, visitCount, hideFromCommunity, hidden, shareDataToGym, marketingConsent, isApproved, trialTrainingCompleted, isPro, avatarUrl, contactEmail, onlineStatus, gender, membershipStart, membershipEnd, membershipFeeCostFloat, membershipOriginalFee, membershipPlanId, membershipTitle, membershipCurrency, cancellationDate, cancellationRequest, membershipValidityType, membershipValidityPeriod, isMultimember, multiLimit, isMultimemberOwner, suspensions, streak, workoutCount, quizCompleted, profileList, magiclineReferralCode, showProfileInGym, showGymInProfile, wellpassTan, profileOnboarding, paricipateFnScoring, hasFnSubscriptionAccess, hasAiProfiling, passportNumber, hasOpenFees, hasShopOpenPayments, train2GetherCount, hasCS};

    /**
     * Serialises MembershipList to the TEXT stored in the memberships column and parses it back in
     * loadFromCursor. It is only called with non-null values.
     */
    private final ListingHolderConverter membershipsConverter;

    /**
     * Serialises UserProfileList for the multi_members column. It is used only when
     * model.profileList or the stored text is non-null.
     */
    private final ItemHolderConverter profileListConverter;

    /**
     * Turns model.routineTypes into the TEXT of the suspensions column and back.
     */
    private final SetTypeConverter setConverter;

    /**
     * Runs once per adapter. It must finish before any bind or load call, because those methods
     * dereference the three converter fields without checking them.
     */
    public UserProfileProperties(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder returns converters by the Java class they handle. Each cast assumes the
        // holder registered exactly these converter classes; a different converter type for the
        // same class would throw ClassCastException here, at adapter creation.
        membershipsConverter = (ListingHolderConverter) holder.getTypeConverterForClass(MembershipList.class);
        profileListConverter = (ItemHolderConverter) holder.getTypeConverterForClass(UserProfileList.class);
        setConverter = (SetTypeConverter) holder.getTypeConverterForClass(Set.class);
    }

    @Override
    public final Class<UserProfile> getModelClass() {
        // Tells the library which model type this adapter reads and writes.
        return UserProfile.class;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the identifier in SQLite. The same quoted name appears in every SQL
        // string below, so renaming the table means editing all of them.
        return "`UserProfile`";
    }

    @Override
    public final UserProfile newInstance() {
        // Produces an empty model for the library to fill. loadFromCursor then sets its fields
        // from a row; guarded columns that are missing or NULL keep whatever this constructor left
        // in them.
        return new UserProfile();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, not a copy, so a caller that writes into it
        // changes it for every later caller.
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // Storage mapping used throughout. Strings, enum names and converter output go to TEXT.
        // Dates become INTEGER milliseconds, booleans become INTEGER 1 or 0, ints become INTEGER,
        // and doubles and floats become REAL. IF NOT EXISTS leaves an already-created table
        // untouched, so a column added to this string does not appear in a table created before
        // the change.
        return "CREATE TABLE IF NOT EXISTS `UserProfile`(`id` TEXT, `userId` TEXT, `userEmail` TEXT, `userIdAlt` TEXT, `legacyId` TEXT, `memberId` TEXT, `project` TEXT, `subProject` TEXT, `contactAddress` TEXT, `contactZip` TEXT, `city_residence` TEXT, `country` TEXT, `contactPhone` TEXT, `mobile` TEXT, `contactWhatsapp` TEXT, `membershipNextPayment` INTEGER, `notificationLastReceived` INTEGER, `salutation` TEXT, `firstName` TEXT, `lastName` TEXT, `membershipHasFinished` INTEGER, `gymName` TEXT, `followersCount` INTEGER, `followsCount` INTEGER, `blockingCount` INTEGER, `language` TEXT, `isOver16` INTEGER, `membership_status` TEXT, `verified` INTEGER, `membershipPayInAdvance` INTEGER, `username` TEXT, `primaryRoutine` TEXT, `memberships` TEXT, `membershipId` TEXT, `purpose` TEXT, `nickname` TEXT, `locale` TEXT, `homeRegion` TEXT, `weightKg` REAL, `heightCm` REAL, `atPoi` TEXT, `autoCheckin` INTEGER, `willBeAtStartHour` INTEGER, `willBeAtPoi` TEXT, `statusNote` TEXT, `waterPercent` REAL, `leanMass` REAL, `bodyType` TEXT, `biography` TEXT, `birthdate` INTEGER, `visitCount` INTEGER, `hideFromCommunity` INTEGER, `hidden` INTEGER, `shareDataToGym` INTEGER, `marketingConsent` INTEGER, `isApproved` INTEGER, `trialTrainingCompleted` INTEGER, `isPro` INTEGER, `avatarUrl` TEXT, `contactEmail` TEXT, `onlineStatus` TEXT, `gender` TEXT, `membershipStart` INTEGER, `membershipEnd` INTEGER, `membershipFeeCostFloat` REAL, `membershipOriginalFee` REAL, `membershipPlanId` TEXT, `membershipTitle` TEXT, `membershipCurrency` TEXT, `cancellation_date` INTEGER, `cancellation_request` TEXT, `membershipValidityType` TEXT, `membershipValidityPeriod` INTEGER, `is_multimember` INTEGER, `multi_limit` INTEGER, `isMultimemberOwner` INTEGER, `suspensions` TEXT, `streak` INTEGER, `workoutCount` INTEGER, `quiz_completed` INTEGER, `multi_members` TEXT, `magiclineReferralCode` TEXT, `show_profile_in_gym` INTEGER, `show_gym_in_profile` INTEGER, `wellpass_tan` TEXT, `profile_onboarding` TEXT, `paricipate_fn_scoring` INTEGER, `has_fn_subscription_access` INTEGER, `has_ai_profiling` INTEGER, `passportNumber` TEXT, `hasOpenFees` INTEGER, `hasShopOpenPayments` INTEGER, `train2GetherCount` INTEGER, `hasCS` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // 94 columns and 94 placeholders. Placeholder n receives whatever bindToInsertStatement
        // binds at index n plus its start offset, so the column order here must match the bind
        // order exactly.
        return "INSERT INTO `UserProfile`(`id`,`userId`,`userEmail`,`userIdAlt`,`legacyId`,`memberId`,`project`,`subProject`,`contactAddress`,`contactZip`,`city_residence`,`country`,`contactPhone`,`mobile`,`contactWhatsapp`,`membershipNextPayment`,`notificationLastReceived`,`salutation`,`firstName`,`lastName`,`membershipHasFinished`,`gymName`,`followersCount`,`followsCount`,`blockingCount`,`language`,`isOver16`,`membership_status`,`verified`,`membershipPayInAdvance`,`username`,`primaryRoutine`,`memberships`,`membershipId`,`purpose`,`nickname`,`locale`,`homeRegion`,`weightKg`,`heightCm`,`atPoi`,`autoCheckin`,`willBeAtStartHour`,`willBeAtPoi`,`statusNote`,`waterPercent`,`leanMass`,`bodyType`,`biography`,`birthdate`,`visitCount`,`hideFromCommunity`,`hidden`,`shareDataToGym`,`marketingConsent`,`isApproved`,`trialTrainingCompleted`,`isPro`,`avatarUrl`,`contactEmail`,`onlineStatus`,`gender`,`membershipStart`,`membershipEnd`,`membershipFeeCostFloat`,`membershipOriginalFee`,`membershipPlanId`,`membershipTitle`,`membershipCurrency`,`cancellation_date`,`cancellation_request`,`membershipValidityType`,`membershipValidityPeriod`,`is_multimember`,`multi_limit`,`isMultimemberOwner`,`suspensions`,`streak`,`workoutCount`,`quiz_completed`,`multi_members`,`magiclineReferralCode`,`show_profile_in_gym`,`show_gym_in_profile`,`wellpass_tan`,`profile_onboarding`,`paricipate_fn_scoring`,`has_fn_subscription_access`,`has_ai_profiling`,`passportNumber`,`hasOpenFees`,`hasShopOpenPayments`,`train2GetherCount`,`hasCS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 94 SET placeholders followed by a 95th in the WHERE clause. bindToUpdateStatement fills
        // them in this order, ending with model.id for the WHERE.
        return "UPDATE `UserProfile` SET `id`=?,`userId`=?,`userEmail`=?,`userIdAlt`=?,`legacyId`=?,`memberId`=?,`project`=?,`subProject`=?,`contactAddress`=?,`contactZip`=?,`city_residence`=?,`country`=?,`contactPhone`=?,`mobile`=?,`contactWhatsapp`=?,`membershipNextPayment`=?,`notificationLastReceived`=?,`salutation`=?,`firstName`=?,`lastName`=?,`membershipHasFinished`=?,`gymName`=?,`followersCount`=?,`followsCount`=?,`blockingCount`=?,`language`=?,`isOver16`=?,`membership_status`=?,`verified`=?,`membershipPayInAdvance`=?,`username`=?,`primaryRoutine`=?,`memberships`=?,`membershipId`=?,`purpose`=?,`nickname`=?,`locale`=?,`homeRegion`=?,`weightKg`=?,`heightCm`=?,`atPoi`=?,`autoCheckin`=?,`willBeAtStartHour`=?,`willBeAtPoi`=?,`statusNote`=?,`waterPercent`=?,`leanMass`=?,`bodyType`=?,`biography`=?,`birthdate`=?,`visitCount`=?,`hideFromCommunity`=?,`hidden`=?,`shareDataToGym`=?,`marketingConsent`=?,`isApproved`=?,`trialTrainingCompleted`=?,`isPro`=?,`avatarUrl`=?,`contactEmail`=?,`onlineStatus`=?,`gender`=?,`membershipStart`=?,`membershipEnd`=?,`membershipFeeCostFloat`=?,`membershipOriginalFee`=?,`membershipPlanId`=?,`membershipTitle`=?,`membershipCurrency`=?,`cancellation_date`=?,`cancellation_request`=?,`membershipValidityType`=?,`membershipValidityPeriod`=?,`is_multimember`=?,`multi_limit`=?,`isMultimemberOwner`=?,`suspensions`=?,`streak`=?,`workoutCount`=?,`quiz_completed`=?,`multi_members`=?,`magiclineReferralCode`=?,`show_profile_in_gym`=?,`show_gym_in_profile`=?,`wellpass_tan`=?,`profile_onboarding`=?,`paricipate_fn_scoring`=?,`has_fn_subscription_access`=?,`has_ai_profiling`=?,`passportNumber`=?,`hasOpenFees`=?,`hasShopOpenPayments`=?,`train2GetherCount`=?,`hasCS`=? WHERE `id`=?";
    }

    /**
     * Binds the model into the insert statement at SQLite's 1-based positions, shifted by start.
     * With start 0, id goes to 1 and hasCourses to 94; with start 2, they go to 3 and 96. The
     * shift lets the library place these values after other parameters of a larger statement.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserProfile model, int start) {
        // A null id is bound as SQL NULL rather than rejected here.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.userId);
        statement.bindStringOrNull(3 + start, model.userEmail);
        statement.bindStringOrNull(4 + start, model.userIdAlt);
        statement.bindStringOrNull(5 + start, model.legacyId);
        statement.bindStringOrNull(6 + start, model.memberId);
        statement.bindStringOrNull(7 + start, model.project);
        statement.bindStringOrNull(8 + start, model.subProject);
        statement.bindStringOrNull(9 + start, model.address);
        // From here several model fields carry names that differ from their columns: zip, city,
        // phone and whatsappNumber fill contactZip, city_residence, contactPhone and
        // contactWhatsapp.
        statement.bindStringOrNull(10 + start, model.zip);
        statement.bindStringOrNull(11 + start, model.city);
        statement.bindStringOrNull(12 + start, model.country);
        statement.bindStringOrNull(13 + start, model.phone);
        statement.bindStringOrNull(14 + start, model.mobile);
        statement.bindStringOrNull(15 + start, model.whatsappNumber);
        // A Date is reduced to epoch milliseconds; a null Date binds NULL. Example: nextPayment =
        // new Date(1500L) binds 1500 at position 16 + start.
        statement.bindNumberOrNull(16 + start, model.nextPayment != null ? model.nextPayment.getTime() : null);
        statement.bindNumberOrNull(17 + start, model.notificationLastReceived != null ? model.notificationLastReceived.getTime() : null);
        statement.bindStringOrNull(18 + start, model.salutation);
        statement.bindStringOrNull(19 + start, model.firstName);
        statement.bindStringOrNull(20 + start, model.lastName);
        // Booleans are written as 1 or 0 because SQLite has no boolean type. loadFromCursor reads
        // them back with getBoolean.
        statement.bindLong(21 + start, model.finished ? 1L : 0L);
        statement.bindStringOrNull(22 + start, model.gymName);
        // An int count is widened to long by bindLong. Being a primitive, it is never NULL in the
        // stored row.
        statement.bindLong(23 + start, model.followersCount);
        statement.bindLong(24 + start, model.followsCount);
        statement.bindLong(25 + start, model.blockingCount);
        statement.bindStringOrNull(26 + start, model.language);
        statement.bindLong(27 + start, model.isOver16 ? 1L : 0L);
        statement.bindStringOrNull(28 + start, model.membershipStatus);
        statement.bindLong(29 + start, model.verified ? 1L : 0L);
        statement.bindLong(30 + start, model.payInAdvance ? 1L : 0L);
        statement.bindStringOrNull(31 + start, model.username);
        statement.bindStringOrNull(32 + start, model.primaryRoutine);
        // The converter runs only for a non-null list; a null list becomes SQL NULL, which
        // loadFromCursor later skips without calling the converter.
        statement.bindStringOrNull(33 + start, model.memberships != null ? membershipsConverter.getDBValue(model.memberships) : null);
        statement.bindStringOrNull(34 + start, model.membershipId);
        // Stores the enum constant's name. Example: a constant named A is stored as the text A and
        // restored with Purpose.valueOf.
        statement.bindStringOrNull(35 + start, model.purpose != null ? model.purpose.name() : null);
        statement.bindStringOrNull(36 + start, model.nickname);
        statement.bindStringOrNull(37 + start, model.locale);
        statement.bindStringOrNull(38 + start, model.homeRegion);
        // Primitive doubles go in as they are. There is no null check because the field cannot be
        // null.
        statement.bindDouble(39 + start, model.weightKg);
        statement.bindDouble(40 + start, model.heightCm);
        statement.bindStringOrNull(41 + start, model.atPoi);
        statement.bindLong(42 + start, model.autoCheckin ? 1L : 0L);
        statement.bindLong(43 + start, model.willBeAtStartHour);
        statement.bindStringOrNull(44 + start, model.willBeAtPoi);
        statement.bindStringOrNull(45 + start, model.statusNote);
        statement.bindDouble(46 + start, model.waterPercent);
        statement.bindDouble(47 + start, model.leanMass);
        statement.bindStringOrNull(48 + start, model.bodyType);
        statement.bindStringOrNull(49 + start, model.biography);
        statement.bindNumberOrNull(50 + start, model.birthdate != null ? model.birthdate.getTime() : null);
        statement.bindLong(51 + start, model.visitCount);
        statement.bindLong(52 + start, model.hideFromCommunity ? 1L : 0L);
        statement.bindLong(53 + start, model.hidden ? 1L : 0L);
        statement.bindLong(54 + start, model.shareDataToGym ? 1L : 0L);
        statement.bindLong(55 + start, model.marketingConsent ? 1L : 0L);
        statement.bindLong(56 + start, model.isApproved ? 1L : 0L);
        // Model field trialCompleted fills the trialTrainingCompleted column.
        statement.bindLong(57 + start, model.trialCompleted ? 1L : 0L);
        statement.bindLong(58 + start, model.isPro ? 1L : 0L);
        statement.bindStringOrNull(59 + start, model.avatarUrl);
        // Model field email fills the contactEmail column, not userEmail, which is bound
        // separately at position 3.
        statement.bindStringOrNull(60 + start, model.email);
        statement.bindStringOrNull(61 + start, model.onlineStatus != null ? model.onlineStatus.name() : null);
        statement.bindStringOrNull(62 + start, model.gender != null ? model.gender.name() : null);
        statement.bindNumberOrNull(63 + start, model.membershipStartDate != null ? model.membershipStartDate.getTime() : null);
        statement.bindNumberOrNull(64 + start, model.membershipEndDate != null ? model.membershipEndDate.getTime() : null);
        // A float is widened to double for binding. 0.1f is written as 0.10000000149011612, and
        // getFloatOrDefault narrows it back to 0.1f on read.
        statement.bindDouble(65 + start, model.fee);
        statement.bindDouble(66 + start, model.originalFee);
        statement.bindStringOrNull(67 + start, model.membershipPlanId);
        // Model field membershipPlanTitle fills the membershipTitle column; model field currency,
        // two lines below, fills membershipCurrency.
        statement.bindStringOrNull(68 + start, model.membershipPlanTitle);
        statement.bindStringOrNull(69 + start, model.currency);
        statement.bindNumberOrNull(70 + start, model.cancellationDate != null ? model.cancellationDate.getTime() : null);
        statement.bindStringOrNull(71 + start, model.cancellationRequest);
        statement.bindStringOrNull(72 + start, model.validityType);
        // Model field totalPeriods fills membershipValidityPeriod as an integer.
        statement.bindLong(73 + start, model.totalPeriods);
        statement.bindLong(74 + start, model.multimember ? 1L : 0L);
        statement.bindLong(75 + start, model.multiLimit);
        statement.bindLong(76 + start, model.isMembershipOwner ? 1L : 0L);
        // Writes the routineTypes set into the suspensions column; a null set is written as SQL
        // NULL.
        statement.bindStringOrNull(77 + start, model.routineTypes != null ? setConverter.getDBValue(model.routineTypes) : null);
        statement.bindLong(78 + start, model.streak);
        statement.bindLong(79 + start, model.workoutCount);
        statement.bindNumberOrNull(80 + start, model.quiz_completed != null ? model.quiz_completed.getTime() : null);
        // Writes profileList into the multi_members column; a null list is written as SQL NULL.
        statement.bindStringOrNull(81 + start, model.profileList != null ? profileListConverter.getDBValue(model.profileList) : null);
        statement.bindStringOrNull(82 + start, model.magiclineReferralCode);
        statement.bindLong(83 + start, model.show_profile_in_gym ? 1L : 0L);
        statement.bindLong(84 + start, model.show_gym_in_profile ? 1L : 0L);
        statement.bindStringOrNull(85 + start, model.wellpass_tan);
        statement.bindStringOrNull(86 + start, model.profile_onboarding);
        statement.bindLong(87 + start, model.paricipate_fn_scoring ? 1L : 0L);
        statement.bindLong(88 + start, model.has_fn_subscription_access ? 1L : 0L);
        statement.bindLong(89 + start, model.has_ai_profiling ? 1L : 0L);
        statement.bindStringOrNull(90 + start, model.passportNumber);
        statement.bindLong(91 + start, model.hasOpenFees ? 1L : 0L);
        statement.bindLong(92 + start, model.hasShopOpenPayments ? 1L : 0L);
        statement.bindLong(93 + start, model.train2GetherCount);
        // Last insert position, 94 + start. Model field hasCourses fills column hasCS.
        statement.bindLong(94 + start, model.hasCourses ? 1L : 0L);
    }

    /**
     * Fills the update statement at fixed positions with no offset. Positions 1 to 94 repeat the
     * insert binding, and position 95 selects the row.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserProfile model) {
        // The key is also rewritten in SET, with the same model.id that the WHERE at position 95
        // matches. An update therefore never changes a row's key: it overwrites the row whose id
        // equals model.id, or touches no row if none has it.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.userId);
        statement.bindStringOrNull(3, model.userEmail);
        statement.bindStringOrNull(4, model.userIdAlt);
        statement.bindStringOrNull(5, model.legacyId);
        statement.bindStringOrNull(6, model.memberId);
        statement.bindStringOrNull(7, model.project);
        statement.bindStringOrNull(8, model.subProject);
        statement.bindStringOrNull(9, model.address);
        statement.bindStringOrNull(10, model.zip);
        statement.bindStringOrNull(11, model.city);
        statement.bindStringOrNull(12, model.country);
        statement.bindStringOrNull(13, model.phone);
        statement.bindStringOrNull(14, model.mobile);
        statement.bindStringOrNull(15, model.whatsappNumber);
        statement.bindNumberOrNull(16, model.nextPayment != null ? model.nextPayment.getTime() : null);
        statement.bindNumberOrNull(17, model.notificationLastReceived != null ? model.notificationLastReceived.getTime() : null);
        statement.bindStringOrNull(18, model.salutation);
        statement.bindStringOrNull(19, model.firstName);
        statement.bindStringOrNull(20, model.lastName);
        statement.bindLong(21, model.finished ? 1L : 0L);
        statement.bindStringOrNull(22, model.gymName);
        statement.bindLong(23, model.followersCount);
        statement.bindLong(24, model.followsCount);
        statement.bindLong(25, model.blockingCount);
        statement.bindStringOrNull(26, model.language);
        statement.bindLong(27, model.isOver16 ? 1L : 0L);
        statement.bindStringOrNull(28, model.membershipStatus);
        statement.bindLong(29, model.verified ? 1L : 0L);
        statement.bindLong(30, model.payInAdvance ? 1L : 0L);
        statement.bindStringOrNull(31, model.username);
        statement.bindStringOrNull(32, model.primaryRoutine);
        statement.bindStringOrNull(33, model.memberships != null ? membershipsConverter.getDBValue(model.memberships) : null);
        statement.bindStringOrNull(34, model.membershipId);
        statement.bindStringOrNull(35, model.purpose != null ? model.purpose.name() : null);
        statement.bindStringOrNull(36, model.nickname);
        statement.bindStringOrNull(37, model.locale);
        statement.bindStringOrNull(38, model.homeRegion);
        statement.bindDouble(39, model.weightKg);
        statement.bindDouble(40, model.heightCm);
        statement.bindStringOrNull(41, model.atPoi);
        statement.bindLong(42, model.autoCheckin ? 1L : 0L);
        statement.bindLong(43, model.willBeAtStartHour);
        statement.bindStringOrNull(44, model.willBeAtPoi);
        statement.bindStringOrNull(45, model.statusNote);
        statement.bindDouble(46, model.waterPercent);
        statement.bindDouble(47, model.leanMass);
        statement.bindStringOrNull(48, model.bodyType);
        statement.bindStringOrNull(49, model.biography);
        statement.bindNumberOrNull(50, model.birthdate != null ? model.birthdate.getTime() : null);
        statement.bindLong(51, model.visitCount);
        statement.bindLong(52, model.hideFromCommunity ? 1L : 0L);
        statement.bindLong(53, model.hidden ? 1L : 0L);
        statement.bindLong(54, model.shareDataToGym ? 1L : 0L);
        statement.bindLong(55, model.marketingConsent ? 1L : 0L);
        statement.bindLong(56, model.isApproved ? 1L : 0L);
        statement.bindLong(57, model.trialCompleted ? 1L : 0L);
        statement.bindLong(58, model.isPro ? 1L : 0L);
        statement.bindStringOrNull(59, model.avatarUrl);
        statement.bindStringOrNull(60, model.email);
        statement.bindStringOrNull(61, model.onlineStatus != null ? model.onlineStatus.name() : null);
        statement.bindStringOrNull(62, model.gender != null ? model.gender.name() : null);
        statement.bindNumberOrNull(63, model.membershipStartDate != null ? model.membershipStartDate.getTime() : null);
        statement.bindNumberOrNull(64, model.membershipEndDate != null ? model.membershipEndDate.getTime() : null);
        statement.bindDouble(65, model.fee);
        statement.bindDouble(66, model.originalFee);
        statement.bindStringOrNull(67, model.membershipPlanId);
        statement.bindStringOrNull(68, model.membershipPlanTitle);
        statement.bindStringOrNull(69, model.currency);
        statement.bindNumberOrNull(70, model.cancellationDate != null ? model.cancellationDate.getTime() : null);
        statement.bindStringOrNull(71, model.cancellationRequest);
        statement.bindStringOrNull(72, model.validityType);
        statement.bindLong(73, model.totalPeriods);
        statement.bindLong(74, model.multimember ? 1L : 0L);
        statement.bindLong(75, model.multiLimit);
        statement.bindLong(76, model.isMembershipOwner ? 1L : 0L);
        statement.bindStringOrNull(77, model.routineTypes != null ? setConverter.getDBValue(model.routineTypes) : null);
        statement.bindLong(78, model.streak);
        statement.bindLong(79, model.workoutCount);
        statement.bindNumberOrNull(80, model.quiz_completed != null ? model.quiz_completed.getTime() : null);
        statement.bindStringOrNull(81, model.profileList != null ? profileListConverter.getDBValue(model.profileList) : null);
        statement.bindStringOrNull(82, model.magiclineReferralCode);
        statement.bindLong(83, model.show_profile_in_gym ? 1L : 0L);
        statement.bindLong(84, model.show_gym_in_profile ? 1L : 0L);
        statement.bindStringOrNull(85, model.wellpass_tan);
        statement.bindStringOrNull(86, model.profile_onboarding);
        statement.bindLong(87, model.paricipate_fn_scoring ? 1L : 0L);
        statement.bindLong(88, model.has_fn_subscription_access ? 1L : 0L);
        statement.bindLong(89, model.has_ai_profiling ? 1L : 0L);
        statement.bindStringOrNull(90, model.passportNumber);
        statement.bindLong(91, model.hasOpenFees ? 1L : 0L);
        statement.bindLong(92, model.hasShopOpenPayments ? 1L : 0L);
        statement.bindLong(93, model.train2GetherCount);
        statement.bindLong(94, model.hasCourses ? 1L : 0L);
        // Binds the WHERE id=? parameter from the model's current id. If id was changed after
        // loading, the update targets the row with the new id, not the original one.
        statement.bindStringOrNull(95, model.id);
    }

    /**
     * Fills an existing model from the cursor's current row, looking each column up by name. Two
     * patterns are used. *OrDefault reads always assign, so a missing or NULL column overwrites
     * the field with the cursor's default (null for text, 0 for numbers). Guarded reads assign
     * only when the column exists and is non-NULL, so otherwise the field keeps its previous
     * value.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, UserProfile model) {
        // Text columns use getStringOrDefault. A missing or NULL column sets the field to null,
        // replacing any earlier value.
        model.id = cursor.getStringOrDefault("id");
        model.userId = cursor.getStringOrDefault("userId");
        model.userEmail = cursor.getStringOrDefault("userEmail");
        model.userIdAlt = cursor.getStringOrDefault("userIdAlt");
        model.legacyId = cursor.getStringOrDefault("legacyId");
        model.memberId = cursor.getStringOrDefault("memberId");
        model.project = cursor.getStringOrDefault("project");
        model.subProject = cursor.getStringOrDefault("subProject");
        // Model field names diverge from the column names here, as in the binders: address, zip,
        // city, phone and whatsappNumber.
        model.address = cursor.getStringOrDefault("contactAddress");
        model.zip = cursor.getStringOrDefault("contactZip");
        model.city = cursor.getStringOrDefault("city_residence");
        model.country = cursor.getStringOrDefault("country");
        model.phone = cursor.getStringOrDefault("contactPhone");
        model.mobile = cursor.getStringOrDefault("mobile");
        model.whatsappNumber = cursor.getStringOrDefault("contactWhatsapp");
        // getColumnIndex returns -1 when the cursor lacks the column, for example in a projection
        // that did not select it. The isNull check stops a NULL column from turning into new
        // Date(0).
        int indexMembershipNextPayment = cursor.getColumnIndex("membershipNextPayment");
        if (indexMembershipNextPayment != -1 && !cursor.isNull(indexMembershipNextPayment)) {
            model.nextPayment = new Date(cursor.getLong(indexMembershipNextPayment));
        }
        int indexNotificationLastReceived = cursor.getColumnIndex("notificationLastReceived");
        if (indexNotificationLastReceived != -1 && !cursor.isNull(indexNotificationLastReceived)) {
            model.notificationLastReceived = new Date(cursor.getLong(indexNotificationLastReceived));
        }
        model.salutation = cursor.getStringOrDefault("salutation");
        model.firstName = cursor.getStringOrDefault("firstName");
        model.lastName = cursor.getStringOrDefault("lastName");
        int indexMembershipHasFinished = cursor.getColumnIndex("membershipHasFinished");
        if (indexMembershipHasFinished != -1 && !cursor.isNull(indexMembershipHasFinished)) {
            // getBoolean reads back the 1 or 0 written by the binders. A NULL or missing column
            // leaves model.finished as it was, unlike the int counts below.
            model.finished = cursor.getBoolean(indexMembershipHasFinished);
        }
        model.gymName = cursor.getStringOrDefault("gymName");
        // Ints use getIntOrDefault. A NULL or missing column sets the count to 0, even if the
        // model already held another value.
        model.followersCount = cursor.getIntOrDefault("followersCount");
        model.followsCount = cursor.getIntOrDefault("followsCount");
        model.blockingCount = cursor.getIntOrDefault("blockingCount");
        model.language = cursor.getStringOrDefault("language");
        int indexIsOver16 = cursor.getColumnIndex("isOver16");
        if (indexIsOver16 != -1 && !cursor.isNull(indexIsOver16)) {
            model.isOver16 = cursor.getBoolean(indexIsOver16);
        }
        model.membershipStatus = cursor.getStringOrDefault("membership_status");
        int indexVerified = cursor.getColumnIndex("verified");
        if (indexVerified != -1 && !cursor.isNull(indexVerified)) {
            model.verified = cursor.getBoolean(indexVerified);
        }
        int indexMembershipPayInAdvance = cursor.getColumnIndex("membershipPayInAdvance");
        if (indexMembershipPayInAdvance != -1 && !cursor.isNull(indexMembershipPayInAdvance)) {
            model.payInAdvance = cursor.getBoolean(indexMembershipPayInAdvance);
        }
        model.username = cursor.getStringOrDefault("username");
        model.primaryRoutine = cursor.getStringOrDefault("primaryRoutine");
        int indexMemberships = cursor.getColumnIndex("memberships");
        if (indexMemberships != -1 && !cursor.isNull(indexMemberships)) {
            // Parsing runs only for non-NULL text, so the converter never receives null from this
            // method.
            model.memberships = membershipsConverter.getModelValue(cursor.getString(indexMemberships));
        }
        model.membershipId = cursor.getStringOrDefault("membershipId");
        int indexPurpose = cursor.getColumnIndex("purpose");
        if (indexPurpose != -1 && !cursor.isNull(indexPurpose)) {
            // valueOf throws IllegalArgumentException when the stored text matches no constant.
            // The catch turns that into null, so a row written with a constant that no longer
            // exists still loads. The surrounding isNull check means valueOf is never given null,
            // which would throw NullPointerException instead.
            try {
                model.purpose = Purpose.valueOf(cursor.getString(indexPurpose));
            } catch (IllegalArgumentException e) {
                model.purpose = null;
            }
        }
        model.nickname = cursor.getStringOrDefault("nickname");
        model.locale = cursor.getStringOrDefault("locale");
        model.homeRegion = cursor.getStringOrDefault("homeRegion");
        int indexWeightKg = cursor.getColumnIndex("weightKg");
        if (indexWeightKg != -1 && !cursor.isNull(indexWeightKg)) {
            // Doubles are guarded, so a NULL weight leaves model.weightKg unchanged. Floats such
            // as fee, read further down, are not guarded and fall back to 0.
            model.weightKg = cursor.getDouble(indexWeightKg);
        }
        int indexHeightCm = cursor.getColumnIndex("heightCm");
        if (indexHeightCm != -1 && !cursor.isNull(indexHeightCm)) {
            model.heightCm = cursor.getDouble(indexHeightCm);
        }
        model.atPoi = cursor.getStringOrDefault("atPoi");
        int indexAutoCheckin = cursor.getColumnIndex("autoCheckin");
        if (indexAutoCheckin != -1 && !cursor.isNull(indexAutoCheckin)) {
            model.autoCheckin = cursor.getBoolean(indexAutoCheckin);
        }
        // An int read with the default. A NULL or missing start hour becomes 0, which cannot be
        // told apart from a stored 0.
        model.willBeAtStartHour = cursor.getIntOrDefault("willBeAtStartHour");
        model.willBeAtPoi = cursor.getStringOrDefault("willBeAtPoi");
        model.statusNote = cursor.getStringOrDefault("statusNote");
        int indexWaterPercent = cursor.getColumnIndex("waterPercent");
        if (indexWaterPercent != -1 && !cursor.isNull(indexWaterPercent)) {
            model.waterPercent = cursor.getDouble(indexWaterPercent);
        }
        int indexLeanMass = cursor.getColumnIndex("leanMass");
        if (indexLeanMass != -1 && !cursor.isNull(indexLeanMass)) {
            model.leanMass = cursor.getDouble(indexLeanMass);
        }
        model.bodyType = cursor.getStringOrDefault("bodyType");
        model.biography = cursor.getStringOrDefault("biography");
        int indexBirthdate = cursor.getColumnIndex("birthdate");
        if (indexBirthdate != -1 && !cursor.isNull(indexBirthdate)) {
            // Reverses the binder's getTime(). A stored 86400000 becomes new Date(86400000L).
            model.birthdate = new Date(cursor.getLong(indexBirthdate));
        }
        model.visitCount = cursor.getIntOrDefault("visitCount");
        int indexHideFromCommunity = cursor.getColumnIndex("hideFromCommunity");
        if (indexHideFromCommunity != -1 && !cursor.isNull(indexHideFromCommunity)) {
            model.hideFromCommunity = cursor.getBoolean(indexHideFromCommunity);
        }
        int indexHidden = cursor.getColumnIndex("hidden");
        if (indexHidden != -1 && !cursor.isNull(indexHidden)) {
            model.hidden = cursor.getBoolean(indexHidden);
        }
        int indexShareDataToGym = cursor.getColumnIndex("shareDataToGym");
        if (indexShareDataToGym != -1 && !cursor.isNull(indexShareDataToGym)) {
            model.shareDataToGym = cursor.getBoolean(indexShareDataToGym);
        }
        int indexMarketingConsent = cursor.getColumnIndex("marketingConsent");
        if (indexMarketingConsent != -1 && !cursor.isNull(indexMarketingConsent)) {
            model.marketingConsent = cursor.getBoolean(indexMarketingConsent);
        }
        int indexIsApproved = cursor.getColumnIndex("isApproved");
        if (indexIsApproved != -1 && !cursor.isNull(indexIsApproved)) {
            model.isApproved = cursor.getBoolean(indexIsApproved);
        }
        int indexTrialTrainingCompleted = cursor.getColumnIndex("trialTrainingCompleted");
        if (indexTrialTrainingCompleted != -1 && !cursor.isNull(indexTrialTrainingCompleted)) {
            // Column trialTrainingCompleted goes back into model field trialCompleted.
            model.trialCompleted = cursor.getBoolean(indexTrialTrainingCompleted);
        }
        int indexIsPro = cursor.getColumnIndex("isPro");
        if (indexIsPro != -1 && !cursor.isNull(indexIsPro)) {
            model.isPro = cursor.getBoolean(indexIsPro);
        }
        model.avatarUrl = cursor.getStringOrDefault("avatarUrl");
        // Column contactEmail is read into model field email.
        model.email = cursor.getStringOrDefault("contactEmail");
        int indexOnlineStatus = cursor.getColumnIndex("onlineStatus");
        if (indexOnlineStatus != -1 && !cursor.isNull(indexOnlineStatus)) {
            try {
                // Same fallback as purpose: an unknown stored name yields a null onlineStatus
                // instead of an exception.
                model.onlineStatus = OnlineStatus.valueOf(cursor.getString(indexOnlineStatus));
            } catch (IllegalArgumentException e) {
                model.onlineStatus = null;
            }
        }
        int indexGender = cursor.getColumnIndex("gender");
        if (indexGender != -1 && !cursor.isNull(indexGender)) {
            try {
                // Same fallback: an unknown stored name yields a null gender.
                model.gender = Gender.valueOf(cursor.getString(indexGender));
            } catch (IllegalArgumentException e) {
                model.gender = null;
            }
        }
        int indexMembershipStart = cursor.getColumnIndex("membershipStart");
        if (indexMembershipStart != -1 && !cursor.isNull(indexMembershipStart)) {
            model.membershipStartDate = new Date(cursor.getLong(indexMembershipStart));
        }
        int indexMembershipEnd = cursor.getColumnIndex("membershipEnd");
        if (indexMembershipEnd != -1 && !cursor.isNull(indexMembershipEnd)) {
            model.membershipEndDate = new Date(cursor.getLong(indexMembershipEnd));
        }
        // getFloatOrDefault narrows the REAL back to float, giving 0 when the column is NULL or
        // missing.
        model.fee = cursor.getFloatOrDefault("membershipFeeCostFloat");
        model.originalFee = cursor.getFloatOrDefault("membershipOriginalFee");
        model.membershipPlanId = cursor.getStringOrDefault("membershipPlanId");
        model.membershipPlanTitle = cursor.getStringOrDefault("membershipTitle");
        model.currency = cursor.getStringOrDefault("membershipCurrency");
        int indexCancellationdate = cursor.getColumnIndex("cancellation_date");
        if (indexCancellationdate != -1 && !cursor.isNull(indexCancellationdate)) {
            model.cancellationDate = new Date(cursor.getLong(indexCancellationdate));
        }
        model.cancellationRequest = cursor.getStringOrDefault("cancellation_request");
        model.validityType = cursor.getStringOrDefault("membershipValidityType");
        // Column membershipValidityPeriod is read into model field totalPeriods.
        model.totalPeriods = cursor.getIntOrDefault("membershipValidityPeriod");
        int indexIsmultimember = cursor.getColumnIndex("is_multimember");
        if (indexIsmultimember != -1 && !cursor.isNull(indexIsmultimember)) {
            model.multimember = cursor.getBoolean(indexIsmultimember);
        }
        model.multiLimit = cursor.getIntOrDefault("multi_limit");
        int indexIsMultimemberOwner = cursor.getColumnIndex("isMultimemberOwner");
        if (indexIsMultimemberOwner != -1 && !cursor.isNull(indexIsMultimemberOwner)) {
            // Column isMultimemberOwner is read into model field isMembershipOwner.
            model.isMembershipOwner = cursor.getBoolean(indexIsMultimemberOwner);
        }
        int indexSuspensions = cursor.getColumnIndex("suspensions");
        if (indexSuspensions != -1 && !cursor.isNull(indexSuspensions)) {
            // Column suspensions is parsed by setConverter into model field routineTypes.
            model.routineTypes = setConverter.getModelValue(cursor.getString(indexSuspensions));
        }
        model.streak = cursor.getIntOrDefault("streak");
        model.workoutCount = cursor.getIntOrDefault("workoutCount");
        int indexQuizcompleted = cursor.getColumnIndex("quiz_completed");
        if (indexQuizcompleted != -1 && !cursor.isNull(indexQuizcompleted)) {
            model.quiz_completed = new Date(cursor.getLong(indexQuizcompleted));
        }
        int indexProfileList = cursor.getColumnIndex("multi_members");
        if (indexProfileList != -1 && !cursor.isNull(indexProfileList)) {
            // Column multi_members is parsed into model field profileList only when its text is
            // non-NULL.
            model.profileList = profileListConverter.getModelValue(cursor.getString(indexProfileList));
        }
        model.magiclineReferralCode = cursor.getStringOrDefault("magiclineReferralCode");
        int indexShowprofileingym = cursor.getColumnIndex("show_profile_in_gym");
        if (indexShowprofileingym != -1 && !cursor.isNull(indexShowprofileingym)) {
            model.show_profile_in_gym = cursor.getBoolean(indexShowprofileingym);
        }
        int indexShowgyminprofile = cursor.getColumnIndex("show_gym_in_profile");
        if (indexShowgyminprofile != -1 && !cursor.isNull(indexShowgyminprofile)) {
            model.show_gym_in_profile = cursor.getBoolean(indexShowgyminprofile);
        }
        model.wellpass_tan = cursor.getStringOrDefault("wellpass_tan");
        model.profile_onboarding = cursor.getStringOrDefault("profile_onboarding");
        int indexParicipatefnscoring = cursor.getColumnIndex("paricipate_fn_scoring");
        if (indexParicipatefnscoring != -1 && !cursor.isNull(indexParicipatefnscoring)) {
            model.paricipate_fn_scoring = cursor.getBoolean(indexParicipatefnscoring);
        }
        int indexHasfnsubscriptionaccess = cursor.getColumnIndex("has_fn_subscription_access");
        if (indexHasfnsubscriptionaccess != -1 && !cursor.isNull(indexHasfnsubscriptionaccess)) {
            model.has_fn_subscription_access = cursor.getBoolean(indexHasfnsubscriptionaccess);
        }
        int indexHasaiprofiling = cursor.getColumnIndex("has_ai_profiling");
        if (indexHasaiprofiling != -1 && !cursor.isNull(indexHasaiprofiling)) {
            model.has_ai_profiling = cursor.getBoolean(indexHasaiprofiling);
        }
        model.passportNumber = cursor.getStringOrDefault("passportNumber");
        int indexHasOpenFees = cursor.getColumnIndex("hasOpenFees");
        if (indexHasOpenFees != -1 && !cursor.isNull(indexHasOpenFees)) {
            model.hasOpenFees = cursor.getBoolean(indexHasOpenFees);
        }
        int indexHasShopOpenPayments = cursor.getColumnIndex("hasShopOpenPayments");
        if (indexHasShopOpenPayments != -1 && !cursor.isNull(indexHasShopOpenPayments)) {
            model.hasShopOpenPayments = cursor.getBoolean(indexHasShopOpenPayments);
        }
        model.train2GetherCount = cursor.getIntOrDefault("train2GetherCount");
        int indexHasCS = cursor.getColumnIndex("hasCS");
        if (indexHasCS != -1 && !cursor.isNull(indexHasCS)) {
            // Last column read. hasCS goes back into model field hasCourses.
            model.hasCourses = cursor.getBoolean(indexHasCS);
        }
        // The profile record and the appearance data are rows of their own tables under the
        // profile's id. Like stubbed relations they come back holding only that key; load() on
        // each reads the rest.
        model.profileRecord = new ProfileRecord();
        // These lines must follow the id read at the top of this method. Copying the key earlier
        // would stamp the previous or null id onto both child objects. Each call replaces both
        // objects, so any earlier instances the model held are dropped.
        model.profileRecord.profileId = model.id;
        model.appearanceData = new UserProfileAppearanceData();
        model.appearanceData.id = model.id;
    }

    /**
     * Builds the WHERE condition that identifies this model's row, id = model.id. The library uses
     * it for lookups and deletes, and it mirrors the WHERE of the update query.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(UserProfile model) {
        // Starts an empty group; and() adds the single key condition, so the clause holds exactly
        // one comparison.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
