// Stands in for the app's own API for issue reports (registerComplaint as multipart with photo evidence,
// getComplaintStatus, updateFeedback, getComplaintDetails, downloadImageAPI) and for the speech pipeline
// (ApiUtilsBashini's bhashini/pipeline): no recogniser here, the "transcript" is made from the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Kind;
import stubserver.StubServer.Reply;

final class ReportEndpoints {
    private ReportEndpoints() {
    }

    static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT).format(new Date());
    }

    static void register(StubServer s) {
        s.on("cdac/registerComplaint", Kind.PLAIN, r -> {
            s.signedIn(r);
            JsonObject c = new JsonObject();
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = r.header("Content-Type");
            if (type == null || !type.contains("boundary=")) throw new Failure("Expected multipart/form-data");
            for (Part p : multipart(r.body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
                if (p.filename != null) files.put(p.filename, p.body);
                else c.addProperty(p.name, new String(p.body, StandardCharsets.UTF_8));
            }
            // Refusals travel in the payload (ReportIssue.result "Failure" + error), as ReportSubmitCallback reads them.
            String typeName = null, typeId = c.has("complaint_type_id") ? c.get("complaint_type_id").getAsString() : "";
            for (JsonElement e : s.list("complaint_types")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("detail_id").getAsString().equals(typeId) || t.get("detail_name").getAsString().equals(typeId))
                    typeName = t.get("detail_name").getAsString();
            }
            String error = typeName == null ? "Please select the issue type"
                    : !c.has("lat") || !c.has("lng") || c.get("lat").getAsString().isEmpty() ? "The location of the issue is missing"
                    : c.has("user_id") && !c.get("user_id").getAsString().equals(String.valueOf(r.user.userid)) ? "Wrong user"
                    : null;
            JsonObject out = new JsonObject();
            if (error != null) {
                out.addProperty("complaint_token", "");
                out.addProperty("result", "Failure");
                out.addProperty("error", error);
                return sealed(s, out);
            }
            String token;
            synchronized (s.complaints) {
                token = "NH" + (100001 + s.complaints.size());
                c.addProperty("complaint_token", token);
                c.addProperty("user_id", r.user.userid);
                c.addProperty("complaint_type", typeName);
                c.addProperty("report_date", now());
                c.addProperty("reason", c.has("complaint_reason") ? c.get("complaint_reason").getAsString() : "");
                c.addProperty("complaint_status", "PENDING");
                c.addProperty("closed_date", "");
                c.addProperty("feedback", false);
                String image = "";
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String name = token + "_" + (s.images.size() + 1) + "_" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "");
                    s.images.put(name, f.getValue());
                    if (image.isEmpty()) image = name;
                }
                JsonArray history = new JsonArray();
                history.add(level(s.list("complaint_levels").get(0).getAsString(), "", "PENDING", "", now(), image));
                c.add("complaint_history", history);
                s.complaints.add(c);
            }
            out.addProperty("complaint_token", token);
            out.addProperty("result", "Your issue is reported, token " + token);
            out.addProperty("error", "");
            return sealed(s, out);
        });

        // UserId{"user_id"} → the user's complaints, newest first (the app pages through them itself).
        s.on("cdac/getComplaintStatus", Kind.SEALED, r -> {
            if ((int) r.num("user_id") != r.user.userid) throw new Failure("Wrong user");
            JsonArray out = new JsonArray();
            synchronized (s.complaints) {
                for (JsonObject c : s.complaints) {
                    if (c.get("user_id").getAsInt() != r.user.userid) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[] {"complaint_token", "feedback", "complaint_type", "report_date", "reason", "complaint_status", "closed_date"})
                        o.add(k, c.get(k));
                    out.add(o);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
            return newestFirst;
        });

        // ComplaintFeedback{complaint_token, rating, isSatisfied, feedback}: once, on a closed complaint.
        s.on("cdac/updateFeedback", Kind.SEALED, r -> {
            JsonObject c = complaint(s, r.opt("complaint_token", ""), r.user);
            if (!"CLOSED".equals(c.get("complaint_status").getAsString())) throw new Failure("Feedback is for closed issues only");
            if (c.get("feedback").getAsBoolean()) throw new Failure("Feedback was already given");
            int rating = (int) r.num("rating");
            if (rating < 1 || rating > 5) throw new Failure("Invalid rating");
            JsonObject f = r.json.deepCopy();
            f.addProperty("user_id", r.user.userid);
            synchronized (s.feedback) {
                s.feedback.add(f);
            }
            c.addProperty("feedback", true);
            r.message = "Thank you for your feedback";
            return LoginEndpoints.status(r.message);
        });

        // ComplaintToken{"complaintToken"} → ComplaintHistoryIssues with its levels.
        s.on("cdac/getComplaintDetails", Kind.SEALED, r -> {
            JsonObject c = complaint(s, r.opt("complaintToken", ""), r.user);
            JsonObject out = new JsonObject();
            out.add("report_category", c.get("complaint_type"));
            out.add("report_date", c.get("report_date"));
            out.add("current_status", c.get("complaint_status"));
            out.addProperty("error_string", "");
            out.add("complaint_history", c.get("complaint_history"));
            return out;
        });

        // downloadImageRequest{"image_name"} (an image_path of the history) → {"image_data": base64}
        s.on("cdac/downloadImageAPI", Kind.SEALED, r -> {
            String name = r.opt("image_name", "");
            String file = name.substring(name.lastIndexOf('/') + 1);
            byte[] image = s.images.get(file);
            if (image == null) throw new Failure("Image not found");
            complaint(s, file.substring(0, file.indexOf('_')), r.user); // only the reporter's own evidence
            JsonObject out = new JsonObject();
            out.addProperty("image_data", Base64.getEncoder().encodeToString(image));
            return out;
        });

        // The speech pipeline: one ASR task, or ASR then translation into English. No recogniser: the text tells what
        // was heard (language and length of the audio).
        s.on("bhashini/pipeline", Kind.PLAIN, r -> {
            JsonArray tasks = r.json.has("pipelineTasks") ? r.json.getAsJsonArray("pipelineTasks") : new JsonArray();
            String audio = "";
            try {
                audio = r.json.getAsJsonObject("inputData").getAsJsonArray("audio").get(0).getAsJsonObject().get("audioContent").getAsString();
            } catch (RuntimeException ignored) {
                // reported below as missing audio
            }
            if (tasks.size() == 0 || audio.isEmpty()) return new Reply(422, "application/json",
                    "{\"detail\":[{\"loc\":[\"body\",\"inputData\"],\"msg\":\"pipelineTasks and audio are required\",\"type\":\"value_error\"}]}");
            double seconds = wavSeconds(Base64.getMimeDecoder().decode(audio));
            JsonArray responses = new JsonArray();
            String heard = null;
            for (JsonElement e : tasks) {
                JsonObject task = e.getAsJsonObject();
                JsonObject lang = task.getAsJsonObject("config").getAsJsonObject("language");
                String from = lang.get("sourceLanguage").getAsString();
                JsonObject output = new JsonObject();
                if ("asr".equals(task.get("taskType").getAsString())) {
                    heard = String.format(Locale.ROOT, "Spoken comment (%s, %.1f s of audio)", from, seconds);
                    output.addProperty("source", heard);
                } else {
                    String to = lang.has("targetLanguage") ? lang.get("targetLanguage").getAsString() : "en";
                    output.addProperty("source", heard);
                    // In this stub the target is a fixed sentence built from the language codes
                    // and the audio length; unlike the real translation task, it does not
                    // translate the ASR output into the target language.
                    output.addProperty("target", String.format(Locale.ROOT, "Spoken comment translated from %s to %s (%.1f s of audio)", from, to, seconds));
                }
                JsonArray outputs = new JsonArray();
                outputs.add(output);
                JsonObject response = new JsonObject();
                response.add("taskType", task.get("taskType"));
                response.add("output", outputs);
                responses.add(response);
            }
            JsonObject out = new JsonObject();
            out.add("pipelineResponse", responses);
            return out;
        });
    }

    static void close(StubServer s, String token, String remarks) {
        synchronized (s.complaints) {
            for (JsonObject c : s.complaints) {
                if (!c.get("complaint_token").getAsString().equals(token)) continue;
                JsonArray history = c.getAsJsonArray("complaint_history");
                JsonObject last = history.get(history.size() - 1).getAsJsonObject();
                history.add(level(last.get("level").getAsString(), remarks, "CLOSED", now(), last.get("assigning_date").getAsString(), ""));
                c.addProperty("complaint_status", "CLOSED");
                c.addProperty("closed_date", now());
                return;
            }
        }
        throw new IllegalArgumentException("no complaint " + token);
    }

    static JsonObject level(String level, String remarks, String status, String processed, String assigned, String image) {
        JsonObject h = new JsonObject();
        h.addProperty("level", level);
        h.addProperty("remarks", remarks);
        h.addProperty("status", status);
        h.addProperty("processing_date", processed);
        h.addProperty("assigning_date", assigned);
        h.addProperty("image_path", image);
        return h;
    }

    static JsonObject complaint(StubServer s, String token, StubServer.User user) {
        synchronized (s.complaints) {
            for (JsonObject c : s.complaints)
                if (c.get("complaint_token").getAsString().equals(token) && c.get("user_id").getAsInt() == user.userid) return c;
        }
        throw new Failure("No such complaint " + token);
    }

    static Reply sealed(StubServer s, JsonObject payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 200);
        answer.addProperty("resultString", payload.get("result").getAsString());
        answer.addProperty("payload", s.envelope.encrypt(payload.toString()));
        return Reply.json(answer);
    }

    /** The length of a PCM WAV recording in seconds (0 for anything else). */
    static double wavSeconds(byte[] wav) {
        if (wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) return 0;
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int byteRate = b.getInt(28);
        return byteRate <= 0 ? 0 : (wav.length - 44) / (double) byteRate;
    }

    static final class Part {
        String name = "", filename;
        byte[] body;
    }

    static List<Part> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                for (String attr : line.split(";")) {
                    String a = attr.trim();
                    if (a.startsWith("name=")) p.name = a.substring(5).replace("\"", "");
                    if (a.startsWith("filename=")) p.filename = a.substring(9).replace("\"", "");
                }
            }
            p.body = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(p);
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
