/*
 * Holds the build-time Boolean switches as static constants. TRUE_VALUE and FALSE_VALUE are the
 * two roots. Each BOOL_ALIAS_nn copies one earlier alias or root, so following its chain upward
 * gives its value, while the named flags take a root directly. Static fields initialize top to
 * bottom and every alias refers only to a field above it, so each is set before it is read. Every
 * field shares the two Boolean instances, so == agrees with equals, and a use such as if
 * (BOOL_ALIAS_13) unboxes.
 */
package app.config;

public final class BoolConstants {

    /**
     * Every other field here ends up as one of these two instances.
     */
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    /**
     * Aliases 01 and 03 to 09 chain back to FALSE_VALUE. 09 then feeds 12 and 13, so they are
     * false too.
     */
    public static final Boolean BOOL_ALIAS_01 = FALSE_VALUE;
    /**
     * Root of the true chain: 10, 11, 14 to 16, 18 and 20 to 22 follow it.
     */
    public static final Boolean BOOL_ALIAS_02 = TRUE_VALUE;
    public static final Boolean BOOL_ALIAS_03 = BOOL_ALIAS_01;
    public static final Boolean BOOL_ALIAS_04 = BOOL_ALIAS_03;
    public static final Boolean BOOL_ALIAS_05 = BOOL_ALIAS_04;
    public static final Boolean BOOL_ALIAS_06 = BOOL_ALIAS_05;
    public static final Boolean BOOL_ALIAS_07 = BOOL_ALIAS_06;
    public static final Boolean BOOL_ALIAS_08 = BOOL_ALIAS_07;
    public static final Boolean BOOL_ALIAS_09 = BOOL_ALIAS_08;
    public static final Boolean BOOL_ALIAS_10 = BOOL_ALIAS_02;
    public static final Boolean BOOL_ALIAS_11 = BOOL_ALIAS_10;
    /**
     * Example: pointing 09 at TRUE_VALUE would flip 12, 13 and every false alias descending from
     * 13, since they all copy 09's value through this line.
     */
    public static final Boolean BOOL_ALIAS_12 = BOOL_ALIAS_09;
    /**
     * Read by ActivityLauncher.createBeaconTracker. The chain 13, 12, 09 and down to 01 gives
     * false, so that method never takes its early null return.
     */
    public static final Boolean BOOL_ALIAS_13 = BOOL_ALIAS_12;
    public static final Boolean BOOL_ALIAS_14 = BOOL_ALIAS_11;
    public static final Boolean BOOL_ALIAS_15 = BOOL_ALIAS_14;
    public static final Boolean BOOL_ALIAS_16 = BOOL_ALIAS_15;
    /**
     * 17, 19, 23, 24, 30 to 32, 34 to 36 and 39 to 41 all descend from 13 and are false.
     */
    public static final Boolean BOOL_ALIAS_17 = BOOL_ALIAS_13;
    public static final Boolean BOOL_ALIAS_18 = BOOL_ALIAS_16;
    public static final Boolean BOOL_ALIAS_19 = BOOL_ALIAS_17;
    public static final Boolean BOOL_ALIAS_20 = BOOL_ALIAS_18;
    public static final Boolean BOOL_ALIAS_21 = BOOL_ALIAS_20;
    public static final Boolean BOOL_ALIAS_22 = BOOL_ALIAS_21;
    public static final Boolean BOOL_ALIAS_23 = BOOL_ALIAS_19;
    public static final Boolean BOOL_ALIAS_24 = BOOL_ALIAS_23;
    /**
     * 25 to 29, 33, 37, 38, 42 and 43 descend from 22 and are true.
     */
    public static final Boolean BOOL_ALIAS_25 = BOOL_ALIAS_22;
    public static final Boolean BOOL_ALIAS_26 = BOOL_ALIAS_25;
    public static final Boolean BOOL_ALIAS_27 = BOOL_ALIAS_26;
    public static final Boolean BOOL_ALIAS_28 = BOOL_ALIAS_27;
    public static final Boolean BOOL_ALIAS_29 = BOOL_ALIAS_28;
    public static final Boolean BOOL_ALIAS_30 = BOOL_ALIAS_24;
    public static final Boolean BOOL_ALIAS_31 = BOOL_ALIAS_30;
    public static final Boolean BOOL_ALIAS_32 = BOOL_ALIAS_31;
    public static final Boolean BOOL_ALIAS_33 = BOOL_ALIAS_29;
    public static final Boolean BOOL_ALIAS_34 = BOOL_ALIAS_32;
    public static final Boolean BOOL_ALIAS_35 = BOOL_ALIAS_34;
    public static final Boolean BOOL_ALIAS_36 = BOOL_ALIAS_35;
    public static final Boolean BOOL_ALIAS_37 = BOOL_ALIAS_33;
    public static final Boolean BOOL_ALIAS_38 = BOOL_ALIAS_37;
    public static final Boolean BOOL_ALIAS_39 = BOOL_ALIAS_36;
    public static final Boolean BOOL_ALIAS_40 = BOOL_ALIAS_39;
    public static final Boolean BOOL_ALIAS_41 = BOOL_ALIAS_40;
    public static final Boolean BOOL_ALIAS_42 = BOOL_ALIAS_38;
    public static final Boolean BOOL_ALIAS_43 = BOOL_ALIAS_42;

