/*
 * Abstract base for a partner group row. It holds a PartnerListGroupViewModel item and a
 * PartnerListViewModel parent, plus a second partner card and two frame containers that a subclass
 * passes to the constructor.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import ru.brirolor.meetup.presentation.partner.PartnerListGroupViewModel;
import ru.brirolor.meetup.presentation.partner.PartnerListViewModel;

public abstract class ViewItemPartnerGroupBinding extends ViewDataBinding {
    // variables
    protected PartnerListGroupViewModel mItem;
    protected PartnerListViewModel mParent;
    /**
     * Public view references, each assigned once in the constructor from the arguments the
     * subclass supplies.
     */
    public final CardView cvPartner2;
    public final FrameLayout flPartner1;
    public final FrameLayout flPartner2;

    protected ViewItemPartnerGroupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView cvPartner2, FrameLayout flPartner1, FrameLayout flPartner2) {
        super(bindingComponent, root, localFieldCount);
        this.cvPartner2 = cvPartner2;
        this.flPartner1 = flPartner1;
        this.flPartner2 = flPartner2;
    }

}
