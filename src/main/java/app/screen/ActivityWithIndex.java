/*
 * Holds a ComponentActivity together with an int index; both fields are set once by the
 * constructor and cannot change.
 */
package app.screen;

import androidx.activity.ComponentActivity;

public final class ActivityWithIndex {
    public final int index;
    public final ComponentActivity activity;

    public ActivityWithIndex(ComponentActivity componentActivity, int i) {
        this.index = i;
        this.activity = componentActivity;
    }
}
