/*
 * A Void-result ResultHolder with public label and count fields, which the constructor leaves at
 * null and 0.
 */
package activity.request;

import feedback.ResultHolder;

public class NamedCountRequest extends ResultHolder<Void> {

    public String label;
    public int count;

    public NamedCountRequest(String id) {
        super(id);
    }
}
