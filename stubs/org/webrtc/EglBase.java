// Stand-in for WebRTC's EglBase (google-webrtc, not served): no EGL context is made, the renderers draw nothing.
package org.webrtc;

public interface EglBase {

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void detachCurrent() {
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void detachCurrent();

    void release();

    interface Context {
    }
}
