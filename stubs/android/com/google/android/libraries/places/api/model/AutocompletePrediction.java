// Stand-in for the Places SDK's AutocompletePrediction: one suggestion of the stub server's autocomplete.
// The texts come back without match highlighting.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * Each getter here ignores its matchStyle argument and returns plain text, whereas the Places SDK
 * applies that style to the parts that match the query.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String fullText, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() { return placeId; }
    public SpannableString getFullText(CharacterStyle matchStyle) { return new SpannableString(fullText); }
    public SpannableString getPrimaryText(CharacterStyle matchStyle) { return new SpannableString(primaryText); }
    public SpannableString getSecondaryText(CharacterStyle matchStyle) { return new SpannableString(secondaryText); }
}
