/*
 * A PermissionResult carrying one flag, shouldShowRationale. equals, hashCode and toString depend
 * only on it, so two Denied(true) values are equal and share Boolean.hashCode(true).
 */
package app.permission;

public final class Denied implements PermissionResult
{
    public final boolean shouldShowRationale;

    public Denied(boolean shouldShowRationale)
    {
        this.shouldShowRationale = shouldShowRationale;
    }

    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof Denied)) return false;
        Denied that = (Denied) other;
        return this.shouldShowRationale == that.shouldShowRationale;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(shouldShowRationale);
    }

    public final String toString()
    {
        return "Denied(shouldShowRationale=" + shouldShowRationale + ")";
    }
}
