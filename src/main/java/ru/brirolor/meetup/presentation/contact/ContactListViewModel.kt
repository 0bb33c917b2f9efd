package ru.brirolor.meetup.presentation.contact

import android.databinding.ObservableBoolean
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import ru.brirolor.meetup.entity.Contact
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.contact.ContactInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

/**
 * Вью модель списка контактов.
 *
 * @property router Роутер.
 * @property dataErrorHandler Обработчик ошибок, получаемых в результате взаимодействия с слоем данных.
 * @property contactInteractor Интерактор контактов.
 */
class ContactListViewModel(
    private val router: Router,
    private val dataErrorHandler: DataErrorHandler,
    private val contactInteractor: ContactInteractor
) : BaseViewModel() {

    /**
     * Признак наличия загружаемых данный.
     */
    val isLoading: ObservableBoolean = ObservableBoolean()

    /**
     * Список отображаемых контактов.
     */
    val contacts: DiffObservableList<ContactListItemViewModel>

    companion object {

        /**
         * Коллбэк расчета различий между списками контактов.
         */
        private val callback: DiffObservableList.Callback<ContactListItemViewModel> = object
            : DiffObservableList.Callback<ContactListItemViewModel> {

            override fun areItemsTheSame(oldItem: ContactListItemViewModel, newItem: ContactListItemViewModel): Boolean {
                // Rows are matched by id, so an edited contact counts as a change to an existing
                // row rather than a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ContactListItemViewModel, newItem: ContactListItemViewModel)
                    : Boolean {
                // Data class equality compares all five fields, so a change in any of them marks
                // the row as changed.
                return oldItem == newItem
            }
        }
    }

    init {
        // This must be assigned before loadContacts, because createCollectionDiffResult diffs
        // against the current contents of contacts.
        contacts = DiffObservableList(callback)
        loadContacts(DataFetchStrategy.Cache)
    }

    /**
     * Обработчик перезагрузки данных из удаленного источника.
     */
    fun refreshContacts() {
        loadContacts(DataFetchStrategy.Remote)
    }

    /**
     * Переход к почтовому клиенту.
     *
     * @param item Вью модель выбранного контакта.
     */
    fun navigateEmail(item: ContactListItemViewModel) {
        router.navigateTo("external-email", item.email)
    }

    /**
     * Переход к телефону.
     *
     * @param item Вью модель выбранного контакта.
     */
    fun navigatePhone(item: ContactListItemViewModel) {
        router.navigateTo("external-phone", item.phone)
    }

    /**
     * Загрузить список контактов.
     *
     * @param strategy Стратегия получения данных.
     */
    private fun loadContacts(strategy: DataFetchStrategy) {

        // The diff is computed inside map, upstream of observeOnUi, so only the list update runs
        // after the switch.
        val loadingTask = contactInteractor.getContacts(strategy)
            .map(this::createCollectionDiffResult)
            .observeOnUi()
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({ result -> contacts.update(result.collection, result.diff) }) { error ->
                dataErrorHandler.handle(error, router::showSystemMessage)
            }

        disposeLater(loadingTask)
    }

    /**
     * Создать результат с расчетом различий в коллекции.
     *
     * @param list Список энтитей.
     * @return Результат с расчетом различий в коллекции.
     */
    private fun createCollectionDiffResult(list: List<Contact>): DiffCollectionResult<ContactListItemViewModel> {
        // Rows are ordered by position, because the incoming list order is not relied on.
        val newContacts = list.sortedBy { it.position }
            .map { ContactListItemViewModel(it.id, it.title, it.email, it.phone, it.comment) }
        val result = contacts.calculateDiff(newContacts)
        return DiffCollectionResult(result, newContacts)
    }
}
