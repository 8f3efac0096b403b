/*
 * Compiles the fixed phone format "+7([000]) [000] [00] [00]" into a mask state chain and offers
 * static helpers that walk such a chain. The constructor runs the format through four passes: a
 * nesting check, a split into literal text and bracketed blocks, a split of value blocks that mix
 * kinds, and a sort of each block's characters. It then joins the pieces and hands the string to
 * MaskCompiler. formatOf rebuilds a placeholder string by following child links, and reachesEnd
 * follows next() links to decide whether a chain can finish without another required literal.
 */
package app.input2;

import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.k4_2;

import java.util.ArrayList;
import java.util.HashMap;

import collections.FileUtils;
import collections.ListUtil;

import compiler.MaskCompiler;

import errors.InvalidMaskException;

import failures.Failures;

import masks.State;

import states.AlphaNumericType;
import states.DigitType;
import states.EndState;
import states.FreeCharState;
import states.LetterType;
import states.OptionalAlphaNumericType;
import states.OptionalCustomType;
import states.OptionalDigitType;
import states.OptionalLetterType;
import states.OptionalValueState;
import states.RequiredCharState;
import states.ValueState;

import strings.ComposeNodeUpdater;

import text.StringFunctions;
import text.StringUtils;

public final class PhoneMaskFormatter {
    /**
     * Root state returned by MaskCompiler.compile for the normalised format string; assigned once
     * in the constructor.
     */
    public final State mask;

    static {
        new HashMap<>();
    }

