// Invented name for androidx.compose.ui.graphics.vector.PathBuilder: a typealias of the adapter r5.m_2.
package pathdata

typealias PathNodeBuilder = r5.m_2
