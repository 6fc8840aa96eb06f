/*
 * Creates UpcPagedViewModel from the application context and the upc string held by the factory
 * instance. This is the single class it builds, and any other request raises
 * IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jcp.gogogopromo.anime.renew.ui.search.UpcPagedViewModel

class ViewModelFactory_upc(private val activity: AppCompatActivity, private val upc:String): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        if(modelClass.isAssignableFrom(UpcPagedViewModel::class.java)) return UpcPagedViewModel(activity.applicationContext, upc) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
