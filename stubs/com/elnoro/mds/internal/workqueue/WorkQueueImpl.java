// Stand-in for Movesense MDS's WorkQueueImpl: a queue of the operation handler; with no device, no work is queued.
package com.elnoro.mds.internal.workqueue;

public class WorkQueueImpl {
}
