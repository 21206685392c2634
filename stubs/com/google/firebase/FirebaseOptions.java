// Stand-in for Firebase's FirebaseOptions: the sender id of the app's messages (none is configured here).
package com.google.firebase;

public final class FirebaseOptions {
    private String gcmSenderId;

    FirebaseOptions() {
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
