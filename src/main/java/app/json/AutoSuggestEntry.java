/*
 * Holds one auto-suggest item with its display texts and suggestion type; equality and hashing
 * cover text, subtitle and type, so entries that differ only in alternateText count as equal.
 */
package app.json;

import de.lorletec.api.model.AutoSuggestType;

public class AutoSuggestEntry {

    public String text;
    public String subtitle;
    public String alternateText;
    public AutoSuggestType suggestType;

    public AutoSuggestEntry () {
    }

    /**
     * Puts the same string in text, subtitle and alternateText and leaves suggestType null.
     */
    public AutoSuggestEntry(String text) {
        this.text = text;
        this.subtitle = text;
        this.alternateText = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoSuggestEntry)) return false;

        AutoSuggestEntry that = (AutoSuggestEntry) o;

        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        return suggestType == that.suggestType;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with null counting as 0, so equal
        // entries hash alike.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (suggestType != null ? suggestType.hashCode() : 0);
        return result;
    }
}
