package app.timeshift

/** The upstream HLS URL a time-shift session reads from (the channel's m3u8 entrypoint). */
typealias ApiRequest = okhttp3.HttpUrl
