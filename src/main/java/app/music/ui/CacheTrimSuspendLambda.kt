package app.music.ui



import androidx.compose.foundation.lazy.LazyListState
/**
 * Suspends on [musicFiles] with [label] as the index argument.
 */
class CacheTrimSuspendLambda(
    val musicFiles: LazyListState,
    val label: Int
) {
    /**
     * Nothing runs at construction; each call passes label again.
     */
    suspend operator fun invoke() {
        musicFiles.scrollToItem(label)
    }
}
