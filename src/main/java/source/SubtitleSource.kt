/*
 * Names app.events.PlaybackListener as SubtitleSource; the alias adds no type.
 */
package source

typealias SubtitleSource = app.events.PlaybackListener
