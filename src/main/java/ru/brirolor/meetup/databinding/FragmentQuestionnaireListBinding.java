/*
 * Declares the questionnaire list screen's binding. The constructor stores the RecyclerView,
 * SwipeRefreshLayout and toolbar in public final fields and hands localFieldCount to
 * ViewDataBinding. The view model and the ItemBinding for list rows sit in protected fields that a
 * subclass fills through the two abstract setters.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel;

public abstract class FragmentQuestionnaireListBinding extends ViewDataBinding {
    protected QuestionnaireListViewModel mVm;
    /**
     * ItemBinding is held as a raw type, so the item type it binds is not checked at compile time.
     */
    protected ItemBinding mBinding;

    public final RecyclerView rvQuestionnaire;
    public final SwipeRefreshLayout srlRefresh;
    public final Toolbar toolbar;
    protected FragmentQuestionnaireListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, RecyclerView rvQuestionnaire, SwipeRefreshLayout srlRefresh, Toolbar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.rvQuestionnaire = rvQuestionnaire;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setVm(QuestionnaireListViewModel Vm);
    public abstract void setBinding(ItemBinding Binding);
}
