// Stand-in for the TouchImageViewWrapper library: an ImageView that the user can pinch to zoom.
package com.salvadorjhai.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class TouchImageViewWrapper extends ViewWrapper<TouchImageViewWrapper.TouchImageView> {
	public void Initialize(BA ba) {
		innerInitialize(ba, "", false);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new TouchImageView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void setImageBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** The scale type as an ImageView.ScaleType ordinal; the picture starts (and ends a zoom) placed so. */
	public void setScaleType(int scaleType) {
		getObject().setFit(ImageView.ScaleType.values()[scaleType]);
	}

	/** An ImageView that a pinch zooms (up to 5 times) around the fingers by its image matrix. */
	public static class TouchImageView extends ImageView {
		private static final float MAX_ZOOM = 5;
		private final ScaleGestureDetector detector;
		private final Matrix matrix = new Matrix();
		private ScaleType fit = ScaleType.FIT_CENTER;
		private float zoom = 1;

		public TouchImageView(Context context) {
			super(context);
			detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector d) {
					zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
					return true;
				}
			});
		}

		void setFit(ScaleType scaleType) {
			fit = scaleType;
			resetZoom();
		}

		@Override
		public void setImageBitmap(Bitmap bitmap) {
			super.setImageBitmap(bitmap);
			resetZoom();
		}

		private void resetZoom() {
			zoom = 1;
			setScaleType(fit);
		}

		private void zoomBy(float factor, float x, float y) {
			Drawable d = getDrawable();
			if (d == null)
				return;
			float z = Math.max(1, Math.min(MAX_ZOOM, zoom * factor));
			if (z == 1) {
				resetZoom();
				return;
			}
			if (getScaleType() != ScaleType.MATRIX) { // start from the picture as its scale type shows it
				if (fit == ScaleType.FIT_XY)
					matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
							new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()),
							Matrix.ScaleToFit.FILL);
				else
					matrix.set(getImageMatrix());
				setScaleType(ScaleType.MATRIX);
			}
			matrix.postScale(z / zoom, z / zoom, x, y);
			zoom = z;
			setImageMatrix(matrix);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			detector.onTouchEvent(event);
			super.onTouchEvent(event);
			return true;
		}
	}
}
