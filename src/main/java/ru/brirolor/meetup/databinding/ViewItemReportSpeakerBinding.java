/*
 * Base type for the binding of a report speaker row. It exposes the round speaker photo and the
 * name and description text views, and holds the speaker item that a subclass binds to them.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.brirolor.meetup.presentation.report.ReportDetailsSpeakerViewModel;

public abstract class ViewItemReportSpeakerBinding extends ViewDataBinding {
    public final CircleImageView civSpeakerPhoto;
    public final TextView tvSpeakerDescription;
    public final TextView tvSpeakerName;

    /**
     * Set through the subclass setter and read once per binding pass; it is not observed.
     */
    protected ReportDetailsSpeakerViewModel mItem;

    protected ViewItemReportSpeakerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView civSpeakerPhoto, TextView tvSpeakerDescription, TextView tvSpeakerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civSpeakerPhoto = civSpeakerPhoto;
        this.tvSpeakerDescription = tvSpeakerDescription;
        this.tvSpeakerName = tvSpeakerName;
    }
}
