/*
 * Coordinates sign-in, registration, token refresh and logout. After sign-in it pulls
 * profile-related data into the shared AppConfig, AuthDataStore and preference store: fees, shop
 * payments, trial state, body check, private payment data and project settings. A sign-in goes
 * through login, which calls storeData to resolve the country project via getCountryProject and
 * install the token with initAuth; loginFitness then loads and saves the remaining data. Most
 * secondary remote calls go through safeApiCall, which turns exceptions into null and records them
 * in the public errors list, so one failed sub-request does not stop the flow. Several loaders
 * compare fetched state with stored settings and set pendingUpdateUser on the Profile when it
 * changes. handleApiException routes server error codes to either refreshToken or a full logout.
 */
package de.lorletec.core.api.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import api.AuthInterceptor;

import app.prefs.PreferenceStore;

import app.prefs.AuthDataStore;

import app.contract.AppConfig;

import app.contract.ApiExceptionHandler;

import app.core.ui.Language;

import app.core.ui.UiCache;

import app.model3.PaymentProfile;

import app.model3.BankAccount;

import app.model3.WeightMeasurement;

import app.model3.BodyAnalysis;

import app.db.store.DatabaseStore;

import app.core.intro.Project;

import app.image.ContextHelper;

import app.image.RequestFactory;

import core.ads.PopupManager;

import app.pusher.PusherService;

import app.util.EqualityUtils;

import app.util.EmptyUtils;

import app.workout.ExportSettings;

import onboarding.OnboardingProfile;

import app.shop.model.Customer;

import app.json.ShopSettings;

import app.api.response.ApiResponse;

import app.config.BoolConstants;

import app.config.ActivityLauncher;

import analytics.AnalyticsHelper;

import api.LoginRequest;

import app.login.LoginCredentials;

import app.login.FacebookLoginData;

import magicline.ReferralCodesResponse;

import app.integration.RuntasticSubscribeStatus;

import data.DeviceRepository;

import de.lorletec.BaseApp;

import de.lorletec.LorleTecApp;
import de.lorletec.R;
import de.lorletec.api.ApiException;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.RetrieveUsernameResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Handles login and register
 */
@SuppressWarnings("UnusedReturnValue")
public class AuthService implements ApiExceptionHandler {

    private static final String TAG = "DBG.AuthService";
    private static final boolean DEBUG = false;

    private final Context context;

    private final AuthApi authApi;
    private final AuthServiceFitness authApiSimple;
    private final PusherService pusherClient;
    private final AuthDataStore authDataStore;
    private final AuthInterceptor authInterceptor;
    private final ContextHelper deviceUuidFactory;
    private final ShopApi shopApi;
    private final ProjectApi projectApi;
    private final RefreshTokenApi refreshTokenApi;
    private final ProfileApi profileApi;
    private final HealthApi healthApi;
    private final DeviceRepository deviceApi;
    private final AdService adService;
    private final PoiService poiService;
    private final SportrickApi sportrickApi;
    private final PreferenceStore prefs;
    private final Language language;
    private final AppConfig settings;
    private final PopupManager adUtils;
    /**
     * Null until login, or a storeData call with clearErrors, creates a list; while it is null,
     * addError discards everything, so failures caught by safeApiCall are lost.
     */
    public List<Throwable> errors;

    /**
     * Only stores the collaborators and makes no calls, so errors is still null after
     * construction.
     */
    public AuthService(Context context,
                       AuthApi authApi,
                       AuthServiceFitness authApiSimple,
                       ShopApi shopApi,
                       AdService adService,
                       PopupManager popupManager,
                       ProjectApi projectApi,
                       RefreshTokenApi refreshTokenApi,
                       ProfileApi profileApi,
                       DeviceRepository deviceApi,
                       PusherService pusherClient,
                       AuthDataStore authDataStore,
                       AuthInterceptor authInterceptor,
                       PreferenceStore prefs,
                       Language language,
                       ContextHelper deviceUuidFactory,
                       AppConfig settings,
                       PoiService poiService,
                       SportrickApi sportrickApi,
                       HealthApi healthApi) {
        this.context = context;
        this.authApi = authApi;
        this.authApiSimple = authApiSimple;
        this.adService = adService;
        this.adUtils = popupManager;
        this.shopApi = shopApi;
        this.projectApi = projectApi;
        this.refreshTokenApi = refreshTokenApi;
        this.profileApi = profileApi;
        this.deviceApi = deviceApi;
        this.pusherClient = pusherClient;
        this.authDataStore = authDataStore;
        this.authInterceptor = authInterceptor;
        this.prefs = prefs;
        this.language = language;
        this.deviceUuidFactory = deviceUuidFactory;
        this.settings = settings;
        this.poiService = poiService;
        this.sportrickApi = sportrickApi;
        this.healthApi = healthApi;
    }

