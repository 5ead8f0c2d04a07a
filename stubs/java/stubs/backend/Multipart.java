package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small multipart/form-data parser for {@link BackendStandIn}. Part contents stay bytes; only
 * the part headers are read as text.
 */
final class Multipart {

    /** One form-data part. name and filename come from Content-Disposition and may be null. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]+)\"|[^;\\s]+)");
    private static final byte[] CRLF = "\r\n".getBytes(StandardCharsets.ISO_8859_1);
    private static final byte[] CRLF_CRLF = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
    private static final Pattern PARAM = Pattern.compile("(\\w+)=(\"([^\"]*)\"|[^;\\s]+)");

    private Multipart() {
    }

    static boolean isMultipart(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith("multipart/form-data");
    }

    /** Parses the body; an unusable Content-Type or body gives an empty list. */
    static List<Part> parse(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!m.find()) {
            return parts;
        }
        String boundary = m.group(2) != null ? m.group(2) : m.group(1);
        // Every delimiter is "--boundary" preceded by CRLF; prepending CRLF lets the first one
        // match the same way.
        byte[] data = new byte[body.length + 2];
        System.arraycopy(CRLF, 0, data, 0, 2);
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(data, delimiter, start);
            if (next < 0) {
                break; // truncated body
            }
            // The rest of the delimiter line is skipped; then headers, a blank line, content.
            int lineEnd = indexOf(data, CRLF, start);
            int headersEnd = lineEnd < 0 ? -1 : indexOf(data, CRLF_CRLF, lineEnd);
            if (headersEnd >= 0 && headersEnd + 4 <= next) {
                String headers = headersEnd == lineEnd ? ""
                        : new String(data, lineEnd + 2, headersEnd - lineEnd - 2, StandardCharsets.UTF_8);
                parts.add(toPart(headers, Arrays.copyOfRange(data, headersEnd + 4, next)));
            }
            pos = next;
        }
        return parts;
    }

    private static Part toPart(String headers, byte[] content) {
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase();
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-type")) {
                type = value;
            } else if (key.equals("content-disposition")) {
                Matcher p = PARAM.matcher(value);
                while (p.find()) {
                    String v = p.group(3) != null ? p.group(3) : p.group(2);
                    if (p.group(1).equalsIgnoreCase("name")) {
                        name = v;
                    } else if (p.group(1).equalsIgnoreCase("filename")) {
                        filename = v;
                    }
                }
            }
        }
        return new Part(name, filename, type, content);
    }

    static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
