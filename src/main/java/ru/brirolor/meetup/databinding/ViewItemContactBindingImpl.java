/*
 * Binds a ContactListItemViewModel to a contact row showing title, phone, email and comment texts.
 * Phone, email and comment are shown only when non-empty. Setters and invalidateAll raise bits in
 * mDirtyFlags (0x1 item, 0x2 parent, 0x4 rebind all) and request a rebind, and executeBindings
 * then writes the item's four strings with their visibility. Clicks on the phone and email texts
 * reach _internalCallbackOnClick, which hands the current item to the parent's navigatePhone or
 * navigateEmail.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;

public class ViewItemContactBindingImpl extends ViewItemContactBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewItemContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five bound views: 0 is the root layout, 1 the title, 2 the email, 3 the phone and 4 the
        // comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the item's strings are plain reads, refreshed only when a new item is
        // set or everything is rebound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemComment.setTag(null);
        this.tvItemEmail.setTag(null);
        this.tvItemPhone.setTag(null);
        this.tvItemTitle.setTag(null);

        setRootTag(root);
        // listeners
        mCallback35 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 2);
        mCallback34 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Rebind-all bit. Both masks tested in executeBindings include 0x4, so every view
                // is written.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2: item, 1: parent
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.contact.ContactListItemViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.contact.ContactListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.contact.ContactListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParent(ru.brirolor.meetup.presentation.contact.ContactListViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // 0x2 appears in no mask, so a new parent redraws nothing. It is only read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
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
            // Clearing inside the lock means a setItem during this pass sets new bits and
            // schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemComment = null;
        int itemCommentLength = 0;
        boolean itemCommentLengthGT0 = false;
        java.lang.String ItemEmail = null;
        int itemEmailLength = 0;
        boolean itemEmailLengthGT0 = false;
        int itemPhoneLength = 0;
        java.lang.String ItemPhone = null;
        boolean itemPhoneLengthGT0 = false;
        java.lang.String ItemTitle = null;
        ru.brirolor.meetup.presentation.contact.ContactListItemViewModel item = mItem;
        ru.brirolor.meetup.presentation.contact.ContactListViewModel parent = mParent;

        // 0x5 = item | rebind all. With a null item all four strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.phone
                    ItemPhone = item.getPhone();
                    // read item.email
                    ItemEmail = item.getEmail();
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.title
                    ItemTitle = item.getTitle();
                }


                // read item.phone.length()
                itemPhoneLength = (ItemPhone != null) ? ItemPhone.length() : 0;
                // read item.email.length()
                itemEmailLength = (ItemEmail != null) ? ItemEmail.length() : 0;
                // read item.comment.length()
                itemCommentLength = (itemComment != null) ? itemComment.length() : 0;


                // read item.phone.length() > 0
                itemPhoneLengthGT0 = (itemPhoneLength) > (0);
                // read item.email.length() > 0
                itemEmailLengthGT0 = (itemEmailLength) > (0);
                // read item.comment.length() > 0
                itemCommentLengthGT0 = (itemCommentLength) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemComment, itemComment);
            // Each optional view's visibility comes from its own length check, computed above from
            // the same string it displays.
            BindingsKt.setIsVisible(this.tvItemComment, itemCommentLengthGT0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEmail, ItemEmail);
            BindingsKt.setIsVisible(this.tvItemEmail, itemEmailLengthGT0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPhone, ItemPhone);
            BindingsKt.setIsVisible(this.tvItemPhone, itemPhoneLengthGT0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, ItemTitle);
        }
        // Listeners attach only on a full rebind. They read mItem and mParent at click time, so no
        // re-attach is needed after setItem.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvItemEmail.setOnClickListener(mCallback34);
            this.tvItemPhone.setOnClickListener(mCallback35);
        }
    }
    /**
     * Runs for clicks from either listener; the source id selects phone or email, and mItem is
     * read at click time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // item
                ru.brirolor.meetup.presentation.contact.ContactListItemViewModel item = mItem;
                // parent
                ru.brirolor.meetup.presentation.contact.ContactListViewModel parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;



                parentJavaLangObjectNull = (parent) != (null);
                // Without a parent the click does nothing. A null item is still passed through.
                if (parentJavaLangObjectNull) {




                    parent.navigatePhone(item);
                }
                break;
            }
            case 1: {
                // item
                ru.brirolor.meetup.presentation.contact.ContactListItemViewModel item = mItem;
                // parent
                ru.brirolor.meetup.presentation.contact.ContactListViewModel parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;



                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    parent.navigateEmail(item);
                }
                break;
            }
        }
    }
    // callback impls
    private android.view.View.OnClickListener mCallback35;
    private android.view.View.OnClickListener mCallback34;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
