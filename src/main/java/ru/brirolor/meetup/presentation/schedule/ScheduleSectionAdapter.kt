/*
 * Links each schedule section page's report list to its timeline. When a page binding is created,
 * the timeline is given the list, plus a scroll listener that refreshes the timeline's position as
 * the list moves.
 */
package ru.brirolor.meetup.presentation.schedule

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter

import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.common.TimelineView

class ScheduleSectionAdapter : BindingViewPagerAdapter<ScheduleSectionViewModel>() {

    override fun onCreateBinding(inflater: LayoutInflater, layoutId: Int, container: ViewGroup): ViewDataBinding {
        // The parent inflates the binding first, and the lookups below only search its root. If
        // the root is not a ViewGroup, or either view is absent, the binding is returned without
        // the link.
        val viewDataBinding = super.onCreateBinding(inflater, layoutId, container)
        (viewDataBinding.root as? ViewGroup)?.also { view ->
            view.findViewById<RecyclerView>(R.id.rvSectionReportList)?.also { reportList ->
                view.findViewById<TimelineView>(R.id.tvSectionTimeline)?.also { timeline ->
                    timeline.setReportList(reportList)
                    reportList.addOnScrollListener(ScheduleReportListScrollListener(timeline))
                }
            }
        }
        return viewDataBinding
    }

    inner class ScheduleReportListScrollListener(private val timelineView: TimelineView) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            timelineView.invalidatePosition()
        }

        /**
         * This also runs on every scroll-state change, not only on each scroll step, so the
         * timeline is refreshed whenever the list starts, settles or stops.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            timelineView.invalidatePosition()
        }
    }

}
