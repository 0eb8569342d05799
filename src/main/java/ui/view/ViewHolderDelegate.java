/*
 * One callback object serving many unrelated listener interfaces: each constructor fixes an
 * integer kind and a target object, and each method casts target to the single type it works on,
 * so calling a method whose type target does not have throws ClassCastException. Kind selects the
 * branch only in onApplyWindowInsets, onMenuChanged and onMenuItemSelected; every other method
 * ignores it. The constructors taking a view, text field, context or nothing build their own
 * target and fixed kind, while the kind-only constructor leaves target null until a caller assigns
 * the public field.
 */
package ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.IteratorErrors;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import accessibility.ViewCommand;

import app.ui.ViewHelper;

import callback.ResultCallback;

import cancel.CancelListener;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import coordinator.ChildLayoutParams;

import emoji.EditTextWatcher;
import emoji.TextViewEmojiSupport;
import emoji.WatcherEditableFactory;

import geometry.OffsetValues;
import geometry.SizeValues;

import graphics.EdgeInsets;

import http.HttpClient;
import http.HttpClientBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import material.InsetsPaddingListener;
import material.LayoutUtils;
import material.PaddingBox;
import material.ValueListener;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PopupMenuInfo;
import menu.PresenterCallback;
import menu.SubMenuModel;

import navigation.NavigationMenuHost;

import platform.Sizes;

import selection.SelectionController;

import svg.render.EditTextBinding;

import text.HandleMode;

import textlayout.TextLayoutHandle;

import textrange.TextRanges;

import toolkit.CanvasContext;

import transform.CanvasTransform;

import transition.CancellableTask;
import transition.TransitionRecord;

import viewcompat.InsetsListener;
import viewcompat.PendingRunnable;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsData;
import viewcompat.WindowInsetsWrapper;

import widget.ItemClickHandler;
import widget.ItemHoverListener;
import widget.MenuItemClickListener;
import widget.OverflowMenuPresenter;
import widget.ToolbarMenuListener;

public class ViewHolderDelegate implements ItemClickHandler, InsetsListener, ViewCommand, ValueListener, PresenterCallback, MenuCallback, ItemHoverListener, InsetsPaddingListener, CancelListener {
    /**
     * Object each method casts to its own expected type; it is null after the kind-only
     * constructor.
     */
    public Object target;
    /**
     * Branch selector read by the switch-style methods; set once per instance.
     */
    public final int kind;

