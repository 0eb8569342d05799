/*
 * Holds the music app's Compose screens and widgets as static companion members, next to vector
 * icon builders, Spannable and Material shape helpers, a permission check and a small path parser.
 * Most composable members follow one sequence. They open a restart group and fold per-parameter
 * change flags into a dirty mask. They skip the body when every checked slot reads unchanged and
 * the composer allows skipping, and otherwise emit nodes and child composables. At the end they
 * give the returned scope a restart object holding the same arguments. Small lambdas and state
 * holders are kept with rememberedValue/updateRememberedValue, hand-built layout nodes open and
 * close in strict pairs, and the icon builders share the nullable cache fields so each ImageVector
 * is built once.
 */
package app.ui.screen

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import announcements.AnnouncementLambdas
import announcements.ButtonRestart
import announcements.DialogContent
import announcements.DialogRestart
import announcements.PermissionRestart
import collections.EmptyEntries
import collections.ListUtil
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.ui.screen.LocalSong
import composablelambda.ComposableBlock
import composablelambda.LambdaFactory
import composablelambda.MenuEarlyRestart
import composeutil.ComposeUtil
import contextmenu.MenuGestureHandler
import contextmenu.MenuGestureKey
import contextmenu.MenuPopups
import contextmenu.MenuPositionProvider
import contextmenu.MenuState
import contextmenu.MenuStatus
import contextmenu.OpenMenuStatus
import dialogs.Dialogs
import extras.EmptyExtras
import fonts.FontWeightValue
import geometry.OffsetRounding
import gestures.MenuBuilder
import graphics.ColorConversions
import graphics.ColorValue
import graphics.SolidBrush
import homescreen.ClearSelection
import homescreen.ClickRelay
import homescreen.ConfirmFolders
import homescreen.PlayerScreenRestart
import homescreen.SongMenuText
import homescreen.ThreeArgRestart
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.ColumnLayouts
import layouts.PaddingSpec
import layouts.RowLayouts
import layouts.RowWeights
import layouts.Spacers
import lists.ListHelpers
import material.ButtonStyle
import material.ColorSchemeLocal
import material.FieldDefaults
import material.IconViews
import material.IndicatorBars
import material.MaterialWidgets
import material.MenuAreaRestart
import material.MenuRestart
import material.Menus
import material.SchemeColors
import material.TextFields
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import mathutil.MathUtil
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifiers
import musicscreen.CardBody
import musicscreen.ClickForwarder
import musicscreen.ColorDotRestart
import musicscreen.CountCardContent
import musicscreen.CountCardRestart
import musicscreen.DismissButton
import musicscreen.DismissButtonContent
import musicscreen.EmptyStateButtonLabel
import musicscreen.EmptyStateRestart
import musicscreen.FolderDialogRestart
import musicscreen.HeaderRestart
import musicscreen.ItemRestart
import musicscreen.LazyContent
import musicscreen.MessageRestart
import musicscreen.MessageText
import musicscreen.ModeMenuRestart
import musicscreen.MusicLambdas
import musicscreen.PositionForwarder
import musicscreen.SlotContent
import musicscreen.SongMenuContent
import musicscreen.SongRowContent
import musicscreen.SongRowRestart
import musicscreen.SortMode
import musicscreen.StateReset
import musicscreen.ThemeGridContent
import musicscreen.ThemeLambdas
import musicscreen.ThemedContent
import nodes.NodeOps
import owners.OwnerLocals
import packing.OffsetPacking
import pathdata.PathNodeBuilder
import pathparser.PathCommand
import pointer.PointerInputModifier
import runtime.ComposerApi
import runtime.ComposerConstants
import runtime.ComposerCore
import runtime.RuntimeHelpers
import runtime.RuntimeToken
import shapes.CornerShapes
import shapes.DpCorner
import text.TextStyleSpec
import textstyle.TextAlignValue
import themes.ThemeOption
import themes.ThemePalette
import themes.ThemeStore
import units.ConstraintValues
import units.ScreenDensity
import units.TextUnits
import units.UnitTypes
import vector.VectorDefaults
import vector.VectorIconBuilder
import viewcompat.ViewElevationCompat
import viewcompat.ViewRegistry
import app.player2.LocalMusicViewModel
import viewmodels.PlayerViewModel
import java.lang.reflect.Method
import java.util.Objects
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.Orientation
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
/**
 * Font callback contract together with the shared composables, cached icons and
 * helpers used by the music screens.
 */
