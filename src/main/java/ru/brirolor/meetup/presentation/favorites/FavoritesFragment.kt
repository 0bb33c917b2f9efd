/*
 * Shows schedule days and their reports through data binding, with a lazily created
 * FavoritesViewModel behind the screen. onCreateView inflates the layout and hands it the view
 * model plus two item bindings: one for day rows and one for report rows, which also receive the
 * view model. onViewCreated then sets up the toolbar and listeners, which look up views by id and
 * so need the root view to exist. Swipe-to-refresh and spinner day selection both call back into
 * the view model.
 */
package ru.brirolor.meetup.presentation.favorites

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentFavoritesBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel

class FavoritesFragment : BaseFragment() {

    /**
     * Read by the layout, by every report row, by the refresh listener and by the spinner
     * listener.
     */
    private val viewModel: FavoritesViewModel by laziness {
        createViewModel<FavoritesViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
            : View?
    {
        val binding = DataBindingUtil.inflate<FragmentFavoritesBinding>(
            inflater,
            R.layout.fragment_favorites,
            container,
            false).apply {
            setVm(viewModel)
            setDayBinding(ItemBinding.of<ScheduleDayViewModel> { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.view_item_schedule_day)
            })
            setReportBinding(ItemBinding.of<ScheduleReportViewModel> { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.view_item_favorites_report).bindExtra(BR.parent, viewModel)
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()
        setDrawerActiveMenu(R.id.navMenuFavorites)
    }

    private fun initAppearance() {
        // The non-null assertion holds only because this runs from onViewCreated, after
        // onCreateView has returned a root view.
        setDrawerToolbar(this.view!!.findViewById<Toolbar>(R.id.toolbar))
        this.setSupportActionBar(this.view!!.findViewById<Toolbar>(R.id.toolbar))
        // The day spinner stands in the toolbar's title, so no title is shown beside it
        setDisplayShowTitleEnabled(false)
    }

    private fun initEventListeners() {
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
            .setOnRefreshListener {
                viewModel.refreshReports()
            }
        this.view!!.findViewById<AppCompatSpinner>(R.id.toolbarSpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                // The spinner fires once on setup; only user selections are forwarded
                private var initialSelectionFired = false

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // If the spinner starts at position 0, its setup call only sets the flag. A
                    // later user pick of position 2 forwards item 2. Items that are not
                    // ScheduleDayViewModel are dropped by the safe cast.
                    if (initialSelectionFired) {
                        (parent.adapter.getItem(position) as? ScheduleDayViewModel)
                            ?.let { viewModel.selectScheduleDay(it) }
                    } else {
                        initialSelectionFired = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }
    }

    companion object {
        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance(): Fragment {
            return FavoritesFragment()
        }
    }
}
