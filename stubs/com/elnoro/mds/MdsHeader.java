// Stand-in for Movesense MDS's MdsHeader: the header of a response (no device answers here, so none is filled).
package com.elnoro.mds;

public class MdsHeader {
}
