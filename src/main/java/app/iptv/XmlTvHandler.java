/*
 * SAX callbacks that turn XMLTV programme elements into IptvProgram values for each app channel
 * mapped to the element's channel attribute. At each programme start, startElement checks the time
 * window and picks the recipient channels into pendingChannels. characters then collects title and
 * desc text into capped buffers, and endElement emits one program per recipient and resets. All
 * three callbacks work on the same mutable fields, so a handler follows one document at a time.
 */
package app.iptv;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import java.io.StringReader;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlTvHandler extends DefaultHandler {
    public final LambdaWrapper sink;
    public final long windowStart;
    public final LinkedHashMap channelPrograms;
    /**
     * Channels that will receive the programme being read; an empty list means the current
     * programme is skipped.
     */
    public List pendingChannels = EmptyList.INSTANCE;
    public String currentTag = "";
    public final StringBuilder titleBuffer = new StringBuilder();
    public final StringBuilder descBuffer = new StringBuilder();
    public long programStart;
    public long programStop;


    public XmlTvHandler(long windowStart, LinkedHashMap channelPrograms, LambdaWrapper sink) {
        this.windowStart = windowStart;
        this.channelPrograms = channelPrograms;
        this.sink = sink;
    }

    @Override
    public final InputSource resolveEntity(String publicId, String systemId) {
        // Any entity the parser asks to resolve is answered with empty input, so no external
        // resource is read.
        return new InputSource(new StringReader(""));
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        Intrinsics.checkNotNullParameter(qName, "qName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        int hashCode = qName.hashCode();
        // The hash comparisons only prefilter; the equals check after each one decides the branch.
        if (hashCode == -968778980) {
            if (qName.equals("programme")) {
                DateTimeFormatter dateTimeFormatter = XmlTvParser.dateFormat;
                String startValue = attributes.getValue("start");
                // A missing or unparsable time becomes 0, which the window checks below then
                // compare like any other value.
                Long xmltvStartMs = XmlTvParser.parseTimestamp(startValue == null ? "" : startValue);
                programStart = xmltvStartMs != null ? xmltvStartMs : 0L;
                String stopValue = attributes.getValue("stop");
                Long xmltvStopMs = XmlTvParser.parseTimestamp(stopValue != null ? stopValue : "");
                long xmltvStopMs2 = xmltvStopMs != null ? xmltvStopMs : 0L;
                programStop = xmltvStopMs2;
                long windowStart = this.windowStart;
                List list = EmptyList.INSTANCE;
                // Only programmes ending after the window start, starting within one day of it and with a positive duration
                if (xmltvStopMs2 > windowStart) {
                    long start = this.programStart;
                    if (start < windowStart + 86_400_000L && xmltvStopMs2 > start) {
                        // Map xmltv channel id -> matching channels
                        String xmltvChannelId = attributes.getValue("channel");
                        // An id absent from the map yields no list, so that programme gets no
                        // recipients.
                        List channels = (List) channelPrograms.get(xmltvChannelId);
                        if (channels != null) {
                            list = channels;
                        }
                    }
                }
                pendingChannels = list;

                StringBuilder title = this.titleBuffer;
                // Both buffers are cleared at every programme start, so text from the previous
                // programme never carries into this one.
                title.setLength(0);
                StringBuilder desc = descBuffer;
                desc.setLength(0);
                return;
            }
        }

        if (hashCode != 3079825) {
            if (hashCode == 110371416) {
                if (qName.equals("title")) {
                    this.currentTag = qName;
                    return;
                }
            }
            return;
        } else if (!qName.equals("desc")) {
            return;
        }
        this.currentTag = qName;
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        StringBuilder buffer;
        Intrinsics.checkNotNullParameter(ch, "ch");
        if (pendingChannels.isEmpty()) {
            return;
        }
        String tag = this.currentTag;

        if (Intrinsics.areEqual(tag, "title")) {
            buffer = this.titleBuffer;
        } else {
            if (!Intrinsics.areEqual(tag, "desc")) {
                return;
            }
            buffer = this.descBuffer;
        }
        int len = buffer.length();
        // Each buffer is capped at 8192 chars across all chunks the parser delivers. At length
        // 8000, a 500-char chunk adds only 192, and a full buffer takes nothing more.
        int remaining = (8192 - len);
        if (remaining > 0) {
            buffer.append(ch, start, Math.min(length, remaining));
        }


    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        Intrinsics.checkNotNullParameter(qName, "qName");
        if (qName.equals("title") || qName.equals("desc")) {
            // Cleared so that text after a closing title or desc is not appended to that buffer.
            this.currentTag = "";
        }
        if (!qName.equals("programme")) {
            return;
        }
        Iterator it = this.pendingChannels.iterator();
        while (it.hasNext()) {
            String channelId = ((IptvChannel) it.next()).id;
            long start = this.programStart;
            long stop = this.programStop;
            String title = this.titleBuffer.toString();
            LambdaWrapper lambdaWrapper = this.sink;
            // A blank title is replaced by a fixed placeholder, while the description is passed on
            // as read, even when empty.
            if (StringsKt.isBlank(title)) {
                title = "No program information";
            }
            String description = this.descBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
            // Each program is emitted under the app channel's own id, not the XMLTV channel id.
            lambdaWrapper.invoke(
                    new IptvProgram(channelId, start, stop, title, description)
            );
        }
        this.pendingChannels = EmptyList.INSTANCE;
    }
}
