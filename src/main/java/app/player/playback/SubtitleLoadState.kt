/*
 * Lets this package name LoadState as SubtitleLoadState; both are one type.
 */
package app.player.playback

typealias SubtitleLoadState = LoadState
