/*
 * Packs one of four composable calls into a single Function2 so it can be stored and run later
 * with a composer. Each constructor fixes kind and spreads its arguments over the shared slots
 * item, arg1, arg2 and action. invoke casts the slots back by kind and calls IconListItem,
 * DownloadItemCard, IconTitleRow or TopBar. Constructors are told apart only by parameter types,
 * so argument order decides the kind.
 */
package app.music.ui;

import com.daldafen.emo.data.model.DownloadItem;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.AppScreens;
import app.ui.screen.ComposeComponents;
import app.ui.screen.PlayerComponents;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUpdater;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposableLambdaWrapper implements Function2 {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Function action;
    /**
     * Kinds 0 and 2 keep an ImageVector here, kind 1 a DownloadItem, and kind 3 the startActions
     * callback.
     */
    public final Object item;
    /**
     * The caller's changed flags, sent again on every invoke because the second argument is never
     * read.
     */
    public final int changed;

    public ComposableLambdaWrapper(ImageVector icon, String title, String subtitle, Function0 action, int changed) {
        this.kind = 0;
        this.item = icon;
        this.arg1 = title;
        this.arg2 = subtitle;
        this.action = action;
        this.changed = changed;
    }

    public ComposableLambdaWrapper(DownloadItem item, Function0 actions, Function0 layoutMetrics, Function0 viewRole, int changed) {
        this.kind = 1;
        this.item = item;
        this.action = actions;
        this.arg1 = layoutMetrics;
        this.arg2 = viewRole;
        this.changed = changed;
    }

    public ComposableLambdaWrapper(String title, String subtitle, ImageVector icon, ComposableLambda content, int changed) {
        this.kind = 2;
        this.arg1 = title;
        this.arg2 = subtitle;
        this.item = icon;
        this.action = content;
        this.changed = changed;
    }

    public ComposableLambdaWrapper(String title, String subtitle, Function0 endActions, Function0 startActions, int changed) {
        this.kind = 3;
        this.arg1 = title;
        this.arg2 = subtitle;
        this.action = endActions;
        this.item = startActions;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        switch (kind) {
            case 0: {
                // Sets the lowest bit before updateChangedFlags; for example, changed 4 becomes 5.
                int flags = ComposerUpdater.updateChangedFlags(changed | 1);
                AppComposablesKt.IconListItem((ImageVector) item, (String) arg1, (String) arg2, (Function0) action, (Composer) composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposerUpdater.updateChangedFlags(changed | 1);
                AppScreens.DownloadItemCard((DownloadItem) item, (Function0) action, (Function0) arg1, (Function0) arg2, (Composer) composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = ComposerUpdater.updateChangedFlags(changed | 1);
                ComposeComponents.IconTitleRow((String) arg1, (String) arg2, (ImageVector) item, (ComposableLambda) action, (Composer) composer, flags);
                return Unit.INSTANCE;
            }
            // Only the constructors set kind, to 0 through 3, so this branch runs for kind 3.
            default: {
                int flags = ComposerUpdater.updateChangedFlags(changed | 1);
                // action holds endActions and item holds startActions, and they reach TopBar in
                // that order.
                PlayerComponents.TopBar((String) arg1, (String) arg2, (Function0) action, (Function0) item, (Composer) composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
