// Adapter: w0.Composer / w0.ComposerImpl are invented names of androidx.compose.runtime.Composer /
// ComposerImpl (app/music/ui): interfaces over w0.m_2, implemented by w0.p_2 (conventions in
// w0/m_2.java). The cast-target name extends every parameter-type name.
package w0

/** Parameter-type name. */
interface Composer : m_2

/** Cast-target name. */
interface ComposerImpl : Composer, runtime.Composer
