// Stand-in for WebRTC's Camera2Enumerator: no camera is there, so it lists none and makes no capturer.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {

    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
