/*
 * Lazily builds one shared set of fifteen menu bird sprites, loading their bitmaps first, and
 * draws any one of them scaled around a given point. close drops the birds and releases the
 * bitmaps, so the next getInstance call rebuilds everything.
 */
package wifis.sprite.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import wifis.sprite.bird.Bird;
import wifis.sprite.bird.DaYan;
import wifis.sprite.bird.FengHuang;
import wifis.sprite.bird.FengNiao;
import wifis.sprite.bird.GeZi;
import wifis.sprite.bird.KongQue;
import wifis.sprite.bird.MaQue;
import wifis.sprite.bird.MaoTouYing;
import wifis.sprite.bird.TiHu;
import wifis.sprite.bird.TuJiu;
import wifis.sprite.bird.WuYa;
import wifis.sprite.bird.XiQue;
import wifis.sprite.bird.XianHe;
import wifis.sprite.bird.YanZi;
import wifis.sprite.bird.YingWu;
import wifis.sprite.bird.YuYan;
import wifis.util.BitmapList;
import wifis.util.GameParam;

public class Birds {
	private Bird[] birds;
	private static Birds instance;
	/**
	 * One scale per array index, matching the birds array below, applied with the draw point as
	 * pivot.
	 */
	private float[] scales = { 0.5f, 1, 1, 1, 1, 1, 0.7f, 0.7f, 0.8f, 0.5f,
			0.8f, 0.8f, 0.8f, 1, 1 };

	private Birds() {
		BitmapList.getSuccessBirdAndOther();
		this.birds = new Bird[15];
		// The second constructor argument is passed as given and differs from the array index;
		// index 0 gets 14.
		this.birds[0] = new XianHe(null, 14);
		this.birds[1] = new DaYan(null, 10);
		this.birds[2] = new YanZi(null, 4);
		this.birds[3] = new MaQue(null, 1);
		this.birds[4] = new XiQue(null, 2);
		this.birds[5] = new GeZi(null, 3);
		this.birds[6] = new FengHuang(null, 13);
		this.birds[7] = new TiHu(null, 16);
		this.birds[8] = new WuYa(null, 5);
		this.birds[9] = new KongQue(null, 11);
		this.birds[10] = new MaoTouYing(null, 9);
		this.birds[11] = new YingWu(null, 8);
		this.birds[12] = new TuJiu(null, 12);
		this.birds[13] = new FengNiao(null, 6);
		this.birds[14] = new YuYan(null, 7);
		for (int i = 0; i < 15; i++) {
			this.birds[i].init();
		}
	}

	public static Birds getInstance() {
		if (instance == null) {
			instance = new Birds();
		}
		return instance;
	}

	public void draw(Canvas canvas, Paint paint, float px, float py, int kind) {
		// Kinds outside 0 to 14 draw nothing.
		if (kind >= 0 && kind < 15 && birds[kind] != null) {
			GameParam.matrix.setScale(scales[kind], scales[kind], px, py);
			canvas.setMatrix(GameParam.matrix);

			// The scale pivot and the ref pixel are both the draw point, so the bird stays
			// anchored there while scaled.
			birds[kind].setRefPixelPosition(px, py);
			birds[kind].drawBird(canvas, paint);

			canvas.setMatrix(null);
		}
	}

	public static void close() {
		if (instance != null) {
			for (int i = 0; i < 15; ++i) {
				instance.birds[i] = null;
			}
			instance.birds = null;

			instance = null;
			BitmapList.cleanSuccessBirdAndOther();
		}
	}
}
