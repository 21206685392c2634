// Stand-in for Google Fit's DataSource: the app and the data type that a data point comes from.
package com.google.android.gms.fitness.data;

public final class DataSource {
    private final String appPackageName;
    private final DataType dataType;

    private DataSource(Builder builder) {
        appPackageName = builder.appPackageName;
        dataType = builder.dataType;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;

        public Builder setAppPackageName(String packageName) {
            appPackageName = packageName;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        /**
         * This builds without checks, whereas Google Fit's builder refuses a missing data type or
         * source type.
         */
        public DataSource build() {
            return new DataSource(this);
        }
    }
}
