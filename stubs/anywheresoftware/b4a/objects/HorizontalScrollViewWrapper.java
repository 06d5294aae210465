// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView whose only child is a BALayout panel of a given inner width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	/**
	 * No _scrollchanged event here, unlike B4A, which raises ScrollChanged as the view scrolls.
	 */
	public void Initialize(BA ba, int innerWidth, String eventName) {
		setObject(new PanelHorizontalScrollView(ba.context, innerWidth));
		super.innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	/** A view made by a layout fills its width until the code sets the panel's width. */
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new PanelHorizontalScrollView(ba.context, ViewGroup.LayoutParams.MATCH_PARENT));
		super.innerInitialize(ba, eventName, true);
	}

	/** The inner panel; its Width is the scrolled width. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public int getScrollPosition() {
		return getObject().getScrollX();
	}

	/** Scrolls there at once; before a pending layout, again once the panel has its new width. */
	public void setScrollPosition(int position) {
		PanelHorizontalScrollView v = (PanelHorizontalScrollView) getObject();
		v.scrollTo(position, 0);
		v.pendingPosition = v.isLayoutRequested() ? position : -1;
	}

	/**
	 * A HorizontalScrollView that sizes and places its panel by the panel's BALayout.LayoutParams (a
	 * HorizontalScrollView would measure it with no width limit, and a BALayout then has no width).
	 */
	public static class PanelHorizontalScrollView extends HorizontalScrollView {
		int pendingPosition = -1;

		public PanelHorizontalScrollView(Context context, int innerWidth) {
			super(context);
			addView(new BALayout(context), new BALayout.LayoutParams(0, 0, innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			return p instanceof BALayout.LayoutParams;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
					getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
			View child = getChildAt(0);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(MeasureSpec.makeMeasureSpec(lp.width >= 0 ? lp.width : getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : getMeasuredHeight(), MeasureSpec.EXACTLY));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			View child = getChildAt(0);
			child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
			scrollTo(pendingPosition >= 0 ? pendingPosition : getScrollX(), getScrollY()); // within the new width
			pendingPosition = -1;
		}
	}
}
