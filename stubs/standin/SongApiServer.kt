// Stand-in for the online song API, the announcement and the app-info servers, which cannot be had here
// (hosts in the code are placeholders or hidden). It answers the app's GET requests from its own small
// catalog: search filters by keyword and pages, "song" parses an id to the URL of an audio file that it
// generates (a WAV tone), with lyrics and qualities; charts, tags and playlists page through the catalog;
// covers are generated PNGs. The announcement and the app info come from its own settings (fields below,
// which a test may change; a test may also subclass it to hold or fail a request). LocalProxy routes the app's
// requests here.
package standin

import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.Deflater

open class SongApiServer {
    class Song(val rid: String, val name: String, val artist: String, val album: String, val seconds: Int) {
        val lyrics: String
            get() = (0 until seconds).joinToString("\n") { s ->
                "[%02d:%02d.00]%s".format(s / 60, s % 60, if (s == 0) "$name - $artist" else "$name 第${s}句")
            }
    }

    /** The catalog: every song is served on every platform, under that platform's own id ([idOn]). */
    val songs: List<Song> = listOf(
        Song("100101", "晴空", "林海", "四季", 4), Song("100102", "夏夜", "林海", "四季", 3),
        Song("100103", "秋雨", "白桦", "四季", 5), Song("100104", "冬雪", "白桦", "四季", 3),
        Song("100105", "星河", "南风", "远方", 4), Song("100106", "远方的路", "南风", "远方", 6),
        Song("100107", "海边", "青柠", "远方", 3), Song("100108", "山谷回声", "青柠", "回声", 5),
        Song("100109", "回声", "云朵", "回声", 4), Song("100110", "晚风", "云朵", "回声", 3),
        Song("100111", "Morning Light", "Blue Lake", "Dawn", 4), Song("100112", "Night Drive", "Blue Lake", "Dawn", 5),
        Song("100113", "City Rain", "Paper Moon", "Streets", 3), Song("100114", "Old Friends", "Paper Moon", "Streets", 4),
        Song("100115", "小城故事", "晨星", "故事", 5), Song("100116", "月光", "晨星", "故事", 3),
        Song("100117", "风筝", "小溪", "童年", 4), Song("100118", "童年", "小溪", "童年", 6),
        Song("100119", "归途", "北岛", "归途", 3), Song("100120", "灯火", "北岛", "归途", 4)
    )

    val platforms = listOf("kw", "wy", "qq", "kg", "mg")

    /** The song's id in [platform]'s catalogue: kw keeps [Song.rid], wy adds 100000, qq 200000 and so on. */
    fun idOn(song: Song, platform: String) = (song.rid.toInt() + platforms.indexOf(platform).coerceAtLeast(0) * 100000).toString()

    private fun find(platform: String, id: String?) = songs.firstOrNull { idOn(it, platform) == id }

    private val qualityLevels = mapOf(
        "wy" to listOf("standard", "higher", "exhigh", "lossless", "hires"),
        "qq" to listOf("128", "320", "flac", "hires"),
        "mg" to listOf("standard", "high", "exhigh"),
        "kw" to listOf("128", "320", "lossless"),
        "kg" to listOf("128", "320", "sq", "lossless")
    )

    /** Charts of every platform: id, name and the rule that orders the catalog. */
    private val charts = listOf(
        Triple("17", "新歌榜") { s: Song -> -s.rid.toInt() },
        Triple("16", "热歌榜") { s: Song -> s.name.hashCode() },
        Triple("93", "飙升榜") { s: Song -> s.artist.hashCode() * 31 + s.seconds }
    )
    private val tags = listOf("华语", "流行", "摇滚", "民谣", "轻音乐", "夜晚")

    // Settings of the announcement and app-info answers.
    @Volatile var announcementVersion = 1
    @Volatile var announcementTitle = "欢迎使用"
    @Volatile var announcementContent = "新版本上线，欢迎体验。"
    @Volatile var announcementImportant = false
    @Volatile var appVersionCode = 1
    @Volatile var appVersionName = "1.0"
    @Volatile var releaseNotes = listOf("修复已知问题")
    @Volatile var forceUpdate = false

    /** The base that URLs of served files start with (the proxy's own address). */
    @Volatile var base = "http://127.0.0.1"

    class Response(val status: Int, val type: String, val body: ByteArray)

