/*
 * Shows the screen for writing a new consultation question. The layout is inflated through data
 * binding and bound to a lazily created ConsultationCreateViewModel. Once the view exists, the
 * toolbar is installed as the action bar, the drawer is locked and the up button is shown.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentConsultationCreateBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class ConsultationCreateFragment : BaseFragment() {
    /**
     * Created on first access, which happens in onCreateView when the binding receives it.
     */
    private val viewModel by laziness { createViewModel<ConsultationCreateViewModel>() }

    companion object {
        fun newInstance(): ConsultationCreateFragment = ConsultationCreateFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentConsultationCreateBinding>(
                inflater, R.layout.fragment_consultation_create, container, false)
        binding.setVm(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppearance()
    }

    private fun initAppearance() {
        setDrawerLockedMode(true)
        // requireView succeeds here because onViewCreated runs only after onCreateView has
        // returned the root.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }
}
