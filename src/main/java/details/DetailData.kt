package details

/**
 * The header item of ScreenCallbacks' details list (kind 2). Nothing in the first commit builds that kind,
 * so no caller shows this type; the header shows it as text.
 */
typealias DetailData = Any
