package ru.taldebex.core.data.diagnostics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;

import kotlin.text.Charsets;

/**
 * Packs a diagnostics report text plus the given log files into a single zip.
 * The entries live under fixed paths (`diagnostics.txt`, `logs/<name>`);
 * nothing here inspects or reorders the files, each one is copied in as-is.
 */
public final class DiagnosticsArchiver {

    public static final DiagnosticsArchiver INSTANCE = new DiagnosticsArchiver();

    /**
     * Writes [reportText] as `diagnostics.txt` plus each of [logFiles] under
     * `logs/<its own name>`, into [zipFile], overwriting it if it already
     * exists. Returns [zipFile] itself for convenience. An empty [logFiles]
     * list still produces a valid zip holding only `diagnostics.txt`.
     */
    public final File archive(File zipFile, List<? extends File> logFiles, String reportText) {
        try {
            // FileOutputStream truncates an existing zipFile, so a failed run leaves it partly
            // written rather than unchanged.
            ZipOutputStream zipOutputStream =
                new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 8192));
            try {
                for (File logFile : logFiles) {
                    // Only the file's own name is kept. Two log files with the same name in
                    // different directories give the same entry path, which ZipOutputStream
                    // rejects with a ZipException.
                    zipOutputStream.putNextEntry(new ZipEntry("logs/" + logFile.getName()));
                    FileInputStream fileInputStream = new FileInputStream(logFile);
                    try {
                        ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 8192);
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileInputStream, copyError);
                            throw rethrown;
                        }
                    }
                    fileInputStream.close();
                    zipOutputStream.closeEntry();
                }
                // The report is written after all logs, so it is always the last entry. It is
                // written even when logFiles is empty.
                zipOutputStream.putNextEntry(new ZipEntry("diagnostics.txt"));
                byte[] bytes = reportText.getBytes(Charsets.UTF_8);
                zipOutputStream.write(bytes);
                zipOutputStream.closeEntry();
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } finally {
                    CloseableKt.closeFinally(zipOutputStream, writeError);
                }
            }
            // Closing writes the zip's central directory. Without it the file cannot be read as an
            // archive.
            zipOutputStream.close();
            return zipFile;
        } catch (Throwable error) {
            // Checked I/O errors leave here unchanged even though archive declares none, so
            // callers cannot rely on the compiler to flag them.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked I/O errors unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
