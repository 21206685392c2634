// Stand-in for Google Fit's DataReadResponse: the buckets of a history read.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

public class DataReadResponse {
    private final List<Bucket> buckets;

    /** Made by the history client. */
    public DataReadResponse(List<Bucket> buckets) {
        this.buckets = buckets;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }
}
