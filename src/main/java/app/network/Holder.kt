package app.network

/** The HTTP client as the Live TV player names it. */
typealias Holder = okhttp3.OkHttpClient
