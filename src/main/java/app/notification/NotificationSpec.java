/*
 * Plain holder pairing a style and text with either a tag and numeric id or a tap action. Each
 * constructor fills only its own set of fields, leaving the others at their defaults.
 */
package app.notification;

public class NotificationSpec {

    public String tag;
    public String text;
    public NotificationStyle style;
    public NotificationAction action;
    public int id;

    public NotificationSpec(String tag, NotificationStyle style, String text, int id) {
        this.tag = tag;
        this.text = text;
        this.id = id;
        this.style = style;
    }

    public NotificationSpec(NotificationStyle style1, String text1, NotificationAction action) {
        this.action = action;
        this.style = style1;
        this.text = text1;
    }
}
