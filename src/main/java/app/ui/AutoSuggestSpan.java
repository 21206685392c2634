/*
 * Builds the text inserted for a picked suggestion: an '@' and a label, covered end to end by one
 * MentionSpan whose kind code is 1 for profile, 2 for poi and 3 for tag. Any other type yields
 * plain text without a span.
 */
package app.ui;

import android.text.SpannableString;

import app.text.MentionSpan;

import app.json.AutoSuggestEntry;

import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.model.AutoSuggest;

/**
 * Extension of SpannableString for implementing auto-completion
 *
 */
public class AutoSuggestSpan extends SpannableString {

    public AutoSuggestSpan(AutoSuggestEntry entry, int start, int end) {
        // start and end go to MentionSpan unchanged; the span itself always covers 0 to length().
        super("@" + entry.subtitle);

        if (entry.suggestType == AutoSuggestType.profile) {
            setSpan(new MentionSpan(start, end, entry.text, 1, null, entry.text), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (entry.suggestType == AutoSuggestType.poi) {
            setSpan(new MentionSpan(start, end, entry.text, 2, entry.subtitle, entry.text), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (entry.suggestType == AutoSuggestType.tag) {
            setSpan(new MentionSpan(start, end, entry.text, 3, entry.subtitle, entry.text), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public AutoSuggestSpan(AutoSuggest entry, String selectedText, int start, int end) {
        super("@" + selectedText);

        if (entry.type == AutoSuggestType.profile) {
            // Profiles pass the username with a null title; poi and tag pass refId and title, with
            // id last.
            setSpan(new MentionSpan(start, end, entry.username, 1, null, entry.id), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (entry.type == AutoSuggestType.poi) {
            setSpan(new MentionSpan(start, end, entry.refId, 2, entry.title, entry.id), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (entry.type == AutoSuggestType.tag) {
            setSpan(new MentionSpan(start, end, entry.refId, 3, entry.title, entry.id), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
