/*
 * Declares the typed handle for the conference list layout. The conference recycler view, the
 * swipe-refresh container and the toolbar are exposed as final fields. Two bindable variables hold
 * the list view model and the item binding used to build each row.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.conference.ConferenceListViewModel;

public abstract class FragmentConferenceListBinding extends ViewDataBinding {

    @Bindable
    protected ItemBinding mBinding;

    @Bindable
    protected ConferenceListViewModel mVm;

    public final RecyclerView rvConferences;

    public final SwipeRefreshLayout srlRefresh;

    public final Toolbar toolbar;

    /**
     * The views come in already resolved, and localFieldCount passes straight to ViewDataBinding,
     * which uses it to size its observable registrations.
     */
    protected FragmentConferenceListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvConferences, SwipeRefreshLayout srlRefresh, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rvConferences = rvConferences;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable ConferenceListViewModel mVm);

    /**
     * Abstract like setVm, so each concrete subclass decides whether a new item binding raises a
     * dirty flag and triggers a rebind.
     */
    public abstract void setBinding(@Nullable ItemBinding mBinding);

}