    public PhoneMaskFormatter() {
        // Any Throwable, including the checked InvalidMaskException, is rethrown unchanged through
        // sneakyThrow, so the constructor declares no checked exceptions.
        try {
            MaskCompiler compiler = new MaskCompiler(5);

            // Validate that value blocks are not nested
            char[] formatChars = "+7([000]) [000] [00] [00]".toCharArray();
            boolean escaped = false;
            boolean insideSquare = false;
            boolean insideCurly = false;
            for (char current : formatChars) {
                // A backslash flips escaped, so two in a row cancel out; any other character
                // clears it after use, so an escape covers only the next character.
                if ('\\' == current) {
                    escaped = !escaped;
                } else {
                    // Opening a bracket of a kind that is already open throws
                    // InvalidMaskException; an escaped opening bracket leaves the flag false, so
                    // it starts no block.
                    if ('[' == current) {
                        if (insideSquare) {
                            throw new InvalidMaskException();
                        }
                        insideSquare = !escaped;
                    }
                    // Only an unescaped closer ends a block; an escaped one leaves the block open.
                    if (']' == current && !escaped) {
                        insideSquare = false;
                    }
                    if ('{' == current) {
                        if (insideCurly) {
                            throw new InvalidMaskException();
                        }
                        insideCurly = !escaped;
                    }
                    if ('}' == current && !escaped) {
                        insideCurly = false;
                    }
                    escaped = false;
                }
            }

            // Split the format into literal text and bracketed blocks
            ArrayList blocks = new ArrayList<>();
            char[] splitChars = "+7([000]) [000] [00] [00]".toCharArray();
            boolean escapedChar = false;
            String str = "";
            for (char current : splitChars) {
                // The backslash is kept in the text and marks the next character as literal, so an
                // escaped bracket neither opens nor closes a block.
                if ('\\' == current && !escapedChar) {
                    str = str + current;
                    escapedChar = true;
                } else {
                    // Pending literal text is flushed before a block opens; the length check
                    // avoids adding an empty string when two blocks are adjacent.
                    if (('[' == current || '{' == current) && !escapedChar) {
                        if (str.length() > 0) {
                            blocks.add(str);
                        }
                        str = "";
                    }
                    str = str + current;
                    // For this format the pass yields eight pieces: "+7(", "[000]", ") ", "[000]",
                    // " ", "[00]", " ", "[00]".
                    if ((']' == current || '}' == current) && !escapedChar) {
                        blocks.add(str);
                        str = "";
                    }
                    escapedChar = false;
                }
            }
            // Flushes trailing literal text; here it is empty, because the format ends with "]".
            if (str.length() != 0) {
                blocks.add(str);
            }

            // Break value blocks that mix digits, letters and alphanumerics into separate blocks
            ArrayList segments = new ArrayList<>();
            for (Object o : blocks) {
                String block = (String) o;
                // Only pieces starting with "[" are split; literal text and "{" blocks pass
                // through unchanged.
                if (StringUtils.startsWith(block, "[", false)) {
                    String builder = "";
                    for (int index = 0; index < block.length(); index++) {
                        char c = block.charAt(index);
                        if (c == '[') {
                            builder = builder + c;
                        } else {
                            // An unescaped "]" closes the current sub-block and ends the scan of
                            // this block.
                            if (c == ']' && !StringUtils.endsWith(builder, "\\", false)) {
                                segments.add(builder + c);
                                break;
                            }
                            // A character of one kind (0/9 digits, A/a letters, -/_ alphanumerics)
                            // after characters of another kind closes the current sub-block and
                            // opens a new one. For example, "[00aa]" becomes "[00]" and then
                            // "[aa]".
                            if ((c == '0' || c == '9') && (StringFunctions.contains(builder, "A", false)
                                    || StringFunctions.contains(builder, "a", false)
                                    || StringFunctions.contains(builder, "-", false)
                                    || StringFunctions.contains(builder, "_", false))) {
                                segments.add(builder.concat("]"));
                                builder = "[" + c;
                            } else if ((c == 'A' || c == 'a') && (StringFunctions.contains(builder, "0", false)
                                    || StringFunctions.contains(builder, "9", false)
                                    || StringFunctions.contains(builder, "-", false)
                                    || StringFunctions.contains(builder, "_", false))) {
                                segments.add(builder.concat("]"));
                                builder = "[" + c;
                            } else if ((c == '-' || c == '_') && (StringFunctions.contains(builder, "0", false)
                                    || StringFunctions.contains(builder, "9", false)
                                    || StringFunctions.contains(builder, "A", false)
                                    || StringFunctions.contains(builder, "a", false))) {
                                segments.add(builder.concat("]"));
                                builder = "[" + c;
                            } else {
                                builder = builder + c;
                            }
                        }
                    }
                    // The continue stops the original unsplit block from also being added below.
                    continue;
                }
                segments.add(block);
            }

            // Sort the characters inside each value block
            ArrayList masksList = new ArrayList<>();
            for (Object o : segments) {
                String segment = (String) o;
                if (StringUtils.startsWith(segment, "[", false)) {
                    // A block with neither digit nor letter markers holds only '_' and '-'. These
                    // are mapped to 'A' and 'a', sorted, and mapped back. Under an ascending sort
                    // this puts '_' ahead of '-', whereas by raw char code '-' would come first.
                    if (!StringFunctions.contains(segment, "0", false) && !StringFunctions.contains(segment, "9", false)) {
                        if (!StringFunctions.contains(segment, "a", false) && !StringFunctions.contains(segment, "A", false)) {
                            char[] chars = StringUtils.replace(StringUtils.replace(StringUtils.replace(
                                    StringUtils.replace(segment, "[", ""), "]", ""), "_", "A"), "-", "a").toCharArray();
                            segment = StringUtils.replace(StringUtils.replace(
                                    "[" + ListUtil.joinToString(FileUtils.sorted(chars), "", null, null, null, 62) + "]",
                                    "A", "_"), "a", "-");
                        } else {
                            StringBuilder builder = new StringBuilder("[");
                            // Brackets are stripped before sorting so that only the block's own
                            // characters are reordered, and they are put back around the sorted
                            // text.
                            char[] chars = StringUtils.replace(StringUtils.replace(segment, "[", ""), "]", "").toCharArray();
                            segment = ComposeNodeUpdater.buildWith(builder,
                                    ListUtil.joinToString(FileUtils.sorted(chars), "", null, null, null, 62), ']');
                        }
                    } else {
                        StringBuilder builder = new StringBuilder("[");
                        char[] chars = StringUtils.replace(StringUtils.replace(segment, "[", ""), "]", "").toCharArray();
                        segment = ComposeNodeUpdater.buildWith(builder,
                                ListUtil.joinToString(FileUtils.sorted(chars), "", null, null, null, 62), ']');
                    }
                }
                masksList.add(segment);
            }
            // For this format no block needs splitting or reordering, so the joined string equals
            // the original "+7([000]) [000] [00] [00]".
            mask = compiler.compile(ListUtil.joinToString(masksList, "", null, null, null, 62), false, false, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Recursively follows child links, appending literal characters as they are and a placeholder
     * for each value slot: "0" for digits, "a" for letters, "-" for alphanumerics. For example,
     * starting from "", a required '+' followed by a digit slot and an end state gives "+0". A
     * null state returns the text built so far.
     */
    public static String formatOf(State state, String format) {
        if (state != null) {
            if (state instanceof EndState) {
                return format;
            }
            if (state instanceof RequiredCharState) {
                RequiredCharState required = (RequiredCharState) state;
                return formatOf((State) required.child,
                        ComposeNodeUpdater.builderOf(format).append(required.character).toString());
            }
            if (state instanceof FreeCharState) {
                FreeCharState free = (FreeCharState) state;
                return formatOf((State) free.child,
                        ComposeNodeUpdater.builderOf(format).append(free.character).toString());
            }
            if (state instanceof ValueState) {
                ValueState value = (ValueState) state;
                State child = (State) value.child;
                k4_2 type = value.type;
                if (type instanceof AlphaNumericType) {
                    return formatOf(child, format.concat("-"));
                }
                if (type instanceof LetterType) {
                    return formatOf(child, format.concat("a"));
                }
                if (type instanceof DigitType) {
                    return formatOf(child, format.concat("0"));
                }
                // A value slot of any other type calls Failures.unexpected() and then returns
                // null.
                Failures.unexpected();
                return null;
            }
            if (state instanceof OptionalValueState) {
                OptionalValueState optional = (OptionalValueState) state;
                State child = (State) optional.child;
                f5_2 type = optional.type;
                if (type instanceof OptionalAlphaNumericType) {
                    return formatOf(child, format.concat("-"));
                }
                if (type instanceof OptionalLetterType) {
                    return formatOf(child, format.concat("a"));
                }
                if (type instanceof OptionalDigitType) {
                    return formatOf(child, format.concat("0"));
                }
                // An optional slot of the custom type falls through to return the text so far
                // without visiting its child.
                if (!(type instanceof OptionalCustomType)) {
                    Failures.unexpected();
                    return null;
                }
            }
        }
        return format;
    }

    /**
     * Follows next() from the given state until it hits an EndState (true), a RequiredCharState
     * (false) or an OptionalValueState (true only for the custom type). Any other state is passed
     * over. The state must be non-null, because a null reaches state.next().
     */
    public static boolean reachesEnd(State state) {
        if (state instanceof EndState) {
            return true;
        }
        if (state instanceof OptionalValueState) {
            return ((OptionalValueState) state).type instanceof OptionalCustomType;
        }
        if (state instanceof RequiredCharState) {
            return false;
        }
        return reachesEnd(state.next());
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, so a checked exception can leave
     * a method that does not declare it. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
