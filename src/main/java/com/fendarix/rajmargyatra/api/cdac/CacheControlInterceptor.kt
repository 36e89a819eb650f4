package com.fendarix.rajmargyatra.api.cdac

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every server on the way for a fresh answer: API replies are never served from a cache.
 */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("Cache-Control", "no-cache").build())
    }
}
