/*
 * Declares what the generated contact list binding fills: three views looked up once, plus the
 * view model and item binding that the subclass reads during each pass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.contact.ContactListViewModel;

/**
 * Base binding for the contact list: the list, the refresh layout and the toolbar, with the view
 * model and the item binding that fill them.
 */
public abstract class FragmentContactListBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setters can write them and its executeBindings can read them;
     * both stay null until set.
     */
    protected ItemBinding mBinding;

    protected ContactListViewModel mVm;

    public final RecyclerView rvContacts;

    public final SwipeRefreshLayout srlRefresh;

    public final Toolbar toolbar;

    protected FragmentContactListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvContacts, SwipeRefreshLayout srlRefresh, Toolbar toolbar) {
        // localFieldCount tells the base how many observables the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.rvContacts = rvContacts;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable ContactListViewModel Vm);

    public abstract void setBinding(@Nullable ItemBinding Binding);
}
