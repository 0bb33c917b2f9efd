/*
 * Shows the map screen by inflating a data-bound layout with the screen view model, binding each
 * floor page to view_item_map_floor and linking the tabs to the pager. Clicks on map objects go
 * through a MapObjectClickListener to the selectMapIcon of the floor that owns the page, so each
 * floor keeps its own selection. The toolbar refresh item asks the view model to reload the map.
 */
package ru.brirolor.meetup.presentation.map

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import me.tatarka.bindingcollectionadapter2.ItemBinding

import ru.brirolor.meetup.BR
import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentMapBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment

class MapFragment : BaseFragment() {

    companion object {
        fun newInstance(): Fragment = MapFragment()
    }

    private val viewModel: MapViewModel by laziness {
        createViewModel<MapViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is never called and the refresh item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentMapBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)

        binding.setVm(viewModel)
        // A separate listener is created for each floor item and captures that floor's view model,
        // so a click only changes the selection on its own page.
        binding.setBinding(ItemBinding.of<MapFloorViewModel> { itemBinding, i, itemViewModel ->
            itemBinding.set(BR.item, R.layout.view_item_map_floor).bindExtra(BR.listener, object : MapObjectClickListener {
                override fun onClick(item: MapObjectViewModel) {
                    itemViewModel.selectMapIcon(item)
                }
            })
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreateView because initAppearance reads getView(), which is
        // null until onCreateView has returned.
        initAppearance()
    }

    override fun onResume() {
        super.onResume()

        // On each resume - highlight drawer item for this fragment
        setDrawerActiveMenu(R.id.navMenuMap)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater?.inflate(R.menu.menu_map, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when {
            item?.itemId == R.id.menuRefresh -> {
                viewModel.refreshMap()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initAppearance() {
        setDrawerToolbar(view!!.findViewById(R.id.toolbar))

        val toolbar: Toolbar = view!!.findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)

        val tabLayout: TabLayout = view!!.findViewById(R.id.tabLayout)
        val viewPager: ViewPager = view!!.findViewById(R.id.viewPager)

        tabLayout.setupWithViewPager(viewPager)
        // Keeps up to 10 pages on each side of the current one alive, so floor pages and their
        // bindings are not torn down when the user switches tabs.
        viewPager.offscreenPageLimit = 10
    }
}
