/*
 * Shows the promotions list screen. It inflates a data-bound layout and hands it the list view
 * model, plus an item binding so each PromotionListItemViewModel is drawn with
 * view_item_promotion. Once the view exists it wires the toolbar into the drawer and action bar,
 * and makes swipe-to-refresh call refreshPromotions. Every resume hides the keyboard and marks the
 * promotions drawer entry as active.
 */
package ru.brirolor.meetup.presentation.promotion

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentPromotionListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class PromotionListFragment : BaseFragment() {

    // ViewModels
    private val viewModel by laziness {
        createViewModel<PromotionListViewModel>()
    }


    //Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        val binding = DataBindingUtil.inflate<FragmentPromotionListBinding>(inflater, R.layout.fragment_promotion_list, container, false)
            .apply {
                setVm(viewModel)
                // Each item row gets the shared list view model as its parent variable, so the row
                // layout can call back into the list.
                setBinding(ItemBinding.of<PromotionListItemViewModel> { itemBinding, _, _ ->
                    itemBinding.set(BR.item, R.layout.view_item_promotion)
                        .bindExtra(BR.parent, viewModel)
                })
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers dereference view!!, which is non-null only after onCreateView has returned,
        // so they must run here and not earlier.
        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()
        setKeyboardInvisible()
        setDrawerActiveMenu(R.id.navMenuPromotions)
    }


    // Appearance

    private fun initAppearance() {
        // Drawer, Toolbar
        setDrawerToolbar(view!!.findViewById<Toolbar>(R.id.toolbar))
        // The same toolbar instance serves both the drawer toggle and the support action bar.
        setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
    }


    //Event Listeners

    private fun initEventListeners() {
        // SRL Refresh
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
            .setOnRefreshListener { viewModel.refreshPromotions() }
    }



    companion object {

        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance(): Fragment {
            return PromotionListFragment()
        }
    }
}
