/*
 * Catalogs the fields a profile screen can show as enum constants. Each constant carries a title
 * string resource and may also carry a description resource, a hint resource, a length limit, a
 * decimal limit, an Android input type and a numeric view type. A chain of constructors builds the
 * constants: each shorter overload fills fewer fields and leaves the rest at zero, so the number
 * of arguments decides which value lands in which field. getTitle resolves the title through a
 * Context, and two pairs of static helpers list the runtastics and gfit setting fields and their
 * constant names in a fixed order.
 */
package app.profile.field;

import android.content.Context;
import android.text.InputType;

/**
 * The number of arguments decides their meaning. One number is titleRes, and two add descrRes.
 * Three add viewType. Four put lenLimit third and viewType last. Six are titleRes, descrRes,
 * lenLimit, decimalLimit, inputType and viewType. Seven insert hintRes as the second value. Any
 * field not passed stays zero, so a constant with fewer than three numbers gets viewType 0.
 */
public enum ProfileField {

    /**
     * titleRes 0 makes getTitle return an empty string, so header, header_mini, text, button and
     * the two period item rows have no resolved title.
     */
    header(0,0,1),
    header_mini(0,0,17),


    // ============================================== BASIC INFO
    text(0,0,3),
    button(0,0,4),
    /**
     * With three numbers the middle one is descrRes, not a hint, so this entry sets a title and a
     * description resource, and its viewType is 8.
     */
    is_professional(2131953248,2131953249,8),
    username(2131953803,0,6),
    country(2131952086,0,10),
    health_routine_goal(2131952483,0,10),
    last_name(2131952678,0,6),
    first_name(2131952353,0,6),
    birth_date(2131951835,0,7),
    city(2131951977,0,7),
    city_residence(2131951979,0,7),
    gender(2131952426,0,10),
    studio(2131953607,2131953611,7),

    // ============================== PRIVACY
    marketing_consent_privacy(2131952235,2131952532,8),
    ai_consent_privacy(2131952060,2131952531,8),
    ai_privacy_dashboard(2131951742,0,11),

    sportrick_login(2131953560,0,8),
    sportrick_profile(2131953561,0,11),

    /**
     * Only titleRes is given, so descrRes, hintRes, lenLimit, inputType and decimalLimit stay 0,
     * and the one-argument constructor sets viewType to 0.
     */
    age(2131951740),
    /**
     * Two numbers fill titleRes and descrRes, and viewType remains 0.
     */
    training_heart_rate(2131953731,2131953732),

    // ============================================== GYM
    studio_checkin(2131951810,2131953608,8),
    salutation(2131953366,0,10),
    /**
     * Six numbers give descrRes, lenLimit and decimalLimit 0, inputType 112 and viewType 6, while
     * hintRes stays 0 because only the seven-argument form sets it.
     */
    street_house(2131953601,0,0,0,112,6),
    street(2131953600,0,0,0,112,6),
    house(2131952519,0,0,0,112,6),
    zip(2131953954,0,6),
    phone(2131953152,0,0,0,3,6),
    mobile(2131952866,0,0,0,3,6),
    /**
     * whatsapp reuses the title resource of mobile and pro_mobile, so these fields resolve to the
     * same title and differ only by constant name.
     */
    whatsapp(2131952866,0,0,0,3,6),
    contact_email(2131952065,0,0,0,32,6),
    member_id(2131952838,0,6),
    insurance(2131952611,0,6),
    passport_number(2131953119,0,6),
    esolution(2131952277,0,11),
    egym_wellpass(2131952230,0,7),

    /**
     * manage_card_data and bank_manage use viewType 1 like header, but they have a nonzero title
     * resource, so getTitle returns text for them.
     */
    manage_card_data(2131952779,0,1),
    manage_your_cards(2131952782,0,11),
    bank_manage(2131952781,0,1),
    bank_account_owner(2131951651,0,6),
    bank_iban(2131952539,0,12),
    bank_bank(2131951802,0,6),
    bank_bic(2131951822,0,6),
    bank_consent_purchases(2131952529,0,8),

    underage_confirmation(2131953766,2131953767,9),

// PRO ADDRESS

    pro_type(2131951655,0,10),
    pro_subtype(2131951935,0,10),
    pro_subsubtype(2131953617,0,10),
    pro_email(2131952233,0,0,0,32,6),
    pro_mobile(2131952866,0,0,0,3,6),
    pro_web(2131953862,0,0,0,16,6),
    pro_facebook(2131952323,0,0,0,16,6),
    pro_instagram(2131952609,0,0,0,16,6),

    pro_workout(2131953904,0,6),
    pro_nutrition(2131953064,0,6),
    pro_address(2131951724,0,0,0,131185,6),
    pro_descr(2131952158,0,0,0,131073,6),


