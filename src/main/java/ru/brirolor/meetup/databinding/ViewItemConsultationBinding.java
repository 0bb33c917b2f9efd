/*
 * Declares the views and variables of a consultation list row. The five child views are kept as
 * public final fields for direct access. The item and parent view models are stored by a subclass
 * through its setters and read when binding or handling clicks.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewItemConsultationBinding extends ViewDataBinding {
    public final android.widget.ImageView ivItemLike;
    public final android.widget.TextView tvItemAnswerLabel;
    public final android.widget.TextView tvItemContent;
    public final android.widget.TextView tvItemLikeLabel;
    public final android.widget.TextView tvItemUser;
    // variables
    protected ru.brirolor.meetup.presentation.consultation.ConsultationListItemViewModel mItem;
    protected ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel mParent;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
     * view arrives already resolved from the subclass's bindings array.
     */
    protected ViewItemConsultationBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView ivItemLike,
        android.widget.TextView tvItemAnswerLabel,
        android.widget.TextView tvItemContent,
        android.widget.TextView tvItemLikeLabel,
        android.widget.TextView tvItemUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemLike = ivItemLike;
        this.tvItemAnswerLabel = tvItemAnswerLabel;
        this.tvItemContent = tvItemContent;
        this.tvItemLikeLabel = tvItemLikeLabel;
        this.tvItemUser = tvItemUser;
    }

}
