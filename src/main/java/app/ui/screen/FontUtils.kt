package app.ui.screen

/**
 * Two one-callback composables of the merged FontUtils class (ActionLambda kinds 0 and 3). No file says
 * what the filter dialog or the category picker panel holds, so both show nothing. (The class's other
 * half, AndroidSVG's text processor base of svg/render/TextDrawer and TextPathHelper, stays out with them.)
 */
object FontUtils {
    @JvmStatic
    fun ShowFilterDialog(
        @Suppress("UNUSED_PARAMETER") onDismiss: Function0<*>, @Suppress("UNUSED_PARAMETER") composer: Any?,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) {
    }

    @JvmStatic
    fun ShowCategoryPickerPanel(
        @Suppress("UNUSED_PARAMETER") onDismiss: Function0<*>, @Suppress("UNUSED_PARAMETER") composer: Any?,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) {
    }
}
