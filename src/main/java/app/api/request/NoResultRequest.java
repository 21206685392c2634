/*
 * Binds ResultHolder to Void, which only null can fill, forwarding uniqueName unchanged.
 */
package app.api.request;

import feedback.ResultHolder;

public class NoResultRequest extends ResultHolder<Void> {

	public NoResultRequest(String uniqueName) {
		super(uniqueName);
	}
}
