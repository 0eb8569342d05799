/*
 * Handles a tap on a ranking category. It marks the category as selected and raises the loading
 * flag. It then hands the repository, the category and the error, rankings and loading states to a
 * RankingDetailLoader2, which is passed with the captured scope to t8.v_2.q. The states are shared
 * with the composable that created this object, so their updates show up there.
 */
package app.music.ui;

import androidx.compose.runtime.MutableState;

import com.daldafen.emo.data.model.RankingCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import music.repository.CategoryStore;

public final class CategoryClickAction implements Function0 {
    public final RankingCategory $category;
    public final CoroutineScope $scope;
    public final MutableState<RankingCategory> $selectedCategory;
    public final MutableState<Boolean> $isLoadingRankings;
    public final CategoryStore $repository;
    public final MutableState<String> $errorMessage;
    public final MutableState $rankingsState;

    public CategoryClickAction(RankingCategory rankingCategory, CoroutineScope coroutineScope, MutableState<RankingCategory> mutableState, MutableState<Boolean> mutableState2, CategoryStore categoryStore, MutableState<String> mutableState3, MutableState mutableState4) {
        this.$category = rankingCategory;
        this.$scope = coroutineScope;
        this.$selectedCategory = mutableState;
        this.$isLoadingRankings = mutableState2;
        this.$repository = categoryStore;
        this.$errorMessage = mutableState3;
        this.$rankingsState = mutableState4;
    }

    @Override
    public final Object invoke() {
        MutableState<RankingCategory> mutableState = this.$selectedCategory;
        RankingCategory rankingCategory = this.$category;
        // The selection and loading flag are written before the loader is built, so both have
        // already changed even if the later call throws.
        mutableState.setValue(rankingCategory);
        this.$isLoadingRankings.setValue(true);
        MutableState<String> mutableState2 = this.$errorMessage;
        MutableState mutableState3 = this.$rankingsState;
        CategoryStore categoryStore = this.$repository;

        // The loader receives the same isLoadingRankings state that was just set to true.
        t8.v_2.q(this.$scope, null, new RankingDetailLoader2(categoryStore, rankingCategory, mutableState2, mutableState3, this.$isLoadingRankings), 3);
        return Unit.INSTANCE;
    }
}
