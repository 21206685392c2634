/*
 * Turns one body-scan measurement, or a user's manually entered profile values, into
 * body-composition figures and block indices for display. The scan constructor first derives sex,
 * age, weight, height, fat fraction and ideal fat percent. It then runs the water, muscle
 * distribution, muscle protein, fat mass, visceral fat and overview calculations in a fixed order,
 * and each writes public fields. Block indices come from comparing a value against thresholds that
 * are percentages of body weight, per-square-metre values scaled by squared height in metres, or
 * raw levels. The manual constructor only copies stored values, and equalsManual compares the
 * fields it fills.
 */
package de.lorletec.core.model.bodyscan;

import util.NumberRounder;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;

import java.util.Date;

public class BodyScanParsed {

    /**
     * Number of blocks on each scale, so block indices run from 0 to 5; every threshold table must
     * hold at least this many entries.
     */
    public static final int BLOCKS_MAX_INDEX = 6;

    /**
     * Measurement date from the scan; the manual constructor leaves it null.
     */
    public Date created;

    /**
     * True only for objects built from a UserProfile.
     */
    public boolean isManualData;

    /**
     * Wasser gesamt
     */
    public float water;

    public float visceralFat;


    /* ===== body fat ====
     */

    /**
     * Fett gesamt
     */
    public float fat_mass;
    /**
     * Essentielles Fett
     */
    public float fat_essential;
    /**
     * Sicherheitsreserve (Speicherfett)
     */
    public float fat_reserve;
    /**
     * Fett-Überschuss
     */
    public float fat_excessive;

    /**
     * In the scan path, the five segment values summed and rounded to one decimal.
     */
    public float muscle_mass;

    public float muscle_protein;
    public float muscle_water;

    /**
     * linker Oberarm
     */
    public float leftArmMuscles;
    /**
     * Rechter Oberarm
     */
    public float rightArmMuscles;
    /**
     * Linke Beinmuskeln
     */
    public float leftLegMuscles;
    /**
     * Rechte Beinmuskeln
     */
    public float rightLegMuscles;
    /**
     * Rumpf
     */
    public float trunkMuscles;

    public float waterIcw;
    public float waterEcw;
    /**
     * Overview values are percentages of body weight, except overviewBmi, which is the measured
     * BMI as given.
     */
    public float overviewBmi;
    public float overviewMuscle_protein;
    public float overviewPassive_boy_tissue;
    public float overviewFat_reserve;
    public float overviewExcessive_fat;
    public float overviewFatFreeMass;
    public float overviewFatMass;
    public float overviewWater;
    public float overviewEssential_fat;
    /**
     * Block indices from 0 to BLOCKS_MAX_INDEX minus 1. Lower means more fat or a higher visceral
     * level, but less water or muscle.
     */
    public int fat_massBlockIndex;
    public int leftArmMusclesIndex;
    public int rightArmMusclesIndex;
    public int leftLegMusclesIndex;
    public int rightLegMusclesIndex;
    public int trunkMusclesIndex;
    public int muscle_massBlockIndex;
    public int visceralFatBlockIndex;

    public int waterBlockIndex;

    /**
     * Copied from the scan; the manual constructor leaves them at 0 or false.
     */
    private float age;
    public float weight;
    private boolean isMale;
    private float height;

    /**
     * Fat as a fraction of weight; r100 is the same as a percent rounded to one decimal.
     */
    private float r;
    private float r100;
    /**
     * Ideal fat percent for age and sex, set once in the constructor before any calculation uses
     * it.
     */
    private float idealFat;
    private double height100Pow2;

    /**
     * Order matters: idealFat must be set before calculateFatMass and calculateOverView, and
     * height100Pow2 before the muscle methods. calculateMuscleDistribution must fill the five
     * segment fields before calculateMuscleProtein sums them. Gender code 1 counts as male and any
     * other code as female.
     */
    public BodyScanParsed(final BodyscanIq data) {

        BodyscanMeasurement m = data.measurement;
        this.created = data.measurementDate;

        this.isMale = m.gender == 1;
        this.age = m.age;
        this.weight = m.weight;
        this.height = m.height;
        // For example, 20 kg of fat at 80 kg gives 0.25 and an r100 of 25.0. A weight of zero
        // yields NaN or infinity, since float division does not throw.
        this.r = m.bodyFatMass / m.weight;
        this.r100 = NumberRounder.roundFloat(r * 100, 1);
        this.idealFat = getIdealFatPct();
        // Squared height in metres, for example 180 cm gives 3.24; tables given per square metre
        // are multiplied by it to get kilograms.
        this.height100Pow2 = Math.pow(this.height / 100f, 2);

        calculateWater(m);
        calculateMuscleDistribution(m); // for calculateMuscleProtein
        calculateMuscleProtein(m);
        calculateFatMass(m);
        calculateVisceralFat(m);
        calculateOverView(m);

    }

