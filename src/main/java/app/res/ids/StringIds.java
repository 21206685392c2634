/*
 * Declares 170 int constants and no behaviour. Each upper name from A to Z has a bare form plus 0
 * and 1 forms, lower names A to N add a 2 form, and lower names O to Z stop at 1. Within each
 * suffix family the values rise strictly from A to Z, and the families fill disjoint ranges, so no
 * two constants are equal.
 */
package app.res.ids;

/**
 * Being final blocks subclassing; all members are static, so callers read them as StringIds.name
 * without an instance.
 */
public final class StringIds {
    /**
     * The bare upper family runs from 2131952094 here to 2131952474 at upperZ in strictly rising
     * order; as constant variables with distinct values, any of them can be a switch case label
     * without clashing with another.
     */
    public static final int upperA = 2131952094;

    /**
     * The upper 0 family starts at 2131953019, above every lower 0 value, and climbs to 2131953495
     * at upperZ0.
     */
    public static final int upperA0 = 2131953019;

    /**
     * upperA1 at 2131953556 sits one above lowerZ1 at 2131953555, so the lower 1 and upper 1
     * families meet with no gap or overlap; upper 1 ends at 2131953843.
     */
    public static final int upperA1 = 2131953556;

    public static final int upperB = 2131952095;

    public static final int upperB0 = 2131953084;

    public static final int upperB1 = 2131953568;

    public static final int upperC = 2131952096;

    public static final int upperC0 = 2131953099;

    public static final int upperC1 = 2131953569;

    public static final int upperD = 2131952098;

    public static final int upperD0 = 2131953106;

    public static final int upperD1 = 2131953570;

    public static final int upperE = 2131952107;

    public static final int upperE0 = 2131953112;

    public static final int upperE1 = 2131953571;

    public static final int upperF = 2131952112;

    public static final int upperF0 = 2131953162;

    public static final int upperF1 = 2131953576;

    public static final int upperG = 2131952192;

    public static final int upperG0 = 2131953210;

    public static final int upperG1 = 2131953577;

    public static final int upperH = 2131952203;

    public static final int upperH0 = 2131953264;

    public static final int upperH1 = 2131953595;

    public static final int upperI = 2131952212;

    public static final int upperI0 = 2131953270;

    public static final int upperI1 = 2131953604;

    public static final int upperJ = 2131952231;

    public static final int upperJ0 = 2131953278;

    public static final int upperJ1 = 2131953605;

    public static final int upperK = 2131952232;

    public static final int upperK0 = 2131953279;

    public static final int upperK1 = 2131953627;

    public static final int upperL = 2131952259;

    public static final int upperL0 = 2131953345;

    public static final int upperL1 = 2131953635;

    public static final int upperM = 2131952276;

    public static final int upperM0 = 2131953348;

    public static final int upperM1 = 2131953639;

    public static final int upperN = 2131952341;

    public static final int upperN0 = 2131953354;

    public static final int upperN1 = 2131953640;

    public static final int upperO = 2131952389;

    public static final int upperO0 = 2131953355;

    public static final int upperO1 = 2131953641;

    public static final int upperP = 2131952390;

    public static final int upperP0 = 2131953356;

    public static final int upperP1 = 2131953645;

    public static final int upperQ = 2131952391;

    public static final int upperQ0 = 2131953358;

    public static final int upperQ1 = 2131953652;

    public static final int upperR = 2131952404;

    public static final int upperR0 = 2131953359;

    public static final int upperR1 = 2131953654;

    public static final int upperS = 2131952412;

    public static final int upperS0 = 2131953360;

    public static final int upperS1 = 2131953673;

    public static final int upperT = 2131952413;

    public static final int upperT0 = 2131953361;

    public static final int upperT1 = 2131953750;

    public static final int upperU = 2131952420;

    public static final int upperU0 = 2131953365;

    public static final int upperU1 = 2131953771;

    public static final int upperV = 2131952444;

    public static final int upperV0 = 2131953386;

    public static final int upperV1 = 2131953832;

    public static final int upperW = 2131952445;

    public static final int upperW0 = 2131953492;

    public static final int upperW1 = 2131953833;

    public static final int upperX = 2131952458;

    public static final int upperX0 = 2131953493;

    public static final int upperX1 = 2131953841;

    public static final int upperY = 2131952472;

    public static final int upperY0 = 2131953494;

    public static final int upperY1 = 2131953842;

    /**
     * upperZ at 2131952474 is one below lowerA0 at 2131952475: the bare upper family ends exactly
     * where the lower 0 family begins.
     */
    public static final int upperZ = 2131952474;

    /**
     * upperZ0 at 2131953495 is one below lowerA1 at 2131953496, the same kind of seam between the
     * upper 0 and lower 1 families.
     */
    public static final int upperZ0 = 2131953495;

    public static final int upperZ1 = 2131953843;

    /**
     * The bare lower family holds the smallest values in the class, from 2131951733 here to
     * 2131952093 at lowerZ, which is one below upperA.
     */
    public static final int lowerA = 2131951733;

