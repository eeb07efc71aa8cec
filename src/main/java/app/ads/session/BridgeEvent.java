package app.ads.session;

/**
 * Declaration order sets ordinal(), so reordering changes any compared or stored ordinals.
 */
public enum BridgeEvent {
    LIST,
    WEB_VIEW
}
