package app.notification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * メインスレッドでセッション準備ブロックを実行します
 *
 * @property player プレイヤー
 */
class PrepareSession(
    private val player: Channel,
) {
    /**
     * この表現を呼び出します
     */
    suspend operator fun invoke() {
         // コルーチンコンテキスト
        withContext(
             // メインスレッド
            Dispatchers.Main
        ) {
             // ブロック
            PrepareSessionBlock(
             // プレイヤー
                player
            ).invoke()
        }
    }
}
