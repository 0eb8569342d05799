package com.daldafen.emo.data.model

import app.data.FolderInfo

/**
 * Predicates on a captured path; kind 1 matches a saved folder with that path (folder removal).
 */
class PathPredicate(private val path: String, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = when (kind) {
        1 -> (item as FolderInfo).path == path
        else -> throw IllegalArgumentException("PathPredicate kind $kind")
    }
}
