package hashing;

/**
 * R8-outlined step of the app's data-class hashCode methods: (hash + Long.hashCode(value)) * multiplier.
 */
public final class ComposeNodeInsert {
    private ComposeNodeInsert() {
    }

    public static int mixHash(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
