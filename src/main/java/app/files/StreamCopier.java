/*
 * Writes the bytes of a Tika input stream to a file path, passing the given copy options straight
 * to Files.copy.
 */
package app.files;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.tika.io.TikaInputStream;

public abstract class StreamCopier {

    public static void copy(TikaInputStream stream, Path path, CopyOption[] options) throws IOException {
        // Reads the stream until it ends; an existing target fails with FileAlreadyExistsException
        // unless the options include REPLACE_EXISTING.
        Files.copy(stream, path, options);
    }
}
