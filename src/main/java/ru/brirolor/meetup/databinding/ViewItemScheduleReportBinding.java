/*
 * Abstract base of the binding for a schedule report card. It exposes the period, title and
 * speaker TextViews, the favourite ImageView and the add-question TextView as final fields. It
 * also keeps the ScheduleReportViewModel in mItem and the ScheduleViewModel in mParent for the
 * implementing subclass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel;

public abstract class ViewItemScheduleReportBinding extends ViewDataBinding {

    protected ScheduleReportViewModel mItem;

    protected ScheduleViewModel mParent;

    public final TextView btnItemAddQuestion;
    public final ImageView ivFavorite;
    public final TextView tvItemPeriod;
    public final TextView tvItemSpeaker;
    public final TextView tvItemTitle;

    /**
     * Only stores the views the subclass has already located; the base leaves their tags alone.
     */
    protected ViewItemScheduleReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView btnItemAddQuestion, ImageView ivFavorite, TextView tvItemPeriod, TextView tvItemSpeaker,
            TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnItemAddQuestion = btnItemAddQuestion;
        this.ivFavorite = ivFavorite;
        this.tvItemPeriod = tvItemPeriod;
        this.tvItemSpeaker = tvItemSpeaker;
        this.tvItemTitle = tvItemTitle;
    }

}
