/*
 * Wraps the FontProviderState that FontProviderFetcher built; the fetcher returns null instead
 * when no provider exists.
 */
package app.emoji;

public final class FontProviderResult {

	public final FontProviderState loader;

	public FontProviderResult(FontProviderState loader) {
		this.loader = loader;
	}
}
