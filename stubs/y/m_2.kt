@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Adapter: y.m_2 is R8's name for foundation AndroidEdgeEffectOverscrollEffect (internal there); an
// OverscrollEffect that is the real one, made from the same context and configuration.
package y

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect

@OptIn(ExperimentalFoundationApi::class)
class m_2(context: Context, configuration: OverscrollConfiguration) :
    OverscrollEffect by AndroidEdgeEffectOverscrollEffect(context, configuration)
