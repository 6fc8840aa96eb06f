/*
 * Declares the Dagger component that fills the @Inject members of the app's activities and
 * fragments from the bindings in AppModule. Injected fields stay unset until the matching inject
 * overload has been called on that object. @Singleton ties scoped bindings to one instance of this
 * component.
 */
package jcp.gogogopromo.anime.renew.injection.component

import dagger.Component

import javax.inject.Singleton

import jcp.gogogopromo.anime.renew.MainActivity
import jcp.gogogopromo.anime.renew.PlayerActivity
import jcp.gogogopromo.anime.renew.SplashActivity
import jcp.gogogopromo.anime.renew.WebOldPlayerActivity
import jcp.gogogopromo.anime.renew.injection.module.AppModule
import jcp.gogogopromo.anime.renew.ui.common.SimpleFragment
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeFragment
import jcp.gogogopromo.anime.renew.ui.etc.EtcFragment
import jcp.gogogopromo.anime.renew.ui.history.HistoryFragment
import jcp.gogogopromo.anime.renew.ui.link.LinkFragment
import jcp.gogogopromo.anime.renew.ui.mylist.MylistFragment
import jcp.gogogopromo.anime.renew.ui.onair.OnairFragment
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildFragment
import jcp.gogogopromo.anime.renew.ui.pack.PackFragment
import jcp.gogogopromo.anime.renew.ui.recent.RecentFragment
import jcp.gogogopromo.anime.renew.ui.search.SearchFragment

@Singleton
@Component(modules = [AppModule::class])
interface AppInjector
{
    // Dagger picks the overload by the declared parameter type, so an object of a subclass passed
    // here gets only the members that this type and its superclasses declare.
    fun inject(mainActivity: MainActivity)
    fun inject(playerActivity: PlayerActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(webOldPlayerActivity: WebOldPlayerActivity)
    fun inject(simpleFragment: SimpleFragment)
    fun inject(episodeFragment: EpisodeFragment)
    fun inject(etcFragment: EtcFragment)
    fun inject(historyFragment: HistoryFragment)
    fun inject(linkFragment: LinkFragment)
    fun inject(mylistFragment: MylistFragment)
    fun inject(onairFragment: OnairFragment)
    fun inject(onairChildFragment: OnairChildFragment)
    fun inject(packFragment: PackFragment)
    fun inject(recentFragment: RecentFragment)
    fun inject(searchFragment: SearchFragment)
}
