// Stand-in for Firebase's FirebaseApp (firebase-common, not served): the one default app, with its options; nothing is set up.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final FirebaseOptions options = new FirebaseOptions();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
