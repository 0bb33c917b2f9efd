/*
 * Declares the typed handle for the chat layout. The message list, the pull-to-refresh container,
 * the toolbar and a linear layout are exposed as final fields. Two bindable variables hold the
 * chat view model and the item binding used to build each list row.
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
import android.widget.LinearLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.chat.ChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {

    @Bindable
    protected ItemBinding mBinding;

    @Bindable
    protected ChatViewModel mVm;

    public final LinearLayout linearLayout;

    public final RecyclerView rvChatMessages;

    public final SwipeRefreshLayout srlRefresh;

    public final Toolbar toolbar;

    protected FragmentChatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, RecyclerView rvChatMessages, SwipeRefreshLayout srlRefresh, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.rvChatMessages = rvChatMessages;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable ChatViewModel mVm);

    /**
     * The item binding is handed, together with the view model's message list, to the list adapter
     * set up by the concrete subclass.
     */
    public abstract void setBinding(@Nullable ItemBinding mBinding);

}
