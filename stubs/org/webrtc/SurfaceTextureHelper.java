// Stand-in for WebRTC's SurfaceTextureHelper: a type that capturers are handed; no texture is made.
package org.webrtc;

public class SurfaceTextureHelper {
}
