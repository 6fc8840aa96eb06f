/*
 * Creates OnairChildListViewModel from the application context and the list of Pack objects passed
 * to the factory, so the child list gets data the caller already holds rather than loading it
 * here. Other requested classes raise IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel

class ViewModelFactory_pack(private val activity: AppCompatActivity, private val packs: List<Pack>): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        if(modelClass.isAssignableFrom(OnairChildListViewModel::class.java)) return OnairChildListViewModel(activity.applicationContext, packs) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
