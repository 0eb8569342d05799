/*
 * Composable lambda that draws settings rows; which rows it draws depends on the constructor that
 * built it. The owner-first constructor yields caseIndex 0: four icon-and-title rows, each ending
 * in a SettingToggleContent switch built with index 0 to 3. The owner-last constructor yields
 * caseIndex 1: a row whose subtitle is the text in fileNameFormat and a row whose subtitle is a
 * label mapped from the key in qualityLevel. Each icon for case 0 is built on first use and kept
 * in a static field of another class, so later passes and other instances reuse it.
 */
package app.music.ui;

import app.data.DownloadSettings;
import app.ui.screen.AppScreens;
import app.ui.screen.ComposeComponents;
import app.ui.screen.MusicScreens;
import icons.ButtonContent;

public final class DownloadSettingsContent implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed by the constructor: 0 when owner comes first, 1 when owner comes last. Java picks the
     * constructor by the first argument's type, so swapping the argument order changes which rows
     * are drawn.
     */
    public final int caseIndex;
    /**
     * Never read directly here; it is handed to each toggle in case 0 and to ScreenContentLambda
     * in case 1.
     */
    public final DownloadSettings owner;
    // The toggle rows (case 0) use these four states in constructor order, not by their names.
    public final androidx.compose.runtime.MutableState fileNameFormat;
    public final androidx.compose.runtime.MutableState lyricsEnabled;
    public final androidx.compose.runtime.MutableState qualityLevel;
    public final androidx.compose.runtime.MutableState wifiOnly;

    public DownloadSettingsContent(DownloadSettings owner, androidx.compose.runtime.MutableState fileNameFormat, androidx.compose.runtime.MutableState lyricsEnabled, androidx.compose.runtime.MutableState qualityLevel, androidx.compose.runtime.MutableState wifiOnly) {
        this.caseIndex = 0;
        this.owner = owner;
        this.fileNameFormat = fileNameFormat;
        this.lyricsEnabled = lyricsEnabled;
        this.qualityLevel = qualityLevel;
        this.wifiOnly = wifiOnly;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        kotlin.Unit unit = x7.n_2.a;
        DownloadSettings owner = this.owner;
        androidx.compose.runtime.MutableState wifiOnly = this.wifiOnly;
        androidx.compose.runtime.MutableState qualityLevel = this.qualityLevel;
        androidx.compose.runtime.MutableState lyricsEnabled = this.lyricsEnabled;
        androidx.compose.runtime.MutableState fileNameFormat = this.fileNameFormat;
        switch (this.caseIndex) {
            case 0:
                w0.m_2 composer = (w0.m_2) composerObj;
                // When the low two bits of flags equal 2 and D() returns true, R() is called and
                // no row is drawn on this pass. Example: flags 6 gives 6 & 3 = 2, so D() decides;
                // flags 3 or 0 always draw.
                if ((((Number) flags).intValue() & 3) == 2 && ((w0.p_2) composer).D()) {
                    ((w0.p_2) composer).R();
                    return unit;
                } else {
                    // While this static field is null, a new ImageVector is built from the name
                    // Filled.Description and fixed path commands, then stored. The three icons
                    // below follow the same build-once pattern, each with its own field.
                    androidx.compose.ui.graphics.vector.ImageVector icon = ButtonContent.descriptionIcon;
                    if (icon == null) {
                        v1.d_2 builder = new v1.d_2("Filled.Description", false);
                        int tint = v1.y_2.a;
                        p1.a1_2 color = new p1.a1_2(p1.x_2.b);
                        r5.m_2 path = new r5.m_2(1);
                        path.k(14f, 2f);
                        path.i(6f, 2f);
                        path.f(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f);
                        path.i(4f, 20f);
                        path.f(0f, 1.1f, 0.89f, 2f, 1.99f, 2f);
                        path.i(18f, 22f);
                        path.f(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                        path.i(20f, 8f);
                        path.j(-6f, -6f);
                        path.d();
                        path.k(16f, 18f);
                        path.i(8f, 18f);
                        path.p(-2f);
                        path.h(8f);
                        path.p(2f);
                        path.d();
                        path.k(16f, 14f);
                        path.i(8f, 14f);
                        path.p(-2f);
                        path.h(8f);
                        path.p(2f);
                        path.d();
                        path.k(13f, 9f);
                        path.i(13f, 3.5f);
                        path.i(18.5f, 9f);
                        path.i(13f, 9f);
                        path.d();
                        v1.d_2.a(builder, path.b, color);
                        icon = builder.b();
                        ButtonContent.descriptionIcon = icon;
                    }
                    // First row: the switch uses fileNameFormat through SettingToggleContent index
                    // 0, which makes DownloadSettingsHandler index 2.
                    ComposeComponents.IconTitleRow("下载歌词", "同时下载歌曲的歌词文件", icon, e1.c_2.b(1525414771, new SettingToggleContent(owner, fileNameFormat, 0), composer), composer, 3126);
                    // Cached in MusicScreens.imageIcon; setting that field to null makes the next
                    // pass rebuild it.
                    androidx.compose.ui.graphics.vector.ImageVector cover = MusicScreens.imageIcon;
                    if (cover == null) {
                        v1.d_2 builder2 = new v1.d_2("Filled.Image", false);
                        int tint2 = v1.y_2.a;
                        p1.a1_2 color2 = new p1.a1_2(p1.x_2.b);
                        r5.m_2 path2 = new r5.m_2(1);
                        path2.k(21f, 19f);
                        path2.o(5f);
                        path2.f(0f, -1.1f, -0.9f, -2f, -2f, -2f);
                        path2.g(5f);
                        path2.f(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                        path2.p(14f);
                        path2.f(0f, 1.1f, 0.9f, 2f, 2f, 2f);
                        path2.h(14f);
                        path2.f(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                        path2.d();
                        path2.k(8.5f, 13.5f);
                        path2.j(2.5f, 3.01f);
                        path2.i(14.5f, 12f);
                        path2.j(4.5f, 6f);
                        path2.g(5f);
                        path2.j(3.5f, -4.5f);
                        path2.d();
                        v1.d_2.a(builder2, path2.b, color2);
                        cover = builder2.b();
                        MusicScreens.imageIcon = cover;
                    }
                    // Second row: lyricsEnabled drives the switch through toggle index 1 and
                    // handler index 3.
                    ComposeComponents.IconTitleRow("下载封面", "同时下载歌曲的专辑封面", cover, e1.c_2.b(-398043876, new SettingToggleContent(owner, lyricsEnabled, 1), composer), composer, 3126);
                    // Cached in h_2.a_4 of android.support.v4.media.session, unlike the
                    // screen-class fields that hold the other icons.
                    androidx.compose.ui.graphics.vector.ImageVector cacheIcon = android.support.v4.media.session.h_2.a_4;
                    if (cacheIcon == null) {
                        v1.d_2 builder3 = new v1.d_2("Filled.Cached", false);
                        int tint3 = v1.y_2.a;
                        p1.a1_2 color3 = new p1.a1_2(p1.x_2.b);
                        r5.m_2 path3 = new r5.m_2(1);
                        path3.k(19f, 8f);
                        path3.j(-4f, 4f);
                        path3.h(3f);
                        path3.f(0f, 3.31f, -2.69f, 6f, -6f, 6f);
                        path3.f(-1.01f, 0f, -1.97f, -0.25f, -2.8f, -0.7f);
                        path3.j(-1.46f, 1.46f);
                        path3.e(8.97f, 19.54f, 10.43f, 20f, 12f, 20f);
                        path3.f(4.42f, 0f, 8f, -3.58f, 8f, -8f);
                        path3.h(3f);
                        path3.j(-4f, -4f);
                        path3.d();
                        path3.k(6f, 12f);
                        path3.f(0f, -3.31f, 2.69f, -6f, 6f, -6f);
                        path3.f(1.01f, 0f, 1.97f, 0.25f, 2.8f, 0.7f);
                        path3.j(1.46f, -1.46f);
                        path3.e(15.03f, 4.46f, 13.57f, 4f, 12f, 4f);
                        path3.f(-4.42f, 0f, -8f, 3.58f, -8f, 8f);
                        path3.g(1f);
                        path3.j(4f, 4f);
                        path3.j(4f, -4f);
                        path3.g(6f);
                        path3.d();
                        v1.d_2.a(builder3, path3.b, color3);
                        cacheIcon = builder3.b();
                        android.support.v4.media.session.h_2.a_4 = cacheIcon;
                    }
                    // Third row: this instance's qualityLevel drives the switch through toggle
                    // index 2 and handler index 4, so in case 0 it must hold a non-null Boolean.
                    ComposeComponents.IconTitleRow("自动缓存播放队列后续歌曲", "提升播放体验，但可能出现封面不加载的情况", cacheIcon, e1.c_2.b(-1317821829, new SettingToggleContent(owner, qualityLevel, 2), composer), composer, 3126);
                    // Cached in AppScreens.wifiIcon.
                    androidx.compose.ui.graphics.vector.ImageVector wifi = AppScreens.wifiIcon;
                    if (wifi == null) {
                        v1.d_2 builder4 = new v1.d_2("Filled.Wifi", false);
                        int tint4 = v1.y_2.a;
                        p1.a1_2 color4 = new p1.a1_2(p1.x_2.b);
                        r5.m_2 path4 = new r5.m_2(1);
                        path4.k(1f, 9f);
                        path4.j(2f, 2f);
                        path4.f(4.97f, -4.97f, 13.03f, -4.97f, 18f, 0f);
                        path4.j(2f, -2f);
                        path4.e(16.93f, 2.93f, 7.08f, 2.93f, 1f, 9f);
                        path4.d();
                        path4.k(9f, 17f);
                        path4.j(3f, 3f);
                        path4.j(3f, -3f);
                        path4.f(-1.65f, -1.66f, -4.34f, -1.66f, -6f, 0f);
                        path4.d();
                        path4.k(5f, 13f);
                        path4.j(2f, 2f);
                        path4.f(2.76f, -2.76f, 7.24f, -2.76f, 10f, 0f);
                        path4.j(2f, -2f);
                        path4.e(15.14f, 9.14f, 8.87f, 9.14f, 5f, 13f);
                        path4.d();
                        v1.d_2.a(builder4, path4.b, color4);
                        wifi = builder4.b();
                        AppScreens.wifiIcon = wifi;
                    }
                    // Fourth row: wifiOnly, through toggle index 3, which SettingToggleContent
                    // handles in its default branch by creating handler index 5.
                    ComposeComponents.IconTitleRow("仅在Wi-Fi下下载", "仅在连接Wi-Fi网络时下载", wifi, e1.c_2.b(2057367514, new SettingToggleContent(owner, wifiOnly, 3), composer), composer, 3126);
                    return unit;
                }
            // Any caseIndex other than 0 lands here; only the owner-last constructor sets one, and
            // it sets 1.
            default: {
                w0.m_2 rowComposer = (w0.m_2) composerObj;
                // Same skip rule as case 0, but flags are tested before the composer is cast to
                // w0.p_2.
                if ((3 & ((Number) flags).intValue()) == 2) {
                    w0.p_2 skipComposer = (w0.p_2) rowComposer;
                    if (skipComposer.D()) {
                        skipComposer.R();
                        return unit;
                    }
                }
                // The subtitle is the raw text in fileNameFormat, so in case 1 that state must
                // hold a String or the cast throws. lyricsEnabled is passed to SongActionContent
                // index 0 for the row's trailing content.
                ComposeComponents.IconTitleRow("文件名格式", (String) fileNameFormat.getValue(), k9.d_2.z(), e1.c_2.b(-1216465164, new SongActionContent(0, lyricsEnabled), rowComposer), rowComposer, 3078);
                // Read once per pass into a local; only that local is replaced by a label, and the
                // state keeps its key. The value must be a non-null String, because a switch on
                // null throws NullPointerException.
                String quality = (String) qualityLevel.getValue();
                w0.p_2 composer2 = (w0.p_2) rowComposer;
                composer2.W(-1589035572);
                // Known quality keys get a readable label; any other value is shown as is.
                switch (quality) {
                    // Several keys share a label: lossless and flac, exhigh and 320, standard and
                    // 128. higher is the only key with the 192 kbps label, and hires has its own.
                    case "lossless":
                        quality = "无损质量 (FLAC)";
                        break;
                    case "exhigh":
                        quality = "极高质量 (320kbps)";
                        break;
                    case "higher":
                        quality = "较高质量 (192kbps)";
                        break;
                    case "128":
                        quality = "标准质量 (128kbps)";
                        break;
                    case "320":
                        quality = "极高质量 (320kbps)";
                        break;
                    case "flac":
                        quality = "无损质量 (FLAC)";
                        break;
                    case "hires":
                        quality = "Hi-Res 质量";
                        break;
                    case "standard":
                        quality = "标准质量 (128kbps)";
                        break;
                    default:
                        break;
                }
                composer2.q(false);
                // The trailing content gets the qualityLevel state itself, not the label, together
                // with wifiOnly and owner, through ScreenContentLambda index 1.
                ComposeComponents.IconTitleRow("默认下载音质", quality, MusicScreens.getMusicNoteIcon(), e1.c_2.b(1155043485, new ScreenContentLambda(wifiOnly, owner, qualityLevel, 1), rowComposer), rowComposer, 3078);
                return unit;
            }
        }
    }

    /**
     * Sets caseIndex 1; the four states land in the same fields as in the owner-first constructor,
     * so only the parameter order tells the two variants apart.
     */
    public DownloadSettingsContent(androidx.compose.runtime.MutableState fileNameFormat, androidx.compose.runtime.MutableState lyricsEnabled, androidx.compose.runtime.MutableState qualityLevel, androidx.compose.runtime.MutableState wifiOnly, DownloadSettings owner) {
        this.caseIndex = 1;
        this.fileNameFormat = fileNameFormat;
        this.lyricsEnabled = lyricsEnabled;
        this.qualityLevel = qualityLevel;
        this.wifiOnly = wifiOnly;
        this.owner = owner;
    }
}
