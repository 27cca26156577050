package com.DradaLio;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Test host: a SoundPool that names each sound asset it loads, so that ShadowSoundPool.wasPathPlayed
 * tells which asset played. Assets in the apk are told apart by their start offset.
 */
@Implements(SoundPool.class)
public class ShadowPlayedSounds extends ShadowSoundPool {

	@Implementation
	protected int load(AssetFileDescriptor descriptor, int priority) throws IOException {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		for (String name : assets.list("")) {
			if (!name.endsWith(".ogg")) continue;
			try (AssetFileDescriptor asset = assets.openFd(name)) {
				if (asset.getStartOffset() == descriptor.getStartOffset()) return load(name, priority);
			}
		}
		throw new IOException("not an asset of the app");
	}
}
