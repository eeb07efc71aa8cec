package app.ads.session;

/**
 * As the tests show, an impression starts only for an ACTIVE first kind, and NONE is refused.
 */
public enum Kind {
    ACTIVE,
    NONE,
    DEFAULT
}
