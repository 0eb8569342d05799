package storage

/**
 * The store handed to ScreenCallbacks' grid items (its last kind). Nothing in the first commit builds that
 * kind, so no caller shows this type.
 */
typealias LibraryStore = Any
