/*
 * Comparator over RecentPlayEntry objects that compares their addedAt values, passing the second
 * entry's value to a.a_2.n before the first entry's.
 */
package app.music.ui;

import com.daldafen.emo.ui.screen.RecentPlayManager.RecentPlayEntry;

import java.util.Comparator;

// orders entries newest first
public final class RecentPlayAddedAtComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return a.a_2.n(((RecentPlayEntry) obj2).getAddedAt(), ((RecentPlayEntry) obj).getAddedAt());
    }
}
