/*
 * Shows the quest screen by inflating a data-bound layout, binding it to a QuestViewModel,
 * installing the layout's toolbar as both drawer toolbar and action bar, and forwarding
 * pull-to-refresh to the view model. onCreateView must run before onViewCreated, because
 * initAppearance and initEventListeners read view!!, which is only set once onCreateView has
 * returned its root.
 */
package ru.brirolor.meetup.presentation.quest

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentQuestBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class QuestFragment : BaseFragment() {

    companion object {
        fun newInstance(): Fragment {
            return QuestFragment()
        }
    }

    private val viewModel by laziness {
        createViewModel<QuestViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentQuestBinding>(inflater, R.layout.fragment_quest, container, false)
        // The binding gets the view model before the root is returned, so layout expressions read
        // its observable fields from the first draw.
        binding.setVm(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume rather than once at creation, so the quest entry is marked whenever
        // this fragment comes back to the front.
        setDrawerActiveMenu(R.id.navMenuQuest)
    }

    private fun initAppearance() {
        setDrawerToolbar(view!!.findViewById(R.id.toolbar))
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    private fun initEventListeners() {
        // A pull gesture reloads from the Remote strategy through refreshSettings; this listener
        // does not stop the refresh indicator itself.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            viewModel.refreshSettings()
        }
    }
}
