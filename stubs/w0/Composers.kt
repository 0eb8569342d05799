// Adapter: w0.Composer / w0.ComposerImpl are invented names of androidx.compose.runtime.Composer /
// ComposerImpl (app/music/ui): interfaces over w0.m_2, implemented by w0.p_2 (conventions in w0/m_2.java).
package w0

/** Parameter-type name. */
interface Composer : m_2

/** Cast-target name. */
interface ComposerImpl : m_2
