// Stand-in for Movesense MDS's MdsException (com.elnoro.mds: the SDK's tree is held only in part): a failed MDS operation.
package com.elnoro.mds;

public class MdsException extends RuntimeException {

    public MdsException(String message) {
        super(message);
    }

    public MdsException(Throwable cause) {
        super(cause);
    }
}
