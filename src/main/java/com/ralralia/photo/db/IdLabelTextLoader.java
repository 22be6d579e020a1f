/*
 * Adapts MediaDb.getLabelTexts to IdLoaderRegistry.IdTextLoader, returning one label text for each
 * entry of mediaIds.
 */
package com.ralralia.photo.db;

import com.ralralia.photo.utils.IdLoaderRegistry;

final class IdLabelTextLoader implements IdLoaderRegistry.IdTextLoader {
	@Override
	public String[] loadLabelTextsByIds(int[] mediaIds) {
		return MediaDb.getLabelTexts(mediaIds);
	}
}
