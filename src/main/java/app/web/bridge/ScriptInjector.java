/*
 * Inserts a tag string into an HTML string. injectTag first collects the index ranges lying
 * between an opening and a closing decoded marker, then tries seven case-insensitive patterns in a
 * fixed order: a group-aware and a plain variant for each of three families, then a fallback. The
 * first match that does not start inside a collected range decides where the tag goes. If nothing
 * matches, the tag is put in front of the whole input.
 */
package app.web.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

class ScriptInjector {

    private static final Pattern plainPattern = Pattern.compile(
            StringDecoder.decryptString("a9a16a2abde312248af6852c201edb08e2b48fa9c1a6cf6de1a77ebd256b0603"),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern groupPattern = Pattern.compile(
            StringDecoder.decryptString("a9a16a2abde312248af6852c201edb0865ef6561e0a97c6dc3635785659552d6"),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern secondPlainPattern = Pattern.compile(
            StringDecoder.decryptString("c26609840bced0b3ad40c9f5eabdddeb274a923c5080f86366b1eb2c638c67fe"),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern secondGroupPattern = Pattern.compile(
            StringDecoder.decryptString("c26609840bced0b3ad40c9f5eabdddebd2f423d9a1e927a4c12ea313360fc240"),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern thirdPlainPattern = Pattern.compile(
            StringDecoder.decryptString("fb4bb10583fbb1395970b56a042b35dc274a923c5080f86366b1eb2c638c67fe"),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern thirdGroupPattern = Pattern.compile(
            StringDecoder.decryptString("fb4bb10583fbb1395970b56a042b35dcd2f423d9a1e927a4c12ea313360fc240"),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern fallbackPattern = Pattern.compile(
            StringDecoder.decryptString("ea2070e2665f6f3d4667526fed530298777e138820df6631b3cf4714e38de3e8"),
            Pattern.CASE_INSENSITIVE);

    /**
     * Surrounds value with two decoded strings and injects the result through injectTag.
     */
    static String injectWrapped(String value, String html) {
        return injectTag(html, StringDecoder.decryptString("e97451e7e639af17d6dfb136f110da2caf79e951e3db7efed4e09be1f0521bc9")
                + value + StringDecoder.decryptString("987c28c7d6c58164cc47b51fb1388e9b"));
    }

    /**
     * Both bounds are inclusive and null means no ranges. For example, for range {10, 40}, indices
     * 10 and 40 are inside, while 9 and 41 are not.
     */
    private static boolean isInRanges(int index, int[][] ranges) {
        if (ranges == null) return false;
        for (int[] range : ranges) {
            if (index >= range[0] && index <= range[1]) return true;
        }
        return false;
    }

    // Inserts the tag right after the first match that does not start inside a skipped range.
    private static boolean injectPlain(String html, StringBuilder result, Pattern pattern, String tag, int[][] ranges) {
        Matcher m = pattern.matcher(html);
        int searchFrom = 0;
        while (m.find(searchFrom)) {
            int matchStart = m.start();
            searchFrom = m.end();
            if (!isInRanges(matchStart, ranges)) {
                result.append(html.substring(0, m.end()));
                result.append(tag);
                result.append(html.substring(m.end()));
                return true;
            }
        }
        return false;
    }

    // Collects the ranges between the opening and closing markers; an unclosed one runs to the end.
    private static int[][] findRanges(String html) {
        // Each range runs from the index of an opening marker to the index where its closing
        // marker starts, so the closing marker's later characters fall outside it.
        List<int[]> ranges = new ArrayList<>();
        int len = html.length();
        int pos = 0;
        while (pos < len) {
            int start = html.indexOf(StringDecoder.decryptString("bb61a92b4f58b8674db9d6a1c887a0b9"), pos);
            if (start < 0) break;
            // The closing marker is searched from the opening marker's own index, not from after
            // its length.
            int end = html.indexOf(StringDecoder.decryptString("9141c3bf8593c3a81ed7bc08f0a4fcb0"), start);
            if (end < 0) {
                ranges.add(new int[]{start, len});
                pos = len;
            } else {
                ranges.add(new int[]{start, end});
                // Scanning resumes after the whole closing marker, so ranges never overlap and
                // come out in ascending order.
                pos = end + StringDecoder.decryptString("9141c3bf8593c3a81ed7bc08f0a4fcb0").length();
            }
        }
        return ranges.toArray(new int[0][]);
    }

    static String injectTag(String html, String tag) {
        // The input and a decoded message go to a dispatcher call before any scanning is done.
        ApiDispatcher.obfuscate(253, null,
                new Object[]{html,
                StringDecoder.decryptString("d9d1212dc0416048a7391a0e88c8073a4e8ec42220831702ce12a8da10730eaf")});
        int[][] ranges = findRanges(html);

        // Only a sizing hint; the group variant appends extra text and the builder grows as
        // needed.
        StringBuilder sb = new StringBuilder(html.length() + tag.length() + 16);

        // The same builder is reused across attempts. That is safe because the helpers append only
        // when they succeed, so a failed attempt leaves it empty.
        if (injectWithGroup(html, sb, groupPattern, tag, ranges)) return sb.toString();
        if (injectPlain(html, sb, plainPattern, tag, ranges)) return sb.toString();
        if (injectWithGroup(html, sb, secondGroupPattern, tag, ranges)) return sb.toString();
        if (injectPlain(html, sb, secondPlainPattern, tag, ranges)) return sb.toString();
        if (injectWithGroup(html, sb, thirdGroupPattern, tag, ranges)) return sb.toString();
        if (injectPlain(html, sb, thirdPlainPattern, tag, ranges)) return sb.toString();
        if (injectPlain(html, sb, fallbackPattern, tag, ranges)) return sb.toString();

        // Last resort when no pattern matched outside the skipped ranges.
        return tag + html;
    }

    // Cuts the last two characters of the match, inserts the tag and then re-appends the first group.
    private static boolean injectWithGroup(String html, StringBuilder result, Pattern pattern, String tag, int[][] ranges) {
        Matcher m = pattern.matcher(html);
        int searchFrom = 0;
        while (m.find(searchFrom)) {
            int matchStart = m.start();
            searchFrom = m.end();
            if (!isInRanges(matchStart, ranges)) {
                // For example, a match ending at index 50 keeps html[0, 48), and the remainder
                // resumes at index 50, so the two cut characters are replaced by the inserted
                // text.
                result.append(html.substring(0, m.end() - 2));
                result.append(StringDecoder.decryptString("e2b48fa9c1a6cf6de1a77ebd256b0603"));
                result.append(tag);
                result.append(StringDecoder.decryptString("ccaa8d78abe7e8f2c1ec638935dd07aa"));
                result.append(m.group(1));
                result.append(StringDecoder.decryptString("e2b48fa9c1a6cf6de1a77ebd256b0603"));
                result.append(html.substring(m.end()));
                return true;
            }
        }
        return false;
    }
}
