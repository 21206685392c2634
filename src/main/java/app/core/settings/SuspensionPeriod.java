/*
 * A suspension period as read from JSON, with start and end kept as strings, plus transient parsed
 * dates that Gson neither reads nor writes. toKey flattens a period into "start---end" with an
 * optional "---request" suffix. parse turns a set of such keys into a sorted TreeSet of new
 * periods: startDate, endDate and membership_request come from the tokens, while start and end
 * stay null.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;
import app.util.DateParser;
import app.util.EmptyUtils;

import java.util.Comparator;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class SuspensionPeriod {
    @SerializedName("end")
    public String end;

    @SerializedName("start")
    public String start;

    @SerializedName("membership_request")
    public String membership_request;

    public transient Date startDate;
    public transient Date endDate;

    //compare by object's startDate
    private static int compareStartDates(SuspensionPeriod first, SuspensionPeriod second) {
        // Both startDates must be non-null; parse sets one on every period before adding it.
        return first.startDate.compareTo(second.startDate);
    }

    public static TreeSet<SuspensionPeriod> parse(Set<String> data) {
        if (EmptyUtils.isEmptyCollection(data)) {
            return null;
        }

        //must be sorted by startDate from older to newer
        // periods with the same start are told apart by their end and their request
        Comparator<SuspensionPeriod> byStart = SuspensionPeriod::compareStartDates;
        // TreeSet treats a compare result of 0 as a duplicate, so without the tie-breakers a
        // second period with the same start would be dropped.
        TreeSet<SuspensionPeriod> sps = new TreeSet<SuspensionPeriod>(byStart
                .thenComparing(p -> p.endDate, Comparator.nullsFirst(Comparator.<Date>naturalOrder()))
                .thenComparing(p -> p.membership_request, Comparator.nullsFirst(Comparator.<String>naturalOrder())));
        Date d;

        for (String randomKey : data) {
            String[] tokens = randomKey.split("---");
            // E.g. the key "---" splits into an empty array and is skipped.
            if (tokens.length < 1) {
                continue;
            }

            //first must be start date
            d = DateParser.parseDate(tokens[0]);
            // A key whose first token is not a date is dropped entirely.
            if (d == null) {
                continue;
            }


            SuspensionPeriod sp = new SuspensionPeriod();
            sp.startDate = d;
            if (tokens.length > 1) {
                d = DateParser.parseDate(tokens[1]);
                // An unparseable end leaves endDate null, and the comparator then sorts that
                // period before others with the same start.
                if (d != null) {
                    sp.endDate = d;
                }

                //check for a membership request token
                String membershipRequest;
                // With only two tokens the second one is tried both as the end date and as the
                // request, so in "S---mrq::x" it can become the request.
                if (tokens.length > 2) {
                    membershipRequest = tokens[2];
                } else {
                    membershipRequest = tokens[1];
                }

                // Only tokens starting with "mrq::" are kept as requests.
                if (!EmptyUtils.isEmptyString(membershipRequest) && membershipRequest.startsWith("mrq::")) {
                    sp.membership_request = membershipRequest;
                }
            }

            sps.add(sp);
        }

        return sps;
    }

    public String toKey() {
        // Returns null only when both are null; if just one is null, StringBuilder writes it as
        // the text "null".
        if (start == null && end == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(start).append("---").append(end);

        // An empty request leaves the key with two tokens.
        if (!EmptyUtils.isEmptyString(membership_request)) {
            sb.append("---").append(membership_request);
        }

        return sb.toString();
    }
}
