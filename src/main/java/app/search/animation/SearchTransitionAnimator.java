/*
 * Builds and runs the Android animator sets that move a Material SearchView between its full
 * layout and either the bounds of a SearchBar or a vertical slide of its container. The
 * constructor caches the SearchView's child views. The geometry helpers measure x and y offsets
 * between those children and the SearchBar, and the create methods turn the offsets into
 * ValueAnimators that all end at 0. hide picks the SearchBar morph when searchBar is set and the
 * slide otherwise, then starts the chosen set and returns it.
 */
package app.search.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.l_2;

import app.anim.AnimationMath;
import app.motion.BoundsEvaluator;
import app.ui.screen.PlayerComponents;

import arrow.ArrowDrawable;

import backnav.ContainerBackHelper;

import interpolation.LookupInterpolator;

import listeners.DrawableProgressListener;
import listeners.ResultCallback;

import menuanim.MenuFadeListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import java.util.WeakHashMap;

import viewkit.ProgressDrawable;
import viewkit.ReversibleInterpolator;
import viewkit.ViewUtilities;
import viewkit.ViewsUpdateListener;

import viewsupport.ViewSupport;

public final class SearchTransitionAnimator {
    public final View contentView;
    public final FrameLayout leadingFrame;
    public final FrameLayout trailingFrame;
    public final MaterialToolbar toolbar;
    public final Toolbar searchToolbar;
    public final TextView hintText;
    public final EditText editText;
    public final ImageButton backButton;
    public final View trailingView;
    public final TouchObserverFrameLayout touchObserverLayout;
    public final ClippableRoundedCornerLayout container;
    /**
     * Supplies optional stored start and target bounds for the container morph; when either is
     * null, createShowAnimator measures the views instead.
     */
    public final ContainerBackHelper boundsHolder;
    /**
     * Mutable and possibly null. hide uses it to choose between the SearchBar morph and the
     * dismiss slide, and the x and y helpers read its position, padding and layout direction.
     */
    public SearchBar searchBar;
    public final SearchView searchView;
    /**
     * Checked only in createShowAnimator: while it is null, the show set also includes the
     * drawable and toolbar-child animations.
     */
    public AnimatorSet runningAnimator;

    public SearchTransitionAnimator(SearchView searchView) {
        this.searchView = searchView;
        this.contentView = searchView.a_4;
        this.container = searchView.b;
        this.leadingFrame = searchView.e;
        this.trailingFrame = searchView.f;
        this.toolbar = searchView.g;
        this.searchToolbar = searchView.h;
        this.hintText = searchView.i;
        this.editText = searchView.j;
        this.backButton = searchView.k;
        this.trailingView = searchView.l;
        this.touchObserverLayout = searchView.m;
        this.boundsHolder = new ContainerBackHelper(searchView.b);
    }

    /**
     * Applies one alpha to the back button, the trailing view and the touch layout. It also
     * applies it to the main toolbar's action menu when the searchView flag w is set and that menu
     * exists.
     */
    public static void setViewsAlpha(SearchTransitionAnimator animator, float alpha) {
        animator.backButton.setAlpha(alpha);
        animator.trailingView.setAlpha(alpha);
        animator.touchObserverLayout.setAlpha(alpha);
        if (animator.searchView.w) {
            View trailingView = ViewUtilities.getActionMenuView(animator.toolbar);
            if (trailingView != null) {
                trailingView.setAlpha(alpha);
            }
        }
    }

    /**
     * Works on the unwrapped drawable of the main toolbar's navigation button; when there is no
     * navigation button, nothing is added.
     */
    public final void addDrawableAnimations(AnimatorSet animatorSet) {
        ImageView leadingImageView = ViewUtilities.getNavigationButton(this.toolbar);
        if (leadingImageView == null) {
            return;
        }
        Drawable drawable = PlayerComponents.unwrapDrawable(leadingImageView.getDrawable());
        // When the searchView flag v is clear, arrow and progress drawables are set straight to
        // progress 1 and no animator is added. The arrow is invalidated only if its progress
        // actually changed.
        if (!this.searchView.v) {
            if (drawable instanceof ArrowDrawable) {
                ArrowDrawable arrowDrawable = (ArrowDrawable) drawable;
                if (arrowDrawable.progress != 1.0f) {
                    arrowDrawable.progress = 1.0f;
                    arrowDrawable.invalidateSelf();
                }
            }
            if (drawable instanceof ProgressDrawable) {
                ((ProgressDrawable) drawable).setProgress(1.0f);
                return;
            }
            return;
        }
        // Otherwise each matching drawable gets a 0-to-1 animator played together with the rest of
        // the given set.
        if (drawable instanceof ArrowDrawable) {
            ArrowDrawable arrowDrawable = (ArrowDrawable) drawable;
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            valueAnimatorOfFloat.addUpdateListener(new DrawableProgressListener(arrowDrawable, 4));
            animatorSet.playTogether(valueAnimatorOfFloat);
        }
        if (drawable instanceof ProgressDrawable) {
            ProgressDrawable progressDrawable = (ProgressDrawable) drawable;
            ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
            valueAnimatorOfFloat2.addUpdateListener(new DrawableProgressListener(progressDrawable, 5));
            animatorSet.playTogether(valueAnimatorOfFloat2);
        }
    }

