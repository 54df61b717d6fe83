/*
 * Test helper over the app's events file: read parses one JSON object per line and then deletes
 * the file, so each read returns only events written since the last one; flushAndRead first makes
 * the logger write its kept events.
 */
package events;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import core.AppContext;

// Test helper: flushes the kept events and reads back (and takes away) the events file.
public final class EventsFile {
    private EventsFile() {
    }

    public static List<JSONObject> flushAndRead() throws Exception {
        EventLogger.getInstance().flush();
        return read();
    }

    public static List<JSONObject> read() throws Exception {
        File file = new File(AppContext.instance().getContext().getFilesDir(), EventLogger.EVENTS_FILE);
        List<JSONObject> events = new ArrayList<>();
        // A missing file gives an empty list, not an error.
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                events.add(new JSONObject(line));
            }
            file.delete();
        }
        return events;
    }

    public static List<JSONObject> named(List<JSONObject> events, String name) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : events) {
            // Keeps the input order; events whose name differs are left out.
            if (name.equals(event.optString("name"))) {
                found.add(event);
            }
        }
        return found;
    }
}
