package app.json;

/**
 * A message from background work to the screen on top: an action name, and for check-in errors
 * a title, a message, data (the facility) and a type (-1 when none was set).
 */
public class ApplicationMessage {

    private final String action;
    private String title;
    private String message;
    private String data;
    private int type = -1;

    public ApplicationMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setSubtitle(String subtitle) {
        this.message = subtitle;
    }

    public String getData() {
        return data;
    }

    public void setFacility(String facility) {
        this.data = facility;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.type = code;
    }
}
