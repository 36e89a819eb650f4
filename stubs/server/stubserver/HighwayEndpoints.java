// Stands in for the app's own API for "know your highway" and FASTag: getTollDetails (a state's, a PIU's or one
// plaza's toll plazas with their rates), getpiu (a state's PIUs, plain JSON as the app sends it) and fetchVehicleStatus
// (the FASTags of a vehicle), from the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Kind;

final class HighwayEndpoints {
    private HighwayEndpoints() {
    }

    static void register(StubServer s) {
        // {"username", "tid"} → that plaza; {"username", "state"} → the plazas of a state or of a PIU.
        s.on("cdac/getTollDetails", Kind.SEALED, r -> {
            if (!s.data.getAsJsonObject("api_client").get("username").getAsString().equals(r.opt("username", "")))
                throw new Failure(401, "Unknown username");
            String tid = r.opt("tid", null), state = r.opt("state", null);
            if (tid == null && state == null) throw new Failure("Missing state or tid");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("toll_plazas")) {
                JsonObject p = e.getAsJsonObject();
                boolean hit = tid != null ? p.get("tollplaza_id").getAsString().equals(tid)
                        : p.get("statename").getAsString().equalsIgnoreCase(state) || p.get("piu").getAsString().equalsIgnoreCase(state);
                if (hit) out.add(p);
            }
            return out;
        });

        // Plain {"state"} in, ResponsePayload with a plain (not sealed) payload [{"piu": ...}] out.
        s.on("cdac/getpiu", Kind.PLAIN, r -> {
            s.signedIn(r);
            String state = r.opt("state", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("toll_plazas")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("statename").getAsString().equalsIgnoreCase(state)) continue;
                JsonObject piu = new JsonObject();
                piu.add("piu", p.get("piu"));
                if (!out.contains(piu)) out.add(piu);
            }
            return StubServer.plainPayload(out);
        });

        // {"vehicleDetails": registration number} → the NPCI tags of the vehicle (none: the error panel's text).
        s.on("cdac/fetchVehicleStatus", Kind.SEALED, r -> {
            String vrn = r.opt("vehicleDetails", "").replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
            if (vrn.isEmpty()) throw new Failure("Please enter the vehicle number");
            JsonArray tags = new JsonArray();
            for (JsonElement e : s.list("vehicles"))
                if (e.getAsJsonObject().get("vrn").getAsString().equals(vrn)) tags = e.getAsJsonObject().getAsJsonArray("tags");
            JsonObject npci = new JsonObject();
            npci.add("TagDetails", tags);
            JsonObject ihmcl = new JsonObject();
            ihmcl.add("TagDetails", new JsonArray());
            JsonObject out = new JsonObject();
            out.addProperty("StatusCode", tags.size() > 0 ? "00" : "01");
            out.addProperty("Status", tags.size() > 0 ? "Success" : "Not found");
            out.addProperty("Details", tags.size() > 0 ? tags.size() + " tag(s) found for " + vrn : "No FASTag found for " + vrn);
            out.add("NPCITag", npci);
            out.add("IHMCLTag", ihmcl);
            return out;
        });
    }
}
