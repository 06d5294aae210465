/*
 * Lays out the search screen only by scaling every view at rate 0.3; no view gets explicit bounds.
 */
package com.galvaren.hoda.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_search
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
 LayoutBuilder.scaleAll(views);

}
}
