// Stand-in for a recolourable vector drawable library's path (VectorMaster-like, not served): one named path of a BodyDrawable, with its fill colour.
package shapes;

import android.graphics.Path;
import android.graphics.drawable.Drawable;

public class BodyPart {
    private final String name;
    private final Path path;
    private final Drawable owner;
    private int color;

    public BodyPart(String name, Path path, int color, Drawable owner) {
        this.name = name;
        this.path = path;
        this.color = color;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public Path getPath() {
        return path;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        owner.invalidateSelf();
    }
}
