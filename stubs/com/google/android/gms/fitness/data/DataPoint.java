// Stand-in for Google Fit's DataPoint: the values of one data type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final List<Value> values = new ArrayList<>();
    private long startMillis;
    private long endMillis;

    private DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field field : dataSource.getDataType().getFields()) {
            values.add(new Value(field.getFormat()));
        }
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(new DataPoint(dataSource));
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        return values.get(getDataType().getFields().indexOf(field));
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final DataPoint point;

        private Builder(DataPoint point) {
            this.point = point;
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            point.startMillis = unit.toMillis(start);
            point.endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Stores the number with no check of the field's format, where Google Fit's builder
         * rejects an int for a field that is not an int field.
         */
        public Builder setField(Field field, int value) {
            point.getValue(field).set(value);
            return this;
        }

        public Builder setField(Field field, float value) {
            point.getValue(field).set(value);
            return this;
        }

        /**
         * Hands back the same point and leaves the builder able to change it again, while Google
         * Fit's builder allows build to be called only once.
         */
        public DataPoint build() {
            return point;
        }
    }
}
