/*
 * Shows a list of conferences mixed with group headers, backed by a ConferenceListViewModel that
 * is created lazily on first use. onCreateView inflates the data-bound layout and gives it the
 * view model plus an item binding that picks a row layout from each item's runtime type.
 * onViewCreated then sets up the keyboard, drawer lock and toolbar, and wires pull-to-refresh to
 * the view model. The logout menu entry opens a confirmation dialog, and only its positive button
 * calls viewModel.logout().
 */
package ru.brirolor.meetup.presentation.conference

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.databinding.DataBindingUtil

import kotlinx.android.synthetic.main.fragment_conference_list.*

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentConferenceListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.extensions.showStyled

class ConferenceListFragment : BaseFragment() {

    private val viewModel by laziness {
        createViewModel<ConferenceListViewModel>()
    }

    companion object {
        fun newInstance(): Fragment = ConferenceListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the system does not route options-menu callbacks to this fragment, so
        // the logout entry would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentConferenceListBinding>(inflater, R.layout.fragment_conference_list, container, false)
        binding.setVm(viewModel)
        // Conference rows also get the list view model as BR.parent, so a row layout can call back
        // into it; group headers get only their own item.
        binding.setBinding(ItemBinding.of(OnItemBind<ConferenceListEntityViewModel> { itemBinding, _, item ->
            if (item is ConferenceListItemViewModel) {
                itemBinding.set(BR.item, R.layout.view_item_conference).bindExtra(BR.parent, viewModel)
            }
            if (item is ConferenceListGroupViewModel) {
                itemBinding.set(BR.item, R.layout.view_item_conference_group)
            }
        }))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps use the synthetic toolbar and srlRefresh views, which resolve against the
        // fragment's view, so they can only run after onCreateView has returned it.
        initAppearance()
        initEventListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item gives a null itemId, so it falls through to the superclass.
        when (item?.itemId) {
            R.id.menuLogout -> {
                showPromptLogoutDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initAppearance() {
        setKeyboardInvisible()
        setDrawerLockedMode(true)
        setSupportActionBar(toolbar)
    }

    private fun initEventListeners() {
        srlRefresh.setOnRefreshListener {
            viewModel.refreshConferences()
        }
    }

    private fun showPromptLogoutDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_prompt_user_logout)
                .setPositiveButton(R.string.dialog_prompt_user_logout_positive) { dialog, which -> viewModel.logout() }
                .setNegativeButton(R.string.dialog_prompt_user_logout_negative, null)
                .showStyled()
    }
}
