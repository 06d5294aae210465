// Stand-in for the Amir_RVExpandable library class: the adapter of an expandable list of Amir_RVEItems, with a sticky header showing the section of the first visible item.
package com.aghajari.rvplugins2;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVExpandable extends AbsObjectWrapper<RecyclerView.Adapter> {
	private BA ba;
	private String eventName;
	private View header;
	private java.util.List<?> items;
	/** The items the list shows, in order: each item, then its children while it is expanded. */
	private final ArrayList<Amir_RVEItem> shown = new ArrayList<Amir_RVEItem>();
	private int stickyPosition = -1;
	private Amir_RVEItem stickyItem;

	/**
	 * items are the top Amir_RVEItems; eventName names the sticky-header subs
	 * (eventName_GetHeaderPositionForItem, eventName_OnBindHeaderViewHolder); header is the sticky header view.
	 */
	public void Initialize(java.util.List<?> items, BA ba, String eventName, View header) {
		this.items = items;
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.header = header;
		for (Object o : items)
			link((Amir_RVEItem) o, null);
		collect();
		setObject(new RecyclerView.Adapter() {
			@Override
			public int getItemCount() {
				return shown.size();
			}

			@Override
			public View getItemView(ViewGroup parent, int position) {
				return itemView(parent, position);
			}
		});
	}

	private void link(Amir_RVEItem item, Amir_RVEItem parent) {
		item.parent = parent;
		item.adapter = this;
		for (Object c : item.children)
			link((Amir_RVEItem) c, item);
	}

	private void collect() {
		shown.clear();
		for (Object o : items)
			collect((Amir_RVEItem) o);
	}

	private void collect(Amir_RVEItem item) {
		shown.add(item);
		if (item.expandable && item.expanded) {
			for (Object c : item.children)
				collect((Amir_RVEItem) c);
		}
	}

	/** Called when an item is expanded or collapsed: the list shows the new set of items. */
	void refresh() {
		collect();
		if (getObjectOrNull() != null)
			getObject().notifyDataSetChanged();
	}

	/**
	 * The item's panel: made once, raising eventName_OnCreateViewHolder(panel, item, data), then
	 * bound with eventName_OnBindViewHolder(panel, item, position, data). A tap expands or collapses
	 * an expandable item, then raises eventName_OnItemClick(panel, item, data).
	 */
	private View itemView(ViewGroup parent, int position) {
		final Amir_RVEItem item = shown.get(position);
		if (item.holder == null) {
			final PanelWrapper vh = new PanelWrapper();
			vh.setObject(new BALayout(parent.getContext()));
			item.holder = vh;
			if (item.ba != null)
				item.ba.raiseEvent(vh.getObject(), item.eventName + "_oncreateviewholder", vh, item, item.data);
			if (item.expandable || (item.ba != null && item.ba.subExists(item.eventName + "_onitemclick"))) {
				vh.getObject().setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (item.expandable)
							item.setExpanded(!item.expanded);
						if (item.ba != null)
							item.ba.raiseEvent(v, item.eventName + "_onitemclick", vh, item, item.data);
					}
				});
			}
		}
		item.holder.getObject().setLayoutParams(new LinearLayout.LayoutParams(
				item.width > 0 ? item.width : ViewGroup.LayoutParams.MATCH_PARENT, item.height));
		if (item.ba != null)
			item.ba.raiseEvent(item.holder.getObject(), item.eventName + "_onbindviewholder", item.holder, item, position, item.data);
		return item.holder.getObject();
	}

	/** Puts the header view at the top of the list; it follows the section of the first visible item. */
	public void SetStickyHeaderItemDecorator(final RecyclerView recyclerView) {
		if (header.getParent() instanceof ViewGroup)
			((ViewGroup) header.getParent()).removeView(header);
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		int height = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
		recyclerView.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				updateSticky(rv);
			}
		});
		updateSticky(recyclerView);
	}

	/**
	 * Asks eventName_GetHeaderPositionForItem(first visible position) for the header position and,
	 * when it or the item there changed, raises eventName_OnBindHeaderViewHolder(header view, that position).
	 */
	private void updateSticky(RecyclerView rv) {
		// In Android, findFirstVisibleItemPosition belongs to LinearLayoutManager, not to
		// RecyclerView as it is called here.
		int first = rv.findFirstVisibleItemPosition();
		if (first < 0 || !ba.subExists(eventName + "_getheaderpositionforitem")) {
			header.setVisibility(View.GONE);
			stickyPosition = -1;
			stickyItem = null;
			return;
		}
		Object r = ba.raiseEvent(header, eventName + "_getheaderpositionforitem", first);
		int position = r instanceof Number ? ((Number) r).intValue() : 0;
		Amir_RVEItem item = position >= 0 && position < shown.size() ? shown.get(position) : null;
		header.setVisibility(View.VISIBLE);
		if (position != stickyPosition || item != stickyItem) {
			stickyPosition = position;
			stickyItem = item;
			ba.raiseEvent(header, eventName + "_onbindheaderviewholder", header, position);
		}
	}

	/** The adapter position of the header the sticky header shows, or -1. */
	public int getCurrentStickyPosition() {
		return stickyPosition;
	}

	/** The item the list shows at position. */
	public Amir_RVEItem GetItemData(int position) {
		return shown.get(position);
	}

	/** The position of the first shown item with this tag, or -1. */
	public int GetItemAdapterPositionByTag(Object tag) {
		for (int i = 0; i < shown.size(); i++) {
			Object t = shown.get(i).tag;
			if (tag == null ? t == null : tag.equals(t))
				return i;
		}
		return -1;
	}
}