    private void calculateFatMass(BodyscanMeasurement m) {

        // Essential fat is 6 % of weight for men and 9 % for women, capped on the next lines so it
        // never exceeds the measured fat.
        float ratioFatEssential = isMale ? 0.06f : 0.09f;

        float bodyFat = NumberRounder.roundFloat(m.bodyFatMass, 1);

        this.fat_essential = NumberRounder.roundFloat(ratioFatEssential * this.weight, 1);
        this.fat_essential = Math.min(this.fat_essential, bodyFat);

        // Fat above the ideal share of weight. Worked example: a male aged 35 at 80 kg with 20.0
        // kg fat has idealFat 19, so 20.0 − 15.2 = 4.8 kg excess, essential 4.8 kg and reserve
        // 20.0 − 9.6 = 10.4 kg.
        float idealFatMass = NumberRounder.roundFloat(bodyFat - NumberRounder.roundFloat(idealFat * this.weight / 100, 1), 1);
        this.fat_excessive = idealFatMass;

        // At or below the ideal share there is no excess, and all fat beyond the essential part
        // counts as reserve. Either way, the three parts add back to the measured fat up to
        // rounding.
        if (idealFatMass > 0) {
            this.fat_reserve = NumberRounder.roundFloat(m.bodyFatMass - (this.fat_essential + idealFatMass), 1);
        } else {
            this.fat_excessive = 0;
            this.fat_reserve = NumberRounder.roundFloat(m.bodyFatMass - this.fat_essential, 1);
        }

        this.fat_mass = this.fat_essential + this.fat_excessive + this.fat_reserve;

        // Spektrum-Grafik für Fettmasse
        int[] fatSpectrum = getFatSpectrum();
        float ratio = this.weight / 100;
        float mass;
        // The thresholds are percentages of body weight. For a male aged 35 weighing 80 kg they
        // are 20.0, 19.2, 18.4, 17.6, 13.6 and 11.2 kg. Block 0 means more fat than the first
        // threshold, and block 5 means less than the fifth. If nothing matches, fat_massBlockIndex
        // is set to the last block.
        for (int i = 0; i < fatSpectrum.length; ++i) {

            // Lower block numbers mean more fat because the thresholds fall from left to right. In
            // the 80 kg example, 20.0 kg is not above 20.0 but is at least 19.2, giving block 1. A
            // value of 12.0 kg passes no branch and reaches the fallback block 5.
            mass = NumberRounder.roundFloat(fatSpectrum[i] * ratio, 1);

            if (i == 0) {
                if (bodyFat > mass) {
                    this.fat_massBlockIndex = i;
                    return;
                }
            } else if (i == fatSpectrum.length - 1) {
                if (bodyFat < mass) {
                    this.fat_massBlockIndex = i;
                    return;
                }
            } else {
                if (bodyFat >= mass) {
                    this.fat_massBlockIndex = i;
                    return;
                }
            }
        }
        this.fat_massBlockIndex = fatSpectrum.length - 1;
    }

    private int[] getFatSpectrum() {

        int[][] mFemale = new int[][]{
                {32, 31, 30, 29, 25, 23},
                {33, 32, 31, 30, 27, 24},
                {34, 33, 32, 31, 28, 25},
                {36, 35, 34, 33, 30, 27},
                {37, 36, 35, 34, 31, 28}};

        int[][] mMale = new int[][]{
                {24, 23, 22, 21, 16, 13},
                {25, 24, 23, 22, 17, 14},
                {26, 25, 24, 23, 18, 15},
                {26, 25, 24, 23, 18, 15},
                {27, 26, 25, 24, 19, 16}};

        // Inclusive upper age limits per row: age 30 selects row 0, 31 to 40 selects row 1, and
        // anything above 60 selects row 4.
        int[] ages = new int[]{30, 40, 50, 60, 9999};

        int ageIndex;

        for (ageIndex = 0; ageIndex < ages.length; ++ageIndex) {
            if (age <= ages[ageIndex]) {
                break;
            }
        }

        // no matching age group: fall back to the first one
        if (ageIndex == ages.length) {
            ageIndex = 0;
        }

        // For men, the rows for ages 41 to 50 and 51 to 60 hold the same thresholds.
        return isMale ? mMale[ageIndex] : mFemale[ageIndex];
    }

