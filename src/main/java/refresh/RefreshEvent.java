package refresh;

/**
 * Posted on the job bus when what the screens show may have changed elsewhere (a booking made in
 * the web portal); force asks for a reload that skips cached data.
 */
public class RefreshEvent {

    public final boolean force;

    public RefreshEvent(boolean force) {
        this.force = force;
    }
}
