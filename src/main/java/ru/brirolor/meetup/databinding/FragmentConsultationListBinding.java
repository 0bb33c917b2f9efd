/*
 * Abstract base for the consultation-list screen's binding: it holds an ItemBinding and a
 * ConsultationListViewModel and exposes the RecyclerView, SwipeRefreshLayout and toolbar, with
 * both setters left to the concrete subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentConsultationListBinding extends ViewDataBinding {
    // variables
    protected me.tatarka.bindingcollectionadapter2.ItemBinding mBinding;
    protected ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel mVm;

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvConsultations;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Subclasses pass the three views they located, in list, refresh, toolbar order, plus the
     * count of observable fields they watch.
     */
    protected FragmentConsultationListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView rvConsultations
        , android.support.v4.widget.SwipeRefreshLayout srlRefresh
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rvConsultations = rvConsultations;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    /**
     * Both setters are abstract here, so the subclass alone decides which dirty bits they set and
     * what they rebind.
     */
    public abstract void setVm(@Nullable ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel Vm);
    public abstract void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding);
}
