/*
 * Hosts the conference login screen. newInstance stores a conference id in the arguments, and the
 * lazily created LoginViewModel receives that id through its scope binding. onCreateView binds the
 * view model to the inflated layout, then onViewCreated sets up the drawer, toolbar and keyboard
 * once the view exists.
 */
package ru.brirolor.meetup.presentation.login

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentLoginConferenceBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class LoginConferenceFragment : BaseFragment() {

    companion object {

        /**
         * The "conference_id" key written here must match the one the viewModel delegate reads.
         */
        fun newInstance(conferenceId: String): Fragment = LoginConferenceFragment().apply {
            arguments = Bundle().apply {
                putString("conference_id", conferenceId)
            }
        }

    }

    private val viewModel: LoginViewModel by laziness {
        createViewModel {
            // LoginViewModel$$Factory resolves this String binding as conferenceId. When there are
            // no arguments or no stored id, the empty string is bound.
            it.bind(String::class.java).toInstance(arguments?.getString("conference_id") ?: "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLoginConferenceBinding>(inflater, R.layout.fragment_login_conference, container, false)
        binding.setVm(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerLockedMode(true)
        // The layout must contain a view with id toolbar for the action bar setup below.
        val toolbar = this.view!!.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

}
