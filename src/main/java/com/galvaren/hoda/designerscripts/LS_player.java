/*
 * Lays out the player screen: after a scale pass at rate 0.3, the player view fills the whole
 * screen and the title is placed within it.
 */
package com.galvaren.hoda.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_player
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
 LayoutBuilder.scaleAll(views);
views.get("simpleexoplayerview1").vw.setLeft(0);views.get("simpleexoplayerview1").vw.setWidth((int)((1d) * width - 0));views.get("simpleexoplayerview1").vw.setTop(0);views.get("simpleexoplayerview1").vw.setHeight((int)((1d) * height - 0));
// title spans 0.2 to 0.95 of width; its top of 0.05*width and height of 0.1*width are also derived
// from width.
views.get("title").vw.setLeft((int)((0.2d) * width));views.get("title").vw.setWidth((int)((0.95d) * width - (0.2d) * width));views.get("title").vw.setTop((int)((0.05d) * width));views.get("title").vw.setHeight((int)((0.15d) * width - (0.05d) * width));
}
}
