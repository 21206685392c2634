/*
 * Checks the speed that UserActivity.toStreamItem derives when a workout has distance and duration
 * but no stored speed. The plain Application config keeps the app's own startup out of the test.
 */
package de.lorletec.core.model.useractivity;

import static org.junit.Assert.assertEquals;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.ui.home.model.StreamItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An imported workout as its feed item shows it (ImportStreamItemBinder: UserActivity.toStreamItem). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserActivityTest {

    @Test
    public void speedWithoutStoredValueIsKilometresPerHour() {
        UserActivity workout = new UserActivity();
        workout.workout_data = new WorkoutData();
        workout.workout_data.distance = 5000f;
        // Duration in seconds as a string: 1800 s is half an hour, so 5000 m over it gives 5 km /
        // 0.5 h = 10 km/h.
        workout.setDuration("1800");
        StreamItem item = new StreamItem();

        workout.toStreamItem(item, StreamItemType.import_gfit, true, true);

        // 5 km in half an hour
        assertEquals(10f, item.woSpeed, 0.01f);
    }
}
