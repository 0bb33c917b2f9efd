/*
 * Restores report notifications once the device finishes booting, by asking the report
 * notification interactor from the "app" Toothpick scope to rebuild them.
 */
package ru.brirolor.meetup.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick

/**
 * Получение события о старте OS устройства после перезагрузки.
 */
class NotificationBootCompleteReceiver : BroadcastReceiver() {
    private val scope: Scope by laziness({
        Toothpick.openScope("app")
    })

    private val reportNotificationInteractor: ReportNotificationInteractor by laziness({
        scope.getInstance(ReportNotificationInteractor::class.java)
    })

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored, so stray broadcasts do not trigger a
        // restore.
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) {
            return
        }
        // The outcome is only logged, and a failure is recorded with its throwable and not
        // retried.
        reportNotificationInteractor.restoreReportNotifications()
                .subscribe(
                        { Timber.d("Report notifications restored") },
                        { Timber.e(it, "Report notifications restore failed") }
                )
    }
}
