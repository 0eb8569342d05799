// Adapter: h2.a1_2 is R8's name for androidx.compose.ui.platform.UriHandler (the platform service the feedback
// dialog's first button hands to its action; type only).
package h2

typealias a1_2 = androidx.compose.ui.platform.UriHandler
