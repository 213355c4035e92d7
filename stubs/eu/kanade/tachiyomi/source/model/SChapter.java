// Stand-in for the reader app's chapter model (its extension API can't be had here).
package eu.kanade.tachiyomi.source.model;

/**
 * Built with new here; the app's SChapter is an interface made with SChapter.create().
 */
public final class SChapter {
	public String url;
	public String name;
	public float chapter_number;
}
