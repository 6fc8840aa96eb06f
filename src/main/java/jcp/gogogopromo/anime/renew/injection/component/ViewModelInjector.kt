/*
 * Declares a second Dagger component, separate from AppInjector, that injects view models with the
 * bindings from NetworkModule and SharedPreferencesModule. It is created through its Builder,
 * which takes module instances before build(). A view model's @Inject fields are filled when it is
 * passed to the overload for its own type. Because @Singleton scope belongs to a component
 * instance, singletons here are not shared with AppInjector's.
 */
package jcp.gogogopromo.anime.renew.injection.component

import dagger.Component

import javax.inject.Singleton

import jcp.gogogopromo.anime.renew.injection.module.NetworkModule
import jcp.gogogopromo.anime.renew.injection.module.SharedPreferencesModule
import jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel
import jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel
import jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel
import jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel
import jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel
import jcp.gogogopromo.anime.renew.ui.mylist.MylistPagerdViewModel
import jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel
import jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.GenrePagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.ReleasedPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.UpcPagedViewModel

@Singleton
@Component(modules = [NetworkModule::class, SharedPreferencesModule::class])
interface ViewModelInjector
{
    fun inject(simpleListViewModel: SimpleListViewModel)
    fun inject(episodePagedViewModel: EpisodePagedViewModel)
    fun inject(etcViewModel: EtcViewModel)
    fun inject(historyPagerdViewModel: HistoryPagerdViewModel)
    fun inject(linkListViewModel: LinkListViewModel)
    fun inject(mylistPagerdViewModel: MylistPagerdViewModel)
    fun inject(onairViewModel: OnairViewModel)
    fun inject(onairChildListViewModel: OnairChildListViewModel)
    fun inject(recentPagedViewModel: RecentPagedViewModel)
    fun inject(genrePagedViewModel: GenrePagedViewModel)
    fun inject(releasedPagedViewModel: ReleasedPagedViewModel)
    fun inject(searchPagedViewModel: SearchPagedViewModel)
    fun inject(upcPagedViewModel: UpcPagedViewModel)

    // Lets the caller supply the NetworkModule and SharedPreferencesModule instances. Each setter
    // returns the builder for chaining, and build() produces the component from the modules that
    // were given.
    @Component.Builder
    interface Builder
    {
        fun build(): ViewModelInjector
        fun networkModule(networkModule: NetworkModule): Builder
        fun sharedPreferencesModule(module: SharedPreferencesModule): Builder
    }
}
