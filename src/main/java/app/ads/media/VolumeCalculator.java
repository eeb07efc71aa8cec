package app.ads.media;

public class VolumeCalculator {

    /**
     * The share of the maximum level, or 0 when the maximum is not above 0.
     */
    public float calculate(int volume, int maxVolume) {
        if (maxVolume <= 0) return 0;
        // The cast keeps the division fractional, so 5 of 10 gives 0.5.
        return (float) volume / maxVolume;
    }
}
