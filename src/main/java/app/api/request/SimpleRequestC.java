package app.api.request;

import feedback.ResultHolder;

/**
 * The outcome of marking a studio as favorite; it carries no value.
 */
public class SimpleRequestC extends ResultHolder<Void> {

	public SimpleRequestC(String uniqueName) {
		super(uniqueName);
	}
}
