package de.lorletec.ui.home;

/**
 * 스트림 컨트롤러에서 발생하는 이벤트를 전달받는 콜백.
 */
public interface StreamCallbacks {
    /**
     * For stream type 0, this runs on every refresh-block check.
     */
    void onStreamRefreshed();

    void onStreamTypeChanged(int streamType);
}
