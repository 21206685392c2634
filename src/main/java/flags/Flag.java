/*
 * Holds one on/off switch, set when built and publicly writable.
 */
package flags;

public class Flag {
    public boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
