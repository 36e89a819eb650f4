// Stands in for the app's own API for the map screen: getAminities (amenities of a kind near a position, by page),
// fetchTollDetails (toll plazas near a position with their rates) and getEnroute (the toll plazas near the straight
// route from source to destination, its distance, duration, cost per plaza and encoded polyline), from the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Kind;

final class MapsEndpoints {
    private MapsEndpoints() {
    }

    static final double NEARBY_KM = 30;
    /** A plaza this close to the straight route counts as on it. */
    static final double ENROUTE_KM = 10;
    static final double AVERAGE_KMH = 60;

    static String km(double km) {
        return String.format(Locale.ROOT, "%.1f km", km);
    }

    static void register(StubServer s) {
        // maps.NearbyRequest{latitude, longitude, amenity (the label's resource name, e.g. "restaurant"), start_index, limit}
        s.on("cdac/getAminities", Kind.SEALED, r -> {
            double lat = r.num("latitude"), lng = r.num("longitude");
            JsonArray kind = s.data.getAsJsonObject("amenities").getAsJsonArray(r.opt("amenity", ""));
            if (kind == null) throw new Failure("Unknown amenity " + r.opt("amenity", ""));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : kind) {
                JsonObject a = e.getAsJsonObject();
                if (StubServer.km(lat, lng, StubServer.num(a, "lat"), StubServer.num(a, "lng")) <= NEARBY_KM) near.add(a);
            }
            near.sort(Comparator.comparingDouble(a -> StubServer.km(lat, lng, StubServer.num(a, "lat"), StubServer.num(a, "lng"))));
            int from = Math.max(0, (int) r.num("start_index")), limit = Math.max(1, (int) r.num("limit"));
            JsonArray out = new JsonArray();
            for (JsonObject a : near.subList(Math.min(from, near.size()), Math.min(from + limit, near.size()))) {
                JsonObject o = new JsonObject();
                o.add("amenity_name", a.get("name"));
                o.addProperty("amenity_distance", Math.round(StubServer.km(lat, lng, StubServer.num(a, "lat"), StubServer.num(a, "lng")) * 10) / 10.0);
                o.add("amenity_latitude", a.get("lat"));
                o.add("amenity_longitude", a.get("lng"));
                out.add(o);
            }
            return out;
        });

        // {latitude, longitude} → maps.NearByTollPlazaResponse{status, message, tolls: [TollPlazaOverview]}
        s.on("cdac/fetchTollDetails", Kind.SEALED, r -> {
            double lat = r.num("latitude"), lng = r.num("longitude");
            List<JsonObject> tolls = new ArrayList<>();
            for (JsonElement e : s.list("toll_plazas")) {
                JsonObject p = e.getAsJsonObject();
                double km = StubServer.km(lat, lng, StubServer.num(p, "Latitude"), StubServer.num(p, "Longitude"));
                if (km > NEARBY_KM) continue;
                JsonObject o = new JsonObject();
                o.addProperty("distance", Math.round(km * 10) / 10.0);
                o.add("latitude", p.get("Latitude"));
                o.add("longitude", p.get("Longitude"));
                o.add("tollplaza_id", p.get("tollplaza_id"));
                o.add("tollplaza_name", p.get("tollplaza_name"));
                o.add("CarRate_single", p.get("carrate_single"));
                o.add("LCVRate_single", p.get("lcvrate_single"));
                o.add("BusRate_single", p.get("busrate_single"));
                o.add("MultiAxleRate_single", p.get("multiaxlerate_single"));
                o.add("FourToSixExel_Single", p.get("fourtosixexel_single"));
                o.add("HCM_EME_Single", p.get("hcm_eme_single"));
                o.add("SevenOrmoreExel_Single", p.get("sevenormoreexel_single"));
                tolls.add(o);
            }
            tolls.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            JsonObject out = LoginEndpoints.status(tolls.isEmpty() ? "No toll plaza found nearby" : tolls.size() + " toll plaza(s) nearby");
            if (tolls.isEmpty()) out.addProperty("status", 0);
            JsonArray list = new JsonArray();
            tolls.forEach(list::add);
            out.add("tolls", list);
            return out;
        });

        // EnrouteRequest{sourcelatitude, sourcelongitude, destlatitude, destlongitude, vehicle_Type}
        // → EnroutePayloadResponse{duration, distance, tollDetails: [{tpName, tpRate, tpLatitude, tpLongitude}], polyLine}
        s.on("cdac/getEnroute", Kind.SEALED, r -> {
            double aLat = r.num("sourcelatitude"), aLng = r.num("sourcelongitude");
            double bLat = r.num("destlatitude"), bLng = r.num("destlongitude");
            double length = StubServer.km(aLat, aLng, bLat, bLng);
            if (length < 1 || length > 2500) throw new Failure("Route not found");
            String rateKey = null, vehicle = r.opt("vehicle_Type", "");
            for (JsonElement e : s.list("vehicle_types"))
                if (e.getAsJsonObject().get("detail_id").getAsString().equals(vehicle))
                    rateKey = e.getAsJsonObject().get("rate_key").getAsString() + "_single";
            if (rateKey == null) throw new Failure("Unknown vehicle type " + vehicle);
            List<double[]> onRoute = new ArrayList<>();
            List<JsonObject> plazas = new ArrayList<>();
            for (JsonElement e : s.list("toll_plazas")) {
                JsonObject p = e.getAsJsonObject();
                double[] n = StubServer.nearestOnSegment(StubServer.num(p, "Latitude"), StubServer.num(p, "Longitude"), aLat, aLng, bLat, bLng);
                if (n[2] > ENROUTE_KM) continue;
                onRoute.add(n);
                plazas.add(p);
            }
            Integer[] order = new Integer[plazas.size()];
            for (int i = 0; i < order.length; i++) order[i] = i;
            Arrays.sort(order, Comparator.comparingDouble(i -> onRoute.get(i)[3]));
            JsonArray tolls = new JsonArray();
            for (int i : order) {
                JsonObject p = plazas.get(i), t = new JsonObject();
                t.add("tpName", p.get("tollplaza_name"));
                t.add("tpRate", p.get(rateKey));
                t.addProperty("tpLatitude", StubServer.num(p, "Latitude"));
                t.addProperty("tpLongitude", StubServer.num(p, "Longitude"));
                tolls.add(t);
            }
            // The app swaps each decoded point's latitude and longitude (EnrouteCallback), so points go as (lng, lat).
            JsonArray polyLine = new JsonArray();
            polyLine.add(StubServer.encodePolyline(Arrays.asList(new double[] {aLng, aLat}, new double[] {bLng, bLat})));
            long minutes = Math.round(length / AVERAGE_KMH * 60);
            JsonObject out = new JsonObject();
            out.addProperty("duration", minutes >= 60 ? (minutes / 60) + " hr " + (minutes % 60) + " min" : minutes + " min");
            out.addProperty("distance", km(length));
            out.add("tollDetails", tolls);
            out.add("polyLine", polyLine);
            return out;
        });
    }
}
