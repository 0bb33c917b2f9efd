/*
 * Binds a ConsultationListItemViewModel to a list row: author, content, an answer label whose text
 * and color follow hasAnswer, a like-count label from a plurals resource, and a like icon tinted
 * by isLiked. Setters, observable callbacks and invalidateAll raise bits in mDirtyFlags and
 * request a rebind. executeBindings then reads only the item properties behind the raised bits and
 * writes the matching views. Clicks on the row and the like icon reach _internalCallbackOnClick,
 * which forwards the current item to the parent. Bits: 0x1 like count, 0x2 liked state, 0x4 item,
 * 0x8 parent, 0x10 rebind all.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemConsultationBindingImpl extends ViewItemConsultationBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewItemConsultationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The six bound views come back in an array: index 0 is the root layout, 1 the user, 2 the
        // content, 3 the like icon, 4 the like label and 5 the answer label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemConsultationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the item's like count and slot 1 its liked
        // state.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.ivItemLike.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemAnswerLabel.setTag(null);
        this.tvItemContent.setTag(null);
        this.tvItemLikeLabel.setTag(null);
        this.tvItemUser.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        mCallback16 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the rebind-all bit is set, yet every mask tested in executeBindings
                // includes 0x10, so all views get written.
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
        // 2: item, 1: parent
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.consultation.ConsultationListItemViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.consultation.ConsultationListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParent(ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new parent redraws nothing. It only
            // takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered through updateRegistration changes. Returning true
        // marks the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLikeCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemIsLiked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLikeCount(android.databinding.ObservableInt ItemLikeCount, int fieldId) {
        // ObservableInt reports value changes with BR._all, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsLiked(android.databinding.ObservableBoolean ItemIsLiked, int fieldId) {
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
            // Clearing inside the lock means a change arriving during this pass sets new bits and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int ItemLikeCountGetValue = 0;
        java.lang.String javaLangStringTvItemLikeLabelAndroidStringPluralsLikeItemLikeCount = null;
        android.databinding.ObservableInt ItemLikeCount = null;
        android.databinding.ObservableBoolean ItemIsLiked = null;
        java.lang.String ItemAuthor = null;
        boolean itemHasAnswer = false;
        java.lang.String ItemContent = null;
        int tvItemAnswerLabelAndroidColorAccentTvItemAnswerLabelAndroidColorControlNormal = 0;
        boolean booleanValue = false;
        boolean itemIsLiked = false;
        int ivItemLikeAndroidColorBrandAccentIvItemLikeAndroidColorControlNormal = 0;
        ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel parent = mParent;
        ru.brirolor.meetup.presentation.consultation.ConsultationListItemViewModel item = mItem;
        java.lang.String itemAnswerLabelAndroidStringLikeItemHasAnswer = null;

        // 0x17 = rebind all | item | liked | like count. A parent-only change (0x8) skips every
        // read.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x14 = item | rebind all. Author, content and hasAnswer are plain reads, so only a
            // new item or a full rebind refreshes them.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read item.author
                        ItemAuthor = item.getAuthor();
                        // read item.content
                        ItemContent = item.getContent();
                        // read item.hasAnswer
                        itemHasAnswer = item.getHasAnswer();
                    }
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemHasAnswer) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // answer label color and text depend on item.hasAnswer
                tvItemAnswerLabelAndroidColorAccentTvItemAnswerLabelAndroidColorControlNormal = ((itemHasAnswer) ? (getColorFromResource(tvItemAnswerLabel, ru.brirolor.meetup.R.color.consultationAnswerPresent)) : (getColorFromResource(tvItemAnswerLabel, ru.brirolor.meetup.R.color.consultationAnswerMissing)));
                itemAnswerLabelAndroidStringLikeItemHasAnswer = ((itemHasAnswer) ? (tvItemAnswerLabel.getResources().getString(ru.brirolor.meetup.R.string.consultation_has_answer)) : (tvItemAnswerLabel.getResources().getString(ru.brirolor.meetup.R.string.consultation_no_answer)));
            }
            // 0x15 covers a new item, a full rebind, or a change reported by the like-count
            // observable.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.likeCount
                        ItemLikeCount = item.getLikeCount();
                    }
                    // Points the slot-0 observer at the current item's like count, so later count
                    // changes reach onChangeItemLikeCount. A null item passes null.
                    updateRegistration(0, ItemLikeCount);


                if (ItemLikeCount != null) {
                    // read item.likeCount.get()
                    ItemLikeCountGetValue = ItemLikeCount.get();
                }
                // like count label from a plurals resource
                javaLangStringTvItemLikeLabelAndroidStringPluralsLikeItemLikeCount = tvItemLikeLabel.getResources().getQuantityString(ru.brirolor.meetup.R.plurals.likes, ItemLikeCountGetValue, ItemLikeCountGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.isLiked
                        ItemIsLiked = item.isLiked();
                    }
                    // Points the slot-1 observer at the liked-state observable, which feeds
                    // onChangeItemIsLiked.
                    updateRegistration(1, ItemIsLiked);


                if (ItemIsLiked != null) {
                    // read item.isLiked.get()
                    booleanValue = ItemIsLiked.get();
                }
                itemIsLiked = (booleanValue) ? true : false;
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemIsLiked) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // like icon tint depends on item.isLiked
                ivItemLikeAndroidColorBrandAccentIvItemLikeAndroidColorControlNormal = ((itemIsLiked) ? (getColorFromResource(ivItemLike, ru.brirolor.meetup.R.color.likeOn)) : (getColorFromResource(ivItemLike, ru.brirolor.meetup.R.color.likeOff)));
            }
        }
        // Only a full rebind attaches the listeners. They read mItem and mParent at click time, so
        // later setter calls need no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivItemLike.setOnClickListener(mCallback16);
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setImageTintList exists from API 21, so on older versions the icon stays untinted.
            if (getBuildSdkInt() >= 21) {
                this.ivItemLike.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(ivItemLikeAndroidColorBrandAccentIvItemLikeAndroidColorControlNormal));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemAnswerLabel, itemAnswerLabelAndroidStringLikeItemHasAnswer);
            this.tvItemAnswerLabel.setTextColor(tvItemAnswerLabelAndroidColorAccentTvItemAnswerLabelAndroidColorControlNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemContent, ItemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemUser, ItemAuthor);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLikeLabel, javaLangStringTvItemLikeLabelAndroidStringPluralsLikeItemLikeCount);
        }
    }
    /**
     * Receives clicks from both listeners, and the source id picks the action. The item is read at
     * click time, so a reused row acts on the item it currently shows.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item
                ru.brirolor.meetup.presentation.consultation.ConsultationListItemViewModel item = mItem;
                // parent
                ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;



                parentJavaLangObjectNull = (parent) != (null);
                // With no parent set the click is ignored. The item is passed on even when it is
                // null.
                if (parentJavaLangObjectNull) {




                    parent.navigateConsultationDetails(item);
                }
                break;
            }
            case 2: {
                // item
                ru.brirolor.meetup.presentation.consultation.ConsultationListItemViewModel item = mItem;
                // parent
                ru.brirolor.meetup.presentation.consultation.ConsultationListViewModel parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;



                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {




                    // The like toggle goes through the parent. The icon and label refresh when the
                    // item's observables report the change through onFieldChange.
                    parent.toggleConsultationLike(item);
                }
                break;
            }
        }
    }
    // callback impls
    private android.view.View.OnClickListener mCallback15;
    private android.view.View.OnClickListener mCallback16;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
