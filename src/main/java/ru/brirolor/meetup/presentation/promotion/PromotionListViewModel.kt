/*
 * Loads promotions through the interactor and shows them as two diffed lists of item view models:
 * all promotions sorted by position, and the ones the user has selected. Each load builds new
 * items, carries the selection over by id and computes both diffs on the UI thread before applying
 * them in the same callback. Toggling an item rebuilds the selected list, and sending navigates to
 * the request screen with the selected ids. A router result listener for key 4 is registered in
 * init and removed in onCleared; when it fires, it shows a message and reloads with the Local
 * strategy.
 */
package ru.brirolor.meetup.presentation.promotion

import android.databinding.ObservableBoolean

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.meetup.entity.Promotion
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.promotion.PromotionInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

class PromotionListViewModel(
        private val router: Router,
        private val dataErrorHandler: DataErrorHandler,
        private val promotionInteractor: PromotionInteractor
) : BaseViewModel() {

    val isLoading = ObservableBoolean()
    /**
     * Both lists share the companion comparator, so rows match by id and are redrawn only when the
     * old and new items differ by ==.
     */
    val promotions = DiffObservableList<PromotionListItemViewModel>(comparator)
    val selectedPromotions = DiffObservableList<PromotionListItemViewModel>(comparator)

    /**
     * The first load reads with the Cache strategy. The listener registered here stays active
     * until onCleared removes it.
     */
    init {
        loadPromotions(DataFetchStrategy.Cache)
        registerRouterListeners()
    }

    override fun onCleared() {
        super.onCleared()
        unregisterRouterListeners()
    }

    fun refreshPromotions() {
        loadPromotions(DataFetchStrategy.Remote)
    }

    fun togglePromotionSelection(item: PromotionListItemViewModel) {
        // The list is copied so that update can diff the old contents against the new ones. For
        // example, with [A] selected, toggling B gives [A, B] and toggling A then gives [B].
        val selected = selectedPromotions.toMutableList()
        // Items are matched by id rather than by instance, so an item rebuilt by a reload still
        // finds its older entry in the selected list.
        val selectedItem = selected.singleOrNull { it.id == item.id }
        if (selectedItem == null) {
            selected.add(item)
            item.isSelected.set(true)
        } else {
            selected.remove(selectedItem)
            item.isSelected.set(false)
        }
        selectedPromotions.update(selected)
    }

    fun sendSelectedPromotionsRequest() {
        val ids = selectedPromotions.map { it.id }
        // With nothing selected, no navigation happens.
        if (ids.isNotEmpty()) {
            router.navigateTo("promotion-request", ids)
        }
    }

    /**
     * The strategy is Cache at start, Remote on refresh and Local after a request result.
     */
    private fun loadPromotions(fetchStrategy: DataFetchStrategy) {
        val dataSingle = promotionInteractor.getPromotions(fetchStrategy)
                .observeOnUi()
                .map { createCollectionDiffResult(it) }

        // isLoading is set to true on subscribe and back to false after either success or error.
        val disposable = dataSingle
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe(
                        { result ->
                            promotions.update(result.promotions.collection, result.promotions.diff)
                            // The selected list is updated in the same callback as the main list,
                            // so both apply diffs computed against the same state.
                            selectedPromotions.update(
                                    result.selectedPromotions.collection,
                                    result.selectedPromotions.diff
                            )
                        },
                        { error ->
                            dataErrorHandler.handle(error, router::showSystemMessage)
                        }
                )
        // The subscription is handed to disposeLater from BaseViewModel rather than kept here.
        disposeLater(disposable)
    }

    private fun registerRouterListeners() {
        // The key 4 must match the one removed in unregisterRouterListeners, or the listener stays
        // attached after the view model is cleared.
        router.setResultListener(4) {
            router.showSystemMessage("Ваша заявка успешно отправлена")
            loadPromotions(DataFetchStrategy.Local)
        }
    }

    private fun unregisterRouterListeners() {
        router.removeResultListener(4)
    }

    private fun createCollectionDiffResult(promotions: List<Promotion>): PromotionDiffResult {
        // Items are ordered by position, so promotions with positions 3, 1 and 2 appear as 1, 2,
        // 3.
        val sorted = promotions.sortedBy { it.position }
        val promotionsItems = sorted.map { promotion ->
            PromotionListItemViewModel(
                    promotion.id,
                    promotion.title,
                    promotion.comment,
                    promotion.description,
                    promotion.imageUrl,
                    promotion.aboutUrl,
                    promotion.isRequestSent
            ).apply {
                // Carries the selection over to the rebuilt item by id; a requested one leaves the
                // selection below, so it is not selected.
                this.isSelected.set(!isRequestSent && selectedPromotions.any { it.id == this.id })
            }
        }

        // Keep only selections that are still listed and not yet requested
        val newSelected = selectedPromotions.filter { selected ->
            promotionsItems.firstOrNull {
                // A selected promotion that is missing from the new list yields null, which is not
                // false, so it is dropped along with the requested ones.
                it.id == selected.id
            }?.isRequestSent == false
        }
        // Diffs are computed on the UI thread, after observeOnUi, and applied right after together.
        val promotionCollectionResult =
                DiffCollectionResult(this.promotions.calculateDiff(promotionsItems), promotionsItems)
        val selectedCollectionResult =
                DiffCollectionResult(selectedPromotions.calculateDiff(newSelected), newSelected)

        return PromotionDiffResult(promotionCollectionResult, selectedCollectionResult)
    }

    inner class PromotionDiffResult(
            val promotions: DiffCollectionResult<PromotionListItemViewModel>,
            val selectedPromotions: DiffCollectionResult<PromotionListItemViewModel>
    )

    companion object {
        private val comparator =
                object : DiffObservableList.Callback<PromotionListItemViewModel> {
                    override fun areItemsTheSame(
                            oldItem: PromotionListItemViewModel,
                            newItem: PromotionListItemViewModel
                    ): Boolean = oldItem.id == newItem.id

                    override fun areContentsTheSame(
                            oldItem: PromotionListItemViewModel,
                            newItem: PromotionListItemViewModel
                    ): Boolean = oldItem == newItem
                }
    }
}
