/*
 * Binds one questionnaire option to its row. The option's value becomes the title, its observable
 * checked flag decides whether the check image is hidden, and a click on the row passes the option
 * to the parent question's selectQuestionOption. Setters, observable callbacks and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views they affect. The bits are 0x1 for a checked-flag change, 0x2 for
 * a replaced item, 0x4 for a replaced parent and 0x8 for a full refresh.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemQuestionnaireOptionBindingImpl extends ViewItemQuestionnaireOptionBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views collected by id alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback36;

    public ViewItemQuestionnaireOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into an array: index 0 is the root layout, 1 the title
        // text and 2 the check image. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemQuestionnaireOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which holds the option's checked flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are cleared after the views are collected, so no leftover binding tags remain on
        // them. setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvItemChecked.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first binding pass sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which also overrides the
                // all-ones initial field value. Every mask that executeBindings checks includes
                // 0x8, so this forces the listener, check image and title to all be set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as unbound changes, including a pending full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than item and parent, so the caller can tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel) variable);
        }
        else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel Item) {
        // The field is assigned before the bit is set, so a binding pass that picks up bit 0x2
        // reads the new option.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParent(ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel Parent) {
        // Bit 0x4 is in none of the masks in executeBindings, so a new parent changes no view. The
        // parent is only read when the row is clicked.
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
                // Slot 0 is the option's checked flag, registered in executeBindings. Any other
                // slot is ignored.
                return onChangeItemIsChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsChecked(android.databinding.ObservableBoolean ItemIsChecked, int fieldId) {
        // Only a whole-value notification marks bit 0x1. Returning true tells the base class to
        // schedule a rebind.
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
            // Flags are copied and cleared under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemValue = null;
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel item = mItem;
        android.databinding.ObservableBoolean itemIsChecked = null;
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel parent = mParent;
        boolean itemIsCheckedBoolean1 = false;

        // 0xb covers a full refresh, item replacement and a checked-flag change. A parent-only
        // change (0x4) skips all the reads.
        if ((dirtyFlags & 0xbL) != 0) {



                    // read item != null
                    boolean itemJavaLangObjectNull = false;
                    // read item.value
                    java.lang.String itemValue = null;
                    // read item.isChecked
                    boolean itemIsCheckedBoolean = false;


                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {




                        // The value is read only when the item was replaced or on a full refresh
                        // (0xa). A checked-flag change on its own leaves the title untouched.
                        if ((dirtyFlags & 0xaL) != 0) {
                            itemValue = item.getValue();
                        }
                        itemIsChecked = item.isChecked();
                    }
                    // Moves the slot-0 listener onto the current option's flag, so later toggles
                    // of that flag come back through onFieldChange. When there is no item, null is
                    // registered.
                    updateRegistration(0, itemIsChecked);
                    itemIsCheckedBoolean = itemIsChecked != null ? itemIsChecked.get() : false;
                    // Negated because the result is passed as the hidden argument. A checked
                    // option gives false; an unchecked option or a missing item gives true.
                    itemIsCheckedBoolean1 = !itemIsCheckedBoolean;
            if ((dirtyFlags & 0xaL) != 0) {

                        ItemValue = itemValue;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh, since the listener object itself never changes.
            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsHidden(this.tvItemChecked, itemIsCheckedBoolean1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, ItemValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // item
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionOptionViewModel item = mItem;
        // parent != null
        boolean parentJavaLangObjectNull = false;
        // parent
        ru.brirolor.meetup.presentation.questionnaire.QuestionnaireQuestionViewModel parent = mParent;



        // The fields are read at click time, so the latest option and parent are used. With no
        // parent the click does nothing; a null option is passed through as it is.
        parentJavaLangObjectNull = (parent) != (null);
        if (parentJavaLangObjectNull) {



            parent.selectQuestionOption(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
