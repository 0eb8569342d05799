/*
 * Renders the audio part of a settings screen as up to three icon-title rows: a mixed-playback
 * toggle, a desktop-lyrics toggle and, only while desktop lyrics are on, a lyrics-colour row. Each
 * row's summary text is chosen from the current Boolean in its MutableState, so it changes when
 * that state changes. The two vector icons are built from path commands on first use and kept in
 * static fields on SettingsIcons and CachedIcons, so later calls reuse them. Each toggle row's
 * trailing content is a SettingsToggleComposable holding the view model, context and the row's
 * state. The colour row gets a HeaderDialogText built from the karaoke and desktop states.
 */
package app.music.ui;

import android.content.Context;
import app.data.DownloadSettings;
import app.ui.screen.ComposeComponents;
import app.ui.screen.PlayerComponents;
import app.ui.screen.SettingsIcons;
import e1.c_2;
import icons.CachedIcons;
import kotlin.jvm.functions.Function2;
import p1.a1_2;
import p1.x_2;
import svg.render.m_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import v1.d_2;
import v1.y_2;
import w0.Composer;
import w0.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Composable body taking (composer, changed mask); the six captured values are fixed at
 * construction, and the constructor takes them in a different order from the field declarations.
 */
public final class AudioSettingsContent implements Function2 {
   public final Context context;
   public final MutableState desktopVisible;
   public final MutableState enabledState;
   public final MutableState karaokeEnabled;
   public final MutableState lyricsEnabled;
   public final DownloadSettings viewModel;

