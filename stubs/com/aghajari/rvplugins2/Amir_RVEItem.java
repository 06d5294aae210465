// Stand-in for the Amir_RVEItem library class: one item of an expandable list (its event name, data, tag, size, children and expand state).
package com.aghajari.rvplugins2;

import java.util.Collections;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVEItem {
	BA ba;
	String eventName = "";
	Object data;
	Object tag;
	int width, height;
	boolean expandable, expanded;
	java.util.List<?> children = Collections.emptyList();
	/** Set by the adapter: the item this one is a child of (null for a top item), and the adapter itself. */
	Amir_RVEItem parent;
	Amir_RVExpandable adapter;
	/** The item's panel, made once by its OnCreateViewHolder. */
	PanelWrapper holder;

	/** Sets the item's event name (its subs are eventName_OnCreateViewHolder, _OnBindViewHolder, _OnItemClick), data and tag; Default or Expandable gives its size. */
	public Amir_RVEItem Initializer(BA ba, String eventName, Object data, Object tag) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.data = data;
		this.tag = tag;
		return this;
	}

	/** An item without children. */
	public Amir_RVEItem Default(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	/** An item whose children (Amir_RVEItems) show below it while it is expanded. */
	public Amir_RVEItem Expandable(int width, int height, boolean expanded, java.util.List<?> children) {
		Default(width, height);
		this.expandable = true;
		this.expanded = expanded;
		this.children = children == null ? Collections.emptyList() : children;
		return this;
	}

	public Object getTag() {
		return tag;
	}

	/** The tag of the top item (the header) this item is under; its own tag for a top item. */
	public Object getHeaderSection() {
		Amir_RVEItem top = this;
		while (top.parent != null)
			top = top.parent;
		return top.tag;
	}

	public boolean getIsExpanded() {
		return expanded;
	}

	public void ExpandView() {
		setExpanded(true);
	}

	public void CollapseView() {
		setExpanded(false);
	}

	void setExpanded(boolean value) {
		if (expanded == value)
			return;
		expanded = value;
		if (adapter != null)
			adapter.refresh();
	}

	@Override
	public String toString() {
		return "Amir_RVEItem(" + eventName + ", " + data + ")";
	}
}
