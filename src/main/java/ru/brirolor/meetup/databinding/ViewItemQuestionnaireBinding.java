/*
 * Abstract binding for a questionnaire list row. It exposes the answer text, arrow image and title
 * text as public final fields and keeps the item and parent view models the implementation binds.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel;
import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel;

public abstract class ViewItemQuestionnaireBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItemAnswer;
    @NonNull
    public final ImageView tvItemArrow;
    @NonNull
    public final TextView tvItemTitle;
    protected QuestionnaireListItemViewModel mItem;
    protected QuestionnaireListViewModel mParent;

    /**
     * The three views are assigned once here from the subclass's mapped bindings array.
     */
    protected ViewItemQuestionnaireBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvItemAnswer, ImageView tvItemArrow, TextView tvItemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvItemAnswer = tvItemAnswer;
        this.tvItemArrow = tvItemArrow;
        this.tvItemTitle = tvItemTitle;
    }

}