    /**
     * returns the project id (for the country)
     */
    private String getCountryProject(@Nullable Profile profile, boolean loadFromNet) {
        //special case for app version
        if (BaseApp.isSelfieVariant()) {
            // The selfie variant always uses one fixed project, so neither the database nor the
            // network is consulted.
            return "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
        }
        //no country stored
        if (profile == null || EmptyUtils.isEmptyString(profile.country)) {
            //nothing stored, return default
            return BoolConstants.STUDIO_FEATURES ? "prj::10e243b5-b84b-471a-9e78-745184c30de4" : "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
        }
        //lookup project id
        String c = DatabaseStore.getCountryProject(profile.country);
        // An empty local lookup falls back to the network only when loadFromNet is set;
        // updateProfile passes false, so from there a missing entry yields the default project.
        if (EmptyUtils.isEmptyString(c)) {
            // countries may be null if the request failed; saveCountries and the
            // COUNTRY_LANG_LOADED timestamp still run in that case.
            if (loadFromNet) {
                //no data in database, lookup from API
                List<Country> countries = safeApiCall(() -> profileApi.getCountries("tnt::02d06611-f388-4c08-8d89-53727a3c9e3d").data);
                //save to database
                DatabaseStore.saveCountries(countries);
                //and mark the countries as loaded (so its done only once)
                prefs.saveCurrentTime("COUNTRY_LANG_LOADED");
                //lookup again
                if (!EmptyUtils.isEmptyCollection(countries)) {
                    for (Country country : countries) {
                        // Matches on the country code. For example, profile.country "DE" matches a
                        // Country whose code is "DE"; a match without a country_project is
                        // skipped, and the search continues to later entries before falling back
                        // to the default.
                        if (country != null && EqualityUtils.equalNonEmpty(country.code, profile.country)) {
                            if (!EmptyUtils.isEmptyString(country.country_project)) {
                                return country.country_project;
                            }
                        }
                    }

                }
            }
        } else if (!EmptyUtils.isEmptyString(c)) {
            // This branch always holds here, because the first branch already covers every empty
            // value.
            return c;
        }

        //no project id -> use default
        return BoolConstants.STUDIO_FEATURES ? "prj::10e243b5-b84b-471a-9e78-745184c30de4" : "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
    }

    /**
     * Loads safely in an possible error case
     */
    private <T> T safeApiCall(Callable<T> c) {
        // Any checked or runtime exception is swallowed and recorded, so callers must treat null
        // as "failed or absent".
        try {
            return c.call();
        } catch (Exception e) {
            // collect the error and go on
            addError(e);
        }
        return null;
    }

    /**
     * store magicline referral code
     */
    private void loadMagiclineReferralCodes(Profile profile) {
        // A failed call yields code null; if a code was stored before, that counts as a change.
        // The stored code is then cleared and the profile, which must be non-null, is flagged for
        // update.
        ReferralCodesResponse codes = safeApiCall(() -> profileApi.loadMagiclineReferralCodes().data);
        String code = codes != null ? codes.code : null;
        if (!EqualityUtils.stringsEqual(settings.getUserSettings().getMagiclineReferralCode(), code)) {
            settings.getUserSettings().setMagiclineReferralCode(code);
            profile.pendingUpdateUser = true;
        }
    }

    /**
     * Store login data at our side for further use
     */
    private void storeData(LoginResponse lr, LoginCredentials credentials, boolean storeMagicline, boolean clearErrors) {
        // A null response skips everything, including initAuth, so no token or credentials are
        // installed.
        if (lr == null) {
            return;
        }
        // Only register passes true here; login relies on having reset errors itself.
        if (clearErrors) {
            errors = new ArrayList<>();
        }
        final Profile profile = lr.profile;
        // Network lookup is allowed, so the first login on a fresh install may call getCountries
        // before the token is set.
        String countryProject = getCountryProject(profile, true);
        initAuth(lr.token, credentials, countryProject);

        // Without storeMagicline only the profile is saved. The remaining steps run only when
        // storeMagicline is true and the build is the selfie variant or the German market.
        if (!storeMagicline) {
            prefs.saveProfile(lr, profile, countryProject, null, language, null, false);
            return;
        }

        // Updates the in-memory profile, triggers the async profile and settings updates, and then
        // persists the login response.
        if (BaseApp.isSelfieVariant() || BaseApp.isGermanMarket()) {
            settings.setProfile(lr.user, profile);
            settings.asyncUpdateProfile();
            settings.asyncUpdateSettings();
            prefs.saveLoginResponse(lr, profile, false, countryProject, null, language, null, false);
        }
    }

