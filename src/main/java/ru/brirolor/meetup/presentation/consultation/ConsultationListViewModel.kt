/*
 * Holds the state of the consultation list screen: a loading flag and a diffing observable list of
 * item models. A load fetches consultations through the interactor, then sorts them and wraps them
 * as item models. It computes a diff against the current list and applies items and diff together.
 * Errors go to the error handler, which reports through the router's system message. Like toggles
 * change the item at once, roll back on error and take the server's values on success. A router
 * result listener set up in init is removed in onCleared.
 */
package ru.brirolor.meetup.presentation.consultation

import android.databinding.ObservableBoolean
import android.support.v7.util.DiffUtil

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.meetup.entity.Consultation
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

/**
 * Представление списка вопросов
 */
class ConsultationListViewModel(
        private val router: Router,
        private val dataErrorHandler: DataErrorHandler,
        private val consultationInteractor: ConsultationInteractor
) : BaseViewModel() {

    companion object {
        /**
         * Items match by id. Their contents match only when equality and both like fields agree,
         * so a changed like state counts as a content change.
         */
        private val comparator: DiffObservableList.Callback<ConsultationListItemViewModel> = object : DiffObservableList.Callback<ConsultationListItemViewModel> {

            override fun areItemsTheSame(oldItem: ConsultationListItemViewModel, newItem: ConsultationListItemViewModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ConsultationListItemViewModel, newItem: ConsultationListItemViewModel): Boolean {
                // Equality leaves out the like state, which a refresh changes too.
                return oldItem == newItem && oldItem.isLiked.get() == newItem.isLiked.get() &&
                        oldItem.likeCount.get() == newItem.likeCount.get()
            }
        }
    }

    /**
     * Set to true when a load subscribes and back to false after it completes or fails.
     */
    val isLoading = ObservableBoolean()
    val consultations = DiffObservableList<ConsultationListItemViewModel>(comparator)

    init {
        registerRouterListeners()
    }

    override fun onCleared() {
        super.onCleared()
        unregisterRouterListeners()
    }

    /**
     * The strategy is passed to the interactor unchanged. The subscription is handed to
     * disposeLater instead of being kept here.
     */
    fun loadConsultations(strategy: DataFetchStrategy) {
        // map runs after observeOnUi, so items and diff are built on the UI thread, against the
        // list as it is when applied.
        consultationInteractor.getConsultations(strategy)
                .observeOnUi()
                .map { createCollectionDiffResult(it) }
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe({ result: DiffCollectionResult<ConsultationListItemViewModel> ->
                    consultations.update(result.collection, result.diff)
                }, { error ->
                    dataErrorHandler.handle(error, router::showSystemMessage)
                })
                .disposeLater()
    }

    fun refreshConsultations() {
        loadConsultations(DataFetchStrategy.Remote)
    }

    fun navigateConsultationCreation() {
        router.navigateTo("consultation-create")
    }

    fun navigateConsultationDetails(item: ConsultationListItemViewModel) {
        router.navigateTo("consultation-details", item.id)
    }

    fun toggleConsultationLike(item: ConsultationListItemViewModel) {
        val wasLiked = item.isLiked.get()
        val likeCount = item.likeCount.get()
        // For example, a liked item with 3 likes becomes 2, and an unliked one with 3 becomes 4. A
        // liked item already at 0 stays at 0 because of maxOf.
        val updatedLikeCount = if (wasLiked) maxOf(0, likeCount - 1) else (likeCount + 1)
        // The previous values are captured before the request so the error path can restore
        // exactly what the user saw.
        consultationInteractor.toggleConsultationLike(item.id, updatedLikeCount)
                .observeOnUi()
                .doOnError { _ ->
                    item.isLiked.set(wasLiked)
                    item.likeCount.set(likeCount)
                }
                .doOnSubscribe { _ ->
                    item.isLiked.set(!wasLiked)
                    item.likeCount.set(updatedLikeCount)
                }
                .subscribe({ consultation: Consultation ->
                    item.isLiked.set(consultation.isLiked)
                    item.likeCount.set(consultation.likeCount)
                }, { error ->
                    dataErrorHandler.handleConsultationLike(error, router::showSystemMessage)
                })
                .disposeLater()
    }

    private fun createCollectionDiffResult(list: List<Consultation>): DiffCollectionResult<ConsultationListItemViewModel> {
        // Items are sorted by like count, highest first, and answered items come first among equal
        // counts. For example, 5 likes unanswered comes before 3 likes answered, which comes
        // before 3 likes unanswered.
        val sortedConsultations = list.sortedWith(compareByDescending<Consultation>({ it.likeCount }).thenByDescending({ it.hasAnswer }))
        val newItems = ArrayList<ConsultationListItemViewModel>()
        sortedConsultations.forEach { consultation ->
            val item = ConsultationListItemViewModel(
                    id = consultation.id,
                    author = consultation.author,
                    content = consultation.content,
                    hasAnswer = consultation.hasAnswer)
            item.isLiked.set(consultation.isLiked)
            item.likeCount.set(consultation.likeCount)
            newItems.add(item)
        }
        // The diff is computed on the UI thread, so the list it compares against is still the one
        // that update will replace.
        val diff: DiffUtil.DiffResult = consultations.calculateDiff(newItems)
        return DiffCollectionResult(diff, newItems)
    }

    private fun registerRouterListeners() {
        // A result under code 5 shows a message and reloads from remote. The same code is removed
        // in unregisterRouterListeners.
        router.setResultListener(5, {
            router.showSystemMessage("Ваш вопрос успешно отправлен")
            loadConsultations(DataFetchStrategy.Remote)
        })
    }

    private fun unregisterRouterListeners() {
        router.removeResultListener(5)
    }
}