    fun handle(path: String, query: Map<String, String>): Response = when {
        path.startsWith("/audio/") -> audio(path)
        path.startsWith("/cover/") -> Response(200, "image/png", png(path.removePrefix("/cover/").hashCode()))
        query["action"] == "song" -> json(parse(query))
        query["action"] == "search" -> json(search(query))
        query["action"] == "category" -> json(category(query))
        query.isEmpty() -> json(config())
        else -> Response(404, "application/json", JSONObject().put("code", 404).put("msg", "未知请求").toString().toByteArray())
    }

    open fun handle(target: String): Response {
        val path = target.substringBefore('?').let { if (it.startsWith("http")) "/" + it.substringAfter("://").substringAfter('/', "") else it }
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return handle(path, query)
    }

    private fun json(obj: JSONObject) = Response(200, "application/json; charset=utf-8", obj.toString().toByteArray())

    private fun songJson(song: Song, platform: String) = JSONObject()
        .put("rid", idOn(song, platform)).put("name", song.name).put("artist", song.artist).put("album", song.album)
        .put("pic", "$base/cover/${idOn(song, platform)}.png").put("duration", "%02d:%02d".format(song.seconds / 60, song.seconds % 60))
        .put("platform", platform)
        .put("types", JSONArray(levels(platform).map { JSONObject().put("type", it).put("size", "${size(song, platform, it) / 1024}KB") }))

    private fun levels(platform: String) = qualityLevels[platform] ?: qualityLevels.getValue("kw")

    private fun sampleRate(platform: String, level: String) = when (levels(platform).indexOf(level)) {
        1 -> 16000
        in 2..9 -> 22050
        else -> 8000
    }

    private fun size(song: Song, platform: String, level: String) = 44 + song.seconds * sampleRate(platform, level) * 2

    private fun parse(q: Map<String, String>): JSONObject {
        val platform = q["platform"] ?: "kw"
        val song = find(platform, q["id"]) ?: return JSONObject().put("code", 404).put("msg", "歌曲不存在")
        val level = q["level"]?.takeIf { it in levels(platform) } ?: levels(platform).first()
        val url = "$base/audio/$platform/${q["id"]}/$level.wav"
        val data = songJson(song, platform).put("url", url).put("lrc", song.lyrics)
            .put("quality", JSONArray(levels(platform).map {
                JSONObject().put("quality", it).put("url", "$base/audio/$platform/${q["id"]}/$it.wav").put("size", "${size(song, platform, it) / 1024}KB")
            }))
        return JSONObject().put("code", 200).put("msg", "success").put("data", data)
    }

