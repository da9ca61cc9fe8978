/*
 * Stand-in backend, api.md §2.T: uploads and the files served back. POST file/upload takes
 * multipart/form-data (any number of parts named "file"; other parts are read as parameters),
 * keeps the bytes in memory and answers TxFileResult {fileUrl, fileUrls} beside the envelope's
 * data (the same URL list). GET /file/<id>/<name> serves an upload; the seed's "files" (name,
 * type, and base64 or text) are served at /file/s/<name>.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;
import standin.backend.StandInServer.Raw;
import standin.backend.StandInServer.Request;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Files {

    /** One uploaded or seeded file. */
    static class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static void register(StandInServer server) {
        Store store = server.store;
        for (JsonObject f : store.list("files")) {
            byte[] bytes = f.has("base64") ? Base64.getDecoder().decode(str(f, "base64"))
                    : str(f, "text").getBytes(StandardCharsets.UTF_8);
            store.files.put("s/" + str(f, "name"), new Upload(str(f, "name"), str(f, "type"), bytes));
        }
        server.route("file/upload", r -> {
            if (r.files.isEmpty()) {
                throw new Failure(1, "请选择要上传的文件");
            }
            List<String> urls = new ArrayList<>();
            for (Upload u : r.files) {
                String key = store.newId() + "/" + u.name;
                store.files.put(key, u);
                urls.add(r.base + "file/" + key);
            }
            JsonObject answer = ok(urls);
            answer.addProperty("fileUrl", urls.get(0));
            answer.add("fileUrls", StandInServer.GSON.toJsonTree(urls));
            return answer;
        });
        server.route("file/*", r -> {
            Upload u = store.files.get(r.path.substring("file/".length()));
            return u == null ? null : new Raw(u.type, u.bytes);
        });
    }

    /** Reads the parts of a multipart/form-data body: files into r.files, the rest into r.params. */
    static void parseMultipart(byte[] body, String contentType, Request r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (file.find()) {
                String fileName = file.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                fileName = fileName.isEmpty() ? "file" : fileName;
                String guessed = URLConnection.guessContentTypeFromName(fileName);
                r.files.add(new Upload(fileName, type.find() ? type.group(1).trim()
                        : guessed != null ? guessed : "application/octet-stream", content));
            } else if (name.find()) {
                r.params.putIfAbsent(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
