/*
 * Lists four permission states: GRANTED, REFUSED, BLOCKED and UNDECIDED.
 */
package push.internal;

public enum PermissionState {
    GRANTED,
    REFUSED,
    BLOCKED,
    UNDECIDED,
}
