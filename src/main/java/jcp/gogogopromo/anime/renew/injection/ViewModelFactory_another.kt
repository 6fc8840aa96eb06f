/*
 * Builds the view models for the on-air, my-list, history and etc screens and opens the Room
 * databases each one is constructed with. ViewModelProvider passes the requested class to create,
 * and the first branch whose check matches builds that model from the application context and its
 * database files. Any other class raises IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room

import jcp.gogogopromo.anime.renew.data.model.database.CacheDatabase
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel
import jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel
import jcp.gogogopromo.anime.renew.ui.mylist.MylistPagerdViewModel
import jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel

class ViewModelFactory_another(private val activity: AppCompatActivity): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // isAssignableFrom is true when the requested class is OnairViewModel or a supertype of
        // it, so a request for ViewModel itself also lands here. The branch order settles such
        // overlaps, and this match is what lets the result be cast to T.
        if(modelClass.isAssignableFrom(OnairViewModel::class.java))
        {
            val db = Room.databaseBuilder(activity.applicationContext, CacheDatabase::class.java, "cache.db").build()
            return OnairViewModel(activity.applicationContext, db) as T
        }
        else if(modelClass.isAssignableFrom(MylistPagerdViewModel::class.java))
        {
            val db = Room.databaseBuilder(activity.applicationContext, EpisodeDatabase::class.java, "episode.db").build()
            return MylistPagerdViewModel(activity.applicationContext, db) as T
        }
        else if(modelClass.isAssignableFrom(HistoryPagerdViewModel::class.java))
        {
            val db = Room.databaseBuilder(activity.applicationContext, UserDatabase::class.java, "user.db").build()
            return HistoryPagerdViewModel(activity.applicationContext, db) as T
        }
        else if(modelClass.isAssignableFrom(EtcViewModel::class.java))
        {
            // These are the same file names the my-list and history branches open, so EtcViewModel
            // works on the same on-disk databases those screens use.
            val episodeDatabase = Room.databaseBuilder(activity.applicationContext, EpisodeDatabase::class.java, "episode.db").build()
            val userDatabase = Room.databaseBuilder(activity.applicationContext, UserDatabase::class.java, "user.db").build()
            return EtcViewModel(activity.applicationContext, episodeDatabase, userDatabase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