    /**
     * The lower 0 family runs from 2131952475 to 2131952879 at lowerZ0, leaving a gap of 140
     * before upperA0 at 2131953019.
     */
    public static final int lowerA0 = 2131952475;

    public static final int lowerA1 = 2131953496;

    /**
     * Only lower names A to N have a 2 form; this family runs from 2131953847 to 2131953956 and
     * lies above every other constant, four above upperZ1 at 2131953843.
     */
    public static final int lowerA2 = 2131953847;

    public static final int lowerB = 2131951754;

    public static final int lowerB0 = 2131952503;

    public static final int lowerB1 = 2131953497;

    public static final int lowerB2 = 2131953848;

    public static final int lowerC = 2131951766;

    public static final int lowerC0 = 2131952505;

    public static final int lowerC1 = 2131953498;

    public static final int lowerC2 = 2131953849;

    public static final int lowerD = 2131951768;

    public static final int lowerD0 = 2131952508;

    public static final int lowerD1 = 2131953499;

    public static final int lowerD2 = 2131953850;

    public static final int lowerE = 2131951798;

    public static final int lowerE0 = 2131952515;

    public static final int lowerE1 = 2131953500;

    public static final int lowerE2 = 2131953851;

    public static final int lowerF = 2131951801;

    public static final int lowerF0 = 2131952520;

    public static final int lowerF1 = 2131953501;

    public static final int lowerF2 = 2131953852;

    public static final int lowerG = 2131951805;

    public static final int lowerG0 = 2131952540;

    public static final int lowerG1 = 2131953502;

    public static final int lowerG2 = 2131953857;

    public static final int lowerH = 2131951808;

    public static final int lowerH0 = 2131952541;

    public static final int lowerH1 = 2131953503;

    public static final int lowerH2 = 2131953872;

    public static final int lowerI = 2131951821;

    public static final int lowerI0 = 2131952542;

    public static final int lowerI1 = 2131953504;

    public static final int lowerI2 = 2131953877;

    /**
     * lowerJ through lowerP take seven consecutive values, 2131951823 to 2131951829, but elsewhere
     * the step between neighbours varies, so no constant can be computed from its letter's
     * position.
     */
    public static final int lowerJ = 2131951823;

    public static final int lowerJ0 = 2131952584;

    public static final int lowerJ1 = 2131953505;

    public static final int lowerJ2 = 2131953887;

    public static final int lowerK = 2131951824;

    public static final int lowerK0 = 2131952590;

    public static final int lowerK1 = 2131953508;

    public static final int lowerK2 = 2131953888;

    public static final int lowerL = 2131951825;

    public static final int lowerL0 = 2131952618;

    public static final int lowerL1 = 2131953509;

    public static final int lowerL2 = 2131953924;

    public static final int lowerM = 2131951826;

    public static final int lowerM0 = 2131952647;

    public static final int lowerM1 = 2131953510;

    public static final int lowerM2 = 2131953925;

    public static final int lowerN = 2131951827;

    public static final int lowerN0 = 2131952648;

    public static final int lowerN1 = 2131953511;

    /**
     * lowerN2 is the largest value in the class, and no 2 form exists for any later lower name.
     */
    public static final int lowerN2 = 2131953956;

    /**
     * From O onward the lower names have only bare, 0 and 1 forms, matching the upper pattern.
     */
    public static final int lowerO = 2131951828;

    public static final int lowerO0 = 2131952657;

    public static final int lowerO1 = 2131953513;

    public static final int lowerP = 2131951829;

    public static final int lowerP0 = 2131952660;

    public static final int lowerP1 = 2131953515;

    public static final int lowerQ = 2131951856;

    public static final int lowerQ0 = 2131952661;

    public static final int lowerQ1 = 2131953516;

    public static final int lowerR = 2131951894;

    public static final int lowerR0 = 2131952662;

    public static final int lowerR1 = 2131953517;

    public static final int lowerS = 2131951900;

    public static final int lowerS0 = 2131952663;

    public static final int lowerS1 = 2131953519;

    public static final int lowerT = 2131951906;

    public static final int lowerT0 = 2131952664;

    public static final int lowerT1 = 2131953521;

    public static final int lowerU = 2131951920;

    public static final int lowerU0 = 2131952688;

    public static final int lowerU1 = 2131953522;

    public static final int lowerV = 2131951929;

    public static final int lowerV0 = 2131952795;

    public static final int lowerV1 = 2131953523;

    public static final int lowerW = 2131951975;

    public static final int lowerW0 = 2131952832;

    public static final int lowerW1 = 2131953524;

    public static final int lowerX = 2131951986;

    public static final int lowerX0 = 2131952865;

    public static final int lowerX1 = 2131953525;

    public static final int lowerY = 2131952092;

    public static final int lowerY0 = 2131952878;

    public static final int lowerY1 = 2131953528;

    public static final int lowerZ = 2131952093;

    public static final int lowerZ0 = 2131952879;

    /**
     * lowerZ1 jumps 27 above lowerY1 at 2131953528, the widest step in the lower 1 family, whose
     * other steps are 1 to 3.
     */
    public static final int lowerZ1 = 2131953555;
}
