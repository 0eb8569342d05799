package app.ui.layout;

// Ordinal lookup table used by switches over LayoutDirection.
public abstract class SwitchMapHolder {
    public static final int[] switchMap;

    static {
        int[] table = new int[androidx.compose.ui.unit.LayoutDirection.values().length];
        try {
            // Only ordinal 1 maps to a case; all other ordinals read 0.
            table[1] = 1;
        } catch (NoSuchFieldError e) {}
        switchMap = table;
    }
}
