/*
 * Groups the shared slot contents of section bars, sheets and dialogs into objects whose fields
 * all point at one of three private lambdas: a back arrow, empty content, or an empty row-scoped
 * label.
 */
package app.music.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// The content blocks that SectionContent's buttons and bars are handed. No caller shows their
// titles or labels, so those are empty; the navigation/back icons draw the back arrow their
// onBack callbacks imply.

private val backArrow: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
/**
 * Emits nothing, so every title and icon that takes it shows blank.
 */
private val noContent: @Composable () -> Unit = {}
/**
 * Has a RowScope receiver so it fits button content slots; since it emits nothing, the buttons it
 * is given to have no visible label.
 */
private val noLabel: @Composable RowScope.() -> Unit = {}

object PrimaryTopBarLambdas {
    /**
     * Points at the shared backArrow, so changing that lambda changes this icon and every other
     * navigation icon here.
     */
    @JvmField val navigationIcon: @Composable () -> Unit = backArrow
    @JvmField val title: @Composable () -> Unit = noContent
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
}

object BackIconLambdas {
    @JvmField val icon: @Composable () -> Unit = backArrow
}

object SecondaryTopBarLambdas {
    @JvmField val navigationIcon: @Composable () -> Unit = backArrow
    @JvmField val title: @Composable () -> Unit = noContent
    @JvmField val primaryButtonLabel: @Composable RowScope.() -> Unit = noLabel
    @JvmField val secondaryButtonLabel: @Composable RowScope.() -> Unit = noLabel
}

object ModalSheetDefaults {
    /**
     * Unlike the other icon fields, this one is the empty lambda rather than the back arrow.
     */
    @JvmField val icon: @Composable () -> Unit = noContent
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
}

object ListSheetLambdas {
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
}

object FooterLambdas {
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
}

object KeyDialogLambdas {
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
}

object ActionDialogLambdas {
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
}

object ThemeSettingsLambdas {
    /**
     * This object alone pairs an empty button label with the back arrow.
     */
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = noLabel
    @JvmField val navigationIcon: @Composable () -> Unit = backArrow
}
