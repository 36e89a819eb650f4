/*
 * Names the source and target languages of a task, both nullable and serialized under their field
 * names.
 */
package com.fendarix.rajmargyatra.report

import com.google.gson.annotations.SerializedName

class Language(
    @SerializedName("sourceLanguage")
    var sourceLanguage: String? =null,
    @SerializedName("targetLanguage")
    var targetLanguage: String? = null
)
