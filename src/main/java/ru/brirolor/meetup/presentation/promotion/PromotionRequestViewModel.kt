/*
 * Backs a data-bound form for requesting one or more promotions: on creation it fills the user
 * fields from the active user and sets a title from the promotion ids, and sendRequest validates
 * the fields before submitting them. Validation packs every failure into one Int of bit flags from
 * ValidationResult, which validateModelData turns into per-field messages in the error
 * observables. The form fields are shared state: the view edits them, loadUserInfo overwrites them
 * when the user arrives, and sendRequest reads them. Each Rx subscription is handed to
 * disposeLater.
 */
package ru.brirolor.meetup.presentation.promotion

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import ru.brirolor.core.extensions.withNumberCase
import ru.brirolor.meetup.extensions.isInnFormat
import ru.brirolor.meetup.extensions.isMobilePhoneFormat
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.promotion.PromotionInteractor
import ru.brirolor.meetup.interactor.promotion.PromotionRequest
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

class PromotionRequestViewModel(private val router: Router,
                                private val promotionIds: ArrayList<String>,
                                private val userInteractor: UserInteractor,
                                private val dataErrorHandler: DataErrorHandler,
                                private val promotionInteractor: PromotionInteractor) : BaseViewModel() {

    //view
    val title = ObservableField<String>()
    val userInn = ObservableField<String>()
    val userName = ObservableField<String>()
    val userPhone = ObservableField<String>()
    val userSurname = ObservableField<String>()
    val userOrganization = ObservableField<String>()
    val userInnError = ObservableField<String?>()
    val userNameError = ObservableField<String>()
    val userPhoneError = ObservableField<String?>()
    val userSurnameError = ObservableField<String>()
    val userOrganizationError = ObservableField<String?>()
    /**
     * True from subscription to termination of the send call, so the view can show that a request
     * is in flight.
     */
    val isRequestSending = ObservableBoolean(false)

    init {
        // Both loads start independently, and either can fail on its own through dataErrorHandler
        // without stopping the other.
        loadUserInfo()
        loadPromotionInfo()
    }

    fun sendRequest() {
        // An invalid form returns here with its error messages set and never reaches the
        // interactor.
        val isDataValid = validateModelData()
        if (!isDataValid) {
            return
        }

        // The empty-string defaults only satisfy nullability, because validation has already
        // rejected null or blank values in every field.
        val request = PromotionRequest(
                promotionIds,
                userInn.get() ?: "",
                userName.get() ?: "",
                userSurname.get() ?: "",
                userPhone.get() ?: "",
                userOrganization.get() ?: "")

        // doOnSubscribe and doOnTerminate raise and lower isRequestSending around the call; errors
        // go to handlePromotionRequest along with the ids and router::showSystemMessage for
        // reporting.
        val subscription = promotionInteractor
                .sendPromotionRequest(request)
                .observeOnUi()
                .doOnSubscribe { isRequestSending.set(true) }
                .doOnTerminate { isRequestSending.set(false) }
                .subscribe({
                    router.exitWithResult(4, null)
                }, { error ->
                    dataErrorHandler.handlePromotionRequest(error, promotionIds, router::showSystemMessage)
                })

        disposeLater(subscription)
    }


    //region: private

    private fun loadPromotionInfo() {
        // With no ids the title stays unset and nothing is loaded.
        if (promotionIds.isEmpty()) {
            return
        }

        val promotionsCount = promotionIds.size
        // For several ids the title is built locally from the count and three word forms passed to
        // withNumberCase, with no request made.
        if (promotionsCount > 1) {
            val countPostfix = promotionsCount.withNumberCase("сервис", "сервиса", "сервисов")
            title.set("Заявка на $countPostfix")
            return
        }

        // Exactly one id means the title needs that promotion's own title, so it is fetched.
        val disposable = promotionInteractor.getPromotion(promotionIds[0])
                .observeOnUi()
                .subscribe({ promotion ->
                    title.set("Заявка на ${promotion.title}")
                }, { error ->
                    dataErrorHandler.handle(error, router::showSystemMessage)
                })
        disposeLater(disposable)
    }

    private fun loadUserInfo() {
        // These set calls overwrite anything the user has already typed into the fields.
        val subscription = userInteractor.getActiveUser()
                .observeOnUi()
                .subscribe({ user ->
                    userInn.set(user.inn)
                    userName.set(user.name)
                    userPhone.set(user.phone)
                    userSurname.set(user.surname)
                    userOrganization.set(user.organization)
                }, { error ->
                    dataErrorHandler.handle(error, router::showSystemMessage)
                })

        disposeLater(subscription)
    }

    private fun validateModelData(): Boolean {
        // Errors are cleared first so a field fixed since the last attempt no longer shows its old
        // message.
        userInnError.set(null)
        userNameError.set(null)
        userPhoneError.set(null)
        userSurnameError.set(null)
        userOrganizationError.set(null)

        val errorCodes = createModelValidationResult()
        if (errorCodes == ValidationResult.Valid.flag) {
            return true
        }

        if (ValidationResult.EmptyInn.containsIn(errorCodes)) {
            userInnError.set(ValidationResult.EmptyInn.message)
        }
        // EmptyInn and InvalidInn never occur together, because the format is checked only for
        // non-blank values; the phone pair works the same way.
        if (ValidationResult.InvalidInn.containsIn(errorCodes)) {
            userInnError.set(ValidationResult.InvalidInn.message)
        }
        if (ValidationResult.EmptyName.containsIn(errorCodes)) {
            userNameError.set(ValidationResult.EmptyName.message)
        }
        if (ValidationResult.EmptyPhone.containsIn(errorCodes)) {
            userPhoneError.set(ValidationResult.EmptyPhone.message)
        }
        if (ValidationResult.InvalidPhone.containsIn(errorCodes)) {
            userPhoneError.set(ValidationResult.InvalidPhone.message)
        }
        if (ValidationResult.EmptySurname.containsIn(errorCodes)) {
            userSurnameError.set(ValidationResult.EmptySurname.message)
        }
        if (ValidationResult.EmptyOrganization.containsIn(errorCodes)) {
            userOrganizationError.set(ValidationResult.EmptyOrganization.message)
        }

        return false
    }

    private fun createModelValidationResult(): Int {
        // Each check adds its flag with xor, and since every flag is a distinct bit applied at
        // most once, xor acts as bitwise or; e.g. a blank name and a badly formatted phone give
        // 0b10 xor 0b1000000 = 0b1000010 (66).
        var errorCodes = ValidationResult.Valid.flag

        val inn = userInn.get()
        if (inn.isNullOrBlank()) {
            errorCodes = errorCodes xor ValidationResult.EmptyInn.flag
        } else if (!userInn.get().isInnFormat()) {
            errorCodes = errorCodes xor ValidationResult.InvalidInn.flag
        }

        if (userName.get().isNullOrBlank()) {
            errorCodes = errorCodes xor ValidationResult.EmptyName.flag
        }

        if (userSurname.get().isNullOrBlank()) {
            errorCodes = errorCodes xor ValidationResult.EmptySurname.flag
        }

        if (userPhone.get().isNullOrBlank()) {
            errorCodes = errorCodes xor ValidationResult.EmptyPhone.flag
        } else if (!userPhone.get().isMobilePhoneFormat()) {
            errorCodes = errorCodes xor ValidationResult.InvalidPhone.flag
        }

        if (userOrganization.get().isNullOrBlank()) {
            errorCodes = errorCodes xor ValidationResult.EmptyOrganization.flag
        }

        return errorCodes
    }

    // Each result is a single bit, so several errors combine into one Int
    private enum class ValidationResult(val flag: Int, val message: String) {
        /**
         * Valid has flag 0, so containsIn is never true for it; it serves only as the empty
         * result.
         */
        Valid(0b0, ""),
        EmptyInn(0b1, "Введите ИНН организации"),
        EmptyName(0b10, "Введите имя"),
        EmptyPhone(0b100, "Введите номер мобильного телефона"),
        EmptySurname(0b1000, "Введите фамилию"),
        EmptyOrganization(0b10000, "Введите название организации"),
        InvalidInn(0b100000, "Неверный формат ИНН"),
        InvalidPhone(0b1000000, "Неверный формат мобильного телефона");

        /**
         * For 66, EmptyName gives 66 and 2 = 2, so true; EmptyInn gives 66 and 1 = 0, so false.
         */
        fun containsIn(errorCodes: Int) = (errorCodes and flag) != 0
    }

    //endregion


}
