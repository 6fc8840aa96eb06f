/*
 * Builds the object graph that fills fields on the app's view models after they are created. A
 * caller gets a builder, must supply a SharedPreferencesModule, and then calls build to get a
 * ViewModelInjector. The component sets up two cached network providers once, in initialize. Each
 * inject overload then writes values into the view model's fields. Values from the preferences
 * module are fetched again on every injection. The GoApi value comes from the shared cached
 * provider, so view models injected by the same component reuse one GoApi once it exists.
 */
package jcp.gogogopromo.anime.renew.injection.component;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.data.network.GoApi;
import jcp.gogogopromo.anime.renew.injection.module.NetworkModule;
import jcp.gogogopromo.anime.renew.injection.module.NetworkModule_ProvideGoApi$app_releaseFactory;
import jcp.gogogopromo.anime.renew.injection.module.NetworkModule_ProvideRetrofitInterface$app_releaseFactory;
import jcp.gogogopromo.anime.renew.injection.module.SharedPreferencesModule;
import jcp.gogogopromo.anime.renew.injection.module.SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory;
import jcp.gogogopromo.anime.renew.injection.module.SharedPreferencesModule_ProvideRealtimeDatabaseFactory;
import jcp.gogogopromo.anime.renew.injection.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel;
import jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel;
import jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel;
import jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel;
import jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel;
import jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.mylist.MylistPagerdViewModel;
import jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel;
import jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel;
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel;
import jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.search.GenrePagedViewModel;
import jcp.gogogopromo.anime.renew.ui.search.GenrePagedViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.search.ReleasedPagedViewModel;
import jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel;
import jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.search.UpcPagedViewModel;

import retrofit2.Retrofit;

/**
 * Holds the builder entry point and the private component implementation; nothing else in the
 * program can construct the implementation directly.
 */
public final class DaggerViewModelInjector {
    /**
     * The private constructor leaves builder() as the only way to obtain an injector.
     */
    private DaggerViewModelInjector() {
    }

    /**
     * Each call returns a new, empty Builder exposed only through the ViewModelInjector.Builder
     * interface, so callers cannot reach ViewModelInjectorImpl.
     */
    public static ViewModelInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules needed before the component can exist; only the preferences module is
     * stored, and build refuses to proceed without it.
     */
    private static final class Builder implements ViewModelInjector.Builder {
        /**
         * Stays null until sharedPreferencesModule is called; build checks it and passes it into
         * the component's constructor.
         */
        private SharedPreferencesModule sharedPreferencesModule;

        /**
         * Checks the argument for null and then discards it. The network providers in initialize
         * are created from factory create() calls that take no module instance, so nothing here
         * has to keep it.
         */
        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Throws NullPointerException on null. Calling it twice keeps only the last module given.
         */
        public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
            this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
            return this;
        }

