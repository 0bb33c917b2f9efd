/*
 * Binds one report question to its row. The author, date and content texts come from the item, its
 * observable like count drives a plural label, and its observable liked flag picks the tint of the
 * like icon. A click on the icon passes the item to the parent's toggleQuestionLike. Setters,
 * observable callbacks and invalidateAll mark bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them and updates only the affected views. The bits are 0x1 for
 * a like-count change, 0x2 for a liked-flag change, 0x4 for a replaced item, 0x8 for a replaced
 * parent and 0x10 for a full refresh.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemReportQuestionBindingImpl extends ViewItemReportQuestionBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ViewItemReportQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six views are collected, matching the cast order below: 0 is the root layout, 1 the
        // user, 2 the date, 3 the content, 4 the like icon and 5 the like label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemReportQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the like count and slot 1 for the liked
        // flag.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.ivItemLike.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemContent.setTag(null);
        this.tvItemDate.setTag(null);
        this.tvItemLikeLabel.setTag(null);
        this.tvItemUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10. A full refresh therefore re-reads
                // all the texts, the count label and the tint, and reattaches the listener.
                mDirtyFlags = 0x10L;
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
            setItem((ru.brirolor.meetup.presentation.report.ReportQuestionItemViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.report.ReportQuestionItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParent(ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // No mask checks 0x8, so replacing the parent updates no view. The parent is only read
            // on click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is the count
        // and 1 is the liked flag.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLikeCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemIsLiked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLikeCount(android.databinding.ObservableInt ItemLikeCount, int fieldId) {
        // Marks bit 0x1 only for a whole-value notification. Returning true asks the base class to
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsLiked(android.databinding.ObservableBoolean ItemIsLiked, int fieldId) {
        // Follows the same rule as the count handler but marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock keeps any change made during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt itemLikeCount = null;
        android.databinding.ObservableBoolean itemIsLiked = null;
        java.lang.String ItemDate = null;
        int ItemLikeCountInt = 0;
        java.lang.String ItemContent = null;
        java.lang.String tvItemLikeLabelResourcesGetQuantityStringTvItemLikeLabelGetResourcesGetQuantityStringItemLikeCountIntItemLikeCount = null;
        boolean ItemIsLiked = false;
        java.lang.String ItemUser = null;
        ru.brirolor.meetup.presentation.report.ReportQuestionItemViewModel item = mItem;
        int itemIsLikedColor = 0;
        ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel parent = mParent;

        // 0x17 is every bit except the parent's. For example, toggling liked sets 0x2, which
        // matches only 0x16. Only the tint is then recomputed and reapplied, while the texts and
        // count label stay as they are.
        if ((dirtyFlags & 0x17L) != 0) {
            // The texts follow only item replacement or a full refresh. With a null item they stay
            // null, and null is what gets set on the views.
            if ((dirtyFlags & 0x14L) != 0 && item != null) {
                // read item.user, item.date, item.content
                ItemUser = item.getUser();
                ItemDate = item.getDate();
                ItemContent = item.getContent();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read item.likeCount
                if (item != null) {
                    itemLikeCount = item.getLikeCount();
                }
                // Re-points slot 0 to the current item's count, so later changes reach
                // onChangeItemLikeCount. A missing item or count reads as 0.
                updateRegistration(0, itemLikeCount);
                ItemLikeCountInt = itemLikeCount != null ? itemLikeCount.get() : 0;
                // plural label for the like count
                tvItemLikeLabel.getResources().getQuantityString(ru.brirolor.meetup.R.plurals.likes, ItemLikeCountInt, ItemLikeCountInt);
                // The count is passed twice: first to choose the plural form, then as the format
                // argument. For example, a count of 3 selects the form for 3 and inserts 3 into
                // it.
                tvItemLikeLabelResourcesGetQuantityStringTvItemLikeLabelGetResourcesGetQuantityStringItemLikeCountIntItemLikeCount = tvItemLikeLabel.getResources().getQuantityString(ru.brirolor.meetup.R.plurals.likes, ItemLikeCountInt, ItemLikeCountInt);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read item.liked
                if (item != null) {
                    itemIsLiked = item.isLiked();
                }
                // Slot 1 tracks the current item's liked flag. A missing item or flag reads as not
                // liked.
                updateRegistration(1, itemIsLiked);
                ItemIsLiked = itemIsLiked != null ? itemIsLiked.get() : false;
                if(ItemIsLiked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // tint colour of the like icon, depending on whether it is liked
                itemIsLikedColor = getColorFromResource(ivItemLike, ItemIsLiked ? ru.brirolor.meetup.R.color.likeOn : ru.brirolor.meetup.R.color.likeOff);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivItemLike.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The tint is applied only when the platform level is 21 or higher. Below that, this
            // pass leaves the icon's tint unchanged.
            if (getBuildSdkInt() >= 21) { this.ivItemLike.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(itemIsLikedColor)); }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Bit 0x1 or 0x2 alone skips this block, so a like change never resets these three
            // texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemContent, ItemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDate, ItemDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemUser, ItemUser);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLikeLabel, tvItemLikeLabelResourcesGetQuantityStringTvItemLikeLabelGetResourcesGetQuantityStringItemLikeCountIntItemLikeCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // item
        ru.brirolor.meetup.presentation.report.ReportQuestionItemViewModel item = mItem;
        // parent != null
        boolean parentJavaLangObjectNull = false;
        // parent
        ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel parent = mParent;



        // The fields are read at click time. A null parent makes the click do nothing, and the
        // item is passed even if it is null.
        parentJavaLangObjectNull = (parent) != (null);
        if (parentJavaLangObjectNull) {



            parent.toggleQuestionLike(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
