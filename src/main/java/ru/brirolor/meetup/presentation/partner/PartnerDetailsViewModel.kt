/*
 * Holds one partner's details as observable fields for data binding. Loading starts in init, so
 * creating the view model starts the request. The fields are filled on the UI thread. An error
 * goes to DataErrorHandler, and the completion callback shows a system message that the partner
 * was deleted or not yet created. The navigate methods pass the current field values to the
 * router.
 */
package ru.brirolor.meetup.presentation.partner

import android.databinding.ObservableField
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.partner.PartnerInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

/**
 * Вью модель информации об организации
 */
class PartnerDetailsViewModel(
    private val router: Router,
    private val partnerId: String,
    private val dataErrorHandler: DataErrorHandler,
    private val partnerInteractor: PartnerInteractor
) : BaseViewModel() {

    val title = ObservableField<String>()
    val phone = ObservableField<String>()
    val email = ObservableField<String>()
    val website = ObservableField<String>()
    val logoUrl = ObservableField<String>()
    val description = ObservableField<String>()

    init {
        loadInfo()
    }

    /**
     * ObservableField.get returns null until loading has set the value, so an early tap passes
     * null.
     */
    fun navigateEmail() = router.navigateTo("external-email", email.get())
    fun navigatePhone() = router.navigateTo("external-phone", phone.get())
    fun navigateWebsite() = router.navigateTo("external-url", website.get())

    /**
     * Runs only once, from init; there is no reload method.
     */
    private fun loadInfo() {
        partnerInteractor.getPartner(partnerId)
            .observeOnUi()
            .subscribe({ partner ->
                title.set(partner.title)
                phone.set(partner.phone)
                email.set(partner.email)
                website.set(partner.website)
                logoUrl.set(partner.logoUrl)
                description.set(partner.description)
            }, {
                dataErrorHandler.handle(it, router::showSystemMessage)
            }, {
                // The third callback is the completion callback of the subscription.
                router.showSystemMessage("Организация была удалена или еще не создана")
            })
            .disposeLater()
    }
}
