/*
 * Navigation rail item that supplies the rail's item layout and icon margin resources to the
 * shared navigation bar item view.
 */
package ui.navrail;

import android.content.Context;
import android.view.View;

import com.daldafen.emo.R;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Mode 0 is UNSPECIFIED. In that mode the height grows to at least the spec size, so a
        // measured 56 with a spec size of 80 becomes 80. The width and its state stay as measured.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = Math.max(getMeasuredHeight(), size);
            setMeasuredDimension(getMeasuredWidthAndState(), maxHeight);
        }
    }

    public NavigationRailItemView(Context context) {
        super(context);
    }
}
