package app.notification

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import app.coroutines.SessionComponent
import app.media.detail.PreferenceDecoder
import app.paging.PagedItem
import app.paging.PagedItems
import app.holder.N0_2
import app.holder.Y_2
import y5.C_2
import y5.H_2
import z4.b0_2

/**
 * 通知を行う
 *
 * @property context コンテキスト
 * @property sessionActivity セッションアクティビティ
 */
class MediaNotificationProvider(
    private val context: Context,
    private val sessionActivity: SessionActivity,
) : SessionComponent() {
    /**
     * NotificationUpdater also uses this manager to cancel the notification when the current item
     * becomes null.
     */
    val notificationManager = q1.l(context)
    /**
     * This is null while no notification is posted. It is set on the first build and cleared on
     * cancel, so a cancel with nothing posted returns early.
     */
    var notificationId: Int? = null

    /**
     * 開始セッション
     *
     */
    override fun startSession() {
         // メインルーパー
        val l = Looper.getMainLooper()
     // スコープ
        val f = scope()
         // コントローラ
        val controller = Channel(
         // ルーパー
            l,
         // f
            f,
         // 種々の処理または設定
            settings(),
         // ハンドラ
            handler()
        )
        val ff = Z0.k_2(
            15
        )
         // バンドル準備
        val pm = Bundle()
         // シークコマンドとバンドルを取得します
        val sc = Bundle()
         // 空のリスト
        val cc =
            b0_2
                .o
        // セッショントークン
        val token = 1.toString()
        // セッションアクティビティページインテント
        val sessionActivityPageIntent =
            sessionActivity
                .pendingIntent
        // アクティビティ用のインテントであることを確認します
        if (Build.VERSION.SDK_INT >= 31) {
            // The check runs only on API 31 and above. Earlier releases accept the intent
            // unchecked.
            W5.l.A(sessionActivityPageIntent.isActivity)
        }

        // コンテキスト
        val i = i2.i_2(context)
        // 通知プロバイダ
        val provider = T3.e_2(i)
        // プレイヤー
        val player = Y_2(
         // コンテキスト
            context,
         // トークン
            token,
         // コントローラ
            controller,
         // セッションアクティビティページインテント
            sessionActivityPageIntent,
         // CC
            cc,
         // CC
            cc,
         // CC
            cc,
            ff,
         // プレイヤー
            pm,
         // シークコマンド
            sc,
         // ハンドラ
            provider)
         // プレイヤー
        val p = PreferenceDecoder.requireInstance(handler())
         // フロー
        val flow = C_2(p.currentItem)
         // 変換します
        val ns =
            NotificationUpdater(
             // この
                this,
             // プレイヤー
                player
            )
         // 変換します
        val d = a7.d_2(
            flow,
            ns::invoke
        )
         // 式値を取得します
        val scope = scope()
         // ローンチ
        H_2.n(
         // ds
            d,
            scope
        )
    }

    /**
     * 通知を構築
     *
     * @param session セッション
     * @param item アイテム
     */
    suspend fun buildNotification(
        session: Y_2,
        item: PagedItem,
    ) {
         // アクティビティ
        val activity = sessionActivity
        val b = q1
            .g_2(context, "session")
        // The title comes from the item's metadata, and the content text is left empty.
        b.e = q1.g_2.b(
            PagedItems.metadataOf(item)
                .title
        )
        PagedItems.metadataOf(item)
        b.f = q1.g_2.b(
            null
        )
        b.g = activity.pendingIntent
        // MediaStyle を設定します
        b.e(N0_2(session))
        b.run {
            n = 1
            c(8, true)
            c(2, false)
            r
                .icon = 2131230813
        }

        // The id falls back to 1 and is stored. Every later build posts under the same id, so it
        // replaces the shown notification instead of adding another.
        PagedItems.metadataOf(item)
         // 通知
        val notification = b
            .a()
         // 通知id
        val id = notificationId
            ?: 1
         // この
        this.notificationId =
            id
         // 通知マネージャ
        val n = notificationManager
         // 通知を作成して、パス
        n.a(
            id,
            notification
        )
    }
}
