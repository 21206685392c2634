/*
 * Holds the app project's feature flags, currency formatting and web routes as one DBFlow model
 * row that can also be parceled through Parceler. fillFromApi builds it from a Project's
 * sub-settings, the parent ProjectSettings and CurrencySettings. Some fields are set by hand; the
 * rest are copied by ReflectionHelper, which picks @ComputedField fields by group: 0,
 * FIELD_PARENT_PROJ or FIELD_MEMBERSHIP. updateAsync and updateAsyncIntro insert the row when id
 * is empty, and otherwise queue an update only on change, using equalsSmart and copy over the same
 * groups. The FeatureFlags getters then read the stored fields.
 */
package de.lorletec.core.db.model;

import app.contract.FeatureFlags;

import app.annotation.ComputedField;

import format.DecimalSeparator;

import format.GroupingSeparator;

import app.util.EqualityUtils;
import app.util.EmptyUtils;
import app.util.ReflectionHelper;

import androidx.annotation.Keep;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;

import app.core.intro.Project;
import app.core.intro.DeepLinkTypes;

import app.core.settings.CurrencySettings;

import app.db.store.AsyncInsertModel;

import org.parceler.Parcel;

@Parcel
public class ProjectData extends BaseModel implements FeatureFlags {
    private static final String TAG = "DBG."+ProjectData.class.getSimpleName();
    private static final boolean DEBUG = false;

    public static final int FIELD_MEMBERSHIP = 1;
    public static final int FIELD_PARENT_PROJ = 2;
    public static final int FIELD_PROFILE = 3;


    /**
     * Picks the SubProjectSettings that belong to one fixed project id. The project's own settings
     * win when its id matches. Otherwise the poi's references are searched, and subSubProject is
     * checked only when subProject is null or has an empty id, so a subProject with a different id
     * yields null. poi must be non-null whenever the first check fails, because it is dereferenced
     * without a test.
     */
    public static SubProjectSettings customAppProjectSettings(Project project, Poi poi) {
        if (project != null && !EmptyUtils.isEmptyString(project.id) && project.settings != null
                && EqualityUtils.stringsEqual(project.id, "prj::10e243b5-b84b-471a-9e78-745184c30de4")) {
            return project.settings;
        }

        // get SubSettings from the poi
        References ref = poi.getReferences();
        if (ref == null) {
            return null;
        }

        if (ref.subProject != null && !EmptyUtils.isEmptyString(ref.subProject.id)) {
            if (EqualityUtils.stringsEqual(ref.subProject.id, "prj::10e243b5-b84b-471a-9e78-745184c30de4")) {
                return ref.subProject.settings;
            }
        } else if (ref.subSubProject != null && !EmptyUtils.isEmptyString(ref.subSubProject.id)) {
            if (EqualityUtils.stringsEqual(ref.subSubProject.id, "prj::10e243b5-b84b-471a-9e78-745184c30de4")) {
                return ref.subSubProject.settings;
            }
        }
        return null;
    }

    /**
     * Empty until fillFromApi or updateAsyncIntro sets it to ProjectManager.APP_PROJECT. isEmpty
     * and both update methods treat an empty id as a row not yet inserted.
     */
    public String id;
    /**
     * Membership group: filled from CurrencySettings in fillFromApi, and compared or copied only
     * when the caller supplied CurrencySettings.
     */
    @ComputedField(value = "price_separator", type = FIELD_MEMBERSHIP)
    @Keep
    public String price_separator;
    @ComputedField(value = "currency_position", type = FIELD_MEMBERSHIP)
    @Keep
    public String currency_position;
    @ComputedField(value = "currency", type = FIELD_MEMBERSHIP)
    @Keep
    public String currency;
    @ComputedField(value = "separator_before_decimal", type = FIELD_MEMBERSHIP)
    @Keep
    public String separator_before_decimal;



    @ComputedField
    public boolean enableBodycheck;

    @ComputedField
    public boolean enableCompanyFitness;

    /**
     * Parent-project group: copied from ProjectSettings, so it changes only on updates that pass a
     * ProjectSettings.
     */
    @ComputedField(trackUpdates = true, type = FIELD_PARENT_PROJ, value = "nutritionCatTitle")
    public String nutritionCatTitle;

    @ComputedField(trackUpdates = true, type = FIELD_PARENT_PROJ, value = "trainingCatTitle")
    public String trainingCatTitle;

    @ComputedField("enableBooking")
    public boolean isBookingAllowed;

