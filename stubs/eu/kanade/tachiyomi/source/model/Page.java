// Stand-in for the reader app's page model (its extension API can't be had here).
package eu.kanade.tachiyomi.source.model;

/**
 * The second field is the image url here; the app's Page takes the page url second and the image
 * url third.
 */
public record Page(int index, String imageUrl) {
}