    /**
     * Splits an estimated skeletal muscle figure over the five body segments in proportion to
     * their measured soft lean mass, then grades each segment against height-scaled tables.
     */
    private void calculateMuscleDistribution(BodyscanMeasurement m) {

        float muscleProteinF = isMale ? 2.186f : 4.372f;
        float legF2 = isMale ? 1.162f : 1.219f;
        float trunkF2 = isMale ? 0.8778f : 0.8157f;

        /*
         * Skelett-Muskelmasse
         */
        double skelettmuskulatur = 88.83 * Math.pow(this.height, 0.663) * Math.pow(this.weight, 0.444);

        // Combines squared height over impedance, the skeletal estimate in thousandths, age and a
        // sex constant. A zero impedance makes the first term infinite, because this is double
        // division.
        double summe_intensiv_woman = 0.126 * Math.pow(this.height, 2) / m.impedance + 1.937 * skelettmuskulatur / 1000 - 0.062 * this.age - muscleProteinF - 2.881;

        double faktor = isMale ? 0.844f : 0.725f;

        double result = summe_intensiv_woman * faktor;

        float totalMuscle = m.rightLegSoftLeanMass + m.leftLegSoftLeanMass + m.trunkSoftLeanMass + m.rightArmSoftLeanMass + m.leftArmSoftLeanMass;

        // Scale from measured soft lean mass to the estimate. Legs and trunk get an extra
        // sex-specific factor, so the five segments need not add up to result exactly. A segment
        // total of zero gives an infinite or NaN factor.
        double faktor2 = result / (double) totalMuscle;

        leftArmMuscles = (float) NumberRounder.roundDouble(m.leftArmSoftLeanMass * faktor2, 2);
        rightArmMuscles = (float) NumberRounder.roundDouble(m.rightArmSoftLeanMass * faktor2, 2);
        leftLegMuscles = (float) NumberRounder.roundDouble(m.leftLegSoftLeanMass * faktor2 * legF2, 2);
        rightLegMuscles = (float) NumberRounder.roundDouble(m.rightLegSoftLeanMass * faktor2 * legF2, 2);
        trunkMuscles = (float) NumberRounder.roundDouble(m.trunkSoftLeanMass * faktor2 * trunkF2, 2);

        // A body-mass index from weight and height, rounded to a whole number, selects the table
        // band. For example, 80 kg at 3.24 m² gives 24.69, which rounds to 25 and picks the band
        // from 25 to 30.
        double muscleIndexPoints = (double) Math.round(this.weight / this.height100Pow2);

        double[] armSteps = getStepsArm(muscleIndexPoints, isMale);
        double[] legSteps = getStepsLeg(muscleIndexPoints, isMale);
        double[] trunkSteps = getStepsTorso(muscleIndexPoints, isMale);

        // map to kg
        for (int blockIndex = 0; blockIndex < BLOCKS_MAX_INDEX; ++blockIndex) {
            // The conversion changes only this call's arrays, because each getSteps method builds
            // a new array every time. For a male at 180 cm in the band from 25 to 30, the arm
            // steps become 1.71, 1.82, 1.93, 2.03, 2.14 and 2.25 kg.
            armSteps[blockIndex] = convertFromIndex(armSteps[blockIndex], 2, this.height100Pow2);
            legSteps[blockIndex] = convertFromIndex(legSteps[blockIndex], 2, this.height100Pow2);
            trunkSteps[blockIndex] = convertFromIndex(trunkSteps[blockIndex], 2, this.height100Pow2);
        }

        leftArmMusclesIndex = -1;
        rightArmMusclesIndex = -1;
        leftLegMusclesIndex = -1;
        rightLegMusclesIndex = -1;
        trunkMusclesIndex = -1;

        leftArmMusclesIndex = getBlockIndex(leftArmMuscles, armSteps);
        rightArmMusclesIndex = getBlockIndex(rightArmMuscles, armSteps);
        leftLegMusclesIndex = getBlockIndex(leftLegMuscles, legSteps);
        rightLegMusclesIndex = getBlockIndex(rightLegMuscles, legSteps);
        trunkMusclesIndex = getBlockIndex(trunkMuscles, trunkSteps);
    }

