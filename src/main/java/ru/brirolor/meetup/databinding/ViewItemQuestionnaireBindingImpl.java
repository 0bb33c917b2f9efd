/*
 * Binds one questionnaire row to a QuestionnaireListItemViewModel: the title and answer fill two
 * text views, and the answered state picks the row's background colour. setItem sets bit 0x1,
 * setParent sets 0x2 and invalidateAll sets 0x4 to mark what changed. executeBindings clears the
 * bits and reapplies text and colour when a new item or a full rebind is pending. A tap on the
 * root layout goes to _internalCallbackOnClick, which asks the parent to navigateQuestion for the
 * current item.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.generated.callback.OnClickListener;

public class ViewItemQuestionnaireBindingImpl extends ViewItemQuestionnaireBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvItemArrow carries no bound values, so mapBindings finds it by id at index 3; its tag
        // is therefore not cleared in the constructor.
        sViewsWithIds.put(R.id.tvItemArrow, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemQuestionnaireBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root ConstraintLayout at 0, title at 1, answer at 2 and
        // arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewItemQuestionnaireBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemAnswer.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; on its own it attaches the row click listener, and
            // together with item's 0x1 in mask 0x5 it refreshes text and colour.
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel) variable);
        } else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setParent(@Nullable ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel Parent) {
        this.mParent = Parent;
        synchronized (this) {
            // Bit 0x2 triggers no view update, because parent is read only in the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change can match and
        // the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean itemIsAnswered = false;
        java.lang.String itemAnswer = null;
        java.lang.String itemTitle = null;
        int itemIsAnsweredColor = 0;
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel item = mItem;
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel parent = mParent;

        // Reading and zeroing the flags together under the lock keeps a setter call made during
        // this pass from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves title and answer null and isAnswered false, so the row gets the
            // unanswered colour.
            if (item != null) {
                // read item.answer
                itemAnswer = item.getAnswer();
                // read item.title
                itemTitle = item.getTitle();
                // read item.isAnswered
                itemIsAnswered = item.isAnswered();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsAnswered) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // answered and unanswered questions get different background colours
            itemIsAnsweredColor = getColorFromResource(this.mboundView0, itemIsAnswered ? R.color.questionnaireAnswered : R.color.questionnaireUnanswered);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The resolved colour int is wrapped as a drawable for setBackground and reapplied on
            // each item change, so the colour always matches the current item's answered state.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(itemIsAnsweredColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemAnswer, itemAnswer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because the handler reads mItem and mParent at click
            // time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        {
            // localize variables for thread safety
            // item
            ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListItemViewModel item = mItem;
            // parent != null
            boolean parentNotNull = false;
            // parent
            ru.brirolor.meetup.presentation.questionnaire.QuestionnaireListViewModel parent = mParent;
            // parent != null
            parentNotNull = (parent) != (null);
            // Only parent is checked; item goes to navigateQuestion as is, even when it is null.
            if (parentNotNull) {
                // read parent.navigateQuestion(item)
                parent.navigateQuestion(item);
            }
        }
    }
}
