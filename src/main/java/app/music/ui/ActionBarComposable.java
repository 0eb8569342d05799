/*
 * Adapts two header composables to one function that takes a composer and an Integer. The `kind`
 * fixed by the constructor picks the branch in `invoke`. That branch unpacks the shared fields,
 * casting them to what its constructor stored, and forwards them with the composer and a flag
 * value from `w0.d_2.Y`.
 */
package app.music.ui;

import app.ui.screen.AppComposablesKt;
import app.ui.screen.MusicScreens;

import java.util.List;

/**
 * Two layouts share one set of fields. Kind 0 (first constructor) draws `PlaylistHeader`. Kind 1
 * (second constructor) stores a `Function1` in `title` and `Function0` actions in `subtitle` and `tag`.
 * The casts in `invoke` are only valid for the matching constructor.
 */
public final class ActionBarComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 reaches the `default`
     * branch.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Object title;
    public final Object subtitle;
    /**
     * Kind 0 passes it through as the count argument, while kind 1 only feeds it into the flag
     * value passed to `w0.d_2.Y`.
     */
    public final int count;
    public final Object tag;
    public final List items;

    public ActionBarComposable(String str, String str2, int i, String str3, List list, kotlin.jvm.functions.Function0 voidAction, int i2) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.count = i;
        this.tag = str3;
        this.items = list;
        this.onAction = voidAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        w0.m_2 composer = (w0.m_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Calling a method on the Integer makes a null second argument throw; its value is
                // not used, and `Y` always receives 1 in this branch.
                num.getClass();
                int Y = w0.d_2.Y(1);
                String str = (String) this.tag;
                List list = this.items;
                kotlin.jvm.functions.Function0 voidAction = this.onAction;
                AppComposablesKt.PlaylistHeader((String) this.title, (String) this.subtitle, this.count, str, list, voidAction, composer, Y);
                return x7.n_2.a;
            default:
                num.intValue();
                // ORs 1 into the stored int before calling `w0.d_2.Y`, so a stored 0 gives 1 and a
                // stored 6 gives 7.
                int Y2 = w0.d_2.Y(this.count | 1);
                MusicScreens.PlatformSelector(this.items, (kotlin.jvm.functions.Function1) this.title, this.onAction, (kotlin.jvm.functions.Function0) this.subtitle, (kotlin.jvm.functions.Function0) this.tag, composer, Y2);
                return x7.n_2.a;
        }
    }

    public ActionBarComposable(List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 voidAction, kotlin.jvm.functions.Function0 voidAction2, kotlin.jvm.functions.Function0 voidAction3, int i) {
        this.kind = 1;
        this.items = list;
        this.title = function1;
        this.onAction = voidAction;
        this.subtitle = voidAction2;
        this.tag = voidAction3;
        this.count = i;
    }
}
