// Adapter: svg.render.m_2 is another R8 name for androidx.compose.ui.graphics.vector.PathBuilder: a
// subclass of the one adapter, r5.m_2.
package svg.render

class m_2(kind: Int) : r5.m_2(kind)
