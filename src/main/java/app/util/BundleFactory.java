/*
 * Builds Android Bundles that hold either a single key and value, through the static create
 * methods, or several entries, through the chained BundleBuilder.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BundleFactory {

    //region create bundle
    public static Bundle createParcelableBundle(String key, Parcelable p) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, p);
        return bundle;
    }

    public static Bundle createStringBundle(String key, String s) {
        Bundle bundle = new Bundle();
        bundle.putString(key, s);
        return bundle;
    }

    public static Bundle createBooleanBundle(String key, boolean b) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, b);
        return bundle;
    }

    /**
     * Each put method writes into the one Bundle made in the constructor and returns the builder,
     * so calls chain; a repeated key keeps the last value put.
     */
    public static class BundleBuilder {

        private final Bundle bundle;

        public BundleBuilder() {
            this.bundle = new Bundle();
        }

        /**
         * Hands back the builder's own Bundle rather than a copy, so puts made after build still
         * change the returned Bundle.
         */
        public Bundle build() {
            return this.bundle;
        }

        public BundleBuilder putInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public BundleBuilder putSerializable(String key, Serializable value) {
            bundle.putSerializable(key, value);
            return this;
        }

        public BundleBuilder putString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public BundleBuilder putBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }
    }
    //endregion
}
