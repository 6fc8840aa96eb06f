/*
 * Creates SearchPagedViewModel through AbstractSavedStateViewModelFactory, which passes create a
 * SavedStateHandle backed by the fragment's saved-state registry. The null default arguments mean
 * the handle starts empty on first creation.
 */
package jcp.gogogopromo.anime.renew.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds the SearchPagedViewModel with the fragment's saved state, so the query survives
 * recreation.
 */
class SearchPagedViewModelFactory(private val fragment: Fragment) : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * modelClass and key are not checked: whatever T is asked for, a SearchPagedViewModel is
     * returned. requireContext throws IllegalStateException while the fragment is detached. The
     * application context is used so that the view model holds nothing that ends with the
     * fragment.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return SearchPagedViewModel(fragment.requireContext().applicationContext, handle) as T
    }
}
