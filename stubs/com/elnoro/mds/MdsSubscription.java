// Stand-in for Movesense MDS's MdsSubscription: what a subscribe returns, to end it.
package com.elnoro.mds;

public interface MdsSubscription {
    void unsubscribe();
}
