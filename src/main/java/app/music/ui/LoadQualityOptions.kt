package app.music.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import com.daldafen.emo.utils.SourceRule
import music.repository.SongRepository

/**
 * SongActionTask case 3: the quality options that the temporary source rules offer. The code shows only the
 * call (view model, repository, context, rules).invoke() inside a coroutine and no reader of a result, so this
 * returns the distinct levels of the enabled rules, in rule order, and changes nothing.
 */
class LoadQualityOptions(
    private val viewModel: MusicPlayerViewModel,
    private val repository: SongRepository,
    private val context: Context,
    private val tempRules: MutableState<List<SourceRule>>,
) {
    operator fun invoke(): List<String> =
        tempRules.value.filter { it.enabled }.flatMap { it.levels }.distinct()
}
