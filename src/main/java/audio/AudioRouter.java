package audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes the sound of a call: while it is held the audio is in communication mode on the
 * loudspeaker; release gives back the mode and speaker setting found at create.
 */
public class AudioRouter {
    private final AudioManager audioManager;
    private final int savedMode;
    private final boolean savedSpeakerphone;

    private AudioRouter(AudioManager audioManager) {
        this.audioManager = audioManager;
        this.savedMode = audioManager.getMode();
        this.savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    public static AudioRouter create(Context context) {
        return new AudioRouter((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    public void release() {
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
    }
}
