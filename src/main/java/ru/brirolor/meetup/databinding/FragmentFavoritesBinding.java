/*
 * Declares what the generated favourites binding fills: four views looked up once in the
 * constructor, and three variables the subclass reads when it rebinds (the view model and two
 * typed item bindings).
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.favorites.FavoritesViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel;

/**
 * Base binding for the favourites screen: the report list, the refresh layout, the toolbar and
 * its day spinner, with the view model and the item bindings of reports and days.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    protected FavoritesViewModel mVm;

    /**
     * Typed by item view model, reports here and days in mDayBinding, so one cannot be passed for
     * the other without an unchecked cast.
     */
    protected ItemBinding<ScheduleReportViewModel> mReportBinding;

    protected ItemBinding<ScheduleDayViewModel> mDayBinding;

    public final RecyclerView rvFavorites;

    public final SwipeRefreshLayout srlRefresh;

    public final Toolbar toolbar;

    /**
     * Final and public like the other views, so fragments reach the spinner directly; it is set
     * once and never replaced.
     */
    public final AppCompatSpinner toolbarSpinner;

    /**
     * The views arrive already found by the subclass; localFieldCount is passed straight to the
     * base for the observables the subclass will watch.
     */
    protected FragmentFavoritesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvFavorites, SwipeRefreshLayout srlRefresh, Toolbar toolbar, AppCompatSpinner toolbarSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.rvFavorites = rvFavorites;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
        this.toolbarSpinner = toolbarSpinner;
    }

    /**
     * Abstract and nullable: what a set does is left to the subclass.
     */
    public abstract void setVm(@Nullable FavoritesViewModel Vm);

    public abstract void setReportBinding(@Nullable ItemBinding<ScheduleReportViewModel> ReportBinding);

    public abstract void setDayBinding(@Nullable ItemBinding<ScheduleDayViewModel> DayBinding);
}
