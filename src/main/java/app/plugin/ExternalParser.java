/*
 * Reads an external command's output line by line and adds metadata for each line that matches one
 * of the parser's extraction patterns, where each pattern is mapped to a metadata name.
 */
package app.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;

// Tika's ExternalParser, with c to read the external command's output into metadata.
public class ExternalParser extends org.apache.tika.parser.external.ExternalParser {

	// Closes stream; a read failure is only logged, as this runs on a thread of its own.
	public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
		// Output is decoded as UTF-8 whatever the platform charset, and try-with-resources closes
		// the stream once reading ends or fails.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Every pattern is tried against every line, so one line can add several entries,
				// and Metadata.add keeps earlier values for a repeated name.
				for (Map.Entry<Pattern, String> entry : parser.getMetadataExtractionPatterns().entrySet()) {
					Matcher matcher = entry.getKey().matcher(line);
					// find accepts a match anywhere in the line, so only patterns anchored with ^
					// are tied to the line start.
					if (!matcher.find()) {
						continue;
					}
					// A non-empty mapped name takes group 1 as the value, so "Title: X" under
					// "^Title: (.*)" gives title X. An empty or null name makes group 1 the name
					// and group 2 the value, so "lang=fr" gives lang fr.
					if (entry.getValue() != null && !entry.getValue().isEmpty()) {
						metadata.add(entry.getValue(), matcher.group(1));
					} else {
						metadata.add(matcher.group(1), matcher.group(2));
					}
				}
			}
		} catch (IOException e) {
			Logger.getLogger(ExternalParser.class.getName()).log(Level.WARNING, "Could not read the external command's output", e);
		}
	}
}
