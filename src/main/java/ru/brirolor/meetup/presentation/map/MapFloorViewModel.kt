/*
 * Holds one floor's title, image URL and objects, plus the state of a single-selection detail
 * panel exposed to data binding. selectMapIcon toggles the selection. The callback registered in
 * init clears the selected object and both texts whenever selectedObjectActive turns false, so
 * hiding the panel by any route resets its details.
 */
package ru.brirolor.meetup.presentation.map

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField

data class MapFloorViewModel(
    val title: String,
    val imageUrl: String,
    val objects: List<MapObjectViewModel>
) {

    private var selectedObject: MapObjectViewModel? = null

    val selectedObjectActive = ObservableBoolean()
    val selectedObjectTitle = ObservableField<String>()
    val selectedObjectDescription = ObservableField<String>()

    init {
        selectedObjectActive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                if (!selectedObjectActive.get()) {
                    // if detail view hidden - clear details shown
                    selectedObject = null
                    selectedObjectTitle.set("")
                    selectedObjectDescription.set("")
                }
            }
        } )
    }

    fun selectMapIcon(itemViewModel: MapObjectViewModel) {
        // Uses data-class equality, so tapping an object equal to the current one hides the panel
        // instead of reselecting it.
        if (itemViewModel == selectedObject) {
            selectedObjectActive.set(false)
        } else {
            selectedObject = itemViewModel

            selectedObjectActive.set(true)
            selectedObjectTitle.set(itemViewModel.title)
            selectedObjectDescription.set(itemViewModel.description)
        }
    }
}
