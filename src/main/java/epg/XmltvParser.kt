package epg

import app.iptv.IptvChannel
import app.iptv.IptvProgram
import app.iptv.LambdaWrapper
import app.iptv.XmlTvParser
import kotlin.coroutines.CoroutineContext
import okhttp3.Response

/**
 * Parses an XMLTV response for [channels], keeping the programmes of the 24 hours that end at
 * [windowEnd]; each goes to [sink] while the job of [context] is active.
 */
class XmltvParser(
    private val channels: List<IptvChannel>,
    private val windowEnd: Long,
    private val context: CoroutineContext,
    private val sink: (IptvProgram) -> Unit,
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        val body = response.body ?: return
        body.byteStream().use { XmlTvParser.parse(it, channels, windowEnd - 86_400_000L, LambdaWrapper(context, sink, 0)) }
    }
}
