/*
 * Re-runs PlayerComponents.toolbarAction with the alpha, title, subtitle and onClick captured at
 * construction, as a Function2 of a composer and a changed value. Neither the constructor's
 * changed nor invoke's changed is passed on; the final int is always w0.d_2.Y(1).
 */
package app.music.ui;

import app.ui.screen.PlayerComponents;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class ToolbarActionLambda implements Function2 {
    public final float $alpha;
    public final String $title;
    public final String $subtitle;
    public final kotlin.jvm.functions.Function1 $onClick;

    public ToolbarActionLambda(float alpha, String title, String subtitle, kotlin.jvm.functions.Function1 onClick, int changed) {
        this.$alpha = alpha;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        PlayerComponents.toolbarAction(this.$alpha, this.$title, this.$subtitle, this.$onClick, $composer, w0.d_2.Y(1));
        return Unit.INSTANCE;
    }
}