    /**
     * Adds an error
     */
    public void addError(Throwable t) {
        // Null throwables are ignored, and so is everything while errors has not been created.
        if (t == null || errors == null) return;

        errors.add(t);
    }

    /**
     * profile changes password
     */
    @Nullable
    public String changePassword(String newPassword) {
        // The currently stored password is sent as the old password, so this depends on
        // AuthDataStore holding valid credentials.
        AuthApi.ChangePasswordRequest r = new AuthApi.ChangePasswordRequest(authDataStore.getUsername(), "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", authDataStore.getPassword(), newPassword);
        // The stored credentials are replaced only after this call returns; if it throws, the old
        // password stays stored.
        ApiResponse<Void> response = authApi.changePassword(r);
        // update login data
        authDataStore.setCredentials(new LoginCredentials(authDataStore.getUsername(), newPassword, null, authDataStore.getEmail()));
        // server message
        return response.message;
    }

    public boolean coursesExist(String poi) {
        if (EmptyUtils.isEmptyString(poi)) return false;

        // Passes true when routine types are enabled and null otherwise, so the parameter is
        // omitted rather than sent as false.
        Boolean includeWorkoutCategories = settings.getProjectData().enableRoutineTypes() ? true : null;
        // A failed call gives null, which reports false, the same as zero courses.
        Integer count = safeApiCall(() -> healthApi.getCourses(poi, includeWorkoutCategories).data);
        // An empty poi returns false without any request.
        return count != null && count > 0;
    }

    /**
     * returns AuthDataStore
     */
    @NonNull
    public AuthDataStore getAuthDataStore() {
        return authDataStore;
    }

    /**
     * returns device id (and creates a new one if missing)
     */
    public String getOrCreateDevice(String profileId) {
        // Combines the profile id with the locally generated device UUID; the final true is
        // forwarded unchanged to the repository.
        return deviceApi.getOrCreateDevice(context, profileId, deviceUuidFactory.getDeviceUuid(), true);
    }

    @NonNull
    public ProjectApi getProjectApi() {
        return projectApi;
    }

    @NonNull
    public SportrickApi getSportrickApi() {
        return sportrickApi;
    }

    @Override
    public void handleApiException(int code, int httpCode) {
        // 4412 triggers a token refresh. Otherwise an HTTP 401 or code 4400 performs a full logout
        // that keeps project settings, clears the interceptor and prefs, and restarts
        // registration.
        if (code == 4412) {
            refreshToken();
        } else if (httpCode == 401 || code == 4400) {
            logout(context, false, true, true, true, true);
        }
    }

    @UiThread
    public void initAuth(String authToken, LoginCredentials loginData, String countryProject) {
        // The interceptor and the push client receive the same token, so API requests and push
        // authentication stay in step.
        authInterceptor.setAuth(authToken, countryProject);
        pusherClient.setAccessToken(authToken);
        //save
        authDataStore.setCredentials(loginData);
    }

    public LoginResponse linkAccounts(@NonNull String fbToken, String username, String password) {
        // Uses a fixed project id; the account is linked server-side and the response is returned
        // without storing any auth data.
        AuthApi.LinkAccountsRequest r = new AuthApi.LinkAccountsRequest(fbToken, "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", username, password);
        return authApi.linkFacebookAccount(RequestFactory.toRequestBody(r)).data;
    }

    /**
     * @return did the status change
     */
    public boolean loadAndSaveOpenFees() {
        // Passes no profile, so only the stored fee flag changes and the config is saved
        // immediately.
        return loadOpenFees(settings, null, true);
    }

