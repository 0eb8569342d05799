package repository

/** The ranking screen's repository is the category store (leaderboards and their songs). */
typealias RankingRepository = music.repository.CategoryStore
