package app.notification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * プレイヤーをリセットします
 *
 * @property player プレイヤー
 */
class ResetPlayer(
    private val player: Channel,
) {
    /**
     * この表現を呼び出します
     */
    suspend operator fun invoke() {
     // プレイヤーをクリアします
        player.clear()
         // コルーチンコンテキスト
        withContext(
             // メインスレッド
            Dispatchers.Main
        ) {
             // ブロック
            ResetPlayerBlock(
             // プレイヤー
                player
            ).invoke()
        }

    }
}
