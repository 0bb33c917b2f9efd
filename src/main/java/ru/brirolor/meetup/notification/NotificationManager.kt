/*
 * Shows local notifications right away, or schedules them for later through an AlarmManager
 * broadcast to NotificationAlarmReceiver, and cancels both kinds. Each caller id is turned into
 * one int code. That code is the notification id and also the PendingIntent request code, so
 * notify and cancel calls with the same id act on the same notification and alarm. The
 * notification channel is created in the constructor so that it exists before anything is posted
 * on Android O and later.
 */
package ru.brirolor.meetup.notification

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kotlin.math.abs

import ru.brirolor.meetup.R
import ru.brirolor.meetup.extensions.mutateAsLocal
import ru.brirolor.meetup.presentation.main.MainActivity

import timber.log.Timber

class NotificationManager(
        private val application: Application,
        private val alarmManager: AlarmManager,
        private val notificationManager: android.app.NotificationManager) {

    /**
     * Used as both the LED on time and the LED off time in setLights, so the LED blinks 3 s on and
     * 3 s off.
     */
    private val notificationLedDuration = 3000
    private val notificationLedColor = ContextCompat.getColor(application, R.color.notificationLed)
    private val notificationPriority = NotificationCompat.PRIORITY_MAX
    private val notificationSmallIcon = R.drawable.ic_notification_small
    private val notificationLargeIcon = R.drawable.ic_notification_large
    private val notificationDefaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
    /**
     * As a vibration pattern, this waits 750 ms and then vibrates for 750 ms.
     */
    private val notificationVibrateDuration = longArrayOf(750, 750)

    init {
        createNotificationChannel()
    }

    /**
     * Posting again with the same id replaces the notification already shown under that code
     * instead of adding a second one.
     */
    fun notify(id: String, title: String, content: String, screen: NotificationMessageScreen) {
        val notification = createNotification(id, title, content, screen)
        val notificationCode = createNotificationCode(id)

        notificationManager.notify(notificationCode, notification)
    }

    /**
     * The alarm broadcast carries the id, title, content and screen as extras, so the notification
     * can be built when the alarm fires. Because the PendingIntent keeps the same request code and
     * uses FLAG_UPDATE_CURRENT, scheduling the same id again overwrites the extras and replaces
     * the earlier alarm. RTC_WAKEUP wakes the device at the wall-clock time. Delivery through set
     * may be inexact on newer Android versions.
     */
    fun notify(id: String, title: String, content: String, screen: NotificationMessageScreen, fireDateUtc: Date) {
        val alarmCalendar = createNotificationAlarmCalendar(fireDateUtc)
        val alarmIntent = createNotificationAlarmIntent(id, title, content, screen)
        val notificationCode = createNotificationCode(id)

        val pendingIntent = PendingIntent.getBroadcast(application, notificationCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis, pendingIntent)

        Timber.d("Create notification (%s, %s, %s, %s, %s", id, title, content, screen, alarmCalendar.time)
    }

    fun cancel(vararg ids: String) {
        for (id in ids) {
            val notificationCode = createNotificationCode(id)

            notificationManager.cancel(notificationCode)

            // A bare intent is enough here: PendingIntent matching ignores extras and compares the
            // component and request code, so this intent matches the alarm set in notify.
            val cancelIntent = Intent(application, NotificationAlarmReceiver::class.java)
            val cancelPendingIntent = PendingIntent.getBroadcast(application, notificationCode, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.cancel(cancelPendingIntent)

            Timber.d("Cancel notification with id `%s`", id)
        }
    }

    /**
     * Auto-cancel removes the notification when it is tapped, and BigTextStyle lets the expanded
     * view show the whole content. The priority only matters before Android O; from O on, the
     * channel importance applies.
     */
    private fun createNotification(id: String, title: String, content: String, screen: NotificationMessageScreen): android.app.Notification {
        val intent = createNotificationIntent(id, screen)
        val bitmap = BitmapFactory.decodeResource(application.resources, notificationLargeIcon)

        return NotificationCompat.Builder(application, appNotificationChannelId)
                .setDefaults(notificationDefaults)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setLargeIcon(bitmap)
                .setSmallIcon(notificationSmallIcon)
                .setLights(notificationLedColor, notificationLedDuration, notificationLedDuration)
                .setVibrate(notificationVibrateDuration)
                .setPriority(notificationPriority)
                .build()
    }

    /**
     * Equal ids always give the same code. For example, an id whose hashCode is -5 gets code 5.
     */
    private fun createNotificationCode(id: String) =
            abs(id.hashCode())

    /**
     * Using the per-id code as the request code gives each id its own PendingIntent, so
     * FLAG_UPDATE_CURRENT does not overwrite another id's extras.
     */
    private fun createNotificationIntent(id: String, screen: NotificationMessageScreen): PendingIntent {
        val code = createNotificationCode(id)
        val intent = createNotificationActivityIntent(id, screen)

        return PendingIntent.getActivity(application, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createNotificationAlarmIntent(id: String, title: String, content: String, screen: NotificationMessageScreen) =
            Intent(application, NotificationAlarmReceiver::class.java).apply {
                putExtra("id", id)
                putExtra("title", title)
                putExtra("content", content)
                // The screen is stored by enum name, which NotificationMessageScreen.fromString
                // can read back.
                putExtra("screen", screen.toString())
            }

    private fun createNotificationActivityIntent(id: String, screen: NotificationMessageScreen) =
            Intent(application, MainActivity::class.java).apply {
                // This flag is required to start an activity from the application context rather
                // than from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("id", id)
                putExtra("screen", screen.toString())
            }

    private fun createNotificationAlarmCalendar(fireDateUtc: Date): Calendar {
        // The alarm time is the millisecond value of the date after mutateAsLocal, placed into a
        // default-zone calendar.
        val fireDate = fireDateUtc.mutateAsLocal()

        return GregorianCalendar.getInstance().apply { time = fireDate }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channel id is passed to the builder in createNotification. On versions
            // before O, no channel is created.
            val channel = NotificationChannel(appNotificationChannelId, appNotificationChannelName, android.app.NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val appNotificationChannelId = "notifications"
        /**
         * The user-visible channel name, shown in the system notification settings.
         */
        private const val appNotificationChannelName = "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f"
    }
}
