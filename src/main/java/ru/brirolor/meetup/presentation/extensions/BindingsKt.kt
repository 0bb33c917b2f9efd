/*
 * Data binding adapters that map XML attributes onto view state: visibility flags, enabled
 * styling, refresh and error state, bottom sheet expansion, tab mode, images, and custom timeline
 * and map views. The isExpanded adapters form a two-way binding: the setter drives the bottom
 * sheet, the bottom sheet callback reports settled states, and the inverse getter reads the value
 * back. The image adapter chooses between a local file, a letter tile and a placeholder. The
 * selectedItem adapter matches the bound value against the spinner's adapter items.
 */
@file:JvmName("BindingsKt")

package ru.brirolor.meetup.presentation.extensions

import android.content.res.ColorStateList
import android.databinding.BindingAdapter
import android.databinding.InverseBindingAdapter
import android.databinding.InverseBindingListener
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.TabLayout
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.squareup.picasso.Picasso

import java.io.File
import java.util.Date

import ru.brirolor.meetup.R
import ru.brirolor.meetup.presentation.common.MapView
import ru.brirolor.meetup.presentation.common.TimelineView
import ru.brirolor.meetup.presentation.map.MapObjectClickListener
import ru.brirolor.meetup.presentation.map.MapObjectViewModel
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel

@BindingAdapter("isGone")
fun setIsGone(view: View, isGone: Boolean) {
    // GONE also frees the layout space, unlike isHidden's INVISIBLE, which keeps it; isVisible is
    // the inverse of isGone.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isHidden")
fun setIsHidden(view: View, isHidden: Boolean) {
    view.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("isVisible")
fun setIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isExpanded")
fun setIsExpanded(view: View, isExpanded: Boolean) {
    // BottomSheetBehavior.from throws if the view's layout params do not carry a
    // BottomSheetBehavior, so this attribute only suits bottom sheet children of a
    // CoordinatorLayout.
    val behavior = BottomSheetBehavior.from(view)
    // False hides the sheet fully rather than collapsing it.
    behavior.state = if (isExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
}

@InverseBindingAdapter(attribute = "isExpanded", event = "isExpandedAttrChanged")
fun getIsExpanded(view: View): Boolean {
    val behavior = BottomSheetBehavior.from(view)
    // Only STATE_EXPANDED counts as true, so collapsed, hidden, dragging and settling all read
    // back as false.
    return behavior.state == BottomSheetBehavior.STATE_EXPANDED
}

@BindingAdapter("isExpandedAttrChanged")
fun setIsExpandedListener(view: View, listener: InverseBindingListener) {
    val behavior = BottomSheetBehavior.from(view)
    // This sets the behavior's single callback and replaces any callback set on it before.
    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only settled states notify the binding, so the bound value is not read back again
            // for each dragging or settling step.
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_HIDDEN ->
                    listener.onChange()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    })
}

@BindingAdapter("isEnabled")
fun setIsEnabled(view: Button, isEnabled: Boolean) {
    view.isEnabled = isEnabled
    // The button stays visible when disabled but is dimmed to 60% opacity.
    view.alpha = if (isEnabled) 1f else 0.6f
}

@BindingAdapter("isEnabled")
fun setIsEnabled(view: AppCompatSpinner, isEnabled: Boolean) {
    view.isEnabled = isEnabled
    // Background tint lists need API 21; on older devices only the enabled flag changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val enabledColor = ContextCompat.getColor(view.context, R.color.editor)
        val disabledColor = ContextCompat.getColor(view.context, R.color.editorUnavailable)
        view.backgroundTintList = ColorStateList.valueOf(if (isEnabled) enabledColor else disabledColor)
    }
}

@BindingAdapter("isRefreshing")
fun setIsRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    view.isRefreshing = isRefreshing
}

@BindingAdapter("errorText")
fun setErrorText(view: TextInputLayout, text: String?) {
    view.error = text
    // A null or empty text also turns the error area off, so clearing the error removes its space.
    view.isErrorEnabled = !text.isNullOrEmpty()
}

@BindingAdapter("itemDivider")
fun setItemDivider(view: RecyclerView, hasDivider: Boolean) {
    // Each call with true adds another decoration; false removes none that were added earlier.
    if (hasDivider) {
        view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    }
}

@BindingAdapter("tabFlexibleMode")
fun setTabFlexibleMode(view: TabLayout, isFlexible: Boolean) {
    view.tabMode = if (isFlexible) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
}

@BindingAdapter(value = ["imageUrl", "placeholderName", "placeholderDrawable"], requireAll = false)
fun setImageUrl(view: ImageView, url: String?, name: String?, placeholder: Drawable?) {
    // A non-blank url is treated as a local file path and loaded by Picasso; otherwise a letter
    // tile or the placeholder is shown.
    if (url.isNullOrBlank()) {
        if (name.isNullOrEmpty()) {
            // With neither url nor name, the placeholder is shown; if it is null, the image is
            // cleared.
            view.setImageDrawable(placeholder)
        } else {
            // The tile shows the name's first character, e.g. "Anna" gives "A". Its colour comes
            // from that character, so every name starting with "A" gets the same colour.
            val char = name!![0]
            val image = TextDrawable.builder()
                    .beginConfig()
                    .width(84)
                    .height(84)
                    .endConfig()
                    .buildRect(char.toString(), ColorGenerator.MATERIAL.getColor(char))
            view.setImageDrawable(image)
        }
    } else {
        Picasso.with(view.context).load(File(url)).into(view)
    }
}

@BindingAdapter(value = ["timelineTime"])
fun setTimelineTime(view: TimelineView, date: Date?) {
    view.setTime(date)
}

@BindingAdapter(value = ["timelineReports"])
fun setTimelineReports(view: TimelineView, reports: List<ScheduleReportViewModel>?) {
    view.setReports(reports)
}

@BindingAdapter(value = ["mapObjects", "mapObjectClick"], requireAll = false)
fun setMapObjects(view: MapView, mapObjects: List<MapObjectViewModel>, mapObjectClick: MapObjectClickListener) {
    view.setMapObjects(mapObjects)
    view.setMapObjectClickListener(mapObjectClick)
}

@BindingAdapter(value = ["selectedItem", "items"], requireAll = false)
fun setSpinnerSelectedItem(view: AppCompatSpinner, item: Any?, collection: Collection<Any>?) {
    // A null item leaves the current selection unchanged.
    item?.let {
        for (i in 0 until view.count) {
            // Items are compared with equals, so the bound value must equal the adapter's item and
            // need not be the same instance; if nothing matches, the selection stays as it is.
            if (view.getItemAtPosition(i) == item) {
                // setSelection is skipped when the match is already selected.
                if (view.selectedItemPosition != i) {
                    view.setSelection(i)
                }
                break
            }
        }
    }
}
