/*
 * Vertical menu view for a navigation rail that measures its item views and stacks them top to
 * bottom at full width. onMeasure picks an item height from the minimum height setting, the width
 * and the available height. measureChildrenHeight applies that height to the children and sums the
 * results, and onLayout then places the children by their measured heights. Changing the minimum
 * height or the gravity leads to a new layout pass only when the value actually changes.
 */
package ui.navrail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public final class NavigationRailView2 extends NavigationBarMenuView {
    /**
     * A value of -1 means no minimum is set, and the width spec size is used in its place.
     */
    public int itemMinHeight;
    public final FrameLayout.LayoutParams menuLayoutParams;

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int width = right - left;
        int topPadding = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // Children with visibility 8 (GONE) take no space. Each other child starts where the
            // previous one ended, so heights 56 and 64 give spans 0 to 56 and 56 to 120.
            if (childAt.getVisibility() != 8) {
                int measuredHeight = childAt.getMeasuredHeight() + topPadding;
                childAt.layout(0, topPadding, width, measuredHeight);
                topPadding = measuredHeight;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxItemHeight;
        int itemCount;
        int itemMinimumHeight;
        int measuredHeight;
        int totalHeight;
        int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int size = getMenu().getVisibleItems().size();
        // In shifting mode with two or more items, the selected child is measured on its own
        // first. Otherwise every child shares one height spec.
        if (size > 1 && isShifting(getLabelVisibilityMode(), size)) {
            View childAt = getChildAt(getSelectedItemPosition());
            int remainingHeight = availableHeight;
            if (childAt != null) {
                // The selected item is measured first; the rest share what is left.
                maxItemHeight = availableHeight / Math.max(1, size);
                itemMinimumHeight = getItemMinimumHeight();
                if (itemMinimumHeight == -1) {
                    itemMinimumHeight = View.MeasureSpec.getSize(widthMeasureSpec);
                }
                // For example, with 600 px available, five items and no minimum set at width 80,
                // the selected child's spec is min(80, 120) = 80, in UNSPECIFIED mode.
                int heightSpec = View.MeasureSpec.makeMeasureSpec(Math.min(itemMinimumHeight, maxItemHeight), 0);
                measuredHeight = 0;
                if (childAt.getVisibility() != 8) {
                    childAt.measure(widthMeasureSpec, heightSpec);
                    measuredHeight = childAt.getMeasuredHeight();
                }
                remainingHeight = availableHeight - measuredHeight;
                itemCount = size - 1;
            } else {
                measuredHeight = 0;
                itemCount = size;
            }
            // Passing the selected child makes the helper skip it and measure the others at its
            // measured height, so its own height is added back here.
            totalHeight = measureChildrenHeight(widthMeasureSpec, remainingHeight, itemCount, childAt) + measuredHeight;
        } else {
            itemCount = size;
            totalHeight = measureChildrenHeight(widthMeasureSpec, availableHeight, itemCount, null);
        }
        // Width is taken straight from the spec, while the summed height is resolved against the
        // height spec.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.resolveSizeAndState(totalHeight, heightMeasureSpec, 0));
    }

    public NavigationRailView2(Context context) {
        super(context);
        this.itemMinHeight = -1;
        // Width is MATCH_PARENT and height WRAP_CONTENT; gravity 49 is top combined with
        // horizontal centring.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.menuLayoutParams = layoutParams;
        layoutParams.gravity = 49;
        setLayoutParams(layoutParams);
        setItemActiveIndicatorResizeable(true);
    }

    public final int measureChildrenHeight(int widthMeasureSpec, int heightUsed, int visibleCount, View ignoredView) {
        int heightSpec;
        int measuredHeight;
        if (ignoredView == null) {
            // Math.max keeps a zero item count from dividing by zero.
            int maxItemHeight = heightUsed / Math.max(1, visibleCount);
            int itemMinimumHeight = getItemMinimumHeight();
            if (itemMinimumHeight == -1) {
                itemMinimumHeight = View.MeasureSpec.getSize(widthMeasureSpec);
            }
            heightSpec = View.MeasureSpec.makeMeasureSpec(Math.min(itemMinimumHeight, maxItemHeight), 0);
        } else {
            // With a reference view, every other child gets exactly that view's measured height in
            // an UNSPECIFIED spec.
            heightSpec = View.MeasureSpec.makeMeasureSpec(ignoredView.getMeasuredHeight(), 0);
        }
        int childCount = getChildCount();
        int total = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // The reference view is left out of both the measuring and the total.
            if (childAt != ignoredView) {
                if (childAt.getVisibility() != 8) {
                    childAt.measure(widthMeasureSpec, heightSpec);
                    measuredHeight = childAt.getMeasuredHeight();
                } else {
                    measuredHeight = 0;
                }
                total += measuredHeight;
            }
        }
        return total;
    }

    public int getItemMinimumHeight() {
        return this.itemMinHeight;
    }

    public int getMenuGravity() {
        return this.menuLayoutParams.gravity;
    }

    @Override
    public final NavigationBarItemView createNavigationBarItemView(Context context) {
        return new NavigationRailItemView(context);
    }

    public void setItemMinimumHeight(int height) {
        if (this.itemMinHeight != height) {
            this.itemMinHeight = height;
            requestLayout();
        }
    }

    public void setMenuGravity(int gravity) {
        FrameLayout.LayoutParams layoutParams = this.menuLayoutParams;
        if (layoutParams.gravity != gravity) {
            layoutParams.gravity = gravity;
            setLayoutParams(layoutParams);
        }
    }
}