    @ComputedField(type = FIELD_MEMBERSHIP, value = "bank_data_mandatory")
    @Keep
    public boolean bank_data_mandatory;

    @ComputedField(type = FIELD_MEMBERSHIP, value = "passport_number_mandatory")
    @Keep
    public boolean passport_number_mandatory;

    @ComputedField("enableMagicline")
    public boolean enableMagicline;

    @ComputedField
    public boolean enableAppointment;

    @ComputedField
    public boolean enableEsolutionBooking;

    @ComputedField
    public boolean enableEsolutionAppt;

    @ComputedField
    public boolean enableEsolution;

    @ComputedField("enableEgymWellpass")
    public boolean enableEgymWellpass;

    @ComputedField
    public boolean enablePsTechIntegration;

    @ComputedField
    public boolean enablePsTechBridge;

    @ComputedField
    public boolean enableSportrick;

    @ComputedField
    public boolean enableVirtualCoach;

    /**
     * Set by hand in fillFromApi: true only when health checks are enabled and healthCheckIsPublic
     * is Boolean.TRUE, so a null healthCheckIsPublic counts as false.
     */
    @ComputedField(calculable = true)
    public boolean enableHC;

    @ComputedField("displayNumberOfCheckInsInMobApp")
    public boolean enableShowPoiCheckins;

    @ComputedField
    public boolean enableFnCompanyFitness;

    @ComputedField
    public boolean enableQRCodeCheckIn;

    @ComputedField
    public boolean enableMemeberGroup;

    @ComputedField
    public boolean enableMembershipManagement;

    @ComputedField
    public boolean enableKaiserConnection;

    @ComputedField
    public boolean enableLesMillsGfContent;

    @ComputedField
    public boolean enableLesMillsBaseContent;

    @ComputedField
    public boolean enableLesMillsFullContent;

    @ComputedField
    public boolean enableLesMillsCycleContent;

    @ComputedField
    public boolean enableLuci;

    /**
     * Taken from ProjectSettings.hasOwnShop, while hasOwnShop below comes from the sub-settings;
     * the two flags are filled from different sources.
     */
    @ComputedField(calculable = true)
    public boolean hasOwnShopFn;

    @ComputedField(calculable = true)
    public boolean hasOwnShop;

    @ComputedField(value = "enableWod", trackUpdates = true)
    public boolean enableWod;

    @ComputedField("enableLivestream")
    public boolean isLivestreamsAllowed;

    @ComputedField("enableFNLivestreams")
    public boolean isFnLivestreamsAllowed;

    /**
     * Assigned explicitly from ProjectSettings in fillFromApi, besides the parent-group copy.
     */
    @ComputedField(type = FIELD_PARENT_PROJ)
    public String webBaseUrl;

    /**
     * This field and the route fields after it come from ProjectSettings.webRoutes; when webRoutes
     * is null, fillFromApi leaves them unchanged.
     */
    @ComputedField(type = FIELD_PARENT_PROJ)
    public String webRouteAttendEvent;

    @ComputedField(type = FIELD_PARENT_PROJ)
    public String webRouteNews;

    @ComputedField(type = FIELD_PARENT_PROJ)
    public String webRouteEvent;

    @ComputedField(type = FIELD_PARENT_PROJ)
    public String webRoutePoi;

    @ComputedField(type = FIELD_PARENT_PROJ)
    public String webRoutePoiNews;


    @ComputedField("enableAutomaticallyTrackingWorkouts")
    public boolean autoTrackWorkouts;

    @ComputedField
    public String beaconUuid;

    @ComputedField
    public String planPath;

    @ComputedField(calculable = true)
    public boolean enablePhotoStream;

    @Deprecated
    public boolean isLanguageAllowed;

    @ComputedField(type = FIELD_PARENT_PROJ)
    public boolean isMusicAllowed;

    @ComputedField(type = FIELD_PARENT_PROJ)
    public boolean isCountryAllowed;

    @ComputedField(value = "enableEvent", trackUpdates = true)
    public boolean enableEvent;

    @Deprecated
    public String magazineContentType;

    @Deprecated
    public String exercisesContentType;

    @Deprecated
    public String videosTutorialsContentType;

    @Deprecated
    public String classScheduleContentType;

    @Deprecated
    public String companyFitnessContentType;

    @Deprecated
    public boolean enableBodyScanIQ;

    @Deprecated
    public boolean enableWG;

    @ComputedField("enableOneTimeOffer")
    public boolean enablePopups;

    @ComputedField(trackUpdates = true, value = "enable_trial_training")
    public boolean enable_trial_training;

