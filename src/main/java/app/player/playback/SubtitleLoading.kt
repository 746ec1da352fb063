package app.player.playback

import android.net.Uri
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec

/** Reads the whole resource at url through the base data source (blocking). */
fun ExoPlayerOptions.loadSubtitle(url: String): ByteArray {
    val dataSource = baseDataSourceFactory.createDataSource()
    try {
        dataSource.open(DataSpec(Uri.parse(url)))
        return DataSourceUtil.readToEnd(dataSource)
    } finally {
        dataSource.close()
    }
}
