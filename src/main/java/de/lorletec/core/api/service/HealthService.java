/*
 * Wraps HealthApi calls for health checks, body scans and workout generation. Single-item lookups
 * keep only the first element of a list reply, and count replies become booleans.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import app.model3.BodyAnalysis;
import app.model3.HealthRestrictions;

import app.util.EmptyUtils;

import java.util.List;

public class HealthService {

    private final HealthApi api;

    public HealthService(HealthApi api) {
        this.api = api;
    }

    public HealthRestrictions createHealthCheck(String id, HealthRestrictions body) {
        return api.createHealthCheck(id, body).response;
    }


    public List<BodyscanIq> getBodyScanIqList() {
        return api.getBodyScanIqList().data;
    }

    /**
     * Requests only the health_score field of the latest body check and returns it. 0 is returned
     * when there is none, so 0 also means no data.
     */
    public float getBodycheckHealthPoints() {
        List<BodyAnalysis> r = api.getBodycheckLastItem("health_score").data;
        if (!EmptyUtils.isEmptyCollection(r)) {
            return r.get(0).health_score;
        }
        return 0f;
    }


    /**
     * Returns the first entry of the reply, or null when the list is empty.
     */
    public HealthRestrictions getLastHealthCheck(String s, String id) {
        List<HealthRestrictions> r = api.getLastHealthCheck(s, id).response;
        if (!EmptyUtils.isEmptyCollection(r)) {
            return r.get(0);
        }
        return null;
    }

    /**
     * True only when the reported count is above zero; for example, 1 gives true and 0 gives
     * false. workoutGenExist below uses the same rule.
     */
    public boolean healthCheckExist(String id, String type) {
        return api.getHealthCheckIds(id, type).data > 0;
    }


    public boolean workoutGenExist(String id, String type) {
        return api.getWorkoutGenIds(id, type).data > 0;
    }
}
