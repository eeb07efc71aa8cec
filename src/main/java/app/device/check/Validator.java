/*
 * Precondition checks that return normally on success and throw on failure, each with a decoded
 * message. Bad arguments raise IllegalArgumentException and bad session or SDK state raises
 * IllegalStateException. The argument checks inspect their inputs directly. The session checks
 * pass a numeric code and the session to ApiDispatcher, then cast the answer to Boolean or
 * CheckResult.
 */
package app.device.check;

import android.text.TextUtils;

import app.ads.session.Kind;
import app.ads.session.WebAdSession;

import app.result.CheckResult;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public class Validator {

    public static void requireNotNull(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }

    public static void requireMaxLength(String text, int maxLength, String message) {
        // A null text throws NullPointerException, not the given message; text exactly maxLength
        // long passes.
        if (text.length() <= maxLength) return;

        throw new IllegalArgumentException(message);
    }

    public static void requireNotEmpty(String text, String message) {
        // TextUtils.isEmpty treats both null and the empty string as empty, so either one throws.
        if (!TextUtils.isEmpty(text)) return;

        throw new IllegalArgumentException(message);
    }

    public static void requireNotDefaultKind(Kind kind) {
        // A null kind throws NullPointerException from equals instead of the argument exception.
        if (!kind.equals(Kind.DEFAULT)) return;

        throw new IllegalArgumentException(
                StringDecoder.decryptString("f0fe6eeed60d0ab3df89386c231c00f3c6c758a90e7a3e00232c95ec1c05b11c"));
    }

    public static void ensureReady() {
        Boolean ready = (Boolean) ApiDispatcher.obfuscate(
                273, null, null
        );

        // The Boolean is unboxed here, so a null answer from the dispatcher throws
        // NullPointerException instead of the state exception.
        if (!ready) {
            throw new IllegalStateException(
                    StringDecoder.decryptString("0800d576a3355186a38b7640a4f26d4931871b66debc55d03def83e4d0d93d935896592f7a9aecab5df65577c4b59ef4")
            );
        }
    }

    public static void rejectIfFlagged(WebAdSession session) {
        // Unlike ensureReady, the session is passed as the dispatcher's second argument, and the
        // cast result is unboxed straight to boolean.
        boolean flagged = (Boolean) ApiDispatcher.obfuscate(
                274, session, null
        );

        if (flagged) {
            throw new IllegalStateException(
                    StringDecoder.decryptString("90ed9b51a1b4d6e5454753da5ffc767cd7a509d0fbdf89577ba0ea3ecf247316")
            );
        }
    }

    private static void checkEnabled(WebAdSession session) {
        boolean enabled = (Boolean) ApiDispatcher.obfuscate(
                281, session, null
        );

        if (!enabled) {
            throw new IllegalStateException(
                    StringDecoder.decryptString("56e925a919ce1d72a2621aebc029aabc0da1170b9b64bc48a032118025612316")
            );
        }
    }

    public static void checkAndTrack(WebAdSession session) {
        // The enabled check comes first, so dispatcher code 276 runs only for an enabled session.
        checkEnabled(session);
        ApiDispatcher.obfuscate(276, null, new Object[]{session});
    }

    public static void requireNoSessionManager(WebAdSession session) {
        CheckResult result = (CheckResult) ApiDispatcher.obfuscate(
                277, session, null
        );

        // The check passes only when no session manager is bound yet. A null result throws
        // NullPointerException.
        if (result.getSessionManager() == null) return;

        throw new IllegalStateException(
                StringDecoder.decryptString("f4040b08cc49ea9fa720a22c15377470ae54d5dfb8edcccf87dceaafbe542eab9654c9639dc86f998fbb873a644c42c9")
        );
    }

    public static void requireNoTransitionAction(WebAdSession session) {
        CheckResult result = (CheckResult) ApiDispatcher.obfuscate(
                278, session, null
        );

        // This mirrors requireNoSessionManager for the transition action, through its own
        // dispatcher call.
        if (result.getTransitionAction() == null) return;

        throw new IllegalStateException(
                StringDecoder.decryptString("498e8490e6e692e07d25a392e9d13e7ea5e851124fef3ad46dc51b72221eca8432de2737c960c7e78f3659a9ccea101a")
        );
    }

    public static void requireValidState(WebAdSession session) {
        boolean valid = (Boolean) ApiDispatcher.obfuscate(
                279, session, null
        );

        if (valid) return;

        throw new IllegalStateException(
                StringDecoder.decryptString("5137464bd057f9407c0ab6d4ecb06ec8e0f2106be2eeb558b87eec9f7824d67add70cb4f3a7eb73e350a09d60eb20142d2479bcfe762e29eff86f398482ee0a4")
        );
    }

    public static void rejectActive(WebAdSession session) {
        // Here the sense is inverted from requireValidState: a true answer is the failure.
        boolean active = (Boolean) ApiDispatcher.obfuscate(
                275, session, null
        );

        if (active) {
            throw new IllegalStateException(
                    StringDecoder.decryptString("188c50763fbc77ba97ee8107ca8b7c7b9114f1daf4da9032741b0044e913fd12")
            );
        }
    }

    public static void requireValid(WebAdSession session) {
        boolean valid = (Boolean) ApiDispatcher.obfuscate(
                280, session, null
        );

        // A false answer from dispatcher code 280 falls through to the exception.
        if (valid) return;

        throw new IllegalStateException(
                StringDecoder.decryptString("ba10bda1bb04450fe5f62ba77da97e395565fd8c3889fce0ec99ab6f9f092a70d21f5ca86c9527b855cfa8313e1c1278009cc0220ecfdcfe1f4e5929d15c3ebd")
        );
    }
}
