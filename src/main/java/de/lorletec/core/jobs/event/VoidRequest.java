/*
 * Result holder for jobs that return no value, created with a null event id.
 */
package de.lorletec.core.jobs.event;

import feedback.ResultHolder;

public class VoidRequest extends ResultHolder<Void> {
    public VoidRequest() {
		super(null);
	}
}
