/*
 * Declares the views and variables of a favorites report row. The question button, favorite icon,
 * period, speaker and title views are public final fields. A ScheduleReportViewModel item and a
 * FavoritesViewModel parent are protected fields that a subclass sets and binds.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewItemFavoritesReportBinding extends ViewDataBinding {
    public final android.widget.TextView btnItemAddQuestion;
    public final android.widget.ImageView ivFavorite;
    public final android.widget.TextView tvItemPeriod;
    public final android.widget.TextView tvItemSpeaker;
    public final android.widget.TextView tvItemTitle;
    // variables
    protected ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel mItem;
    protected ru.brirolor.meetup.presentation.favorites.FavoritesViewModel mParent;

    /**
     * Passes the binding component, root and observed field count to ViewDataBinding. Each view is
     * then stored as given, already resolved by the caller.
     */
    protected ViewItemFavoritesReportBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView btnItemAddQuestion,
        android.widget.ImageView ivFavorite,
        android.widget.TextView tvItemPeriod,
        android.widget.TextView tvItemSpeaker,
        android.widget.TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnItemAddQuestion = btnItemAddQuestion;
        this.ivFavorite = ivFavorite;
        this.tvItemPeriod = tvItemPeriod;
        this.tvItemSpeaker = tvItemSpeaker;
        this.tvItemTitle = tvItemTitle;
    }

}
