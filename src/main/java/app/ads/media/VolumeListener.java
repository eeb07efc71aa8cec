package app.ads.media;

public interface VolumeListener {

    /**
     * In the tests, volume 4 of a maximum of 10 arrives here as 0.4.
     */
    void onVolumeChanged(float volume);
}
