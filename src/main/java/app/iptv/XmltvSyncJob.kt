package app.iptv

import epg.XmltvParser
import kotlinx.coroutines.CoroutineScope
import app.iptv.ProgramSink as ActionHandler
import app.iptv.IptvRepository as XtreamClient

internal class XmltvSyncJob(
    val client: XtreamClient,
    val login: IptvAccount,
    val channels: List<IptvChannel>,
    val windowEnd: Long,
    val onProgress: ActionHandler,
) {
    // Downloads the XMLTV guide for the login and hands it to the parser.
    suspend fun run(scope: CoroutineScope) {
        val context = scope.coroutineContext
        val url = client.buildUrl(login, "xmltv.php")
        // The parser gets the caller's coroutine context along with the channels and window end.
        val parser = XmltvParser(channels, windowEnd, context, onProgress)
        client.request(url, parser)
    }
}
