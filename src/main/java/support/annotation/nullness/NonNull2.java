package support.annotation.nullness;

/**
 * Marks a value that must not be null.
 */
public @interface NonNull2 {
}