    /**
     * A bodyanalysis passed in is kept as is, and the remote request is skipped.
     */
    public void loadBodycheck(@NonNull String profileId, boolean loadAnalysis, boolean loadWeight, BodyAnalysis bodyanalysis) {
        WeightMeasurement wm = null;
        if (loadWeight) {
            // Requests a single weight entry, the first page of size one, and uses it as the
            // latest measurement.
            List<WeightMeasurement> weight = safeApiCall(() -> profileApi.getBodyMeasurement(profileId, "weight", 1, 1).data);
            if (!EmptyUtils.isEmptyCollection(weight)) {
                wm = weight.get(0);
            }
        }

        // With the body check disabled, bodyanalysis is forced to null so applyBodycheck receives
        // no analysis even if one was passed in.
        if (settings.getProjectData().enableBodycheck()) {
            // load bodycheck
            if (loadAnalysis && bodyanalysis == null) {
                List<BodyAnalysis> bodycheck = safeApiCall(() -> healthApi.getBodycheckLastItem(null).data);
                if (!EmptyUtils.isEmptyCollection(bodycheck)) {
                    bodyanalysis = bodycheck.get(0);
                }
            }
        } else {
            // do not load bodycheck
            bodyanalysis = null;
        }

        settings.getUserSettings().applyBodycheck(bodyanalysis, wm);
        if (bodyanalysis != null) {
            // The health score is copied only when settings report that the body check is needed.
            if (settings.needsBodycheck()) {
                // set score for healthbar
                settings.getProfileSettings().setDistance(bodyanalysis.health_score);
            }
        }
    }

    public void loadMagiclineMembership(Profile profile, AppConfig settings, boolean setPendingUpdate) {
        if (profile == null) return;

        // A failed call stores null memberships on the profile.
        profile.setMagiclineMemberships(safeApiCall(() -> profileApi.loadMagiclineMembership().data));
        // updateMembership is evaluated only when setPendingUpdate is true, because of
        // short-circuiting.
        if (setPendingUpdate && settings.getUserSettings().updateMembership(profile)) {
            profile.pendingUpdateUser = true;
        }
    }

    public boolean loadOpenFees(@NonNull AppConfig appConfig, @Nullable Profile profile, boolean saveConfig) {
        //do we have open membership fees?
        Integer count = safeApiCall(() -> shopApi.getOpenFeesCount(ProjectManager.APP_PROJECT).data);
        // A failed call (null) counts as no fees, so a previous true is switched to false.
        boolean fees = count != null && count > 0;
        // has the fee status changed?
        if (appConfig.getUserSettings().hasOpenFees() != fees) {
            // save
            appConfig.getUserSettings().setHasOpenFees(fees);
            if (saveConfig) appConfig.saveProfile();
            // report change
            if (profile != null) {
                profile.changedMembershipFees = true;
                profile.pendingUpdateUser = true;
            }
            return true;
        }

        return false;
    }

    /**
     * Loads private data (bank accounts, passport number)
     */
    public void loadPrivateData(String profileId) {
        // Skipped when the profile id is empty or enableMagicline is on.
        if (EmptyUtils.isEmptyString(profileId) || settings.getProjectData().enableMagicline()) return;

        PaymentProfile private_data = safeApiCall(() -> profileApi.getPrivateInfo(profileId, "bank_accounts,passport_number").data);
        // saveConfig false and save true update the passport number in memory without persisting
        // the profile.
        storePrivateData(private_data, false, true);
    }

    /**
     * load profile related data for regular profile
     */
    public void loadProfileRelatedData(AppConfig settings, Profile profile, String studioId, boolean setPendingUpdate) {
        // Fees come from the membership system when enableMagicline is on; otherwise open fees are
        // counted through the shop API. The shop, trial and payment-setting steps run in both
        // cases.
        if (settings.getProjectData().enableMagicline()) {
            loadMagiclineMembership(profile, settings, setPendingUpdate);
            loadMagiclineReferralCodes(profile);
        } else {
            loadOpenFees(settings, profile, false);
        }
        loadShopOpenPayments(settings, profile, false);
        loadTrialTrainingData(settings, profile, studioId);
        loadShopPaymentSettings(settings);
    }

    /**
     * Loads data for project
     */
    public ProjectSettingsLoadResult loadProjectData(boolean loadPrevious, String countryProject, String studioId) {
        // loadPrevious returns an empty result and makes no requests.
        if (loadPrevious) {
            return new ProjectSettingsLoadResult();
        }
        // Resolves the project from prefs and the given country project; poiService then receives
        // the shared errors list and fills the same result.
        final String projectId = ProjectManager.getAppProject(prefs, countryProject);
        // load project data
        ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
        result.project = safeApiCall(() -> projectApi.getProjectData(projectId, PoiService.getProjectFields()).data);
        // now load poi and settings
        poiService.loadProjectSettings(studioId, projectId, projectApi, authDataStore, settings, sportrickApi, prefs, result, true, errors);

        // prepare the ad popups with the project settings
        adUtils.configure(settings.getProjectData());
        // depending on the settings the ad popups start loading here
        ProjectSettingsLoadJob.loadAds(adUtils, settings.getProjectData().enablePopups(), adService, new AdResult());
        // Ad popups are configured from settings after poiService has loaded the project settings,
        // so the order matters.
        return result;
    }

