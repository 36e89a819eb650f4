// Stand-in for the Places SDK's AutocompleteSessionToken: one autocomplete session (the stub server keeps no sessions).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {}

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
