package app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import app.player2.SearchViewModel

/** View model initializers for viewModel(); kind 3 creates the search tab's SearchViewModel. */
class ViewModelFactories(private val context: Context, private val kind: Int) : (CreationExtras) -> Any {
    override fun invoke(extras: CreationExtras): Any = when (kind) {
        3 -> SearchViewModel(context)
        else -> throw IllegalArgumentException("ViewModelFactories kind $kind")
    }
}
