/*
 * Builds the partner list screen state. It loads partners through PartnerInteractor, turns them
 * into a header per group followed by rows of one or two partners, and publishes them to the bound
 * UI as a diffed observable list alongside a loading flag. The first load at construction reads
 * the cache, and refreshPartners reads the remote source. Both go through loadPartners, which
 * computes a diff against entities before update applies it. Failures go to DataErrorHandler,
 * which is given the router's system message call.
 */
package ru.brirolor.meetup.presentation.partner

import android.databinding.ObservableBoolean
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import ru.brirolor.meetup.entity.Partner
import ru.brirolor.meetup.entity.PartnerLayout
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.partner.PartnerInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

class PartnerListViewModel(
    private val router: Router,
    private val dataErrorHandler: DataErrorHandler,
    private val partnerInteractor: PartnerInteractor
) : BaseViewModel() {

    /**
     * True from subscription until the load succeeds or fails, for either fetch strategy.
     */
    val isLoading = ObservableBoolean()
    /**
     * Holds headers and rows, and is diffed with comparator on every update.
     */
    val entities = DiffObservableList(comparator)

    init {
        loadPartners(DataFetchStrategy.Cache)
    }

    fun refreshPartners() = loadPartners(DataFetchStrategy.Remote)

    fun selectPartner(item: PartnerListGroupItemViewModel) {
        router.navigateTo("partner-details", item.id)
    }

    private fun loadPartners(strategy: DataFetchStrategy) {
        // On error the shown list stays as it was, and the error is passed on with
        // router::showSystemMessage as its output.
        partnerInteractor.getPartners(strategy)
            .observeOnUi()
            .map { createCollectionDiffResult(it) }
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe(
                { result -> entities.update(result.collection, result.diff) },
                { e -> dataErrorHandler.handle(e, router::showSystemMessage) })
            .disposeLater()
    }

    private fun createCollectionDiffResult(
        partners: List<Partner>
    ): DiffCollectionResult<PartnerListEntityViewModel> {
        // Sorting before groupBy keeps each group's partners in position order. Because groupBy
        // keeps keys in first-seen order, groups are ordered by their lowest position.
        val viewModelList = partners
            .sortedBy { it.position }
            .groupBy { it.group }
            .flatMap { (groupTitle, groupEntities) ->
                val entities = ArrayList<PartnerListEntityViewModel>().apply {
                    add(PartnerListGroupHeaderViewModel(groupTitle, groupTitle))
                    // Example: layouts TwoCols A, TwoCols B, TwoCols C, OneCol D give rows A_B,
                    // then C with a placeholder, then D with an empty right side. A partner whose
                    // layout matches neither key gets no row.
                    var i = 0
                    while (i < groupEntities.size) {
                        if (groupEntities[i].layout == PartnerLayout.OneCol.key) {
                            add(PartnerListGroupViewModel(
                                id = groupEntities[i].id,
                                partnerLeft = PartnerListGroupItemViewModel.create(groupEntities[i]),
                                partnerRight = PartnerListGroupItemViewModel.empty()
                            ))
                        }
                        if (groupEntities[i].layout == PartnerLayout.TwoCols.key) {
                            val nextItem = groupEntities.getOrNull(i + 1)
                            if (nextItem != null && nextItem.layout == PartnerLayout.TwoCols.key) {
                                add(PartnerListGroupViewModel(
                                    id = "${groupEntities[i].id}_${nextItem.id}",
                                    partnerLeft = PartnerListGroupItemViewModel.create(groupEntities[i]),
                                    partnerRight = PartnerListGroupItemViewModel.create(nextItem)
                                ))
                                // the next partner already sits in this row, so skip it
                                i++
                            } else {
                                add(PartnerListGroupViewModel(
                                    id = groupEntities[i].id,
                                    partnerLeft = PartnerListGroupItemViewModel.create(groupEntities[i]),
                                    partnerRight = PartnerListGroupItemViewModel.placeholder()
                                ))
                            }
                        }
                        // Advances past the current partner; a paired row has already advanced
                        // once more above.
                        i++
                    }
                }
                return@flatMap entities
            }
        // The diff is taken in map, after observeOnUi, against the list as shown on the UI thread;
        // update then applies it there.
        val diff = this.entities.calculateDiff(viewModelList)
        return DiffCollectionResult(diff, viewModelList)
    }

    companion object {
        private val comparator = object : DiffObservableList.Callback<PartnerListEntityViewModel> {
            override fun areItemsTheSame(
                oldItem: PartnerListEntityViewModel,
                newItem: PartnerListEntityViewModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PartnerListEntityViewModel,
                newItem: PartnerListEntityViewModel
            ) = oldItem == newItem
        }
    }
}
