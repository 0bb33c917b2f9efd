/*
 * Abstract base for the consultation-creation screen's binding: it holds the
 * ConsultationCreateViewModel in mVm and exposes the toolbar and a LinearLayout as public views,
 * leaving setVm to the concrete subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentConsultationCreateBinding extends ViewDataBinding {
    // variables
    protected ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel mVm;

    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Subclasses pass in the views they already located, plus the count of observable fields they
     * watch, which goes on to ViewDataBinding.
     */
    protected FragmentConsultationCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout linearLayout3
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout3 = linearLayout3;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable ru.brirolor.meetup.presentation.consultation.ConsultationCreateViewModel Vm);
}
