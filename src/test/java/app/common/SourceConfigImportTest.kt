package app.common

import android.content.Context
import app.ui.screen.MusicScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Importing source rules (音源); an enabled line opens the gate that song parsing checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SourceConfigImportTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun enabledRuleSetsGateAndSurvivesRestart() {
        MusicScreens.sourceConfig = null
        assertFalse(hasEnabledSourceRule())
        importConfig(
            context,
            """{"lines":[{"id":"l1","name":"线路一","enabled":true,"searchApi":"","songApi":"","levels":["320"]}]}""",
        )
        assertTrue(hasEnabledSourceRule())

        // A restart: the in-memory config is gone and is read back from storage.
        MusicScreens.sourceConfig = null
        MusicScreens.loadSourceConfig(context)
        assertTrue(MusicScreens.hasEnabledSourceRule())
    }

    @Test
    fun invalidJsonGivesTheCodesMessage() {
        val e = runCatching { importConfig(context, "{not json") }.exceptionOrNull()!!
        assertEquals("导入失败，请检查JSON格式和规则内容", e.message)
    }
}
