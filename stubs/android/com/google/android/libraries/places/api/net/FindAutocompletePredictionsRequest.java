// Stand-in for the Places SDK's FindAutocompletePredictionsRequest: the query (its filters and session are not
// kept: the stub server answers by the query alone).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() { return query; }

    public static final class Builder {
        /**
         * Defaults to an empty string here, while the Places SDK leaves an unset query null.
         */
        private String query = "";

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(String... countries) {
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