    /**
     * @return did the status change
     */
    public boolean loadShopOpenPayments() {
        // Saves the config immediately and flags no profile.
        return loadShopOpenPayments(settings, null, true);
    }

    public ShopSettings loadShopPaymentSettings(@NonNull final AppConfig appConfig) {
        // Returns doNothing without touching prefs when shop payments or the stripe setting are
        // off.
        if (!BoolConstants.SHOP_PAYMENTS || !appConfig.enableStripe()) {
            return ShopSettings.doNothing;
        }
        // The project id from the profile settings is passed as the customer id parameter.
        String customerId = appConfig.getProfileSettings().getProject();
        List<Customer> customers = safeApiCall(() -> shopApi.getCustomer("payment_details.payment_cards,shipping_address._id,billing_address._id", customerId, null, null).data);
        // No customers, or a failed call, removes the three stored keys and asks for both address
        // and cards.
        if (EmptyUtils.isEmptyCollection(customers)) {
            prefs.removeKeys("CUSTOMER_ID", "has_address", "has_cards");
            return ShopSettings.needFillAddressAndCards;
        }

        boolean hasCards = false;
        // shipping and billing address are both needed otherwise ask user to fill everything
        boolean hasBillingAddress = false;
        boolean hasShippingAddress = false;
        String customerID = null;
        // Flags accumulate across customers, so cards on one customer and addresses on another
        // together count as complete.
        for (Customer c : customers) {
            if (!hasCards && c != null && c.payment_details != null && !EmptyUtils.isEmptyCollection(c.payment_details.payment_cards)) {
                hasCards = true;
            }

            // we need a billing address and a shipping address
            if (!hasBillingAddress && c != null && !EmptyUtils.isEmptyCollection(c.billing_address)) {
                hasBillingAddress = true;
            }
            if (!hasShippingAddress && c != null && !EmptyUtils.isEmptyCollection(c.shipping_address)) {
                hasShippingAddress = true;
            }

            if (c != null) {
                // customerID becomes the id of the last non-null customer visited after any flag
                // turned true, not necessarily the one that supplied it.
                if (hasCards || hasBillingAddress || hasShippingAddress) {
                    customerID = c._id;
                }
            }

            // Stops early once all three flags hold.
            if (hasCards && hasBillingAddress && hasShippingAddress) {
                break;
            }
        }

        // has_address is true only when both billing and shipping addresses were found.
        prefs.edit().putString("CUSTOMER_ID", customerID)
                .putBoolean("has_address", (hasBillingAddress && hasShippingAddress))
                .putBoolean("has_cards", hasCards).apply();

        // Example: cards found but only a billing address gives needFillAddress; addresses without
        // cards gives needFillCards.
        if (hasCards && hasBillingAddress && hasShippingAddress) {
            return ShopSettings.doNothing;
        } else if (hasCards) {
            return ShopSettings.needFillAddress;
        } else if (hasBillingAddress && hasShippingAddress) {
            return ShopSettings.needFillCards;
        } else {
            return ShopSettings.needFillAddressAndCards;
        }
    }

    /**
     * load information about trial training state
     */
    public void loadTrialTrainingData(@NonNull AppConfig settings, @NonNull Profile profile, @Nullable String profileId) {
        // Without studio features the trial state is neither loaded nor changed.
        if (!BoolConstants.STUDIO_FEATURES) return;

        boolean trialTraining = false;
        if (!EmptyUtils.isEmptyString(profileId)) {
            //don't load if member has active membership and managed his confirmation
            if (!settings.getUserSettings().hasActiveMembership() || settings.getProjectData().enableMembershipManagement() && settings.getUserSettings().hasPendingMembership()) {
                Integer count = safeApiCall(() -> profileApi.trialTrainingCompleted(profileId).data);
                trialTraining = count != null && count > 0;
            }
        }

        // has the trial training status changed?
        if (settings.getUserSettings().isTrialCompleted() != trialTraining) {
            // save
            settings.getUserSettings().setTrialCompleted(trialTraining);
            // report change
            profile.changedTrialTrainings = true;
            // profile must be non-null here, since it is written whenever the state changes.
            profile.pendingUpdateUser = true;
        }
    }

