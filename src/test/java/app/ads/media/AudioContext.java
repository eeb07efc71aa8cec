package app.ads.media;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;

/**
 * VolumeObserver asks for the audio service by a hidden name, which a real context doesn't know:
 * this context answers every service request with the AudioManager.
 */
public final class AudioContext {

    private AudioContext() {
    }

    public static Context with(Context base, AudioManager audio) {
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                return audio;
            }
        };
    }
}
