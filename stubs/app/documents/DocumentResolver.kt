// Adapter: app.documents.DocumentResolver is an invented name of androidx.documentfile.provider.DocumentFile;
// resolve(context, uri) = DocumentFile.fromTreeUri.
package app.documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

object DocumentResolver {
    @JvmStatic
    fun resolve(context: Context, uri: Uri): DocumentFile = DocumentFile.fromTreeUri(context, uri)!!
}
