package measure;

import de.lorletec.elnoro.model.GetXYZ;
import de.lorletec.elnoro.model.XYZ;

/**
 * Counts movements in gyroscope samples: a movement is a rise of the angular speed above an upper
 * threshold after it was back under a lower one, so one swing counts once however many samples it
 * spans.
 */
public class Measurer {
    /** Angular speed (deg/s) that starts a movement. */
    private static final double START_SPEED = 100;
    /** Angular speed (deg/s) under which a movement has ended. */
    private static final double REST_SPEED = 30;

    private final Runnable onMovement;
    private boolean moving;

    public Measurer(Runnable onMovement) {
        this.onMovement = onMovement;
    }

    public void record(GetXYZ data) {
        XYZ[] samples = data != null ? data.getXYZ() : null;
        if (samples == null) {
            return;
        }
        for (XYZ sample : samples) {
            if (sample == null) {
                continue;
            }
            double speed = Math.sqrt(sample.x * sample.x + sample.y * sample.y + sample.z * sample.z);
            if (!moving && speed > START_SPEED) {
                moving = true;
                onMovement.run();
            } else if (moving && speed < REST_SPEED) {
                moving = false;
            }
        }
    }
}
