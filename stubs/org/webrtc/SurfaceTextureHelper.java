// Stand-in for WebRTC's SurfaceTextureHelper: a type that capturers are handed; no texture is made.
package org.webrtc;

public class SurfaceTextureHelper {

    SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