    @ComputedField(trackUpdates = true, value = "enable_bring_friend")
    public boolean enable_bring_friend;

    @ComputedField(trackUpdates = true, value = "enableCardioCockpit")
    public boolean enableCardioCockpit;

    @ComputedField(trackUpdates = true, value = "enableRoutine")
    public boolean enableRoutine;

    @ComputedField(trackUpdates = true, value = "shopPayStripe")
    public boolean shopPayStripe;

    @ComputedField(trackUpdates = true, value = "enableCalculate")
    public boolean enableCalculate;

    @ComputedField(trackUpdates = true, value = "enableFNSubscription")
    public boolean enableFNSubscription;

    @ComputedField(trackUpdates = true, value = "enableFNSubscriptionFree")
    public boolean enableFNSubscriptionFree;

    @ComputedField(trackUpdates = true, value = "enableFitpoint")
    public boolean enableFitpoint;



    /**
     * Used by the parcel reader, which creates an empty instance and assigns fields directly;
     * DBFlow models also need a no-argument constructor.
     */
    public ProjectData() {
    }

    /**
     * Builds a detached instance from API data; nothing is stored until an insert or update is
     * started.
     */
    public ProjectData(Project p, ProjectSettings ps, CurrencySettings cs) {
        fillFromApi(p, ps, cs);
    }

    /**
     * A null project leaves everything untouched, including id. ProjectSettings and
     * CurrencySettings are applied only inside the sub-settings branch, so a Project without
     * settings yields an instance with just the id set. Within that branch the group 0 copy from
     * the sub-settings runs first, then the parent-project group, then the membership group.
     */
    private void fillFromApi(Project p, ProjectSettings ps, CurrencySettings cs) {
        if (p == null) {
            return;
        }
        this.id = ProjectManager.APP_PROJECT;

        SubProjectSettings sp = p.settings;
        if (sp != null) {
            this.hasOwnShop = sp.hasOwnShop();
            this.enableHC = sp.enableHealthCheck && Boolean.TRUE.equals(sp.healthCheckIsPublic);


            ReflectionHelper.copyFieldsOfType(this, sp, 0, true, false);

            if (ps != null) {
                this.hasOwnShopFn = ps.hasOwnShop();
                this.isCountryAllowed = ps.enableCountrySettings;
                this.isMusicAllowed = ps.enableMusicPlaylists;
                this.webBaseUrl = ps.webBaseUrl;

                ReflectionHelper.copyFieldsOfType(this, ps, FIELD_PARENT_PROJ, true, false);
                DeepLinkTypes wr = ps.webRoutes;
                if (wr != null) {
                    this.webRouteAttendEvent = wr.attendEvent;
                    this.webRoutePoi = wr.poi;
                    this.webRouteNews = wr.news;
                    this.webRouteEvent = wr.event;
                    this.webRoutePoiNews = wr.poiNews;
                }
            }
            if (cs != null) {
                // update only fields from membership
                ReflectionHelper.copyFieldsOfType(this, cs, ProjectData.FIELD_MEMBERSHIP, true, false);
            }
        }
    }

    /**
     * Updates ProjectData async.
     * If this ProjectData has no id yet it is filled from the api data and inserted.
     * Returns true if an insert or update was started.
     */
    public boolean updateAsync(Project proj, ProjectSettings ps, CurrencySettings cs) {
        if (proj == null) {
            return false;
        }


        // fillFromApi sets id, so later calls on this same instance take the compare branch
        // instead of inserting again.
        if (EmptyUtils.isEmptyString(this.id)) {
            fillFromApi(proj, ps, cs);
            new AsyncInsertModel<>(this).insert();
            return true;
        } else {
            // A fresh instance serves as the comparison base. A group whose source argument is
            // null is neither compared nor copied, because its default values in tmp would
            // otherwise count as a change and overwrite the stored ones. Example: with ps null and
            // cs given, only id, group 0 and the membership fields are checked and copied.
            ProjectData tmp = new ProjectData(proj, ps, cs);
            if (!tmp.equalsSmart(this, ps != null, cs != null)) {
                copy(tmp, ps != null, cs != null);
                asyncUpdate();
                return true;
            }
        }
        return false;
    }

