/*
 * Binds a ConferenceListGroupViewModel to a single TextView that shows its title. Setting the item
 * or invalidating raises a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and copies item.title into the view, or null when no item
 * is set.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemConferenceGroupBindingImpl extends ViewItemConferenceGroupBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;

    public ViewItemConferenceGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the one bound view, the TextView root, and returns it at index 0 of
        // the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewItemConferenceGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the item's title is read once per rebind and is not observed for
        // later changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the first pass writes the text even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind all". It replaces the all-ones starting value rather than
                // ORing into it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2: item
        if (BR.item == variableId) {
            // A non-null variable of another type throws ClassCastException here.
            setItem((ru.brirolor.meetup.presentation.conference.ConferenceListGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.conference.ConferenceListGroupViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 means the item changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem during this pass sets fresh bits and
            // schedules another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        ru.brirolor.meetup.presentation.conference.ConferenceListGroupViewModel item = mItem;

        // 0x3 = item bit | rebind-all bit, so either one triggers the read. With a null item the
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