    /**
     * Moves the main toolbar's navigation button and action menu from their offsets toward the
     * SearchBar back to 0 on both axes. A child that is absent is skipped, and z picks 300 ms over
     * 250 ms.
     */
    public final AnimatorSet createHideAnimator(final boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        MaterialToolbar materialToolbar = this.toolbar;
        ImageButton leadingImageView = ViewUtilities.getNavigationButton(materialToolbar);
        if (leadingImageView != null) {
            // x starts at the start-side offset from calculateStartX, and y starts at the center
            // offset from calculateCenterYDelta.
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(calculateStartX(leadingImageView), 0.0f);
            valueAnimatorOfFloat.addUpdateListener(new ViewsUpdateListener(new ResultCallback(5), new View[]{leadingImageView}));
            ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(calculateCenterYDelta(), 0.0f);
            valueAnimatorOfFloat2.addUpdateListener(ViewsUpdateListener.translationY(leadingImageView));
            animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfFloat2);
        }
        ActionMenuView trailingView = ViewUtilities.getActionMenuView(materialToolbar);
        if (trailingView != null) {
            float fCalculateEndX = calculateEndX(trailingView);
            ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(fCalculateEndX, 0.0f);
            valueAnimatorOfFloat3.addUpdateListener(new ViewsUpdateListener(new ResultCallback(5), new View[]{trailingView}));
            ValueAnimator valueAnimatorOfFloat4 = ValueAnimator.ofFloat(calculateCenterYDelta(), 0.0f);
            valueAnimatorOfFloat4.addUpdateListener(ViewsUpdateListener.translationY(trailingView));
            animatorSet.playTogether(valueAnimatorOfFloat3, valueAnimatorOfFloat4);
        }
        animatorSet.setDuration(z ? 300L : 250L);
        animatorSet.setInterpolator(ReversibleInterpolator.of(z, AnimationMath.easeInInterpolator));
        return animatorSet;
    }

    /**
     * Assembles the morph between the SearchBar and the full container as one parallel set.
     * Content, container bounds and corners, back button, trailing views, the four slid views and
     * the menu crossfade all start together. z selects the longer timings; hide calls this with
     * false.
     */
    public final AnimatorSet createShowAnimator(final boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The drawable and toolbar-child animations are added only when no animator is running,
        // with the same duration and interpolator choice as the rest.
        if (this.runningAnimator == null) {
            AnimatorSet animatorSet2 = new AnimatorSet();
            addDrawableAnimations(animatorSet2);
            animatorSet2.setDuration(z ? 300L : 250L);
            animatorSet2.setInterpolator(ReversibleInterpolator.of(z, AnimationMath.easeInInterpolator));
            animatorSet.playTogether(animatorSet2, createHideAnimator(z));
        }
        Interpolator interpolator = z ? AnimationMath.linearInterpolator : AnimationMath.easeInInterpolator;
        View view = this.contentView;
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setDuration(z ? 300L : 250L);
        valueAnimatorOfFloat.setInterpolator(ReversibleInterpolator.of(z, interpolator));
        valueAnimatorOfFloat.addUpdateListener(new ViewsUpdateListener(new ResultCallback(8), new View[]{view}));
        ContainerBackHelper backHelper = this.boundsHolder;
        Rect rect = backHelper.targetBounds;
        Rect rect2 = backHelper.startBounds;
        SearchView searchView = this.searchView;
        // When no target bounds are stored, the SearchView's own left, top, right and bottom
        // become the target.
        if (rect == null) {
            rect = new Rect(searchView.getLeft(), searchView.getTop(), searchView.getRight(), searchView.getBottom());
        }
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = this.container;
        if (rect2 == null) {
            rect2 = ViewUtilities.relativeBounds(clippableRoundedCornerLayout, this.searchBar);
        }
        // rect3 is a copy of the start bounds that goes to both the evaluator and the update
        // listener, rather than rect2 itself.
        Rect rect3 = new Rect(rect2);
        float cornerSize = searchBar.getCornerSize();
        float cornerRadius = clippableRoundedCornerLayout.getCornerRadius();
        // The corner target is the larger of the container's current radius and the helper's
        // expanded size. For example, radius 0 and expanded size 28 give 28, which
        // BannerPageContent receives along with the SearchBar's cornerSize.
        float fMax = Math.max(cornerRadius, backHelper.expandedCornerSize());
        ValueAnimator valueAnimatorOfObject = ValueAnimator.ofObject(new BoundsEvaluator(rect3), rect2, rect);
        valueAnimatorOfObject.addUpdateListener(new BannerPageContent(this, cornerSize, fMax, rect3));
        valueAnimatorOfObject.setDuration(z ? 300L : 250L);
        LookupInterpolator easeIn = AnimationMath.easeInInterpolator;
        valueAnimatorOfObject.setInterpolator(ReversibleInterpolator.of(z, easeIn));
        FrameLayout frameLayout = this.leadingFrame;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        // With z, the back button animator runs 50 ms after a 250 ms delay, so it ends at 300 ms
        // with the rest. Without z it runs 42 ms from the start.
        valueAnimatorOfFloat2.setDuration(z ? 50L : 42L);
        valueAnimatorOfFloat2.setStartDelay(z ? 250L : 0L);
        LinearInterpolator linearInterpolator = AnimationMath.linearInterpolator;
        valueAnimatorOfFloat2.setInterpolator(ReversibleInterpolator.of(z, linearInterpolator));
        valueAnimatorOfFloat2.addUpdateListener(new ViewsUpdateListener(new ResultCallback(8), new View[]{this.backButton}));
        AnimatorSet animatorSet3 = new AnimatorSet();
        Toolbar toolbar = this.searchToolbar;
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The trailing view and touch layout share this animator: 150 ms delayed by 75 ms with z,
        // or 83 ms with no delay without it.
        valueAnimatorOfFloat3.setDuration(z ? 150L : 83L);
        valueAnimatorOfFloat3.setStartDelay(z ? 75L : 0L);
        valueAnimatorOfFloat3.setInterpolator(ReversibleInterpolator.of(z, linearInterpolator));
        valueAnimatorOfFloat3.addUpdateListener(new ViewsUpdateListener(new ResultCallback(8), new View[]{trailingView, touchObserverLayout}));
        // The start value is 2.5% of the touch layout's height; for 800 px that is about 20 px,
        // animated to 0 on the trailing view's translationY.
        ValueAnimator valueAnimatorOfFloat4 = ValueAnimator.ofFloat(touchObserverLayout.getHeight() * 0.050000012f / 2.0f, 0.0f);
        valueAnimatorOfFloat4.setDuration(z ? 300L : 250L);
        valueAnimatorOfFloat4.setInterpolator(ReversibleInterpolator.of(z, easeIn));
        valueAnimatorOfFloat4.addUpdateListener(ViewsUpdateListener.translationY(trailingView));
        ValueAnimator valueAnimatorOfFloat5 = ValueAnimator.ofFloat(0.95f, 1.0f);
        valueAnimatorOfFloat5.setDuration(z ? 300L : 250L);
        valueAnimatorOfFloat5.setInterpolator(ReversibleInterpolator.of(z, easeIn));
        valueAnimatorOfFloat5.addUpdateListener(new ViewsUpdateListener(new ResultCallback(7), new View[]{touchObserverLayout}));
        animatorSet3.playTogether(valueAnimatorOfFloat3, valueAnimatorOfFloat4, valueAnimatorOfFloat5);
        // The leading frame and the search toolbar use the end-side x offset, while the edit text
        // and hint below use the start-side offset.
        AnimatorSet animatorSetCreateButtonAnimator = createButtonAnimator(z, false, frameLayout);
        AnimatorSet animatorSetCreateButtonAnimator2 = createButtonAnimator(z, false, toolbar);
        ValueAnimator valueAnimatorOfFloat6 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat6.setDuration(z ? 300L : 250L);
        valueAnimatorOfFloat6.setInterpolator(ReversibleInterpolator.of(z, easeIn));
        // Without flag w, this 0-to-1 animator still plays but has no listener, so it changes no
        // menu.
        if (this.searchView.w) {
            ActionMenuView searchToolbarTrailingView = ViewUtilities.getActionMenuView(toolbar);
            ActionMenuView trailingView2 = ViewUtilities.getActionMenuView(this.toolbar);
            valueAnimatorOfFloat6.addUpdateListener(new MenuFadeListener(searchToolbarTrailingView, trailingView2));
        }
        animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfObject, valueAnimatorOfFloat2, animatorSet3, animatorSetCreateButtonAnimator, animatorSetCreateButtonAnimator2, valueAnimatorOfFloat6, createButtonAnimator(z, true, this.editText), createButtonAnimator(z, true, this.hintText));
        animatorSet.addListener(new l_2(this, z));
        return animatorSet;
    }

    /**
     * Returns the x offset from this view's place to the SearchBar's end edge. In LTR it is the
     * SearchBar's right minus the SearchView width plus marginEnd, e.g. 1064 - 1080 + 8 = -8. In
     * RTL it is the SearchBar's left minus marginEnd.
     */
    public final int calculateEndX(View view) {
        int marginEnd = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginEnd();
        if (ViewUtilities.isLayoutRtl(this.searchBar)) {
            return this.searchBar.getLeft() - marginEnd;
        }
        return (this.searchBar.getRight() - this.searchView.getWidth()) + marginEnd;
    }

    /**
     * Returns the x offset toward the SearchBar's start edge, counting its paddingStart. In LTR it
     * is left - marginStart + paddingStart, e.g. 16 - 8 + 4 = 12. In RTL it is width - right +
     * marginStart - paddingStart.
     */
    public final int calculateStartX(View view) {
        int marginStart = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginStart();
        View view2 = this.searchBar;
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        int paddingStart = view2.getPaddingStart();
        if (ViewUtilities.isLayoutRtl(this.searchBar)) {
            return ((this.searchBar.getWidth() - this.searchBar.getRight()) + marginStart) - paddingStart;
        }
        return (this.searchBar.getLeft() - marginStart) + paddingStart;
    }

    /**
     * Returns the SearchBar's vertical center minus the trailing frame's, each computed as the
     * integer (top + bottom) / 2. For a bar spanning 100..156 and a frame spanning 0..56, that
     * gives 128 - 28 = 100.
     */
    public final int calculateCenterYDelta() {
        FrameLayout frameLayout = this.trailingFrame;
        int top = frameLayout.getTop();
        int bottom = (frameLayout.getBottom() + top) / 2;
        int top2 = this.searchBar.getTop();
        return ((this.searchBar.getBottom() + top2) / 2) - bottom;
    }

    /**
     * Used when there is no SearchBar. The container's translationY moves from its full height to
     * 0, together with the drawable animations, over 350 ms with z or 300 ms without.
     */
    public final AnimatorSet createDismissAnimator(boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = this.container;
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(clippableRoundedCornerLayout.getHeight(), 0.0f);
        valueAnimatorOfFloat.addUpdateListener(ViewsUpdateListener.translationY(clippableRoundedCornerLayout));
        animatorSet.playTogether(valueAnimatorOfFloat);
        addDrawableAnimations(animatorSet);
        animatorSet.setInterpolator(ReversibleInterpolator.of(z, AnimationMath.easeInInterpolator));
        animatorSet.setDuration(z ? 350L : 300L);
        return animatorSet;
    }

    /**
     * z2 picks the start-side x offset when true and the end-side one when false. Both x and y
     * then animate to 0 with the 300 or 250 ms timing.
     */
    public final AnimatorSet createButtonAnimator(boolean z, boolean z2, View view) {
        float fCalculateEndX;
        if (z2) {
            fCalculateEndX = calculateStartX(view);
        } else {
            fCalculateEndX = calculateEndX(view);
        }
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(fCalculateEndX, 0.0f);
        valueAnimatorOfFloat.addUpdateListener(new ViewsUpdateListener(new ResultCallback(5), new View[]{view}));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(calculateCenterYDelta(), 0.0f);
        valueAnimatorOfFloat2.addUpdateListener(ViewsUpdateListener.translationY(view));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfFloat2);
        animatorSet.setDuration(z ? 300L : 250L);
        animatorSet.setInterpolator(ReversibleInterpolator.of(z, AnimationMath.easeInInterpolator));
        return animatorSet;
    }

    public final AnimatorSet hide() {
        if (this.searchBar != null) {
            SearchView searchView = this.searchView;
            // When searchView.h() returns true, f() is called before any animator is built; the
            // other path does the same.
            if (searchView.h()) {
                searchView.f();
            }
            // With a SearchBar, the morph set runs with z false and TransitionListener(this, 1).
            // The caller receives a set that is already running.
            AnimatorSet animatorSetCreateShowAnimator = createShowAnimator(false);
            animatorSetCreateShowAnimator.addListener(new TransitionListener(this, 1));
            animatorSetCreateShowAnimator.start();
            return animatorSetCreateShowAnimator;
        }
        if (this.searchView.h()) {
            this.searchView.f();
        }
        // Without a SearchBar, the vertical dismiss runs instead, with TransitionListener(this,
        // 3).
        AnimatorSet animatorSetCreateDismissAnimator = createDismissAnimator(false);
        animatorSetCreateDismissAnimator.addListener(new TransitionListener(this, 3));
        animatorSetCreateDismissAnimator.start();
        return animatorSetCreateDismissAnimator;
    }
}