    /**
     * Lighter sync that looks at only two flags from the sub-settings. proj must be non-null,
     * since its settings are read without a test. With an empty id the row is inserted even when
     * settings are null; otherwise an update is queued only if at least one of the two flags
     * differs.
     */
    public void updateAsyncIntro(Project proj) {
        if (EmptyUtils.isEmptyString(this.id)) {
            this.id = ProjectManager.APP_PROJECT;
            SubProjectSettings sps = proj.settings;
            if (sps != null) {
                enableMembershipManagement = sps.enableMembershipManagement;
                enableMagicline = sps.enableMagicline;
            }

            new AsyncInsertModel<>(this).insert();
        } else {
            // check some fields ...

            SubProjectSettings sps = proj.settings;
            if (sps != null) {
                boolean changed = false;
                if (enableMembershipManagement != sps.enableMembershipManagement) {
                    changed = true;
                    enableMembershipManagement = (sps.enableMembershipManagement);
                }
                if (enableMagicline != sps.enableMagicline) {
                    changed = true;
                    enableMagicline = sps.enableMagicline;
                }

                if (changed) {
                    asyncUpdate();
                }
            }
        }
    }

    /**
     * Helper for ProjectData updates: copies the id and the annotated fields of pd.
     * @param pd
     * @param from  also copy the fields of type {@link #FIELD_PARENT_PROJ}
     * @param fieldType also copy the fields of type {@link #FIELD_MEMBERSHIP}
     */
    public void copy(ProjectData pd, boolean from, boolean fieldType) {
        this.id = pd.id;
        if (from) {
            ReflectionHelper.copyFieldsOfType(this, pd, FIELD_PARENT_PROJ, true, true);
        }
        if (fieldType) {
            ReflectionHelper.copyFieldsOfType(this, pd, FIELD_MEMBERSHIP, true, true);
        }

        // Group 0 fields are copied on every call, whatever the flags. copy changes only this
        // object, so the caller must still queue an update, as updateAsync does.
        ReflectionHelper.copyFieldsOfType(this, pd, 0, false, true);
    }

    /**
     * Hands the update to DBFlow's asynchronous model wrapper, so the call returns before the row
     * is written.
     */
    public void asyncUpdate() {
        async().update();
    }


    /**
     * The FeatureFlags getters return stored fields as they are. Several read fields under other
     * names, such as enableBringFriend reading enable_bring_friend, so renaming a field means
     * updating its getter and the parcel class too.
     */
    @Override
    public boolean autoTrackWorkouts() {
        return autoTrackWorkouts;
    }

    @Override
    public boolean bankDataMandatory() {
        return bank_data_mandatory;
    }

    @Override
    public boolean enableAppointment() {
        return enableAppointment;
    }
    @Override
    public boolean enableBodycheck() {
        return enableBodycheck;
    }
    @Override
    public boolean enableCalculate() {
        return enableCalculate;
    }

    @Override
    public boolean enableCardioCockpit() {
        return enableCardioCockpit;
    }
    @Override
    public boolean enableBringFriend() {
        return enable_bring_friend;
    }

    @Override
    public boolean enableCompanyFitness() {
        return enableCompanyFitness;
    }

    @Override
    public boolean enableEsolution() {
        return enableEsolution;
    }
    @Override
    public boolean enableEgymWellpass() {
        return enableEgymWellpass;
    }
    @Override
    public boolean enableHC() {
        return enableHC;
    }

    @Override
    public boolean enableEsolutionAppt() {
        return enableEsolutionAppt;
    }

    @Override
    public boolean enableEsolutionBooking() {
        return enableEsolutionBooking;
    }

    @Override
    public boolean enableFnCompanyFitness() {
        return enableFnCompanyFitness;
    }

    @Override
    public boolean enableLesMillsFullContent() {
        return enableLesMillsFullContent;
    }

    @Override
    public boolean enableLesMillsCycleContent() {
        return enableLesMillsCycleContent;
    }

    @Override
    public boolean enableLesMillsBaseContent() {
        return enableLesMillsBaseContent;
    }

    @Override
    public boolean enableLesMillsGfContent() {
        return enableLesMillsGfContent;
    }

    @Override
    public boolean enableEvent() {
        return enableEvent;
    }

    @Override
    public boolean enableShowPoiCheckins() {
        return enableShowPoiCheckins;
    }

    @Override
    public boolean enableKeiser() {
        return enableKaiserConnection;
    }

    @Override
    public boolean enableMembershipManagement() {
        return enableMembershipManagement;
    }
    @Override
    public boolean enableMagicline() {
        return enableMagicline;
    }
    @Override
    public boolean enablePsTechIntegration() {
        return enablePsTechIntegration;
    }
    @Override
    public boolean enablePsTechBridge() {
        return enablePsTechBridge;
    }
    @Override
    public boolean enableMemeberGroup() {
        return enableMemeberGroup;
    }

