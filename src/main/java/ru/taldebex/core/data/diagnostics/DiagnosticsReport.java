/*
 * Assembles one text report from a header and a facts snapshot. Every finished line, not just the
 * raw values, is passed through LogRedactor before the lines are joined.
 */
package ru.taldebex.core.data.diagnostics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import ru.taldebex.core.logger.LogRedactor;

/**
 * Renders a [DiagnosticsFacts] snapshot plus [DiagnosticsHeader] identity into
 * a plain-text report, one line per field. Owns the exact wording
 * ("anonymous", "none", "ENV ").
 */
public final class DiagnosticsReport {

    public static final DiagnosticsReport INSTANCE = new DiagnosticsReport();

    public final String render(DiagnosticsHeader header, DiagnosticsFacts facts) {
        // Account names are joined with commas and no limit. An empty list yields an empty string,
        // which the loggedIn line below turns into "none".
        String accounts = CollectionsKt.joinToString(header.getAccounts(), ",", "", "", -1, "...", null);
        List<String> lines = CollectionsKt.listOf(new String[]{
            "tric diagnostics",
            "app=" + header.getAppVersion() + " buildType=" + header.getBuildType(),
            facts.getDevice(),
            "locale=" + facts.getLocale() + " tz=" + facts.getTimeZone() + " time=" + facts.getDeviceTime(),
            "user=" + (header.getPseudonymousId() == null ? "anonymous" : header.getPseudonymousId()),
            "server=" + facts.getServer() + " api=" + facts.getApiHost(),
            "loggedIn=" + (header.getLoggedIn() ? "yes" : "no") + " accounts=" + (accounts.length() == 0 ? "none" : accounts) + " pushSentThisRun=" + (header.getPushRegistered() ? "yes" : "no"),
            "ENV " + facts.getEnvironment(),
            facts.getLastExit() == null ? "lastExit=none" : facts.getLastExit(),
            facts.getProbe(),
        });
        // The lines are joined with newlines plus a trailing newline, so the ten lines give ten
        // line breaks. The redact transform runs once per line, as each line is appended.
        return CollectionsKt.joinToString(lines, "\n", "", "\n", -1, "...", (Function1<String, String>) LogRedactor.INSTANCE::redact);
    }
}
