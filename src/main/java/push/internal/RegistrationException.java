/*
 * A checked exception carrying a code string, which is also its message.
 */
package push.internal;

/**
 * A failed registration; code is what the waiting register call is rejected with.
 */
public final class RegistrationException extends Exception {
    public final String code;

    public RegistrationException(String code) {
        super(code);
        this.code = code;
    }
}
