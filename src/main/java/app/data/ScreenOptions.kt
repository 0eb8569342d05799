package app.data

// The option types of ScreenContentLambda's menu and grid kinds.

/**
 * The default-quality menu's options (ScreenContentLambda kind 1): DownloadSettingsContent hands its
 * DownloadSettings in that slot, so the menu stores the chosen quality there.
 */
typealias MenuOptions = DownloadSettings

/**
 * The grid kind's options (ScreenContentLambda's last kind). Nothing in the first commit builds that kind,
 * so no caller shows the options' type.
 */
typealias GridOptions = Any