    @Override
    public boolean enableQRCodeCheckIn() {
        return enableQRCodeCheckIn;
    }

    @Override
    public boolean enablePopups() {
        return enablePopups;
    }

    @Override
    public boolean enableFitpoint() {
        return enableFitpoint;
    }

    @Override
    public boolean passport_number_mandatory() {
        return passport_number_mandatory;
    }

    @Override
    public boolean enableSportrick() {
        return enableSportrick;
    }

    @Override
    public boolean enableVirtualCoach() {
        return enableVirtualCoach;
    }

    @Override
    public boolean isBookingAllowed() {
        return isBookingAllowed;
    }

    @Override
    public boolean isLivestreamsAllowed() {
        return isLivestreamsAllowed;
    }

    @Override
    public boolean isFnLivestreamsAllowed() {
        return isFnLivestreamsAllowed;
    }

    public boolean isMusicAllowed() {
        return isMusicAllowed;
    }

    @Override
    public boolean isCountryAllowed() {
        return isCountryAllowed;
    }

    /**
     * Compares the id and the annotated fields; the flags select whether the
     * parent project and the membership fields are compared too.
     */
    public boolean equalsSmart(Object o, boolean checkFields, boolean checkMembers) {
        // Compares in the order id, parent group, membership group, group 0, and stops at the
        // first difference. Ids are compared null-safely: two null ids count as equal, while a
        // null and a non-null id do not.
        if (this == o) return true;
        if (!(o instanceof ProjectData)) return false;

        ProjectData that = (ProjectData) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;

        if (checkFields && !ReflectionHelper.areFieldsEqual(this, that, ProjectData.FIELD_PARENT_PROJ)) {
            return false;
        }
        if (checkMembers && !ReflectionHelper.areFieldsEqual(this, that, ProjectData.FIELD_MEMBERSHIP)) {
            return false;
        }
        return ReflectionHelper.areFieldsEqual(this, that, 0);
    }

    public boolean currencyPositionStart() {
        // True only for the exact lowercase string "before"; null or any other value, such as
        // "Before", counts as not placing the currency first.
        return "before".equals(currency_position);
    }

    public GroupingSeparator getPriceGroupingSeparator() {
        // Passes the stored string to the enum's fromValue, which decides how unknown or null
        // strings map.
        return GroupingSeparator.fromValue(price_separator);
    }

    public DecimalSeparator getPriceDecimalSeparator() {
        return DecimalSeparator.fromValue(separator_before_decimal);
    }

    @Override
    public boolean isEmpty() {
        // The same empty-id test the update methods use to choose between insert and update.
        return EmptyUtils.isEmptyString(id);
    }

    public void setHasOwnShop(boolean hasOwnShop) {
        this.hasOwnShop = hasOwnShop;
    }




    @Override
    public boolean hasOwnShopFn() {
        return hasOwnShopFn;
    }

    @Override
    public boolean hasOwnShop() {
        return hasOwnShop;
    }

    @Override
    public boolean enableWod() {
        return enableWod;
    }

    @Override
    public boolean enableStripe() {
        return shopPayStripe;
    }

    @Override
    public void setNutritionCatTitle(String nutritionCatTitle) {
        this.nutritionCatTitle = nutritionCatTitle;
    }

    @Override
    public void setTrainingCatTitle(String trainingCatTitle) {
        this.trainingCatTitle = trainingCatTitle;
    }

    @Override
    public void setBankDataMandatory(Boolean bankDataMandatory) {
        // Unboxes the Boolean, so passing null throws NullPointerException.
        bank_data_mandatory = bankDataMandatory;
    }

    @Override
    public String webBaseUrl() {
        return webBaseUrl;
    }

    @Override
    public String webRouteAttendEvent() {
        return webRouteAttendEvent;
    }

    @Override
    public String getBeaconUuid() {
        return beaconUuid;
    }

    @Override
    public String getPlanPath() {
        return planPath;
    }

    @Override
    public String nutritionCatTitle() {
        return nutritionCatTitle;
    }

    @Override
    public String trainingCatTitle() {
        return trainingCatTitle;
    }

    @Override
    public boolean enableRoutineTypes() {
        // True when either subscription flag is set; for example, enableFNSubscription false and
        // enableFNSubscriptionFree true gives true. enableRoutine itself is not consulted here.
        return enableFNSubscription || enableFNSubscriptionFree;
    }

    @Override
    public boolean enable_trial_training() {
        return enable_trial_training;
    }
}
