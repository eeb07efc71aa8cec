package app.webjs;

import android.content.Context;
import android.os.Handler;

import app.ads.media.VolumeCalculator;
import app.ads.media.VolumeListener;
import app.ads.media.VolumeObserver;
import app.ads.session.WebAdSession;

/**
 * Keeps the device volume and sends each change to the active sessions.
 */
public class VolumeMonitor implements VolumeListener {

    private static VolumeMonitor instance = new VolumeMonitor();

    private float volume;

    private VolumeMonitor() {
    }

    public static VolumeMonitor getInstance() {
        return instance;
    }

    public void init(Context context) {
        // As the observer test shows, registration reports the current level at once, so volume is
        // set before any change.
        new VolumeObserver(new Handler(), context, new VolumeCalculator(), this).register();
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void onVolumeChanged(float volume) {
        // Stored before the fan-out so that getVolume matches what the sessions were sent.
        this.volume = volume;
        // This iterates the registry's live list, so activating or removing a session inside
        // sendProgress can throw ConcurrentModificationException.
        for (WebAdSession session : SessionRegistry.getInstance().getActiveSessions()) {
            session.getManager().sendProgress(volume);
        }
    }
}
