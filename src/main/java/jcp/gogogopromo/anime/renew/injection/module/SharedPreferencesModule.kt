/*
 * Gives the view models' injector its preferences and both configs, all unscoped. Each injected
 * field therefore gets a freshly decoded Config or AppConfig that matches the JSON stored at that
 * moment. Decoding goes through StoredConfig, as in AppModule, so both modules read the same way
 * for the same name and key.
 */
package jcp.gogogopromo.anime.renew.injection.module

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config

/**
 * The view models' module: the preferences file [prefName] and the remote config stored under
 * [prefKey], read anew on every injection.
 */
@Module
class SharedPreferencesModule(
    private val context: Context,
    private val prefName: String,
    private val prefKey: String
) {
    @Provides
    fun provideSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * Calls provideSharedPreferences directly instead of taking the preferences as a parameter.
     */
    @Provides
    fun provideRealtimeDatabase(): Config = StoredConfig.config(provideSharedPreferences(), prefKey)

    @Provides
    fun provideRealtimeDatabaseAppConfig(): AppConfig =
        StoredConfig.appConfig(context, provideSharedPreferences(), prefKey)
}
