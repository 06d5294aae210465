/*
 * Lays out the home screen for the current screen size. After a scale pass, each named view gets
 * its left, width, top and height as fractions of width and height, truncated to int. Some views
 * are placed from the bounds of views set earlier, so close must be set before download, and play
 * and download before seekbar1. The toolbar, player panel and slide-menu panel start just outside
 * the visible area.
 */
package com.galvaren.hoda.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_dhome
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scales all views at rate 0.3 before the explicit bounds below are applied.
LayoutBuilder.setScaleRate(0.3d);
 LayoutBuilder.scaleAll(views);
views.get("mainscrollview").vw.setLeft(0);views.get("mainscrollview").vw.setWidth((int)((1d) * width - 0));views.get("mainscrollview").vw.setTop(0);views.get("mainscrollview").vw.setHeight((int)((1d) * height - 0));
// Setting top to height puts booktoolbar just below the visible area, 0.1*height tall; playerpanel
// is placed the same way.
views.get("booktoolbar").vw.setLeft(0);views.get("booktoolbar").vw.setWidth((int)((1d) * width - 0));views.get("booktoolbar").vw.setTop((int)((1d) * height));views.get("booktoolbar").vw.setHeight((int)((1.1d) * height - (1d) * height));
// The top-row buttons are 0.08*height squares, vertically centred at 0.05*height. favorite is
// centred horizontally on width/2, so its width must be set before its left.
views.get("favorite").vw.setHeight((int)((0.08d) * height - 0));views.get("favorite").vw.setWidth((int)((0.08d) * height - 0));views.get("favorite").vw.setTop((int)((0.05d) * height - (views.get("favorite").vw.getHeight() / 2)));views.get("favorite").vw.setLeft((int)((0.5d) * width - (views.get("favorite").vw.getWidth() / 2)));
views.get("translate").vw.setLeft((int)((0.02d) * width - 0));views.get("translate").vw.setWidth((int)((0.08d) * height - 0));views.get("translate").vw.setHeight((int)((0.08d) * height - 0));views.get("translate").vw.setTop((int)((0.05d) * height - (views.get("translate").vw.getHeight() / 2)));
// With width 1000 and height 2000, fontdown spans 650 to 810 and fontup spans 820 to 980. Both are
// 160 wide, with a 0.01*width gap between them, and fontup ends at 0.98*width.
views.get("fontdown").vw.setLeft((int)((0.97d) * width - (0.16d) * height));views.get("fontdown").vw.setWidth((int)((0.97d) * width - (0.08d) * height - ((0.97d) * width - (0.16d) * height)));views.get("fontup").vw.setLeft((int)((0.98d) * width - (0.08d) * height));views.get("fontup").vw.setWidth((int)((0.98d) * width - ((0.98d) * width - (0.08d) * height)));
views.get("fontdown").vw.setHeight((int)((0.08d) * height - 0));views.get("fontdown").vw.setTop((int)((0.05d) * height - (views.get("fontdown").vw.getHeight() / 2)));
views.get("fontup").vw.setHeight((int)((0.08d) * height - 0));views.get("fontup").vw.setTop((int)((0.05d) * height - (views.get("fontup").vw.getHeight() / 2)));
views.get("playerpanel").vw.setLeft(0);views.get("playerpanel").vw.setWidth((int)((1d) * width - 0));views.get("playerpanel").vw.setTop((int)((1d) * height));views.get("playerpanel").vw.setHeight((int)((1.1d) * height - (1d) * height));
views.get("play").vw.setLeft((int)((0.01d) * height));views.get("play").vw.setWidth((int)((0.09d) * height - (0.01d) * height));views.get("play").vw.setTop((int)((0.01d) * height));views.get("play").vw.setHeight((int)((0.09d) * height - (0.01d) * height));
views.get("close").vw.setLeft((int)((1d) * width - (0.09d) * height));views.get("close").vw.setWidth((int)((1d) * width - (0.01d) * height - ((1d) * width - (0.09d) * height)));views.get("close").vw.setTop((int)((0.01d) * height));views.get("close").vw.setHeight((int)((0.09d) * height - (0.01d) * height));
// download's left is read from close's left, so it sits 0.02*width left of close. With width 1000
// and height 2000, close starts at 820 and download at 640.
views.get("download").vw.setWidth((int)((0.08d) * height - 0));views.get("download").vw.setLeft((int)((views.get("close").vw.getLeft()) - (0.02d) * width - views.get("download").vw.getWidth()));views.get("download").vw.setTop((int)((0.01d) * height));views.get("download").vw.setHeight((int)((0.09d) * height - (0.01d) * height));
// seekbar1 fills the space between play and download, less 0.01*width on each side. With the
// numbers above it starts at 190 and is 440 wide.
views.get("seekbar1").vw.setLeft((int)((views.get("play").vw.getLeft()) + views.get("play").vw.getWidth() + (0.01d) * width));views.get("seekbar1").vw.setWidth((int)((views.get("download").vw.getLeft()) - (0.01d) * width - ((views.get("play").vw.getLeft()) + views.get("play").vw.getWidth() + (0.01d) * width)));views.get("seekbar1").vw.setTop((int)((0.01d) * height));views.get("seekbar1").vw.setHeight((int)((0.09d) * height - (0.01d) * height));
// slidemenupanel is one screen wide and starts at left = width, just past the right edge.
views.get("slidemenupanel").vw.setLeft((int)((1d) * width));views.get("slidemenupanel").vw.setWidth((int)((2d) * width - (1d) * width));views.get("slidemenupanel").vw.setTop(0);views.get("slidemenupanel").vw.setHeight((int)((1d) * height - 0));
// backsound and slidemenu take their size from width instead of height: they are 0.08*width
// squares at top 0.02*width, and slidemenu ends at 0.98*width.
views.get("backsound").vw.setLeft((int)((0.02d) * width));views.get("backsound").vw.setWidth((int)((0.1d) * width - (0.02d) * width));views.get("backsound").vw.setTop((int)((0.02d) * width));views.get("backsound").vw.setHeight((int)((0.1d) * width - (0.02d) * width));
views.get("slidemenu").vw.setLeft((int)((0.9d) * width));views.get("slidemenu").vw.setWidth((int)((0.98d) * width - (0.9d) * width));views.get("slidemenu").vw.setTop((int)((0.02d) * width));views.get("slidemenu").vw.setHeight((int)((0.1d) * width - (0.02d) * width));
}
}
