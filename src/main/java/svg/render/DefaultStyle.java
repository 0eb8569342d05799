/*
 * Shared single instance of a SongActionHandler that adds no members of its own.
 */
package svg.render;

public final class DefaultStyle extends SongActionHandler {
    public static final DefaultStyle INSTANCE = new DefaultStyle();
}
