// Stands in for the app's own API (highway detection getLocationNH, userRating, getSuggestion, getWeather), Google's
// Geocoding API (maps/geocode/json), Places autocomplete (places/autocomplete, for the Places stand-in in stubs/android)
// and Firebase Remote Config (remoteconfig, for the Remote Config stand-in), all from the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Kind;

final class JourneyEndpoints {
    private JourneyEndpoints() {
    }

    /** Within this many km of a highway the position counts as near it. */
    static final double NEAR_HIGHWAY_KM = 50;
    static final double WEATHER_KM = 150;

    static void register(StubServer s) {
        // Highway detection: the device is snapped to the nearest segment of any highway, rejected
        // when farther than NEAR_HIGHWAY_KM, given the highway's speed capped by the vehicle type,
        // and paired with the nearest toll plaza on that highway. A missing vehicle_Type is
        // treated as detail_id "35".
        s.on("cdac/getLocationNH", Kind.SEALED, r -> {
            double lat = r.num("latitude"), lng = r.num("longitude");
            String vehicle = r.opt("vehicle_Type", "35");
            JsonObject best = null;
            // Holds the result of nearestOnSegment for the best segment so far: [0] and [1] are
            // the snapped latitude and longitude sent back as lat/lng, and [2] is the distance
            // compared with NEAR_HIGHWAY_KM.
            double[] near = null;
            for (JsonElement e : s.list("highways")) {
                JsonArray pts = e.getAsJsonObject().getAsJsonArray("points");
                // Each pair of consecutive points is one segment, so a highway with fewer than two
                // points never becomes the best one.
                for (int i = 0; i + 1 < pts.size(); i++) {
                    JsonArray a = pts.get(i).getAsJsonArray(), b = pts.get(i + 1).getAsJsonArray();
                    double[] n = StubServer.nearestOnSegment(lat, lng, a.get(0).getAsDouble(), a.get(1).getAsDouble(),
                            b.get(0).getAsDouble(), b.get(1).getAsDouble());
                    if (near == null || n[2] < near[2]) {
                        near = n;
                        best = e.getAsJsonObject();
                    }
                }
            }
            // With no highways at all, best stays null and the check stops before near is read.
            if (best == null || near[2] > NEAR_HIGHWAY_KM) throw new Failure("No national highway found near this location");
            String name = best.get("name").getAsString();
            int speed = best.get("speed").getAsInt();
            for (JsonElement v : s.list("vehicle_types")) {
                JsonObject type = v.getAsJsonObject();
                // The lower of the two speeds wins: a highway at 100 with a vehicle cap of 80
                // gives "80". A detail_id that matches no vehicle type leaves the highway's speed.
                if (type.get("detail_id").getAsString().equals(vehicle)) speed = Math.min(speed, type.get("speed_cap").getAsInt());
            }
            JsonObject toll = null;
            double tollKm = 0;
            for (JsonElement e : s.list("toll_plazas")) {
                JsonObject p = e.getAsJsonObject();
                // Only plazas whose nh_no equals the chosen highway's name count. Their distance
                // is measured from the device's position, not from the snapped point.
                if (!p.get("nh_no").getAsString().equals(name)) continue;
                double km = StubServer.km(lat, lng, StubServer.num(p, "Latitude"), StubServer.num(p, "Longitude"));
                if (toll == null || km < tollKm) {
                    toll = p;
                    tollKm = km;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("roadName", name);
            out.addProperty("lat", String.valueOf(near[0]));
            out.addProperty("lng", String.valueOf(near[1]));
            // When that highway has no plaza, the three toll fields are left out of the reply
            // rather than sent empty.
            if (toll != null) {
                out.addProperty("tollid", toll.get("tollplaza_id").getAsString());
                out.addProperty("tollname", toll.get("tollplaza_name").getAsString());
                out.addProperty("toll_distance", String.format(Locale.ROOT, "%.1f", tollKm));
            }
            // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is. For
            // example, 12.34 km becomes "12.3".
            out.addProperty("NH_distance", String.format(Locale.ROOT, "%.1f", near[2]));
            out.addProperty("road_type", "NH");
            out.addProperty("speed", String.valueOf(speed));
            out.addProperty("result", "Success");
            return out;
        });

        s.on("cdac/userRating", Kind.SEALED, r -> {
            String nh = r.opt("nh_name", "").trim();
            if (nh.isEmpty()) throw new Failure("Please choose the highway you rate");
            // The stored rating is a copy of the request without its api_token, tagged with the
            // caller's user id.
            JsonObject rating = r.json.deepCopy();
            rating.remove("api_token");
            rating.addProperty("user_id", r.user.userid);
            // Guards the shared ratings list in case more than one handler adds to it at the same
            // time.
            synchronized (s.ratings) {
                s.ratings.add(rating);
            }
            r.message = "Thank you for rating " + nh;
            return LoginEndpoints.status(r.message);
        });

        s.on("cdac/getSuggestion", Kind.SEALED, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : matching(s, r.opt("input_string", ""))) {
                JsonObject o = new JsonObject();
                // The "name, state" text is also accepted as a place_id by maps/geocode/json, so a
                // chosen suggestion can be geocoded.
                o.addProperty("text", p.get("name").getAsString() + ", " + p.get("state").getAsString());
                out.add(o);
            }
            return out;
        });

        s.on("cdac/getWeather", Kind.SEALED, r -> {
            double lat = r.num("latitude"), lng = r.num("longitude");
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (StubServer.km(lat, lng, StubServer.num(p, "lat"), StubServer.num(p, "lng")) <= WEATHER_KM) near.add(p);
            }
            // The places within WEATHER_KM are sorted nearest first, and each distance is worked
            // out again inside the comparator. When nothing is in range, the reply is an empty
            // array.
            near.sort(Comparator.comparingDouble(p -> StubServer.km(lat, lng, StubServer.num(p, "lat"), StubServer.num(p, "lng"))));
            JsonArray out = new JsonArray();
            for (JsonObject p : near) {
                JsonObject o = new JsonObject();
                o.add("city", p.get("name"));
                o.add("weather", p.get("weather"));
                out.add(o);
            }
            return out;
        });

