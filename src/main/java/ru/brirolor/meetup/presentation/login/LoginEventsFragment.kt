/*
 * Hosts the events-flavor login screen, mirroring the conference one but with no arguments and no
 * toolbar setup.
 */
package ru.brirolor.meetup.presentation.login

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentLoginEventsBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class LoginEventsFragment : BaseFragment() {

    companion object {

        fun newInstance(): Fragment = LoginEventsFragment()

    }

    private val viewModel: LoginViewModel by laziness {
        createViewModel {
            // A String binding is still needed because the factory always resolves one.
            // loginEvents never reads conferenceId, so this value is unused on that path.
            it.bind(String::class.java).toInstance("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLoginEventsBinding>(inflater, R.layout.fragment_login_events, container, false)
        binding.setVm(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerLockedMode(true)
        // The window resizes when the keyboard opens, and the keyboard stays hidden on entry.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

}