    /**
     * Scans from the top block down and expects steps ascending with at least BLOCKS_MAX_INDEX
     * entries. A value above steps[k] for k from 1 to 4 yields k+1, and a value above steps[4]
     * already yields 5. A value below steps[0] yields 0, and any other value not above steps[1] yields 1.
     */
    public static int getBlockIndex(float value, double[] steps) {

        for (int blockIndex = BLOCKS_MAX_INDEX - 1; blockIndex >= 0; --blockIndex) {

            double step = steps[blockIndex];

            if (blockIndex == BLOCKS_MAX_INDEX - 1) { // maximum

                if (value > step) {
                    return blockIndex;
                }

            } else if (blockIndex == 0) { // minimum

                if (value < step) {
                    return 0;
                }

            } else {

                // Using the male 180 cm arm steps: 2.00 kg is not above 2.25, 2.14 or 2.03 but is
                // above 1.93 at index 2, so it returns 3.
                if (value > step) {
                    return blockIndex + 1;
                }
            }
        }

        return 1;
    }

    /**
     * Bands split the rounded index at 25 and 30: below 25, from 25 up to but not including 30,
     * and 30 or more, the last also catching NaN. Each call returns a newly built array of six
     * ascending per-square-metre thresholds.
     */
    public static double[] getStepsArm(double muscleIndexPoints, boolean male) {

        if (muscleIndexPoints < 25) {
            return male
                    ? new double[]{0.488, 0.519, 0.549, 0.580, 0.611, 0.641}
                    : new double[]{0.340, 0.372, 0.398, 0.423, 0.448, 0.474};
        }

        if ((muscleIndexPoints >= 25) && (muscleIndexPoints < 30)) {
            return male
                    ? new double[]{0.529, 0.562, 0.595, 0.628, 0.660, 0.693}
                    : new double[]{0.359, 0.389, 0.418, 0.448, 0.477, 0.507};
        }

        return male
                ? new double[]{0.564, 0.604, 0.643, 0.683, 0.722, 0.762}
                : new double[]{0.373, 0.407, 0.441, 0.476, 0.510, 0.544};
    }

    /**
     * Same banding and fresh-array rule as getStepsArm, with leg thresholds.
     */
    public static double[] getStepsLeg(double muscleIndexPoints, boolean male) {

        if (muscleIndexPoints < 25) {
            return male
                    ? new double[]{1.699, 1.774, 1.848, 1.923, 1.997, 2.072}
                    : new double[]{1.413, 1.491, 1.568, 1.646, 1.723, 1.801};
        }

        if ((muscleIndexPoints >= 25) && (muscleIndexPoints < 30)) {
            return male
                    ? new double[]{1.831, 1.916, 2.002, 2.087, 2.172, 2.258}
                    : new double[]{1.571, 1.654, 1.737, 1.820, 1.903, 1.986};
        }

        return male
                ? new double[]{2.042, 2.150, 2.257, 2.365, 2.472, 2.580}
                : new double[]{1.730, 1.838, 1.946, 2.055, 2.163, 2.271};
    }

    /**
     * Same banding and fresh-array rule as getStepsArm, with trunk thresholds.
     */
    public static double[] getStepsTorso(double muscleIndexPoints, boolean male) {

        if (muscleIndexPoints < 25) {
            return male
                    ? new double[]{3.820, 3.980, 4.130, 4.290, 4.450, 4.600}
                    : new double[]{2.600, 2.760, 2.910, 3.070, 3.230, 3.380};
        }

        if ((muscleIndexPoints >= 25) && (muscleIndexPoints < 30)) {
            return male
                    ? new double[]{4.190, 4.340, 4.490, 4.640, 4.790, 4.940}
                    : new double[]{3.410, 3.490, 3.580, 3.660, 3.740, 3.830};
        }

        return male
                ? new double[]{4.550, 4.730, 4.910, 5.100, 5.280, 5.460}
                : new double[]{3.830, 3.940, 4.050, 4.170, 4.280, 4.390};
    }

