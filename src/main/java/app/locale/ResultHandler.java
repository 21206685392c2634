/*
 * Contract for receiving an Intent result together with its request code.
 */
package app.locale;

import android.content.Intent;

public interface ResultHandler {
    void handleResult(Intent data, int requestCode);
}