    /**
     * try to log in, used from the login screen
     */
    public LoginResponse login(final LoginCredentials loginData, boolean saveNewState) {
        // A null input returns null before errors is reset.
        if (loginData == null) {
            return null;
        }
        // A fresh list per attempt, so lr.errors holds only this attempt's failures.
        errors = new ArrayList<>();
        // Outside the EU region the simple fitness login is used; otherwise loginAdmin is used
        // with a fixed tenant id.
        final boolean oldLogin = !BaseApp.isRegionEu();
        // These calls are not wrapped in safeApiCall, so login failures propagate to the caller.
        final LoginResponse lr = oldLogin ? authApiSimple.login(loginData)
                : authApi.loginAdmin(new AuthApi.LoginRequest(loginData.username, loginData.password, null, null, "tnt::02d06611-f388-4c08-8d89-53727a3c9e3d")).data;

        if (lr == null) {
            return null;
        }
        // For the old login, saveNewState enables storeMagicline; for the other login,
        // saveNewState is passed through, with the same effect.
        if (oldLogin && saveNewState) {
            // load extra data
            storeData(lr, loginData, true, false);
        } else {
            storeData(lr, loginData, saveNewState, false);
        }
        // Device registration runs only for the old login, and any failure goes into errors.
        if (oldLogin) {
            // register device
            safeApiCall(() -> getOrCreateDevice(lr.profileId));
        }
        // Hands the collected non-fatal errors to the caller with the response.
        lr.errors = errors;

        return lr;
    }

    /**
     * Loads data after login
     */
    public void loginFitness(boolean loadPrevious, LoginResponse lr, final Profile profile,
                             final String oldCountryProject, final Project project,
                             final ExportSettings exportSettings, Boolean updateFields) {

        // With loadPrevious, no remote data is loaded, but settings and the login response are
        // still persisted.
        if (!loadPrevious) {
            loadProfileRelatedData(settings, profile, settings.getProfileSettings().getPoiId(), true);
            // Uses the profile's poi field, while loadProfileRelatedData receives the poi id from
            // the profile settings.
            settings.getUserSettings().applyCoursesExist(coursesExist(profile.poi));
            //load bodycheck
            loadBodycheck(profile._id, true, true, null);
            //load private information
            loadPrivateData(profile._id);
        }

        // The profile and settings are saved before the login response is written to prefs.
        settings.saveProfile();
        settings.saveSettings();
        prefs.saveLoginResponse(lr, profile, loadPrevious, oldCountryProject, project, language, exportSettings, updateFields);
    }

    /**
     * try to log in silent with stored email, password
     * if this fails and <i>logout</i> is <b>true</b> delete user data and redirect to login
     * login service is called on the current thread
     */
    @UiThread
    public void loginSilently(boolean logout) {
        // Username and password take precedence over a stored external access token.
        LoginCredentials lc = authDataStore.getCredentials();
        if (lc != null) {
            if (!EmptyUtils.isEmptyString(lc.username) && !EmptyUtils.isEmptyString(lc.password)) {
                // saveNewState false means storeData only saves the profile without extra loading.
                login(lc, false);
                return;
            } else if (!EmptyUtils.isEmptyString(lc.facebookAccessToken)) {
                login(new LoginCredentials(lc.facebookAccessToken), false);
                return;
            }
        }

        // Without usable credentials, a true logout flag first logs off all devices for the stored
        // profile and then performs a full logout.
        if (logout) {
            safeApiCall(() -> deviceApi.logoffAllDevices(deviceUuidFactory.getDeviceUuid(), prefs.getProfileId()));
            logout(context, false, true, true, true, true);
        }
        // Reached whenever no stored credentials could be used, whether or not logout ran; callers
        // receive an ApiException with code 4403.
        ApiResponse r = new ApiResponse();
        r.code = 4403;
        throw new ApiException(r);
    }

    /**
     * delete all user data, redirect to login
     */
    @UiThread
    public void logout(Context context, boolean keepProfileIcon, boolean keepProjectSettings, boolean invalidate, boolean clearPrefs, boolean startRegistration) {
        // forget about pns
        pusherClient.unsubscribeAll();
        // forget about accounts
        authDataStore.clear();
        // clear language and detected country
        language.clear();
        // forget about authentication
        if (invalidate) authInterceptor.clear();
        // remove user from app settings
        settings.clearProfile();
        // clear poi tables
        DatabaseStore.clearPoiTables();
        // clear rules
        UiCache.clear();
        // clear tap tracking
        ActivityLauncher.initTracking();
        // disable analytics
        AnalyticsHelper.clearUserId();
        // remove prefs
        if (clearPrefs) {
            // Preferences are reset last, after the in-memory stores, database tables and caches
            // have been cleared.
            prefs.resetPreferences(keepProfileIcon, keepProjectSettings);
        }
        // restart app (login/register)
        if (startRegistration) {
            // Starts the registration flow with the given context, so the app returns to login or
            // register.
            LorleTecApp.startRegistration(context);
        }
    }

