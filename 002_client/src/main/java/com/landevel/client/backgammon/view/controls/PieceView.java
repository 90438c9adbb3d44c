/*
 * Lays out one checker sprite on a board point, on the bar (point 25) or in the bear-off area
 * (point 24), and picks its skin by player. setPlacement caches its inputs, returns when nothing
 * changed, and otherwise dispatches to one of three layout helpers. The helpers read sizes and
 * rectangles from the screen manager's registry. They use the fields just stored, so the fields
 * must be assigned before dispatch. Here the highlighted flag XORed with onTop chooses between the
 * two board rectangle sets. It does not change the skin.
 */
package com.landevel.client.backgammon.view.controls;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.view.panels.ThemeOverlay;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ResourceRegistry;

public final class PieceView extends ThemeOverlay {
	private int player;
	private int point;
	private int spacing;
	private int stackIndex;
	private boolean highlighted;
	private boolean onTop;

	public PieceView() {
		// These starting values are chosen so that the first setPlacement call with ordinary
		// arguments fails the unchanged check and performs a layout.
		this.stackIndex = -1;
        this.player = 2;
        this.point = 26;
        this.spacing = -1;
	}

	/**
	 * The layer argument is stored in the spacing field and is compared against it in the
	 * unchanged check.
	 */
	public final void setPlacement(int player, int point, int layer, int stackIndex, boolean highlighted, boolean onTop) {
		if (player == this.player && point == this.point && stackIndex == this.stackIndex
				&& highlighted == this.highlighted && this.spacing == layer && onTop == this.onTop) {
			return;
		}

		this.player = player;
		this.point = point;
		this.stackIndex = stackIndex;
		this.highlighted = highlighted;
		this.onTop = onTop;
		this.spacing = layer;

		// A point that matches none of the three cases still updates the cached fields but adds no
		// shape and sets no skin.
		if (Board.isValidPoint(point)) {
			layoutStacked(layer, highlighted, onTop);
		} else if (point == 25) {
			layoutBar(highlighted, onTop);
		} else if (point == 24) {
			layoutOffboard(highlighted, onTop);
		}
	}

	public final int getPoint() {
		return this.point;
	}

	public final int getStackIndex() {
		return this.stackIndex;
	}

	public final int getPlayer() {
		return this.player;
	}

	private void layoutStacked(int layer, boolean highlighted, boolean onTop) {
		ResourceRegistry display = Game.getScreenManager();
        int pieceX = 0;
		int pieceY = 0;
		int layerIndex = 0;
        Size pieceSize = display.getSize("Piece");
		Size spaceSize = display.getSize("BoardSpace");
		int pieceHeight = display.getSize("Piece").getHeight();
		int barWidth = display.getConstant("BoardBarW");
		int spaceWidth = spaceSize.getWidth();
		int spaceHeight = spaceSize.getHeight();
		int leadingEdge = display.getRect(highlighted ^ onTop ? "BoardPlayAreaL2" : "BoardPlayAreaL1").getHeight();
		int leftLimit = display.getRect(highlighted ^ onTop ? "BoardPlayAreaL2" : "BoardPlayAreaL1").getLeft();
		int topLimit = display.getRect(highlighted ^ onTop ? "BoardPlayAreaL2" : "BoardPlayAreaL1").getTop();
		int boardPoint = this.point;
		int boardSlot = this.stackIndex;
		// Centres the piece across its space: a space width of 24 and a piece width of 20 give an
		// inset of 2.
		int pieceInset = (spaceSize.getWidth() - pieceSize.getWidth()) / 2;
		// layer divides the space height into equal stacking steps, capped at the piece height.
		// For example, space height 150 with layer 5 gives 30; with a piece height of 26, the step
		// becomes 26.
		int stackGap = spaceHeight / layer;

		if (stackGap > pieceHeight) {
			stackGap = pieceHeight;
		}

		if (boardPoint < 12) {
			// On the onTop edge, pieces step back from the far edge by stackIndex steps. On the
			// other edge, they step forward from topLimit.
			pieceY = onTop ? topLimit + leadingEdge - boardSlot * stackGap : topLimit + boardSlot * stackGap;
			layerIndex = onTop ? 10 : 9;
		} else if (boardPoint < 24) {
			pieceY = onTop ? topLimit + boardSlot * stackGap : topLimit + leadingEdge - boardSlot * stackGap;
			layerIndex = onTop ? 9 : 10;
		}

		if (boardPoint < 6) {
			pieceX = highlighted ^ onTop ? leftLimit + boardPoint * spaceWidth
					: leftLimit + barWidth + (11 - boardPoint) * spaceWidth;
		} else if (boardPoint < 12) {
			pieceX = highlighted ^ onTop ? leftLimit + barWidth + boardPoint * spaceWidth
					: leftLimit + (11 - boardPoint) * spaceWidth;
		} else if (boardPoint < 18) {
			pieceX = highlighted ^ onTop ? leftLimit + barWidth + (23 - boardPoint) * spaceWidth
					: leftLimit + (boardPoint - 12) * spaceWidth;
		} else if (boardPoint < 24) {
			pieceX = highlighted ^ onTop ? leftLimit + (23 - boardPoint) * spaceWidth
					: leftLimit + barWidth + (boardPoint - 12) * spaceWidth;
		}

		pieceX += pieceInset;
		// Layer 9 hangs the piece down from pieceY, and layer 10 stands it up above pieceY,
		// matching the target indicator's anchoring.
		if (layerIndex == 9) {
			this.addShape(pieceX, pieceY, pieceSize.getWidth(), pieceSize.getHeight());
		} else {
			this.addShape(pieceX, pieceY - pieceSize.getHeight(), pieceSize.getWidth(), pieceSize.getHeight());
		}

		// Player 0 draws with the Piece2 skin and every other player with Piece1.
		this.setSkin(this.player == 0 ? "Piece2" : "Piece1");
	}

