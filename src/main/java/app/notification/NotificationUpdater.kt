package app.notification

import app.paging.PagedItem
import androidx.media3.session.MediaSession as Y_2

/**
 * 通知を構築、 またはキャンセルします
 *
 * @property service 通知サービス
 * @property session セッション
 */
class NotificationUpdater(
    private val service: MediaNotificationProvider,
    private val session: Y_2,
) {
    /**
     * この表現を呼び出します
     *
     * @param item アイテム
     */
    suspend operator fun invoke(item: PagedItem?) {
         // item がnullでない場合
        if (item != null) {
             // 通知が構築されます
            service.buildNotification(session, item)
        } else {
             // 通知id
            val id = service.notificationId ?: return
             // 通知マネージャ
            service.notificationManager.cancel(id).also {
                 // 通知id
                service.notificationId = null
            }
        }
    }
}
