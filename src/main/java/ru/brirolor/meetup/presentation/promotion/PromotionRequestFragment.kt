/*
 * Shows the promotion request screen for the promotion ids passed in its arguments. newInstance
 * stores the ids in a bundle, and the lazily created PromotionRequestViewModel receives them
 * through a module binding. onCreateView inflates the layout and gives the view model to the
 * binding. onViewCreated then locks the drawer and sets up the toolbar with an up button.
 */
package ru.brirolor.meetup.presentation.promotion

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentPromotionRequestBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class PromotionRequestFragment : BaseFragment() {

    companion object {
        /**
         * The key "promotion_request_ids" must match the one read when the view model is created.
         */
        fun newInstance(ids: ArrayList<String>): Fragment {
            return PromotionRequestFragment().apply {
                val bundle = Bundle()
                bundle.putStringArrayList("promotion_request_ids", ids)
                arguments = bundle
            }
        }
    }

    private val viewModel: PromotionRequestViewModel by laziness {
        createViewModel<PromotionRequestViewModel> { module ->
            val ids = arguments?.getStringArrayList("promotion_request_ids") ?: arrayListOf()
            // The binding uses the runtime class of the list, ArrayList, so the view model must
            // ask for that type to receive the ids.
            module.bind(ids.javaClass).toInstance(ids)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentPromotionRequestBinding>(
                inflater,
                R.layout.fragment_promotion_request,
                container,
                false
        )
        binding.setVm(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The drawer is locked while this screen is shown.
        setDrawerLockedMode(true)

        val toolbar = this.view!!.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }

}
