package app.music.ui

import e0.c0_2

/**
 * Suspends on [musicFiles] with [label] as the index argument.
 */
class CacheTrimSuspendLambda(
    val musicFiles: c0_2,
    val label: Int
) {
    /**
     * Nothing runs at construction; each call passes label again.
     */
    suspend operator fun invoke() {
        musicFiles.scrollToItem(label)
    }
}
