package app.camera;

/**
 * A camera preview size in pixels, as the sizing strategies (app.sizing) score and crop it.
 */
public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Scales this size, keeping its aspect ratio, until it covers {@code into}: one side equals
     * into's, the other is at least as long. 200x100 into 100x100 gives 200x100.
     */
    public PreviewSize scaleTo(PreviewSize into) {
        if (width * into.height <= into.width * height) {
            return new PreviewSize(into.width, height * into.width / width);
        }
        return new PreviewSize(width * into.height / height, into.height);
    }
}
