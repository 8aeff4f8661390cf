package wifis.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a SurfaceView: a surface that is created when the host says so and hands
 * out a Canvas on a 480x800 Bitmap, as a device's compositor would.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowSurfaceView {
	private final Holder holder = new Holder();

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public Holder holder() {
		return holder;
	}

	public static class Holder extends FakeSurfaceHolder {
		private final Bitmap surface = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		private Bitmap shown = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

		/** The surface appears: surfaceCreated, then surfaceChanged. */
		public void create() {
			for (SurfaceHolder.Callback c : getCallbacks()) {
				c.surfaceCreated(this);
			}
			emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, 480, 800);
		}

		@Override
		public Canvas lockCanvas() {
			return new Canvas(surface);
		}

		@Override
		public Canvas lockCanvas(android.graphics.Rect dirty) {
			return lockCanvas();
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			shown = surface.copy(Bitmap.Config.ARGB_8888, false);
		}

		/** The last frame posted. */
		public synchronized Bitmap frame() {
			return shown;
		}
	}
}
