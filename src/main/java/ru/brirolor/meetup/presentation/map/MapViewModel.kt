/*
 * Turns the map from MapInteractor into a pager-ready list of floors, each holding its map
 * objects. Loading starts from cache at construction and from remote on refresh. Each result is
 * converted, diffed against the current floors, then applied on the UI thread. isLoading is raised
 * on subscribe and lowered after completion or error, while errors go to DataErrorHandler, which
 * reports them through the router.
 */
package ru.brirolor.meetup.presentation.map

import android.databinding.ObservableBoolean
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import ru.brirolor.meetup.entity.Map
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.map.MapInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

class MapViewModel(
    private val router: Router,
    private val mapInteractor: MapInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BaseViewModel() {

    companion object {

        /**
         * Floors count as the same item when their image URLs match, and their contents count as
         * unchanged only when equals holds. So a floor that keeps its image URL but differs
         * otherwise is reported as changed rather than removed and reinserted.
         */
        private val comparator = object : DiffObservableList.Callback<MapFloorViewModel> {

            override fun areItemsTheSame(oldItem: MapFloorViewModel, newItem: MapFloorViewModel): Boolean {
                return oldItem.imageUrl == newItem.imageUrl
            }

            override fun areContentsTheSame(oldItem: MapFloorViewModel, newItem: MapFloorViewModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    val isLoading = ObservableBoolean()
    val floors = DiffObservableList<MapFloorViewModel>(comparator)
    /**
     * Each pager tab shows its floor's title; the position argument is ignored.
     */
    val pageTitles = BindingViewPagerAdapter.PageTitles<MapFloorViewModel> { _, item -> item.title }

    init {
        loadMap(DataFetchStrategy.Cache)
    }

    fun refreshMap() {
        loadMap(DataFetchStrategy.Remote)
    }

    private fun loadMap(strategy: DataFetchStrategy) {
        val disposable = mapInteractor.getMap(strategy)
            .map { createCollectionDiffResult(it) }
            .observeOnUi()
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({ result ->
                floors.update(result.collection, result.diff)
            }, { throwable ->
                dataErrorHandler.handle(throwable, router::showSystemMessage)
            })
        disposeLater(disposable)
    }

    private fun createCollectionDiffResult(map: Map): DiffCollectionResult<MapFloorViewModel> {
        val collection = map.regions.map {
            MapFloorViewModel(
                title = it.title,
                imageUrl = it.imageUrl,
                objects = it.objects.map { mapObject ->
                    MapObjectViewModel(
                        icon = MapObjectIcon.createFrom(mapObject.icon),
                        title = mapObject.title,
                        description = mapObject.description,
                        positionX = mapObject.positionX,
                        positionY = mapObject.positionY
                    )
                }
            )
        }
        // The diff is computed against the floors currently shown, before observeOnUi, so only the
        // final update of floors runs on the UI thread.
        return DiffCollectionResult(floors.calculateDiff(collection), collection)
    }
}
