package app.result;

/**
 * Declaration order sets ordinal(), so reordering changes any compared or stored ordinals.
 */
public enum ViewabilityState {
    IDLE,
    ENTERED,
    EXITED
}
