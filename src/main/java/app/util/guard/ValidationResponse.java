package app.util.guard;

public final class ValidationResponse {

    private ValidationResponse() {
    }

    /**
     * Reports a null argument by its own name.
     */
    public static void checkNotNullArg(Object value, String name) {
        // The message is the name alone, and the tests compare it exactly.
        if (value == null) throw new NullPointerException(name);
    }
}
