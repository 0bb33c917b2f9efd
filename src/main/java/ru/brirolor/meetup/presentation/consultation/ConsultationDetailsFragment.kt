/*
 * Shows one consultation question and its answer for the id passed in its arguments. newInstance
 * stores the id under "report_id", and the lazy view model reads it back and binds it as the
 * String instance of the view model's scope, which its factory injects as consultationId.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentConsultationDetailsBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class ConsultationDetailsFragment : BaseFragment() {
    private val viewModel by laziness {
        createViewModel<ConsultationDetailsViewModel> {
            // When the arguments or the key are missing, an empty string is bound in place of an
            // id.
            val id = arguments?.getString("report_id") ?: ""
            it.bind(String::class.java).toInstance(id)
        }
    }

    companion object {
        fun newInstance(id: String): ConsultationDetailsFragment {
            val fragment = ConsultationDetailsFragment()
            fragment.arguments = Bundle().apply {
                // The key must match the one read in the viewModel initializer; fragment arguments
                // survive recreation, so the id comes back with the fragment.
                putString("report_id", id)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentConsultationDetailsBinding>(
                inflater, R.layout.fragment_consultation_details, container, false)
        binding.setVm(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppearance()
    }

    private fun initAppearance() {
        setDrawerLockedMode(true)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }
}
