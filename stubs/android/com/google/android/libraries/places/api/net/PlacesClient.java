// Stand-in for the Places SDK's PlacesClient (Google's Places service cannot be had here). Autocomplete
// hands the query to the stub server: GET <system property rajmargyatra.places.url>autocomplete?input=<query>,
// which answers a JSON array of {"placeId","fullText","primaryText","secondaryText",...}. The call runs off
// the main thread; the Task completes with the predictions, or fails with an ApiException (NETWORK_ERROR)
// when the server cannot be reached or answers with an error.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.json.JSONArray;
import org.json.JSONObject;
import standins.StubHttp;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PlacesClient {
    private static final String URL_PROPERTY = "rajmargyatra.places.url";

    public PlacesClient() {}

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        String base = System.getProperty(URL_PROPERTY);
        new Thread(() -> {
            try {
                if (base == null) throw new IllegalStateException("no Places server set (" + URL_PROPERTY + ")");
                String url = base + "autocomplete?input=" + URLEncoder.encode(request.getQuery(), "UTF-8");
                JSONArray array = new JSONArray(StubHttp.get(url));
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject p = array.getJSONObject(i);
                    predictions.add(new AutocompletePrediction(p.optString("placeId"), p.optString("fullText"),
                            p.optString("primaryText"), p.optString("secondaryText")));
                }
                source.setResult(new FindAutocompletePredictionsResponse(predictions));
            } catch (Exception e) {
                source.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString())));
            }
        }, "places-autocomplete").start();
        return source.getTask();
    }
}
