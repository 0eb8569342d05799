package com.daldafen.emo.data.model

import app.data.FolderInfo

/**
 * Function1 shared by two lambdas: [kind] selects the body,
 * [target] holds the string it captured.
 */
class PlaylistFilterLambda(
    val target: String,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kind 0 matches a playlist. Any other kind compares a folder path to target exactly.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> PlaylistManager.matchesPlaylistId(target, p1 as UserPlaylist)
        else -> { p1 as FolderInfo
                p1.path == target }
    }
}
