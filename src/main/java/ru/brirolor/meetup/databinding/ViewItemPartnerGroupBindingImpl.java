/*
 * Binds one partner-list row that shows up to two partner cards side by side, a left partner and
 * an optional right one, both read from a PartnerListGroupViewModel item. Setting item or parent
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock and pushes logos, titles and visibility into the views. Clicks on
 * either card reach _internalCallbackOnClick through two OnClickListener instances, whose source
 * ids choose left or right, and the chosen partner is handed to the parent's selectPartner.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.generated.callback.OnClickListener;

public class ViewItemPartnerGroupBindingImpl extends ViewItemPartnerGroupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // flPartner1 carries no bound values, so mapBindings finds it by its view id and stores it
        // at index 6 of the seven-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flPartner1, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated layout and collects seven views into an array in the index
     * order the private constructor reads, with the root ConstraintLayout at index 0.
     */
    public ViewItemPartnerGroupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewItemPartnerGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so the views change only when
        // item is set again or the binding is invalidated.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.cvPartner2.setTag(null);
        this.flPartner2.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        // These source ids are what _internalCallbackOnClick switches on: 2 selects the right
        // partner and 1 selects the left.
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, the full-rebind bit, and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind, 0x1 a new item and 0x2 a new parent; executeBindings
            // tests 0x4 to attach listeners and 0x5 to refresh the partner views.
            mDirtyFlags = 0x4L;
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
        // Returns false for any variable id other than item and parent, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.partner.PartnerListGroupViewModel) variable);
        } else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.partner.PartnerListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.brirolor.meetup.presentation.partner.PartnerListGroupViewModel Item) {
        // Bit 0x1 makes the next pass re-read every partner field; with a null item the views
        // receive null logo URLs and titles, and the second card gets the hide flag.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setParent(@Nullable ru.brirolor.meetup.presentation.partner.PartnerListViewModel Parent) {
        // Bit 0x2 is in no mask that executeBindings tests, because parent is read only inside the
        // click handler; a new parent takes effect on the next click without touching any view.
        this.mParent = Parent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    /**
     * No observables are registered, so there is never a field change to handle and the result is
     * always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemPartnerLeftLogoUrl = null;
        String itemPartnerLeftTitle = null;
        String itemPartnerRightId = null;
        android.graphics.drawable.Drawable itemPartnerGroupPlaceholderDrawable = null;
        boolean itemPartnerRightIsVisible = false;
        java.lang.String itemPartnerRightLogoUrl = null;
        java.lang.String itemPartnerRightTitle = null;
        boolean itemPartnerRightIdEmpty = false;
        ru.brirolor.meetup.presentation.partner.PartnerListGroupItemViewModel itemPartnerLeft = null;
        // item and parent are copied once into locals so the whole pass works on one pair of
        // values even if a setter runs meanwhile.
        ru.brirolor.meetup.presentation.partner.PartnerListGroupViewModel item = mItem;
        ru.brirolor.meetup.presentation.partner.PartnerListViewModel parent = mParent;
        ru.brirolor.meetup.presentation.partner.PartnerListGroupItemViewModel itemPartnerRight = null;

        // Reading and zeroing the flags together under the lock means a setter called during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 is a new item (0x1) or a full rebind (0x4); each partner value stays null or false
        // when item or that side is null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.partnerLeft
                itemPartnerLeft = item.getPartnerLeft();
                // read item.partnerRight
                itemPartnerRight = item.getPartnerRight();
            }
            if (itemPartnerLeft != null) {
                // read itemPartnerLeft.logoUrl
                itemPartnerLeftLogoUrl = itemPartnerLeft.getLogoUrl();
                // read itemPartnerLeft.title
                itemPartnerLeftTitle = itemPartnerLeft.getTitle();
            }
            // Example: a right partner whose id is null or "" leaves itemPartnerRightIdEmpty true;
            // an id of "17" has length 2 and gives false, so the second card is kept.
            if (itemPartnerRight != null) {
                // read itemPartnerRight.title
                itemPartnerRightTitle = itemPartnerRight.getTitle();
                // read itemPartnerRight.isVisible
                itemPartnerRightIsVisible = itemPartnerRight.isVisible();
                // read itemPartnerRight.logoUrl
                itemPartnerRightLogoUrl = itemPartnerRight.getLogoUrl();
                // read itemPartnerRight.id
                itemPartnerRightId = itemPartnerRight.getId();
            }
            // a missing or empty right partner id hides the second card
            itemPartnerRightIdEmpty = ((itemPartnerRightId != null) ? itemPartnerRightId.length() : 0) == 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind because they do not depend on item;
            // they read mItem and mParent at click time.
            this.cvPartner2.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The second card's gone state follows the right partner's id, while flPartner2
            // follows its isVisible flag, so the two are set by different values.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.cvPartner2, itemPartnerRightIdEmpty);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.flPartner2, itemPartnerRightIsVisible);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setImageUrl(this.mboundView2, itemPartnerLeftLogoUrl, itemPartnerLeftTitle, itemPartnerGroupPlaceholderDrawable);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setImageUrl(this.mboundView5, itemPartnerRightLogoUrl, itemPartnerRightTitle, itemPartnerGroupPlaceholderDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mItem and mParent into locals first, then calls selectPartner only when
        // both are non-null; a click with either one missing does nothing.
        switch(sourceId) {
            // Id 2 comes from cvPartner2 and passes item.partnerRight, which may itself be null,
            // on to the parent as is.
            case 2: {
                // localize variables for thread safety
                // itemPartnerRight
                ru.brirolor.meetup.presentation.partner.PartnerListGroupItemViewModel itemPartnerRight = null;
                // item.partnerRight
                ru.brirolor.meetup.presentation.partner.PartnerListGroupItemViewModel itemPartnerRight1 = null;
                // item
                ru.brirolor.meetup.presentation.partner.PartnerListGroupViewModel item = mItem;
                // itemNotNull
                boolean itemNotNull = false;
                // parent
                ru.brirolor.meetup.presentation.partner.PartnerListViewModel parent = mParent;
                // parentNotNull
                boolean parentNotNull = false;

                // read item != null
                itemNotNull = (item) != (null);
                // read parent != null
                parentNotNull = (parent) != (null);
                if (parentNotNull && itemNotNull) {
                    // read item.partnerRight
                    itemPartnerRight1 = item.getPartnerRight();
                    itemPartnerRight = itemPartnerRight1;
                    // read parent.selectPartner(itemPartnerRight)
                    parent.selectPartner(itemPartnerRight);
                }
                break;
            }
            // Id 1 comes from mboundView1 and passes item.partnerLeft with the same null checks.
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemNotNull = false;
                // parent != null
                boolean parentNotNull = false;
                // parent
                ru.brirolor.meetup.presentation.partner.PartnerListViewModel parent = mParent;
                // item
                ru.brirolor.meetup.presentation.partner.PartnerListGroupViewModel item = mItem;
                // item.partnerLeft
                ru.brirolor.meetup.presentation.partner.PartnerListGroupItemViewModel itemPartnerLeft = null;

                // read item != null
                itemNotNull = (item) != (null);
                // read parent != null
                parentNotNull = (parent) != (null);
                if (parentNotNull && itemNotNull) {
                    // read item.partnerLeft
                    itemPartnerLeft = item.getPartnerLeft();
                    // read parent.selectPartner(itemPartnerLeft)
                    parent.selectPartner(itemPartnerLeft);
                }
                break;
            }
        }
    }
}
