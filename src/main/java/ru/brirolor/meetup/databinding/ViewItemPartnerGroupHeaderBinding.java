/*
 * Abstract binding for the partner group header row; it holds only the
 * PartnerListGroupHeaderViewModel item that the implementation writes into a single title view.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.partner.PartnerListGroupHeaderViewModel;

public abstract class ViewItemPartnerGroupHeaderBinding extends ViewDataBinding {

    protected PartnerListGroupHeaderViewModel mItem;

    protected ViewItemPartnerGroupHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
