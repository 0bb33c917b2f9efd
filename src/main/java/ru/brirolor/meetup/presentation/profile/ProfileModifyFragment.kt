/*
 * Hosts the profile editing screen: the layout is inflated through data binding with
 * ProfileModifyViewModel attached, and that view model does the loading and saving. Once the view
 * exists, the drawer is locked and the toolbar becomes an action bar with an up arrow. Each resume
 * keeps the profile item marked active in the drawer.
 */
package ru.brirolor.meetup.presentation.profile

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentProfileModifyBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class ProfileModifyFragment : BaseFragment() {

    private val viewModel by laziness {
        createViewModel<ProfileModifyViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentProfileModifyBinding>(inflater, R.layout.fragment_profile_modify, container, false)
                .also { it.setVm(viewModel) }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppearance()
    }

    private fun initAppearance() {
        setDrawerLockedMode(true)
        // view is set by the time onViewCreated runs, so the !! holds. The action bar has to be
        // set before the up arrow can be enabled on it.
        setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
        setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        setDrawerActiveMenu(R.id.navMenuProfile)
    }

    companion object {
        fun newInstance(): Fragment {
            return ProfileModifyFragment()
        }
    }
}
