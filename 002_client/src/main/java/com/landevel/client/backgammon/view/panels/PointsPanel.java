/*
 * Keeps 30 PieceView controls, created once in the constructor, and draws all of them after the
 * container's own content. The other methods pick one by index to set its placement, show it, hide
 * it or return it. Any index outside 0 to 29 throws ArrayIndexOutOfBoundsException.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.backgammon.view.controls.PieceView;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.controls.ContainerControl;

public final class PointsPanel extends ContainerControl {

	public PieceView points[];

	public PointsPanel() {
		points = new PieceView[30];
		for (int i = 0; i < 30; i++) {
			points[i] = new PieceView();
		}
	}

	public final void setPoint(int i, int j, int k, int l, int i1, boolean flag, boolean flag1) {
		points[i].setPlacement(j, k, l, i1, flag, flag1);
	}

	public final void findKeyHandler(int i) {
		points[i].show();
	}

	public final void unhighlight(int i) {
		points[i].hide();
	}

	public final PieceView getPoint(int i) {
		return points[i];
	}

	protected final void drawContent(TextRenderer textrenderer) {
		super.drawContent(textrenderer);
		for (int i = 0; i < 30; i++)
			points[i].draw(textrenderer);
	}
}
