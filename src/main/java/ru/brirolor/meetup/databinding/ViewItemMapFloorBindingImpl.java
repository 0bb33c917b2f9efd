/*
 * Binds one map floor page. A MapFloorViewModel item and a MapObjectClickListener drive a map
 * view, a zoomable image and an expandable panel with a title and a description. The setters and
 * three observed fields (description, active, title) record bits in mDirtyFlags. executeBindings
 * takes and clears those bits and updates only the views whose masks match. The panel's expanded
 * state runs both ways: item.selectedObjectActive sets it, and changes made in the view flow back
 * through mboundView3isExpandedAttrChanged. The bits are 0x1 description, 0x2 active, 0x4 title,
 * 0x8 item, 0x10 listener and 0x20 full invalidation.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.common.MapView;
import ru.brirolor.meetup.presentation.common.TouchImageView;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;
import ru.brirolor.meetup.presentation.map.MapFloorViewModel;
import ru.brirolor.meetup.presentation.map.MapObjectClickListener;

public class ViewItemMapFloorBindingImpl extends ViewItemMapFloorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CoordinatorLayout mboundView0;
    private final MapView mboundView1;
    private final TouchImageView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3isExpandedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.selectedObjectActive
            boolean isExpandedMboundView3 = BindingsKt.getIsExpanded(mboundView3);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            MapFloorViewModel item = mItem;
            // item.selectedObjectActive != null
            boolean itemSelectedObjectActiveJavaLangObjectNull = false;
            // item.selectedObjectActive
            ObservableBoolean itemSelectedObjectActive = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedObjectActive = item.getSelectedObjectActive();

                itemSelectedObjectActiveJavaLangObjectNull = (itemSelectedObjectActive) != (null);
                if (itemSelectedObjectActiveJavaLangObjectNull) {




                    itemSelectedObjectActive.set(isExpandedMboundView3);
                }
            }
        }
    };

    public ViewItemMapFloorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six views are: 0 the root layout, 1 the map, 2 the image, 3 the panel, 4 the title
        // text and 5 the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemMapFloorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for description, 1 for active and 2 for title, matching
        // onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MapView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TouchImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own falls inside every mask in executeBindings, so every view
                // rebinds and the inverse listener is attached; this also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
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
        if (BR.item == variableId) {
            setItem((MapFloorViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((MapObjectClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(MapFloorViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 re-reads every item property and moves all three observable slots to the new
            // item's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(MapObjectClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 matches only the 0x38 mask, so a new listener re-runs setMapObjects with
            // item.objects read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelectedObjectDescription((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSelectedObjectActive((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemSelectedObjectTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectedObjectDescription(ObservableField<java.lang.String> ItemSelectedObjectDescription, int fieldId) {
        // For all three handlers, only a whole-object change sets the matching bit; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedObjectActive(ObservableBoolean ItemSelectedObjectActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedObjectTitle(ObservableField<java.lang.String> ItemSelectedObjectTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes made during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSelectedObjectDescriptionGet = null;
        boolean itemSelectedObjectActiveGet = false;
        java.lang.String itemImageUrl = null;
        java.lang.String itemSelectedObjectTitleGet = null;
        List itemObjects = null;
        MapFloorViewModel item = mItem;
        MapObjectClickListener listener = mListener;
        ObservableField<java.lang.String> itemSelectedObjectDescription = null;
        ObservableBoolean itemSelectedObjectActive = null;
        ObservableField<java.lang.String> itemSelectedObjectTitle = null;

        // 0x3f is every bit, so any change enters this block. Each inner mask pairs one property
        // with item (0x8) and full invalidation (0x20). Example: when only the title changes
        // (0x4), only the 0x2c blocks run, so only mboundView4 is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The image URL is a plain property, so it is read again only for a new item or on
            // full invalidation.
            if ((dirtyFlags & 0x28L) != 0) {

                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (item != null) {
                    // read item.selectedObjectDescription
                    itemSelectedObjectDescription = item.getSelectedObjectDescription();
                }
                // Keeps slot 0 on the current item's description so later changes reach
                // onChangeItemSelectedObjectDescription; it runs even when item is null.
                updateRegistration(0, itemSelectedObjectDescription);


                if (itemSelectedObjectDescription != null) {
                    // read item.selectedObjectDescription.get()
                    itemSelectedObjectDescriptionGet = itemSelectedObjectDescription.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (item != null) {
                    // read item.selectedObjectActive
                    itemSelectedObjectActive = item.getSelectedObjectActive();
                }
                updateRegistration(1, itemSelectedObjectActive);


                if (itemSelectedObjectActive != null) {
                    // read item.selectedObjectActive.get()
                    itemSelectedObjectActiveGet = itemSelectedObjectActive.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (item != null) {
                    // read item.selectedObjectTitle
                    itemSelectedObjectTitle = item.getSelectedObjectTitle();
                }
                updateRegistration(2, itemSelectedObjectTitle);


                if (itemSelectedObjectTitle != null) {
                    // read item.selectedObjectTitle.get()
                    itemSelectedObjectTitleGet = itemSelectedObjectTitle.get();
                }
            }
            // The map objects depend on both item and listener, so either bit re-reads
            // item.objects; a null item passes a null list to setMapObjects.
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.objects
                    itemObjects = item.getObjects();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingsKt.setMapObjects(this.mboundView1, itemObjects, listener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Loads the floor image through setImageUrl, with its two trailing arguments passed as
            // null.
            BindingsKt.setImageUrl(this.mboundView2, itemImageUrl, (java.lang.String) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Expands or collapses the panel from item.selectedObjectActive; the value is false
            // when the item or its observable is null.
            BindingsKt.setIsExpanded(this.mboundView3, itemSelectedObjectActiveGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listener never changes, so it is attached only on full invalidation.
            BindingsKt.setIsExpandedListener(this.mboundView3, (InverseBindingListener)mboundView3isExpandedAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The title and description texts are null when the item or its observable is missing.
            TextViewBindingAdapter.setText(this.mboundView4, itemSelectedObjectTitleGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, itemSelectedObjectDescriptionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
