/*
 * Screen showing one partner's details. newInstance stores the partner id in the arguments. The
 * view model is created on first use, with that id bound as String so PartnerDetailsViewModel can
 * get it from its scope. The view is inflated through data binding with the view model attached.
 * Once the view exists, the drawer is locked and the toolbar acts as the action bar with an Up
 * button.
 */
package ru.brirolor.meetup.presentation.partner

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentPartnerDetailsBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

/**
 * Фрагмент информации об организации
 */
class PartnerDetailsFragment: BaseFragment() {

    /**
     * First accessed in onCreateView, so the arguments must already be set by then.
     */
    private val viewModel by laziness {
        // This String binding is what the view model's partnerId is resolved from.
        createViewModel<PartnerDetailsViewModel> { module ->
            module.bind(String::class.java).toInstance(arguments?.getString(ARG_PARTNER_ID))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        return DataBindingUtil.inflate<FragmentPartnerDetailsBinding>(inflater,
            R.layout.fragment_partner_details, container, false).apply {
            setVm(viewModel)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerLockedMode(true)

        // The view is present here because onViewCreated follows a non-null onCreateView result.
        val toolbar = this.view!!.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in the lazy view model.
         */
        private const val ARG_PARTNER_ID = "partner_id"

        fun newInstance(partnerId: String): Fragment = PartnerDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARTNER_ID, partnerId)
            }
        }
    }
}
