/*
 * Checks that StreamCopier.copy follows the option rules of Files.copy: without options an
 * existing target throws, and with REPLACE_EXISTING it is overwritten.
 */
package app.files;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.apache.tika.io.TikaInputStream;
import org.junit.Test;

public class StreamCopierTest {

	@Test
	public void copiesIntoAFileAndReplacesOnlyWhenAsked() throws Exception {
		// createTempFile already creates the file, which is why the first copy must fail.
		Path path = Files.createTempFile("copy", ".bin");
		path.toFile().deleteOnExit();
		assertThrows(FileAlreadyExistsException.class, () -> StreamCopier.copy(TikaInputStream.get(new byte[] {1}), path, new CopyOption[0]));
		StreamCopier.copy(TikaInputStream.get(new byte[] {1, 2}), path, new CopyOption[] {StandardCopyOption.REPLACE_EXISTING});
		assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(path));
	}
}