        // Google Geocoding API: geocode/json?key=&place_id=, a place's id (Places) or its "name, state" (the app's
        // own suggestions, whose text stands as their id); the result carries the id asked for.
        s.on("maps/geocode/json", Kind.PLAIN, r -> {
            // A missing or empty key is refused the way Google refuses it: status REQUEST_DENIED
            // with an empty results list.
            if (r.query.getOrDefault("key", "").isEmpty()) {
                JsonObject denied = new JsonObject();
                denied.addProperty("status", "REQUEST_DENIED");
                denied.add("results", new JsonArray());
                return denied;
            }
            String id = r.query.get("place_id");
            JsonArray results = new JsonArray();
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject();
                String text = p.get("name").getAsString() + ", " + p.get("state").getAsString();
                // A place matches on its id or on its "name, state" text. When place_id is absent,
                // id is null, nothing matches and the status is ZERO_RESULTS.
                if (!p.get("id").getAsString().equals(id) && !text.equals(id)) continue;
                JsonObject location = new JsonObject();
                location.add("lat", p.get("lat"));
                location.add("lng", p.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("place_id", id);
                result.addProperty("formatted_address", text + ", India");
                result.add("geometry", geometry);
                results.add(result);
            }
            JsonObject out = new JsonObject();
            out.addProperty("next_page_token", "");
            out.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            out.add("results", results);
            return out;
        });

        // Places autocomplete, for the Places stand-in: places/autocomplete?input=
        s.on("places/autocomplete", Kind.PLAIN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : matching(s, r.query.getOrDefault("input", ""))) {
                JsonObject o = new JsonObject();
                // The region is "state, India", and fullText joins it to the name, for example
                // "name, state, India".
                String name = p.get("name").getAsString(), region = p.get("state").getAsString() + ", India";
                o.add("placeId", p.get("id"));
                o.addProperty("fullText", name + ", " + region);
                o.addProperty("primaryText", name);
                o.addProperty("secondaryText", region);
                o.add("lat", p.get("lat"));
                o.add("lng", p.get("lng"));
                out.add(o);
            }
            return out;
        });

        // Firebase Remote Config values, for the Remote Config stand-in.
        s.on("remoteconfig", Kind.PLAIN, r -> s.data.get("remote_config"));
    }

    /** The places whose name starts a word that the input starts (case-insensitive); none for a blank input. */
    static List<JsonObject> matching(StubServer s, String input) {
        String q = input.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        if (q.isEmpty()) return out;
        for (JsonElement e : s.list("places")) {
            JsonObject p = e.getAsJsonObject();
            String name = p.get("name").getAsString().toLowerCase(Locale.ROOT);
            // A place matches in three cases: its name starts with the input, a later word of the
            // name starts with it ("del" matches "new delhi"), or the input starts with the whole
            // name ("jaipur city" matches "jaipur"). A match inside a word does not count, so
            // "pur" does not match "jaipur".
            if (name.startsWith(q) || name.contains(" " + q) || q.startsWith(name)) out.add(p);
        }
        return out;
    }
}
