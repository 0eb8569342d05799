/*
 * Toggles one song into the favourites and back out again, checking the stored JSON, the ids flow
 * and the parsed song each time.
 */
package com.daldafen.emo.data.model

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Add or remove a favourite, kept as a JSON array in favorite_songs_pref:favorites_json. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoriteManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Defaults to "[]", so a missing key reads as an empty array.
     */
    private fun stored() = JSONArray(
        context.getSharedPreferences("favorite_songs_pref", Context.MODE_PRIVATE).getString("favorites_json", "[]")
    )

    @Test
    fun toggleAddsThenRemovesFavourite() {
        // ridRaw is a Double, so the id reads "12345.0"; durationRaw of 269 seconds gives 04:29 (4
        // × 60 + 29) and 269 000 ms.
        val song = OnlineSong(ridRaw = 12345.0, name = "晴天", artist = "周杰伦", album = null, durationRaw = "269", platform = "kw")

        // toggleFavorite returns true when it adds the song and false when it removes it.
        assertTrue(FavoriteManager.toggleFavorite(context, song))
        assertTrue(FavoriteManager.isFavorite(context, "12345.0"))
        val saved = stored().getJSONObject(0)
        assertEquals("晴天", saved.getString("name"))
        assertEquals("04:29", saved.getString("duration"))
        // The flow holds the ids of the stored favourites.
        assertEquals(setOf("12345.0"), FavoriteManager.favoritesIdsFlow.value)
        val back = FavoriteManager.getFavorites(context).single()
        assertEquals("kw", back.platform)
        assertEquals(269_000L, back.parseDurationToMillis())

        assertFalse(FavoriteManager.toggleFavorite(context, song))
        assertEquals(0, stored().length())
        assertTrue(FavoriteManager.getFavorites(context).isEmpty())
    }
}
