/*
 * Base binding type for the partner details screen, holding its toolbar and a
 * PartnerDetailsViewModel variable whose setter is left to a subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.brirolor.meetup.presentation.partner.PartnerDetailsViewModel;

public abstract class FragmentPartnerDetailsBinding extends ViewDataBinding {
    
    public final Toolbar toolbar;
    /**
     * Stays null until setVm assigns a view model.
     */
    protected PartnerDetailsViewModel mVm;
    protected FragmentPartnerDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setVm(PartnerDetailsViewModel Vm);

}
