// Stand-in for Google Fit's FitnessOptions: the data types that the app asks to read, as sign-in scopes.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FitnessOptions implements GoogleSignInOptionsExtension {
    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String scope : scopes) {
            list.add(new Scope(scope));
        }
        return list;
    }

    private static String readScope(DataType type) {
        if (type == DataType.TYPE_DISTANCE_DELTA || type == DataType.TYPE_SPEED) {
            return "https://www.googleapis.com/auth/fitness.location.read";
        }
        if (type == DataType.TYPE_HEART_RATE_BPM || type == DataType.AGGREGATE_HEART_RATE_SUMMARY) {
            return "https://www.googleapis.com/auth/fitness.heart_rate.read";
        }
        return "https://www.googleapis.com/auth/fitness.activity.read";
    }

    public static class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            scopes.add(readScope(dataType));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
