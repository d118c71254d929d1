/*
 * The common shape of server replies: a numeric code and an optional message, from which success
 * and error are derived.
 */
package com.live.qiusuba.remote.resp

// A Kotlin interface, so that the response data classes can override code and msg as properties.
interface ServiceResponse {
    val code: Int

    val msg: String?

    /**
     * A code of 0 is the only success value; any other code, negative included, counts as an
     * error.
     */
    val isSuccess: Boolean
        get() = code == 0

    val isError: Boolean
        get() = !isSuccess
}
