/*
 * Composable lambda that draws the switch for one settings row. caseIndex, 0 to 3 as
 * DownloadSettingsContent passes it, picks one of four branches that all run the same steps. Each
 * reads the Boolean in enabled, takes the handler object from the composer or makes a new
 * DownloadSettingsHandler, and passes both to androidx.compose.material3.a_2.a. The branches
 * differ only in the key given to W() and in the handler index, which is caseIndex + 2.
 */
package app.music.ui;

import app.data.DownloadSettings;

public final class SettingToggleContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0, 1 and 2 have their own branches; 3 and every other value, such as -1 or 7, use the
     * default branch and get handler index 5.
     */
    public final int caseIndex;
    /**
     * Not drawn; it goes to h() to decide whether a new handler is made, and into each new
     * handler.
     */
    public final DownloadSettings source;
    /**
     * Must hold a non-null Boolean: each branch unboxes its value, and null throws
     * NullPointerException.
     */
    public final androidx.compose.runtime.MutableState enabled;

    public SettingToggleContent(DownloadSettings source, androidx.compose.runtime.MutableState enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        switch (caseIndex) {
            case 0:
                w0.m_2 rawComposer = (w0.m_2) composerObj;
                // When the low two bits of flags equal 2 and D() returns true, R() is called and
                // no switch is drawn on this pass.
                if ((((Number) flags).intValue() & 3) == 2 && ((w0.p_2) rawComposer).D()) {
                    ((w0.p_2) rawComposer).R();
                } else {
                    androidx.compose.runtime.MutableState enabled = this.enabled;
                    // enabled is read during composition, so Compose redraws this switch when its
                    // value changes.
                    boolean enabledValue = (Boolean) enabled.getValue();
                    w0.p_2 composer = (w0.p_2) rawComposer;
                    composer.W(149348469);
                    DownloadSettings source = this.source;
                    // A new handler is made and passed to g0 only when h(source) returns true or
                    // M() returns w0.l_2.a; otherwise the object from M() is used. Only source is
                    // compared, while enabled is captured when a handler is made.
                    boolean changed = composer.h(source);
                    Object nextValue = composer.M();
                    if (changed || nextValue == w0.l_2.a) {
                        // Handler index 2 for toggle index 0; with 3, 4 and 5 in the branches
                        // below, toggle index n gets handler n + 2.
                        nextValue = new DownloadSettingsHandler(source, enabled, 2);
                        composer.g0(nextValue);
                    }
                    composer.q(false);
                    // The shown value is read from enabled on this pass. The handler is cast to
                    // Function1, so DownloadSettingsHandler has to implement it or this throws
                    // ClassCastException.
                    androidx.compose.material3.a_2.a(enabledValue, (kotlin.jvm.functions.Function1) nextValue, null, false, null, composer, 0, 124);
                }
                return x7.n_2.a;
            case 1:
                w0.m_2 rawComposer2 = (w0.m_2) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((w0.p_2) rawComposer2).D()) {
                    ((w0.p_2) rawComposer2).R();
                } else {
                    androidx.compose.runtime.MutableState enabled2 = this.enabled;
                    boolean enabledValue2 = (Boolean) enabled2.getValue();
                    w0.p_2 composer2 = (w0.p_2) rawComposer2;
                    // Same steps as case 0 with its own W() key; the handler made below gets index
                    // 3.
                    composer2.W(149366425);
                    DownloadSettings source2 = this.source;
                    boolean changed2 = composer2.h(source2);
                    Object nextValue2 = composer2.M();
                    if (changed2 || nextValue2 == w0.l_2.a) {
                        nextValue2 = new DownloadSettingsHandler(source2, enabled2, 3);
                        composer2.g0(nextValue2);
                    }
                    composer2.q(false);
                    androidx.compose.material3.a_2.a(enabledValue2, (kotlin.jvm.functions.Function1) nextValue2, null, false, null, composer2, 0, 124);
                }
                return x7.n_2.a;
            case 2:
                w0.m_2 rawComposer3 = (w0.m_2) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((w0.p_2) rawComposer3).D()) {
                    ((w0.p_2) rawComposer3).R();
                } else {
                    androidx.compose.runtime.MutableState enabled3 = this.enabled;
                    boolean enabledValue3 = (Boolean) enabled3.getValue();
                    w0.p_2 composer3 = (w0.p_2) rawComposer3;
                    // Own W() key; handler index 4.
                    composer3.W(149386397);
                    DownloadSettings source3 = this.source;
                    boolean changed3 = composer3.h(source3);
                    Object nextValue3 = composer3.M();
                    if (changed3 || nextValue3 == w0.l_2.a) {
                        nextValue3 = new DownloadSettingsHandler(source3, enabled3, 4);
                        composer3.g0(nextValue3);
                    }
                    composer3.q(false);
                    androidx.compose.material3.a_2.a(enabledValue3, (kotlin.jvm.functions.Function1) nextValue3, null, false, null, composer3, 0, 124);
                }
                return x7.n_2.a;
            default:
                w0.m_2 rawComposer4 = (w0.m_2) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((w0.p_2) rawComposer4).D()) {
                    ((w0.p_2) rawComposer4).R();
                } else {
                    androidx.compose.runtime.MutableState enabled4 = this.enabled;
                    boolean enabledValue4 = (Boolean) enabled4.getValue();
                    w0.p_2 composer4 = (w0.p_2) rawComposer4;
                    composer4.W(149405225);
                    DownloadSettings source4 = this.source;
                    boolean changed4 = composer4.h(source4);
                    Object nextValue4 = composer4.M();
                    if (changed4 || nextValue4 == w0.l_2.a) {
                        nextValue4 = new DownloadSettingsHandler(source4, enabled4, 5);
                        composer4.g0(nextValue4);
                    }
                    composer4.q(false);
                    androidx.compose.material3.a_2.a(enabledValue4, (kotlin.jvm.functions.Function1) nextValue4, null, false, null, composer4, 0, 124);
                }
                return x7.n_2.a;
        }
    }
}
