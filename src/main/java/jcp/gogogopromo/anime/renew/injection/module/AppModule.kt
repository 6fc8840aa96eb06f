/*
 * Gives Dagger the objects that live as long as the app: the application, its private
 * SharedPreferences, one AdView, and both config objects decoded by StoredConfig. The first three
 * are singletons. The two configs are unscoped and are rebuilt on each injection from the JSON
 * stored at that moment. The config methods open preferences by calling providesSharedPreferences
 * directly, and getSharedPreferences returns the same instance for the same name.
 */
package jcp.gogogopromo.anime.renew.injection.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.ads.AdView

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config

/**
 * The app component's module: the application, its preferences file [prefName], the one banner
 * AdView shared by every screen, and the remote config stored under [prefKey].
 */
@Module
class AppModule(
    private val application: Application,
    private val prefName: String,
    private val prefKey: String
) {
    @Provides
    @Singleton
    fun application(): Application = application

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideGlobalAdView(): AdView = AdView(application)

    /**
     * Unscoped: each injection decodes the stored JSON again and so sees the latest config.
     */
    @Provides
    fun provideRealtimeDatabase(): Config =
        StoredConfig.config(providesSharedPreferences(application), prefKey)

    @Provides
    fun provideRealtimeDatabaseAppConfig(): AppConfig =
        StoredConfig.appConfig(application, providesSharedPreferences(application), prefKey)
}
