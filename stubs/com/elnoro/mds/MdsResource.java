// Stand-in for Movesense MDS's MdsResource: a resource that the app offers to sensors.
package com.elnoro.mds;

public interface MdsResource {
}
