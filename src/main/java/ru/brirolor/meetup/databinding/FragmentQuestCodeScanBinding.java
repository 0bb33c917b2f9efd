/*
 * Holds the code-scan screen's camera preview, focus overlay and toolbar in public final fields
 * set once by the constructor. localFieldCount is passed on to ViewDataBinding, and a subclass
 * supplies setVm to store the QuestCodeScanViewModel.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.brirolor.meetup.presentation.common.CameraPreview;
import ru.brirolor.meetup.presentation.common.FocusView;
import ru.brirolor.meetup.presentation.quest.QuestCodeScanViewModel;

public abstract class FragmentQuestCodeScanBinding extends ViewDataBinding {
    protected QuestCodeScanViewModel mVm;

    public final CameraPreview cpScanBarcode;
    public final FocusView fvScanner;
    public final Toolbar toolbar;
    /**
     * The view arguments are stored as given.
     */
    protected FragmentQuestCodeScanBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, CameraPreview cpScanBarcode, FocusView fvScanner, Toolbar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.cpScanBarcode = cpScanBarcode;
        this.fvScanner = fvScanner;
        this.toolbar = toolbar;
    }
    public abstract void setVm(QuestCodeScanViewModel Vm);
}
