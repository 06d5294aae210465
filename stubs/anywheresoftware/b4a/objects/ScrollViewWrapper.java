// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView whose only child is a BALayout panel of a given inner height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		setObject(new PanelScrollView(ba.context, innerHeight));
		super.innerInitialize(ba, "", true);
	}

	/** A view made by a layout fills its height until the code sets the panel's height. */
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new PanelScrollView(ba.context, ViewGroup.LayoutParams.MATCH_PARENT));
		super.innerInitialize(ba, eventName, true);
	}

	/** The inner panel; its Height is the scrolled height. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	/**
	 * A ScrollView that sizes and places its panel by the panel's BALayout.LayoutParams (a ScrollView
	 * would measure it with no height limit, and a BALayout then has no height).
	 */
	public static class PanelScrollView extends ScrollView {
		public PanelScrollView(Context context, int innerHeight) {
			super(context);
			addView(new BALayout(context), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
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
			scrollTo(getScrollX(), getScrollY()); // keeps the position within the new height
		}
	}
}