	private void layoutBar(boolean highlighted, boolean onTop) {
		Point barCenter = Game.getScreenManager()
				.getRect(highlighted ^ onTop ? "BoardBG2" : "BoardBG1").getCenter();
		Size pieceSize = Game.getScreenManager().getSize("Piece");

		// The x position centres the piece on the background rectangle and then shifts it 9 pixels
		// left. Because == binds tighter than ^, the direction test is (player == 0) XOR onTop. It
		// stacks pieces away from the centre by whole piece heights, starting half a height out.
		this.addShape(
				barCenter.getX() - pieceSize.getWidth() / 2 - 9,
				this.player == 0 ^ onTop
						? barCenter.getY() - pieceSize.getHeight() * this.stackIndex
								- pieceSize.getHeight() / 2
						: barCenter.getY() + pieceSize.getHeight() * this.stackIndex
								+ pieceSize.getHeight() / 2,
				pieceSize.getWidth(), pieceSize.getHeight());

		this.setSkin(this.player == 0 ? "Piece2" : "Piece1");
	}

	private void layoutOffboard(boolean highlighted, boolean onTop) {
		// isTop is true when onTop agrees with player 0, or when it is false and the player is 1.
		// A player value of 2 always gives false.
		boolean isTop = onTop && this.player == 0 || !onTop && this.player == 1;
		Rect offboardRect = Game.getScreenManager()
				.getRect(highlighted ^ onTop ? "BoardOffboardArea2" : "BoardOffboardArea1");
		Size insertSize = Game.getScreenManager()
				.getSize(isTop ? "OffboardTopInsertOffset" : "OffboardBottomInsertOffset");
		Size pieceSize = Game.getScreenManager().getSize("OffboardPiece");

		int pieceX = offboardRect.getLeft() + insertSize.getWidth();
		int pieceY = offboardRect.getTop() + insertSize.getHeight();

		// Top stacks grow downward one height per index. Bottom stacks grow upward, subtracting (1
		// + index) heights less 3. For example, a height of 8 at index 0 moves the piece up 5, so
		// it sits just above the insert point.
		pieceY = isTop ? pieceY + pieceSize.getHeight() * this.stackIndex
				: pieceY - (pieceSize.getHeight() * (1 + this.stackIndex) - 3);
		this.addShape(pieceX, pieceY, pieceSize.getWidth(), pieceSize.getHeight());
		this.setSkin(this.player == 0 ? "Piece2Out" : "Piece1Out");
	}
}
