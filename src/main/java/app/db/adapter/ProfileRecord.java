/*
 * Holds one profile as a DBFlow model row and keeps it in step with server data. The Profile
 * constructor fills the record from a server profile: POI data comes from the profile's references
 * through applyPoi or from the settings, member-group flags come from applyMemberGroups, and
 * counters (and in one branch the POI identity) carry over from an older record. applyPoi,
 * clearPoi, applyMemberGroups and setDistance change fields only when the new value differs, and
 * return true only when something changed. The WorkoutStats getters and setters expose the stored
 * fields, and toPoi turns the stored POI fields back into a Poi.
 */
package app.db.adapter;

import app.config.BoolConstants;
import app.annotation.ComputedField;
import app.annotation.FieldName;
import app.contract.WorkoutStats;
import app.model.GymMapItem;
import app.image.AddressFormatter;
import app.image.MediaImageUrls;
import app.model2.Dimensions;
import app.shop.util.StringLists;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ReflectionHelper;
import profiletypes.ProfessionType;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.healthCheck.PreExistentIllness;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Facilities;
import de.lorletec.core.model.user.MemberGroup;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.core.model.user.Workout;
import de.lorletec.ui.profile.ProfilePoi;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileRecord extends BaseModel implements WorkoutStats {

    /**
     * Server id of the profile; isEmpty treats a null or empty id as an empty record, whatever the
     * other fields hold.
     */
    public String profileId;

    @ComputedField
    public String title;

    @ComputedField
    public String imageUrl;

    @ComputedField
    public String imageThumbnailUrl;

    /**
     * Poi ID (optional)
     */
    @ComputedField
    public String poiId;


    /**
     * applyPoi changes this only when the POI has settings loaded, so a POI without settings keeps
     * the previous value; clearPoi resets it to false.
     */
    public boolean premiumPoi;

    /**
     * Set once the record has been loaded from the database
     */
    public boolean loaded;

    public boolean pendingSync;

    /**
     * friendCount, favoriteCount, likeCount and commentCount are not read from the Profile; the
     * Profile constructor only copies them from the old record in copyCounters.
     */
    @ComputedField
    public int friendCount;
    @ComputedField
    public int favoriteCount;
    @ComputedField
    public int likeCount;

    @ComputedField
    public int commentCount;

    /**
     * The constructor sets this from the profile, but copyCounters then replaces it with the old
     * record's value whenever an old record is passed.
     */
    @ComputedField
    public int fitpointNumber;

    @ComputedField
    public String trainingGoal;

    /**
     * might be null
     */
    @ComputedField
    public String trainingGoalSecondary;

    @ComputedField
    public String trainingLevel;

    @Deprecated
    public String legacyTitle;
    @Deprecated
    public String legacySubtitle;

    /**
     * Like the other counters, the Profile constructor fills this only from the old record.
     */
    @ComputedField
    public int visitCount;


    /**
     * Average rating from the profile, or 0 when the profile has no rating object.
     */
    @ComputedField
    public float rating;
    @Deprecated
    public boolean legacyFlag;

    /**
     * project, subprojectId, subSubprojectId, esolutionId and city come from the POI in applyPoi.
     * clearPoi sets them to null, while applyPoi with a null POI sets them to empty strings.
     */
    @ComputedField
    public String project;

    /**
     * Sub project ID
     */
    @ComputedField
    public String subprojectId;

    /**
     * Takes priority over subprojectId in getEffectiveSubprojectId, and so in getProjectKey.
     */
    public String subSubprojectId;

    @ComputedField
    public String esolutionId;

    @ComputedField
    public String city;

    /**
     * Written only by applyPoi (when wholeData is set and sub project settings exist), by
     * copyIdentity or by its setter. clearPoi leaves it unchanged.
     */
    public boolean studioAllowChat;

    /**
     * The FieldName value is the facility_type string that applyMemberGroups matches against
     * member-group facilities to set this flag.
     */
    @ComputedField
    @FieldName("les_mills_base")
    public boolean lesMillsBase;

    @ComputedField
    @FieldName("discount")
    public boolean discount;

    @ComputedField
    @FieldName("group_pass")
    public boolean groupPass;

    /**
     * Id of the profile's first active member group; null outside member groups.
     */
    public String groupId;

    @ComputedField
    @FieldName("les_mills_full")
    public boolean lesMillsFull;

    @ComputedField
    @FieldName("les_mills_gf")
    public boolean lesMillsGf;

    @ComputedField
    @FieldName("les_mills_cycle")
    public boolean lesMillsCycle;

    @ComputedField
    @FieldName("fn_subscription")
    public boolean fnSubscription;

    @ComputedField
    @FieldName("fn_company_fitness")
    public boolean fnCompanyFitness;

    @ComputedField
    @FieldName("fn_livestream")
    public boolean fnLivestream;

    @ComputedField
    @FieldName("egym_training_circle")
    public boolean egymTrainingCircle;

    @ComputedField
    @FieldName("gym_livestream")
    public boolean gymLivestream;

    @ComputedField
    @FieldName("virtual_coach")
    public boolean virtualCoach;

    @ComputedField
    @FieldName("company_fitness")
    public boolean companyFitness;

    @ComputedField
    @FieldName("online_workout")
    public boolean onlineWorkout;

    /**
     * applyPoi updates this only with wholeData and sub project settings present; clearPoi resets
     * it to false.
     */
    public boolean enableBeacons;

    /**
     * checkinsNumber and maximumCheckinsNumber mirror the POI's checkins_number and
     * maximum_checkins_number; both become 0 when the POI is null or cleared.
     */
    public int checkinsNumber;

    public int maximumCheckinsNumber;

    public String workoutLabel;

    public String subtitle;

    /**
     * getCourseProject also returns this value.
     */
    public String extraText;

    /**
     * getCourseType also returns this value.
     */
    public int level;

    /**
     * Written through setDistance, which reports whether the value changed.
     */
    public float distance;

    @ComputedField
    public String sensorId;

    @ComputedField
    public boolean seekingPartner;

    /**
     * nutritionStr, workoutStr, trainingHeartRate and sensorId are taken from the settings only in
     * the fitness app variant. Otherwise they keep the constructor defaults of empty strings and
     * 0.
     */
    @ComputedField
    public String nutritionStr;

    @ComputedField
    public String workoutStr;

    @ComputedField
    public int trainingHeartRate;

    //
    // user profile
    //

    @ComputedField
    public String street;

    /**
     * User's BodyScanIQ ID
     */
    @ComputedField
    public String bodyScanIqId;

    /**
     * User's profession
     */
    @ComputedField
    public ProfessionType profession;

    /**
     * List of sub professions this user belongs to
     */
    @ComputedField
    public Set<String> subProfessions;

    /**
     * List of sub sub profession this user belongs to
     */
    @ComputedField
    public Set<String> subSubProfessions;

    /**
     * Shall we show activity/workout related data?
     */
    @ComputedField
    public boolean showTrainingInfoData;

    /**
     * Shall we show holiday data?
     */
    @ComputedField
    public boolean showVacationData;

    //
    // user profile contact data
    //
    @ComputedField
    public String email;
    /**
     * Like email, this starts as an empty string in the constructor and is replaced from
     * profession_data when the profile has it.
     */
    @ComputedField
    public String phone;
    @ComputedField
    public String websiteUrl;
    @ComputedField
    public String facebookUrl;
    @ComputedField
    public String instagramUrl;

    @ComputedField
    public String address;
    @ComputedField
    public String description;

    /**
     * Advertisement image
     */
    @ComputedField
    public String advertisementImageUrl;
    /**
     * Image of the body before
     */
    @ComputedField
    public String bodyBeforeImageUrl;
    /**
     * Image of the body after
     */
    @ComputedField
    public String bodyAfterImageUrl;

    /**
     * Health-check lists are stored as one string joined by StringLists.joinList;
     * getPreExistentIllnesses splits preExistentIllnesses back into ids.
     */
    @ComputedField
    public String contraindications;
    @ComputedField
    public String contraindicationsBodyCheck;
    @ComputedField
    public String preExistentIllnesses;
    @ComputedField
    public String healthInsuranceNumber;

    /**
     * shortText, favoriteSports and preferences come from the profile's train2gether data, with
     * the two lists joined by StringLists.joinList.
     */
    @ComputedField
    public String shortText;
    @ComputedField
    public String favoriteSports;
    @ComputedField
    public String preferences;

    /**
     * Set from the health check; 0 when the profile has none.
     */
    @ComputedField
    public float waistCircumference;
    /**
     * The constructor fills bodyMassIndex, bodyFatValue and muscleMass from the profile's
     * body_measurement; without it, all three are 0.
     */
    @ComputedField
    public float bodyMassIndex;
    @Deprecated
    @ComputedField
    public float bodyFatValue;
    @ComputedField
    public float muscleMass;

    /**
     * Leaves every field at its Java default. DBFlow models need a public no-argument constructor
     * so rows can be instantiated when read.
     */
    public ProfileRecord() {
    }

    /**
     * Compares both records field by field through ReflectionHelper and negates the result, so
     * true means at least one compared field differs.
     */
    public boolean isDifferentFrom(ProfileRecord rec) {
        return !ReflectionHelper.areFieldsEqual(this, rec, 0);
    }

    /**
     * oldRecord may be null; when present, its counters are kept and, outside the studio path, its
     * POI identity too. Order matters: POI and member-group data are applied first, profile data
     * then fills the personal fields, and copyCounters runs last so that the old counters win.
     */
    public ProfileRecord(final Profile profile, final ProfileRecord oldRecord, final boolean fromStudio) {
        this.profileId = profile.getId();
        // Defaults for values the settings branch may not reach. The three training fields are
        // overwritten from the profile further down in every case.
        this.trainingGoal = "";
        this.trainingGoalSecondary = "";
        this.trainingLevel = "";
        this.sensorId = "";
        this.seekingPartner = false;
        this.nutritionStr = "";
        this.workoutStr = "";
        this.trainingHeartRate = 0;
        this.rating = 0f;

        // Without settings, no POI, member-group or variant-specific data is applied, so the POI
        // fields stay null and the facility flags stay false.
        final UserSettings settings = profile.getSettings();
        // apply settings data
        if (settings != null) {
            final Workout workout = settings.getWorkout();
            if (workout != null) {
                this.seekingPartner = workout.seekForTrainingPartner;
            }

            // In this variant only the street is taken, from settings.location. POI references,
            // member groups and the old record's identity are not used; counters are still copied
            // at the end.
            if (BaseApp.getAppVariant() == BaseApp.AppVariant.meinmalle) {
                // Use whatever is in settings.location
                final String loc = settings.location;
                if (loc != null) {
                    this.street = loc;
                }
            } else {
                if (BaseApp.isFitnessVariant()) {
                    this.nutritionStr = settings.nutrition_str;
                    this.workoutStr = settings.workout_str;
                    this.trainingHeartRate = settings.training_heart_rate;
                    this.sensorId = settings.sensor_id;
                }

                // Tracks whether a POI id has been found, first from the references and then from
                // the studio.
                boolean hasPoi = false;

                // try to apply info from references
                if (profile.getReferences() != null) {
                    if (profile.getReferences().getPoi() != null) {
                        // wholeData is false here, so studioAllowChat and enableBeacons are not
                        // taken from this POI.
                        applyPoi(profile.getReferences().getPoi(), false, null);
                        hasPoi = true;
                    }
                    // Called whenever references exist, even without a POI, so groupId and the
                    // facility flags are recomputed. Without references they keep their defaults.
                    applyMemberGroups(profile.getReferences());
                }

                // without a POI from the references fall back to the studio from the settings,
                // otherwise clear the POI data and use the profile's poi id
                if (fromStudio) {
                    // Only the studio id is taken; the other POI fields stay null.
                    if (!hasPoi && settings.studio != null) {
                        this.poiId = settings.studio._id;
                        hasPoi = true;
                    }
                    if (!hasPoi) {
                        // Example: no reference POI and no studio, but profile.poi is "p1".
                        // clearPoi nulls the POI fields, then poiId becomes "p1" while every other
                        // POI field stays null.
                        this.clearPoi();
                        if (!EmptyUtils.isEmptyString(profile.poi) && !EqualityUtils.stringsEqual(profile.poi, this.poiId)) {
                            this.poiId = profile.poi;
                        }
                    }
                } else if (oldRecord != null) {
                    // Runs after any applyPoi above, so the old record's POI identity replaces the
                    // values just taken from the references.
                    copyIdentity(oldRecord);
                }
            }
        }

        // apply profile data
        if (profile.rating != null) this.rating = profile.rating.getAverage();
        this.trainingGoal = profile.training_goal;
        this.trainingGoalSecondary = profile.training_goal_secondary;
        this.trainingLevel = profile.training_level;

        this.fitpointNumber = profile.fitpoint_number;

        this.bodyScanIqId = profile.bodyscaniq_id;

        this.profession = profile.profession;
        // An empty or missing list is stored as null rather than as an empty set. A non-empty list
        // is copied into a new HashSet, which drops duplicates.
        if (EmptyUtils.isEmptyCollection(profile.sub_profession)) {
            this.subProfessions = null;
        } else {
            this.subProfessions = new HashSet<>(profile.sub_profession);
        }
        if (EmptyUtils.isEmptyCollection(profile.sub_sub_profession)) {
            this.subSubProfessions = null;
        } else {
            this.subSubProfessions = new HashSet<>(profile.sub_sub_profession);
        }
        this.showTrainingInfoData = profile.show_traininginfo_data;
        this.showVacationData = profile.show_vacation_data;

        // Contact fields default to empty strings and take profession_data's values as given when
        // that block exists.
        this.email = "";
        this.phone = "";
        this.websiteUrl = "";
        this.facebookUrl = "";
        this.instagramUrl = "";
        this.address = "";
        this.description = "";
        if (profile.profession_data != null) {
            this.email = profile.profession_data.email;
            this.phone = profile.profession_data.phone;
            this.websiteUrl = profile.profession_data.website_url;
            this.facebookUrl = profile.profession_data.facebook_url;
            this.instagramUrl = profile.profession_data.instagram_url;
            this.address = profile.profession_data.address;
            this.description = profile.profession_data.description;
        }

        // Image URLs default to empty strings and are replaced only for the media entries that
        // exist.
        this.advertisementImageUrl = "";
        this.bodyAfterImageUrl = "";
        this.bodyBeforeImageUrl = "";
        MediaContainer mc = profile.getSafeMedia();
        if (mc != null) {
            if (mc.advertisement != null) {
                this.advertisementImageUrl = mc.advertisement.getImageUrl();
            }
            if (mc.body_before != null) {
                this.bodyBeforeImageUrl = mc.body_before.getNewImageUrl();
            }
            if (mc.body_after != null) {
                this.bodyAfterImageUrl = mc.body_after.getNewImageUrl();
            }
        }

        // Health-check and train2gether fields default to empty strings and waist circumference to
        // 0. A profile without those blocks therefore clears the values instead of keeping earlier
        // ones.
        this.contraindications = "";
        this.contraindicationsBodyCheck = "";
        this.preExistentIllnesses = "";
        this.healthInsuranceNumber = "";
        this.shortText = "";
        this.favoriteSports = "";
        this.preferences = "";
        this.waistCircumference = 0f;

        if (profile.health_check != null) {
            this.healthInsuranceNumber = profile.health_check.health_insurance_number;
            this.waistCircumference = profile.health_check.waist_circumference;
            this.contraindications = StringLists.joinList(profile.health_check.contraindications);
            this.contraindicationsBodyCheck = StringLists.joinList(profile.health_check.contraindications_body_check);
            this.preExistentIllnesses = StringLists.joinList(profile.health_check.pre_existent);
        }

        if (profile.train2gether != null) {
            this.shortText = profile.train2gether.short_text;
            this.favoriteSports = StringLists.joinList(profile.train2gether.favorite_sports);
            this.preferences = StringLists.joinList(profile.train2gether.preferences);
        }

        if (profile.body_measurement != null) {
            this.bodyMassIndex = profile.body_measurement.getHeight();
            this.bodyFatValue = profile.body_measurement.getWeight();
            this.muscleMass = profile.body_measurement.getFat();
        } else {
            this.bodyMassIndex = 0f;
            this.bodyFatValue = 0f;
            this.muscleMass = 0f;
        }

        // Runs last, so the old record's counters and fitpoint number replace anything set above;
        // a null old record leaves them as they are.
        copyCounters(oldRecord);
    }

    private void copyCounters(ProfileRecord old) {
        if (old == null) {
            return;
        }
        this.visitCount = old.visitCount;

        this.favoriteCount = old.favoriteCount;
        this.friendCount = old.friendCount;

        this.likeCount = old.likeCount;
        this.commentCount = old.commentCount;

        this.fitpointNumber = old.fitpointNumber;
    }

    /**
     * Copies each field that applyPoi can write, so the result carries exactly the POI data the
     * old record had.
     */
    private void copyIdentity(ProfileRecord old) {
        this.poiId = old.poiId;

        this.title = old.title;

        this.imageUrl = old.imageUrl;
        this.imageThumbnailUrl = old.imageThumbnailUrl;

        this.street = old.street;
        this.subprojectId = old.subprojectId;
        this.subSubprojectId = old.subSubprojectId;

        this.esolutionId = old.esolutionId;
        this.city = old.city;
        this.studioAllowChat = old.studioAllowChat;

        this.project = old.project;

        this.premiumPoi = old.premiumPoi;
        this.enableBeacons = old.enableBeacons;
        this.checkinsNumber = old.checkinsNumber;
        this.maximumCheckinsNumber = old.maximumCheckinsNumber;
    }

    /**
     * Entry point for the interface. The item must be a Poi and the dimensions a Dimensions or
     * null, otherwise the casts throw ClassCastException.
     */
    @Override
    public boolean applyPoiEntity(final GymMapItem gymMapItem, final boolean wholeData, final Object dimensions) {
        return applyPoi((Poi) gymMapItem, wholeData, (Dimensions) dimensions);
    }

    /**
     * Gathers the new POI values into locals first, then writes only those that differ from the
     * current fields, returning true if any was written. A null POI yields empty strings and zero
     * check-ins, so the record ends with empty rather than null POI fields, unlike after clearPoi.
     */
    private boolean applyPoi(Poi gymMapItem, boolean wholeData, Dimensions dimensions) {
        String newPoiId, title = "", imageUrl = "", imageThumbnailUrl = "", street = "", project = "", subprojectId = "", subSubprojectId = "", esolutionId = "", city = "";
        boolean poiLoaded = false;
        boolean premiumPoi = false;
        Boolean enableBeacons = null;
        Boolean studioAllowChat = null;
        int maxCheckins, cin;
        if (gymMapItem != null) {
            newPoiId = gymMapItem.getId();
            // A POI without settings does not decide premiumPoi; the later check then keeps the
            // current value.
            poiLoaded = gymMapItem.getSettings() != null;
            if (poiLoaded) {
                premiumPoi = gymMapItem.isPremiumPoi();
            }
            title = gymMapItem.getTitle();
            project = gymMapItem.getProject();
            subprojectId = gymMapItem.getRealSubprojectId();
            subSubprojectId = gymMapItem.getRealSubSubProjectId();
            imageUrl = MediaImageUrls.getContainerUrlBySize(gymMapItem.getMedia(), dimensions);
            imageThumbnailUrl = MediaImageUrls.getDisplayImageUrl(gymMapItem.getMedia());
            street = AddressFormatter.formatPoiAddress(gymMapItem);
            city = gymMapItem.getCity();
            esolutionId = gymMapItem.esolution_id;
            cin = gymMapItem.checkins_number;
            maxCheckins = gymMapItem.maximum_checkins_number;
            // Beacon and chat values stay null unless wholeData is set and the POI has sub project
            // settings; null means the current field is left alone.
            if (wholeData) {
                SubProjectSettings settings = gymMapItem.getSubProjectSettings();
                if (settings != null) {
                    enableBeacons = settings.enableBeacons;
                    studioAllowChat = gymMapItem.isStudioAllowChat(settings);
                }
            }
        } else {
            newPoiId = "";
            cin = maxCheckins = 0;
        }

        boolean res = false;

        if (!EqualityUtils.stringsEqual(newPoiId, this.poiId)) {
            this.poiId = newPoiId;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(title, this.title)) {
            this.title = title;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(imageUrl, this.imageUrl)) {
            this.imageUrl = imageUrl;
            res = true;
        }
        if (cin != this.checkinsNumber) {
            this.checkinsNumber = cin;
            res = true;
        }
        if (maxCheckins != this.maximumCheckinsNumber) {
            this.maximumCheckinsNumber = maxCheckins;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(imageThumbnailUrl, this.imageThumbnailUrl)) {
            this.imageThumbnailUrl = imageThumbnailUrl;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(project, this.project)) {
            this.project = project;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(subprojectId, this.subprojectId)) {
            this.subprojectId = subprojectId;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(subSubprojectId, this.subSubprojectId)) {
            this.subSubprojectId = subSubprojectId;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(esolutionId, this.esolutionId)) {
            this.esolutionId = esolutionId;
            res = true;
        }
        if (!EqualityUtils.stringsEqual(city, this.city)) {
            this.city = city;
            res = true;
        }
        // Example: premiumPoi is true and the POI has no settings. poiLoaded is false, so
        // premiumPoi stays true even though the local value is false.
        if (poiLoaded && premiumPoi != this.premiumPoi) {
            this.premiumPoi = premiumPoi;
            res = true;
        }
        // street changed
        if (!EqualityUtils.stringsEqual(street, this.street)) {
            this.street = street;
            res = true;
        }
        // check related project settings
        if (wholeData) {
            // The locals are Boolean and are unboxed when compared with the primitive fields, so
            // the null checks must come first.
            if (studioAllowChat != null && studioAllowChat != this.studioAllowChat) {
                this.studioAllowChat = studioAllowChat;
                res = true;
            }
            if (enableBeacons != null && enableBeacons != this.enableBeacons) {
                this.enableBeacons = enableBeacons;
                res = true;
            }
        }

        return res;
    }

    /**
     * Sets the POI fields to null, the check-in counts to 0 and the premium and beacon flags to
     * false, returning true if any was not already in that state. studioAllowChat, distance,
     * groupId and the facility flags are not touched.
     */
    @Override
    public boolean clearPoi() {
        boolean res = false;

        if (this.poiId != null) {
            this.poiId = null;
            res = true;
        }
        if (this.imageUrl != null) {
            this.imageUrl = null;
            res = true;
        }
        if (checkinsNumber != 0) {
            checkinsNumber = 0;
            res = true;
        }
        if (maximumCheckinsNumber != 0) {
            maximumCheckinsNumber = 0;
            res = true;
        }
        if (this.imageThumbnailUrl != null) {
            this.imageThumbnailUrl = null;
            res = true;
        }
        if (this.project != null) {
            this.project = null;
            res = true;
        }
        if (this.subprojectId != null) {
            this.subprojectId = null;
            res = true;
        }
        if (this.subSubprojectId != null) {
            this.subSubprojectId = null;
            res = true;
        }
        if (this.city != null) {
            this.city = null;
            res = true;
        }
        if (this.title != null) {
            this.title = null;
            res = true;
        }
        if (this.esolutionId != null) {
            this.esolutionId = null;
            res = true;
        }
        if (this.street != null) {
            this.street = null;
            res = true;
        }
        if (this.premiumPoi) {
            this.premiumPoi = false;
            res = true;
        }
        if (this.enableBeacons) {
            this.enableBeacons = false;
            res = true;
        }

        return res;
    }

    /**
     * Both load overloads set loaded only after the DBFlow read has returned; nothing in this
     * class sets it back to false.
     */
    @Override
    public void load() {
        super.load();
        loaded = true;
    }

    @Override
    public void load(DatabaseWrapper wrapper) {
        super.load(wrapper);
        loaded = true;
    }

    @Override
    public boolean isEmpty() {
        return EmptyUtils.isEmptyString(profileId);
    }

    /**
     * Prefers the sub-sub project over the sub project and treats empty strings as absent.
     * Example: subSubprojectId "" and subprojectId "s1" give "s1"; both empty give null.
     */
    @Override
    public String getEffectiveSubprojectId() {
        if (!EmptyUtils.isEmptyString(subSubprojectId)) {
            return subSubprojectId;
        }
        if (!EmptyUtils.isEmptyString(subprojectId)) {
            return subprojectId;
        }
        return null;
    }

    @Override
    public String getRealSubprojectId() {
        // Normalizes an empty subprojectId to null.
        return EmptyUtils.isEmptyString(subprojectId) ? null : subprojectId;
    }

    /**
     * Uses the effective subproject when there is one; otherwise it returns one of two fixed
     * project keys, chosen by BoolConstants.USE_ALTERNATE_PROJECT.
     */
    @Override
    public String getProjectKey() {
        String psProject = getEffectiveSubprojectId();
        if (!EmptyUtils.isEmptyString(psProject)) {
            return psProject;
        }

        if (BoolConstants.USE_ALTERNATE_PROJECT) {
            return "prj::<alternate-project-id>";
        } else {
            return "prj::<default-project-id>";
        }
    }

    public boolean isPendingSync() {
        return pendingSync;
    }

    /**
     * Only title, id, project, media, city and street are set on the Poi, so no other POI data can
     * be recovered from a record.
     */
    @Override
    public Poi toPoi() {
        // at least we have picture here, title and the street
        final Poi poi = new Poi(this.title, this.poiId);
        poi.setProject(this.project);
        poi.setMedia(MediaContainer.getMedia(this.imageUrl, this.imageThumbnailUrl, null));

        poi.setCity(this.city);
        // Example: street "Main St 5 Berlin" and city "Berlin". lastIndexOf(" Berlin") is 9 and 9
        // + 6 + 1 equals the length 16, so the Poi gets "Main St 5". A street equal to the city
        // alone gives -1 and is kept whole.
        if (!EmptyUtils.isEmptyString(city) && this.street != null && this.street.endsWith(city)) {
            // if we detect the city in the street name then we remove it from the name
            final int end = this.street.lastIndexOf(" " + this.city);
            if (end > 0 && end + this.city.length() + 1 == this.street.length()) {
                poi.setStreet(this.street.substring(0, end));
                return poi;
            }
        }
        poi.setStreet(this.street);

        return poi;
    }

    /**
     * Splits the joined string back into ids and removes those PreExistentIllness does not know.
     * Removal goes through the iterator, so the list can be changed while it is walked; null is
     * returned when splitList returns null.
     */
    public List<String> getPreExistentIllnesses() {
        List<String> diseases = StringLists.splitList(preExistentIllnesses);
        // drop values that are not known illnesses
        if (diseases != null) {
            Iterator<String> it = diseases.iterator();
            while (it.hasNext()) {
                String id = it.next();
                if (!PreExistentIllness.hasItem(id)) {
                    it.remove();
                }
            }
        }
        return diseases;
    }

    public ProfilePoi toProfilePoi() {
        return new ProfilePoi(this.poiId, this.title);
    }

    /**
     * Queues an update of this row through DBFlow's async wrapper instead of writing on the
     * calling thread.
     */
    public void asyncUpdate() {
        async().update();
    }

    /**
     * refs must be a References or null; other types throw ClassCastException.
     */
    @Override
    public boolean applyReferences(Object refs) {
        return applyMemberGroups((References) refs);
    }

    /**
     * Recomputes groupId and every FieldName flag from the active member groups, returning true if
     * any changed. Each flag starts as false, and the first active group listing a facility type
     * decides that flag. Example: groups A (inactive), B (active, les_mills_base true) and C
     * (active, les_mills_base false) give groupId B, lesMillsBase true and every other flag false.
     */
    private boolean applyMemberGroups(References refs) {
        Map<java.lang.reflect.Field, Annotation> annotatedFields = ReflectionHelper.getAnnotatedFields(getClass(), FieldName.class);
        // With no FieldName fields found, it returns before groupId is recomputed.
        if (EmptyUtils.isEmptyMap(annotatedFields)) {
            return false;
        }

        boolean modified = false;
        int size = annotatedFields.size();
        Map<String, java.lang.reflect.Field> fieldByServerName = new HashMap<>(size);
        Map<java.lang.reflect.Field, Boolean> oldValues = new HashMap<>(size);
        Map<java.lang.reflect.Field, Boolean> newValues = new HashMap<>(size);

        for (Map.Entry<java.lang.reflect.Field, Annotation> e : annotatedFields.entrySet()) {
            java.lang.reflect.Field f = e.getKey();
            fieldByServerName.put(((FieldName) e.getValue()).value(), f);
            // The Boolean casts need each FieldName field to be a boolean, which holds for every
            // one declared in this class.
            oldValues.put(f, (Boolean) ReflectionHelper.readField(this, f));
            newValues.put(f, Boolean.FALSE);
        }

        String newGroupId = null;
        // Null references or no member groups leave newGroupId null and every flag false, which
        // removes any group access.
        if (refs != null && !EmptyUtils.isEmptyCollection(refs.member_groups)) {

            // calculate new values
            for (MemberGroup mg : refs.member_groups) {
                if (!mg.is_active) {
                    continue;
                }
                // The first active group supplies groupId even when it lists no facilities.
                if (newGroupId == null) {
                    newGroupId = mg._id;
                }
                if (EmptyUtils.isEmptyCollection(mg.facilities)) {
                    continue;
                }

                for (Facilities fac : mg.facilities) {
                    // Removing the entry means no later group can override this facility type;
                    // facility types that match no field are skipped.
                    java.lang.reflect.Field f = fieldByServerName.remove(fac.facility_type);
                    if (f == null) {
                        continue;
                    }

                    newValues.put(f, fac.is_active);
                }

                // Stops once every field name has been matched, since later groups could change
                // nothing.
                if (EmptyUtils.isEmptyMap(fieldByServerName)) {
                    break;
                }
            }
        }
        if (!EqualityUtils.stringsEqual(groupId, newGroupId)) {
            groupId = newGroupId;
            modified = true;
        }

        // Only flags whose value differs are written back by reflection, so modified reflects real
        // changes.
        for (Map.Entry<java.lang.reflect.Field, Boolean> e : oldValues.entrySet()) {
            java.lang.reflect.Field f = e.getKey();
            Boolean newValue = newValues.remove(f);
            if (newValue != null) {
                Boolean oldValue = (Boolean) ReflectionHelper.readField(this, f);
                if (oldValue != newValue) {
                    ReflectionHelper.setField(this, f, newValue);
                    modified = true;
                }
            }
        }

        return modified;
    }

    @Override
    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    @Override
    public void setExtraText(String value) {
        this.extraText = value;
    }

    @Override
    public void setWorkoutLabel(String value) {
        this.workoutLabel = value;
    }

    @Override
    public void setSeekingPartner(boolean value) {
        this.seekingPartner = value;
    }

    /**
     * Uses an exact float comparison and returns false, leaving the field alone, when the value is
     * unchanged.
     */
    @Override
    public boolean setDistance(float distance) {
        if (this.distance == distance) {
            return false;
        }
        this.distance = distance;
        return true;
    }

    @Override
    public void setSubprojectId(String subprojectId) {
        this.subprojectId = subprojectId;
    }

    @Override
    public void setSubSubprojectId(String subSubprojectId) {
        this.subSubprojectId = subSubprojectId;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public void setCheckinsNumber(int checkinsNumber) {
        this.checkinsNumber = checkinsNumber;
    }

    @Override
    public void setEnableBeacons(boolean enableBeacons) {
        this.enableBeacons = enableBeacons;
    }

    @Override
    public void setStudioAllowChat(boolean studioAllowChat) {
        this.studioAllowChat = studioAllowChat;
    }

    @Override
    public void setBodyMassIndex(float bodyMassIndex) {
        this.bodyMassIndex = bodyMassIndex;
    }

    @Override
    public void setTrainingGoals(String primaryGoal, String secondaryGoal) {
        // Both goals are written and saved asynchronously only when either one differs, so
        // identical goals cause no database write.
        if (EqualityUtils.stringsEqual(primaryGoal, this.trainingGoal) && EqualityUtils.stringsEqual(secondaryGoal, this.trainingGoalSecondary)) {
            return;
        }

        this.trainingGoal = primaryGoal;
        this.trainingGoalSecondary = secondaryGoal;
        asyncUpdate();
    }

    @Override
    public boolean isStudioAllowChat() {
        return studioAllowChat;
    }

    @Override
    public boolean isLesMillsBase() {
        return lesMillsBase;
    }

    @Override
    public int getVisitCount() {
        return visitCount;
    }

    @Override
    public boolean isSeekingPartner() {
        return seekingPartner;
    }

    @Override
    public boolean isGymLivestream() {
        return gymLivestream;
    }

    @Override
    public boolean isEgymTrainingCircle() {
        return egymTrainingCircle;
    }

    @Override
    public int getMaximumCheckinsNumber() {
        return maximumCheckinsNumber;
    }

    @Override
    public boolean isVirtualCoach() {
        return virtualCoach;
    }

    @Override
    public String getPoiId() {
        return poiId;
    }

    @Override
    public boolean isFnCompanyFitness() {
        return fnCompanyFitness;
    }

    @Override
    public String getImageThumbnailUrl() {
        return imageThumbnailUrl;
    }

    @Override
    public int getFitpointNumber() {
        return fitpointNumber;
    }

    @Override
    public int getCheckinsNumber() {
        return checkinsNumber;
    }

    @Override
    public float getDistance() {
        return distance;
    }

    @Override
    public boolean isEnableBeacons() {
        return enableBeacons;
    }

    @Override
    public boolean isCompanyFitness() {
        return companyFitness;
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public boolean isOnlineWorkout() {
        return onlineWorkout;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * True once applyMemberGroups has found an active member group; groupId is set nowhere else in
     * this class.
     */
    public boolean hasGroupAccess() {
        return !EmptyUtils.isEmptyString(groupId);
    }

    public boolean hasGroupPass() {
        return groupPass;
    }

    public boolean hasDiscount() {
        return discount;
    }

    @Override
    public boolean isLesMillsFull() {
        return lesMillsFull;
    }

    @Override
    public float getBodyMassIndex() {
        return bodyMassIndex;
    }

    @Override
    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public String getEsolutionId() {
        return esolutionId;
    }

    @Override
    public String getBodyBeforeImageUrl() {
        return bodyBeforeImageUrl;
    }

    @Override
    public int getFriendCount() {
        return friendCount;
    }

    @Override
    public String getSubprojectId() {
        return subprojectId;
    }

    @Override
    public String getSensorId() {
        return sensorId;
    }

    @Override
    public int getLikeCount() {
        return likeCount;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getWorkoutLabel() {
        return workoutLabel;
    }

    @Override
    public String getExtraText() {
        return extraText;
    }

    @Override
    public boolean isLesMillsCycle() {
        return lesMillsCycle;
    }

    @Override
    public String getSubSubprojectId() {
        return subSubprojectId;
    }

    @Override
    public boolean isFnSubscription() {
        return fnSubscription;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getBodyAfterImageUrl() {
        return bodyAfterImageUrl;
    }

    @Override
    public int getFavoriteCount() {
        return favoriteCount;
    }

    @Override
    public boolean isLesMillsGf() {
        return lesMillsGf;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean isFnLivestream() {
        return fnLivestream;
    }

    @Override
    public String getTitle() {
        return title;
    }

    // The project values that RequestParams reads under its own names: the gym's project is the
    // membership and stored project, the subproject its project section.
    public String getMembershipProject() {
        return project;
    }

    public String getStoredProject() {
        return project;
    }

    public String getProjectSection() {
        return subprojectId;
    }

    /**
     * Unlike getProjectSection, this returns null instead of an empty subproject id.
     */
    public String getSubProject() {
        return getRealSubprojectId();
    }

    public String getSubSubProject() {
        return subSubprojectId;
    }

    /**
     * The courses' project is the gym's livestream project (column livestreamProject), its type
     * (column livestreamProjectType) 1 for a parent project, 2 for a sub parent.
     */
    public String getCourseProject() {
        // Reuses extraText, which this class writes only in setExtraText.
        return extraText;
    }

    public int getCourseType() {
        // Reuses level, which this class writes only in setLevel.
        return level;
    }

    /**
     * The exercises shown at a gym are those of the gym's project.
     */
    public String getExerciseProject() {
        return project;
    }
}
