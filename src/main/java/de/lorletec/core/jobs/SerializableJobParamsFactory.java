/*
 * Static factory that wraps a job class and an event id in a new SerializableJobParams.
 */
package de.lorletec.core.jobs;

public class SerializableJobParamsFactory {

    /**
     * Simple factory for SerializableJobParams.
     */
    public static SerializableJobParams create(Class jobClass, String eventId) {
        return new SerializableJobParams(jobClass, eventId);
    }
}
