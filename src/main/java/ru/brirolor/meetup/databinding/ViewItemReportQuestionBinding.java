/*
 * Base type for the binding of a report question row. It exposes the like icon and the content,
 * date, like-count label and author text views, and holds the question item and its list model
 * that a subclass binds to them.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.report.ReportQuestionItemViewModel;
import ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel;

public abstract class ViewItemReportQuestionBinding extends ViewDataBinding {
    public final ImageView ivItemLike;
    public final TextView tvItemContent;
    public final TextView tvItemDate;
    public final TextView tvItemLikeLabel;
    public final TextView tvItemUser;

    /**
     * Assigned by the subclass setters. The item supplies the row's texts and like state, and the
     * parent handles clicks on the like icon.
     */
    protected ReportQuestionItemViewModel mItem;
    protected ReportQuestionsViewModel mParent;

    protected ViewItemReportQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivItemLike, TextView tvItemContent, TextView tvItemDate, TextView tvItemLikeLabel, TextView tvItemUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemLike = ivItemLike;
        this.tvItemContent = tvItemContent;
        this.tvItemDate = tvItemDate;
        this.tvItemLikeLabel = tvItemLikeLabel;
        this.tvItemUser = tvItemUser;
    }
}
