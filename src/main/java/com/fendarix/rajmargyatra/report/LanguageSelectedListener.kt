/*
 * Translates the label chosen in a spinner into a two-letter language code and stores it in the
 * activity's language field.
 */
package com.fendarix.rajmargyatra.report

import android.view.View
import android.widget.AdapterView

class LanguageSelectedListener(
    private val languages: Array<String?>,
    private val activity: ReportIssueActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Labels are matched as exact strings against the array entry at the chosen position, and
        // a null or unknown label falls back to "en"; for example, picking "हिन्दी" sets "hi".
        when (languages[position]) {
            "English" -> activity.language = "en"
            "ਪੰਜਾਬੀ" -> activity.language = "pa"
            "বাংলা" -> activity.language = "bn"
            "हिन्दी" -> activity.language = "hi"
            "मराठी" -> activity.language = "mr"
            "ગુજરાતી" -> activity.language = "gu"
            "தமிழ்" -> activity.language = "ta"
            "తెలుగు" -> activity.language = "te"
            "ಕನ್ನಡ" -> activity.language = "kn"
            "മലയാളം" -> activity.language = "ml"
            "ଓଡିଆ" -> activity.language = "or"
            "\u0985\u09b8\u09ae\u09c0\u09df\u09be" -> activity.language = "as"
            else -> activity.language = "en"
        }
    }

    /**
     * Clearing the selection keeps the current code.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
