// Adapter: m4.a_2 is R8's name for androidx.documentfile.provider.DocumentFile.
package m4

typealias a_2 = androidx.documentfile.provider.DocumentFile
