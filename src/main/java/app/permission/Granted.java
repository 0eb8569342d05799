/*
 * Stateless PermissionResult exposed through the shared INSTANCE constant.
 */
package app.permission;

public final class Granted implements PermissionResult {
    public static final Granted INSTANCE = new Granted();
}
