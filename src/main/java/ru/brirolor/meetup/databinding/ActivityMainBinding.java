/*
 * Declares the typed handle for the main screen layout. The drawer, the content frame and the
 * navigation view are exposed as final fields. The view model variable is kept in a bindable field
 * whose setter a concrete subclass supplies.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import ru.brirolor.meetup.presentation.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @Bindable
    protected MainViewModel mVm;

    public final DrawerLayout drawer;

    public final FrameLayout flContent;

    public final NavigationView nvNavigation;

    /**
     * The three views arrive already looked up, so callers can use the fields right after
     * construction.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DrawerLayout drawer, FrameLayout flContent, NavigationView nvNavigation) {
        super(bindingComponent, root, localFieldCount);
        this.drawer = drawer;
        this.flContent = flContent;
        this.nvNavigation = nvNavigation;
    }

    public abstract void setVm(@Nullable MainViewModel mVm);
}
