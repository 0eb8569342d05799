/*
 * Fetches one page of 30 entries from a fixed leaderboard endpoint and converts them into
 * OnlineSong objects tagged with platform "kw". Results always reach the UI through main-thread
 * jobs. A non-empty body goes to SetListAndResetJob, an empty body to LoadFailureCoroutine, and
 * any exception to NewSongsErrorLoader. The request uses OkHttp's blocking execute(), so this must
 * run off Android's main thread.
 */
package app.music.ui

import androidx.compose.runtime.MutableState
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.QualityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

suspend fun loadLeaderboard(
    songsState: MutableState<List<OnlineSong>?>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
): Unit {
    try {
        // A new client is created on every load.
        val httpClient = OkHttpClient()
        val remoteUrl =
            "https://music-api.example/api.php?platform=kw&action=category&type=getLeaderboardDetail&id=17&page=1&limit=30"

        val request = Request.Builder().url(remoteUrl).build()
        // The HTTP status is not checked, so an error response with a body is still parsed as
        // JSON.
        val response = httpClient.newCall(request).execute()
        // A missing body becomes an empty string and takes the failure branch below.
        var responseData = response.body?.string() ?: ""

        if (responseData.isNotEmpty()) {
            val jsonResponse = JSONObject(responseData)
            val responseCode = jsonResponse.optInt("code", -1)

            val newSongs = arrayListOf<OnlineSong>()
            // If "code" is missing it reads as -1. Any value other than 200 leaves newSongs empty,
            // and that empty list is still posted as a successful result.
            if (responseCode == 200) {
                // A missing data, info or list key throws JSONException, which the outer catch
                // reports as an error.
                val data = jsonResponse.getJSONObject("data")
                val info = data.getJSONObject("info")
                val listArray = info.getJSONArray("list")
                val size = listArray.length()

                for (i in 0 until size) {
                    val songJson = listArray.getJSONObject(i)

                    val qualities = mutableListOf<QualityInfo>()
                    // Entries without "types" get an empty quality list.
                    if (songJson.has("types")) {
                        val typesArray = songJson.getJSONArray("types")
                        val typeCount = typesArray.length()
                        for (j in 0 until typeCount) {
                            val typeObj = typesArray.getJSONObject(j)
                            val quality = typeObj.optString("type", "")
                            // This size shadows the outer list length only inside this loop.
                            val size = typeObj.optString("size", "")
                            // The middle QualityInfo field is always an empty string here.
                            qualities.add(QualityInfo(quality, "", size))
                        }
                    }

                    // rid uses opt, so it keeps its raw JSON type, number or string. The other
                    // fields use optString and default to "".
                    val onlineSong = OnlineSong(
                        songJson.opt("rid") ?: "",
                        songJson.optString("name", ""),
                        songJson.optString("artist", ""),
                        songJson.optString("album", ""),
                        songJson.optString("pic", ""),
                        songJson.optString("duration", ""),
                        "kw",
                        qualities,
                        null,
                        null
                    )
                    newSongs.add(onlineSong)
                }
            }

            withContext(Dispatchers.Main, SetListAndResetJob(newSongs, songsState, loadingState, null) as suspend CoroutineScope.() -> Any?)
        } else {
            withContext(Dispatchers.Main, LoadFailureCoroutine(errorState, songsState, loadingState, null) as suspend CoroutineScope.() -> Any?)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main, NewSongsErrorLoader(e, errorState, songsState, loadingState, null) as suspend CoroutineScope.() -> Any?)
    }
}
