/*
 * Read-only list of a regex match's groups. Each call reads the group count and group text from
 * matcher.a again, so the list follows that object's current state.
 */
package app.text.regex;

public final class RegexGroupList extends y7.d_2 {
    public final s8.e_2 matcher;

    public RegexGroupList(s8.e_2 matcher) {
        super(0);
        this.matcher = matcher;
    }

    // Group 0 (the whole match) is counted as well.
    @Override
    public final int a() {
        return this.matcher.a.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only strings can appear in this list, so other arguments are rejected before the
        // superclass search.
        if (obj instanceof String) {
            return super.contains((String) obj);
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        String str = this.matcher.a.group(index);
        // A group that took no part in the match returns null, which shows here as "": for (a)|(b)
        // matched against b, index 1 gives "".
        return str == null ? "" : str;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) {
            return super.indexOf((String) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof String) {
            return super.lastIndexOf((String) obj);
        }
        return -1;
    }
}
