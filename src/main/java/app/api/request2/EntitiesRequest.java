package app.api.request2;

import app.model3.WeightMeasurement;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a WeightMeasurement list; offset stays 0 and tag null until assigned.
 */
public class EntitiesRequest extends ResultHolder<List<WeightMeasurement>> {

    public int offset;

    public String tag;

    public EntitiesRequest(int hashCode, String url) {
        super(hashCode, url);
    }
}
