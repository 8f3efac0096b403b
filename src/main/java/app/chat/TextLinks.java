package app.chat;

import java.util.List;

public abstract class TextLinks {

    /**
     * Matches http or https URLs, stopping at whitespace, angle brackets or a double quote.
     */
    public static final qf.k_2 urlRegex = new qf.k_2("https?://[^\\s<>\"]+", 0);

    public static final List extractLinks(String text) {
        text.getClass();
        qf.k_2 regex = urlRegex;
        regex.getClass();
        if (text.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
        }
        bi.c_2 firstMatch = new bi.c_2(regex, 28, text);
        qf.j_2 nextMatch = qf.j_2.t;
        return pf.i.Y(pf.i.W(new df.i(firstMatch, nextMatch, 2), new ak.l_2(text, 16)));
    }

    public static String truncateMiddle(String url) {
        // URLs of 32 characters or fewer are returned unchanged.
        if (url.length() <= 32) {
            return url;
        }
        int dotIndex = qf.m_2.E0(url, '.', 0, 6);
        String extension;
        // A dot counts as the start of an extension only past index 0 and within the last 6
        // characters, e.g. .html.
        if (dotIndex > 0 && url.length() - dotIndex <= 6) {
            extension = url.substring(dotIndex);
        } else {
            extension = "";
        }
        String base = url.substring(0, url.length() - extension.length());
        // One character is reserved for the ellipsis, and the budget never drops below 2.
        int budget = 32 - extension.length() - 1;
        if (budget < 2) {
            budget = 2;
        }
        // The head gets the extra character on odd budgets. With .html, budget is 26, split 13 and
        // 13, and the result is 32 long.
        int head = (budget + 1) / 2;
        String headPart = qf.m_2.T0(head, base);
        int tail = budget - head;
        if (tail < 0) {
            d7.q.h(r0.d_2.g(tail, "Requested character count ", " is less than zero."));
            return null;
        }
        int tailLen = base.length();
        if (tail > tailLen) {
            tail = tailLen;
        }
        return (headPart + "\u2026") + base.substring(tailLen - tail) + extension;
    }

}
