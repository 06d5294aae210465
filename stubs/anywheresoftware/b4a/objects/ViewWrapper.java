// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers, placing views by left, top, width and height.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Makes the view when keepOldObject is false (subclasses), then hooks the click events that the module has subs for. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		final View v = getObject();
		if (v.getId() == View.NO_ID)
			v.setId(++lastId);
		if (ba.subExists(eventName + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_longclick")) {
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		}
	}

	/** The view's BALayout params (made for a view without params), or null when its parent is another layout. */
	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		if (lp != null)
			return null;
		BALayout.LayoutParams p = new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(), getObject().getWidth(), getObject().getHeight());
		getObject().setLayoutParams(p);
		return p;
	}

	public int getLeft() {
		BALayout.LayoutParams p = params();
		return p == null ? getObject().getLeft() : p.left;
	}

	public void setLeft(int left) {
		BALayout.LayoutParams p = params();
		if (p == null)
			getObject().setLeft(left);
		else
			p.left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		BALayout.LayoutParams p = params();
		return p == null ? getObject().getTop() : p.top;
	}

	public void setTop(int top) {
		BALayout.LayoutParams p = params();
		if (p == null)
			getObject().setTop(top);
		else
			p.top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		params();
		int w = getObject().getLayoutParams().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		params();
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		params();
		int h = getObject().getLayoutParams().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		params();
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable)
			((GradientDrawable) d).setColor(color);
		else
			getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	/** Moves and sizes the view; the new bounds apply at once. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		// The duration argument is not used here, while B4A animates the move over that many
		// milliseconds.
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void SetVisibleAnimated(int duration, boolean visible) {
		// The duration is ignored, so the view shows or hides at once, while B4A fades it in or
		// out over that time.
		setVisible(visible);
	}
}
