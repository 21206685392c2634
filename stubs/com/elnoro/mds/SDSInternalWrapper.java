// Stand-in for Movesense MDS's SDSInternalWrapper: the native MDS service, which is not there; nothing is started.
package com.elnoro.mds;

import android.content.Context;

public class SDSInternalWrapper {
    public static final SDSInternalWrapper INSTANCE = new SDSInternalWrapper();

    public void setPaths(String dataPath, String settingsPath) {
    }

    public void startService(String name, String options) {
    }

    public void initLegacyHandler(LegacyHandlerInterface handler, Context context) {
    }
}
