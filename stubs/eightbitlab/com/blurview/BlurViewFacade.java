// Stand-in for BlurView's BlurViewFacade: the blur settings, which change nothing here (no blur is drawn).
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
