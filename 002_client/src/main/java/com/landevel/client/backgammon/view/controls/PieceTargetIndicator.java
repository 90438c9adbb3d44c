/*
 * Positions a label that marks where a checker can land, either on a board point or in the
 * bear-off area, and picks its up or down arrow caption. setTarget caches its arguments and
 * returns early when nothing changed. Otherwise it reads sizes, rectangles and constants from the
 * screen manager's registry and the current game model. It then sets the rectangle, the drawing
 * priority and the caption.
 */
package com.landevel.client.backgammon.view.controls;

import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.backgammon.model.Board;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.controls.Label;

public final class PieceTargetIndicator extends Label {
	private boolean flipped;
	private boolean highlighted;
	private int point;
	private boolean topSide;
	private int player;

	public PieceTargetIndicator() {
		super();
		// Starting at 26 means a first call that names a real point differs from the stored state,
		// so it is laid out instead of being skipped.
		this.point = 26;
	}

	public final void setTarget(int point, int player, boolean highlighted, boolean flipped, boolean topSide) {
		// Returning early when all five inputs match skips repeated registry lookups and keeps the
		// existing rectangle.
		if (this.player == player && this.point == point && this.flipped == flipped && this.topSide == topSide
				&& this.highlighted == highlighted) {
			return;
		}

		this.player = player;
		this.point = point;
		this.flipped = flipped;
		this.topSide = topSide;
		this.highlighted = highlighted;

		int targetX = 0;
		int targetY = 0;
		int layer = 0;

		ResourceRegistry display = Game.getScreenManager();
		BackgammonGame game = (BackgammonGame) Game.getGameModel().getGame();
		Size targetSize = display.getSize("Target");

		if (Board.isValidPoint(point)) {
			Size boardSpaceSize = display.getSize("BoardSpace");
			int barWidth = display.getConstant("BoardBarW");
			int spaceWidth = boardSpaceSize.getWidth();
			int spaceHeight = boardSpaceSize.getHeight();
			// XOR means flipped and topSide cancel each other: either one alone selects play area
			// L2, and both or neither select L1.
			int leadingEdge = display.getRect(flipped ^ topSide ? "BoardPlayAreaL2" : "BoardPlayAreaL1").getHeight();
			int leftLimit = display.getRect(flipped ^ topSide ? "BoardPlayAreaL2" : "BoardPlayAreaL1").getLeft();
			int topLimit = display.getRect(flipped ^ topSide ? "BoardPlayAreaL2" : "BoardPlayAreaL1").getTop();
			int boardPoint = point;

			// Points below 12 use one edge of the play area and points 12 to 23 use the opposite
			// edge. topSide swaps which edge that is and swaps layer 9 with 10. The 5 pixel nudge
			// is inward from each edge.
			if (boardPoint < 12) {
				targetY = topSide ? topLimit + leadingEdge - spaceHeight : topLimit + spaceHeight;
				layer = topSide ? 10 : 9;
				targetY += topSide ? 5 : 5;
			} else if (boardPoint < 24) {
				targetY = topSide ? topLimit + spaceHeight : topLimit + leadingEdge - spaceHeight;
				layer = topSide ? 9 : 10;
				targetY += topSide ? -5 : -5;
			}

			// Worked case: point 3 with flipped^topSide false gives leftLimit + barWidth +
			// 8*spaceWidth. The quadrant holding point 3 sits past the bar, counting from its far
			// end. When the XOR is true, the result is leftLimit + 3*spaceWidth.
			if (boardPoint < 6) {
				targetX = flipped ^ topSide ? leftLimit + boardPoint * spaceWidth
						: leftLimit + barWidth + (11 - boardPoint) * spaceWidth;
			} else if (boardPoint < 12) {
				targetX = flipped ^ topSide ? leftLimit + barWidth + boardPoint * spaceWidth
						: leftLimit + (11 - boardPoint) * spaceWidth;
			} else if (boardPoint < 18) {
				targetX = flipped ^ topSide ? leftLimit + barWidth + (23 - boardPoint) * spaceWidth
						: leftLimit + (boardPoint - 12) * spaceWidth;
			} else if (boardPoint < 24) {
				targetX = flipped ^ topSide ? leftLimit + (23 - boardPoint) * spaceWidth
						: leftLimit + barWidth + (boardPoint - 12) * spaceWidth;
			}
		} else if (this.point == 24) {
			// isTop is true when topSide agrees with the current player being 0. That chooses the
			// top insert offset, downward stacking and layer 9.
			boolean isTop = topSide && game.getCurrentPlayer2() == 0 || !topSide && game.getCurrentPlayer2() == 1;
			Rect offboardRect = Game.getScreenManager().getRect(flipped ^ topSide ? "BoardOffboardArea2" : "BoardOffboardArea1");
			Size insertSize = display.getSize(isTop ? "OffboardTopInsertOffset" : "OffboardBottomInsertOffset");
			Size pieceSize = display.getSize("OffboardPiece");
			// Shifting by the count of checkers already borne off puts the indicator just past the
			// last one. For example, 3 pieces of height 6 move it 18 pixels down on top or up on
			// bottom.
			int pieceCount = game.getBoard().getCheckerCount(24, game.getCurrentPlayer2());

			targetX = offboardRect.getLeft() + insertSize.getWidth();
			targetY = offboardRect.getTop() + insertSize.getHeight();

			if (isTop) {
				targetY += pieceCount * pieceSize.getHeight();
				layer = 9;
			} else {
				targetY -= pieceCount * pieceSize.getHeight();
				layer = 10;
			}
		}

		// A point that is neither valid nor 24 leaves targetX, targetY and layer at 0, so it gets
		// only this offset and the layer-10 branch below.
		targetX += display.getConstant("PieceToTargetXOffset");
		// Layer 9 anchors the indicator's top edge at targetY. Any other layer anchors its bottom
		// edge there, so the indicator extends upward.
		if (layer == 9) {
			setRect(targetX, targetY, targetSize.getWidth(), targetSize.getHeight());
		} else {
			setRect(targetX, targetY - targetSize.getHeight(), targetSize.getWidth(), targetSize.getHeight());
		}

		// Layer 9 pairs with the Up caption and any other layer with Down. The F or N suffix
		// follows the highlighted flag.
		setPriority(layer);
		if (highlighted) {
			setCaption(layer == 9 ? "PieceTargetUpF" : "PieceTargetDownF");
		} else {
			setCaption(layer == 9 ? "PieceTargetUpN" : "PieceTargetDownN");
		}
	}

	public final int getPoint() {
		return this.point;
	}

	public final int getPlayer() {
		return this.player;
	}
}
