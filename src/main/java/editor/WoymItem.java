package editor;

/**
 * One row of the post editor; a collapsible row remembers whether it is expanded.
 */
public class WoymItem {

    public final WoymItemType type;

    public boolean expanded;

    public WoymItem(WoymItemType type) {
        this.type = type;
    }
}