    /**
     * Converts an index value into a mass by multiplying it with the squared height (in m),
     * rounded to the given number of decimals.
     */
    public static double convertFromIndex(double a, int decimalsToFloor, double height100Pow2) {
        return NumberRounder.roundDouble(a * height100Pow2, decimalsToFloor);
    }

    private void calculateWater(BodyscanMeasurement m) {

        // The water field must be set before getWaterBlockIndex, which reads it.
        water = m.totalBodyWater;
        waterIcw = m.ICW;
        waterEcw = m.ECW;

        waterBlockIndex = getWaterBlockIndex();
    }

    private int getWaterBlockIndex() {

        // Thresholds are percentages of body weight and rise from left to right, so higher blocks
        // mean more water.
        int[] waters = isMale
                ? new int[]{50, 52, 54, 56, 59, 62, 68}
                : new int[]{45, 47, 49, 51, 54, 57, 63};

        float mass;
        float ratio = this.weight / 100;

        // Water is compared against percentages of body weight. For a male at 80 kg the first
        // threshold is 50 %, which is 40.0 kg. Values not matched by any branch fall through to the top block.
        for (int n = 0; n < BLOCKS_MAX_INDEX; ++n) {

            // Worked example for a male at 80 kg: 45.0 kg is above 40.0, 41.6, 43.2 and 44.8 but
            // not above 47.2, so it gets block 4. A value between 47.2 and 49.6 passes no branch
            // and ends at 5.
            mass = NumberRounder.roundFloat(waters[n] * ratio, 1);

            if (n == 0) {

                if (water < mass) {
                    return n;
                }

            } else if (n == BLOCKS_MAX_INDEX - 1) {

                if (water > mass) {
                    return n;
                }

            } else {

                if (water <= mass) {
                    return n;
                }
            }
        }

        return BLOCKS_MAX_INDEX - 1;
    }

    private void calculateVisceralFat(BodyscanMeasurement m) {

        // Limits on the measured visceral fat level fall from left to right, so a higher block
        // means a lower level. The search starts at index 5: level 9 fails 5 and 8 but fits 10,
        // giving block 3.
        int[] steps = new int[]{16, 15, 12, 10, 8, 5, 3};

        // The stored value is the visceral fat mass, while the block is graded on the separate
        // level.
        this.visceralFat = m.visceralFatMass;

        // A level above 16 matches nothing and leaves visceralFatBlockIndex unchanged, which for a
        // newly built object is the int default 0.
        for (int index = BLOCKS_MAX_INDEX - 1; index >= 0; --index) {
            if (m.visceralFatLevel <= steps[index]) {
                this.visceralFatBlockIndex = index;
                break;
            }
        }
    }

    /**
     * Ideal fat as a whole percent of weight, by age bands with inclusive upper limits of 30, 40,
     * 50 and 60. calculateFatMass uses it as kilograms and calculateOverView as a percent.
     */
    private int getIdealFatPct() {

        if (age <= 30) {
            return isMale ? 18 : 26;
        }

        if (age <= 40) {
            return isMale ? 19 : 27;
        }

        if (age <= 50) {
            return isMale ? 20 : 28;
        }

        if (age <= 60) {
            return isMale ? 20 : 30;
        }

        return isMale ? 21 : 31;
    }

