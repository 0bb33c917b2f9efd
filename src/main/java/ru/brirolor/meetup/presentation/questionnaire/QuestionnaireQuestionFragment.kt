/*
 * Shows one questionnaire question and lets the user pick an answer. The fragment reads the
 * questionnaire id from its arguments and binds it into the scope that creates the view model. It
 * then binds that view model to the layout, and each option row gets both its own view model and
 * the question view model. Pressing back is handed to the view model, which may save the answer
 * before leaving. The view model's prompt event opens a confirmation dialog whose positive button
 * forces the option selection.
 */
package ru.brirolor.meetup.presentation.questionnaire

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_questionnaire_question.*

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentQuestionnaireQuestionBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.extensions.showStyled

import toothpick.config.Module

class QuestionnaireQuestionFragment : BaseFragment() {
    private val viewModel by laziness {
        // The id is bound as the scope's only String instance, and the factory resolves it that
        // way; missing arguments fall back to an empty id.
        val prepareScope = { module: Module ->
            val bundle = arguments
            val questionnaireId = bundle?.getString("questionnaire_id") ?: ""
            module.bind(String::class.java).toInstance(questionnaireId)

            Unit
        }

        createViewModel<QuestionnaireQuestionViewModel>(prepareScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentQuestionnaireQuestionBinding>(
            inflater,
            R.layout.fragment_questionnaire_question,
            container,
            false
        ).apply {
            setVm(viewModel)
            // Each option gets its own layout, with the question view model passed as an extra variable
            setBinding(ItemBinding.of<QuestionnaireQuestionOptionViewModel> { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.view_item_questionnaire_option)
                    .bindExtra(BR.parent, viewModel)
            })
        }.root

    /**
     * Observers are registered here rather than in onCreateView, so the view and its toolbar
     * already exist when initAppearance runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initAppearance()
    }

    /**
     * Returning true consumes the back press; the actual exit happens through the router inside
     * navigateBack, possibly only after the answer write finishes.
     */
    override fun onBackNavigation(): Boolean {
        viewModel.navigateBack()

        return true
    }

    private fun initObservers() {
        // Fires when an option is tapped while the free-text answer is non-blank, so the user must
        // confirm before that text is cleared.
        viewModel.selectQuestionOptionPromptDialog.observe(this, Observer {
            showSelectQuestionOptionPromptDialog(it!!)
        })
    }

    private fun initAppearance() {
        setDrawerLockedMode(true)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The negative button has no listener, so cancelling leaves both the free text and the checked
     * options unchanged.
     */
    private fun showSelectQuestionOptionPromptDialog(itemViewModel: QuestionnaireQuestionOptionViewModel) {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(R.string.questionnaire_question_fragment_select_question_option_prompt_dialog_message)
            .setPositiveButton(R.string.questionnaire_question_fragment_select_question_option_prompt_dialog_positive_button) { _, _ ->
                viewModel.selectQuestionOptionForce(itemViewModel)
            }
            .setNegativeButton(
                R.string.questionnaire_question_fragment_select_question_option_prompt_dialog_negative_button,
                null
            )
        builder.showStyled()
    }

    companion object {
        fun newInstance(id: String): Fragment {
            val fragment = QuestionnaireQuestionFragment()
            val bundle = Bundle()
            // This key must match the one read when the view model scope is prepared, or the view
            // model gets an empty id.
            bundle.putString("questionnaire_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