    /**
     * The build flags that the code reads by name. This is the main app, not a customer or partner
     * build: a flag that turns a feature on (…_ENABLED, HAS_…, the main flavor and the project
     * parameter of the requests) is true, every other one false.
     */
    public static final Boolean AGE_CHECK = FALSE_VALUE;
    /**
     * Each flag here is set straight from a root, never through an alias, so changing one affects
     * no other field. Fifteen are true: AUTH_FLAG, FEATURE_ENABLED, the three GYM_DETAIL_SHOW
     * flags, HAS_COUNTRY_SELECT, HAS_MAGAZINE, IS_MAIN_FLAVOR, MEMBERSHIP_CANCEL_ENABLED,
     * MEMBERSHIP_SUSPEND_ENABLED, MEMBER_FIELDS_ENABLED, NEWS_ENABLED, OVER_16_ENABLED,
     * SHARE_LINKS_ENABLED and SHOW_ONLINE_MEMBERSHIP_GYM_DETAIL. A flag set to null would throw
     * NullPointerException wherever it is unboxed.
     */
    public static final Boolean AGE_RESTRICTED = FALSE_VALUE;
    public static final Boolean AUTH_FLAG = TRUE_VALUE;
    public static final Boolean CHECK_LUCY_CONFIG = FALSE_VALUE;
    public static final Boolean CHECK_POI_ALLOWED = FALSE_VALUE;
    public static final Boolean COUNTRY_PROJECTS = FALSE_VALUE;
    public static final Boolean CUSTOM_APP = FALSE_VALUE;
    public static final Boolean DEBUG_MODE = FALSE_VALUE;
    public static final Boolean ENABLE_ANONIMOUS_LOGIN = FALSE_VALUE;
    public static final Boolean ENABLE_EAN_CODE = FALSE_VALUE;
    public static final Boolean ENABLE_LUCY = FALSE_VALUE;
    public static final Boolean EVENTS_BY_PROJECT = FALSE_VALUE;
    public static final Boolean FEATURE_ENABLED = TRUE_VALUE;
    public static final Boolean FORCE_COUNTRY = FALSE_VALUE;
    public static final Boolean FORCE_FIXED_PROJECT = FALSE_VALUE;
    public static final Boolean GLOBAL_APP_FIRST = FALSE_VALUE;
    public static final Boolean GYM_DETAIL_SHOW_BOTTOM_BUTTONS = TRUE_VALUE;
    public static final Boolean GYM_DETAIL_SHOW_CALL_BACK_INQUIRY = TRUE_VALUE;
    public static final Boolean GYM_DETAIL_SHOW_CONTACT = TRUE_VALUE;
    public static final Boolean HAS_COUNTRY_SELECT = TRUE_VALUE;
    public static final Boolean HAS_MAGAZINE = TRUE_VALUE;
    public static final Boolean HIDE_NO_GYM = FALSE_VALUE;
    public static final Boolean HIDE_OPTIONAL_BANK_DATA = FALSE_VALUE;
    public static final Boolean HIDE_PLAYLISTS = FALSE_VALUE;
    public static final Boolean HIDE_REQUIRED_HINT = FALSE_VALUE;
    public static final Boolean HIDE_SALUTATION = FALSE_VALUE;
    public static final Boolean HIDE_TRAINER_INFO = FALSE_VALUE;
    public static final Boolean IGNORE_PROJECT_FILTER = FALSE_VALUE;
    public static final Boolean INHERIT_SUBPROJECT_CALCULATE = FALSE_VALUE;
    public static final Boolean IS_CUSTOM = FALSE_VALUE;
    public static final Boolean IS_FLEX = FALSE_VALUE;
    public static final Boolean IS_LUCI = FALSE_VALUE;
    /**
     * True here, alongside CUSTOM_APP, IS_CUSTOM and PARTNER_BUILD, which are all false.
     */
    public static final Boolean IS_MAIN_FLAVOR = TRUE_VALUE;
    public static final Boolean LOAD_CATEGORY_TITLES = FALSE_VALUE;
    public static final Boolean MANDATORY_FILTERS = FALSE_VALUE;
    public static final Boolean MEMBERSHIP_CANCEL_ENABLED = TRUE_VALUE;
    public static final Boolean MEMBERSHIP_SUSPEND_ENABLED = TRUE_VALUE;
    public static final Boolean MEMBER_FIELDS_ENABLED = TRUE_VALUE;
    public static final Boolean MULTI_PROJECT = FALSE_VALUE;
    public static final Boolean MY_POSTS_FILTER = FALSE_VALUE;
    public static final Boolean NEWS_ENABLED = TRUE_VALUE;
    public static final Boolean OVER_16_ENABLED = TRUE_VALUE;
    public static final Boolean PARTNER_BUILD = FALSE_VALUE;
    public static final Boolean PERSONAL_GYM = FALSE_VALUE;
    public static final Boolean PRICE_PER_PERIOD = FALSE_VALUE;
    public static final Boolean PROFILE_FLAVOR = FALSE_VALUE;
    public static final Boolean PROJECT_FLAG = FALSE_VALUE;
    public static final Boolean PROJECT_GYM_CHECK = FALSE_VALUE;
    public static final Boolean SHARE_LINKS_ENABLED = TRUE_VALUE;
    public static final Boolean SHOP_PAYMENTS = FALSE_VALUE;
    public static final Boolean SHOW_FOODPLAN = FALSE_VALUE;
    public static final Boolean SHOW_ONLINE_MEMBERSHIP_GYM_DETAIL = TRUE_VALUE;
    public static final Boolean SHOW_PERSONAL_COACH = FALSE_VALUE;
    public static final Boolean SHOW_PRICE_LABEL = FALSE_VALUE;
    public static final Boolean SHOW_QUICKPAY_POPUP = FALSE_VALUE;
    public static final Boolean SKIP_HTTP_SETUP = FALSE_VALUE;
    public static final Boolean SKIP_INTRO_SCREEN = FALSE_VALUE;
    public static final Boolean SPORTRICK = FALSE_VALUE;
    public static final Boolean SPORTRICK_DISABLED = FALSE_VALUE;
    public static final Boolean STUDIO_FEATURES = FALSE_VALUE;
    public static final Boolean THEME_FEED_SETTINGS = FALSE_VALUE;
    public static final Boolean TRAINING_NUTRITION_TITLES_FROM_CMS = FALSE_VALUE;
    public static final Boolean USERNAME_ONLY = FALSE_VALUE;
    public static final Boolean USES_FIXED_PROJECT = FALSE_VALUE;
    public static final Boolean USE_ADVAGYM_SENSORS = FALSE_VALUE;
    public static final Boolean USE_ALTERNATE_PROJECT = FALSE_VALUE;
    public static final Boolean USE_APP_NAME_HEADER = FALSE_VALUE;
    public static final Boolean USE_APP_PROJECT = FALSE_VALUE;
    public static final Boolean USE_BRAND_COLOR = FALSE_VALUE;
    public static final Boolean USE_COUNTRY_PROJECT = FALSE_VALUE;
    public static final Boolean USE_POI_LIST = FALSE_VALUE;
    public static final Boolean USE_SESSION_TOKEN = FALSE_VALUE;
    public static final Boolean USE_SUBTITLE_HEADER = FALSE_VALUE;
    public static final Boolean USE_TITLE_HEADER = FALSE_VALUE;
}
