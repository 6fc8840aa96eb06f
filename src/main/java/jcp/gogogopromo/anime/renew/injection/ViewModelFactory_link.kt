/*
 * Creates LinkListViewModel for one episode, handing it the application context, the Episode given
 * to the factory and the Room database stored in user.db. Requests for other classes raise
 * IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room

import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel

class ViewModelFactory_link(private val activity: AppCompatActivity, private val episode: Episode): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        if(modelClass.isAssignableFrom(LinkListViewModel::class.java))
        {
            // user.db is the same file that the history and etc branches of
            // ViewModelFactory_another open.
            val db = Room.databaseBuilder(activity.applicationContext, UserDatabase::class.java, "user.db").build()
            return LinkListViewModel(activity.applicationContext, episode, db) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
