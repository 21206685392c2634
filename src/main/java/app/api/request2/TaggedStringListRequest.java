package app.api.request2;

import feedback.ResultHolder;

import java.util.List;

/**
 * The label is final and set once, unlike the mutable fields on sibling requests.
 */
public class TaggedStringListRequest extends ResultHolder<List<String>> {

    public final String label;

    public TaggedStringListRequest(String requestId, String label) {
        super(requestId);
        this.label = label;
    }

}
