// Stand-in for Google Fit's Session: an activity of one app over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String appPackageName;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    private Session(Builder builder) {
        appPackageName = builder.appPackageName;
        activity = builder.activity;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private String appPackageName;
        private String activity;
        private long startMillis;
        private long endMillis;

        /** The app that records the session. */
        public Builder setAppPackageName(String packageName) {
            appPackageName = packageName;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            startMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            endMillis = unit.toMillis(time);
            return this;
        }

        /**
         * Nothing is checked here; Google Fit's build throws IllegalStateException when no start
         * time is set or the end is not after the start.
         */
        public Session build() {
            return new Session(this);
        }
    }
}
