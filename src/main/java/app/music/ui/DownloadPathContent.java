/*
 * Draws the download-path setting and its bottom sheet. Kind 1 shows an IconTitleRow titled 下载路径
 * ("download path"), with the current path from pathState as its subtitle. Its trailing content is
 * a new kind-0 instance that shares the same state, callback and settings. Kind 0 shows a
 * ModalBottomSheet that gets a remembered ActionHandler as its first argument and a container
 * color from the theme surface. The two constructors differ only in parameter order, and that
 * order alone picks the kind.
 */
package app.music.ui;

import app.data.DownloadSettings;
import androidx.compose.foundation.layout.PaddingValues;
import app.ui.layout.ColorScheme;
import app.ui.layout.LocalThemeColors;
import app.ui.layout.ModalBottomSheetHost;
import app.ui.layout.ThemeDefaults;
import app.ui.screen.ComposeComponents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import icons.Closeables;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import runtime.Composer;
import runtime.Composer2;
import runtime.ComposerSlots;
import androidx.compose.runtime.MutableState;

public final class DownloadPathContent implements Function2 {
    public final int kind;

    public final MutableState pathState;

    public final Function1 onChange;

    /**
     * This parameter order builds kind 1, the row.
     */
    public DownloadPathContent(MutableState mutableState, Function1 function1, DownloadSettings downloadSettings) {
        this.kind = 1;
        this.pathState = mutableState;
        this.onChange = function1;
        this.settings = downloadSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        DownloadSettings downloadSettings = this.settings;
        Function1 function1 = this.onChange;
        MutableState mutableState = this.pathState;
        switch (this.kind) {
            case 0:
                Composer c2 = (Composer) obj;
                // When the low two bits equal 2 and the composer is skipping, the group is skipped
                // and break returns Unit.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer2 composer2 = (Composer2) c2;
                    if (composer2.isSkipping()) {
                        composer2.skipCurrentGroup();
                        break;
                    }
                }
                Composer2 composer22 = (Composer2) c2;
                composer22.startGroup(149301637);
                // The single | makes both checks run on every pass. The handler is rebuilt when
                // onChange or settings changed or the slot is empty, but a different pathState
                // object alone keeps the old handler.
                boolean changed = composer22.changed(function1) | composer22.changedInstance(downloadSettings);
                Object remembered = composer22.rememberedValue();
                if (changed || remembered == ComposerSlots.EMPTY) {
                    remembered = new ActionHandler(function1, downloadSettings, mutableState, 0);
                    composer22.updateRememberedValue(remembered);
                }
                Function0 voidAction = (Function0) remembered;
                composer22.endGroup(false);
                PaddingValues contentPadding = ThemeDefaults.contentPadding;
                ModalBottomSheetHost.ModalBottomSheet(voidAction, null, false, null,
                        ThemeDefaults.sheetContainer(((ColorScheme) composer22.consume(LocalThemeColors.local)).surface, 0L, composer22, 14),
                        null, null, null, ComposableTagHolder.keyG, composer22, 805306368, 494);
                break;
            default:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.isSkipping()) {
                        composer2.skipCurrentGroup();
                        break;
                    }
                }
                // The subtitle casts the value of pathState to String, so that state must hold a
                // String or null.
                ComposeComponents.IconTitleRow("下载路径", (String) mutableState.getValue(), Closeables.getFolderIcon(), ComposableLambdas.composableLambda(1455426492, new DownloadPathContent(function1, downloadSettings, mutableState), composer), composer, 3078);
                break;
        }
        return unit;
    }

    public final DownloadSettings settings;

    /**
     * This parameter order builds kind 0, the sheet.
     */
    public DownloadPathContent(Function1 function1, DownloadSettings downloadSettings, MutableState mutableState) {
        this.kind = 0;
        this.onChange = function1;
        this.settings = downloadSettings;
        this.pathState = mutableState;
    }
}
