/*
 * Abstract binding for a promotion list row. It exposes the checkbox, the round logo image and
 * three text views as public final fields, and holds the item and parent view models that the
 * implementation fills in.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel;
import ru.brirolor.meetup.presentation.promotion.PromotionListViewModel;

public abstract class ViewItemPromotionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox appCompatCheckBox;
    @NonNull
    public final CircleImageView civItemPromotion;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvItemComment;
    protected PromotionListItemViewModel mItem;
    protected PromotionListViewModel mParent;

    /**
     * localFieldCount tells the base class how many observables the subclass may register; the
     * five views are assigned once here and never replaced.
     */
    protected ViewItemPromotionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatCheckBox appCompatCheckBox, CircleImageView civItemPromotion, TextView textView2, TextView textView3, TextView tvItemComment) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatCheckBox = appCompatCheckBox;
        this.civItemPromotion = civItemPromotion;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvItemComment = tvItemComment;
    }

}
