/*
 * Holds one payload per instance and casts it to whatever type the called method needs: a subtitle
 * parser factory to build extractors, FLAC stream metadata to convert time into a sample index, a
 * Context to open SQLite helpers, and a preference key to build a flow of stored values. Each
 * method casts payload without checking it, so calling a method whose type does not match the
 * payload throws ClassCastException.
 */
package app.playback.dispatch

import app.grid.ItemAdapter
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.media.session.MediaController
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.widget.Toast
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.Lifecycle
import androidx.media3.extractor.DefaultExtractorsFactory as DefaultExtractorFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory as ExtractorFactory
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata
import flowkit.Flows
import org.daldano.androidtv.ui.startup.StartupActivity
import app.playback.PlayerDialogClick
import property.ElementFlow as PreferenceFlow
import property.ElementKey as PreferenceKey
import app.store.Reader
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory as FrameworkOpenHelper
import paging.PagingState as PreferenceStore
import androidx.media3.extractor.text.SubtitleParser.Factory as ParserFactory
import androidx.media3.extractor.text.SubtitleTranscodingExtractor as TranscodingExtractor
import androidx.media3.common.util.Util as Values
import java.util.Objects

/**
 * One class for many small callbacks; [tag] selects which behaviour runs and [payload] holds its captured value.
 */
class TaggedDispatcher(@JvmField val tag: Int, @JvmField val payload: Any?) :
    ExtractorFactory,
    OpenHelperFactory {

    /**
     * Discards the tag argument and always stores 21, keeping the pending intent as the payload.
     */
    constructor(ignoredTag: Int, sessionActivity: PendingIntent?) : this(21, sessionActivity as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun createExtractors(): Array<Extractor> {
        val parserFactory = payload as ParserFactory
        val extractors = DefaultExtractorFactory().createExtractors()
        val list = ArrayList<TranscodingExtractor>(extractors.size)
        // Wraps each default extractor, in its original order, so the subtitles it finds are
        // parsed by parserFactory.
        for (extractor in extractors) {
            list.add(TranscodingExtractor(extractor!!, parserFactory))
        }
        return list.toTypedArray() as Array<Extractor>
    }

    fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = payload as StreamMetadata
        // Multiplies before dividing so the result keeps its precision, then clamps it to [0,
        // totalSamples-1]; for example, 2,000,000 µs at 44100 Hz gives 88200, which becomes 49999
        // when totalSamples is 50000.
        return Values.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val context = payload as Context
        val name = configuration.name
        val callback = configuration.callback
        // A null or empty name is rejected before any helper is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Only the name and callback carry over from the given configuration; the no-backup
        // directory and data loss on recovery are both switched on.
        return FrameworkOpenHelper().create(OpenHelperConfig.builder(context).name(name).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build())
    }

    fun resolveDelegatedValue(thisRef: Any?, property: Reader): Any? {
        val key = payload as PreferenceKey
        val store = thisRef as PreferenceStore
        val changes = store.changes
        // thisRef must be the store; property is not read, and the key comes only from payload.
        return Flows.distinct(PreferenceFlow(changes, store, key, 0))
    }
}
