package com.jalverel.helpontour

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.di.hilt.HiltServices
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.stubs.sdk.PushMessaging.RemoteMessage
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Receives what the push messaging SDK hands over (here its stand-in in stubs/sdk): a new token,
 * posted for the signed-in user, and messages, shown as notifications that open their deep link.
 */
class MessagingService : Service() {
    @Inject
    lateinit var postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase

    @Inject
    lateinit var postPushNotificationsTokenScope: CancelableMainScope

    override fun onCreate() {
        super.onCreate()
        HiltServices.component(this).injectMessagingService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun onNewToken(token: String) {
        postPushNotificationsTokenScope.launch {
            runCatching { postPushNotificationsTokenUseCase(token) }
        }
    }

    fun onMessageReceived(message: RemoteMessage) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // MainActivity routes the link to its screen through the deep link builder.
        val open = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = message.data[LINK]?.let(Uri::parse)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val id = (message.data[LINK] ?: message.body ?: "").hashCode()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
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

    companion object {
        const val CHANNEL_ID = "push"

        /** The message data key holding the link to open. */
        const val LINK = "link"
    }
}
