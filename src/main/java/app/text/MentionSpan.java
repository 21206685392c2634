package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Marks an "@" mention in a text: the mentioned profile (type 1), gym (2) or tag (3), with its
 * reference (the user name for a profile), title and id, over the characters start to end of the
 * text it was typed in.
 */
public class MentionSpan extends TouchableSpan {

    public final int start;
    public final int end;
    public final String refId;
    public final int type;
    public final String title;
    public final String id;

    public MentionSpan(int start, int end, String refId, int type, String title, String id) {
        this.start = start;
        this.end = end;
        this.refId = refId;
        this.type = type;
        this.title = title;
        this.id = id;
    }

    /**
     * A mention shows in the text's link colour, bold.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
