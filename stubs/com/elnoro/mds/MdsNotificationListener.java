// Stand-in for Movesense MDS's MdsNotificationListener: the notifications of a subscription.
package com.elnoro.mds;

public interface MdsNotificationListener {
    void onNotification(String data);

    void onError(MdsException error);
}
