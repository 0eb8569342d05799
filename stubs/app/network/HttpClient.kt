// Adapter: app.network.HttpClient is an invented name of okhttp3.OkHttpClient.
package app.network

typealias HttpClient = okhttp3.OkHttpClient
