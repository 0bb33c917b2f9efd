/*
 * Shows the user profile screen: the layout is inflated through data binding with the fragment's
 * ProfileViewModel bound to it, and the keyboard, drawer and toolbar are set up once the view
 * exists. The view model's bonusDescriptionDialog stream opens a fixed alert with the bonus
 * description, and the value it carries is ignored.
 */
package ru.brirolor.meetup.presentation.profile

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentProfileBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.extensions.showStyled

class ProfileFragment : BaseFragment() {

    private val viewModel by laziness {
        createViewModel<ProfileViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<FragmentProfileBinding>(inflater, R.layout.fragment_profile, container, false)
                .also { it.setVm(viewModel) }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initAppearance()
    }

    private fun initObservers() {
        // The dialog opens on any emission, whatever its value.
        viewModel.bonusDescriptionDialog.observe(this, Observer { showBonusDescriptionDialog() })
    }

    private fun initAppearance() {
        setKeyboardInvisible()
        // view is non-null here because this runs from onViewCreated, after onCreateView returned
        // the root. The same toolbar serves both the drawer and the support action bar.
        setDrawerToolbar(view!!.findViewById<Toolbar>(R.id.toolbar))
        setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the profile item is marked active again when the user comes
        // back from another screen.
        setDrawerActiveMenu(R.id.navMenuProfile)
    }

    private fun showBonusDescriptionDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.bonus_description_title)
                .setMessage(R.string.bonus_description_message)
                .setNegativeButton(R.string.bonus_description_negative, null)
                .showStyled()
    }

    companion object {
        fun newInstance(): Fragment {
            return ProfileFragment()
        }
    }
}
