/*
 * Binds one favorites-list report card to a ScheduleReportViewModel item and a FavoritesViewModel
 * parent. The setters and the observed isFavorite flag record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * texts, colors or click listeners that depend on them. Clicks on the card, the favorite icon and
 * the add-question button come back through _internalCallbackOnClick, which passes the current
 * item to the parent read at click time. The bits are 0x1 for an isFavorite change, 0x2 for item
 * set, 0x4 for parent set and 0x8 for full invalidation.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.generated.callback.OnClickListener;
import ru.brirolor.meetup.presentation.favorites.FavoritesViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel;

public class ViewItemFavoritesReportBindingImpl extends ViewItemFavoritesReportBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;

    public ViewItemFavoritesReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates the six views of the layout into an array; index 0 is the root
        // CardView, and the rest are handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemFavoritesReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding watches; slot 0 holds item.isFavorite.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tag of each bound view once mapBindings has located it.
        this.btnItemAddQuestion.setTag(null);
        this.ivFavorite.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemPeriod.setTag(null);
        this.tvItemSpeaker.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        // Each OnClickListener carries an id that selects a case in _internalCallbackOnClick: 1
        // for the card, 2 for the favorite icon, 3 for the question button. executeBindings
        // attaches them to those views.
        mCallback31 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 3);
        // Starts with the full-invalidation bit, so the first executeBindings sets the texts, the
        // colors and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own falls inside every mask in
                // executeBindings (0xb, 0xa and 0x8), so all bindings rerun. This also overwrites
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the parent-only 0x4, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than item and parent, so the caller can tell that this
        // layout has no such variable.
        if (BR.item == variableId) {
            setItem((ScheduleReportViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ScheduleReportViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 selects the text and color branches in executeBindings. Because isFavorite is
            // read again, the observer also moves to the new item's flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParent(FavoritesViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // 0x4 is in no view mask, so a new parent changes no views; the click handler reads
            // mParent only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with item.isFavorite in executeBindings; any other slot
                // reports no change.
                return onChangeItemIsFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsFavorite(ObservableBoolean ItemIsFavorite, int fieldId) {
        // Only the whole-object change id sets the isFavorite bit; every other field id returns
        // false.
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
        // Copies and clears the bits under the lock, so a setter or flag change during this pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSpeakers = null;
        java.lang.String itemPeriod = null;
        boolean itemIsFavoriteGet = false;
        ObservableBoolean itemIsFavorite = null;
        int itemIsFavoriteIvFavoriteColor = 0;
        int itemIsFavoriteMboundView0Color = 0;
        ScheduleReportViewModel item = mItem;
        FavoritesViewModel parent = mParent;

        // 0xb covers isFavorite, item and full invalidation, so a parent-only 0x4 skips
        // everything. Example: when only the flag changes (0x1), 0x1 & 0xa is 0, so the texts are
        // skipped while the colors are recomputed.
        if ((dirtyFlags & 0xbL) != 0) {


            // The texts depend only on the item object, so they are read for bit 0x2 or 0x8; a
            // null item leaves them null.
            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.speakers
                    itemSpeakers = item.getSpeakers();
                    // read item.period
                    itemPeriod = item.getPeriod();
                }
            }


                if (item != null) {
                    // read item.isFavorite
                    itemIsFavorite = item.isFavorite();
                }
            // Points observable slot 0 at the current item's isFavorite, so later changes to it
            // reach onChangeItemIsFavorite; this runs even when item is null.
            updateRegistration(0, itemIsFavorite);


            // With no item or no flag, itemIsFavoriteGet stays false, and the card takes the
            // non-favorite colors.
            if (itemIsFavorite != null) {
                // read item.isFavorite.get()
                itemIsFavoriteGet = itemIsFavorite.get();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemIsFavoriteGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // color resource ids for the favorite and the default state
            itemIsFavoriteMboundView0Color = ((itemIsFavoriteGet) ? (getColorFromResource(mboundView0, ru.brirolor.meetup.R.color.reportBackgroundFavorite)) : (getColorFromResource(mboundView0, ru.brirolor.meetup.R.color.reportBackground)));
            itemIsFavoriteIvFavoriteColor = ((itemIsFavoriteGet) ? (getColorFromResource(ivFavorite, ru.brirolor.meetup.R.color.reportFavoriteOn)) : (getColorFromResource(ivFavorite, ru.brirolor.meetup.R.color.reportFavoriteOff)));
        }
        // The click listeners depend on neither item nor parent, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnItemAddQuestion.setOnClickListener(mCallback33);
            this.ivFavorite.setOnClickListener(mCallback32);
            this.mboundView0.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // setImageTintList needs API 21, so on older builds the icon keeps its own tint and
            // only the card background follows the favorite state.
            if (getBuildSdkInt() >= 21) { this.ivFavorite.setImageTintList(Converters.convertColorToColorStateList(itemIsFavoriteIvFavoriteColor)); }
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemIsFavoriteMboundView0Color));
        }
        // The texts are set only on a new item or on full invalidation, never on an isFavorite
        // change alone.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvItemPeriod, itemPeriod);
            TextViewBindingAdapter.setText(this.tvItemSpeaker, itemSpeakers);
            TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Case 1, the card, opens details for the current item. A null parent drops the click,
            // but a null item is still passed on.
            case 1: {
                // localize variables for thread safety
                // item
                ScheduleReportViewModel item = mItem;
                // parent != null
                boolean parentJavaLangObjectNull = false;
                // parent
                FavoritesViewModel parent = mParent;



                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    parent.navigateReportDetails(item);
                }
                break;
            }
            // Case 2, the favorite icon, hands the item to the parent. The icon color follows
            // item.isFavorite through onFieldChange, not this call itself.
            case 2: {
                // localize variables for thread safety
                // item
                ScheduleReportViewModel item = mItem;
                // parent != null
                boolean parentJavaLangObjectNull = false;
                // parent
                FavoritesViewModel parent = mParent;



                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    parent.toggleFavorite(item);
                }
                break;
            }
            // Case 3, the add-question button, opens the questions screen for the current item
            // when a parent is set.
            case 3: {
                // localize variables for thread safety
                // item
                ScheduleReportViewModel item = mItem;
                // parent != null
                boolean parentJavaLangObjectNull = false;
                // parent
                FavoritesViewModel parent = mParent;



                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    parent.navigateReportQuestions(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
