/*
 * Abstract base for the own-message chat row: it exposes the date and user text views as public
 * fields and holds the bound ChatListItemViewModel that ViewItemChatMessageOwnBindingImpl sets and
 * reads.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import ru.brirolor.meetup.presentation.chat.ChatListItemViewModel;

public abstract class ViewItemChatMessageOwnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageUser;

  @Bindable
  protected ChatListItemViewModel mItem;

  protected ViewItemChatMessageOwnBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessageDate, TextView tvMessageUser) {
    // The subclass passes 0 here, since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageDate = tvMessageDate;
    this.tvMessageUser = tvMessageUser;
  }
}
