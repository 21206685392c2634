/*
 * Holds a display string with an optional string resource id or TabMode detail; constructors that
 * take neither leave textResId at 0 and detail null.
 */
package app.search;

import android.content.Context;

import app.gyms.schedule.TabMode;

public class TextItem {
    public String text;
    public int textResId;
    public TabMode detail;

    public TextItem(String text, int textResId) {
        this.text = text;
        this.textResId = textResId;
    }

    public TextItem(String text) {
        this.text = text;
    }

    /**
     * Resolves the text from the resource at construction, using the given Context.
     */
    public TextItem(Context c, int textResId) {
        this.text = c.getString(textResId);
        this.textResId = textResId;
    }

    public TextItem(String text, TabMode detail) {
        this.text = text;
        this.detail = detail;
    }
}