    private void calculateMuscleProtein(BodyscanMeasurement m) {

        // Protein share of weight falls linearly with fat percent. An r100 of 25.0 gives
        // 17.4693878 − 6.7346940 = 10.73 %, which at 80 kg is 8.6 kg.
        muscle_protein = (float) NumberRounder.roundDouble((17.4693878 - this.r100 * 0.26938776) / 100 * this.weight, 1);

        // Relies on calculateMuscleDistribution having filled the five segment fields;
        // muscle_water is whatever remains after protein is subtracted.
        this.muscle_mass = NumberRounder.roundFloat(this.leftArmMuscles + this.rightArmMuscles + this.leftLegMuscles + this.rightLegMuscles + this.trunkMuscles, 1);

        this.muscle_water = NumberRounder.roundFloat(this.muscle_mass - muscle_protein, 1);

        float[] proteinSteps;

        // These bands use the measured BMI as is, while the segment tables use the rounded index.
        // A value of 24.7 falls in the first band here but rounds to 25 and the middle band there.
        if (m.BMI < 25) {
            proteinSteps = isMale
                    ? new float[]{8.38f, 8.83f, 8.98f, 9.29f, 9.59f, 9.88f}
                    : new float[]{6.29f, 6.59f, 6.90f, 7.20f, 7.50f, 7.80f};
        } else if (m.BMI >= 25 && m.BMI < 30) {
            proteinSteps = isMale
                    ? new float[]{9.10f, 9.42f, 9.74f, 10.06f, 10.38f, 10.69f}
                    : new float[]{7.02f, 7.34f, 7.66f, 7.98f, 8.29f, 8.60f};
        } else {
            proteinSteps = isMale
                    ? new float[]{9.99f, 10.58f, 10.78f, 11.17f, 11.56f, 11.95f}
                    : new float[]{7.70f, 8.11f, 8.53f, 8.94f, 9.35f, 9.76f};
        }

        // Graded on the total muscle_mass against these per-square-metre thresholds.
        this.muscle_massBlockIndex = getMuscleProteinBlockIndex(this.muscle_mass, proteinSteps);
    }

    private int getMuscleProteinBlockIndex(float muscleMass, float[] steps) {

        for (int index = 0; index < BLOCKS_MAX_INDEX; ++index) {

            // Thresholds rise, so higher blocks mean more muscle. At 3.24 m², 8.38 becomes 27.2
            // kg, and a muscle_mass of 27.0 returns block 0. As with water, a value between the
            // last two thresholds falls through to the top block.
            double mass = convertFromIndex(steps[index], 1, height100Pow2);

            if (index == 0) {

                if (muscleMass < mass) {
                    return index;
                }

            } else if (index == BLOCKS_MAX_INDEX - 1) {

                if (muscleMass > mass) {
                    return index;
                }

            } else {

                if (muscleMass <= mass) {
                    return index;
                }
            }
        }

        return BLOCKS_MAX_INDEX - 1;
    }

    /**
     * Same split as calculateFatMass but in percent of body weight. In both branches
     * overviewFatMass equals r100 up to float error, and overviewFatFreeMass comes to 100 minus
     * r100 up to rounding.
     */
    private void calculateOverView(BodyscanMeasurement m) {

        this.overviewBmi = m.BMI;
        this.overviewWater = NumberRounder.roundFloat(m.totalBodyWater / this.weight * 100, 1);
        // Uses the unrounded r, whereas muscle_protein starts from the rounded r100.
        this.overviewMuscle_protein = (float) NumberRounder.roundDouble(17.4693878 - r * 100 * 0.26938776, 1);
        this.overviewPassive_boy_tissue = NumberRounder.roundFloat(100 - this.r100 - overviewWater - overviewMuscle_protein, 1);
        this.overviewFatFreeMass = overviewWater + overviewMuscle_protein + overviewPassive_boy_tissue;
        // Unlike calculateFatMass, this essential share is not capped at the measured fat, so a
        // man with an r100 of 4.0 gets a reserve of −2.0.
        this.overviewEssential_fat = isMale ? 6 : 9;

        float excessFat = this.r100 - this.idealFat;

        // Male aged 35 with an r100 of 25.0: excess 6.0, reserve 25 − 12 = 13.0, and fat mass 6 +
        // 13 + 6 = 25.
        if (excessFat > 0) {
            this.overviewFat_reserve = this.r100 - (this.overviewEssential_fat + excessFat);
        } else {
            this.overviewFat_reserve = this.r100 - this.overviewEssential_fat;
        }

        if (excessFat > 0) {
            this.overviewExcessive_fat = excessFat;
        } else {
            this.overviewExcessive_fat = 0;
        }

        this.overviewFatMass = this.overviewEssential_fat + this.overviewFat_reserve + this.overviewExcessive_fat;
    }

