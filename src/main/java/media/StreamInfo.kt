/*
 * Local aliases for the playback item and audio option types.
 */
package media

typealias StreamInfo = app.playback2.PlaybackItem
typealias AudioTrack = app.playback2.AudioOption
