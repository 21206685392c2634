// Stand-in for Google Fit's DataSet: the data points of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(new DataSet(dataSource));
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public static final class Builder {
        private final DataSet set;

        private Builder(DataSet set) {
            this.set = set;
        }

        /**
         * There is no check that the point's source matches the set's, which Google Fit's builder
         * makes.
         */
        public Builder add(DataPoint point) {
            set.dataPoints.add(point);
            return this;
        }

        public DataSet build() {
            return set;
        }
    }
}
