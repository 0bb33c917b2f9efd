/*
 * Holds the four text views of a contact row as public final fields. The item and parent view
 * models are protected fields that a subclass fills through its setters and reads when binding and
 * handling clicks.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.contact.ContactListItemViewModel;
import ru.brirolor.meetup.presentation.contact.ContactListViewModel;

public abstract class ViewItemContactBinding extends ViewDataBinding {
    public final TextView tvItemComment;
    public final TextView tvItemEmail;
    public final TextView tvItemPhone;
    public final TextView tvItemTitle;
    // variables
    protected ContactListItemViewModel mItem;
    protected ContactListViewModel mParent;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views arrive
     * already resolved from the subclass's bindings array.
     */
    protected ViewItemContactBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView tvItemComment,
        TextView tvItemEmail,
        TextView tvItemPhone,
        TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemComment = tvItemComment;
        this.tvItemEmail = tvItemEmail;
        this.tvItemPhone = tvItemPhone;
        this.tvItemTitle = tvItemTitle;
    }

}
