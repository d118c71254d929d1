/*
 * Builds Retrofit services that parse JSON with Gson. A host without a trailing slash gets one
 * added, because Retrofit rejects a base URL whose path does not end in /. Each call builds a new
 * Retrofit instance.
 */
package app.remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory {
    /** A Retrofit service of [service] on [host], whose JSON answers Gson parses. */
    fun <T> create(service: Class<T>, host: String): T = Retrofit.Builder()
        .baseUrl(if (host.endsWith("/")) host else "$host/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
