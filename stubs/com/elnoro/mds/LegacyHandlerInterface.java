// Stand-in for Movesense MDS's LegacyHandlerInterface: the handler of sensors with old firmware.
package com.elnoro.mds;

public interface LegacyHandlerInterface {
}