abstract class UiComponents {

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface?, fontResolvedSynchronously: Boolean)

    /**
     * The icon caches start as null and are filled by the matching builder on its first call.
     * Later calls return the same ImageVector.
     */
    companion object {
        @JvmField
        var folderOpenIconCache: ImageVector? = null

        @JvmField
        var secondaryIconCache: ImageVector? = null

        @JvmField
        var musicOffIconCache: ImageVector? = null

        @JvmField
        var personIconCache: ImageVector? = null

        @JvmField
        var searchIconCache: ImageVector? = null

        @JvmField
        var extraIconCache: ImageVector? = null

        @JvmField
        var spareIconCache: ImageVector? = null

        @JvmField
        var cachedMethod: Method? = null

        @JvmStatic
        fun paletteFor(theme: ThemeOption): ThemePalette {
            // Themes are matched by ordinal, so this only covers ThemeOption values 0 to 7. A new
            // enum entry, or reordering existing ones, needs a matching branch here, or this
            // throws NoWhenBranchMatchedException. The last six arguments are the same in every
            // branch; only the first three colors differ per theme.
            return when (theme.ordinal) {
                0 -> ThemePalette(ColorConversions.fromArgb(4292613180L), ColorConversions.fromArgb(4294929259L),
                    ColorConversions.fromArgb(4294948545L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                1 -> ThemePalette(ColorConversions.fromArgb(4280391411L), ColorConversions.fromArgb(4278430196L),
                    ColorConversions.fromArgb(4287090411L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                2 -> ThemePalette(ColorConversions.fromArgb(4283215696L), ColorConversions.fromArgb(4287349578L),
                    ColorConversions.fromArgb(4291356361L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                3 -> ThemePalette(ColorConversions.fromArgb(4288423856L), ColorConversions.fromArgb(4290406600L),
                    ColorConversions.fromArgb(4292984551L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                4 -> ThemePalette(ColorConversions.fromArgb(4294940672L), ColorConversions.fromArgb(4294948685L),
                    ColorConversions.fromArgb(4294959282L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                5 -> ThemePalette(ColorConversions.fromArgb(4293467747L), ColorConversions.fromArgb(4293943954L),
                    ColorConversions.fromArgb(4294491097L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                6 -> ThemePalette(ColorConversions.fromArgb(4278228616L), ColorConversions.fromArgb(4283283116L),
                    ColorConversions.fromArgb(4289912795L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                7 -> ThemePalette(ColorConversions.fromArgb(4282339765L), ColorConversions.fromArgb(4286154443L),
                    ColorConversions.fromArgb(4291152617L), ColorConversions.fromArgb(4294966270L),
                    ColorConversions.fromArgb(4294966270L), ColorValue.white, ColorValue.white, ColorValue.black,
                    ColorConversions.fromArgb(4280032031L), ColorConversions.fromArgb(4280032031L))
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun folderOpenIcon(): ImageVector {
            // The first call builds and stores the icon, and every later call returns the stored
            // instance. The cache field is written only after build() returns, so if building
            // throws, the field stays null and the next call tries again.
            val cached = folderOpenIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Filled.FolderOpen", false)
            val fillType = VectorDefaults.defaultFillType
            val brush = SolidBrush(ColorValue.black)
            // moveTo and lineTo take absolute points, while the Relative forms add offsets to the
            // current point. For example, horizontalLineToRelative(-8) from (20,6) reaches (12,6),
            // then lineToRelative(-2,-2) reaches (10,4), forming the tab along the folder's top
            // edge.
            val path = PathNodeBuilder(1)
            path.moveTo(20.0f, 6.0f)
            path.horizontalLineToRelative(-8.0f)
            path.lineToRelative(-2.0f, -2.0f)
            path.lineTo(4.0f, 4.0f)
            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.lineTo(2.0f, 18.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(22.0f, 8.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The second subpath is the rectangle from (4,8) to (20,18). It runs leftward along
            // the bottom and back rightward along the top, the opposite way round from the outer
            // outline. Because it lies wholly inside that outline with reversed winding, it stays
            // unfilled under either fill rule, so the folder draws as a frame around an open
            // interior.
            path.moveTo(20.0f, 18.0f)
            path.lineTo(4.0f, 18.0f)
            path.lineTo(4.0f, 8.0f)
            path.horizontalLineToRelative(16.0f)
            path.verticalLineToRelative(10.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            folderOpenIconCache = icon
            return icon
        }

        @JvmStatic
        fun musicOffIcon(): ImageVector {
            val cached = musicOffIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Filled.MusicOff", false)
            val fillType = VectorDefaults.defaultFillType
            val brush = SolidBrush(ColorValue.black)
            val path = PathNodeBuilder(1)
            // The first subpath is the slash and the note head as one shape. It starts on the
            // diagonal band between (4.27,3) and (3,4.27) and runs down to (12,13.27). It swells
            // into a circle of radius 4 around (10,17) through one curve and two reflective
            // curves, each mirroring the previous control point. It then rejoins the band at
            // (14,15.27) and follows it to the (19.73,21)/(21,19.73) end.
            path.moveTo(4.27f, 3.0f)
            path.lineTo(3.0f, 4.27f)
            path.lineToRelative(9.0f, 9.0f)
            path.verticalLineToRelative(0.28f)
            path.curveToRelative(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f)
            path.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
            path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
            path.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f)
            path.verticalLineToRelative(-1.73f)
            path.lineTo(19.73f, 21.0f)
            path.lineTo(21.0f, 19.73f)
            path.lineTo(4.27f, 3.0f)
            path.close()
            // The second subpath is the stem and flag above the slash. It goes from (14,7) right
            // to (18,7), up to y=3, left to x=12, down to (12,8.18), then diagonally to
            // (14,10.18). That end point lies above the band's upper edge, which passes (14,12.73)
            // and (12,10.73), so the two shapes do not touch.
            path.moveTo(14.0f, 7.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineTo(3.0f)
            path.horizontalLineToRelative(-6.0f)
            path.verticalLineToRelative(5.18f)
            path.lineToRelative(2.0f, 2.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            musicOffIconCache = icon
            return icon
        }

        @JvmStatic
        fun personIcon(): ImageVector {
            val cached = personIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Filled.Person", false)
            val fillType = VectorDefaults.defaultFillType
            val brush = SolidBrush(ColorValue.black)
            val path = PathNodeBuilder(1)
            // The head is a circle of radius 4 around (12,8). It starts at its bottom point
            // (12,12) and uses one cubic plus three reflective cubics, each reusing the mirror of
            // the previous second control point.
            path.moveTo(12.0f, 12.0f)
            path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
            path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
            path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
            path.close()
            // The shoulders run from (12,14) with a curve out to (4,18), down 2 to y=20, across 16
            // to x=20, up to y=18 and a curve back to (12,14). The body therefore spans x 4 to 20
            // and y 14 to 20, with a 2-unit gap below the head.
            path.moveTo(12.0f, 14.0f)
            path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(16.0f)
            path.verticalLineToRelative(-2.0f)
            path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            personIconCache = icon
            return icon
        }

        @JvmStatic
        fun searchIcon(): ImageVector {
            val cached = searchIconCache
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Filled.Search", false)
            val fillType = VectorDefaults.defaultFillType
            val brush = SolidBrush(ColorValue.black)
            val path = PathNodeBuilder(1)
            // The outer shape is a circle of radius 6.5 around (9.5,9.5); its curves run from
            // (16,9.5) to (9.5,3) and on round to (9.5,16). Short neck segments join it to a
            // diagonal handle band whose far end runs from (19,20.49) to (20.49,19).
            path.moveTo(15.5f, 14.0f)
            path.horizontalLineToRelative(-0.79f)
            path.lineToRelative(-0.28f, -0.27f)
            path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.lineToRelative(0.27f, 0.28f)
            path.verticalLineToRelative(0.79f)
            path.lineToRelative(5.0f, 4.99f)
            path.lineTo(20.49f, 19.0f)
            path.lineToRelative(-4.99f, -5.0f)
            path.close()
            // The second subpath is a circle of radius 4.5 around the same centre (9.5,9.5). It is
            // traced the opposite way round from the outer circle, so under either fill rule only
            // a 2-unit ring and the handle are filled.
            path.moveTo(9.5f, 14.0f)
            path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            searchIconCache = icon
            return icon
        }

        // 4294967296L is the sp unit type, 8589934592L the em unit type.
        @JvmStatic
        fun resolveLineHeightPx(lineHeight: Long, contentSize: Float, density: ScreenDensity): Float {
            // The result is in the units of contentSize, the font size the line height is measured
            // against. The text unit type is read from the packed lineHeight before any value is
            // used.
            val type = TextUnits.type(lineHeight)
            val scale: Float
            if (UnitTypes.isSame(type, 4294967296L)) {
                // Up to a font scale of 1.05, an sp line height converts directly to pixels. Above
                // that scale, the line height becomes a ratio to the font size and is reapplied,
                // so the result grows with contentSize. Example: a 24sp line height with
                // contentSize 32, where toTextUnit(32) gives 16sp, yields a ratio of 1.5 and a
                // result of 48.
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(lineHeight)
                }
                val contentSizeUnit = density.toTextUnit(contentSize)
                scale = TextUnits.value(lineHeight) / TextUnits.value(contentSizeUnit)
            } else {
                // An em value is already a ratio, so 1.5em with contentSize 20 returns 30. Any
                // unit type that is neither sp nor em, such as an unspecified one, returns NaN
                // without using contentSize.
                if (!UnitTypes.isSame(type, 8589934592L)) {
                    return Float.NaN
                }
                scale = TextUnits.value(lineHeight)
            }
            return scale * contentSize
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 marks an unspecified color
            if (color != 16L) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either
                // boundary of the range does not take on the colour. The packed colour is
                // converted to an ARGB int for the platform span.
                spannable.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33)
            }
        }

        // Does nothing unless the background is a MaterialShapeDrawable.
        @JvmStatic
        fun setElevation(group: ViewGroup, elevation: Float) {
            val background = group.background
            if (background is MaterialShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: ScreenDensity, start: Int, end: Int) {
            val type = TextUnits.type(fontSize)
            if (UnitTypes.isSame(type, 4294967296L)) {
                // An sp size becomes an AbsoluteSizeSpan in pixels; the false argument says the
                // size is not in dip. If toPx yields 36.75, rounding gives a 37-pixel span.
                spannable.setSpan(AbsoluteSizeSpan(MathUtil.roundToInt(density.toPx(fontSize)), false), start, end, 33)
                return
            }
            if (UnitTypes.isSame(type, 8589934592L)) {
                // An em size becomes a multiplier of the surrounding text size, so 1.5em makes the
                // range half again as large. A size of any other unit type adds no span at all.
                spannable.setSpan(RelativeSizeSpan(TextUnits.value(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // Nothing happens unless the drawable's elevation overlay is both initialised and
            // enabled, so drawables without the overlay never have their parent elevation touched.
            val overlayProvider = drawable.isElevationOverlayInitialized
            if (overlayProvider && drawable.isElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // This sums the elevation of every ancestor that is a View, stopping at a null
                // parent or one that is not a View, such as the view root. A parent at 4 and a
                // grandparent at 2 give 6. The view's own elevation is not counted.
                while (parent is View) {
                    val viewMap = ViewRegistry.viewMap
                    elevation += ViewElevationCompat.elevation(parent)
                    parent = parent.parent
                }
                val state = drawable
                // The drawable is updated and invalidated only when the sum differs from the
                // stored value, so repeating the call on an unchanged hierarchy causes no redraw.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.invalidateSelf()
                }
            }
        }

        // Same guard as setElevation: views whose background is not a MaterialShapeDrawable are ignored.
        @JvmStatic
        fun updateParentElevation(group: ViewGroup) {
            val background = group.background
            if (background is MaterialShapeDrawable) {
                setParentAbsoluteElevation(group, background)
            }
        }

        @JvmStatic
        fun keyboardTypeName(type: Int): String {
            // Keyboard types 0 to 9 map to their names in order. Every other value, negatives
            // included, returns "Invalid".
            if (type == 0) {
                return "Unspecified"
            }
            if (type == 1) {
                return "Text"
            }
            if (type == 2) {
                return "Ascii"
            }
            if (type == 3) {
                return "Number"
            }
            if (type == 4) {
                return "Phone"
            }
            if (type == 5) {
                return "Uri"
            }
            if (type == 6) {
                return "Email"
            }
            if (type == 7) {
                return "Password"
            }
            if (type == 8) {
                return "NumberPassword"
            }
            if (type == 9) {
                return "Decimal"
            }
            return "Invalid"
        }

        @JvmStatic
        fun AnnouncementDialog(announcement: Announcement?, onDismiss: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            // The restart group opened here must be closed by endRestartGroup on every path. Its
            // key stays constant so the composer can match this call's stored slots across
            // recompositions.
            c.startRestartGroup(60151765)
            // Each parameter owns a 3-bit slot of the dirty mask: announcement in bits 1-3 and
            // onDismiss in bits 4-6. A slot reads 4 or 32 when its argument changed and 2 or 16
            // when it did not, ORed with the caller's changed flags.
            val dirty = (if (c.changed(announcement)) 4 else 2) or changed or (if (c.changedInstance(onDismiss)) 32 else 16)
            // The body is skipped only when both slots read unchanged and the low bit is clear, so
            // the masked value is 2 + 16 = 18, and the composer is skipping. A changed
            // announcement makes the masked value 16, and the dialog recomposes.
            if ((dirty and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The local Context and a remembered scroll state are captured by DialogContent
                // together with the announcement and onDismiss.
                val context = c.consume(LocalContext) as Context
                val scrollState = StateHelpers.rememberScroll(c)
                // dirty shr 3 and 0xe moves onDismiss's slot from bits 4-6 down to bits 1-3, the
                // slot of dialog's first argument, which is also onDismiss. 0x180 fills in fixed
                // flags for the third argument's slot, the remembered content lambda.
                Dialogs.dialog(onDismiss, null,
                    LambdaFactory.rememberLambda(-943667682, DialogContent(announcement, scrollState, context, onDismiss, 0), c),
                    c, dirty shr 3 and 0xe or 0x180, 2)
            }
            // When a scope comes back, it is given a DialogRestart built from the same
            // announcement, onDismiss and caller flags, so this call can be run again on its own.
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogRestart(changed, 0, announcement, onDismiss)
            }
        }

        @JvmStatic
        fun IconOptionCard(title: String?, icon: ImageVector?, selected: Boolean, onClick: Function0<Any?>,
                           modifier: Modifier?, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(1130951871)
            // Slots are title 0, icon 1, selected 2, onClick 3 and modifier 4. Title has no
            // changed test here, so its slot comes only from the caller's flags. Each test sets
            // the higher value of its pair; for example, a new onClick adds 2048 instead of 1024.
            val dirty = (if (c.changed(icon)) 32 else 16) or changed or (if (c.changedBoolean(selected)) 256 else 128) or
                    (if (c.changedInstance(onClick)) 2048 else 1024) or (if (c.changed(modifier)) 16384 else 8192)
            // 0x2493 selects the low bit and one flag from each of the five slots. 9362 is the
            // all-unchanged pattern 2 + 16 + 128 + 1024 + 8192.
            if ((dirty and 0x2493) == 9362 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // These two nested replace groups bracket the remembered click wrapper and the
                // optional border, so their slots keep the same positions whether or not a border
                // is added.
                c.startReplaceGroup(-40021570)
                c.startReplaceGroup(-40022695)
                // The ClickForwarder is rebuilt only when onClick's slot reads exactly 2048, or
                // when nothing is stored yet. Otherwise the stored wrapper is reused, so the
                // modifier keeps getting the same lambda instance.
                val onClickChanged = (dirty and 0x1c00) == 2048
                var clickAction = c.rememberedValue()
                if (onClickChanged || clickAction === ComposerConstants.empty) {
                    clickAction = ClickForwarder(onClick, 4)
                    c.updateRememberedValue(clickAction)
                }
                val wrappedClick = clickAction as Function0<Any?>
                c.end(false)
                var cardModifier = androidx.compose.foundation.a_2.e(modifier, false, null, wrappedClick, 7)
                c.startReplaceGroup(-40020871)
                // A selected card gets a 2-unit border in the scheme's primary colour, with the
                // same 12-unit corner radius as the card shape below.
                if (selected) {
                    cardModifier = BorderHelpers.border(cardModifier, 2f,
                        (c.consume(ColorSchemeLocal.local) as SchemeColors).primary, CornerShapes.rounded(12f))
                }
                c.end(false)
                c.end(false)
                val shape = CornerShapes.rounded(12f)
                val containerColor: Long
                // Each colour branch has its own replace group key, so switching selected swaps
                // groups rather than reading slots left by the other branch.
                if (selected) {
                    c.startReplaceGroup(-1240272116)
                    containerColor = (c.consume(ColorSchemeLocal.local) as SchemeColors).selectedContainer
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1240193035)
                    containerColor = (c.consume(ColorSchemeLocal.local) as SchemeColors).cardSurface
                    c.end(false)
                }
                // The card body is a remembered lambda capturing icon, title and selected, and the
                // container colour is whichever branch ran above.
                MaterialWidgets.card(cardModifier, shape, MaterialWidgets.cardColors(containerColor, c), null,
                    LambdaFactory.rememberLambda(218326321, CardBody(0, icon, title, selected), c), c, 196608, 24)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // ItemRestart keeps all five arguments plus the caller's changed value. SongList
                // and SettingsScreen also register ItemRestart, each with its own argument list.
                scope.updateBlock = ItemRestart(title, icon, selected, onClick, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun SongCountCard(totalCount: Int, shownCount: Int, onPlayAllClick: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(1771288457)
            // All three slots must read unchanged: totalCount 2, shownCount 16 and onPlayAllClick
            // 128, totalling 146. A new shownCount sets 32 instead of 16, which drops the masked
            // value to 130 and recomposes the card.
            if ((((if (c.changedInt(totalCount)) 4 else 2) or changed or (if (c.changedInt(shownCount)) 32 else 16) or
                        (if (c.changedInstance(onPlayAllClick)) 256 else 128)) and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val cardModifier = androidx.compose.foundation.layout.d_2.e(EmptyModifier.instance, 1.0f)
                // Only the top two corners are rounded, with a 16-unit radius; the bottom two have
                // radius 0 and stay square.
                val topRadius = 16f
                val bottomRadius = 0f
                val circle = CornerShapes.circle
                // The card uses the scheme's header surface colour, and its content lambda
                // captures shownCount, totalCount and onPlayAllClick.
                MaterialWidgets.card(cardModifier,
                    RoundedCornerShape(DpCorner(topRadius), DpCorner(topRadius), DpCorner(bottomRadius), DpCorner(bottomRadius)),
                    MaterialWidgets.cardColors((c.consume(ColorSchemeLocal.local) as SchemeColors).headerSurface, c), null,
                    LambdaFactory.rememberLambda(-654411525, CountCardContent(shownCount, totalCount, onPlayAllClick), c),
                    c, 196614, 24)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CountCardRestart(totalCount, shownCount, onPlayAllClick, changed)
            }
        }

        @JvmStatic
        fun ColorDot(color: Long, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(1247769814)
            // With a single parameter, skipping needs color's slot to read 2 (unchanged) and the
            // low bit to be clear.
            if ((((if (c.changedLong(color)) 4 else 2) or changed) and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The dot is clipped to a circle, filled with the given colour, then edged by a
                // 1-unit white border at 30% alpha that uses the same circle shape.
                val sizeModifier = androidx.compose.foundation.layout.d_2.l(EmptyModifier.instance, 16f)
                val circle = CornerShapes.circle
                BoxLayouts.box(BorderHelpers.border(
                    androidx.compose.foundation.a_2.b(ListHelpers.clip(sizeModifier, circle), color, ColorConversions.rectangleShape),
                    1f, ColorValue.withAlpha(ColorValue.white, 0.3f), circle), c, 0)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ColorDotRestart(color, changed)
            }
        }

        @JvmStatic
        fun ContextMenuHost(state: MenuState?, onDismiss: Function0<Any?>?, modifier: Modifier?, builder: MenuBuilder?,
                            composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(645832757)
            // A slot the caller has already filled (non-zero under its mask) is used as given, and
            // only empty slots are computed here. For state, the changed(state) test runs only
            // when (changed and 6) == 0.
            val stateDirty = if ((changed and 6) == 0) (if (c.changed(state)) 4 else 2) or changed else changed
            // The slot for modifier (bits 7-9) is forced to 0x180 without testing the argument.
            // onDismiss is tested only when the caller left its slot empty.
            var dirty = (if ((changed and 0x30) == 0) stateDirty or (if (c.changedInstance(onDismiss)) 32 else 16) else stateDirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(builder)) 2048 else 1024)
            }
            var resolvedModifier = modifier
            // Under mask 0x493, the unchanged pattern over the four slots is 2 + 16 + 128 + 1024 =
            // 1170.
            if ((dirty and 0x493) == 1170 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                resolvedModifier = EmptyModifier.instance
                // state!! throws NullPointerException when no state is passed and the body runs.
                // The status is then read from the state's value.
                val status = state!!.status.value as MenuStatus
                // While the menu is not open, the restart group is ended here and the function
                // returns with a MenuEarlyRestart registered, so no popup is emitted but the call
                // can run again. Both return paths close the group, keeping start and end paired.
                if (status !is OpenMenuStatus) {
                    val earlyScope = c.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateBlock = MenuEarlyRestart(state, onDismiss, builder, changed)
                        return
                    }
                    return
                }
                // The position provider is remembered and rebuilt only when the open status
                // differs from the last composition, or when nothing is stored. It holds the
                // status position rounded to whole values.
                val statusChanged = c.changed(status)
                var positionProvider = c.rememberedValue()
                if (statusChanged || positionProvider === ComposerConstants.empty) {
                    positionProvider = MenuPositionProvider(OffsetRounding.round(status.position))
                    c.updateRememberedValue(positionProvider)
                }
                MenuPopups.popup(positionProvider as MenuPositionProvider, onDismiss, builder, c, dirty and 0x1ff0)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuRestart(state, onDismiss, resolvedModifier, builder, changed)
            }
        }

        @JvmStatic
        fun ContextMenuBox(state: MenuState?, onDismiss: Function0<Any?>?, builder: MenuBuilder?, modifier: Modifier?,
                           enabled: Boolean, content: ComposableBlock?, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-84584070)
            // Slots are state 0, onDismiss 1, builder 2, modifier 3 (forced to 0xc00), enabled 4
            // and content 5. As in ContextMenuHost, slots the caller already filled are not
            // computed again.
            var dirty = if ((changed and 6) == 0) (if (c.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(onDismiss)) 32 else 16)
            }
            dirty = (if ((changed and 0x180) == 0) dirty or (if (c.changedInstance(builder)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedBoolean(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changedInstance(content)) 131072 else 65536)
            }
            val resolvedModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && c.skipping) {
                c.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = EmptyModifier.instance
                // When enabled, the box gets a pointer input keyed by the shared MenuGestureKey,
                // carrying a MenuGestureHandler for the state. When disabled, the box has no
                // gesture handling.
                val inputModifier: Modifier? = if (enabled) PointerInputModifier.pointerInput(resolvedModifier,
                    MenuGestureKey.instance, MenuGestureHandler(state, null)) else resolvedModifier
                // This emits a box layout node by hand in a set order: a top-start measure policy,
                // then the local map, the compound key hash and finally the materialized modifier.
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, true)
                val keyHash = c.compoundKeyHash
                val locals = c.currentLocalMap()
                val materialized = Modifiers.materialize(inputModifier, c)
                val factory = NodeOps.nodeFactory
                // startReusableNode pairs with the end(true) after ContextMenuHost. On first
                // composition the node is created from the factory, and on recomposition the
                // existing node is used again.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeHelpers.applyToNode(boxPolicy, NodeOps.setMeasurePolicy, c)
                RuntimeHelpers.applyToNode(locals, NodeOps.setLocals, c)
                val setKeyHash = NodeOps.setKeyHash
                // The compound key hash is written only while inserting, or when the stored value
                // differs, so unchanged passes skip this node update.
                if (c.inserting || c.rememberedValue() != keyHash) {
                    ComposeUtil.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyToNode(materialized, NodeOps.setModifier, c)
                // The content runs inside the box first. dirty shr 15 and 0xe moves content's slot
                // from bits 16-18 down to bits 1-3 for its own call. content!! throws if content
                // is null.
                content!!.invoke(c, dirty shr 15 and 0xe)
                // The host is composed after the content, inside the same node, with a null
                // modifier. Its flags keep the state and onDismiss slots (0x7e) and shift
                // builder's slot from bits 7-9 to bits 10-12, which is ContextMenuHost's fourth
                // parameter, builder.
                ContextMenuHost(state, onDismiss, null, builder, c, dirty and 0x7e or (dirty shl 3 and 0x1c00))
                c.end(true)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuAreaRestart(state, onDismiss, builder, resolvedModifier, enabled, content, changed)
            }
        }

        @JvmStatic
        fun ThemeDialog(currentTheme: ThemeOption, onDismiss: Function0<Any?>, onThemeChange: Function1<Any?, Any?>,
                        composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-1149325001)
            // Only currentTheme is tested. onDismiss's slot must already read unchanged in the
            // caller's flags, because mask 0x13 includes bit 4, so skipping needs 2 + 16 = 18.
            if (((changed or (if (c.changed(currentTheme)) 4 else 2)) and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Sixteen swatch colours are placed in a fixed order, wrapped as ColorValue and
                // made into the list the grid content receives.
                val swatches = arrayOfNulls<ColorValue>(16)
                swatches[0] = ColorValue(ColorConversions.fromArgb(4293467747L))
                swatches[1] = ColorValue(ColorConversions.fromArgb(4288423856L))
                swatches[2] = ColorValue(ColorConversions.fromArgb(4284955319L))
                swatches[3] = ColorValue(ColorConversions.fromArgb(4282339765L))
                swatches[4] = ColorValue(ColorConversions.fromArgb(4280391411L))
                swatches[5] = ColorValue(ColorConversions.fromArgb(4278430196L))
                swatches[6] = ColorValue(ColorConversions.fromArgb(4278238420L))
                swatches[7] = ColorValue(ColorConversions.fromArgb(4278228616L))
                swatches[8] = ColorValue(ColorConversions.fromArgb(4283215696L))
                swatches[9] = ColorValue(ColorConversions.fromArgb(4287349578L))
                swatches[10] = ColorValue(ColorConversions.fromArgb(4291681337L))
                swatches[11] = ColorValue(ColorConversions.fromArgb(4294961979L))
                swatches[12] = ColorValue(ColorConversions.fromArgb(4294951175L))
                swatches[13] = ColorValue(ColorConversions.fromArgb(4294940672L))
                swatches[14] = ColorValue(ColorConversions.fromArgb(4294924066L))
                swatches[15] = ColorValue(ColorConversions.fromArgb(4286141768L))
                val palette = ListUtil.listOf(swatches)
                // The dialog receives a DismissButton bound to onDismiss, the shared
                // ThemeLambdas.dialogTitle, and a grid lambda capturing onDismiss, currentTheme
                // and the swatch list.
                MaterialWidgets.alertDialog(onDismiss,
                    LambdaFactory.rememberLambda(1454878703, DismissButton(onDismiss, 15), c), null, null,
                    ThemeLambdas.dialogTitle,
                    LambdaFactory.rememberLambda(-441238774, ThemeGridContent(onDismiss, currentTheme, palette, 4), c),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, c, 1769526, 16284)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ThreeArgRestart(currentTheme, onDismiss, onThemeChange, changed, 7)
            }
        }

        @JvmStatic
        fun EmptyState(searching: Boolean, hasCache: Boolean, cacheExpired: Boolean, onScanClick: Function0<Any?>,
                       onSelectFolderClick: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-1055686284)
            // Skipping needs searching, hasCache and cacheExpired to read unchanged, plus
            // onSelectFolderClick's slot (bits 13-15), which comes only from the caller's flags: 2
            // + 16 + 128 + 8192 = 8338.
            if (((changed or (if (c.changedBoolean(searching)) 4 else 2) or (if (c.changedBoolean(hasCache)) 32 else 16) or
                        (if (c.changedBoolean(cacheExpired)) 256 else 128)) and 0x2093) == 8338 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val base = EmptyModifier.instance
                val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.e(base, 1.0f), 32f)
                val centerHorizontally = Alignments.centerHorizontally
                // A horizontally centred column holds the icon, the message, the optional hint and
                // the button column. It is opened by startReusableNode below and closed by the
                // last end(true).
                val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, centerHorizontally, c, 48)
                val keyHash = c.compoundKeyHash
                val locals = c.currentLocalMap()
                val materialized = Modifiers.materialize(paddedModifier, c)
                val factory = NodeOps.nodeFactory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.applyToNode(columnPolicy, setMeasurePolicy, c)
                val setLocals = NodeOps.setLocals
                RuntimeHelpers.applyToNode(locals, setLocals, c)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != keyHash) {
                    ComposeUtil.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeHelpers.applyToNode(materialized, setModifier, c)
                // One three-way test picks both the icon and the message. Searching comes first,
                // then an expired cache (hasCache and cacheExpired both true), and otherwise the
                // empty-library case. Example: searching false, hasCache true and cacheExpired
                // false falls through to the empty-library icon and message.
                val icon = if (searching) StatusIcons.noResultsIcon()
                else if (hasCache && cacheExpired) StatusIcons.expiredIcon() else LibraryIcons.emptyLibraryIcon()
                val iconModifier = androidx.compose.foundation.layout.d_2.l(base, 64f)
                val colorLocal = ColorSchemeLocal.local
                // The icon uses the muted content colour at 40% alpha. The message below uses the
                // same colour at 60% and the hint at 50%.
                IconViews.icon(icon, null, iconModifier,
                    ColorValue.withAlpha((c.consume(colorLocal) as SchemeColors).mutedContent, 0.4f), c, 432, 0)
                val spacing = 16f
                Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, spacing), c)
                val message = if (searching) "\u6ca1\u6709\u627e\u5230\u5339\u914d\u7684\u97f3\u4e50"
                else if (hasCache && cacheExpired) "\u7f13\u5b58\u6570\u636e\u5df2\u8fc7\u671f" else "\u6682\u65e0\u672c\u5730\u97f3\u4e50"
                val messageSize = android.support.v4.media.session.h_2.M(18)
                Texts.text(message, null, ColorValue.withAlpha((c.consume(colorLocal) as SchemeColors).mutedContent, 0.6f),
                    messageSize, null, 0L, null, 0L, 0, false, 0, 0, null, c, 3072, 0, 131058)
                // This replace group spans the optional hint block, so the slot table lines up
                // whether or not searching hides the block.
                c.startReplaceGroup(-1562761130)
                if (!searching) {
                    val smallSpacing = 8f
                    Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, smallSpacing), c)
                    // The hint follows the same expired-cache test as the message, so both texts
                    // always describe the same case.
                    val hint = if (hasCache && cacheExpired) "\u8bf7\u91cd\u65b0\u626b\u63cf\u83b7\u53d6\u6700\u65b0\u6570\u636e"
                    else "\u9009\u62e9\u6587\u4ef6\u5939\u5e76\u626b\u63cf\u6dfb\u52a0\u97f3\u4e50"
                    val hintSize = android.support.v4.media.session.h_2.M(14)
                    Texts.text(hint, null, ColorValue.withAlpha((c.consume(colorLocal) as SchemeColors).mutedContent, 0.5f),
                        hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, c, 3072, 0, 131058)
                    Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, spacing), c)
                    // The inner column puts 8 units between its children. It is a second node,
                    // opened here and closed by the end(true) at the end of the block, before the
                    // replace group ends.
                    val buttonColumnPolicy = ColumnLayouts.columnPolicy(Arrangements.spacedBy(smallSpacing), centerHorizontally, c, 54)
                    val buttonKeyHash = c.compoundKeyHash
                    val buttonLocals = c.currentLocalMap()
                    val buttonModifier = Modifiers.materialize(base, c)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    RuntimeHelpers.applyToNode(buttonColumnPolicy, setMeasurePolicy, c)
                    RuntimeHelpers.applyToNode(buttonLocals, setLocals, c)
                    if (c.inserting || c.rememberedValue() != buttonKeyHash) {
                        ComposeUtil.applyKeyHash(buttonKeyHash, c, buttonKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.applyToNode(buttonModifier, setModifier, c)
                    val contentPadding = ButtonStyle.contentPadding
                    // Only the folder button is emitted here. Its label lambda captures hasCache
                    // and cacheExpired, so the label can depend on the same case as the texts
                    // above.
                    MaterialWidgets.button(onSelectFolderClick, null, false, null,
                        ButtonStyle.buttonColors((c.consume(colorLocal) as SchemeColors).primary, 0L, c, 14), null, null, null,
                        LambdaFactory.rememberLambda(222906219, EmptyStateButtonLabel(hasCache, cacheExpired), c),
                        c, 805306374, 494)
                    c.end(true)
                }
                c.end(false)
                c.end(true)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EmptyStateRestart(searching, hasCache, cacheExpired, onScanClick, onSelectFolderClick, changed)
            }
        }

        @JvmStatic
        fun FolderSelectDialog(selectedFolders: Set<*>?, availableFolders: List<*>, onDismiss: Function0<Any?>,
                               onFoldersSelected: Function1<Any?, Any?>, onCustomFolderClick: Function0<Any?>,
                               onRemoveFolder: Function1<Any?, Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(2018230435)
            // onDismiss's slot (bits 7-9) has no test and must arrive as unchanged from the
            // caller. Across all six slots, the unchanged pattern is 2 + 16 + 128 + 1024 + 8192 +
            // 65536 = 74898.
            if (((changed or (if (c.changedInstance(selectedFolders)) 4 else 2) or
                        (if (c.changedInstance(availableFolders)) 32 else 16) or
                        (if (c.changedInstance(onFoldersSelected)) 2048 else 1024) or
                        (if (c.changedInstance(onCustomFolderClick)) 16384 else 8192) or
                        (if (c.changedInstance(onRemoveFolder)) 131072 else 65536)) and 0x12493) == 74898 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                c.startReplaceGroup(-1271435939)
                // The working selection is a mutable state seeded from selectedFolders on first
                // composition. It is remembered without a key, so once created it keeps its value
                // when selectedFolders later differs.
                var remembered = c.rememberedValue()
                if (remembered === ComposerConstants.empty) {
                    remembered = RuntimeHelpers.mutableValueOf(selectedFolders, RuntimeToken.equalityPolicy)
                    c.updateRememberedValue(remembered)
                }
                val selectionState = remembered as MutableState<Any?>
                c.end(false)
                // DialogContent gets the available folders, the removal and custom-folder
                // callbacks, and the selection state. ConfirmFolders is built from
                // onFoldersSelected and that same state, and the DismissButton is bound to
                // onDismiss.
                MaterialWidgets.alertDialog(onDismiss,
                    LambdaFactory.rememberLambda(-250079509, ConfirmFolders(onFoldersSelected, selectionState, 5), c), null,
                    LambdaFactory.rememberLambda(-1655271187, DismissButton(onDismiss, 11), c),
                    MusicLambdas.folderDialogTitle,
                    LambdaFactory.rememberLambda(531908592,
                        DialogContent(availableFolders, onRemoveFolder, onCustomFolderClick, selectionState), c),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, c, 1772598, 16276)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FolderDialogRestart(selectedFolders, availableFolders, onDismiss, onFoldersSelected,
                    onCustomFolderClick, onRemoveFolder, changed)
            }
        }

        @JvmStatic
        fun SongList(songs: List<*>?, currentSong: LocalSong?, isPlaying: Boolean, onSongClick: Function1<Any?, Any?>,
                     onMoreClick: Function1<Any?, Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(1817241187)
            val dirty = changed or (if (c.changedInstance(songs)) 4 else 2) or (if (c.changedInstance(currentSong)) 32 else 16) or
                    (if (c.changedBoolean(isPlaying)) 256 else 128) or (if (c.changedInstance(onSongClick)) 2048 else 1024)
            // Mask 0x493 covers the low bit and slots 0 to 3, namely songs, currentSong, isPlaying
            // and onSongClick, with the unchanged pattern 1170. onMoreClick has no slot in this
            // test.
            if ((dirty and 0x493) == 1170 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                c.startReplaceGroup(-1744411846)
                var remembered = c.rememberedValue()
                val empty = ComposerConstants.empty
                if (remembered === empty) {
                    // menuSongState holds the song whose menu dialog is shown. It starts as null,
                    // and null means no dialog.
                    remembered = RuntimeHelpers.mutableValueOf(null, RuntimeToken.equalityPolicy)
                    c.updateRememberedValue(remembered)
                }
                val menuSongState = remembered as MutableState<Any?>
                c.end(false)
                val context = c.consume(LocalContext) as Context
                c.startReplaceableGroup(1729797275)
                // The view model comes from the current ViewModelStoreOwner, and this throws when
                // there is none. Owners that provide default creation extras pass them on; all
                // others get the empty extras.
                val owner = OwnerLocals.current(c)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
                val viewModel = StateHelpers.viewModelOf(LocalMusicViewModel::class, owner, null, extras, c)
                c.end(false)
                val musicViewModel = viewModel as LocalMusicViewModel
                val listModifier = androidx.compose.foundation.layout.d_2.b(EmptyModifier.instance, 1.0f)
                val horizontalPadding = 16f
                // The padding is 16 at each side, 8 at the top and 80 below the last item, and
                // items are 4 units apart.
                val contentPadding = PaddingSpec(horizontalPadding, 8f, horizontalPadding, 80f)
                val spacing = Arrangements.spacedBy(4f)
                c.startReplaceGroup(-1744398067)
                // The list content is rebuilt when songs or currentSong is a different instance,
                // or when the isPlaying or onSongClick slot reads changed (256 or 2048). It also
                // captures menuSongState.
                val invalid = c.changedInstance(songs) or c.changedInstance(currentSong) or ((dirty and 0x380) == 256) or
                        ((dirty and 0x1c00) == 2048)
                var content = c.rememberedValue()
                if (invalid || content === empty) {
                    val lazyContent = LazyContent(songs, currentSong, isPlaying, onSongClick, menuSongState)
                    c.updateRememberedValue(lazyContent)
                    content = lazyContent
                }
                val listContent = content as Function1<Any?, Any?>
                c.end(false)
                ListHelpers.lazyColumn(listModifier, null, contentPadding, spacing, null, null, false, listContent, c, 24966, 234)
                // After the list, a non-null menu song adds a dialog. Its dismiss action is a
                // ClearSelection over menuSongState, remembered once.
                val menuSong = menuSongState.value as LocalSong?
                if (menuSong != null) {
                    c.startReplaceGroup(1521964899)
                    var dismiss = c.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = ClearSelection(28, menuSongState)
                        c.updateRememberedValue(dismiss)
                    }
                    val onMenuDismiss = dismiss as Function0<Any?>
                    c.end(false)
                    // The dialog content captures the context, the menu song, the whole list, the
                    // menu state and the view model. DismissButtonContent also works on
                    // menuSongState, and the text slot shows SongMenuText for the song.
                    MaterialWidgets.alertDialog(onMenuDismiss,
                        LambdaFactory.rememberLambda(-950334634,
                            SongMenuContent(context, menuSong, songs, menuSongState, musicViewModel), c), null,
                        LambdaFactory.rememberLambda(1349329940, DismissButtonContent(4, menuSongState), c),
                        MusicLambdas.songMenuTitle,
                        LambdaFactory.rememberLambda(503859505, SongMenuText(menuSong, 3), c),
                        null, 0L, 0L, 0L, 0L, 0.0f, null, c, 1772598, 16276)
                }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ItemRestart(songs, currentSong, isPlaying, onSongClick, onMoreClick, changed, 0)
            }
        }

        @JvmStatic
        fun ThemedPlayerScreen(playerViewModel: PlayerViewModel, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-983862805)
            if ((((if (c.changedInstance(playerViewModel)) 4 else 2) or changed) and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val context = c.consume(LocalContext) as Context
                c.startReplaceGroup(427629887)
                // The ThemeStore for this context is fetched once and then read back from the slot
                // table on later recompositions.
                var store = c.rememberedValue()
                val empty = ComposerConstants.empty
                if (store === empty) {
                    store = ThemeStore.getInstance(context)
                    c.updateRememberedValue(store)
                }
                val themeStore = store as ThemeStore
                c.end(false)
                // Both store flows are collected as state, so a new theme or dark mode value
                // recomposes this function with the current values.
                val themeState = RuntimeHelpers.collectState(themeStore.currentTheme, c)
                val darkModeState = RuntimeHelpers.collectState(themeStore.darkModeFlow, c)
                c.startReplaceGroup(427637800)
                var firstRemembered = c.rememberedValue()
                val emptyEntries = EmptyEntries.instance
                val policy = RuntimeToken.equalityPolicy
                // Two list states, each starting at EmptyEntries under the equality policy, are
                // remembered once. They are passed to ThemedContent in swapped order, second then
                // first.
                if (firstRemembered === empty) {
                    firstRemembered = RuntimeHelpers.mutableValueOf(emptyEntries, policy)
                    c.updateRememberedValue(firstRemembered)
                }
                val firstListState = firstRemembered as MutableState<Any?>
                var secondRemembered = kotlin.jvm.internal.k.i(c, false, 427640172)
                if (secondRemembered === empty) {
                    secondRemembered = RuntimeHelpers.mutableValueOf(emptyEntries, policy)
                    c.updateRememberedValue(secondRemembered)
                }
                val secondListState = secondRemembered as MutableState<Any?>
                c.end(false)
                // The app theme wraps the content using the collected theme and the nullable dark
                // mode value. The content lambda captures the context, both list states and the
                // player view model.
                CornerTreatmentBase.appTheme(themeState.value as ThemeOption, darkModeState.value as Boolean?, false,
                    LambdaFactory.rememberLambda(700261664,
                        ThemedContent(context, secondListState, firstListState, playerViewModel), c), c, 3072, 4)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PlayerScreenRestart(playerViewModel, changed, 1)
            }
        }

        @JvmStatic
        fun LocalMusicHeader(searchText: String, searching: Boolean, onSearchTextChange: Function1<Any?, Any?>,
                             onSearchToggle: Function0<Any?>, onSortClick: Function0<Any?>, onScanClick: Function0<Any?>,
                             onFolderClick: Function0<Any?>, onSortButtonPositioned: Function1<Any?, Any?>, scanning: Boolean,
                             composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(952118190)
            // The tested slots are searchText 0, searching 1, onSearchTextChange 2, onScanClick 5
            // (bits 16-18) and scanning 8 (bits 25-27). The other four slots come only from the
            // caller's flags.
            val dirty = changed or (if (c.changed(searchText)) 4 else 2) or (if (c.changedBoolean(searching)) 32 else 16) or
                    (if (c.changedInstance(onSearchTextChange)) 256 else 128) or
                    (if (c.changedInstance(onScanClick)) 131072 else 65536) or
                    (if (c.changedBoolean(scanning)) 67108864 else 33554432)
            // 0x2492493 covers the low bit and all nine slots. 38347922 is the all-unchanged sum 2
            // + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432.
            if ((dirty and 0x2492493) == 38347922 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val base = EmptyModifier.instance
                val widthModifier = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                val colorLocal = ColorSchemeLocal.local
                // The outer column is painted in the primary colour over a rectangle. It holds the
                // top row and, below it, the optional search field and scanning indicator.
                val backgroundModifier = androidx.compose.foundation.a_2.b(widthModifier,
                    (c.consume(colorLocal) as SchemeColors).primary, ColorConversions.rectangleShape)
                val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, c, 0)
                val columnKeyHash = c.compoundKeyHash
                val columnLocals = c.currentLocalMap()
                val columnModifier = Modifiers.materialize(backgroundModifier, c)
                val factory = NodeOps.nodeFactory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.applyToNode(columnPolicy, setMeasurePolicy, c)
                val setLocals = NodeOps.setLocals
                RuntimeHelpers.applyToNode(columnLocals, setLocals, c)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != columnKeyHash) {
                    ComposeUtil.applyKeyHash(columnKeyHash, c, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeHelpers.applyToNode(columnModifier, setModifier, c)
                val barModifier = Spacers.barsPadding(androidx.compose.foundation.layout.d_2.e(base, 1.0f))
                val horizontalPadding = 16f
                val rowModifier = androidx.compose.foundation.layout.a_2.j(barModifier, horizontalPadding, 12f)
                val centerVertically = Alignments.centerVertically
                // The row lays out a bold white title that takes the leftover width through weight
                // 1, followed by the search, sort, scan and folder buttons, all centred
                // vertically.
                val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, c, 48)
                val rowKeyHash = c.compoundKeyHash
                val rowLocals = c.currentLocalMap()
                val rowMaterialized = Modifiers.materialize(rowModifier, c)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeHelpers.applyToNode(rowPolicy, setMeasurePolicy, c)
                RuntimeHelpers.applyToNode(rowLocals, setLocals, c)
                if (c.inserting || c.rememberedValue() != rowKeyHash) {
                    ComposeUtil.applyKeyHash(rowKeyHash, c, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.applyToNode(rowMaterialized, setModifier, c)
                // The type scale's title style is copied with only the font weight replaced by
                // bold.
                val titleStyle = TextStyleSpec.styleCopy((c.consume(TypeScaleLocal.local) as TypeScale).titleStyle, 0L, 0L,
                    FontWeightValue.bold, null, 0L, 0L, null, 16777211)
                val white = ColorValue.white
                Texts.text("\u672c\u5730\u97f3\u4e50", RowWeights.weight(base, 1.0f), white, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, c, 390, 0, 65528)
                MaterialWidgets.iconButton(onSearchToggle, null, false, null, MusicLambdas.searchIcon, c, 196614, 30)
                c.startReplaceGroup(1958428286)
                // The PositionForwarder is remembered once and attached through the modifier of a
                // box that holds only the sort button.
                var positionCallback = c.rememberedValue()
                if (positionCallback === ComposerConstants.empty) {
                    positionCallback = PositionForwarder(onSortButtonPositioned, 1)
                    c.updateRememberedValue(positionCallback)
                }
                val onPositioned = positionCallback as Function1<Any?, Any?>
                c.end(false)
                val sortModifier = androidx.compose.ui.layout.a_2.d(base, onPositioned)
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                val boxKeyHash = c.compoundKeyHash
                val boxLocals = c.currentLocalMap()
                val boxMaterialized = Modifiers.materialize(sortModifier, c)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeHelpers.applyToNode(boxPolicy, setMeasurePolicy, c)
                RuntimeHelpers.applyToNode(boxLocals, setLocals, c)
                if (c.inserting || c.rememberedValue() != boxKeyHash) {
                    ComposeUtil.applyKeyHash(boxKeyHash, c, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.applyToNode(boxMaterialized, setModifier, c)
                MaterialWidgets.iconButton(onSortClick, null, false, null, MusicLambdas.sortIcon, c, 196614, 30)
                c.end(true)
                // dirty shr 15 and 0xe moves onScanClick's slot from bits 16-18 to bits 1-3, the
                // slot of the icon button's first argument, so its changed state is passed on.
                MaterialWidgets.iconButton(onScanClick, null, false, null, MusicLambdas.scanIcon, c,
                    dirty shr 15 and 0xe or 0x30000, 30)
                MaterialWidgets.iconButton(onFolderClick, null, false, null, MusicLambdas.folderIcon, c, 196614, 30)
                // This closes the row node, so the search field and indicator below become
                // children of the outer column.
                c.end(true)
                c.startReplaceGroup(-1405869601)
                // While searching, a text field sits below the row. Most of its colours are white,
                // and one is white at 50% alpha.
                if (searching) {
                    val fieldModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.e(base, 1.0f), horizontalPadding, 8f)
                    val fieldDefaults = FieldDefaults.instance
                    val fieldColors = FieldDefaults.colors(white, white, 0L, 0L, 0L, white, white,
                        ColorValue.withAlpha(white, 0.5f), c, 2147477244)
                    // dirty and 0xe keeps searchText in slot 0. dirty shr 3 and 0x70 moves
                    // onSearchTextChange from bits 7-9 to bits 4-6, matching the field's first two
                    // arguments, the value and then its change callback.
                    TextFields.textField(searchText, onSearchTextChange, fieldModifier, false, null, null,
                        MusicLambdas.searchPlaceholder, null, false, null, null, null, true, 0, 0, null, fieldColors, c,
                        dirty and 0xe or 0xc00180 or (dirty shr 3 and 0x70), 4063096)
                }
                c.end(false)
                c.startReplaceGroup(-1405843060)
                // The indicator requires scanning and not searching, so the search field and the
                // indicator never appear together.
                if (scanning && !searching) {
                    val indicatorColor = (c.consume(colorLocal) as SchemeColors).indicatorColor
                    IndicatorBars.indicator(androidx.compose.foundation.layout.d_2.e(base, 1.0f), null, indicatorColor, 0L,
                        0.0f, 0.0f, null, MusicLambdas.indicatorContent, c, 12582918, 122)
                }
                c.end(false)
                c.end(true)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeaderRestart(searchText, searching, onSearchTextChange, onSearchToggle, onSortClick,
                    onScanClick, onFolderClick, onSortButtonPositioned, scanning, changed)
            }
        }

        @JvmStatic
        fun SongRow(song: LocalSong, isCurrent: Boolean, isPlaying: Boolean, onClick: Function0<Any?>,
                    onDeleteClick: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-1086896282)
            val dirty = (if (c.changedInstance(song)) 4 else 2) or changed or (if (c.changedBoolean(isCurrent)) 32 else 16) or
                    (if (c.changedBoolean(isPlaying)) 256 else 128) or (if (c.changedInstance(onClick)) 2048 else 1024) or
                    (if (c.changedInstance(onDeleteClick)) 16384 else 8192)
            // All five slots are tested, and the unchanged pattern is 2 + 16 + 128 + 1024 + 8192 =
            // 9362.
            if ((dirty and 0x2493) == 9362 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.e(EmptyModifier.instance, 1.0f)
                c.startReplaceGroup(-2140534901)
                // ClickRelay is rebuilt only when onClick's slot reads 2048, or when nothing is
                // stored yet. Otherwise the stored relay is reused.
                val onClickChanged = (dirty and 0x1c00) == 2048
                var clickAction = c.rememberedValue()
                if (onClickChanged || clickAction === ComposerConstants.empty) {
                    clickAction = ClickRelay(onClick, 20)
                    c.updateRememberedValue(clickAction)
                }
                val wrappedClick = clickAction as Function0<Any?>
                c.end(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(rowModifier, false, null, wrappedClick, 7)
                val shape = CornerShapes.rounded(8f)
                val containerColor: Long
                // The current song uses the selected container colour, and other rows use the card
                // surface. Each branch has its own replace group.
                if (isCurrent) {
                    c.startReplaceGroup(-1931924774)
                    containerColor = (c.consume(ColorSchemeLocal.local) as SchemeColors).selectedContainer
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1931845693)
                    containerColor = (c.consume(ColorSchemeLocal.local) as SchemeColors).cardSurface
                    c.end(false)
                }
                // The row content captures song, isCurrent, isPlaying and onDeleteClick. onClick
                // reaches the card only through the remembered ClickRelay in its modifier.
                MaterialWidgets.card(clickableModifier, shape, MaterialWidgets.cardColors(containerColor, c), null,
                    LambdaFactory.rememberLambda(31211096, SongRowContent(song, isCurrent, isPlaying, onDeleteClick), c),
                    c, 196608, 24)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SongRowRestart(song, isCurrent, isPlaying, onClick, onDeleteClick, changed)
            }
        }

        @JvmStatic
        fun BadgeIconButton(changed: Int, modifier: Modifier?, onClick: Function0<Any?>, composer: ComposerApi?, showBadge: Boolean) {
            val c = composer as ComposerCore
            c.startRestartGroup(1903970183)
            // Although changed comes first in the parameter list, the slots follow the flag
            // layout: onClick 0, showBadge 1 and modifier 2. The unchanged pattern is 2 + 16 + 128
            // = 146.
            val dirty = (if (c.changedInstance(onClick)) 4 else 2) or changed or (if (c.changedBoolean(showBadge)) 32 else 16) or
                    (if (c.changed(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                val keyHash = c.compoundKeyHash
                val locals = c.currentLocalMap()
                // The box takes the caller's modifier, and both the button and the badge dot are
                // its children.
                val materialized = Modifiers.materialize(modifier, c)
                val factory = NodeOps.nodeFactory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeHelpers.applyToNode(boxPolicy, NodeOps.setMeasurePolicy, c)
                RuntimeHelpers.applyToNode(locals, NodeOps.setLocals, c)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != keyHash) {
                    ComposeUtil.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyToNode(materialized, NodeOps.setModifier, c)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val base = EmptyModifier.instance
                // The button has a white background at 20% alpha with 20-unit rounded corners, and
                // its onClick slot is passed through as dirty and 0xe.
                MaterialWidgets.iconButton(onClick,
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.l(base, 40f),
                        ColorValue.withAlpha(ColorValue.white, 0.2f), CornerShapes.rounded(20f)),
                    false, null, AnnouncementLambdas.buttonIcon, c, dirty and 0xe or 0x30000, 28)
                c.startReplaceGroup(368189510)
                // With showBadge, a dot in the accent colour is aligned to the box's top end. The
                // replace group keeps slots aligned when the dot is absent.
                if (showBadge) {
                    BoxLayouts.box(boxScope.align(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.l(base, 10f), ColorValue.accent, CornerShapes.circle),
                        Alignments.topEnd), c, 0)
                }
                c.end(false)
                c.end(true)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ButtonRestart(changed, modifier, onClick, showBadge)
            }
        }

        @JvmStatic
        fun PermissionRequest(onRequestPermission: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(228572679)
            val dirty = (if (c.changedInstance(onRequestPermission)) 4 else 2) or changed
            // There is only one parameter, so skipping needs onRequestPermission's slot to read 2
            // with the low bit clear.
            if ((dirty and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val base = EmptyModifier.instance
                val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.c(1.0f), 32f)
                val centerHorizontally = Alignments.centerHorizontally
                // The column is centred on both axes and stacks the icon, title, explanation and
                // request button, separated by spacers of 16, 8 and 24.
                val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.center, centerHorizontally, c, 54)
                val keyHash = c.compoundKeyHash
                val locals = c.currentLocalMap()
                val materialized = Modifiers.materialize(paddedModifier, c)
                val factory = NodeOps.nodeFactory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeHelpers.applyToNode(columnPolicy, NodeOps.setMeasurePolicy, c)
                RuntimeHelpers.applyToNode(locals, NodeOps.setLocals, c)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != keyHash) {
                    ComposeUtil.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyToNode(materialized, NodeOps.setModifier, c)
                val icon = CornerTreatmentBase.permissionIcon()
                val iconModifier = androidx.compose.foundation.layout.d_2.l(base, 64f)
                val colorLocal = ColorSchemeLocal.local
                IconViews.icon(icon, null, iconModifier, (c.consume(colorLocal) as SchemeColors).primary, c, 432, 0)
                Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, 16f), c)
                val titleSize = android.support.v4.media.session.h_2.M(20)
                val bold = FontWeightValue.bold
                Texts.text("\u9700\u8981\u5a92\u4f53\u8bbf\u95ee\u6743\u9650", null, (c.consume(colorLocal) as SchemeColors).titleText,
                    titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, c, 199686, 0, 131026)
                Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, 8f), c)
                val bodySize = android.support.v4.media.session.h_2.M(16)
                // The explanation uses the title colour at 70% alpha, with text alignment value 3.
                Texts.text("\u4e3a\u4e86\u626b\u63cf\u548c\u64ad\u653e\u60a8\u7684\u672c\u5730\u97f3\u4e50\u6587\u4ef6\uff0c\u9700\u8981\u8bbf\u95ee\u5a92\u4f53\u6587\u4ef6\u6743\u9650\u3002",
                    null, ColorValue.withAlpha((c.consume(colorLocal) as SchemeColors).titleText, 0.7f), bodySize, null, 0L,
                    TextAlignValue(3), 0L, 0, false, 0, 0, null, c, 3078, 0, 130546)
                Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, 24f), c)
                val contentPadding = ButtonStyle.contentPadding
                // The button label is the shared MusicLambdas.permissionButtonLabel, and the
                // onClick slot is passed through as dirty and 0xe.
                MaterialWidgets.button(onRequestPermission, null, false, null,
                    ButtonStyle.buttonColors((c.consume(colorLocal) as SchemeColors).primary, 0L, c, 14), null, null, null,
                    MusicLambdas.permissionButtonLabel, c, dirty and 0xe or 0x30000000, 494)
                c.end(true)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PermissionRestart(changed, 2, onRequestPermission)
            }
        }

        @JvmStatic
        fun ThemeOptionCard(theme: ThemeOption, selected: Boolean, onClick: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(1141560008)
            val dirty = (if (c.changed(theme)) 4 else 2) or changed or (if (c.changedBoolean(selected)) 32 else 16) or
                    (if (c.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The palette is looked up from the theme each time the body runs, so an ordinal
                // with no branch in paletteFor throws here.
                val palette = paletteFor(theme)
                c.startReplaceGroup(-2144033257)
                val ratioModifier = androidx.compose.foundation.layout.a_2.d(EmptyModifier.instance, 1.0f)
                c.startReplaceGroup(-2144034382)
                // onClick is in slot 2, so masking with 0x380 reads 256 when it changed. The
                // ClickForwarder is rebuilt then, or when nothing is stored yet.
                val onClickChanged = (dirty and 0x380) == 256
                var clickAction = c.rememberedValue()
                if (onClickChanged || clickAction === ComposerConstants.empty) {
                    clickAction = ClickForwarder(onClick, 3)
                    c.updateRememberedValue(clickAction)
                }
                val wrappedClick = clickAction as Function0<Any?>
                c.end(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(ratioModifier, false, null, wrappedClick, 7)
                c.startReplaceGroup(-2144032558)
                // A selected card gets a 3-unit primary border, one unit thicker than the border
                // in IconOptionCard.
                val cardModifier = if (selected) BorderHelpers.border(clickableModifier, 3f,
                    (c.consume(ColorSchemeLocal.local) as SchemeColors).primary, CornerShapes.rounded(12f)) else clickableModifier
                c.end(false)
                c.end(false)
                // The card uses the same 12-unit shape as the border, and the body lambda captures
                // the palette, theme and selected flag.
                MaterialWidgets.card(cardModifier, CornerShapes.rounded(12f), null, null,
                    LambdaFactory.rememberLambda(-523950918, CardBody(1, palette, theme, selected), c), c, 196608, 28)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ButtonRestart(theme, selected, onClick, changed, 3)
            }
        }

        @JvmStatic
        fun MessageCard(message: String?, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-1967878654)
            if ((((if (c.changed(message)) 4 else 2) or changed) and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The card is filled with the selected container colour and shows the message
                // through MessageText. Because message is checked with changed(), a different
                // string recomposes the card.
                MaterialWidgets.card(androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.e(EmptyModifier.instance, 1.0f), 16f), null,
                    MaterialWidgets.cardColors((c.consume(ColorSchemeLocal.local) as SchemeColors).selectedContainer, c), null,
                    LambdaFactory.rememberLambda(-384891824, MessageText(message, 0), c), c, 196614, 26)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MessageRestart(message, changed, 0)
            }
        }

        @JvmStatic
        fun SortModeMenu(currentMode: SortMode, onModeSelected: Function1<Any?, Any?>, onDismiss: Function0<Any?>,
                         anchorBounds: Rect?, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-68521913)
            // onDismiss (slot 2) has no test. The unchanged pattern over slots 0 to 3 is 1170.
            if (((changed or (if (c.changed(currentMode)) 4 else 2) or (if (c.changedInstance(onModeSelected)) 32 else 16) or
                        (if (c.changed(anchorBounds)) 2048 else 1024)) and 0x493) == 1170 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The anchor's left and bottom are packed into one Long, so the offset starts at
                // the anchor's bottom-left corner. Without bounds, the offset is 0L.
                val offset = if (anchorBounds != null) OffsetPacking.pack(anchorBounds.left, anchorBounds.bottom) else 0L
                // The expanded argument is always true: the menu shows whenever this function is
                // composed, and any closing goes through onDismiss.
                Menus.dropdown(true, onDismiss, androidx.compose.foundation.a_2.b(EmptyModifier.instance,
                    (c.consume(ColorSchemeLocal.local) as SchemeColors).cardSurface, ColorConversions.rectangleShape), offset,
                    null, null, null, 0L, 0.0f, 0.0f,
                    LambdaFactory.rememberLambda(-1394178878, SlotContent(onModeSelected, currentMode, 2), c), c, 54, 2032)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModeMenuRestart(currentMode, onModeSelected, onDismiss, anchorBounds, changed)
            }
        }

        @JvmStatic
        fun SectionCard(title: String?, modifier: Modifier?, content: ComposableBlock?, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(996624960)
            // No parameter is tested here, so skipping depends entirely on the caller's flags for
            // title, modifier and content.
            if ((changed and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The card has 12-unit rounded corners and elevation 2, and its slot lambda
                // receives title and content.
                MaterialWidgets.card(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), CornerShapes.rounded(12f), null,
                    MaterialWidgets.cardElevation(2f, 62),
                    LambdaFactory.rememberLambda(-1090199886, SlotContent(title, content, 6), c), c, 196608, 20)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ThreeArgRestart(title, modifier, content, changed, 8)
            }
        }

        @JvmStatic
        fun SettingsScreen(currentTheme: ThemeOption, darkMode: Boolean, onThemeChange: Function1<Any?, Any?>,
                           onDarkModeChange: Function1<Any?, Any?>, onBackClick: Function0<Any?>, composer: ComposerApi?, changed: Int) {
            val c = composer as ComposerCore
            c.startRestartGroup(-704015124)
            val dirty = changed or (if (c.changed(currentTheme)) 4 else 2) or (if (c.changedBoolean(darkMode)) 32 else 16) or
                    (if (c.changedInstance(onThemeChange)) 256 else 128) or
                    (if (c.changedInstance(onDarkModeChange)) 2048 else 1024) or
                    (if (c.changedInstance(onBackClick)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                c.startReplaceGroup(-90360763)
                var remembered = c.rememberedValue()
                val empty = ComposerConstants.empty
                if (remembered === empty) {
                    // showThemeDialog starts as false and is remembered without a key, so its
                    // value persists across recompositions.
                    remembered = RuntimeHelpers.mutableValueOf(false, RuntimeToken.equalityPolicy)
                    c.updateRememberedValue(remembered)
                }
                val showThemeDialog = remembered as MutableState<Any?>
                c.end(false)
                val screenModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(1.0f),
                    (c.consume(ColorSchemeLocal.local) as SchemeColors).screenBackground, ColorConversions.rectangleShape)
                c.startReplaceGroup(-90350672)
                // themeBits and themeChangeBits are used twice: once in the rebuild test below and
                // once in the flags handed to ThemeDialog.
                val themeBits = dirty and 0xe
                val themeChangeBits = dirty and 0x380
                // The list content is rebuilt when any captured argument's slot reads changed:
                // currentTheme 4, darkMode 32, onThemeChange 256, onDarkModeChange 2048 or
                // onBackClick 16384.
                val invalid = ((dirty and 0xe000) == 16384) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
                        (themeBits == 4) or (themeChangeBits == 256)
                var content = c.rememberedValue()
                if (invalid || content === empty) {
                    val lazyContent = LazyContent(onBackClick, darkMode, onDarkModeChange, currentTheme, onThemeChange)
                    c.updateRememberedValue(lazyContent)
                    content = lazyContent
                }
                val listContent = content as Function1<Any?, Any?>
                c.end(false)
                ListHelpers.lazyColumn(screenModifier, null, null, null, null, null, false, listContent, c, 0, 254)
                // When showThemeDialog is true, the theme dialog is composed after the list. Its
                // dismiss action is a StateReset over showThemeDialog, created once.
                if (showThemeDialog.value as Boolean) {
                    c.startReplaceGroup(-90240380)
                    var dismiss = c.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = StateReset(7, showThemeDialog)
                        c.updateRememberedValue(dismiss)
                    }
                    val onDialogDismiss = dismiss as Function0<Any?>
                    c.end(false)
                    // currentTheme stays in slot 0 and onThemeChange in slot 2, matching
                    // ThemeDialog's parameter order. 0x30 gives fixed flags to the onDismiss slot,
                    // since the remembered StateReset is the same instance on every pass.
                    ThemeDialog(currentTheme, onDialogDismiss, onThemeChange, c, themeBits or 0x30 or themeChangeBits)
                }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ItemRestart(currentTheme, darkMode, onThemeChange, onDarkModeChange, onBackClick, changed)
            }
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: Orientation?) {
            // Only Orientation.Vertical checks the height; Horizontal and null both check the
            // width. A maximum of Int.MAX_VALUE means unbounded, and it fails at once with the
            // message below.
            if (orientation == Orientation.Vertical) {
                if (ConstraintValues.maxHeight(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (ConstraintValues.maxWidth(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 is PackageManager.PERMISSION_DENIED, which returns -1 at the end. Any other
            // result goes on to the op check.
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val op = androidx.core.app.h_2.d(permission)
                // With a null op, a permission that passed the check returns 0 straight away.
                if (op != null) {
                    // When the context gives no package name, the first package listed for this
                    // uid is used instead. An empty or missing list returns -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    // Both uids come from Process.myUid(), so the branch turns on the package
                    // comparison. If packageName came from getPackagesForUid because
                    // context.packageName was null, the else branch runs.
                    if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
                        // From API 29, two checks run. The first uses the calling uid; only if it
                        // returns 0 does the second run with this process's uid. mode is therefore
                        // 0 only when both return 0.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = androidx.core.app.i_2.c(context)
                            var result = androidx.core.app.i_2.a(manager, op, Binder.getCallingUid(), packageName)
                            if (result == 0) {
                                result = androidx.core.app.i_2.a(manager, op, myUid, androidx.core.app.i_2.b(context))
                            }
                            mode = result
                        } else {
                            mode = androidx.core.app.h_2.c(androidx.core.app.h_2.a(context, AppOpsManager::class.java), op,
                                packageName)
                        }
                    } else {
                        mode = androidx.core.app.h_2.c(androidx.core.app.h_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                    // Any non-zero mode maps to -2; only a mode of 0 reaches the granted return.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun copyOf(source: FloatArray, newLength: Int): FloatArray {
            // The copy is truncated or zero-padded to newLength: [1,2,3] to length 5 gives
            // [1,2,3,0,0], and to length 2 gives [1,2]. A negative newLength throws
            // IllegalArgumentException.
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = source.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val min = Math.min(newLength, length)
            val copy = FloatArray(newLength)
            System.arraycopy(source, 0, copy, 0, min)
            return copy
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): com.google.android.material.shape.CornerTreatment {
            // Family 1 gives a cut corner. Family 0 and every other value give a rounded corner.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun parsePath(pathData: String): Array<PathCommand> {
            val commands = ArrayList<PathCommand>()
            // end starts at 1, so the first character, which should be a command letter, opens the
            // first segment. Each outer pass turns one letter and its arguments into a
            // PathCommand.
            var start = 0
            var end = 1
            while (end < pathData.length) {
                // Advance to the next command letter; 'e'/'E' belong to exponents.
                while (end < pathData.length) {
                    val ch = pathData[end]
                    // Each product is zero or negative exactly when the character code lies
                    // between 'A' and 'Z', or between 'a' and 'z', inclusive.
                    if (((ch.code - 90) * (ch.code - 65) <= 0 || (ch.code - 122) * (ch.code - 97) <= 0) && ch != 'e' && ch != 'E') {
                        break
                    }
                    end++
                }
                // A segment runs from one command letter up to the next. Characters with codes up
                // to and including space are trimmed from both ends, and an empty result adds no
                // command.
                val segment = pathData.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    val values: FloatArray
                    // z and Z end the current subpath and take no numbers, so they get an empty
                    // value array.
                    if (segment[0] != 'z' && segment[0] != 'Z') {
                        values = try {
                            // The array is sized to the segment length, an upper bound because
                            // each number takes at least one character. copyOf trims it to count
                            // at the end.
                            val results = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            // Scanning starts after the command letter. Each pass of the outer
                            // loop reads at most one number, from startPosition up to current.
                            var startPosition = 1
                            while (startPosition < length) {
                                var prevWasExponent = false
                                var seenDot = false
                                var endReached = false
                                var nextStartsHere = false
                                var current = startPosition
                                while (current < segment.length) {
                                    val ch = segment[current]
                                    if (ch != ' ') {
                                        if (ch != 'E' && ch != 'e') {
                                            when (ch) {
                                                ',' -> {
                                                    prevWasExponent = false
                                                    endReached = true
                                                }
                                                '-' -> {
                                                    // A minus sign starts a new number unless it is the
                                                    // first character of the current number or follows
                                                    // an exponent marker. So "10-5" splits into 10 and
                                                    // -5, while "1e-3" stays a single number.
                                                    if (current != startPosition && !prevWasExponent) {
                                                        prevWasExponent = false
                                                        endReached = true
                                                        nextStartsHere = true
                                                    } else {
                                                        prevWasExponent = false
                                                    }
                                                }
                                                '.' -> {
                                                    // A second decimal point starts a new number, so
                                                    // ".5.5" reads as 0.5 and 0.5.
                                                    if (!seenDot) {
                                                        prevWasExponent = false
                                                        seenDot = true
                                                    } else {
                                                        prevWasExponent = false
                                                        endReached = true
                                                        nextStartsHere = true
                                                    }
                                                }
                                                else -> prevWasExponent = false
                                            }
                                        } else {
                                            prevWasExponent = true
                                        }
                                    } else {
                                        // A space ends the number and is skipped along with it,
                                        // just like a comma.
                                        prevWasExponent = false
                                        endReached = true
                                    }
                                    if (endReached) {
                                        break
                                    }
                                    current++
                                }
                                // An empty stretch, such as two separators in a row, adds no
                                // value.
                                if (startPosition < current) {
                                    results[count] = segment.substring(startPosition, current).toFloat()
                                    count++
                                }
                                // When the terminator begins the next number (a minus sign or a
                                // second dot), scanning resumes on it; otherwise it is stepped
                                // over. Example: "M10-5.5.5" yields 10, -5.5 and 0.5.
                                startPosition = if (nextStartsHere) current else current + 1
                            }
                            copyOf(results, count)
                        } catch (e: NumberFormatException) {
                            // One malformed number fails the whole parse, and the message quotes
                            // the segment it came from.
                            throw RuntimeException(ComposeUtil.concat("error in parsing \"", segment, "\""), e)
                        }
                    } else {
                        values = FloatArray(0)
                    }
                    val type = segment[0]
                    commands.add(PathCommand(type, values))
                }
                // The letter that stopped the scan becomes the start of the next segment.
                start = end
                end++
            }
            // This handles a command letter in the final character, which the loop exits without
            // processing. For "M0 0z", the loop adds "M0 0" and stops with start 4 and end 5, so z
            // is added here with no values. When the last segment has arguments, start equals the
            // length and nothing is added.
            if (end - start == 1 && start < pathData.length) {
                val type = pathData[start]
                val values = FloatArray(0)
                commands.add(PathCommand(type, values))
            }
            return commands.toTypedArray()
        }

        @JvmStatic
        fun copyPath(source: Array<PathCommand>): Array<PathCommand?> {
            // The result has the same length as the source, and each entry is a new PathCommand
            // built from the source entry at the same index.
            val copies = arrayOfNulls<PathCommand>(source.size)
            for (index in source.indices) {
                copies[index] = PathCommand(source[index])
            }
            return copies
        }

        // A section's title over its settings: primary colour, bold, padded like the rows below it.
        @JvmStatic
        fun SectionTitle(title: String?, composer: ComposerApi?, changed: Int) {
            // A null title is shown as empty text.
            musicscreen.Lowered.compose(composer) {
                androidx.compose.material3.Text(title ?: "",
                    androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
            }
        }

        // A thin full-width divider in the given packed colour.
        @JvmStatic
        fun ColoredDivider(color: Long, composer: ComposerApi?, changed: Int) {
            // color.toULong() keeps the Long's bits as the Compose Color's packed value, so
            // callers pass a packed Color value rather than an ARGB int.
            musicscreen.Lowered.compose(composer) {
                androidx.compose.material3.HorizontalDivider(thickness = 0.5.dp,
                    color = androidx.compose.ui.graphics.Color(color.toULong()))
            }
        }

        // Composable (Kotlin-source) callers of the lowered members above (SettingsSectionContent,
        // CardContent): each runs its lowered namesake on this composer.

        // A selectable icon-and-label card: IconOptionCard.
        @Composable
        fun SelectableOption(text: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, modifier: Modifier) =
            IconOptionCard(text, icon, selected, onClick as Function0<Any?>, modifier, w0.p_2.wrap(currentComposer), 0)

        // A titled card whose content runs in a column: the lowered SectionCard.
        @Composable
        fun SectionCard(title: String, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
            val composer = w0.p_2.wrap(currentComposer)
            // Wrapping the content in a Column supplies the ColumnScope receiver the caller's
            // content needs, so the lowered SectionCard receives a plain composable block.
            val body: @Composable () -> Unit = { Column { content() } }
            SectionCard(title, modifier, e1.c_2.b(-1519384221, body, composer), composer, 0)
        }

        // A colour dot of a theme preview in a packed colour: the lowered ColorDot.
        @Composable
        fun ColorDot(color: Long) = ColorDot(color, w0.p_2.wrap(currentComposer), 0)
    }
}
