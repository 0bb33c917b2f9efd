/*
 * Backs the profile editing screen: creating it loads the active user into bindable name, surname
 * and patronymic fields, and saveChanges validates those fields and sends them back. Both requests
 * deliver on the UI thread and turn errors into router system messages through DataErrorHandler.
 * Their subscriptions are handed to disposeLater.
 */
package ru.brirolor.meetup.presentation.profile

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

class ProfileModifyViewModel(
        private val router: Router,
        private val userInteractor: UserInteractor,
        private val dataErrorHandler: DataErrorHandler
) : BaseViewModel() {

    /**
     * True only while a save request is in flight; loading the profile leaves it untouched.
     */
    val isLoading = ObservableBoolean()
    val name = ObservableField<String>()
    val surname = ObservableField<String>()
    /**
     * Private, unlike the other two fields, but it is still filled on load and sent back on save.
     */
    private val patronymic = ObservableField<String>()

    init {
        loadInfo()
    }

    private fun loadInfo() {
        userInteractor.getActiveUser()
                .observeOnUi()
                .subscribe(
                        { user ->
                            name.set(user.name)
                            surname.set(user.surname)
                            patronymic.set(user.patronymic)
                        },
                        { dataErrorHandler.handle(it, { router.showSystemMessage(it) }) }
                )
                .disposeLater()
    }

    fun saveChanges() {
        // A null field becomes empty and surrounding spaces are dropped, so "  Anna " is sent as
        // "Anna" and a surname of "   " counts as empty.
        val name = this.name.get().orEmpty().trim()
        val surname = this.surname.get().orEmpty().trim()
        val patronymic = this.patronymic.get().orEmpty().trim()

        when {
            // Only name and surname are required, and when either is empty no request is made. An
            // empty patronymic passes.
            name.isEmpty() || surname.isEmpty() -> router.showSystemMessage("Заполните имя и фамилию")
            else -> userInteractor.changeRequisites(name, surname, patronymic)
                    .observeOnUi()
                    .doOnSubscribe { isLoading.set(true) }
                    .doAfterTerminate { isLoading.set(false) }
                    .subscribe(
                            { router.exit() },
                            {
                                // Uses the profile-modify handler, while the load uses the generic
                                // handle.
                                dataErrorHandler.handleProfileModify(it) {
                                    router.showSystemMessage(it)
                                }
                            }
                    )
                    .disposeLater()
        }
    }
}