    // =========================================== TRAINING ONBOARDING
    training_goal(2131952440,0,10),
    training_total_caloric_need(2131953715,0,0,0,2,6),
    training_main_goal(2131952773,0,10),
    training_goal_secondary(2131952441,0,10),
    training_what_is_always_available(2131953874,0,6),

    training_food_preferences(2131952375,0,6),
    training_food_intolerances(2131952374,0,6),
    training_food_allergies(2131952373,0,6),
    training_non_preferred_foods(2131953017,0,6),
    training_social_cultural_adjustments(2131953527,0,6),
    training_vitamin_or_mineral_deficiency(2131953840,0,6),


    training_menstruation(2131952852,0,8),
    training_pregnancy_or_nursing(2131953227,0,8),
    training_diabetes(2131952191,0,8),
    training_heart_disease(2131952488,0,8),
    training_vegan(2131953816,0,10),
    training_vegetarian(2131953817,0,10),
    training_macrobiotic_diet(2131952769,0,10),


    training_number_of_main_meals_per_day(2131953062,0,0,0,2,6),
    training_number_of_snacks(2131953063,0,0,0,2,6),
    training_training_time(2131953746,0,6),
    training_include_office_meal(2131952588,0,8),
    training_easy_quick_to_prepare(2131952215,0,8),
    training_suggestions_for_meal_prep(2131953625,0,8),


    contraindications_body_check(2131952072),
    contraindications_vibration_plate(2131952073),


    training_level(2131953740,0,10),
    training_looking_for_partner(2131952535,0,8),
    /**
     * This is the only seven-number entry: titleRes 2131951716, hintRes 2131953741, descrRes 0,
     * lenLimit 128, decimalLimit 0, inputType text with the multi-line flag, and viewType 6.
     * Removing the hint would route the entry through the six-argument form, where the second
     * number would become descrRes.
     */
    training_looking_for_partner_descr(2131951716,2131953741,0,128,0,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,6),
    training_looking_for_partner_sports(2131953566,0,6),
    training_looking_for_partner_prefs(2131953224,0,6),


    /**
     * Four numbers put the first 6 in lenLimit and the last 6 in viewType, and inputType and
     * decimalLimit stay 0.
     */
    training_workout_id(2131953907,0,6,6),
    training_body_scan_id(2131951852,0,6),
    /**
     * This entry has lenLimit 12, decimalLimit 0 and inputType 2, unlike the height and waist
     * entries, which leave lenLimit 0 and set decimalLimit 2.
     */
    training_hr_sensor_id(2131952524,0,12,0,2,6),
    profile_nutrition_style(2131953071,0,10),
    /**
     * decimalLimit 2 comes from the fourth number, and lenLimit stays 0 for this field.
     */
    training_height(2131952491,0,0,2,2,6),
    training_weight(2131953870,0,11),

    training_fat(2131951848),
    training_before_after(2131951817,0,11),
    training_descr(2131952158),
    training_waist(2131953845,0,0,2,2,6),

    training_essentials(2131952280,0,11),
    training_body_data(2131951846,0,11),
    training_body_composition(2131951845,0,11),
    training_nutrition_style(2131953071,0,11),
    training_bmi(2131951838,0,6),

    training_training(2131953724,0,11),


    account_email(2131952233,0,7),
    account_email_edit(2131952233,0,6),
    account_password(2131953120,0,7),
    account_blocked(2131951837,0,11),
    account_hide(2131952498,2131952499,8),
    paricipate_fn_scoring(2131953113,0,8),
    account_enable_biometry_login(2131952736,0,8),
    password_old(2131953079,0,6),
    password_new(2131952979,0,6),
    password_confirm(2131952050,0,6),

    mm_name(2131952973),
    mm_surname(2131953636),

    dh_location(2131952724,0,7),

    // ================= PRIVACY AGREEMENTS @ EVENTS ===========================
    privacy_personal_detail(2131953147),
    privacy_allow_publish(2131951748,0,8),
    privacy_facebook_allow_gdpr(2131952319,2131952322,8),
    privacy_google_analytics(2131952078,0,8),
    privacy_gym_data(2131952465,2131953890,8),
    privacy_newsletter(2131952987),
    privacy_activity_log(2131951675,0,11),
    privacy_info_about_personal_data(2131952595,0,11),
    privacy_export_personal_data(2131952309,0,11),
    // real buttons
    privacy_activity_log_button(2131951675,0,4),
    privacy_info_about_personal_data_button(2131952595,0,4),
    privacy_export_personal_data_button(2131952309,0,4),

    privacy_policy(2131953241,0,11),
    privacy_cloudinary_explaination(2131953238,0,13),

    // ================= ATHLETE PLANNER ===========================
    athlete_sports(2131953566,0,6),

