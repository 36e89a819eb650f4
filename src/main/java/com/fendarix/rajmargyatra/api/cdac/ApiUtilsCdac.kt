/*
 * Supplies the endpoint interface over the shared long-timeout client. Each read of apiServiceCdac
 * creates a new proxy.
 */
package com.fendarix.rajmargyatra.api.cdac

object ApiUtilsCdac {
    val BASE_URL: String =
        System.getProperty("rajmargyatra.cdac.url", "https://rajmargyatra.nhai.gov.in/nhai/api/v3.0/")
    val apiServiceCdac: APIServiceCdac
        get() = RetrofitClientCdac.getClient(BASE_URL)!!
            .create(APIServiceCdac::class.java)
}
