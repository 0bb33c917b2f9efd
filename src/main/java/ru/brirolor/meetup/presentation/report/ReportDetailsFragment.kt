/*
 * Shows the details of one report. newInstance puts the report id into the fragment arguments. The
 * lazily created view model gets that id through a module that binds String to it. onCreateView
 * inflates the data-binding layout and binds the view model and the speaker row layout.
 * onViewCreated then adjusts the speaker list and wires the rating bar, and onResume sets up the
 * keyboard, drawer and toolbar each time the fragment resumes. Ratings the user sets are raised to
 * at least one before they reach the view model.
 */
package ru.brirolor.meetup.presentation.report

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatRatingBar
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.tatarka.bindingcollectionadapter2.ItemBinding
import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentReportDetailsBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import toothpick.config.Module

/**
 * Отображает информацию о докладе
 */
class ReportDetailsFragment : BaseFragment() {
    private val viewModel: ReportDetailsViewModel by laziness {
        // The id is read with !!, so the fragment needs a "report_id" argument, as newInstance
        // provides; without it the first access to viewModel throws.
        val openScopeInstaller: (Module) -> Unit = {
            it.bind(String::class.java).toInstance(arguments!!.getString("report_id"))
        }

        createViewModel<ReportDetailsViewModel>(openScopeInstaller)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentReportDetailsBinding>(inflater,
                R.layout.fragment_report_details, container, false)
        // This is the first use of viewModel here, so it triggers the lazy creation, and the
        // arguments must already be set.
        binding.setVm(viewModel)


        // Every speaker row uses view_item_report_speaker, with its item bound to the item variable.
        binding.setBinding(ItemBinding.of<ReportDetailsSpeakerViewModel> { itemBinding,
                                                                          _,
                                                                          _ ->
            itemBinding.set(BR.item, R.layout.view_item_report_speaker)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()
        setKeyboardInvisible()
        setDrawerLockedMode(true)
        setSupportActionBar(requireView().findViewById(R.id.toolbar))
        setDisplayHomeAsUpEnabled(true)
    }

    private fun initAppearance() {
        requireView().findViewById<RecyclerView>(R.id.rvReportSpeakers).isNestedScrollingEnabled = false
    }

    private fun initEventListeners() {
        requireView().findViewById<AppCompatRatingBar>(R.id.rbReportRating).setOnRatingBarChangeListener(
                { ratingBar, rating, fromUser ->
                    if (fromUser) {
                        // Оценка не может быть меньше единицы
                        val safeRating = Math.max(1f, rating)
                        // The bar is written back only when clamping changed the value; for
                        // example, a drag to 0 becomes 1. That programmatic set reports fromUser
                        // as false, so the check above ignores it.
                        if (safeRating != rating) {
                            ratingBar.rating = safeRating
                        }
                        viewModel.changeReportVote(safeRating)
                    }
                }
        )
    }

    companion object {
        fun newInstance(reportId: String): Fragment {
            val fragment = ReportDetailsFragment()
            val bundle = Bundle()
            // This key must match the one read by the module installer in viewModel.
            bundle.putString("report_id", reportId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
