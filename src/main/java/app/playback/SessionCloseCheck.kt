package app.playback

/** Returns true when there is no session or it closes successfully. */
class SessionCloseCheck(
    private val position: Long,
    private val session: ActivePlaybackSession?,
    private val owner: PlayerFragment,
    private val playWhenReady: Boolean,
) {
    /**
     * A null session counts as closed, so endPlaybackSession is never called with it.
     */
    suspend operator fun invoke(): Boolean =
        session == null || owner.endPlaybackSession(session, position, playWhenReady)
}
