/*
 * Abstract base for a news list row; it keeps the NewsListItemViewModel variable and the three
 * text views that the subclass locates and passes in.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.news.NewsListItemViewModel;

public abstract class ViewItemNewsBinding extends ViewDataBinding {
    // variables
    protected NewsListItemViewModel mItem;
    /**
     * Public so callers can reach the content, date and title views directly; each is assigned
     * once in the constructor.
     */
    public final TextView tvItemContent;
    public final TextView tvItemDate;
    public final TextView tvItemTitle;

    protected ViewItemNewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvItemContent, TextView tvItemDate, TextView tvItemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvItemContent = tvItemContent;
        this.tvItemDate = tvItemDate;
        this.tvItemTitle = tvItemTitle;
    }

}