    public ViewHolderDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For each of top, bottom and start, the rail's explicit Boolean flag wins, and
     * getFitsSystemWindows decides only when that flag is null. Matching system-bar insets are
     * added to the padding object in place, end padding is never changed, and the insets are
     * returned unconsumed.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets, PaddingBox initialPadding) {
        EdgeInsets systemBarInsets = insets.impl.insetsOf(7);
        NavigationRailView navigationRailView = (NavigationRailView) target;
        Boolean fitTop = navigationRailView.paddingTopSystemWindowInsets;
        boolean applyTop;
        if (fitTop != null) {
            applyTop = fitTop;
        } else {
            WeakHashMap map = ViewSupport.viewStates;
            applyTop = navigationRailView.getFitsSystemWindows();
        }
        if (applyTop) {
            // Example: a stored top padding of 8 and a top inset of 24 give a top padding of 32.
            initialPadding.top += systemBarInsets.top;
        }
        Boolean fitBottom = navigationRailView.paddingBottomSystemWindowInsets;
        boolean applyBottom;
        if (fitBottom != null) {
            applyBottom = fitBottom;
        } else {
            WeakHashMap map = ViewSupport.viewStates;
            applyBottom = navigationRailView.getFitsSystemWindows();
        }
        if (applyBottom) {
            initialPadding.bottom += systemBarInsets.bottom;
        }
        Boolean fitStart = navigationRailView.paddingStartSystemWindowInsets;
        boolean applyStart;
        if (fitStart != null) {
            applyStart = fitStart;
        } else {
            WeakHashMap map = ViewSupport.viewStates;
            applyStart = navigationRailView.getFitsSystemWindows();
        }
        if (applyStart) {
            // Start is the right edge in right-to-left layouts and the left edge otherwise, so the
            // matching side inset is added.
            boolean isRtl = LayoutUtils.isRtl(view);
            initialPadding.start = (isRtl ? systemBarInsets.right : systemBarInsets.left) + initialPadding.start;
        }
        int start = initialPadding.start;
        int top = initialPadding.top;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        WeakHashMap map = ViewSupport.viewStates;
        // Relative padding is used so start and end follow the layout direction resolved above.
        view.setPaddingRelative(start, top, end, bottom);
        return insets;
    }

    public void clear() {
    }

    /**
     * Shrinks the canvas by the given margins and moves the origin to the top-left margin.
     * Example: a 100x50 size with left 10, top 5, right 20, bottom 5 becomes 70x40, translated by
     * (10, 5).
     */
    public void adjustBounds(float left, float top, float right, float bottom) {
        CanvasContext context = (CanvasContext) this.target;
        CanvasTransform transform = context.getTransform();
        long size = Sizes.pack(SizeValues.width(context.getSize()) - (right + left),
                SizeValues.height(context.getSize()) - (bottom + top));
        // The negated comparisons also reject NaN widths or heights, and the throw happens before
        // the size or transform changes.
        if (!(SizeValues.width(size) >= 0.0f) || !(SizeValues.height(size) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        context.setSize(size);
        transform.translate(left, top);
    }

    /**
     * Scales the transform about the pivot rather than the origin: translate to the pivot, scale,
     * translate back. Example: pivot (10, 10) with scale 2 keeps (10, 10) fixed and maps (11, 10)
     * to (12, 10).
     */
    public void rotateAround(float scaleX, float scaleY, long pivot) {
        CanvasTransform transform = ((CanvasContext) this.target).getTransform();
        float x = OffsetValues.x(pivot);
        float y = OffsetValues.y(pivot);
        transform.translate(x, y);
        transform.scale(scaleX, scaleY);
        transform.translate(-OffsetValues.x(pivot), -OffsetValues.y(pivot));
    }

    public void translateBy(float dx, float dy) {
        ((CanvasContext) this.target).getTransform().translate(dx, dy);
    }

    /**
     * Delegates to the refresh method of the TransitionRecord's owner.
     */
    public void refreshContent() {
        ((TransitionRecord) this.target).owner.refresh();
    }

    /**
     * Updates the selection for the given handle position, then chooses cursor mode when the
     * resulting range is collapsed and selection mode otherwise.
     */
    public void startSelection(TextLayoutHandle layoutHandle, long position, boolean isStartHandle, ResultCallback resultCallback) {
        HandleMode mode = TextRanges.isCollapsed(SelectionController.updateSelection((SelectionController) this.target, layoutHandle, position, isStartHandle, false, resultCallback, false)) ? HandleMode.Cursor : HandleMode.Selection;
        ((SelectionController) this.target).setHandleMode(mode);
    }

    /**
     * Kind 6 treats the target as a CoordinatorLayout; every other kind treats it as a
     * ScrimInsetsFrameLayout.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        int kind = this.kind;
        if (kind == 6) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
            // Objects.equals handles null stored insets; identical insets leave the layout
            // untouched and skip the relayout.
            if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
                coordinatorLayout.lastInsets = insets;
                boolean hasTopInset = insets.insetTop() > 0;
                coordinatorLayout.drawStatusBarBackground = hasTopInset;
                // Drawing is turned off only when there is neither a status-bar background to
                // paint nor a background drawable.
                coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                WindowInsetsData insetsData = insets.impl;
                if (!insetsData.isConsumed()) {
                    int childCount = coordinatorLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = coordinatorLayout.getChildAt(i);
                        WeakHashMap map = ViewSupport.viewStates;
                        if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insetsData.isConsumed()) {
                            break;
                        }
                    }
                }
                // A relayout is requested after each change so children are measured against the
                // new insets, and the insets are returned unconsumed.
                coordinatorLayout.requestLayout();
            }
            return insets;
        }
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
        // The Rect is created lazily on the first insets and then reused by set.
        if (scrimInsetsFrameLayout.insets == null) {
            scrimInsetsFrameLayout.insets = new Rect();
        }
        scrimInsetsFrameLayout.insets.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom());
        scrimInsetsFrameLayout.onInsetsChanged(insets);
        WindowInsetsData insetsData = insets.impl;
        // Drawing is needed only when there are system-window insets and a foreground to paint
        // into them.
        scrimInsetsFrameLayout.setWillNotDraw(insetsData.systemWindowInsets().equals(EdgeInsets.NONE) || scrimInsetsFrameLayout.insetForeground == null);
        WeakHashMap map2 = ViewSupport.viewStates;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        // Consuming the system-window insets here means the caller receives insets with that part
        // consumed.
        return insetsData.consumeSystemWindowInsets();
    }

    /**
     * Despite the open-request callback, this closes an open drawer: it returns false when the
     * drawer is not open or its lock mode is 2, and otherwise calls closeDrawer with true and
     * returns true.
     */
    @Override
    public boolean onDrawerOpenRequest(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (!DrawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    @Override
    public void onValueChanged(int value) {
    }

    /**
     * Only kind 12 acts, forwarding to the ActionMenuView's builder callback when one is set.
     */
    @Override
    public void onMenuChanged(MenuModel menuModel) {
        switch (this.kind) {
            case 12:
                ToolbarMenuListener callback = ((ActionMenuView) this.target).menuBuilderCallback;
                if (callback != null) {
                    callback.onMenuChanged(menuModel);
                    break;
                }
                break;
        }
    }

    /**
     * Returns false from every path that completes; kind 12 consults the ActionMenuView's click
     * listener, which must then be a ToolbarMenuListener.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem item) {
        switch (this.kind) {
            case 12: {
                MenuItemClickListener listener = ((ActionMenuView) this.target).menuItemClickListener;
                if (listener != null) {
                    ToolbarMenuListener toolbarListener = (ToolbarMenuListener) listener;
                    Iterator it = ((CopyOnWriteArrayList) toolbarListener.toolbar.menuHostHelper.providers).iterator();
                    if (it.hasNext()) {
                        throw IteratorErrors.nextElementError(it);
                    }
                }
                return false;
            }
            // The getClass calls only dereference target, so a null target throws
            // NullPointerException.
            case 17:
                ((NavigationMenuHost) this.target).getClass();
                return false;
            default:
                ((NavigationView) this.target).getClass();
                return false;
        }
    }

    /**
     * For a submenu, the whole menu tree from the parent's root is closed first, then the
     * presenter's callback, if any, is told.
     */
    @Override
    public void onMenuModeChange(MenuModel menuModel, boolean closeAll) {
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((OverflowMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuModeChange(menuModel, closeAll);
        }
    }

    private void onMenuOpened(MenuModel menuModel) {
    }

    private void onMenuClosed(MenuModel menuModel) {
    }

    /**
     * Schedules a delayed action for the menu after the hovered one in the popup's stack.
     */
    @Override
    public void onHoverEnter(MenuModel menuModel, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        Handler handler = popup.handler;

        // A null token removes every pending callback, so only the newest hover stays scheduled.
        handler.removeCallbacksAndMessages(null);

        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int i = 0;
        // Linear search by identity; i ends as the hovered menu's index or -1 when that menu is
        // not showing, in which case nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menuModel == ((PopupMenuInfo) showingMenus.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        // Example: with menus [A, B] showing, hovering A yields next B, while hovering B yields
        // null because index 2 is past the end.
        i++;
        PopupMenuInfo nextInfo = i < showingMenus.size() ? (PopupMenuInfo) showingMenus.get(i) : null;
        PendingRunnable runnable = new PendingRunnable(this, nextInfo, item, menuModel, 2);
        // The runnable fires 200 ms after now and is tagged with menuModel, so onHoverExit can
        // cancel it by that token.
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(runnable, menuModel, uptimeMillis);
    }

    /**
     * Removes only callbacks tagged with this menu, leaving those posted for other menus.
     */
    @Override
    public void onHoverExit(MenuModel menuModel, MenuItemModel item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Records which submenu is opening and lets the presenter's callback decide; without a
     * callback the answer is false.
     */
    @Override
    public boolean onSubMenuOpening(MenuModel menuModel) {
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
        // The presenter's own menu is never treated as a submenu; any other menu must be a
        // SubMenuModel or the cast throws.
        if (menuModel == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) menuModel).item.itemId;
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onSubMenuOpening(menuModel);
        }
        return false;
    }

    /**
     * Cancels the CancellableTask held as target.
     */
    @Override
    public void onCancel() {
        ((CancellableTask) this.target).cancel();
    }

    /**
     * Leaves target null; the caller must assign it before any method that uses it.
     */
    public ViewHolderDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 24; the ViewHelper argument depends on whether the platform level is at least 28.
     */
    public ViewHolderDelegate() {
        this.kind = 24;
        this.target = Build.VERSION.SDK_INT >= 28 ? new ViewHelper(15) : new ViewHelper(16);
    }

    /**
     * Kind 21: binds the text field to a new watcher and a shared editable factory, storing the
     * binding as target only after both are installed.
     */
    public ViewHolderDelegate(EditText editText) {
        this.kind = 21;

        EditTextBinding binding = new EditTextBinding();
        binding.editText = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        binding.watcher = watcher;
        editText.addTextChangedListener(watcher);

        WatcherEditableFactory factory = WatcherEditableFactory.instance;
        // Double-checked creation: the unlocked read serves the common case, and the re-check
        // under the lock ensures only one factory is ever stored.
        if (factory == null) {
            Object lock = WatcherEditableFactory.lock;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory created = new WatcherEditableFactory();
                    try {
                        // The lookup does not initialise the class, and any failure is swallowed,
                        // leaving watcherClass unset while the factory is still created.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    // The instance is stored only after the class lookup, so other threads that
                    // see it also see the lookup result set.
                    WatcherEditableFactory.instance = created;
                }
            }
            factory = WatcherEditableFactory.instance;
        }
        editText.setEditableFactory(factory);

        this.target = binding;
    }

    /**
     * Kind 10; target is the group's overlay.
     */
    public ViewHolderDelegate(ViewGroup viewGroup) {
        this.kind = 10;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Kind 22; target wraps the text view with emoji support.
     */
    public ViewHolderDelegate(TextView textView) {
        this.kind = 22;
        this.target = new TextViewEmojiSupport(textView);
    }

    /**
     * Kind 29; target is an HTTP client built with the timeouts below, and the context is not
     * read.
     */
    public ViewHolderDelegate(Context context) {
        this.kind = 29;

        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connections may take up to 10 seconds and reads up to 30 seconds.
        httpClientBuilder.connectTimeoutSeconds(10L);
        httpClientBuilder.readTimeoutSeconds(30L);
        this.target = new HttpClient(httpClientBuilder);
    }
}
