/*
 * Shows a conference's details and lets the user move on to its schedule. newInstance stores the
 * conference id in the arguments, and the lazily created view model receives it through a String
 * binding in its dependency scope. The inflated data binding exposes that view model to the
 * layout. The toolbar becomes the action bar with an up button, and the drawer is locked.
 */
package ru.brirolor.meetup.presentation.conference

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentConferenceDetailsBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class ConferenceDetailsFragment : BaseFragment() {

    companion object {
        fun newInstance(conferenceId: String): Fragment {
            return ConferenceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("conference_id", conferenceId)
                }
            }
        }
    }

    /**
     * The id is read from arguments on first access, so the fragment must be created with
     * newInstance.
     */
    private val viewModel by laziness {
        createViewModel<ConferenceDetailsViewModel> {
            it.bind(String::class.java).toInstance(
                arguments?.getString("conference_id")
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentConferenceDetailsBinding>(
            inflater,
            R.layout.fragment_conference_details,
            container,
            false
        )
        binding.setVm(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerLockedMode(true)

        val toolbar: Toolbar = this.view!!.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }

}
