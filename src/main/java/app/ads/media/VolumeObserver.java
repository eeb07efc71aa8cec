/*
 * Tracks the music stream's volume and reports it to a VolumeListener when it changes. register
 * reads the level, reports it straight away, then subscribes to changes under the system settings
 * URI and all its descendants. Each onChange re-reads the level and reports it only when it
 * differs from the last stored one. currentVolume is the state these steps share, and unregister
 * ends the subscription.
 */
package app.ads.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public final class VolumeObserver extends ContentObserver {

    private final Context appContext;
    private final AudioManager audioManager;
    private final VolumeCalculator volumeCalculator;
    private final VolumeListener listener;

    /**
     * Last level reported to the listener; it stays 0 until register runs, so an onChange before
     * then is compared against 0.
     */
    private float currentVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeListener volumeListener) {
        super(handler);
        appContext = context;
        audioManager = (AudioManager) context.getSystemService(StringDecoder.decryptString("3c1339670a8592e4ab752ec985c7ee7e"));
        volumeCalculator = calculator;
        listener = volumeListener;
    }

    private boolean isVolumeChanged(float newVolume) {
        // Exact float comparison: any difference, however small, counts as a change.
        return newVolume != currentVolume;
    }

    private float readVolumeLevel() {
        int streamVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The raw STREAM_MUSIC index and its maximum go, with volumeCalculator, to ApiDispatcher;
        // the result is cast to float, so that call must return a Float.
        return (float) ApiDispatcher.obfuscate(125, volumeCalculator, new Object[]{streamVol, streamMax});
    }

    private void notifyListener() {
        listener.onVolumeChanged(currentVolume);
    }


    public void register() {
        // The level is stored and reported before subscribing, so the listener gets a first value
        // even if settings never change.
        currentVolume = readVolumeLevel();
        notifyListener();
        ContentResolver contentResolver = appContext.getContentResolver();
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        ContentResolver contentResolver = appContext.getContentResolver();
        contentResolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolumeLevel();
        // Changes to unrelated system settings also trigger onChange; this check keeps them from
        // reaching the listener.
        if (isVolumeChanged(newVolume)) {
            currentVolume = newVolume;
            notifyListener();
        }
    }
}
