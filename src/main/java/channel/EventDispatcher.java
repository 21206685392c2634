/*
 * Declares a static dispatch method taking an EventListener and a ChannelEvent.
 */
package channel;

public final class EventDispatcher {
    public static void dispatch(EventListener eventListener, ChannelEvent evt) {
    }
}
