/*
 * Builds the questionnaire list screen: it inflates a data-bound layout, gives it the view model
 * and a per-row item binding, then sets up the toolbar, the drawer lock and pull-to-refresh once
 * the view exists. The view model is created lazily on first access, and the same instance backs
 * both the screen and every row. Back presses and refreshes are passed to the view model, which
 * decides navigation and loading.
 */
package ru.brirolor.meetup.presentation.questionnaire

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentQuestionnaireListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class QuestionnaireListFragment : BaseFragment() {

    companion object {

        fun newInstance(): Fragment {
            return QuestionnaireListFragment()
        }
    }

    /**
     * First touched in onCreateView, so from then on the screen binding, every row's parent
     * variable and the listeners all refer to this one instance.
     */
    private val viewModel by laziness {
        createViewModel<QuestionnaireListViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentQuestionnaireListBinding>(inflater, R.layout.fragment_questionnaire_list, container, false)

        binding.setVm(viewModel)
        // Each row layout gets the screen view model as the extra parent variable, besides its own
        // item.
        binding.setBinding(ItemBinding.of<QuestionnaireListItemViewModel> { itemBinding, _, _ ->
            itemBinding
                .set(BR.item, R.layout.view_item_questionnaire)
                .bindExtra(BR.parent, viewModel)
        })

        return binding.root
    }

    /**
     * Both helpers look views up through `view`, which is only set after onCreateView returns, so
     * they run here rather than during inflation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()

        setKeyboardInvisible()
    }

    /**
     * Returning true reports the back press as handled here; the view model's router exit does the
     * actual navigation.
     */
    override fun onBackNavigation(): Boolean {
        viewModel.navigateBack()

        return true
    }

    private fun initAppearance() {
        setDrawerLockedMode(true)

        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
    }

    private fun initEventListeners() {
        // A pull-to-refresh always asks the view model for a remote fetch rather than a cached
        // one.
        val swipeLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
        swipeLayout.setOnRefreshListener {
            viewModel.refreshItems()
        }
    }
}
