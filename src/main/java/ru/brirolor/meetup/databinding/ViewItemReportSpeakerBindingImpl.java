/*
 * Binds a speaker item to its row. The name and description go to the two text views, and the
 * photo URL is passed to setImageUrl for the photo view along with the name and a null drawable.
 * There are only two dirty bits, 0x1 for a replaced item and 0x2 for a full refresh, and both
 * trigger the same updates. Nothing inside the item is observed, so a change to a field of the
 * same item object shows only after setItem is called again or the binding is invalidated.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemReportSpeakerBindingImpl extends ViewItemReportSpeakerBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewItemReportSpeakerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are collected: 0 is the root layout, 1 the photo, 2 the name and 3 the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemReportSpeakerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.civSpeakerPhoto.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSpeakerDescription.setTag(null);
        this.tvSpeakerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass binds all three views.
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
        // Any other id returns false, since the layout declares no other variable.
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.report.ReportDetailsSpeakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.report.ReportDetailsSpeakerViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // There is no equality check, so setting the same item, or null, still marks the row
            // dirty and rebinds it.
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
        // Copying and clearing under the lock keeps any change made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemName = null;
        java.lang.String ItemDescription = null;
        java.lang.String ItemPhotoUrl = null;
        ru.brirolor.meetup.presentation.report.ReportDetailsSpeakerViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read item != null
                    boolean itemJavaLangObjectNull = false;
                    // read item.name
                    java.lang.String itemName = null;
                    // read item != null ? item.name : null
                    java.lang.String itemName1 = null;
                    // read item.description
                    java.lang.String itemDescription = null;
                    // read item != null ? item.description : null
                    java.lang.String itemDescription1 = null;
                    // read item.photoUrl
                    java.lang.String itemPhotoUrl = null;
                    // read item != null ? item.photoUrl : null
                    java.lang.String itemPhotoUrl1 = null;


                    itemJavaLangObjectNull = (item) != (null);
                    // With a null item, the name, description and URL all stay null and are passed
                    // on as null.
                    if (itemJavaLangObjectNull) {



                        itemDescription = item.getDescription();
                        itemName = item.getName();
                        itemPhotoUrl = item.getPhotoUrl();

                        itemName1 = itemName;
                        itemDescription1 = itemDescription;
                        itemPhotoUrl1 = itemPhotoUrl;
                    }

            if ((dirtyFlags & 0x3L) != 0) {

                        ItemName = itemName1;
                        ItemDescription = itemDescription1;
                        ItemPhotoUrl = itemPhotoUrl1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name is passed alongside the URL, and the final drawable argument is explicitly
            // null.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setImageUrl(this.civSpeakerPhoto, ItemPhotoUrl, ItemName, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeakerDescription, ItemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeakerName, ItemName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
