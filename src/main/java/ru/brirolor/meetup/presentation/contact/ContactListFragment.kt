/*
 * Shows the contact list screen by inflating a data-bound layout and giving it the view model plus
 * an item binding for each row of the view model's contacts. After the view exists, it installs
 * the toolbar in the drawer and as the action bar, and makes pull-to-refresh reload the contacts.
 * On each resume it marks the contacts entry as active in the drawer.
 */
package ru.brirolor.meetup.presentation.contact

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.databinding.DataBindingUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentContactListBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

/**
 * Фрагмент для отображения списка контактов.
 */
class ContactListFragment : BaseFragment() {

    /**
     * Вью модель.
     */
    private val viewModel: ContactListViewModel by laziness {
        createViewModel<ContactListViewModel>()
    }

    companion object {

        /**
         * Фабричный метод для создания фрагмента.
         *
         * @return Экземпляр фрагмента.
         */
        fun newInstance(): Fragment {
            return ContactListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The last argument is false because the fragment returns the root and the fragment
        // manager attaches it to the container itself.
        val binding: FragmentContactListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_contact_list, container, false
        )
        binding.setVm(viewModel)
        // Each row uses view_item_contact with the item as item and this same view model as
        // parent, so the row layout can reach the screen's view model.
        binding.setBinding(ItemBinding.of<ContactListItemViewModel> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.view_item_contact)
                .bindExtra(BR.parent, viewModel)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run here, not in onCreateView, because both read view!!, which is only set once
        // onCreateView has returned.
        initAppearance()
        initEventListeners()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the highlight comes back when returning to this screen.
        setDrawerActiveMenu(R.id.navMenuContacts)
    }

    /**
     * Инициализация внешнего вида.
     */
    private fun initAppearance() {
        setDrawerToolbar(view!!.findViewById<Toolbar>(R.id.toolbar))
        setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * Инициализация обработчиков событий.
     */
    private fun initEventListeners() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            // A swipe loads from the remote source, while the first load on creation uses the
            // cache.
            viewModel.refreshContacts()
        }
    }
}