    /**
     * remove authentication data (effectively logging out API requests)
     */
    public void logoutInterceptor() {
        // Clears only the interceptor; stored credentials and settings remain.
        authInterceptor.clear();
    }

    @WorkerThread
    public void refreshToken() {
        // get data and store
        LoginResponse lr = refreshTokenApi.refreshToken().data;
        // Both tokens are persisted before the interceptor and push client are updated.
        prefs.edit().putString("AUTH_TOKEN", lr.authentication).
                putString("AUTH_REFRESH_TOKEN", lr.refreshToken).apply();
        // tell new token to interceptor
        authInterceptor.setAccessToken(lr.authentication);
        // tell new token to pusher service
        pusherClient.setAccessToken(lr.authentication);
    }

    /**
     * Registers a new user and stores the login data if the user is confirmed
     */
    public LoginResponse register(final LoginRequest loginRequest) {
        // do register
        String project = ProjectManager.getAppProject(prefs);
        // The project id is sent both in the request body and as a separate argument.
        ApiResponse<LoginResponse> lrr = authApi.register(
                new AuthApi.RegisterRequest(loginRequest.username, loginRequest.password, loginRequest.profile, loginRequest.getRegistrationInfo(), project),
                project
        );
        // store data (load fees)
        if (lrr.data != null && lrr.data.isUserConfirmed()) {
            // Data is stored only for confirmed users; errors are reset here, and the magicline
            // branch of storeData runs.
            storeData(lrr.data, loginRequest, true, true);
        }

        return lrr.data;
    }

    public LoginResponse registerWithFacebook(@NonNull String token, FacebookLoginData facebookData) {
        // Uses the fixed app project rather than one resolved from prefs.
        String projectId = ProjectManager.APP_PROJECT;
        AuthApi.FacebookRegisterRequest facebookRequest = new AuthApi.FacebookRegisterRequest(token, projectId, facebookData.toProfile());
        // Nothing is stored locally; the caller receives the response as is.
        return authApi.registerWithFacebook(RequestFactory.toRequestBody(facebookRequest), projectId).data;
    }

    public String resetPassword(String email) {
        String project = ProjectManager.getAppProject(prefs);
        // The stored account is cleared even if the server returns no message.
        ApiResponse response = authApi.resetPassword(new AuthApi.ForgottenPasswordRequest(email, project), project);
        // clear stored account
        authDataStore.clear();
        // Falls back to a localized success string when there is no response or no message.
        return response != null && response.message != null ? response.message : context.getString(R.string.forgotten_password_success);
    }

    /**
     * Sends an forget username request
     */
    public String retrieveUsername(String email) {
        // A fixed project id is sent with a null third field.
        RetrieveUsernameResponse data = authApi.retrieveUsername(new AuthApi.RetrieveUsernameRequest(email, "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", null)).data;
        // clear stored account
        authDataStore.clear();
        // Returns a success string only if the server sent a username back; otherwise it returns
        // null, after clearing the stored account in both cases.
        return data != null && data.username != null ? context.getString(R.string.forgotten_username_success) : null;
    }

    /**
     * To see if a runtastic account is linked
     *
     * @return is linked
     */
    public boolean runtasticIsSubscribed() {
        // A failed call counts as not subscribed.
        RuntasticSubscribeStatus status = safeApiCall(() -> projectApi.runtasticGetSubscribeStatus(null).data);
        return status != null && status.status;
    }

    public void saveAuthData(AuthDataStore.AuthData ad) {
        authDataStore.saveAuthData(ad);
    }

    public void storePrivateData(final PaymentProfile profile, final boolean saveConfig, final boolean save) {
        // set payment data
        BankAccount bp = profile != null ? profile.getDefaultBankAccount() : null;
        // A missing profile or default account clears the stored bank account.
        if (bp == null) {
            authDataStore.clearBankAccount(true);
        } else {
            authDataStore.setBankAccount(bp, true);
        }
        // Passport handling runs only with save; the profile is persisted only when it changes and
        // saveConfig is set.
        if (save) {
            // this set passport number
            String pn = profile != null ? profile.passport_number : null;
            if (!EqualityUtils.stringsEqual(settings.getUserSettings().getPassportNumber(), pn)) {
                settings.getUserSettings().setPassportNumber(pn);
                if (saveConfig) settings.saveProfile();
            }
        }
    }

