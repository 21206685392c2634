/*
 * Request body pairing a comment with optional report types, serialized under "comment" and
 * "report_types".
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class CommentReport {

    @SerializedName("comment")
    public String comment;

    @SerializedName("report_types")
    public String[] report_types;

    public CommentReport(String comment) {
        this.comment = comment;
    }

    /**
     * Chains to the one-argument constructor, then keeps the varargs array itself as report_types.
     */
    public CommentReport(String comment, String... reportTypes) {
        this(comment);
        this.report_types = reportTypes;
    }
}
