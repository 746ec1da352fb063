/*
 * Parses an XMLTV stream and pushes each in-window programme to a callback through XmlTvHandler.
 * parse groups the usable channels by epgId, sets up a SAX parser without namespace awareness and
 * with external entities turned off, then hands it the handler. parseTimestamp converts XMLTV time
 * strings for the handler. Parser and I/O exceptions propagate to the caller.
 */
package app.iptv;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public abstract class XmlTvParser {
    public static final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");


    public static void parse(InputStream stream, List channels, long currentTime, LambdaWrapper callback) throws IOException, ParserConfigurationException, SAXException {
        Intrinsics.checkNotNullParameter(channels, "channels");


        // Channels with a blank epgId are left out of the map, so no programme can reach them.
        ArrayList<IptvChannel> filtered = new ArrayList();
        for (Object channel : channels) {
            if (StringsKt.isBlank(((IptvChannel) channel).epgId)) {
                continue;
            }
            filtered.add((IptvChannel) channel);

        }
        // Maps each epgId to its channels in input order, so channels sharing one id each receive
        // every matching programme.
        LinkedHashMap grouped = new LinkedHashMap();

        for (int i = 0, len = filtered.size(); i < len; i++) {
            IptvChannel channel = filtered.get(i);
            String epgId = channel.epgId;
            List list = (List) grouped.get(epgId);
            if (list == null) {
                list = new ArrayList();
                grouped.put(epgId, list);
            }
            list.add(channel);
        }
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Without namespace awareness the handler sees the raw tag text in qName.
        factory.setNamespaceAware(false);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        XmlTvHandler handler = new XmlTvHandler(currentTime, grouped, callback);
        factory.newSAXParser().parse(stream, handler);
    }

    /**
     * Reads "yyyyMMddHHmmss", optionally followed by whitespace and an offset, and uses UTC when
     * no offset is given. For example, a value ending in 120000 followed by "+0100" yields
     * 11:00:00 UTC that day. Any failure, including an empty string or a bad offset, returns null
     * instead of throwing.
     */
    public static Long parseTimestamp(String value) {
        Object result;
        try {
            String normalized = StringsKt.trim(value).toString();

            // Splits on runs of whitespace; any pieces after the second are ignored.
            Pattern pattern = Pattern.compile("\\s+");
            Matcher matcher = pattern.matcher(normalized);
            List split;
            if (!matcher.find()) {
                split = CollectionsKt.listOf(normalized.toString());
            } else {
                ArrayList out = new ArrayList(10);
                int previousEnd = 0;
                do {
                    String part = normalized.subSequence(previousEnd, matcher.start()).toString();
                    out.add(part);
                    previousEnd = matcher.end();
                } while (matcher.find());
                String tail = normalized.subSequence(previousEnd, normalized.length()).toString();
                out.add(tail);
                split = out;
            }
            String offset = (String) split.get(0);
            ZoneOffset zoneOffset;
            if (split.size() > 1) {
                offset = (String) split.get(1);
                zoneOffset = ZoneOffset.of(offset);
            } else {
                zoneOffset = ZoneOffset.UTC;
            }
            offset = (String) split.get(0);
            DateTimeFormatter parsed = XmlTvParser.dateFormat;
            LocalDateTime parsed2 = LocalDateTime.parse((CharSequence) offset, parsed);
            Instant result2 = parsed2.toInstant(zoneOffset);
            long millis = result2.toEpochMilli();
            result = millis;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }

        return result instanceof Result.Failure ? null : (Long) result;

    }
}
