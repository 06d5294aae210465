// Stand-in for the support library's RecyclerView: a vertical list (a ScrollView holding a LinearLayout) of the adapter's item views, rebuilt whenever the adapter says its data changed.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Every item view is made and kept, unlike the real RecyclerView, which makes views only for items
 * on screen and recycles them.
 */
public class RecyclerView extends FrameLayout {
	private final ScrollView scroll;
	private final LinearLayout items;
	private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
	private Adapter adapter;
	private boolean rebuildPending;

	public RecyclerView(Context context) {
		super(context);
		scroll = new ScrollView(context);
		items = new LinearLayout(context);
		items.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				scrolled(x - oldX, y - oldY);
			}
		});
		items.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				scrolled(0, 0);
			}
		});
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null)
			this.adapter.recyclerView = null;
		this.adapter = adapter;
		if (adapter != null)
			adapter.recyclerView = this;
		rebuild();
	}

	/** The adapter position of the first item whose view reaches below the top of the list, or -1 when the list is empty. */
	public int findFirstVisibleItemPosition() {
		int n = items.getChildCount();
		if (n == 0)
			return -1;
		int top = scroll.getScrollY();
		for (int i = 0; i < n; i++) {
			if (items.getChildAt(i).getBottom() > top)
				return i;
		}
		return 0; // not laid out yet
	}

	/** Called after every scroll and after every layout of the list (then with 0, 0), as after a rebuild. */
	public void addOnScrollListener(OnScrollListener listener) {
		scrollListeners.add(listener);
	}

	private void scrolled(int dx, int dy) {
		for (OnScrollListener l : new ArrayList<OnScrollListener>(scrollListeners))
			l.onScrolled(this, dx, dy);
	}

	/** The item views are made on the next pass of the main loop, as a list lays out its items after its activity starts. */
	private void rebuild() {
		if (rebuildPending)
			return;
		rebuildPending = true;
		post(new Runnable() {
			public void run() {
				rebuildPending = false;
				items.removeAllViews();
				if (adapter != null) {
					for (int i = 0; i < adapter.getItemCount(); i++) {
						View v = adapter.getItemView(items, i);
						if (v.getParent() instanceof ViewGroup)
							((ViewGroup) v.getParent()).removeView(v);
						items.addView(v);
					}
				}
				// the listeners hear of the new items after the layout they cause
			}
		});
	}

	/** Gives the list its item views; each view carries its own LinearLayout.LayoutParams size. */
	public abstract static class Adapter {
		RecyclerView recyclerView;

		public abstract int getItemCount();

		/** The view of the item at position, made when needed and bound to that position. */
		public abstract View getItemView(ViewGroup parent, int position);

		public final void notifyDataSetChanged() {
			if (recyclerView != null)
				recyclerView.rebuild();
		}
	}

	public abstract static class OnScrollListener {
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	}
}
