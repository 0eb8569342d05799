// Adapter: documents.TreeDocuments is an invented name of androidx.documentfile.provider.DocumentFile;
// fromUri(context, uri) = DocumentFile.fromTreeUri.
package documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

object TreeDocuments {
    @JvmStatic
    fun fromUri(context: Context, uri: Uri): DocumentFile = DocumentFile.fromTreeUri(context, uri)!!
}
