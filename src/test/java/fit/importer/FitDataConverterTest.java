/*
 * Checks that FitDataConverter turns Google Fit read responses into FitSession records: a bucket
 * read gives average speed and summed steps, and a session read gives summed steps and average
 * heart rate. Each test builds its data sets with samples, wraps them in a one-minute bucket or
 * session, and reads the first converted record.
 */
package fit.importer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import app.workout.FitSession;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Google Fit import's one-minute buckets, as they become activity records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FitDataConverterTest {

    /**
     * Builds one data set of the given type from a single source, with one point per value. The
     * point for index i spans i*10000 to i*10000+10000 ms, so two values cover 0–10 s and 10–20 s,
     * both inside the one-minute window the tests use.
     */
    private static DataSet samples(DataType type, Field field, float... values) {
        DataSource source = new DataSource.Builder().setAppPackageName("com.example.run").setDataType(type).build();
        DataSet.Builder set = DataSet.builder(source);
        for (int i = 0; i < values.length; i++) {
            set.add(DataPoint.builder(source).setTimeInterval(i * 10000L, i * 10000L + 10000L, MILLISECONDS).setField(field, values[i]).build());
        }
        return set.build();
    }

    @Test
    public void aBucketAveragesItsSpeedsAndAddsUpItsSteps() {
        // One bucket from 0 to 60000 ms holds both sets: speeds should average to (2+4)/2 = 3 and
        // steps should sum to 3+5 = 8.
        Bucket bucket = new Bucket(0, 60000, List.of(samples(DataType.TYPE_SPEED, Field.FIELD_SPEED, 2f, 4f),
                samples(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 3, 5)));

        List<FitSession> sessions = new FitDataConverter().convertBuckets(new DataReadResponse(List.of(bucket)));

        assertEquals(3f, sessions.get(0).avgSpeed, 0.001f);
        assertEquals(8f, sessions.get(0).steps, 0.001f);
    }

    @Test
    public void aSessionAddsUpItsStepsAndAveragesItsHeartRate() {
        // The session spans the same minute and its sets are passed in the map keyed by it; the
        // expected heart rate is (120+130)/2 = 125, and steps again sum to 8.
        Session run = new Session.Builder().setAppPackageName("com.example.run").setActivity("running")
                .setStartTime(0, MILLISECONDS).setEndTime(60000, MILLISECONDS).build();
        List<DataSet> sets = List.of(samples(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 3, 5),
                samples(DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, 120f, 130f));

        List<FitSession> sessions = new FitDataConverter().convertSessions(new SessionReadResponse(Map.of(run, sets)));

        assertEquals(8f, sessions.get(0).steps, 0.001f);
        assertEquals(125f, sessions.get(0).heartrateAvg, 0.001f);
    }
}
