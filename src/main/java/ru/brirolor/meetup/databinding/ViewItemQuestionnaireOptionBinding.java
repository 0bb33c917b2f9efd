/*
 * Base type for the binding of a questionnaire option row. It holds the row's title text view and
 * check-mark image, along with the option and its owning question that a subclass binds to them.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel;
import ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel;

public abstract class ViewItemQuestionnaireOptionBinding extends ViewDataBinding {
    public final ImageView tvItemChecked;
    public final TextView tvItemTitle;

    /**
     * Set through the subclass setters. The option supplies the row's content, and the question
     * receives clicks on the row.
     */
    protected QuestionnaireQuestionOptionViewModel mItem;
    protected QuestionnaireQuestionViewModel mParent;

    protected ViewItemQuestionnaireOptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView tvItemChecked, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemChecked = tvItemChecked;
        this.tvItemTitle = tvItemTitle;
    }
}
