// Adapter: the invented names of androidx.compose.runtime.Composer. All are interfaces over w0.m_2,
// implemented by the one composer class w0.p_2 (conventions in w0/m_2.java). The cast-target names
// extend every parameter-type name, so a composer cast to one passes wherever another is declared.
package runtime

/** Parameter-type name (app/layout, app/music/ui, app/graphics). */
interface Composer : w0.m_2

/** Parameter-type name (app/ui/screen/UiComponents.kt): w0.m_2 itself, so Java callers pass their w0.m_2 as is. */
typealias ComposerApi = w0.m_2

/** Cast-target name with readable members (isSkipping, startGroup, endGroup ...). */
interface Composer2 : Composer, ComposerApi, w0.Composer

/** Cast-target name (app/layout). */
interface ComposerImpl : Composer, ComposerApi, w0.Composer

/** Cast-target name (app/ui/screen/UiComponents.kt). */
interface ComposerCore : Composer, ComposerApi, w0.Composer
