/*
 * Fixes ResultHolder's type argument to Void, whose only value is null, and passes uniqueName
 * straight up.
 */
package app.api.request;

import feedback.ResultHolder;

public class EmptyResultRequest extends ResultHolder<Void> {

	public EmptyResultRequest(String uniqueName) {
		super(uniqueName);
	}
}
