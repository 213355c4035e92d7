// Stand-in for the reader app's series model (its extension API can't be had here).
package eu.kanade.tachiyomi.source.model;

/**
 * Built with new here; the app's SManga is an interface made with SManga.create().
 */
public final class SManga {
	public String url;
	public String title;
	public String thumbnail_url;
	public String description;
	public String genre;
}