    /**
     * Compares the twelve fields that the UserProfile constructor fills, using exact float
     * equality. Indices, overview values, water components and the date are ignored. A NaN field
     * never matches, and a null argument throws NullPointerException.
     */
    public boolean equalsManual(BodyScanParsed that) {

        return that.water == this.water &&
                that.fat_mass == this.fat_mass &&
                that.visceralFat == this.visceralFat &&
                that.fat_essential == this.fat_essential &&
                that.fat_reserve == this.fat_reserve &&
                that.fat_excessive == this.fat_excessive &&
                that.muscle_mass == this.muscle_mass &&
                that.leftArmMuscles == this.leftArmMuscles &&
                that.rightArmMuscles == this.rightArmMuscles &&
                that.leftLegMuscles == this.leftLegMuscles &&
                that.rightLegMuscles == this.rightLegMuscles &&
                that.trunkMuscles == this.trunkMuscles;
    }

    @Override
    public String toString() {
        // Multi-line debug listing grouped by water, visceral fat, muscle, overview, fat and
        // segments; created, weight and some overview totals are not included.
        return "BodyScanParsed{\n" +
                "water=" + water + ",\n" +
                "waterIcw=" + waterIcw + ",\n" +
                "waterEcw=" + waterEcw + ",\n" +
                "waterBlockIndex=" + waterBlockIndex + "\n" +
                "-------,\n" +
                "visceralFat=" + visceralFat + ",\n" +
                "visceralFatBlockIndex=" + visceralFatBlockIndex + "\n" +
                "-------,\n" +
                "muscle_protein=" + muscle_protein + ",\n" +
                "muscle_water=" + muscle_water + ",\n" +
                "muscle_mass=" + muscle_mass + ",\n" +
                "muscle_massBlockIndex=" + muscle_massBlockIndex + "\n" +
                "-------,\n" +
                "overviewWater=" + overviewWater + ",\n" +
                "overviewMuscle_protein=" + overviewMuscle_protein + ",\n" +
                "overviewPassive_boy_tissue=" + overviewPassive_boy_tissue + ",\n" +
                "overviewEssential_fat=" + overviewEssential_fat + ",\n" +
                "overviewFat_reserve=" + overviewFat_reserve + ",\n" +
                "overviewExcessive_fat=" + overviewExcessive_fat + "\n" +
                "-------,\n" +
                "fat_essential=" + fat_essential + ",\n" +
                "fat_reserve=" + fat_reserve + ",\n" +
                "fat_excessive=" + fat_excessive + ",\n" +
                "fat_mass=" + fat_mass + ",\n" +
                "fat_massBlockIndex=" + fat_massBlockIndex + "\n" +
                "-------,\n" +
                "leftArmMuscles=" + leftArmMuscles + ",\n" +
                "rightArmMuscles=" + rightArmMuscles + ",\n" +
                "leftLegMuscles=" + leftLegMuscles + ",\n" +
                "rightLegMuscles=" + rightLegMuscles + ",\n" +
                "trunkMuscles=" + trunkMuscles + ",\n" +
                "leftArmMusclesIndex=" + leftArmMusclesIndex + ",\n" +
                "rightArmMusclesIndex=" + rightArmMusclesIndex + ",\n" +
                "leftLegMusclesIndex=" + leftLegMusclesIndex + ",\n" +
                "rightLegMusclesIndex=" + rightLegMusclesIndex + ",\n" +
                "trunkMusclesIndex=" + trunkMusclesIndex +
                "}";
    }

    /**
     * Builds a record from manually stored profile values without any calculation. Block indices,
     * overview values, weight and created keep their defaults of 0 and null.
     */
    public BodyScanParsed(UserProfile up) {

        UserProfileAppearanceData appearance = up.appearanceData;

        this.isManualData = true;
        this.water = appearance.water;
        this.fat_mass = appearance.fat_mass;
        this.visceralFat = appearance.fat_visceral;
        this.fat_essential = appearance.fat_essential;
        this.fat_reserve = appearance.fat_reserve;
        // Derived so that the three fat parts add back to fat_mass, as they do in the scan path.
        this.fat_excessive = this.fat_mass - this.fat_essential - this.fat_reserve;
        this.muscle_mass = appearance.muscle_mass;

        this.leftArmMuscles = appearance.left_arm_muscles;
        this.rightArmMuscles = appearance.right_arm_muscles;
        this.leftLegMuscles = appearance.left_leg_muscles;
        this.rightLegMuscles = appearance.right_leg_muscles;
        this.trunkMuscles = appearance.torso_muscles;
    }

}
