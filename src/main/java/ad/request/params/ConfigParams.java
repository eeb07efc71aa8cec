package ad.request.params;

/**
 * Has no fields, so equality and hash are those of Object, by identity.
 */
public final class ConfigParams {
}
