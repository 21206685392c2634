/*
 * A message passed through the view model's LiveData between the checkout fragments, StepNavigator
 * and the host. Each message holds an int code plus an optional payload. Step numbers and event
 * codes are separate sets that share values (1, 2 and 3 appear in both). So eventName should only
 * be given events and stepName only step numbers.
 */
package checkout;

public class CheckoutEvent {

    /**
     * Any code not listed below, for example 8, maps to UNKNOWN.
     */
    public static String eventName(CheckoutEvent event) {
        switch (event.code) {
            case UPDATE_UI_ON_STEP:
                return "UPDATE_UI_ON_STEP";
            case SELECT_STUDIO_START:
                return "SELECT_STUDIO_START";
            case SELECT_STUDIO_END:
                return "SELECT_STUDIO_END";
            case SELECT_AVATAR_START:
                return "SELECT_AVATAR_START";
            case SELECT_AVATAR_END:
                return "SELECT_AVATAR_END";
            case OPEN_ADD_CREDIT_CARD:
                return "OPEN_ADD_CREDIT_CARD";
            case START_MAIN_ACT:
                return "START_MAIN_ACT";
            case SHOW_PROGRESS:
                return "SHOW_PROGRESS";
            case HIDE_PROGRESS:
                return "HIDE_PROGRESS";
            case SELECT_COUNTRY:
                return "SELECT_COUNTRY";
            case SAVE_CUSTOMER:
                return "SAVE_CUSTOMER";
            default:
                return "UNKNOWN";
        }
    }

    public static String stepName(int code) {
        switch (code) {
            case STEP_MAIN:
                return "STEP_MAIN";
            case STEP_ADD_CREDIT_CARD:
                return "STEP_ADD_CREDIT_CARD";
            case STEP_SELECT_AVATAR:
                return "STEP_SELECT_AVATAR";
            default:
                return "UNKNOWN";
        }
    }

    public static final int STEP_SELECT_AVATAR = 1;
    public static final int STEP_MAIN = 2;
    public static final int STEP_ADD_CREDIT_CARD = 3;

    /**
     * The event codes are not contiguous: 8, 9, 11 and 13 are skipped, and SHOW_PROGRESS (6) is
     * declared after OPEN_ADD_CREDIT_CARD (10).
     */
    public static final int UPDATE_UI_ON_STEP = 1;
    public static final int SELECT_STUDIO_START = 2;
    public static final int SELECT_STUDIO_END = 3;
    public static final int SELECT_AVATAR_START = 4;
    public static final int SELECT_AVATAR_END = 5;
    public static final int OPEN_ADD_CREDIT_CARD = 10;
    public static final int START_MAIN_ACT = 15;
    public static final int SHOW_PROGRESS = 6;
    public static final int HIDE_PROGRESS = 7;
    public static final int SELECT_COUNTRY = 12;
    public static final int SAVE_CUSTOMER = 14;

    public int code;
    /**
     * Null unless the two-argument constructor is used. SELECT_COUNTRY carries the view, and
     * UPDATE_UI_ON_STEP carries the step number boxed as an Integer.
     */
    public Object payload;

    public CheckoutEvent(int code) {
        this.code = code;
    }

    public CheckoutEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