    private fun <T> page(items: List<T>, q: Map<String, String>, defaultLimit: Int): List<T> {
        val limit = q["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: defaultLimit
        val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return items.drop((page - 1) * limit).take(limit)
    }

    private fun search(q: Map<String, String>): JSONObject {
        val platform = q["platform"] ?: "kw"
        val words = (q["name"] ?: "").lowercase().split(' ').filter { it.isNotBlank() }
        val found = songs.filter { s -> words.all { w -> "${s.name} ${s.artist} ${s.album}".lowercase().contains(w) } }
        return JSONObject().put("code", 200).put("msg", "success")
            .put("data", JSONArray(page(found, q, 20).map { songJson(it, platform) }))
    }

    private fun chartSongs(id: String) = charts.firstOrNull { it.first == id }?.let { c -> songs.sortedBy(c.third) }

    private fun playlistSongs(id: String): List<Song> {
        val seed = id.hashCode() and 0x7fffffff
        return songs.filterIndexed { i, _ -> (i + seed) % 3 != 0 }.sortedBy { (it.rid.hashCode() xor seed) }
    }

    private fun playlistJson(id: String, name: String) = JSONObject().put("id", id).put("name", name)
        .put("img", "$base/cover/pl-$id.png").put("desc", "$name：${playlistSongs(id).size}首").put("uname", "念心")
        .put("author", "念心")

    private fun category(q: Map<String, String>): JSONObject {
        val platform = q["platform"] ?: "kw"
        val ok = JSONObject().put("code", 200).put("msg", "success")
        return when (q["type"]) {
            "getLeaderboards" -> ok.put("list", JSONArray(charts.map { (id, name) ->
                JSONObject().put("id", id).put("name", name).put("img", "$base/cover/chart-$platform-$id.png")
                    .put("description", "$name · ${songs.size}首").put("updateFrequency", "每日更新")
                    .put("playCount", songs.size * 1000L + id.toLong()).put("source", platform)
            }))
            "getLeaderboardDetail" -> {
                val list = chartSongs(q["id"] ?: "") ?: return JSONObject().put("code", 404).put("msg", "榜单不存在")
                val name = charts.first { it.first == q["id"] }.second
                ok.put("data", JSONObject().put("total", list.size).put("info", JSONObject()
                    .put("name", name).put("img", "$base/cover/chart-$platform-${q["id"]}.png").put("desc", name)
                    .put("playCount", list.size * 1000L).put("updateTime", "2026-12-01")
                    .put("list", JSONArray(page(list, q, 100).map { songJson(it, platform) }))))
            }
            "getTagList" -> ok.put("data", JSONArray(listOf(JSONObject().put("name", "热门").put("data", JSONArray(
                tags.mapIndexed { i, t -> JSONObject().put("id", "${140 + i}").put("name", t).put("img", "$base/cover/tag-$i.png").put("digest", "43") }
            )))))
            "getTagLists", "getCategoryList" -> {
                val key = q["id"] ?: q["cat"] ?: ""
                val lists = (1..8).map { n -> playlistJson("$platform-$key-$n", "${q["cat"] ?: tags[(key.hashCode() and 0xff) % tags.size]}歌单$n") }
                ok.put("data", JSONObject().put("total", 8).put("data", JSONArray(page(lists, q, 30))))
            }
            "getPlaylistDetail" -> {
                val id = q["id"] ?: ""
                val list = playlistSongs(id)
                ok.put("data", playlistJson(id, "歌单 $id").put("total", list.size)
                    .put("musicList", JSONArray(page(list, q, 30).map { songJson(it, platform) })))
            }
            else -> JSONObject().put("code", 400).put("msg", "未知分类类型")
        }
    }

    private fun config() = JSONObject()
        .put("version", announcementVersion).put("title", announcementTitle).put("content", announcementContent)
        .put("publishedAt", "2026-12-01").put("imageUrl", "$base/cover/notice.png").put("linkUrl", "").put("important", announcementImportant)
        .put("updateInfo", JSONObject().put("versionName", appVersionName).put("versionCode", appVersionCode)
            .put("releaseNotes", JSONArray(releaseNotes)).put("isForce", forceUpdate)
            .put("androidDownloadUrl", "$base/download/app.apk").put("iosDownloadUrl", ""))
        .put("banners", JSONArray(listOf(
            JSONObject().put("enabled", true).put("order", 2).put("title", "热门歌单").put("largeImageUrl", "$base/cover/banner-2.png").put("linkUrl", "$base/page/hot"),
            JSONObject().put("enabled", false).put("order", 0).put("title", "已下线活动").put("largeImageUrl", "$base/cover/banner-0.png").put("linkUrl", ""),
            JSONObject().put("enabled", true).put("order", 1).put("title", "新歌速递").put("largeImageUrl", "$base/cover/banner-1.png").put("linkUrl", "")
        )))

    /** /audio/<platform>/<rid>/<level>.wav: a tone whose pitch follows the song, as long as the song. */
    private fun audio(path: String): Response {
        val parts = path.removePrefix("/audio/").split('/')
        val song = find(parts[0], parts.getOrNull(1)) ?: return Response(404, "text/plain", "not found".toByteArray())
        val rate = sampleRate(parts[0], parts.getOrNull(2)?.removeSuffix(".wav") ?: "")
        val samples = song.seconds * rate
        val freq = 220.0 + (song.rid.toInt() % 20) * 22.0
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buf.putShort((Math.sin(2 * Math.PI * freq * i / rate) * 8000).toInt().toShort())
        return Response(200, "audio/wav", buf.array())
    }

    /** A 64x64 PNG of one solid colour taken from the key. */
    private fun png(key: Int): ByteArray {
        val w = 64
        val rgb = byteArrayOf((key shr 16).toByte(), (key shr 8).toByte(), key.toByte())
        val raw = ByteArrayOutputStream()
        repeat(w) { raw.write(0); repeat(w) { raw.write(rgb) } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            out.write(ByteBuffer.allocate(4).putInt(data.size).array())
            val body = type.toByteArray() + data
            out.write(body)
            out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(8).put(2).put(0).put(0).put(0).array())
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val z = ByteArrayOutputStream()
        val tmp = ByteArray(4096)
        while (!deflater.finished()) z.write(tmp, 0, deflater.deflate(tmp))
        chunk("IDAT", z.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
