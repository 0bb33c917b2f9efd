/*
 * Shows the questions of one report as a list and keeps the toolbar title in step with the state
 * of a WebSocket connection exposed by the view model. The report id given to newInstance travels
 * in the arguments bundle and is bound as a String instance when the view model is created.
 * onCreateView binds the view model and picks a row layout per item. onViewCreated then wires the
 * connection observer, toolbar and pull-to-refresh, all of which need the inflated view.
 */
package ru.brirolor.meetup.presentation.report

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.neovisionaries.ws.client.WebSocketState
import kotlinx.android.synthetic.main.fragment_report_questions.view.*
import me.tatarka.bindingcollectionadapter2.ItemBinding
import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentReportQuestionsBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class ReportQuestionsFragment : BaseFragment() {
    private val viewModel by laziness {
        createViewModel<ReportQuestionsViewModel>({
            // A missing arguments bundle or missing id falls back to an empty string instead of
            // failing, so creation still gets a String to bind.
            val reportId = arguments?.getString(REPORT_ID) ?: ""
            it.bind(String::class.java).toInstance(reportId)
        })
    }

    companion object {
        private const val REPORT_ID = "report_id"

        fun newInstance(reportId: String): Fragment =
                ReportQuestionsFragment().apply {
                    arguments = Bundle().apply {
                        putString(REPORT_ID, reportId)
                    }
                }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        DataBindingUtil.inflate<FragmentReportQuestionsBinding>(
                inflater, R.layout.fragment_report_questions, container, false
        ).apply {
            setVm(viewModel)
            // Header items are set with BR._all and get no parent extra; every other item type
            // uses the question row layout.
            setBinding(ItemBinding.of<ReportQuestionEntityViewModel> { itemBinding, _, item ->
                when (item) {
                    is ReportQuestionHeaderViewModel -> {
                        itemBinding.set(BR._all, R.layout.view_item_report_question_header)
                    }
                    else -> {
                        // Question rows also receive this fragment's view model as parent, so
                        // row actions reach the screen's view model.
                        itemBinding.set(BR.item, R.layout.view_item_report_question)
                                .bindExtra(BR.parent, viewModel)
                    }
                }
            })
        }.run { return root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initAppearance()
        initEventListeners()
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner ties the observer to the view's life, so a recreated
        // view does not leave an earlier observer writing to a dead toolbar.
        viewModel.connectionState.observe(viewLifecycleOwner, Observer {
            handleConnectionState(it)
        })
    }

    private fun initAppearance() {
        setDrawerLockedMode(true)
        // view!! holds here because this runs from onViewCreated, after onCreateView has returned
        // its root.
        setSupportActionBar(view!!.toolbar)
        setDisplayHomeAsUpEnabled(true)
    }

    private fun initEventListeners() {
        view!!.srlRefresh.setOnRefreshListener {
            viewModel.refreshQuestions()
        }
    }

    private fun handleConnectionState(state: WebSocketState?) {
        // For example, CONNECTING or CREATED gives the connecting title and CLOSING or CLOSED the
        // connection title, while OPEN and a null state fall through to the default.
        val title = when (state) {
            WebSocketState.CONNECTING, WebSocketState.CREATED -> R.string.fragment_report_questions_connecting
            WebSocketState.CLOSING, WebSocketState.CLOSED -> R.string.fragment_report_questions_connection
            else -> R.string.fragment_report_questions_default
        }
        view!!.toolbar.setTitle(title)
    }
}
