// Stand-in for Movesense MDS's MdsResponseListener: the answer to a get, put, post or delete.
package com.elnoro.mds;

public interface MdsResponseListener {

    default void onSuccess(String data) {
    }

    default void onSuccess(String data, MdsHeader header) {
        onSuccess(data);
    }

    void onError(MdsException error);
}
