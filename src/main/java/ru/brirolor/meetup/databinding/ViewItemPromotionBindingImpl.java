/*
 * Binds one promotion row: a PromotionListItemViewModel supplies logo, title, description and
 * comment, and its ObservableBoolean isSelected drives the checkbox. Changes arrive by three
 * routes, each setting a bit in mDirtyFlags: setItem sets 0x2, setParent sets 0x4, and a change of
 * the observed isSelected sets 0x1 through onFieldChange. invalidateAll sets 0x8. executeBindings
 * takes the bits, updates only the views whose inputs changed, and re-registers the observer on
 * each new item's isSelected. Tapping the checkbox goes through _internalCallbackOnClick to the
 * parent's togglePromotionSelection.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.generated.callback.OnClickListener;

public class ViewItemPromotionBindingImpl extends ViewItemPromotionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemPromotionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: the root CardView at 0, the logo at 1, title text at 2,
        // checkbox at 3, description text at 4 and comment text at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewItemPromotionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the item's isSelected observable.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.AppCompatCheckBox) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.appCompatCheckBox.setTag(null);
        this.civItemPromotion.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.tvItemComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it falls inside both the 0xb and 0xa masks, and only it
            // attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel) variable);
        } else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.promotion.PromotionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setParent(@Nullable ru.brirolor.meetup.presentation.promotion.PromotionListViewModel Parent) {
        this.mParent = Parent;
        synchronized (this) {
            // Bit 0x4 is in no mask that executeBindings tests, because parent is read only when
            // the checkbox is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the isSelected observable registered in executeBindings, the only slot
            // this binding uses.
            case 0:
                return onChangeItemIsSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemIsSelected(android.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // fieldId 0 means the observable's whole value changed; marking 0x1 and returning true
        // makes the base class schedule a pass that refreshes only the checkbox.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemComment = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        java.lang.String itemLogoUrl = null;
        boolean itemCommentNotEmpty = false;
        boolean itemDescriptionNotEmpty = false;
        boolean itemIsSelectedGet = false;
        ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel item = mItem;
        android.databinding.ObservableBoolean itemIsSelected = null;
        ru.brirolor.meetup.presentation.promotion.PromotionListViewModel parent = mParent;

        // Reading and zeroing the flags together under the lock means a change during this pass
        // sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xb is a selection change (0x1), a new item (0x2) or a full rebind (0x8); the inner 0xa
        // test skips the text fields when only the selection changed. Example: toggling selection
        // gives flags 0x1, and 0x1 & 0xa is 0, so only the checkbox is updated.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.logoUrl
                    itemLogoUrl = item.getLogoUrl();
                }
                // comment and description are shown only when not empty
                itemCommentNotEmpty = ((itemComment != null) ? itemComment.length() : 0) > 0;
                // Example: a description of null or "" gives length 0 and false, so textView3 is
                // passed false for visibility; any non-empty text gives true.
                itemDescriptionNotEmpty = ((itemDescription != null) ? itemDescription.length() : 0) > 0;
            }
            if (item != null) {
                // read item.isSelected
                itemIsSelected = item.isSelected();
            }
            // updateRegistration moves the slot-0 listener from the previous item's observable to
            // this one, or drops it when itemIsSelected is null; without it a new item's selection
            // changes would not reach the checkbox.
            updateRegistration(0, itemIsSelected);
            // A null item or a null isSelected leaves itemIsSelectedGet false, so the checkbox is
            // shown unchecked.
            if (itemIsSelected != null) {
                // read item.isSelected.get()
                itemIsSelectedGet = itemIsSelected.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.appCompatCheckBox, itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads mItem and mParent at click time, so it is attached only once, on
            // a full rebind.
            this.appCompatCheckBox.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Logo, texts and their visibility refresh only on a new item or a full rebind, never
            // on a selection toggle alone.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setImageUrl(this.civItemPromotion, itemLogoUrl, itemTitle, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, itemDescription);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.textView3, itemDescriptionNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemComment, itemComment);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.tvItemComment, itemCommentNotEmpty);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        {
            // localize variables for thread safety
            // item
            ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel item = mItem;
            // parent
            ru.brirolor.meetup.presentation.promotion.PromotionListViewModel parent = mParent;
            // parent != null
            boolean parentNotNull = false;
            parentNotNull = (parent) != (null);
            // Only parent is checked; item is passed to togglePromotionSelection as is, even when
            // it is null.
            if (parentNotNull) {
                parent.togglePromotionSelection(item);
            }
        }
    }
}
