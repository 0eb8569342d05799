/*
 * Lets Gson write a Uri as its string form and read it back. A null Uri is written as an empty
 * string, and an empty string is read back as Uri.EMPTY, so deserializing never returns null.
 */
package app.data

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriTypeAdapter : JsonSerializer<Uri>, JsonDeserializer<Uri> {
    override fun serialize(src: Uri?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.toString() ?: "")
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Uri {
        val uriString = json?.asString ?: ""
        return if (uriString.isNotEmpty()) Uri.parse(uriString) else Uri.EMPTY
    }
}
