// Stand-in for Google Fit's HistoryClient: records data points in this process and reads them back in time buckets.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class HistoryClient {
    /**
     * One list serves the whole process, whatever account the client was made for, whereas Google
     * Fit keeps data per account.
     */
    private static final List<DataPoint> RECORDED = new ArrayList<>();

    public Task<Void> insertData(DataSet dataSet) {
        synchronized (RECORDED) {
            RECORDED.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /** Buckets that hold no data point are left out, as are data types with none in a bucket. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(MILLISECONDS);
        long end = request.getEndTime(MILLISECONDS);
        long step = request.getBucketDuration(MILLISECONDS);
        // Without a bucket duration, the whole range becomes one bucket here, whereas Google Fit
        // returns plain data sets and no buckets.
        if (step <= 0) {
            step = Math.max(1, end - start);
        }
        Map<Long, List<DataPoint>> byBucket = new TreeMap<>();
        for (DataPoint point : recorded(start, end)) {
            long index = (point.getStartTime(MILLISECONDS) - start) / step;
            List<DataPoint> points = byBucket.get(index);
            if (points == null) {
                points = new ArrayList<>();
                byBucket.put(index, points);
            }
            points.add(point);
        }
        List<Bucket> buckets = new ArrayList<>();
        for (Map.Entry<Long, List<DataPoint>> entry : byBucket.entrySet()) {
            List<DataSet> sets = dataSets(request.getDataTypes(), entry.getValue());
            if (!sets.isEmpty()) {
                long from = start + entry.getKey() * step;
                buckets.add(new Bucket(from, Math.min(from + step, end), sets));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    /** The points that start in [start, end), oldest recording first. */
    static List<DataPoint> recorded(long start, long end) {
        List<DataPoint> found = new ArrayList<>();
        synchronized (RECORDED) {
            for (DataPoint point : RECORDED) {
                long time = point.getStartTime(MILLISECONDS);
                if (time >= start && time < end) {
                    found.add(point);
                }
            }
        }
        return found;
    }

    /**
     * One data set a requested type that has points among these; the heart rate summary is the
     * average of the heart rate points.
     */
    static List<DataSet> dataSets(List<DataType> types, List<DataPoint> points) {
        List<DataSet> sets = new ArrayList<>();
        for (DataType type : types) {
            boolean summary = type == DataType.AGGREGATE_HEART_RATE_SUMMARY;
            DataType input = summary ? DataType.TYPE_HEART_RATE_BPM : type;
            List<DataPoint> matching = new ArrayList<>();
            for (DataPoint point : points) {
                if (point.getDataType() == input) {
                    matching.add(point);
                }
            }
            if (matching.isEmpty()) {
                continue;
            }
            DataSource source = matching.get(0).getDataSource();
            if (summary) {
                matching = summarize(source, matching);
                source = matching.get(0).getDataSource();
            }
            DataSet.Builder set = DataSet.builder(source);
            for (DataPoint point : matching) {
                set.add(point);
            }
            sets.add(set.build());
        }
        return sets;
    }

    /**
     * Only the average field is set, whereas Google Fit's heart rate summary also carries the
     * maximum and the minimum.
     */
    private static List<DataPoint> summarize(DataSource source, List<DataPoint> heartRates) {
        float sum = 0f;
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        for (DataPoint point : heartRates) {
            sum += point.getValue(Field.FIELD_BPM).asFloat();
            start = Math.min(start, point.getStartTime(MILLISECONDS));
            end = Math.max(end, point.getEndTime(MILLISECONDS));
        }
        DataSource summarySource = new DataSource.Builder()
                .setAppPackageName(source.getAppPackageName())
                .setDataType(DataType.AGGREGATE_HEART_RATE_SUMMARY)
                .build();
        List<DataPoint> summary = new ArrayList<>();
        summary.add(DataPoint.builder(summarySource)
                .setTimeInterval(start, end, MILLISECONDS)
                .setField(Field.FIELD_AVERAGE, sum / heartRates.size())
                .build());
        return summary;
    }
}
