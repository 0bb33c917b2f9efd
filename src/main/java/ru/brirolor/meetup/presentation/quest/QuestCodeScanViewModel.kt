/*
 * Judges scanned QR codes for the quest scan screen and reports the outcome of the camera
 * permission request. Barcodes from the fragment pass through a throttled subject and are compared
 * with the conference id from AuthInteractor. A match flags success and schedules an exit from the
 * screen, and a mismatch flags failure. onCleared empties the Handler that holds the delayed exit.
 */
package ru.brirolor.meetup.presentation.quest

import android.os.Handler

import com.google.android.gms.vision.barcode.Barcode

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.SingleLiveEvent
import ru.terrakok.cicerone.Router

import timber.log.Timber

class QuestCodeScanViewModel(private val router: Router,
                             private val authInteractor: AuthInteractor) : BaseViewModel() {

    /**
     * Throttled to the first barcode of each 3000 ms window: with detections at 0, 1000 and 3100
     * ms, only those at 0 and 3100 are handled.
     */
    private val scannerBarcodeSubject: PublishSubject<Barcode> = PublishSubject.create()
    val isCodeScanSucceed = SingleLiveEvent<Boolean>()
    val isCameraPermissionsGranted = SingleLiveEvent<Boolean>()

    init {
        initScannerObserver()
    }

    override fun onCleared() {
        super.onCleared()
        // Drops a pending delayed exit, so it does not leave the screen the user went back to.
        routerHandler.removeCallbacksAndMessages(null)
    }

    fun onBarcodeScanned(barcode: Barcode) {
        scannerBarcodeSubject.onNext(barcode)
    }

    /**
     * Publishes the result even on denial; the fragment acts only on true.
     */
    fun onPermissionRequestSuccess(isGranted: Boolean) {
        if (!isGranted) {
            router.showSystemMessage("Приложению нужна камера для сканирования кодов")
        }
        isCameraPermissionsGranted.value = isGranted
    }

    /**
     * No value is published here, so the camera stays off.
     */
    fun onPermissionRequestFailed(throwable: Throwable) {
        Timber.e(throwable, "Permission request failed")
        router.showSystemMessage("Разрешите приложению использовать камеру")
    }

    fun navigateServiceSettings() {
        router.navigateTo("service-settings")
    }

    private fun initScannerObserver() {
        scannerBarcodeSubject.throttleFirst(3000, TimeUnit.MILLISECONDS)
                .observeOnUi()
                .subscribe({
                    handleScannedCode(it.rawValue)
                }, {
                    handleScannedCodeError(it)
                }).apply {
                    disposeLater(this)
                }
    }

    /**
     * Declared after the init block, so it is not yet set when initScannerObserver runs; it is
     * read only later, by a scan result or by onCleared.
     */
    private val routerHandler: Handler = Handler()

    /**
     * The throttle window (3000 ms) is longer than the exit delay (2000 ms), so no second scan is
     * handled before a successful exit runs.
     */
    private fun handleScannedCode(code: String) {
        if (authInteractor.conferenceId == code) {
            isCodeScanSucceed.value = true
            router.showSystemMessage("Код успешно отсканирован")
            routerHandler.postDelayed({
                router.exitWithResult(3, true)
            }, 2000)
        } else {
            isCodeScanSucceed.value = false
            router.showSystemMessage("Неверный код")
        }
    }

    private fun handleScannedCodeError(e: Throwable) {
        Timber.e(e, "Code scanning failed")
        router.showSystemMessage("Ошибка при сканировании кода")
    }
}
