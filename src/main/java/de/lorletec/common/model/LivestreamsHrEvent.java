package de.lorletec.common.model;

/**
 * The current heart rate of one livestream participant.
 */
public class LivestreamsHrEvent {

    public String id;

    public HrEventData hr;
}
