/*
 * A ResultHolder with an Integer result, tagged by cid.
 */
package conversation;

import feedback.ResultHolder;

public class UnreadCountRequest extends ResultHolder<Integer> {

    public UnreadCountRequest(String cid) {
        super(cid);
    }

}
