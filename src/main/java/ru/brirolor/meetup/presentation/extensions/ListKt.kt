/*
 * RecyclerView helpers for finding the first visible adapter position and scrolling when the list
 * is near its end; both measure children against the padded area of whichever axis the layout
 * manager scrolls.
 */
package ru.brirolor.meetup.presentation.extensions

import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

fun RecyclerView.smoothScrollToPositionSnapped(position: Int, offset: Int) {
    // Item count and child count come from the layout manager: all adapter items versus the views
    // currently laid out.
    val lastItem = layoutManager.itemCount
    val lastVisibleChild = layoutManager.childCount
    val firstVisibleItem = findFirstVisiblePosition()
    // Scrolls only when the visible range reaches within offset items of the end. E.g. 20 items, 5
    // children, first visible 12, offset 3: 12 + 5 = 17 ≥ 20 − 3 = 17, so it scrolls; at first
    // visible 11 it does not.
    if (firstVisibleItem + lastVisibleChild >= lastItem - offset) {
        smoothScrollToPosition(position)
    }
}

fun RecyclerView.findFirstVisiblePosition() =
        with(layoutManager) {
            // completelyVisible is false, so the first child overlapping the padded area at all is
            // returned.
            val view = findOneVisibleChild(0, childCount, false, true)
            // Gives RecyclerView.NO_POSITION when no child is visible.
            view?.let { getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        }

// Walks children from fromIndex towards toIndex and returns the first one visible within the padded area
private fun RecyclerView.LayoutManager.findOneVisibleChild(fromIndex: Int, toIndex: Int, completelyVisible: Boolean, acceptPartiallyVisible: Boolean): View? {
    val helper = if (canScrollVertically()) {
        OrientationHelper.createVerticalHelper(this)
    } else {
        OrientationHelper.createHorizontalHelper(this)
    }
    val start = helper.startAfterPadding
    val end = helper.endAfterPadding
    // The step direction lets the same loop walk forwards or backwards; toIndex is excluded.
    val next = if (toIndex > fromIndex) 1 else -1
    var partiallyVisible: View? = null
    var i = fromIndex
    while (i != toIndex) {
        val child = getChildAt(i)
        val childStart = helper.getDecoratedStart(child)
        val childEnd = helper.getDecoratedEnd(child)
        // The strict comparisons reject a child that only touches an edge, e.g. childEnd equal to
        // start.
        if (childStart < end && childEnd > start) {
            if (completelyVisible) {
                if (childStart >= start && childEnd <= end) {
                    return child
                } else if (acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child
                }
            } else {
                return child
            }
        }
        i += next
    }
    // Null when nothing overlaps the padded area, or when only partial children exist and they are
    // not accepted.
    return partiallyVisible
}
