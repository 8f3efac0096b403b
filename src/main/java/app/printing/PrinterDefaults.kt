/*
 * Builds the shared q printer once at load. It copies og.c_2.d's mode settings into a new i whose
 * first flag is true and second is false.
 */
package app.printing

import og.i
import og.q

val default_printer: q = run {
    val default = og.c_2.d
    val defaultMode = default.a
    val indent_unit = defaultMode.c
    val print_new_line_at_end = defaultMode.e
    val html_safe_strings = defaultMode.g
    val print_nulls = defaultMode.f
    val character_set = default.b
    // Any other indent unit goes to d7.q.n with the message instead.
    if (indent_unit == "    ") {
        val defaultModeReformatted = i(
            true,
            false,
            indent_unit,
            true,
            print_new_line_at_end,
            print_nulls,
            html_safe_strings
        )
        q(defaultModeReformatted, character_set)
    } else {
        d7.q.n("Indent should not be specified when default printing mode is used")
    }
}
