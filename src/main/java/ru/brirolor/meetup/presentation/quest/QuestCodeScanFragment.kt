/*
 * Runs a camera screen that scans QR codes and hands them to QuestCodeScanViewModel. onViewCreated
 * binds the layout and registers the observers before it asks for the camera permission, so a
 * grant reported through isCameraPermissionsGranted can start the scanner. Frames from a
 * back-facing CameraSource go to a QR-only BarcodeDetector, whose processor passes one barcode per
 * frame to the view model. The verdict comes back through isCodeScanSucceed to the FocusView. The
 * preview starts on resume, stops on pause and is released with the view, while
 * isRequestingPermissions keeps resume from starting it during the permission request.
 */
package ru.brirolor.meetup.presentation.quest

import android.Manifest
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import ru.brirolor.meetup.R
import ru.brirolor.meetup.databinding.FragmentQuestCodeScanBinding
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.base.BaseFragment
import ru.brirolor.meetup.presentation.common.CameraPreview
import ru.brirolor.meetup.presentation.common.FocusView
import ru.brirolor.meetup.presentation.extensions.showStyled

import timber.log.Timber

class QuestCodeScanFragment : BaseFragment() {

    companion object {

        fun newInstance(): Fragment {
            return QuestCodeScanFragment()
        }
    }

    /**
     * Built on first access through createViewModel; the layout binding and the detector's
     * processor both reach the same instance through this property.
     */
    internal val viewModel: QuestCodeScanViewModel by laziness {
        createViewModel<QuestCodeScanViewModel>()
    }

    /**
     * Accepts only QR codes. Its processor is created once, together with the detector, and holds
     * no resources, so release has nothing to free.
     */
    private val detector: BarcodeDetector by laziness {
        BarcodeDetector.Builder(context)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build().apply {
                    setProcessor(object : Detector.Processor<Barcode> {
                        override fun release() {

                        }

                        // Forwards only the entry at index 0 of detectedItems, so a frame showing
                        // two codes passes on just one of them; frames with no codes stop here and
                        // never reach the view model.
                        override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                            detections.detectedItems
                                    .let {
                                        if (it.size() > 0) {
                                            viewModel.onBarcodeScanned(it.valueAt(0))
                                        }
                                    }
                        }
                    })
                }
    }

    /**
     * Feeds camera frames to the detector; the frame rate and preview size are requests, so the
     * camera may run with the nearest values it supports.
     */
    private val cameraSource: CameraSource by laziness {
        CameraSource.Builder(context, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .setRequestedFps(15f)
                .setRequestedPreviewSize(1280, 720)
                .build()
    }

    /**
     * True from the subscription to the termination of the camera permission request in
     * initPermissions; onResume reads it so that it does not open the camera before the user
     * answers.
     */
    private var isRequestingPermissions: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentQuestCodeScanBinding>(
                inflater,
                R.layout.fragment_quest_code_scan,
                container,
                false).apply {
            setVm(viewModel)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initAppearance()
        initPermissions()
    }

    override fun onResume() {
        super.onResume()
        // While the request is running, the isCameraPermissionsGranted observer starts the scanner
        // instead, once a grant arrives.
        if (!isRequestingPermissions) {
            startBarcodeScanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview but keeps it for the next onResume; it is released only in
        // onDestroyView.
        requireView().findViewById<CameraPreview?>(R.id.cpScanBarcode)?.stop()
    }

    override fun onDestroyView() {
        // Released while the fragment's view, which holds the preview, still exists
        view?.findViewById<CameraPreview?>(R.id.cpScanBarcode)?.release()
        super.onDestroyView()
    }

    private fun initObservers() {
        // A null value counts as a failed scan.
        viewModel.isCodeScanSucceed.observe(this, Observer {
            requireView().findViewById<FocusView>(R.id.fvScanner).toggle(it ?: false)
        })
        // Only a true value starts the camera, so after a denial the preview stays idle.
        viewModel.isCameraPermissionsGranted.observe(this, Observer {
            if (it == true) {
                startBarcodeScanner()
            }
        })
    }

    /**
     * requireView throws when the fragment has no view, so this and initObservers must run after
     * onCreateView, as onViewCreated does.
     */
    private fun initAppearance() {
        setDrawerLockedMode(true)
        setSupportActionBar(requireView().findViewById(R.id.toolbar))
        setDisplayHomeAsUpEnabled(true)
    }

    /**
     * doOnSubscribe sets the flag before the first onResume can read it, and doOnTerminate clears
     * it once the request completes or fails. The returned Disposable is the subscription to that
     * request.
     */
    private fun initPermissions(): Disposable {
        return RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA)
                .doOnSubscribe {
                    isRequestingPermissions = true
                }.doOnTerminate {
                    isRequestingPermissions = false
                }.subscribe({
                    viewModel.onPermissionRequestSuccess(it)
                }, {
                    viewModel.onPermissionRequestFailed(it)
                })
    }

    private fun startBarcodeScanner() {
        // When Play Services report anything but SUCCESS, the library's error dialog is shown with
        // request code 9001; the null-safe call covers error codes for which no dialog is
        // returned.
        GoogleApiAvailability.getInstance().apply {
            isGooglePlayServicesAvailable(requireContext()).let { code ->
                if (code != ConnectionResult.SUCCESS) {
                    getErrorDialog(activity, code, 9001)?.show()
                }
            }
        }
        // Execution goes on to the camera start whether or not the detector is operational.
        if (!detector.isOperational) {
            showBarcodeDetectorUnavailableDialog()
        }
        // Any Throwable from starting the camera is caught and the preview is released. The
        // finally block logs the start failure, the outer t, even when the release also throws and
        // is logged.
        try {
            requireView().findViewById<CameraPreview>(R.id.cpScanBarcode).start(cameraSource)
        } catch (t: Throwable) {
            try {
                requireView().findViewById<CameraPreview>(R.id.cpScanBarcode).release()
            } catch (t: Throwable) {
                Timber.e(t, "Unable to release camera preview")
            } finally {
                Timber.e(t, "Unable to start camera source")
            }
        }
    }

    /**
     * Cancel only dismisses the dialog; the settings button asks the view model to navigate to the
     * service settings screen.
     */
    private fun showBarcodeDetectorUnavailableDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.quest_scan_unavailable_scanner)
                .setMessage(R.string.quest_scan_unavailable_scanner_msg)
                .setNegativeButton(R.string.quest_scan_unavailable_scanner_cancel, null)
                .setPositiveButton(R.string.quest_scan_unavailable_scanner_settings) { _, _ ->
                    viewModel.navigateServiceSettings()
                }.apply {
                    showStyled()
                }
    }
}
