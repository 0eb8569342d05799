/*
 * Builds a category playlist query for one of two sources chosen by activeSrc, sends it
 * synchronously through the shared OkHttpClient, and maps the data.data array of the JSON reply
 * into PlaylistSimple items. The category is read from cat when fetch runs, so cat must be
 * non-null by then. Only the first page of up to 30 results is requested.
 */
package app.music.ui

import androidx.compose.runtime.MutableState
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.net.URLEncoder

internal class CategoryFetchCoroutine(
    private val client: OkHttpClient,
    private val cat: MutableState<PlaylistCategoryState?>,
    private val activeSrc: MutableState<String>
) {
    suspend fun fetch(): List<PlaylistSimple> {
        val currentCat = cat.value!!
        val fetchedLists: List<PlaylistSimple>

        val urlStr: String = if (activeSrc.value == "kw") {
            val digest = currentCat.digest
            // With id "5", a digest of "10000" or none gives "5", while digest "7" gives "5-7".
            val catParam = if (digest.isNullOrEmpty() || digest == "10000") currentCat.id else "${currentCat.id}-$digest"
            "https://api.playlist.example/api.php?platform=kw&action=category&type=getTagLists&id=$catParam&page=1&limit=30"
        } else {
            "https://api.playlist.example/api.php?platform=wy&action=category&type=getCategoryList&cat=${URLEncoder.encode(currentCat.name, "UTF-8")}&page=1&limit=30"
        }

        val response = client.newCall(Request.Builder().url(urlStr).build()).execute()
        // A missing body becomes empty text, which JSONObject rejects with a JSONException.
        val json = JSONObject(response.body?.string() ?: "")
        val data = json.getJSONObject("data")
        val dataArr = data.getJSONArray("data")

        val items = mutableListOf<PlaylistSimple>()
        val len = dataArr.length()
        for (i in 0..<len) {
            val obj = dataArr.getJSONObject(i)
            items.add(
                PlaylistSimple(
                    id = obj.getString("id"),
                    name = obj.getString("name"),
                    img = obj.optString("img", ""),
                    desc = obj.optString("desc", ""),
                    author = obj.optString("uname", obj.optString("author", ""))
                )
            )
        }
        fetchedLists = items
        return fetchedLists
    }
}
