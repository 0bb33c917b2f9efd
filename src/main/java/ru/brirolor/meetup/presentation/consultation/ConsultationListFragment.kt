/*
 * Shows the list of consultations in a data-bound layout whose list items each get
 * view_item_consultation with the screen's view model as an extra. After the view exists, it loads
 * data, sets up the toolbar and hooks swipe-to-refresh, in that order. The load strategy depends
 * on the referrer int that newInstance stores in the arguments: the Notification referrer forces
 * Remote, and other values or missing arguments use Cache. The view!! calls require that
 * onCreateView has already returned a view.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_consultation_list.view.*

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentConsultationListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.ScreensReferrer
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ConsultationListFragment : BaseFragment() {

    /**
     * Created on first access, so the layout, every item binding and the refresh listener all
     * share one instance.
     */
    private val viewModel by laziness { createViewModel<ConsultationListViewModel>() }



    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentConsultationListBinding>(inflater, R.layout.fragment_consultation_list, container, false)
                .apply {
                    setVm(viewModel)

                    // Every item uses the same layout, and the fragment's view model is bound as
                    // parent so item views can reach it.
                    setBinding(ItemBinding.of<ConsultationListItemViewModel>({ itemBinding, position, item ->
                        itemBinding.set(BR.item, R.layout.view_item_consultation).apply {
                            bindExtra(BR.parent, viewModel)
                        }
                    }))
                }

        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the view!! dereferences below have a view; loading starts
        // before the refresh listener exists.
        initContent()
        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()
        setKeyboardInvisible()
        setDrawerActiveMenu(R.id.navMenuConsultations)
    }

    private fun initContent() {
        val dataFetchStrategy = createDataFetchStrategy(arguments)

        viewModel.loadConsultations(dataFetchStrategy)
    }

    private fun initAppearance() {
        // setting toolbar
        val toolbar = view!!.toolbar
        setDrawerToolbar(toolbar)
        setSupportActionBar(toolbar)
    }

    private fun initEventListeners() {
        view!!.srlRefresh.setOnRefreshListener {
            viewModel.refreshConsultations()
        }
    }

    /**
     * Example: newInstance(ScreensReferrer.Notification) stores that key, so the two ints match
     * and Remote is chosen. Null arguments make referrerInt null and give Cache. A bundle without
     * the key yields 0 from getInt.
     */
    private fun createDataFetchStrategy(bundle: Bundle?): DataFetchStrategy {
        val referrerInt = bundle?.run { getInt("screen_referrer_key") }
        val notificationReferrerInt = ScreensReferrer.Notification.key

        return if (referrerInt != null && referrerInt == notificationReferrerInt)
            DataFetchStrategy.Remote
        else
            DataFetchStrategy.Cache
    }

    companion object {
        fun newInstance(referrer: ScreensReferrer): ConsultationListFragment {
            val fragment = ConsultationListFragment()
            val args = Bundle()
            with(args) {
                // This key string must stay identical to the one read in createDataFetchStrategy.
                putInt("screen_referrer_key", referrer.key)
            }
            fragment.arguments = args

            return fragment
        }
    }

}
