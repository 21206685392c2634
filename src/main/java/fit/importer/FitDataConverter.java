/*
 * Turns fitness read results into FitSession records. convertBuckets makes one session per time
 * bucket from its data sets and drops the empty ones. It then fills the package, activity and
 * times from the bucket, sums sessions that share a globalId, and finally keeps one session per
 * id. convertSessions makes one session per read session, taking metadata from the session and
 * values from its data sets, and only keeps one per id. Each data set sets a single field chosen
 * by its type, using sumFieldValues to sum or average the values. The converter keeps no state
 * between calls.
 */
package fit.importer;

import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.workout.FitSession;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FitDataConverter
{
    /**
     * Sets one session field chosen by the data set type; types not listed are ignored. accumulate
     * true averages two or more heart rate samples, false sums them; speed samples are always
     * averaged, and steps, calories and distance always summed. An empty data set leaves the
     * session unchanged.
     */
    private void accumulateDataSet(FitSession session, DataSet dataSet, boolean accumulate)
    {
        List<DataPoint> dataPoints = dataSet.getDataPoints();

        if (EmptyUtils.isEmptyCollection(dataPoints)) {
            return;
        }

        DataType dataType = dataSet.getDataType();
        // Each branch assigns its field instead of adding to it, so a later data set of the same
        // type in one bucket or session replaces the earlier value.
        if (DataType.TYPE_HEART_RATE_BPM.equals(dataType)) {
            session.heartrateAvg = sumFieldValues(Field.FIELD_BPM, dataPoints, accumulate);
        } else if (DataType.TYPE_STEP_COUNT_DELTA.equals(dataType)) {
            session.steps = sumFieldValues(Field.FIELD_STEPS, dataPoints, false);
        } else if (DataType.TYPE_SPEED.equals(dataType)) {
            session.avgSpeed = sumFieldValues(Field.FIELD_SPEED, dataPoints, true);
        } else if (DataType.AGGREGATE_HEART_RATE_SUMMARY.equals(dataType)) {
            // Aggregate heart rate summaries are read through FIELD_AVERAGE, using the same
            // sum-or-average rule as raw BPM samples.
            session.heartrateAvg = sumFieldValues(Field.FIELD_AVERAGE, dataPoints, accumulate);
        } else if (DataType.TYPE_CALORIES_EXPENDED.equals(dataType)) {
            session.calories = sumFieldValues(Field.FIELD_CALORIES, dataPoints, false);
        } else if (DataType.TYPE_DISTANCE_DELTA.equals(dataType)) {
            session.distance = sumFieldValues(Field.FIELD_DISTANCE, dataPoints, false);
        }
    }

    /**
     * Groups sessions by id and keeps the one with the highest fieldCount in each group; on equal
     * counts the earlier one in input order wins because the comparison is strict. Lists with zero
     * or one element are returned unchanged. Otherwise a new list is built, and its order follows
     * the HashMap rather than the input. Example: A(fieldCount 2), A(4), B(1) give A(4) and B(1).
     */
    private List<FitSession> deduplicateRecords(List<FitSession> fitSessions)
    {
        if (EmptyUtils.isEmptyCollection(fitSessions) || fitSessions.size() == 1) {
            return fitSessions;
        }

        Map<String, List<FitSession>> sessionMap = new HashMap<>();
        for(FitSession session: fitSessions) {
            // A null id is a valid HashMap key, so all sessions without an id form one group.
            List<FitSession> sessionList = sessionMap.get(session.id);
            if (sessionList == null) {
                sessionList = new ArrayList<>();
            }
            sessionList.add(session);
            sessionMap.put(session.id, sessionList);
        }

        fitSessions = new ArrayList<>(sessionMap.size());
        for(List<FitSession> sessionList: sessionMap.values()) {
            // keep within session list the one that has most data
            if (sessionList.size() > 1) {
                int max = -1;
                FitSession maxSession = null;
                //find max number of valid fields
                for(FitSession session: sessionList) {
                    if (session.fieldCount > max) {
                        max = session.fieldCount;
                        maxSession = session;
                    }
                }

                // maxSession stays null only when every fieldCount in the group is below -1, and
                // then the first entry is kept.
                if (maxSession == null) {
                    fitSessions.add(sessionList.get(0));
                } else {
                    fitSessions.add(maxSession);
                }

            } else {
                fitSessions.add(sessionList.get(0));
            }
        }

        return fitSessions;
    }

    /**
     * Copies the package, activity and times from the bucket. It derives globalId from the shared
     * calendar after TimeUtils.clearTime, and mergeDuplicates later groups on that value.
     * dataSourceInfo is dereferenced first, so a null value throws.
     */
    private void fillFromBucket(FitSession fitSession, Bucket bucket, Calendar calendar, DataSource dataSourceInfo)
    {
        fitSession.packageNames = dataSourceInfo.getAppPackageName();
        fitSession.sportType = bucket.getActivity();
        if (!EmptyUtils.isEmptyString(fitSession.sportType)) {
            // com.google.activity.resistance -> com_google_activity_resistance
            fitSession.sportType = fitSession.sportType.replace(".", "_");
        }
        long epochTime = bucket.getStartTime(TimeUnit.MILLISECONDS);
        // truncate to a 10 second boundary
        Date timeWithoutMilliseconds = new Date((epochTime / 10000) * 10000);
        fitSession.setTimes(epochTime, timeWithoutMilliseconds , bucket.getEndTime(TimeUnit.MILLISECONDS));
        // setTime overwrites whatever the reused calendar held from the previous bucket, so no
        // value carries from one bucket to the next.
        calendar.setTime(timeWithoutMilliseconds);
        TimeUtils.clearTime(calendar);
        fitSession.globalId = calendar.getTimeInMillis();
    }

    /**
     * Works like fillFromBucket but does not set globalId; convertSessions never calls
     * mergeDuplicates, which is the method that reads it.
     */
    private void fillFromSession(FitSession fitSession, Session session)
    {
        fitSession.packageNames = session.getAppPackageName();
        fitSession.sportType = session.getActivity();
        if (!EmptyUtils.isEmptyString(fitSession.sportType)) {
            // com.google.activity.resistance -> com_google_activity_resistance
            fitSession.sportType = fitSession.sportType.replace(".", "_");
        }
        long epochTime = session.getStartTime(TimeUnit.MILLISECONDS);
        // truncate to a 10 second boundary
        Date timeWithoutMilliseconds = new Date((epochTime / 10000) * 10000);
        fitSession.setTimes(epochTime, timeWithoutMilliseconds , session.getEndTime(TimeUnit.MILLISECONDS));
    }

    /**
     * Adds every value of fieldType in the samples, counting only format 1 values read as int and
     * format 2 values read as float; other formats are skipped and not counted. With average true
     * and two or more counted values it returns the mean. Otherwise it returns the plain sum,
     * which is 0 when nothing matches. Example: BPM 70 and 80 give 75 when averaging and 150 when
     * not, and a single 70 gives 70 either way.
     */
    private float sumFieldValues(final Field fieldType, final List<DataPoint> samples, boolean average)
    {
        float sum = 0f;
        int total = 0;

        for(DataPoint dataPoint: samples) {
            // Fields come from the point's data type, so a point whose type lacks fieldType adds
            // nothing.
            List<Field> fields = dataPoint.getDataType().getFields();
            if (EmptyUtils.isEmptyCollection(fields)) {
                continue;
            }

            for (Field field : fields) {
                if (fieldType.equals(field)) {
                    Value fieldValue = dataPoint.getValue(field);
                    // read the value according to its format
                    switch (fieldValue.getFormat()) {
                        case 1:
                            sum += fieldValue.asInt();
                            total++;
                            break;
                        case 2:
                            sum += fieldValue.asFloat();
                            total++;
                            break;
                    }
                }
            }
        }

        // average values at least 2 samples
        if (average && total > 1) {
            return sum / total;
        }

        return sum;
    }

    // merge sessions sharing the same timestamp by summing their values
    private void mergeDuplicates(List<FitSession> fitSessions)
    {
        // Keyed by globalId, the first session seen for a key absorbs later ones by adding their
        // steps, distance, calories, duration and fieldCount. Fields such as heartrateAvg and
        // avgSpeed keep the first session's values. Example: two sessions with the same globalId
        // and 100 and 250 steps leave one session with 350 steps.
        Map<Long, FitSession> sessionMap = new HashMap<>();

        for(FitSession fitSession: fitSessions) {
            FitSession current = sessionMap.get(fitSession.globalId);
            if (current == null) {
                sessionMap.put(fitSession.globalId, fitSession);
            } else {
                current.steps += fitSession.steps;
                current.distance += fitSession.distance;
                current.calories += fitSession.calories;
                current.duration += fitSession.duration;
                current.fieldCount += fitSession.fieldCount;
            }
        }

        // The list is rewritten in place, so the caller's reference now holds the merged sessions
        // in HashMap order.
        fitSessions.clear();
        fitSessions.addAll(sessionMap.values());
    }

    public List<FitSession> convertBuckets(DataReadResponse dataReadResult)
    {
        List<Bucket> buckets = dataReadResult.getBuckets();
        List<FitSession> fitSessions = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        for(Bucket bucket: buckets) {

            List<DataSet> dataSets = bucket.getDataSets();
            if (dataSets.isEmpty()) {
                continue;
            }

            FitSession fitSession = new FitSession();
            for(DataSet dataSet: dataSets) {
                accumulateDataSet(fitSession, dataSet, false);
            }

            // fieldCount is refreshed only after all data sets are applied, because
            // mergeDuplicates and deduplicateRecords compare it.
            fitSession.updateFieldCount();
            if (fitSession.isEmpty()) {
                continue;
            }

            // The app name comes from the first point of the first data set that has points.
            DataSource dataSource = null;
            for (DataSet dataSet : dataSets) {
                if (dataSource == null && !EmptyUtils.isEmptyCollection(dataSet.getDataPoints())) {
                    dataSource = dataSet.getDataPoints().get(0).getDataSource();
                }
            }
            fillFromBucket(fitSession, bucket, calendar, dataSource);

            fitSessions.add(fitSession);
        }

        // Merging runs before deduplication, so sessions with the same globalId are summed first
        // and only then reduced to one per id.
        mergeDuplicates(fitSessions);

        return deduplicateRecords(fitSessions);
    }

    public List<FitSession> convertSessions(SessionReadResponse sessionReadResult)
    {
        List<Session> sessions = sessionReadResult.getSessions();
        List<FitSession> fitSessions = new ArrayList<>();

        for(Session session: sessions) {
            FitSession fitSession = new FitSession();
            fillFromSession(fitSession, session);

            // Only the data sets that the response attaches to this session are applied to it.
            List<DataSet> dataSets = sessionReadResult.getDataSet(session);
            for(DataSet dataSet: dataSets) {
                // Sessions average multiple heart rate samples, while buckets sum them.
                accumulateDataSet(fitSession, dataSet, true);
            }

            // Refreshed here so that deduplicateRecords can pick the fullest session for each id.
            fitSession.updateFieldCount();

            fitSessions.add(fitSession);
        }

        // Unlike convertBuckets, there is no merge step here; sessions are only reduced to one per
        // id.
        return deduplicateRecords(fitSessions);
    }

}
