/*
 * Turns sound asset names into playable sounds: each loadSound opens the asset, loads it into the
 * one SoundPool built here, and wraps the returned id in an AndroidSound that plays through the
 * same pool.
 */
package com.DradaLio.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.DradaLio.framework.Sound;
import com.DradaLio.framework.SoundLoader;

import java.io.IOException;

/**
 * Loads the named sound asset into a SoundPool on the music stream, the one the slate turns up.
 */
final class AudioImpl implements SoundLoader {

	private AssetManager assets;
	private SoundPool soundPool;

	AudioImpl(Activity activity) {
		this.assets = activity.getAssets();
		// Up to four sounds can play together from this pool.
		this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public final Sound loadSound(String filename) {
		try {
			AssetFileDescriptor descriptor = assets.openFd(filename);
			int soundId = soundPool.load(descriptor, 1);
			// The descriptor is closed once load returns; an unreadable asset surfaces as an
			// unchecked exception, so callers need no catch.
			descriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound " + filename, e);
		}
	}
}
