/*
 * Fetches playlist tag data from a remote endpoint through the given OkHttpClient. It flattens the
 * groups in the response into one ArrayList of PlaylistCategory, keeping the order of the groups
 * and of the entries within each group.
 */
package app.music.ui

import java.util.ArrayList

import okhttp3.OkHttpClient
import org.json.JSONObject

class TagListFetcher(val client: OkHttpClient) {

    /**
     * 获取全部歌单标签/分类数据
     * 返回展平后的 ArrayList<PlaylistCategory>（每一项都是一个标签/分类）
     *
     * @return 分类/标签列表
     */
    suspend fun fetchTagList(): ArrayList<PlaylistCategory> {
        val url = "https://music-api.example/api.php?platform=kw&action=category&type=getTagList&order=Tag"
        val builder = c9.n_2(1)
        builder.w(url)
        val request = builder.h()
        val body = client.newCall(request).execute().body
        val jsonStr = if (body != null) body.string() else ""
        val json = JSONObject(jsonStr)
        // The top-level data array is required, and getJSONArray throws JSONException when it is
        // missing, whereas a group without its own data is simply skipped.
        val dataArray = json.getJSONArray("data")
        val allCategories = ArrayList<PlaylistCategory>()
        for (i in 0 until dataArray.length()) {
            val group = dataArray.getJSONObject(i)
            // 只取有 data 字段的组
            if (!group.has("data")) continue
            val categoryList = group.getJSONArray("data")
            for (j in 0 until categoryList.length()) {
                val catObj = categoryList.getJSONObject(j)
                if (!catObj.has("id") || !catObj.has("name")) continue
                // 跳过名称为“小说专区”的项
                val name = catObj.getString("name")
                if (name == "小说专区") continue
                val id = catObj.getString("id")
                val img = catObj.optString("img", "")
                // A missing img becomes an empty string, but a missing digest stays null.
                val digest = catObj.optString("digest", null)
                allCategories.add(PlaylistCategory(id, name, img, digest))
            }
        }
        return allCategories
    }
}
