/*
 * Stand-in for the app's REST backend, which can't be had here: the receipt file it serves.
 * Writes a minimal valid one-page PDF 1.4 by hand (catalog, pages, page, Helvetica font, one
 * content stream, xref table with exact byte offsets). Helvetica has no Cyrillic glyphs, so the
 * address is transliterated to Latin letters.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ReceiptPdf {

    private ReceiptPdf() {
    }

    static byte[] build(long account, String address, JsonObject ticket) {
        List<String> lines = new ArrayList<>();
        lines.add("Receipt No. " + BackendData.str(ticket, "ticket"));
        lines.add("Account: " + account);
        lines.add("Address: " + latin(address == null ? "" : address));
        lines.add("Period: " + BackendData.str(ticket, "month") + "   Issued: " + BackendData.str(ticket, "date"));
        for (String key : new String[]{"balance", "current", "recalculations", "subsidies", "paid", "total"}) {
            lines.add(String.format(Locale.ROOT, "%-16s %12.2f RUB", key, ticket.get(key).getAsDouble()));
        }
        lines.add("Status: " + (ticket.get("is_paid").getAsBoolean() ? "paid" : "not paid"));

        StringBuilder content = new StringBuilder("BT\n/F1 12 Tf\n14 TL\n50 790 Td\n");
        for (String line : lines) content.append('(').append(escape(line)).append(") Tj T*\n");
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);

        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            null, // the content stream
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                write(out, objects[i] + "\n");
            } else {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                write(out, "endstream\n");
            }
            write(out, "endobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static final String CYR = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String[] LAT = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o", "p",
        "r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};

    /** Cyrillic to Latin letters, anything else outside ASCII to '?'. */
    static String latin(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            char lower = Character.toLowerCase(c);
            int i = CYR.indexOf(lower);
            if (i >= 0) {
                String t = LAT[i];
                sb.append(c != lower && !t.isEmpty() ? Character.toUpperCase(t.charAt(0)) + t.substring(1) : t);
            } else {
                sb.append(c < 128 ? c : '?');
            }
        }
        return sb.toString();
    }
}
