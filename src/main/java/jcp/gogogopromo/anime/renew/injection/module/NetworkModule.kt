/*
 * Builds the Retrofit client that reaches the backend and the GoApi interface made from it.
 * Response bodies go to the scalars converter first and then to Moshi, and calls can return RxJava
 * 2 types. Both bindings are @Reusable, so Dagger may cache and share an instance but does not
 * promise exactly one.
 */
package jcp.gogogopromo.anime.renew.injection.module

import dagger.Module
import dagger.Provides
import dagger.Reusable
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.util.GO_BASE_URL
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The backend client. Its base URL is the system property go.baseUrl, else GO_BASE_URL.
 */
@Module
object NetworkModule {

    /**
     * retrofit.create returns a proxy whose methods issue the HTTP calls declared on GoApi.
     */
    @Provides
    @Reusable
    @JvmStatic
    fun provideGoApi(retrofit: Retrofit): GoApi = retrofit.create(GoApi::class.java)

    /**
     * Retrofit tries converter factories in the order they were added, so String and primitive
     * bodies are read as raw text and everything else goes to Moshi.
     */
    @Provides
    @Reusable
    @JvmStatic
    fun provideRetrofitInterface(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("go.baseUrl", GO_BASE_URL))
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
