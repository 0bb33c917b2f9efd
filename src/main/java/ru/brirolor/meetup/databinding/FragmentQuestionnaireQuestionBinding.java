/*
 * Declares the binding type for a questionnaire question screen: it exposes the RecyclerView, the
 * TextView and the toolbar as public final fields and holds @Bindable
 * QuestionnaireQuestionViewModel and ItemBinding variables, while a subclass supplies the setters
 * and the binding logic.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentQuestionnaireQuestionBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel mVm;
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.ItemBinding mBinding;

    /**
     * The views arrive already located by the subclass; localFieldCount, the number of observable
     * slots the subclass registers, goes straight to ViewDataBinding.
     */
    protected FragmentQuestionnaireQuestionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView textView
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }
    /**
     * Both setters take null; the subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setVm(@Nullable ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel Vm);
    public abstract void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding);
}
