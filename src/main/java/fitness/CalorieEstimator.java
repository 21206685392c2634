/*
 * Estimates the running total of calories burned from speed samples and elapsed time, using age,
 * weight and gender read from a UserProfile. It also sorts heart rates into zones against the
 * profile's training heart rate. The constructor fills the profile-based fields once, with fixed
 * fallbacks when data is missing. calculateCalories is meant to be called repeatedly: its first
 * call only starts the clock, and each later call returns the total since that start, not an
 * increment.
 */
package fitness;

import android.os.SystemClock;

import de.lorletec.core.db.model.UserProfile;

import app.model3.Gender;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.Period;

/**
 * Class that calculates the current calories burned.
 */
public class CalorieEstimator {

    /**
     * Zero means not started; because the field is public, setting it back to 0 makes the next
     * calculateCalories call restart the clock.
     */
    public long startTime;
    private float caloriesPerMinute;
    private Integer weight;
    private Boolean isMale;
    private Integer age;
    private float averageWeight;

    private float sumSpeed;
    private float sampleCount;

    /**
     * 60000 as a float, so the elapsed-time division is done in floating point.
     */
    public static final float MILLIS_PER_MINUTE = TimeUnit.MINUTES.toMillis(1);

    private float maxHeartRate;

    /**
     * profileRecord.load() runs before its fields are read, so the weight and training heart rate
     * come from the loaded record.
     */
    public CalorieEstimator(UserProfile user) {
        initAge(user.birthdate);
        user.profileRecord.load();
        initWeight(user.profileRecord.bodyFatValue);
        initGender(user.gender);
        maxHeartRate = user.profileRecord.trainingHeartRate;
    }

    /**
     * Rounds to the nearest whole number, so 72.6 becomes 73; zero or negative input falls back to
     * 70.
     */
    private void initWeight(float w) {
        if (weight == null) {
            if (w > 0) {
                weight = Math.round(w);
            } else {
                // placeholder for average weight :/
                weight = 70;
            }
        }
    }

    private void initAge(Date birthday) {
        if (age == null) {
            if (birthday != null) {
                // Only full years count: a birthday 30 years and 11 months ago gives 30.
                age = new Period(birthday.getTime(), new Date().getTime()).getYears();
            } else {
                age = 30;
            }
        }
    }

    private void initGender(Gender gender) {
        if (isMale == null) {
            if (gender != null) {
                isMale = gender.equals(Gender.male);
            } else {
                isMale = false;
            }
        }
    }

    /**
     * The speed from every call, including the first, enters the running average.
     */
    public float calculateCalories(float speed) {
        sumSpeed += speed;
        sampleCount++;

        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
            return 0;
        }

        // Elapsed minutes as a fraction, so 90,000 ms since the start gives 1.5.
        float min = (SystemClock.elapsedRealtime() - startTime) / MILLIS_PER_MINUTE;

        // Computed on the second call from gender-specific coefficients; averageWeight is set at
        // the same time and scales the average speed in the result.
        if (caloriesPerMinute == 0f) {
            if (isMale) {
                caloriesPerMinute = ((0.2017f * age + 0.1988f * weight - 55.0969f) / 4.184f);
                averageWeight = 0.15078872f;
            } else {
                caloriesPerMinute = ((0.0740f * age + 0.1263f * weight - 20.4022f) / 4.184f);
                averageWeight = 0.10688336f;
            }
        }

        float avgSpeed = sumSpeed / sampleCount;

        return (caloriesPerMinute + avgSpeed * averageWeight) * min;
    }

    /**
     * With maxHeartRate 180: hr 179 to 181 gives 0, 120 gives 1, 130 gives 2 and 140 gives 3. The
     * max-rate check runs first, so a max inside 136 to 155 still yields 0 there.
     */
    public int getIntensityZone(float hr) {
        if (maxHeartRate == 0) {
            return 4;
        }

        // 0: risk because of overtraining
        // 1: starting to burn
        // 2: basic endurance
        // 3: max endurance (136-155)
        // 4: max. HR is not set

        if (hr >= (maxHeartRate - 1) && hr <= (maxHeartRate + 1)) {
            return 0;
        } else if (hr < 126 || hr > 165) {
            return 1;
        } else if (hr < 136 || hr > 155) {
            return 2;
        }
        return 3;
    }
}
