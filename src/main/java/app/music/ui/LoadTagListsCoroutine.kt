/*
 * Fetches one page of playlist tags from a fixed web endpoint, parses it into PlaylistSimple items
 * and publishes them to Compose state on the main thread. The request runs blocking inside invoke,
 * so callers must call it off the main thread. Any failure, from the network or from the JSON,
 * only clears the loading flag.
 */
package app.music.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class LoadTagListsCoroutine(
    private val resultList: MutableState<List<PlaylistSimple>>,
    private val listState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val url =
                "https://demoapi.music.example/api.php?platform=kw&action=category&type=" +
                    "getTagLists&id=140-43&page=1&limit=30"
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            val responseBody = client.newCall(request).execute().body
            // A missing body becomes an empty string, which JSONObject rejects, so that case also
            // ends in the catch branch.
            val body = if (responseBody != null) responseBody.string() else ""
            val root = JSONObject(body)
            val data = root.getJSONObject("data")
            val arr = data.getJSONArray("data")

            val tempList = mutableListOf<PlaylistSimple>()
            for (j in 0 until arr.length()) {
                val pl = arr.getJSONObject(j)
                // id and name are required and throw if absent; the other fields default to empty,
                // and author falls back from uname to author.
                tempList.add(
                    PlaylistSimple(
                        id = pl.getString("id"),
                        name = pl.getString("name"),
                        img = pl.optString("img", ""),
                        desc = pl.optString("desc", ""),
                        author = pl.optString("uname", pl.optString("author", "")),
                    ),
                )
            }

            withContext(Dispatchers.Main) {
                resultList.value = tempList
                listState.value = false
            }
        } catch (e: Exception) {
            // On failure only loadingState is cleared; resultList and listState keep their
            // previous values.
            withContext(Dispatchers.Main) {
                loadingState.value = false
            }
        }
    }
}
