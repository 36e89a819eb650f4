package com.fendarix.rajmargyatra.api.bashini

object ApiUtilsBashini {
    /**
     * Retrofit requires the trailing slash; "pipeline" resolves to .../inference/pipeline.
     */
    const val BASE_URL = "https://dhruva-api.bhashini.gov.in/services/inference/"
    fun getApiServiceBashini(): APIServiceBashini {
        return RetrofitClientBhashini.getClient(BASE_URL)!!.create(APIServiceBashini::class.java)
    }
}
