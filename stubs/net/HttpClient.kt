// Adapter: net.HttpClient is an invented name of okhttp3.OkHttpClient.
package net

typealias HttpClient = okhttp3.OkHttpClient
