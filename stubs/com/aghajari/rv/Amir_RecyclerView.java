// Stand-in for the Amir_RecyclerView library wrapper: a vertical list view (RecyclerView stand-in) that shows an adapter's items.
package com.aghajari.rv;

import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
	/** Makes the list view; ListView() and Build() finish the chain. */
	public Amir_RecyclerView Initializer(BA ba, String eventName) {
		setObject(new RecyclerView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
		return this;
	}

	/** A vertical list: the only layout the stand-in has. */
	public Amir_RecyclerView ListView() {
		return this;
	}

	public void Build() {
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		getObject().setAdapter(adapter);
	}
}
