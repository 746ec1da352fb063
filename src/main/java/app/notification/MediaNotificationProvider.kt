package app.notification

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.CommandButton
import kotlinx.coroutines.flow.asStateFlow
import app.coroutines.CoroutineOwner as SessionComponent
import app.paging.PagedDataSource as PreferenceDecoder
import app.paging.PagedItem
import app.paging.PagedItems
import androidx.media3.session.MediaStyleNotificationHelper.MediaStyle as N0_2
import androidx.media3.session.MediaSession as Y_2
import androidx.media3.common.util.Assertions
import flowkit.Flows
import com.google.common.collect.ImmutableList as b0_2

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
    val notificationManager = NotificationManagerCompat.from(context)
    /**
     * This is null while no notification is posted. It is set on the first build and cleared on
     * cancel, so a cancel with nothing posted returns early.
     */
    var notificationId: Int? = null
    /** The media session started by start(); null before, and after releaseSession(). */
    var session: Y_2? = null

    fun releaseSession() {
        session?.release()
        session = null
    }

    /**
     * 開始セッション
     *
     */
    override fun start() {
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
        val ff: Y_2.Callback = object : Y_2.Callback {}
         // バンドル準備
        val pm = Bundle()
         // シークコマンドとバンドルを取得します
        val sc = Bundle()
         // 空のリスト
        val cc =
            b0_2
                .of<CommandButton>()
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
            Assertions.checkArgument(sessionActivityPageIntent.isActivity)
        }

        // コンテキスト
        val i = DataSourceBitmapLoader(context)
        // 通知プロバイダ
        val provider = CacheBitmapLoader(i)
        // プレイヤー
        val player = buildMediaSession(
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
        session = player
         // プレイヤー
        val p = handler().component<PreferenceDecoder>()
         // フロー
        val flow = p.lastLoaded.asStateFlow()
         // 変換します
        val ns =
            NotificationUpdater(
             // この
                this,
             // プレイヤー
                player
            )
         // 変換します
        val d = Flows.onEach(
            flow,
            ns::invoke
        )
         // 式値を取得します
        val scope = scope()
         // ローンチ
        Flows.launchIn(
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
        val b = NotificationCompat
            .Builder(context, "session")
        // The title comes from the item's metadata, and the content text is left empty.
        b.setContentTitle(
            PagedItems.metadataOf(item)
                .title
        )
        PagedItems.metadataOf(item)
        b.setContentText(
            null
        )
        b.setContentIntent(activity.pendingIntent)
        // MediaStyle を設定します
        b.setStyle(N0_2(session))
        b.run {
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setOnlyAlertOnce(true)
            setOngoing(false)
            setSmallIcon(
                2131230813)
        }

        // The id falls back to 1 and is stored. Every later build posts under the same id, so it
        // replaces the shown notification instead of adding another.
        PagedItems.metadataOf(item)
         // 通知
        val notification = b
            .build()
         // 通知id
        val id = notificationId
            ?: 1
         // この
        this.notificationId =
            id
         // 通知マネージャ
        val n = notificationManager
        // From Android O a notification needs its channel to exist before it is posted; creating
        // an existing channel again changes nothing (the compat call does nothing before O).
        n.createNotificationChannel(
            NotificationChannelCompat.Builder("session", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Playback")
                .build()
        )
         // 通知を作成して、パス
        n.notify(
            id,
            notification
        )
    }
}
