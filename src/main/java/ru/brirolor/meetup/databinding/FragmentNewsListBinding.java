/*
 * Base binding type for the news list screen: it holds the RecyclerView, SwipeRefreshLayout and
 * toolbar from the layout plus the view model and item binding variables, leaving both setters to
 * a subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.brirolor.meetup.presentation.news.NewsListViewModel;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
    
    public final RecyclerView rvNews;
    public final SwipeRefreshLayout srlRefresh;
    public final Toolbar toolbar;
    /**
     * Item binding the subclass passes with the news list to the RecyclerView adapter.
     */
    protected me.tatarka.bindingcollectionadapter2.ItemBinding mBinding;
    protected NewsListViewModel mVm;
    protected FragmentNewsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvNews
        , SwipeRefreshLayout srlRefresh
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNews = rvNews;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding);
    public abstract void setVm(NewsListViewModel Vm);

}
