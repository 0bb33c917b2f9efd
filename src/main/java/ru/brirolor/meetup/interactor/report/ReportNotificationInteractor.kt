/*
 * Keeps "report starts in 10 minutes" local notifications in step with the user's favourite
 * reports. A long-lived subscription to report changes cancels the notification of each changed or
 * deleted report, then posts a new one if the report is still a favourite and its trigger time has
 * not passed. Two Completables do the same cancel or re-post in bulk over the whole favourites
 * list. In every call the report id doubles as the notification id, which is how cancel reaches
 * what notify scheduled.
 */
package ru.brirolor.meetup.interactor.report

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.brirolor.meetup.entity.Report
import ru.brirolor.meetup.extensions.mutateAsUtc
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.notification.NotificationManager
import ru.brirolor.meetup.notification.NotificationMessageScreen
import ru.brirolor.meetup.repository.parameters.DataModifyEvent
import ru.brirolor.meetup.repository.parameters.DataModifyEventType
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class ReportNotificationInteractor(
    private val dateInteractor: DateInteractor,
    private val reportInteractor: ReportInteractor,
    private val notificationManager: NotificationManager
) {

    companion object
    // How long before a report starts its notification is shown
    private val notificationGap = TimeUnit.MINUTES.toMillis(10)

    /**
     * The caller owns the returned Disposable and must dispose it to stop listening. An error is
     * logged, and like any Rx error it ends the stream, so later report changes are no longer
     * handled.
     */
    fun observeReportFavorites(): Disposable {

        return reportInteractor
            .observeReportChanges()
            .observeOnUi()
            .subscribe(
                { scheduleReportNotification(it) },
                { Timber.e(it) }
            )
    }

    /**
     * Nothing runs until subscribed. An empty favourites list completes without cancelling
     * anything.
     */
    fun cancelReportNotifications(): Completable {
        // Deferred: the favourites are those of the conference at subscription, as after a login.
        return Single.defer { reportInteractor.getFavoriteReports() }
            .flatMapCompletable { reportDetailsList ->
                Completable.fromAction {
                    reportDetailsList.forEach { reportDetails ->
                        notificationManager.cancel(reportDetails.id)
                    }
                }
            }
    }

    fun restoreReportNotifications(): Completable {
        // Deferred: the favourites are those of the conference at subscription, as after a login.
        return Single.defer { reportInteractor.getFavoriteReports() }
            .flatMapCompletable { reportDetailsList ->
                Completable.fromAction {
                    // Read once before the loop, so every report is compared against the same
                    // instant.
                    val currentDate = dateInteractor.getCurrentDate().mutateAsUtc()
                    reportDetailsList.forEach { reportDetails ->
                        val notificationDate = Date(reportDetails.periodFrom.time - notificationGap)
                        // A report starting at 12:30 gives 12:20. At 12:15 it is scheduled; at
                        // 12:25 it is skipped as already past. An exact match still counts and is
                        // scheduled.
                        if (notificationDate >= currentDate) {
                            notificationManager.notify(
                                reportDetails.id,
                                "Начало доклада через 10 минут",
                                reportDetails.title,
                                NotificationMessageScreen.Report,
                                notificationDate
                            )
                        }
                    }
                }
            }
    }

    private fun scheduleReportNotification(event: DataModifyEvent<Report>) {
        // Delete events take the id from entityId, since their entity may be absent. Other events
        // use the entity's id. If that id is null, the method returns and does nothing.
        val reportId = if (event.eventType == DataModifyEventType.Delete) {
            event.entityId
        } else {
            event.entity?.id
        } ?: return

        // Cancelling first clears an old notification when a report is unfavourited or its start
        // time moves. The steps below then add back only what still applies.
        notificationManager.cancel(reportId)

        // A delete event without an entity stops here, after the cancel.
        val report = event.entity ?: return

        // Non-favourites keep no notification. The past-time check below matches the one in
        // restoreReportNotifications.
        if (report.isFavorite) {
            val notificationDate = Date(report.periodFrom.time - notificationGap)
            if (notificationDate >= dateInteractor.getCurrentDate().mutateAsUtc()) {
                notificationManager.notify(
                    report.id,
                    "Начало доклада через 10 минут",
                    report.title,
                    NotificationMessageScreen.Report,
                    notificationDate
                )
            }
        }
    }
}
