/*
 * Plays the game's sound through three objects: one MediaPlayer for background music, replaced
 * whenever a new track is created; one for the train's rolling sound; and a SoundPool holding
 * every effect. getInstance must run first, because it stores the Context the players are made
 * from and loads the pool. Playing checks GameParam's music or sound switch and does nothing while
 * it is off or nothing is loaded. close frees all three, after which getInstance builds a fresh
 * pool.
 */
package wifis.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import wifis.toto.R;

/**
 * 音乐与音效：背景音乐一个播放器，火车滚动声一个播放器，音效用SoundPool按编号播放
 */
public class MyMusic {
	/** 音效编号对应的声音，0为未用的编号 */
	private static final int[] EFFECT = { 0, R.raw.eat, 0, R.raw.hurt, R.raw.hurt2, R.raw.hurt3,
			R.raw.birddie, R.raw.birddie2, R.raw.birddie3, R.raw.shoot, R.raw.touchmenu,
			R.raw.worddown, R.raw.hit, R.raw.bulletwater, R.raw.menuair, R.raw.fart, R.raw.shit,
			R.raw.button, R.raw.buy, 0, 0, R.raw.growup, R.raw.getgoods, R.raw.tstart, R.raw.tmove,
			R.raw.tstop, R.raw.baozha, R.raw.dianji, R.raw.timestop, R.raw.shangtang, R.raw.pop,
			R.raw.winaward, R.raw.vomit, R.raw.ufoopen, R.raw.ufoclose, R.raw.ufostop,
			R.raw.ufodown };
	private static Context context;
	private static SoundPool soundPool;
	private static int[] soundId;
	private static int drumId;
	private static MediaPlayer music;
	private static MediaPlayer train;

	public static void getInstance(Context c) {
		context = c;
		// Later calls only swap the context, so the effects are loaded once per pool.
		if (soundPool != null) {
			return;
		}
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		// soundId runs parallel to EFFECT: slot i holds the pool id for effect number i and stays
		// 0 for the zero entries, which startEffect then skips.
		soundId = new int[EFFECT.length];
		for (int i = 0; i < EFFECT.length; i++) {
			if (EFFECT[i] != 0) {
				soundId[i] = soundPool.load(context, EFFECT[i], 1);
			}
		}
		drumId = soundPool.load(context, R.raw.ready, 1);
	}

	private static void creatMusic(int res, boolean loop) {
		// The previous track is released first, so at most one background player exists.
		stopMusic();
		music = MediaPlayer.create(context, res);
		// MediaPlayer.create returns null when the track cannot be prepared; music then stays null
		// and start does nothing.
		if (music != null) {
			music.setLooping(loop);
		}
	}

	public static void creatMenuMusic() {
		creatMusic(R.raw.menu, true);
	}

	public static void creatRunMusic() {
		creatMusic(R.raw.run, true);
	}

	public static void creatWinMusic() {
		creatMusic(R.raw.win, false);
	}

	public static void creatLoseMusic() {
		creatMusic(R.raw.lose, false);
	}

	/**
	 * 播放背景音乐，音乐关闭时不播放
	 */
	public static void start() {
		if (GameParam.ISOPENMUSIC && music != null && !music.isPlaying()) {
			music.start();
		}
	}

	public static void pause() {
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}

	public static void stopMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}

	public static void close() {
		stopMusic();
		if (train != null) {
			train.release();
			train = null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	public static void startDrumEffect() {
		if (GameParam.ISOPENNSOUND && soundPool != null) {
			soundPool.play(drumId, 1, 1, 1, 0, 1);
		}
	}

	public static void createTrainMusic() {
		if (train == null) {
			train = MediaPlayer.create(context, R.raw.tmove);
		}
	}

	public static void startTmp() {
		if (GameParam.ISOPENNSOUND && train != null && !train.isPlaying()) {
			train.start();
		}
	}

	public static void stopTmp() {
		if (train != null && train.isPlaying()) {
			// Pausing rather than releasing keeps the same player, so the next startTmp resumes
			// from where it stopped.
			train.pause();
		}
	}

	public static void startEffect(int i) {
		startEffect(i, 1);
	}

	/**
	 * 按编号播放音效，音效关闭时不播放
	 */
	public static void startEffect(int i, float volume) {
		if (GameParam.ISOPENNSOUND && soundPool != null && soundId[i] != 0) {
			// Volumes above 1 are cut to 1, so 1.5 plays at full volume.
			float v = Math.min(volume, 1);
			soundPool.play(soundId[i], v, v, 1, 0, 1);
		}
	}
}
