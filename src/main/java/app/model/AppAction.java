/*
 * Four actions, each with a numeric code in Value from 0 to 3.
 */
package app.model;

public enum AppAction {
    Register(0),
    Login(1),
    Link(2),
    EnableInterface(3);

    public int Value;

    AppAction(int value) {
        Value = value;
    }
}
