/*
 * Positions a horizontal time marker over a RecyclerView of scheduled reports, placing it at the
 * fraction of the current report's period that has elapsed. The view needs the list, the reports
 * and the time before it can place itself, and each setter calls invalidatePosition, so they can
 * be called in any order. invalidatePosition finds the single report whose period contains the
 * time, then finds that report's row among the visible children. It sets the top margin so the
 * marker's vertical centre sits at that point. Whenever a check fails, the view goes INVISIBLE
 * rather than drawing at a stale or guessed position.
 */
package ru.brirolor.meetup.presentation.common

import android.content.Context
import android.support.constraint.solver.widgets.Rectangle
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Date

import kotlin.math.max
import kotlin.math.min

import ru.brirolor.meetup.R
import ru.brirolor.meetup.extensions.DateFormat
import ru.brirolor.meetup.extensions.format
import ru.brirolor.meetup.presentation.extensions.findFirstVisiblePosition
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel

/**
 * Полоса текущего времени
 */
class TimelineView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Looked up in onFinishInflate; until then invalidatePosition keeps the view hidden.
     */
    private var timelineTextView: TextView? = null

    private var reportList: RecyclerView? = null
    private var reports: List<ScheduleReportViewModel>? = null
    private var time: Date? = null

    /**
     * Last measured height, used when invalidatePosition runs before layout has given the view a
     * height.
     */
    private var cachedHeight = 0

    fun setReportList(value: RecyclerView) {
        reportList = value
        invalidatePosition()
    }

    fun setReports(reports: List<ScheduleReportViewModel>?) {
        this.reports = reports
        invalidatePosition()
    }

    fun setTime(time: Date?) {
        this.time = time
        invalidatePosition()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        timelineTextView = findViewById(R.id.tvTimelineText)
    }

    /**
     * Must be called again when the list scrolls or the time changes, because the margin is
     * computed from the current child positions.
     */
    fun invalidatePosition() {
        val time = time
        val timelineTextView = timelineTextView
        val reports = reports
        val reportList = reportList
        if (time == null || timelineTextView == null || reports == null || reportList == null) {
            visibility = View.INVISIBLE
            return
        }

        // A report is current when periodFrom <= time < periodTo, so the end instant belongs to
        // the next report; with overlapping current reports the marker has no single place and is
        // hidden.
        val currentReports = reports
            .filter { !(it.periodFrom > time || time >= it.periodTo) }
        if (currentReports.size > 1) {
            visibility = View.INVISIBLE
            return
        }

        val firstVisibleReportIndex = reportList.findFirstVisiblePosition()
        // A negative value means the list shows no items.
        if (firstVisibleReportIndex < 0) {
            visibility = View.INVISIBLE
            return
        }

        val currentReportIndex = reports
            .indexOfFirst { !(it.periodFrom > time || time >= it.periodTo) }
        // When no report is current, indexOfFirst gives -1, so this is negative and the view is
        // hidden; it is also negative when the current report has scrolled above the first visible
        // one.
        val currentVisibleReportIndex = currentReportIndex - firstVisibleReportIndex
        if (currentVisibleReportIndex < 0) {
            visibility = View.INVISIBLE
            return
        }

        val currentVisibleReportPositions = reportList.getReportListPositions()
        // The current report lies below the last visible row.
        if (currentVisibleReportIndex >= currentVisibleReportPositions.size) {
            visibility = View.INVISIBLE
            return
        }

        // Takes the larger of the live and cached heights, so a view not yet measured can still
        // centre itself.
        val height = max(height, cachedHeight)
        if (height == 0) {
            visibility = View.INVISIBLE
            return
        }

        // firstVisibleReportIndex + currentVisibleReportIndex is the same as currentReportIndex.
        val currentReportPeriodFrom = reports[firstVisibleReportIndex + currentVisibleReportIndex].periodFrom
        val currentReportPeriodTo = reports[firstVisibleReportIndex + currentVisibleReportIndex].periodTo

        val currentReportPosition = currentVisibleReportPositions[currentVisibleReportIndex]
        val currentTimeRelativeToCurrentReport = time.time - currentReportPeriodFrom.time
        val currentReportDuration = currentReportPeriodTo.time - currentReportPeriodFrom.time
        // Clamped to 0..1 so the marker never leaves the row; for example, 10:15 in a 10:00–11:00
        // report gives 0.25.
        val currentTimePositionRelativeToCurrentReportPosition = min(
            max(currentTimeRelativeToCurrentReport.toDouble() / currentReportDuration.toDouble(), 0.0),
            1.0)
        // With a row at y=200 and height 400, ratio 0.25 and a marker 40 px tall, the top margin
        // is 200 + 100 - 20 = 280.
        val currentTimePosition = currentReportPosition.y +
                (currentReportPosition.height * currentTimePositionRelativeToCurrentReportPosition).toInt() -
                (height / 2)
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, currentTimePosition, 0, 0)

        timelineTextView.text = time.format(DateFormat.HH_MM)
        visibility = View.VISIBLE

        cachedHeight = this.height
    }

    /**
     * Returns the top and height of each child that overlaps the padded area, in child order, so
     * index 0 matches the first visible adapter position.
     */
    private fun RecyclerView.getReportListPositions(): List<Rectangle> {
        val childCount = childCount

        val verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        val start = verticalHelper.startAfterPadding
        val end = verticalHelper.endAfterPadding

        return (0 until childCount).mapNotNull { index ->
            val child = getChildAt(index)

            val childStart = verticalHelper.getDecoratedStart(child)
            val childEnd = verticalHelper.getDecoratedEnd(child)

            if (!(childStart >= end || childEnd <= start)) {
                Rectangle().apply {
                    // Only y and height are read by invalidatePosition, so x and width are left at
                    // 0.
                    setBounds(0, child.top, 0, child.height)
                }
            } else {
                null
            }
        }
            .toList()
    }

}
