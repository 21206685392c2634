/*
 * A static setter that writes a ValueStore into a TrainTogetherActivity's sharedStorage field.
 */
package de.lorletec.ui.profile;

import app.core.callback.ValueStore;

public final class TrainTogetherActivityAccessors {
    public static void setTrainTogetherHelper(TrainTogetherActivity activity, ValueStore value) {
        activity.sharedStorage = value;
    }
}
