package org.daldano.androidtv

import java.io.File
import stubs.StubServers

/** The stand-in servers as the tests that start the program run them. */
object StandInStart {
    /**
     * Starts the stand-in servers on [data] and points the app at them. The built-in address
     * (app.ServerUrls) is read once per process, so they start where an earlier class put it.
     */
    fun startServers(data: File = File("stubs/data")): StubServers.Running =
        StubServers.start(data, System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0)
            .also { System.setProperty("quicksilver.serverUrl", it.mediaUrl) }
}
