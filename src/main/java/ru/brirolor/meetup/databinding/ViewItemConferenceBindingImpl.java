/*
 * Shows a conference's title, period and address in a card and forwards card clicks to the parent
 * list view model. setItem and setParent set bits 0x1 and 0x2 and request a rebind.
 * executeBindings writes the texts when the item or full-rebind bit is dirty, and attaches the
 * click listener only on a full rebind. On a click, _internalCallbackOnClick reads mItem and
 * mParent as they are at that moment and passes the item to the parent's selectConference.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemConferenceBindingImpl extends ViewItemConferenceBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    private long mDirtyFlags = -1L;

    public ViewItemConferenceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the card, 1 title, 2 period, 3 address, as the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemConferenceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, present in both masks of executeBindings, so texts
                // and click listener are all set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.conference.ConferenceListItemViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.conference.ConferenceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.brirolor.meetup.presentation.conference.ConferenceListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParent(@Nullable ru.brirolor.meetup.presentation.conference.ConferenceListViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so the rebind requested here writes
            // nothing; the click handler reads mParent directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls during binding keep their bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.conference.ConferenceListItemViewModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemPeriod = null;
        ru.brirolor.meetup.presentation.conference.ConferenceListViewModel parent = mParent;
        java.lang.String itemAddress = null;

        // 0x5 combines the item bit with the full-rebind bit; a null item leaves all three strings
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    itemTitle = item.getTitle();
                    itemPeriod = item.getPeriod();
                    itemAddress = item.getAddress();
                }

        }
        // Attached only on a full rebind (0x4): the listener never changes, and it reads item and
        // parent when clicked rather than when bound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPeriod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        ru.brirolor.meetup.presentation.conference.ConferenceListItemViewModel item = mItem;
        // parent
        ru.brirolor.meetup.presentation.conference.ConferenceListViewModel parent = mParent;
        // parent != null
        boolean parentJavaLangObjectNull = false;
        // parent != null
        parentJavaLangObjectNull = (parent) != (null);
        // A click before any parent is set does nothing; with a parent but no item,
        // selectConference receives null.
        if(parentJavaLangObjectNull) {
            parent.selectConference(item);
        }
    }
}
//flag mapping
//flag 0 (0x1L): item
//flag 1 (0x2L): parent
//flag 2 (0x4L): null
//flag mapping end
