/*
 * Creates GenrePagedViewModel from the application context and the genre string given at
 * construction, so each factory instance is bound to a single genre; any other requested class
 * raises IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jcp.gogogopromo.anime.renew.ui.search.GenrePagedViewModel

class ViewModelFactory_genre(private val activity: AppCompatActivity, private val genre:String): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        if(modelClass.isAssignableFrom(GenrePagedViewModel::class.java)) return GenrePagedViewModel(activity.applicationContext, genre) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