   public AudioSettingsContent(MutableState enabledState, DownloadSettings viewModel, Context context, MutableState lyricsEnabled, MutableState karaokeEnabled, MutableState desktopVisible) {
      this.enabledState = enabledState;
      this.viewModel = viewModel;
      this.context = context;
      this.lyricsEnabled = lyricsEnabled;
      this.karaokeEnabled = karaokeEnabled;
      this.desktopVisible = desktopVisible;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      String mixSummary;
      // The labelled block lets the skip path break straight to the Unit return without drawing
      // any row.
      render: {
         Composer composer = (Composer)composerArg;
         // Skip when nothing changed and the composer allows skipping
         if ((((Number)changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.D()) {
               composerImpl.R();
               break render;
            }
         }

         // stateHolder is reused: it holds enabledState for the mix row here and is reassigned to
         // lyricsEnabled before the lyrics row, whose toggle and colour-row check both use that
         // second value.
         MutableState stateHolder = this.enabledState;
         Boolean enabled = (Boolean)stateHolder.getValue();
         // The state must hold a non-null Boolean, because unboxing null would throw a
         // NullPointerException.
         if (enabled) {
            mixSummary = "启用（与其他应用同时播放，不会被暂停）";
         } else {
            mixSummary = "关闭（遵循系统音频焦点规则，可能被其他应用暂停）";
         }

         // Build the icon once and cache it
         ImageVector volumeIcon = SettingsIcons.volumeUp;
         // A null static field is the only trigger for building; once it is assigned, every later
         // call reuses the same ImageVector.
         if (volumeIcon == null) {
            d_2 volumeBuilder = new d_2("Filled.VolumeUp", false);
            int volumeFillType = y_2.a;
            a1_2 volumeFill = new a1_2(x_2.b);
            m_2 volumePath = new m_2(1);
            volumePath.k(3.0F, 9.0F);
            volumePath.p(6.0F);
            volumePath.h(4.0F);
            volumePath.j(5.0F, 5.0F);
            volumePath.i(12.0F, 4.0F);
            volumePath.i(7.0F, 9.0F);
            volumePath.i(3.0F, 9.0F);
            volumePath.d();
            volumePath.k(16.5F, 12.0F);
            volumePath.f(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
            volumePath.p(8.05F);
            volumePath.f(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
            volumePath.d();
            volumePath.k(14.0F, 3.23F);
            volumePath.p(2.06F);
            volumePath.f(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
            volumePath.m(-2.11F, 5.85F, -5.0F, 6.71F);
            volumePath.p(2.06F);
            volumePath.f(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
            volumePath.m(-2.99F, -7.86F, -7.0F, -8.77F);
            volumePath.d();
            d_2.a(volumeBuilder, volumePath.b, volumeFill);
            volumeIcon = volumeBuilder.b();
            SettingsIcons.volumeUp = volumeIcon;
         }

         String mixTitle = "混合播放";
         // The trailing content is a SettingsToggleComposable built with the view model, context
         // and the mix state, under a fixed int key; 3078 is passed as the changed mask.
         ComposeComponents.IconTitleRow(mixTitle, mixSummary, volumeIcon, c_2.b(1889709558, new SettingsToggleComposable(this.viewModel, this.context, stateHolder), composer), composer, 3078);
         // From here on stateHolder refers to the desktop-lyrics state.
         stateHolder = this.lyricsEnabled;
         String lyricsSummary;
         if ((Boolean)stateHolder.getValue()) {
            lyricsSummary = "启用（在屏幕上显示实时歌词）";
         } else {
            lyricsSummary = "关闭";
         }

         // Cached in a separate static field from the volume icon, with the same null-check rule.
         ImageVector lyricsIcon = CachedIcons.artTrack;
         if (lyricsIcon == null) {
            d_2 lyricsBuilder = new d_2("Filled.ArtTrack", false);
            int lyricsFillType = y_2.a;
            a1_2 lyricsFill = new a1_2(x_2.b);
            m_2 lyricsPath = new m_2(1);
            lyricsPath.k(22.0F, 13.0F);
            lyricsPath.h(-8.0F);
            lyricsPath.p(-2.0F);
            lyricsPath.h(8.0F);
            lyricsPath.p(2.0F);
            lyricsPath.d();
            lyricsPath.k(22.0F, 7.0F);
            lyricsPath.h(-8.0F);
            lyricsPath.p(2.0F);
            lyricsPath.h(8.0F);
            lyricsPath.i(22.0F, 7.0F);
            lyricsPath.d();
            lyricsPath.k(14.0F, 17.0F);
            lyricsPath.h(8.0F);
            lyricsPath.p(-2.0F);
            lyricsPath.h(-8.0F);
            lyricsPath.p(2.0F);
            lyricsPath.d();
            lyricsPath.k(12.0F, 9.0F);
            lyricsPath.p(6.0F);
            lyricsPath.f(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
            lyricsPath.i(4.0F, 17.0F);
            lyricsPath.f(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
            lyricsPath.i(2.0F, 9.0F);
            lyricsPath.f(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
            lyricsPath.h(6.0F);
            lyricsPath.f(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
            lyricsPath.d();
            lyricsPath.k(10.5F, 15.0F);
            lyricsPath.j(-2.25F, -3.0F);
            lyricsPath.j(-1.75F, 2.26F);
            lyricsPath.j(-1.25F, -1.51F);
            lyricsPath.i(3.5F, 15.0F);
            lyricsPath.h(7.0F);
            lyricsPath.d();
            d_2.a(lyricsBuilder, lyricsPath.b, lyricsFill);
            lyricsIcon = lyricsBuilder.b();
            CachedIcons.artTrack = lyricsIcon;
         }

         String lyricsTitle = "桌面歌词";
         // The constructor gets context before viewModel here, the reverse of the mix row's order,
         // with the lyrics state last.
         ComposeComponents.IconTitleRow(lyricsTitle, lyricsSummary, lyricsIcon, c_2.b(-33749089, new SettingsToggleComposable(this.context, this.viewModel, stateHolder), composer), composer, 3078);
         // The lyrics state is read a second time, so the colour row appears and disappears with
         // the toggle; the row uses 3126 as its mask rather than 3078.
         if ((Boolean)stateHolder.getValue()) {
            ImageVector paletteIcon = PlayerComponents.getPaletteIcon();
            String colorTitle = "歌词颜色";
            String colorSummary = "点击选择桌面歌词颜色";
            HeaderDialogText colorContent = new HeaderDialogText(this.karaokeEnabled, this.desktopVisible, 0);
            ComposeComponents.IconTitleRow(colorTitle, colorSummary, paletteIcon, c_2.b(266482683, colorContent, composer), composer, 3126);
         }
      }

      // Both the skip path and the drawing path end here with Unit.
      return Unit.INSTANCE;
   }
}
