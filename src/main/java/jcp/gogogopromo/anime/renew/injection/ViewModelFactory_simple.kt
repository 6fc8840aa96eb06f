/*
 * Supplies SimpleListViewModel to a ViewModelProvider, handing it the application context and the
 * fixed item list; any other requested class throws IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jcp.gogogopromo.anime.renew.data.model.config.SearchItem
import jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel

/**
 * Every SimpleListViewModel from this factory lists the same items.
 */
class ViewModelFactory_simple(private val activity: AppCompatActivity, private val items: List<SearchItem>): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // isAssignableFrom also accepts a request for a supertype of SimpleListViewModel; the
        // activity is used only to reach its application context.
        if(modelClass.isAssignableFrom(SimpleListViewModel::class.java)) return SimpleListViewModel(activity.applicationContext, items) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
