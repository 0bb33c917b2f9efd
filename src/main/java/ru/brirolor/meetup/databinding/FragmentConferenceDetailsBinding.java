/*
 * Declares the typed handle for the conference details layout. Only the toolbar is exposed as a
 * view field. The bindable mVm holds the details view model, which a concrete subclass binds into
 * the text, progress and button views.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.brirolor.meetup.presentation.conference.ConferenceDetailsViewModel;

public abstract class FragmentConferenceDetailsBinding extends ViewDataBinding {

    @Bindable
    protected ConferenceDetailsViewModel mVm;

    public final Toolbar toolbar;

    protected FragmentConferenceDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable ConferenceDetailsViewModel mVm);

}
