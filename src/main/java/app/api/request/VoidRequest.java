/*
 * Binds ResultHolder to Void, so only null fits its type, and forwards uniqueName.
 */
package app.api.request;

import feedback.ResultHolder;

public class VoidRequest extends ResultHolder<Void> {

	public VoidRequest(String uniqueName) {
		super(uniqueName);
	}
}
