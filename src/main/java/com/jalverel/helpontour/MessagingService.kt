/*
 * Android service that turns push events into app actions: onNewToken posts a fresh token in the
 * background, and onMessageReceived shows each message as a notification. Tapping the notification
 * opens MainActivity with the message data as extras. onCreate injects both fields before either
 * method uses them, and onDestroy stops any token post still in flight.
 */
package com.jalverel.helpontour

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.di.hilt.HiltServices
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.stubs.sdk.PushMessaging.RemoteMessage
import kotlinx.coroutines.launch
import javax.inject.Inject

/** New push tokens are posted; messages are shown as notifications. */
class MessagingService : Service() {
    @Inject
    lateinit var postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase

    @Inject
    lateinit var postPushNotificationsTokenScope: CancelableMainScope

    override fun onCreate() {
        super.onCreate()
        // Fills the two lateinit fields; calling onNewToken or onDestroy before this would throw
        // UninitializedPropertyAccessException.
        HiltServices.component(this).injectMessagingService(this)
    }

    override fun onBind(intent: Intent?) = null

    fun onNewToken(token: String) {
        // runCatching swallows any failure, so a token that fails to post is dropped with no retry
        // and the scope keeps working.
        postPushNotificationsTokenScope.launch { runCatching { postPushNotificationsTokenUseCase(token) } }
    }

    fun onMessageReceived(message: RemoteMessage) {
        val manager = getSystemService(NotificationManager::class.java)
        // Channels exist only from API 26. Re-creating an existing channel id updates only its
        // name, so calling this for every message leaves the user's channel settings as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(NotificationChannel("push", getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
        // MainActivity opens the payload's "link" (or "type" and "id") through BaseDeepLinkBuilder.
        val open = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every data entry becomes an extra under the same key on the launch intent.
        message.data.forEach { (key, value) -> open.putExtra(key, value) }
        // Equal data gives an equal id, so a repeated message replaces its earlier notification.
        // For a map, the hash ignores entry order, and empty data gives 0.
        val id = message.data.hashCode()
        // The id is also the PendingIntent request code. With FLAG_UPDATE_CURRENT, a second
        // message with the same id overwrites the stored extras, while different ids keep separate
        // intents.
        val notification = NotificationCompat.Builder(this, "push")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(message.title ?: getString(R.string.app_name))
            .setContentText(message.body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(id, notification)
    }

    override fun onDestroy() {
        postPushNotificationsTokenScope.cancel()
        super.onDestroy()
    }
}
