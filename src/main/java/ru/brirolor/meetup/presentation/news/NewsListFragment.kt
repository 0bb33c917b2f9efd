/*
 * Shows the news list and decides how its first load fetches data: a fragment opened with the
 * notification referrer loads remotely, and any other opening uses the cache. The layout is bound
 * to a lazily created NewsListViewModel, swipe-to-refresh asks it to refresh, and the toolbar is
 * hooked to the drawer and the action bar.
 */
package ru.brirolor.meetup.presentation.news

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
import ru.brirolor.meetup.databinding.FragmentNewsListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.ScreensReferrer
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class NewsListFragment : BaseFragment() {

    companion object {

        private const val ARG_REFERRER_KEY = "screen_referrer_key"

        /**
         * The referrer is stored by its integer key so that createDataFetchStrategy can read it
         * back from the arguments.
         */
        fun newInstance(referrer: ScreensReferrer): Fragment {
            return NewsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_REFERRER_KEY, referrer.key) }
            }
        }
    }

    private val viewModel: NewsListViewModel by laziness {
        createViewModel<NewsListViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil
            .inflate<FragmentNewsListBinding>(inflater, R.layout.fragment_news_list, container, false)
            .apply {
                setVm(viewModel)
                // Every news item uses view_item_news with the item bound to the item variable.
                setBinding(ItemBinding.of<NewsListItemViewModel> { binding, _, item ->
                    binding.set(BR.item, R.layout.view_item_news) })
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps rely on view being set, which holds only after onCreateView has returned;
        // initContent runs each time the view is recreated, loading news again.
        initContent()
        initAppearance()
        initEventListeners()
    }

    private fun initContent() {
        viewModel.loadNews(createDataFetchStrategy(arguments))
    }

    override fun onResume() {
        super.onResume()
        // Highlights the news entry in the drawer each time the screen resumes.
        setDrawerActiveMenu(R.id.navMenuNews)
    }

    private fun initEventListeners() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            viewModel.refreshNews()
        }
    }

    private fun initAppearance() {
        view!!.findViewById<Toolbar>(R.id.toolbar).let {
            setDrawerToolbar(it)
            setSupportActionBar(it)
        }
    }

    private fun createDataFetchStrategy(arguments: Bundle?): DataFetchStrategy {
        // Missing arguments give null, which never equals the notification key, so the strategy
        // falls back to Cache.
        val referrerKey = arguments?.getInt(ARG_REFERRER_KEY)
        return if (referrerKey == ScreensReferrer.Notification.key) {
            DataFetchStrategy.Remote
        } else {
            DataFetchStrategy.Cache
        }
    }
}
