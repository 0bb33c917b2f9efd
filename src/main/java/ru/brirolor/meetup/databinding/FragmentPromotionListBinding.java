/*
 * Abstract base for the promotion list layout's binding: it holds the model and item-binding
 * variables and exposes four views, while a subclass implements both setters and performs the view
 * updates.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.presentation.promotion.PromotionListViewModel;

public abstract class FragmentPromotionListBinding extends ViewDataBinding {
    protected PromotionListViewModel mVm;
    /**
     * Item binding handed to the recycler's adapter together with the model's promotion list.
     */
    protected me.tatarka.bindingcollectionadapter2.ItemBinding mBinding;
    public final android.support.v7.widget.AppCompatButton appCompatButton;
    public final android.support.v7.widget.RecyclerView rvPromotions;
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount is the number of observable model fields the subclass tracks; the four views
     * come from the subclass's mapped bindings array.
     */
    protected FragmentPromotionListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.v7.widget.AppCompatButton appCompatButton
            , android.support.v7.widget.RecyclerView rvPromotions
            , android.support.v4.widget.SwipeRefreshLayout srlRefresh
            , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatButton = appCompatButton;
        this.rvPromotions = rvPromotions;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setVm(PromotionListViewModel Vm);

    public abstract void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding);

}
