/*
 * Abstract base for the promotion request layout's binding: it stores the model variable and
 * exposes the two text input layouts and the toolbar, leaving setVm to a subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.promotion.PromotionRequestViewModel;

public abstract class FragmentPromotionRequestBinding extends ViewDataBinding {
    protected PromotionRequestViewModel mVm;
    public final android.support.design.widget.TextInputLayout PromotionUserNameLayout;
    public final android.support.design.widget.TextInputLayout PromotionUserSurnameLayout;
    public final android.support.v7.widget.Toolbar toolbar;

    protected FragmentPromotionRequestBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.design.widget.TextInputLayout PromotionUserNameLayout
            , android.support.design.widget.TextInputLayout PromotionUserSurnameLayout
            , android.support.v7.widget.Toolbar toolbar
    ) {
        // The three views are stored as given, so callers reach the input layouts and toolbar
        // directly through these public fields.
        super(bindingComponent, root, localFieldCount);
        this.PromotionUserNameLayout = PromotionUserNameLayout;
        this.PromotionUserSurnameLayout = PromotionUserSurnameLayout;
        this.toolbar = toolbar;
    }
    public abstract void setVm(PromotionRequestViewModel Vm);

}
