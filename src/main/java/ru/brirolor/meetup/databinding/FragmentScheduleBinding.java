/*
 * Abstract base for the schedule binding. It keeps final references to the refresh layout, tab
 * layout, toolbar, toolbar spinner and view pager, assigned once in the constructor from views a
 * subclass supplies. Four variables are held in protected fields for subclass use: two
 * ItemBindings, a ScheduleSectionAdapter and a ScheduleViewModel. Each has an abstract setter that
 * a subclass must implement.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.schedule.ScheduleSectionAdapter;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel;

public abstract class FragmentScheduleBinding extends ViewDataBinding {

    public final SwipeRefreshLayout srlRefresh;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final AppCompatSpinner toolbarSpinner;
    public final ViewPager viewPager;
    /**
     * mDayBinding and mSectionBinding use the raw ItemBinding type, so nothing here checks which
     * item type each one binds.
     */
    protected ItemBinding mDayBinding;
    protected ScheduleSectionAdapter mSectionAdapter;
    protected ItemBinding mSectionBinding;
    protected ScheduleViewModel mVm;

    protected FragmentScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout srlRefresh,
        TabLayout tabLayout,
        Toolbar toolbar,
        AppCompatSpinner toolbarSpinner,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlRefresh = srlRefresh;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarSpinner = toolbarSpinner;
        this.viewPager = viewPager;
    }
    public abstract void setDayBinding(ItemBinding Binding);
    public abstract void setSectionAdapter(ScheduleSectionAdapter SectionAdapter);
    public abstract void setSectionBinding(ItemBinding Binding);
    public abstract void setVm(ScheduleViewModel Vm);
}
