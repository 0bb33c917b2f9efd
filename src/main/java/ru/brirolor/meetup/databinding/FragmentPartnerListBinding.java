/*
 * Declares the partner list binding: it keeps the recycler view, refresh layout and toolbar passed
 * in by a subclass. It also holds the view model and item binding that
 * FragmentPartnerListBindingImpl's setters store and bind.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.partner.PartnerListViewModel;

public abstract class FragmentPartnerListBinding extends ViewDataBinding {
    public final RecyclerView rvPartners;
    public final SwipeRefreshLayout srlRefresh;
    public final Toolbar toolbar;
    protected PartnerListViewModel mVm;
    protected ItemBinding mBinding;

    protected FragmentPartnerListBinding(android.databinding.DataBindingComponent bindingComponent,
                                         android.view.View root_, int localFieldCount
        , RecyclerView rvPartners
        , SwipeRefreshLayout srlRefresh
        , Toolbar toolbar
    ) {
        // localFieldCount is the number of observable fields the subclass watches;
        // FragmentPartnerListBindingImpl passes 2.
        super(bindingComponent, root_, localFieldCount);
        this.rvPartners = rvPartners;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setVm(PartnerListViewModel vm);

    public abstract void setBinding(ItemBinding binding);
}
