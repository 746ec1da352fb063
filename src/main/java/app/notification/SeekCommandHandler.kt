/*
 * Applies a seek request to playback. The command code picks a paging step on the data source
 * reached through the controller's handler, and the current player is moved to the requested
 * position only after that suspending step finishes. Codes 6 and 7 share one path, as do 8 and 9.
 * Any other code skips paging but still seeks.
 */
package app.notification

import app.media.detail.PreferenceDecoder
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * シークコマンドを処理して、 再生位置を変更します
 *
 * @property mediaItemIndex メディアアイテムインデックス
 * @property positionMs 位置
 * @property seekCommand シークコマンド
 * @property controller 制御
 */
class SeekCommandHandler(
    private val mediaItemIndex: Int,
    private val positionMs: Long,
    private val seekCommand: Int,
    private val controller: Channel,
) {
    /**
     * シークコマンドを処理します
     */
    suspend operator fun invoke() {
        U7.b_2.a.b("handleSeek(mediaItemIndex=$mediaItemIndex, positionMs=$positionMs, seekCommand=$seekCommand)")
        when (seekCommand) {
            // A non-null result from n0 over the page indices is loaded; a null result leaves
            // paging untouched and the seek still runs.
            6 -> {
                 // データソース
                val p = PreferenceDecoder.requireInstance(controller.handler)
                P4.s_2.n0(p.pageIndices)
                    ?.let {
                     // ページを読み込みます
                        p.loadPage(it, false)
                    }
            }
            7 -> {
                 // データソース
                val p = PreferenceDecoder.requireInstance(controller.handler)
                P4.s_2.n0(p.pageIndices)
                    ?.let {
                     // ページを読み込みます
                        p.loadPage(it, false)
                    }
            }
            // Both 8 and 9 ask for the next page whatever mediaItemIndex is, which is only logged.
            8 -> {
                 // データソース
                val p = PreferenceDecoder.requireInstance(controller.handler)
                 // 次を読み込みます
                p.loadNext()
            }
            9 -> {
                 // データソース
                val p = PreferenceDecoder.requireInstance(controller.handler)
                 // 次を読み込みます
                p.loadNext()
            }
            else -> {

            }
        }
         // 時間
        val pos =
            if (positionMs ==  // 未設定 (UNSET) の位置
                -9223372036854775807L
            ) {
                // An unset position seeks to the start; any other value is read as milliseconds,
                // so 1500 becomes 1.5 seconds; with no current player the seek is dropped.
                Duration.ZERO
            } else {
             // 時刻値を変換します
                positionMs.toDuration(
                    DurationUnit.MILLISECONDS
                )
            }
         // プレイヤー
        controller.playerConnection
            .current
            .player
            ?.seekTo(
             // 位置
                pos
            )
    }

}
