/*
 * Lets Gson write an Android Uri as its string form and read it back, writing a null Uri as an
 * empty string.
 */
package app.music.ui

import android.net.Uri

internal class UriJsonAdapter : com.google.gson.JsonSerializer<Uri>, com.google.gson.JsonDeserializer<Uri> {
    override fun serialize(
        src: Uri?,
        typeOfSrc: java.lang.reflect.Type,
        context: com.google.gson.JsonSerializationContext,
    ): com.google.gson.JsonElement = com.google.gson.JsonPrimitive(src?.toString() ?: "")

    /**
     * A null argument or an empty string reads back as Uri.EMPTY, so a null written out returns as
     * Uri.EMPTY, not null.
     */
    override fun deserialize(
        json: com.google.gson.JsonElement?,
        typeOfT: java.lang.reflect.Type,
        context: com.google.gson.JsonDeserializationContext,
    ): Uri = json?.asString?.let { if (it.isNotEmpty()) Uri.parse(it) else Uri.EMPTY } ?: Uri.EMPTY
}
