/*
 * Shows the partner list screen. onCreateView inflates the data-bound layout and gives it the view
 * model plus an item binding that picks a row layout for each item type. onViewCreated then
 * connects the toolbar and pull-to-refresh. The layout, the group rows and the refresh listener
 * all use the same viewModel instance.
 */
package ru.brirolor.meetup.presentation.partner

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
import ru.brirolor.meetup.databinding.FragmentPartnerListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class PartnerListFragment : BaseFragment() {

    companion object {
        fun newInstance(): Fragment = PartnerListFragment()
    }

    private val viewModel by laziness {
        createViewModel<PartnerListViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentPartnerListBinding>(inflater, R.layout.fragment_partner_list, container, false)
        binding.setVm(viewModel)
        // Group rows get the fragment's view model as an extra parent variable as well as their
        // item, while header rows get only the item; the choice is made per item when it is bound.
        binding.setBinding(ItemBinding.of<PartnerListEntityViewModel> { itemBinding, _, item ->
            when (item) {
                is PartnerListGroupViewModel -> {
                    itemBinding
                            .set(BR.item, R.layout.view_item_partner_group)
                            .bindExtra(BR.parent, viewModel)
                }
                is PartnerListGroupHeaderViewModel -> itemBinding.set(BR.item, R.layout.view_item_partner_group_header)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the drawer highlights the partners entry again after the
        // user comes back from another screen.
        setDrawerActiveMenu(R.id.navMenuPartners)
    }

    private fun initAppearance() {
        // Uses view!!, so it must run only after onCreateView has returned a view, as
        // onViewCreated ensures; one toolbar serves both the drawer and the action bar.
        setDrawerToolbar(view!!.findViewById<Toolbar>(R.id.toolbar))
        setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
    }

    private fun initEventListeners() {
        // A swipe on the refresh layout asks the view model to reload the partners.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            viewModel.refreshPartners()
        }
    }
}
