// Stand-in for the reader app's page of catalogue results (its extension API can't be had here).
package eu.kanade.tachiyomi.source.model;

import java.util.List;

public record MangasPage(List<SManga> mangas, boolean hasNextPage) {
}
