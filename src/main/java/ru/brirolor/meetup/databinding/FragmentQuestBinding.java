/*
 * Declares the binding base for the quest screen. It holds the scroll wrapper, refresh layout and
 * toolbar views plus the QuestViewModel that a subclass stores through setVm.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.brirolor.meetup.presentation.quest.QuestViewModel;

public abstract class FragmentQuestBinding extends ViewDataBinding {
    public final NestedScrollView nsvWrapper;
    public final SwipeRefreshLayout srlRefresh;
    public final Toolbar toolbar;

    /**
     * Protected so the subclass implementing setVm can store the view model and read it while
     * binding.
     */
    protected QuestViewModel mVm;

    /**
     * localFieldCount goes straight to ViewDataBinding; the three views are kept as public final
     * fields.
     */
    protected FragmentQuestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   NestedScrollView nsvWrapper, SwipeRefreshLayout srlRefresh,
                                   Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.nsvWrapper = nsvWrapper;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable QuestViewModel vm);
}
