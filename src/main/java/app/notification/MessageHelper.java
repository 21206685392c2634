package app.notification;

/**
 * The main screen's message helper (MainActivityBase.messageHelper); no caller uses a member of it.
 */
public class MessageHelper {
}
