package com.daldafen.emo

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalProxy

/**
 * MainActivity asks at start for the permissions it lacks (API 33+: media audio and
 * notifications), once; after the grant the app holds them and a later start asks for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StartPermissionsTest {
    companion object {
        /** EMOApplication.onCreate binds MusicService before the test body: see README. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun startAsksOnceForMissingPermissions() {
        LocalProxy().install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).commit()

        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        val asked = shadowOf(first.get()).lastRequestedPermission
        val names = asked.requestedPermissions.toList()
        assertTrue(names.toString(), "android.permission.READ_MEDIA_AUDIO" in names)
        assertTrue(names.toString(), "android.permission.POST_NOTIFICATIONS" in names)
        assertEquals(names.toString(), names.size, names.toSet().size)

        // The user grants everything the dialog asked for.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission("android.permission.READ_MEDIA_AUDIO"))
        first.pause().stop().destroy()

        // The next start finds them held and launches no request.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeScreen.idle()
        assertNull(shadowOf(second.get()).lastRequestedPermission)
        second.pause().stop().destroy()
    }
}
