package app.state

/** The action that runIfConfirmed runs once the check confirms. */
fun interface ConfirmedAction {
    fun run()
}
