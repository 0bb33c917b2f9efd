/*
 * Shows the schedule as sections in a tabbed pager, with a toolbar spinner to pick the day and
 * pull-to-refresh to reload. onCreateView nests item bindings: each section row gets its own
 * binding for the reports inside it. Break entries use a plain layout, and other reports also get
 * the view model as parent. onResume resets the drawer and toolbar each time the screen returns,
 * and onViewCreated links the tabs to the pager and wires the listeners. A day choice reaches the
 * view model only after the spinner's first selection has passed.
 */
package ru.brirolor.meetup.presentation.schedule

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import kotlinx.android.synthetic.main.fragment_schedule.view.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentScheduleBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class ScheduleFragment : BaseFragment() {
    companion object {
        fun newInstance(): Fragment = ScheduleFragment()
    }

    private val viewModel by laziness {
        createViewModel<ScheduleViewModel>()
    }

    /**
     * This runs on every return to the screen, so the drawer is unlocked and the schedule entry
     * marked again even after a screen such as the report questions one locked it.
     */
    override fun onResume() {
        super.onResume()
        setDrawerToolbar(view!!.toolbar)
        setDrawerLockedMode(false)
        setSupportActionBar(view!!.toolbar)
        // The day spinner stands in the toolbar's title, so no title is shown beside it
        setDisplayShowTitleEnabled(false)
        setDrawerActiveMenu(R.id.navMenuSchedule)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        DataBindingUtil.inflate<FragmentScheduleBinding>(
                inflater, R.layout.fragment_schedule, container, false
        ).apply {
            setVm(viewModel)
            setDayBinding(ItemBinding.of<ScheduleDayViewModel> { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.view_item_schedule_day)
            })
            setSectionAdapter(ScheduleSectionAdapter())
            setSectionBinding(ItemBinding.of<ScheduleSectionViewModel> { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.view_item_schedule_section)
                        .bindExtra(BR.parent, viewModel)
                        .bindExtra(BR.binding, ItemBinding
                                .of<ScheduleReportViewModel> { reportItemBinding, _, report ->
                                    when {
                                        // Break rows get no parent extra, so they have no link to
                                        // the view model.
                                        report.isBreak -> {
                                            reportItemBinding.set(BR.item, R.layout.view_item_schedule_break)
                                        }
                                        else -> {
                                            reportItemBinding.set(BR.item, R.layout.view_item_schedule_report)
                                                    .bindExtra(BR.parent, viewModel)
                                        }
                                    }
                                })
            })
        }.run { return root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppearance()
        initEventsListeners()
    }

    private fun initAppearance() {
        view!!.tabLayout.setupWithViewPager(view!!.viewPager)
        // Keeps up to 10 pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        view!!.viewPager.offscreenPageLimit = 10
    }

    private fun initEventsListeners() {
        view!!.srlRefresh.setOnRefreshListener {
            viewModel.refreshSchedule()
        }

        view!!.toolbarSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The spinner reports a selection on setup; that first one is skipped
            private var initialSelectionFired = false
            override fun onNothingSelected(view: AdapterView<*>?) {
            }

            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The first call after the listener is set only flips the flag; the second and
                // every later call forward the chosen day.
                if (initialSelectionFired) {
                    (adapterView.adapter.getItem(position) as? ScheduleDayViewModel)?.let {
                        viewModel.selectScheduleDay(it)
                    }
                } else {
                    initialSelectionFired = true
                }
            }
        }
    }
}
