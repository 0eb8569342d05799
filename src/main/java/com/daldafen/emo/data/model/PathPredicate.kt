package com.daldafen.emo.data.model

/**
 * Predicates on a captured path; kind 1 matches a saved folder with that path (folder removal): the
 * first commit's PlaylistFilterLambda, whose kinds other than 0 compare a folder's path.
 */
typealias PathPredicate = PlaylistFilterLambda
