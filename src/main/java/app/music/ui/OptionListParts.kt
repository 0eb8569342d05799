package app.music.ui

/** OptionListContent's name for the ranking category its selectable rows show. */
typealias RankingCategoryLike = com.daldafen.emo.data.model.RankingCategory
