package app.config;

/**
 * Each alias points at an earlier constant, so every one ends up as Boolean.TRUE or Boolean.FALSE
 * and never null. That matters because callers unbox them in if conditions. Changing one link
 * changes every alias that follows it.
 */
public final class BoolConstants {

    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    /**
     * Aliases 03 to 09, 12, 13, 17, 19, 23, 24, 30 to 32, 34 to 36 and 39 to 41 all trace back to
     * this one, so they are false.
     */
    public static final Boolean BOOL_ALIAS_01 = FALSE_VALUE;
    /**
     * Aliases 10, 11, 14 to 16, 18, 20 to 22, 25 to 29, 33, 37, 38, 42 and 43 trace back to this
     * one, so they are true.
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
    public static final Boolean BOOL_ALIAS_12 = BOOL_ALIAS_09;
    /**
     * This resolves to false through 12, 09 and on down to 01.
     * ActivityLauncher.createBeaconTracker reads it.
     */
    public static final Boolean BOOL_ALIAS_13 = BOOL_ALIAS_12;
    public static final Boolean BOOL_ALIAS_14 = BOOL_ALIAS_11;
    public static final Boolean BOOL_ALIAS_15 = BOOL_ALIAS_14;
    public static final Boolean BOOL_ALIAS_16 = BOOL_ALIAS_15;
    public static final Boolean BOOL_ALIAS_17 = BOOL_ALIAS_13;
    public static final Boolean BOOL_ALIAS_18 = BOOL_ALIAS_16;
    public static final Boolean BOOL_ALIAS_19 = BOOL_ALIAS_17;
    public static final Boolean BOOL_ALIAS_20 = BOOL_ALIAS_18;
    public static final Boolean BOOL_ALIAS_21 = BOOL_ALIAS_20;
    public static final Boolean BOOL_ALIAS_22 = BOOL_ALIAS_21;
    public static final Boolean BOOL_ALIAS_23 = BOOL_ALIAS_19;
    public static final Boolean BOOL_ALIAS_24 = BOOL_ALIAS_23;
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
}