    // ================= HEALTH DATA ===========================
    health_water(2131953856,0,6),
    health_fat_mass(2131951850,0,6),

    health_fat_visceral_kg(2131953837,0,6),

    health_fat_visceral(2131953836,0,10),
    health_fat_essential(2131952279,0,6),
    health_fat_reserve(2131952335,0,6),
    health_muscle_mass(2131952955,0,6),
    health_muscle_distribution(2131952951,0,11),
    /**
     * These muscle entries set decimalLimit 1, where training_height and training_waist set 2.
     */
    health_left_arm_muscles(2131951769,0,0,1,2,6),
    health_right_arm_muscles(2131951770,0,0,1,2,6),
    health_left_leg_muscles(2131952686,0,0,1,2,6),
    health_right_leg_muscles(2131952687,0,0,1,2,6),
    health_torso_muscles(2131953713,0,0,1,2,6),


    preexisting_illnesses(2131953223),


    // ================= EVENTS ===========================
    event_name(2131952285),
    event_from(2131952414),
    event_to(2131953702),
    event_description(2131952158),
    mm_vacation_start(2131953812),
    mm_vacation_end(2131953813),
    mm_vacation_location(2131952160),
    mm_vacation_looking(2131952614),

    // membership related
    membership_title_header(2131952843,0,1),
    membership_renew(2131952846,0,11),

    membership_plan_name(2131952845,0,16),
    membership_fee_variant(2131952339,0,13),
    membership_start(2131953581,0,13),
    membership_vaidity(2131953814,0,13),
    membership_next_payment(2131952993,0,13),

    // buttons
    membership_suspend_title(2131952847,0,1),
    membership_suspend(2131952847,0,11),
    membership_suspend_request(2131952848,0,11),
    membership_suspend_periods(2131952849,0,13),
    membership_suspend_period_item(0,0,15),
    membership_cancel_title(2131952844,0,1),
    membership_cancel(2131952844,0,11),
    membership_cancel_period_item(0,0,15),
    membership_payment_history(2131953131,0,11),
    membership_open_fees(2131953091,0,14),
    // family membership
    membership_multimember_allowed(2131952945,0,13),
    membership_multimember_limit(2131952946,0,13),
    membership_multimember_count(2131952102,0,13),
    membership_manage_members(2131952780,0,14),



    // ===== SETTINGS RELATED FIELDS ================================================
    app_settings_runtastics_settings(2131952572,0,11),
    app_settings_runtastics_enable(2131952244,0,8),
    app_settings_google_fit_enable(2131952243,0,8),
    app_settings_google_fit_settings(2131952451,0,11),
    app_settings_polar(2131953117,0,11),


    settings_runtastics_duration(2131953728,0,8),
    settings_runtastics_distance(2131952200,0,8),
    settings_runtastics_pace(2131953107,0,8),
    settings_runtastics_calories(2131951917,0,8),

    settings_gfit_steps(2131953594,0,8),
    settings_gfit_heartrate(2131952489,0,8),
    settings_gfit_distance(2131952200,0,8),
    settings_gfit_calories(2131951917,0,8),
    settings_gfit_duration(2131952214,0,8),
    settings_gfit_speed(2131953554,0,8),
    settings_gfit_sportType(2131953558,0,8),

    gfit_import_period(2131952569,0,10),

    show_profile_in_gym(2131953487,0,8),
    show_gym_in_profile(2131953483,0,8),

    // ============= DASHBOARD BUTTONS
    contact_data(2131952064,0,11),
    bank_data(2131951803,0,11),

    // *** SHOP Related
    shop_my_orders(2131952969,0,11),
    shop_addresses(2131951725,0,11),
    shop_cards(2131951934,0,11),
    shop_wish_list(2131953889,0,11),
    shop_bonus(2131951873,0,11),

    // *** Account stuff
    account_balance_header(2131951649,0,11),
    account_balance(2131951649,0,13),
    account_consumption_credit(2131952061,0,13),
    account_dunning_level(2131952213,0,13),

    delete_account(2131952139,0,4),

    essentials_training_goal(2131953729,2131953730,10),
    essentials_secondary_goal(2131953551,2131953552,10),
    essentials_training_at(2131953727,0,8),
    /**
     * Six numbers make 2131951788 the descrRes while hintRes stays 0, and lenLimit and
     * decimalLimit are 0 with inputType 2.
     */
    essentials_availability_for_training(2131951787,2131951788,0,0,2,6),
    essentials_include_classes(2131952587,0,8),

    training2_experience_strength_endurance(2131952307,0,6),
    training2_endurance_capacity(2131952246,0,6),
    training2_flexibility(2131952363,0,6),

