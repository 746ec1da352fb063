/*
 * Gives the coordinator the source configuration and two actions, a progress sync and a session
 * delete, each limited to five seconds. invoke casts the result.
 */
package app.playback

class StartSessionBlock(val delayMillis: Long, val session: PlaybackSession, val owner: PlaybackFragment, val force: Boolean) {

    suspend operator fun invoke(): PlaybackSessionFinalizationResult = invokeSuspend() as PlaybackSessionFinalizationResult

    suspend fun invokeSuspend(): Any? {
        return owner.sessionCoordinator.execute(
            session.sourceConfig,
            { DelayedSyncBlock(session, delayMillis, force)() },
            { ServiceCallBlock(session, 0)() }
        )
    }
}
