/*
 * Declares the profile screen binding: a subclass passes in a progress bar and a toolbar, kept as
 * public fields, and implements setVm to store a ProfileViewModel in mVm.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import ru.brirolor.meetup.presentation.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final ProgressBar ProfileUserBonusLoading;
    public final Toolbar toolbar;
    protected ProfileViewModel mVm;

    protected FragmentProfileBinding(android.databinding.DataBindingComponent bindingComponent,
                                     android.view.View root_, int localFieldCount
        , ProgressBar ProfileUserBonusLoading
        , Toolbar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ProfileUserBonusLoading = ProfileUserBonusLoading;
        this.toolbar = toolbar;
    }

    public abstract void setVm(ProfileViewModel vm);
}