    // health training2
    training2_medical_conds(2131952831,0,6),
    training2_injury_history(2131952605,0,6),
    training2_body_structure_joint_problems(2131951855,0,6),

    training2_sleep_quality(2131953514,0,6),
    training2_sleep_duration(2131953512,0,6),

    training2_outdoor_activities(2131953101,0,6),
    training2_preferred_types(2131953225,0,6),
    training2_interest_in_competitions_events(2131952613,0,6),
    training2_fitness_with_hobbies(2131952362,0,6),

    account_type(2131952530,0,6),

    magicline_sync_explaination(2131953644,0,13),
    /**
     * viewType 41 appears on no other constant here, and the semicolon ending this line closes the
     * constant list.
     */
    magicline_sync(2131953643,0,41);



    /**
     * These fields are public and non-final on enum singletons, so a write anywhere changes the
     * value seen by every user of that constant for the rest of the process.
     */
    public int titleRes;
    public int descrRes;
    public CharSequence descr;
    /**
     * Only the seven-argument constructor sets this field, and every other constant keeps the
     * default 0.
     */
    public int hintRes;
    public int lenLimit;
    public int inputType;
    public int decimalLimit;
    public int viewType;

    /**
     * Delegates everything except hintRes to the six-argument constructor. Java requires the
     * this(...) call to come first, so hintRes is written last.
     */
    ProfileField(int titleRes,int hintRes,int descrRes, int lenLimit, int decimalLimit, int inputType,int viewType){
        this(  titleRes,descrRes, lenLimit, decimalLimit, inputType,viewType  );
        this.hintRes = hintRes;
    }
    /**
     * Passes lenLimit and viewType down the chain, then sets inputType and decimalLimit. In the
     * parameter list decimalLimit comes before inputType.
     */
    ProfileField(int titleRes,int descrRes, int lenLimit, int decimalLimit, int inputType,int viewType){
        this(titleRes,descrRes, lenLimit,viewType);
        this.inputType = inputType;
        this.decimalLimit = decimalLimit;
    }
    /**
     * Adds lenLimit on top of the three-argument form, with viewType as the last parameter.
     */
    ProfileField(int titleRes,int descrRes,int lenLimit,int viewType){
        this(titleRes,descrRes,viewType);
        this.lenLimit = lenLimit;
    }

    /**
     * Sets viewType after the delegated call, overwriting the 0 that the one-argument constructor
     * wrote.
     */
    ProfileField(int titleRes, int descrRes,int viewType){
        this(titleRes,descrRes);
        this.viewType = viewType;
    }

    ProfileField(int titleRes, int descrRes){
        this(titleRes);
        this.descrRes = descrRes;
    }

    /**
     * This is the root of the chain: it stores the title and sets viewType to 0. Every other field
     * keeps the default 0, or null for descr.
     */
    ProfileField(int titleRes){
        this.titleRes = titleRes;
        viewType = 0;
    }

    /**
     * Returns the localized title for a positive resource id and an empty string otherwise, so
     * title-less rows never call getString with id 0.
     */
    public String getTitle(Context ctx){ return  titleRes > 0 ? ctx.getString(titleRes) : "";}

    /**
     * Maps runtasticsSettings to constant names through name(), keeping the same order, so
     * renaming a constant changes the strings returned here. Each call allocates a new array.
     */
    public static String [] runtasticsSettingNames(){
        ProfileField [] ps = runtasticsSettings();
        String [] out = new String[ps.length];
        for(int i=0;i<ps.length;i++){
            out[i] = ps[i].name();
        }
        return out;
    }
    /**
     * Returns duration, distance, pace and calories in that order, so index i here matches index i
     * of runtasticsSettingNames.
     */
    public static ProfileField[] runtasticsSettings(){
        return new ProfileField[]{
                settings_runtastics_duration,
                settings_runtastics_distance,
                settings_runtastics_pace,
                settings_runtastics_calories
        };
    }
    /**
     * Performs the same mapping as runtasticsSettingNames over gfitSettings, so index i of the
     * result names element i of gfitSettings.
     */
    public static String [] gfitSettingNames(){
        ProfileField [] ps = gfitSettings();
        String [] out = new String[ps.length];
        for(int i=0;i<ps.length;i++){
            out[i] = ps[i].name();
        }
        return out;
    }
    /**
     * This order differs from declaration order: sportType comes first and speed sits before
     * calories. settings_gfit_distance and settings_gfit_calories share title resources with their
     * runtastics counterparts.
     */
    public static ProfileField[] gfitSettings(){
        return new ProfileField[]{
                settings_gfit_sportType,
                settings_gfit_steps,
                settings_gfit_heartrate,
                settings_gfit_distance,
                settings_gfit_speed,
                settings_gfit_calories,
                settings_gfit_duration
        };
    }

}