        /**
         * Fails with IllegalStateException if sharedPreferencesModule was never called. Each
         * successful call makes a separate component with its own providers, so two built
         * injectors do not share Retrofit or GoApi instances.
         */
        public ViewModelInjector build() {
            Preconditions.checkBuilderRequirement(this.sharedPreferencesModule, SharedPreferencesModule.class);
            return new ViewModelInjectorImpl(this.sharedPreferencesModule);
        }
    }

    /**
     * The live component that owns the preferences module and the two cached network providers.
     * Every public inject method routes to a private helper that performs the field writes.
     */
    private static final class ViewModelInjectorImpl implements ViewModelInjector {
        /**
         * Wraps the GoApi factory in SingleCheck. After the first successful get(), the same GoApi
         * is returned to every later view model this component injects.
         */
        private Provider<GoApi> provideGoApi$app_releaseProvider;
        /**
         * Cached the same way. It is read only through the GoApi factory, which receives this
         * provider in initialize.
         */
        private Provider<Retrofit> provideRetrofitInterface$app_releaseProvider;
        /**
         * Read on every injection; each helper calls the module's factory methods with it rather
         * than storing their results.
         */
        private final SharedPreferencesModule sharedPreferencesModule;
        private final ViewModelInjectorImpl viewModelInjectorImpl = this;

        /**
         * The module must be assigned before initialize runs so that the component is fully set up
         * by the time the constructor returns.
         */
        private ViewModelInjectorImpl(SharedPreferencesModule sharedPreferencesModuleParam) {
            this.sharedPreferencesModule = sharedPreferencesModuleParam;
            initialize(sharedPreferencesModuleParam);
        }

        private void initialize(final SharedPreferencesModule sharedPreferencesModuleParam) {
            // Must be created before the GoApi provider on the next line, because that factory is
            // handed this provider. Reversing the two lines would pass it a null provider.
            this.provideRetrofitInterface$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideRetrofitInterface$app_releaseFactory.create());
            // Nothing is built yet. The first get() on this provider asks the Retrofit provider
            // for its value and then builds GoApi from it; both results are then cached.
            this.provideGoApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideGoApi$app_releaseFactory.create(this.provideRetrofitInterface$app_releaseProvider));
        }

        /**
         * This overload and the ones below only delegate to the matching helper; the instance the
         * helper returns is dropped because the caller already holds it.
         */
        @Override
        public void inject(EtcViewModel etcViewModel) {
            injectEtcViewModel(etcViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(EpisodePagedViewModel episodePagedViewModel) {
            injectEpisodePagedViewModel(episodePagedViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(GenrePagedViewModel genrePagedViewModel) {
            injectGenrePagedViewModel(genrePagedViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(HistoryPagerdViewModel historyPagerdViewModel) {
            injectHistoryPagerdViewModel(historyPagerdViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(LinkListViewModel linkListViewModel) {
            injectLinkListViewModel(linkListViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(MylistPagerdViewModel mylistPagerdViewModel) {
            injectMylistPagerdViewModel(mylistPagerdViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(OnairViewModel onairViewModel) {
            injectOnairViewModel(onairViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(OnairChildListViewModel onairChildListViewModel) {
            injectOnairChildListViewModel(onairChildListViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(RecentPagedViewModel recentPagedViewModel) {
            injectRecentPagedViewModel(recentPagedViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(ReleasedPagedViewModel releasedPagedViewModel) {
            injectReleasedPagedViewModel(releasedPagedViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(SearchPagedViewModel searchPagedViewModel) {
            injectSearchPagedViewModel(searchPagedViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(SimpleListViewModel simpleListViewModel) {
            injectSimpleListViewModel(simpleListViewModel);
        }

        @Override // jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
        public void inject(UpcPagedViewModel upcPagedViewModel) {
            injectUpcPagedViewModel(upcPagedViewModel);
        }

        /**
         * Sets four fields: shared preferences, config, app config and GoApi. Example: if this is
         * the first GoApi user on a fresh component, the get() call builds Retrofit and then
         * GoApi. A second EpisodePagedViewModel gets the same GoApi but fresh calls to the three
         * preference factories.
         */
        private EpisodePagedViewModel injectEpisodePagedViewModel(EpisodePagedViewModel episodePagedViewModel) {
            EpisodePagedViewModel_MembersInjector.injectSharedPreferences(episodePagedViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            EpisodePagedViewModel_MembersInjector.injectConfig(episodePagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            EpisodePagedViewModel_MembersInjector.injectAppConfig(episodePagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            EpisodePagedViewModel_MembersInjector.injectGoApi(episodePagedViewModel, this.provideGoApi$app_releaseProvider.get());
            return episodePagedViewModel;
        }

        /**
         * The two fields set through BasePackPagedViewModel_MembersInjector are written first, and
         * then the config field specific to GenrePagedViewModel. GoApi comes from the shared
         * cached provider.
         */
        private GenrePagedViewModel injectGenrePagedViewModel(GenrePagedViewModel genrePagedViewModel) {
            BasePackPagedViewModel_MembersInjector.injectAppConfig(genrePagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            BasePackPagedViewModel_MembersInjector.injectGoApi(genrePagedViewModel, this.provideGoApi$app_releaseProvider.get());
            GenrePagedViewModel_MembersInjector.injectConfig(genrePagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            return genrePagedViewModel;
        }

        /**
         * Sets only shared preferences and app config. Because GoApi is never requested here,
         * injecting this view model alone never causes Retrofit or GoApi to be created.
         */
        private HistoryPagerdViewModel injectHistoryPagerdViewModel(HistoryPagerdViewModel historyPagerdViewModel) {
            HistoryPagerdViewModel_MembersInjector.injectSharedPreferences(historyPagerdViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            HistoryPagerdViewModel_MembersInjector.injectAppConfig(historyPagerdViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            return historyPagerdViewModel;
        }

        /**
         * Sets shared preferences, config and app config from the module and makes no request to
         * the network providers.
         */
        private LinkListViewModel injectLinkListViewModel(LinkListViewModel linkListViewModel) {
            LinkListViewModel_MembersInjector.injectSharedPreferences(linkListViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            LinkListViewModel_MembersInjector.injectConfig(linkListViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            LinkListViewModel_MembersInjector.injectAppConfig(linkListViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            return linkListViewModel;
        }

        /**
         * Fills only the two fields handled by BasePackPagedViewModel_MembersInjector: app config
         * and the shared GoApi.
         */
        private MylistPagerdViewModel injectMylistPagerdViewModel(MylistPagerdViewModel mylistPagerdViewModel) {
            BasePackPagedViewModel_MembersInjector.injectAppConfig(mylistPagerdViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            BasePackPagedViewModel_MembersInjector.injectGoApi(mylistPagerdViewModel, this.provideGoApi$app_releaseProvider.get());
            return mylistPagerdViewModel;
        }

        /**
         * Same four fields as the episode helper. It is one of the view models that reads GoApi
         * through its own members injector rather than the paged base one.
         */
        private OnairViewModel injectOnairViewModel(OnairViewModel onairViewModel) {
            OnairViewModel_MembersInjector.injectSharedPreferences(onairViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            OnairViewModel_MembersInjector.injectConfig(onairViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            OnairViewModel_MembersInjector.injectAppConfig(onairViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            OnairViewModel_MembersInjector.injectGoApi(onairViewModel, this.provideGoApi$app_releaseProvider.get());
            return onairViewModel;
        }

        /**
         * Sets just the app config. It is the smallest injection in this component and touches
         * neither shared preferences nor the network providers.
         */
        private OnairChildListViewModel injectOnairChildListViewModel(OnairChildListViewModel onairChildListViewModel) {
            OnairChildListViewModel_MembersInjector.injectAppConfig(onairChildListViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            return onairChildListViewModel;
        }

        /**
         * Sets shared preferences and app config only, each obtained fresh from the module on this
         * call.
         */
        private EtcViewModel injectEtcViewModel(EtcViewModel etcViewModel) {
            EtcViewModel_MembersInjector.injectSharedPreferences(etcViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            EtcViewModel_MembersInjector.injectAppConfig(etcViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            return etcViewModel;
        }

        /**
         * Writes shared preferences, config, app config and the shared GoApi, in the same order as
         * the episode helper.
         */
        private RecentPagedViewModel injectRecentPagedViewModel(RecentPagedViewModel recentPagedViewModel) {
            RecentPagedViewModel_MembersInjector.injectSharedPreferences(recentPagedViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            RecentPagedViewModel_MembersInjector.injectConfig(recentPagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            RecentPagedViewModel_MembersInjector.injectAppConfig(recentPagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            RecentPagedViewModel_MembersInjector.injectGoApi(recentPagedViewModel, this.provideGoApi$app_releaseProvider.get());
            return recentPagedViewModel;
        }

        /**
         * Only the BasePackPagedViewModel fields are set: app config and GoApi.
         */
        private ReleasedPagedViewModel injectReleasedPagedViewModel(ReleasedPagedViewModel releasedPagedViewModel) {
            BasePackPagedViewModel_MembersInjector.injectAppConfig(releasedPagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            BasePackPagedViewModel_MembersInjector.injectGoApi(releasedPagedViewModel, this.provideGoApi$app_releaseProvider.get());
            return releasedPagedViewModel;
        }

        /**
         * Base fields (app config, GoApi) are written before the SearchPagedViewModel-specific
         * shared preferences and config. This keeps the same base-then-own order as the genre
         * helper.
         */
        private SearchPagedViewModel injectSearchPagedViewModel(SearchPagedViewModel searchPagedViewModel) {
            BasePackPagedViewModel_MembersInjector.injectAppConfig(searchPagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            BasePackPagedViewModel_MembersInjector.injectGoApi(searchPagedViewModel, this.provideGoApi$app_releaseProvider.get());
            SearchPagedViewModel_MembersInjector.injectSharedPreferences(searchPagedViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            SearchPagedViewModel_MembersInjector.injectConfig(searchPagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            return searchPagedViewModel;
        }

        /**
         * Sets shared preferences, config and app config, and does not use GoApi.
         */
        private SimpleListViewModel injectSimpleListViewModel(SimpleListViewModel simpleListViewModel) {
            SimpleListViewModel_MembersInjector.injectSharedPreferences(simpleListViewModel, SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.sharedPreferencesModule));
            SimpleListViewModel_MembersInjector.injectConfig(simpleListViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(this.sharedPreferencesModule));
            SimpleListViewModel_MembersInjector.injectAppConfig(simpleListViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            return simpleListViewModel;
        }

        /**
         * Like the released and mylist helpers, it sets only the base app config and the cached
         * GoApi.
         */
        private UpcPagedViewModel injectUpcPagedViewModel(UpcPagedViewModel upcPagedViewModel) {
            BasePackPagedViewModel_MembersInjector.injectAppConfig(upcPagedViewModel, SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(this.sharedPreferencesModule));
            BasePackPagedViewModel_MembersInjector.injectGoApi(upcPagedViewModel, this.provideGoApi$app_releaseProvider.get());
            return upcPagedViewModel;
        }
    }
}
