package com.DradaLio.framework.impl;

import android.media.SoundPool;

import com.DradaLio.framework.Sound;

/**
 * A sound loaded into AudioImpl's SoundPool, played at full volume once per call.
 */
final class AndroidSound implements Sound {

	private SoundPool soundPool;
	private int soundId;

	AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public final void play() {
		soundPool.play(soundId, 1, 1, 0, 0, 1);
	}
}
