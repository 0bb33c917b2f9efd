/*
 * Abstract base for the consultation-details screen's binding, holding the
 * ConsultationDetailsViewModel in mVm and exposing the toolbar; the concrete subclass implements
 * setVm.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentConsultationDetailsBinding extends ViewDataBinding {
    // variables
    protected ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel mVm;

    // views
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Subclasses pass the toolbar they located and the number of observable fields they watch.
     */
    protected FragmentConsultationDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel Vm);
}
