/*
 * Creates ReleasedPagedViewModel for the year string given to the factory, passed through as given
 * along with the application context. Any other requested class raises IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jcp.gogogopromo.anime.renew.ui.search.ReleasedPagedViewModel

class ViewModelFactory_released(private val activity: AppCompatActivity, private val year:String): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        if(modelClass.isAssignableFrom(ReleasedPagedViewModel::class.java)) return ReleasedPagedViewModel(activity.applicationContext, year) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