    public void updateProfile(Profile profile, OnboardingProfile onboarding, boolean storeFullProfile, boolean storeProfilePrefs) {
        // The editor is created lazily, so apply runs only if some branch changed a preference.
        SharedPreferences.Editor edit = null;
        String projectId = null;
        final String oldLanguage = settings.getUserSettings().getLanguage();
        // A language change removes the cached category and tag lists.
        if (!EqualityUtils.stringsEqual(oldLanguage, profile.language)) {
            //clear all tags, and so on
            edit = prefs.edit().remove("CATEGORIES_NEWS")
                    .remove("CATEGORIES_EVENTS")
                    .remove("CATEGORIES_POI")
                    .remove("CUSTOM_TAGS");
        }
        // clean categories
        String oldSettingsPoi = settings.getProfileSettings().getPoiId();
        // A studio change removes the course categories.
        if (!EqualityUtils.stringsEqual(oldSettingsPoi, profile.getSafeSettings().getStudioId())) {
            if (edit == null) {
                edit = prefs.edit();
            }
            edit.remove("CATEGORIES_COURSES");
        }

        // country changed?
        if (BoolConstants.COUNTRY_PROJECTS) {
            String oldCountry = settings.getUserSettings().getCountry();
            String newCountry = profile.getCountry();
            // The project is resolved only on a country change, without network access.
            if (!EqualityUtils.stringsEqual(oldCountry, newCountry)) {
                // set new project
                projectId = getCountryProject(profile, false);
                // change country/project
                if (!EqualityUtils.stringsEqual(authInterceptor.projectId, projectId)) {
                    // delete all devices
                    List<BaseIdModel> res = deviceApi.logoffAllDevices(deviceUuidFactory.getDeviceUuid(), profile.getId());
                    // reset the topics subscription
                    if (edit == null) {
                        // A project change logs off all devices synchronously, outside
                        // safeApiCall, and clears the topics subscription time.
                        edit = prefs.edit();
                    }
                    edit.remove("TOPICS_SUBSCRIPTION_TIME");
                    // save and register the new device id
                    if (!EmptyUtils.isEmptyCollection(res)) {
                        // The first returned id becomes the new device id; a successful push
                        // subscription stores time 1 as a marker.
                        String deviceId = res.get(0)._id;
                        edit.putString("API_DEVICE_ID", deviceId);
                        if (deviceApi.subscribeToPNs(deviceId)) {
                            edit.putLong("TOPICS_SUBSCRIPTION_TIME", 1);
                        }
                    }
                }
                // projectId is never null here, because getCountryProject always returns a value,
                // so a country change always stores and applies it.
                if (projectId != null) {
                    if (edit == null) {
                        edit = prefs.edit();
                    }
                    edit.putString("COUNTRY_PROJECT", projectId);
                    authInterceptor.setProjectId(projectId);
                }
            }
        }
        // store to settings
        settings.updateProfileItem(profile, storeFullProfile, storeProfilePrefs);
        // store language
        language.storeLanguage(prefs, profile.getCountry());
        // Only the fitness variant also stores the country under LS_COUNTRY.
        if (BaseApp.isFitnessVariant()) {
            if (edit == null) {
                edit = prefs.edit();
            }
            edit.putString("LS_COUNTRY", profile.getCountry());
        }
        if (onboarding != null) {
            if (edit == null) {
                edit = prefs.edit();
            }
            onboarding.write(edit);
        }
        if (edit != null) {
            // All collected edits are written together asynchronously.
            edit.apply();
        }
    }

    /**
     * @return did the status change
     */
    @SuppressLint("WrongThread")
    private boolean loadShopOpenPayments(@NonNull final AppConfig appConfig, @Nullable Profile profile, boolean saveConfig) {
        boolean payments = false;
        // With the shop disabled, payments stays false, which clears a previously true flag.
        if (appConfig.getSession().getSettings().isShopEnabled()) {
            List<?> sp = safeApiCall(() -> shopApi.getShopOpenPayments().data);
            payments = !EmptyUtils.isEmptyCollection(sp);
        }
        // has the payment status changed?
        if (appConfig.getUserSettings().hasShopOpenPayments() != payments) {
            // save
            appConfig.getUserSettings().setHasShopOpenPayments(payments);
            if (saveConfig) appConfig.saveProfile();
            // report change
            if (profile != null) {
                profile.changedShopOpenPayments = true;
                profile.pendingUpdateUser = true;
            }
            return true;
        }

        return false;
    }
}
