/*
 * Picks files for a FileFilter listing, with the rule chosen by kind. Kind 0 accepts regular files
 * whose name passes DiagnosticsCollector.archiveNamePattern.c. Kind 1 accepts any entry whose name
 * passes LogWriter.ARCHIVE_NAME.c. Every other kind accepts names that pass both t_2 checks built
 * from "debuglog" and ".txt".
 */
package app.bridatec;

import qf.k_2;
import qf.t_2;
import ru.taldebex.core.logger.LogWriter;
import ru.taldebex.supportchat.FreshchatLeftoversCleanup;

import java.io.File;
import java.io.FileFilter;

/** single file filter object covering the three filename predicates */
public final class CleanupFileFilter implements FileFilter {
    public final int kind;
    public CleanupFileFilter(final int kind){ this.kind = kind; }
    @Override public final boolean accept(final File file) {
        switch(kind){
            case 0: {
                // Only kind 0 tests isFile, so a directory with a matching name is rejected here
                // but would pass kind 1.
                if (file.isFile()) {
                    k_2 archiveNamePattern = DiagnosticsCollector.archiveNamePattern;
                    String name = file.getName();
                    if (archiveNamePattern.c(name)) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                k_2 logNamePattern = LogWriter.ARCHIVE_NAME;
                String name2 = file.getName();
                return logNamePattern.c(name2);
            }
            default: {
                FreshchatLeftoversCleanup.Companion companion = FreshchatLeftoversCleanup.Companion;
                String name3 = file.getName();
                // Any kind other than 0 or 1, negatives included, lands here, and a name must
                // satisfy both the debuglog check and the .txt check.
                if (t_2.m0(name3, "debuglog", false)) {
                    String name4 = file.getName();
                    if (t_2.f0(name4, ".txt", false)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
