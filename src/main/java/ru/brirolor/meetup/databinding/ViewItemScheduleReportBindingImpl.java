/*
 * Binds a ScheduleReportViewModel to a card showing title, speakers and period, and colours the
 * favourite icon and card background by the item's isFavorite ObservableBoolean. setItem,
 * setParent, invalidateAll and a change of that ObservableBoolean each set their own dirty bit and
 * request a rebind. executeBindings snapshots the bits and updates only the views those bits
 * affect. Clicks on the card, the icon and the question button go through one callback per view
 * into _internalCallbackOnClick, which reads mItem and mParent at click time and forwards to the
 * ScheduleViewModel.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel;

public class ViewItemScheduleReportBindingImpl extends ViewItemScheduleReportBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    // bit 0: item.isFavorite, bit 1: item, bit 2: parent, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public ViewItemScheduleReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 card root, 1 period, 2 favourite icon, 3 title, 4 add-question button, 5
        // speakers, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemScheduleReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, is reserved for item.isFavorite.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnItemAddQuestion.setTag(null);
        this.ivFavorite.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemPeriod.setTag(null);
        this.tvItemSpeaker.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // Each callback carries an id that _internalCallbackOnClick switches on: 1 for the card, 2
        // for the favourite icon, 3 for the add-question button.
        mCallback23 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 2);
        mCallback24 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 3);
        mCallback22 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(ScheduleReportViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The parent is read only when a click arrives and feeds no view state, so bit 2 on its own
     * matches none of the masks in executeBindings and leaves every view untouched.
     */
    public void setParent(ScheduleViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsFavorite((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsFavorite(android.databinding.ObservableBoolean ItemIsFavorite, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0 and asks for a rebind by
        // returning true; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleReportViewModel itemObject = mItem;
        int ivFavoriteTintColor = 0;
        int mboundView0BackgroundColor = 0;
        boolean itemIsFavorite = false;
        android.databinding.ObservableBoolean itemIsFavorite1 = null;
        java.lang.String itemSpeakers = null;
        java.lang.String itemTitle = null;
        java.lang.String itemPeriod = null;

        // 0xb is isFavorite bit 0 | item bit 1 | invalidate bit 3, so the favourite state and
        // colours are recomputed for any of these.
        if ((dirtyFlags & 0xbL) != 0) {
            // The texts depend only on the item, so mask 0xa (item bit 1 | invalidate bit 3) skips
            // reloading them when only isFavorite fired.
            if ((dirtyFlags & 0xaL) != 0 && itemObject != null) {
                itemTitle = itemObject.getTitle();
                itemSpeakers = itemObject.getSpeakers();
                itemPeriod = itemObject.getPeriod();
            }
            if (itemObject != null) {
                itemIsFavorite1 = itemObject.isFavorite();
            }
            // Re-points local field 0 at the current item's ObservableBoolean, so after an item
            // swap only its set() calls reach onFieldChange; with no item, null is registered.
            updateRegistration(0, itemIsFavorite1);
            if (itemIsFavorite1 != null) {
                // Without an item or flag the state stays false, so the card shows the plain
                // colours.
                itemIsFavorite = itemIsFavorite1.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(itemIsFavorite) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Colour resources for the favourite and plain states
            ivFavoriteTintColor = itemIsFavorite ?
                getColorFromResource(ivFavorite, ru.brirolor.meetup.R.color.reportFavoriteOn)
                :getColorFromResource(ivFavorite, ru.brirolor.meetup.R.color.reportFavoriteOff);
            // Example: isFavorite true picks reportFavoriteOn for the icon tint and
            // reportBackgroundFavorite for the card; false picks reportFavoriteOff and
            // reportBackground.
            mboundView0BackgroundColor = itemIsFavorite ?
                getColorFromResource(mboundView0, ru.brirolor.meetup.R.color.reportBackgroundFavorite)
                :getColorFromResource(mboundView0, ru.brirolor.meetup.R.color.reportBackground);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Image tint is only available from API 21
            if (getBuildSdkInt() >= 21) {
                this.ivFavorite.setImageTintList(Converters.convertColorToColorStateList(ivFavoriteTintColor));
            }
            // The resolved colour replaces the card background as a colour drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
        }
        // With a null item the three texts are set to null.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPeriod, itemPeriod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSpeaker, itemSpeakers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
        // Listeners are attached only on a full invalidation; they read mItem and mParent when
        // clicked, so swapping either one needs no rebinding of the listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnItemAddQuestion.setOnClickListener(mCallback24);
            this.ivFavorite.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel callbackArgItem = mItem;
        ru.brirolor.meetup.presentation.schedule.ScheduleViewModel callbackArgParent = mParent;
        final boolean userInputOptParentNotEmpty = callbackArgParent != null;
        switch(sourceId) {
            case(1) : {
                if (userInputOptParentNotEmpty) {
                    callbackArgParent.navigateReportDetails(callbackArgItem);
                }
                break;
            }
            case(2) : {
                if (userInputOptParentNotEmpty) {
                    callbackArgParent.toggleFavorite(callbackArgItem);
                }
                break;
            }
            case(3) : {
                if (userInputOptParentNotEmpty) {
                    callbackArgParent.navigateReportQuestions(callbackArgItem);
                }
                break;
            }
        }
    }
}
