/*
 * Binds one news row to a NewsListItemViewModel. setItem sets bit 0x1 and requests a rebind, and
 * executeBindings copies the date, title and content into the three text views. The content view
 * is shown only when the content has at least one character. No fields are observed, so only
 * setItem or invalidateAll (0x2) cause work.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;
import ru.brirolor.meetup.presentation.news.NewsListItemViewModel;

public class ViewItemNewsBindingImpl extends ViewItemNewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;

    public ViewItemNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four views are: index 0 the root layout, 1 the title, 2 the date and 3 the content,
        // matching the order of the base constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange handles no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemContent.setTag(null);
        this.tvItemDate.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own falls inside the 0x3 mask, so the first pass sets every view.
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
        // Returns false for any id except item, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NewsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(NewsListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change reports that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setItem call during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        NewsListItemViewModel item = mItem;
        int itemContentIntLength = 0;
        java.lang.String itemTitle = null;
        boolean itemContentIntLengthLength0 = false;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                }


                // A null item or null content leaves the length at 0, which hides the content
                // view. Example: content "" gives 0 > 0, false, so it is hidden; "Hi" gives 2 > 0,
                // true, so it is shown.
                if (itemContent != null) {
                    // read item.content.length()
                    itemContentIntLength = itemContent.length();
                }


            // read (item.content.length()) > (0)
            itemContentIntLengthLength0 = (itemContentIntLength) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemContent, itemContent);
            BindingsKt.setIsVisible(this.tvItemContent, itemContentIntLengthLength0);
            TextViewBindingAdapter.setText(this.tvItemDate, itemDate);
            TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
