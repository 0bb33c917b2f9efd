/*
 * Base binding type for the map screen: it holds the tab layout, toolbar and view pager from the
 * layout plus the view model and item binding variables, leaving both setters to a subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.brirolor.meetup.presentation.map.MapViewModel;

public abstract class FragmentMapBinding extends ViewDataBinding {
    
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    /**
     * Item binding handed, together with the floor list, to the view pager's adapter by the
     * subclass.
     */
    protected me.tatarka.bindingcollectionadapter2.ItemBinding mBinding;
    protected MapViewModel mVm;
    protected FragmentMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , Toolbar toolbar
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    public abstract void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding);
    public abstract void setVm(MapViewModel Vm);

}
