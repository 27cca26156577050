package com.DradaLio.framework.impl;

import android.content.res.AssetManager;

import com.DradaLio.framework.Marker;

/**
 * AndroidGame's file access: holds the activity's AssetManager.
 */
final class FileIOImpl implements Marker {

	private AssetManager assets;

	FileIOImpl(AssetManager assets) {
		this.assets = assets;
	}
}
