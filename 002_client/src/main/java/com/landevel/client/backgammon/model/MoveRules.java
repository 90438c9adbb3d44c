package com.landevel.client.backgammon.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.Node;
import com.landevel.client.framework.tools.Tree;

public final class MoveRules extends BaseObject {
	// Sizes of the point lists and of the node pool are derived from this value
	int maxNodes = 30;
	/**
	 * With maxNodes 30, halfNodes is 15 and the pool holds 15 * 2 * 16 = 480 nodes: 30 first moves, each with up to 15 follow-ups.
	 */
	int halfNodes = maxNodes / 2;

	private Board board;
	private Dice dice;

	private int player;
	private Tree tree;
	private int nodeCount;

	private MoveNode[] nodes = new MoveNode[halfNodes * 2 * (halfNodes + 1)];

	private Node currentRoot; // last node traversed through in user's moves

	// constructor
	public MoveRules() {
		tree = new Tree(null);
		nodeCount = 0;
		currentRoot = null;
	}

	// Each time both players have finished moving we must reconfigure the
	// move rules with the current player, board state, and dice.

	public final void setup(int player, Board board, Dice dice) {
		// Board and dice are kept by reference. generateTree moves checkers on this board while
		// building and puts them back.
		this.board = board;
		this.dice = dice;
		this.player = player;
	}

	// Generate a move tree for the current player. Each node has
	// these fields:
	//
	// from 0 - 23 board point to move from (or Board.BAR if re-entering)
	// to 0 - 3 index into dice array
	// hit true if this move hits an opposing checker
	// score -1 until the move is found legal
	// bound lowest score of the follow-up moves with the other die
	//
	// a legal move's score assumes the following values
	//
	// 0 checker stays on the board
	// n>0 number of pips wasted when bearing off (higher score = more pips wasted)
	//
	// Note: moves that expose a checker by leaving in a blot are not currently
	// evaluated for correctness. This would require move lookahead.

	public final void reset() {
		// Doubles get a one-level tree for the next unused die instead of pairs of moves.
		if (dice.isDoubles()) {
			generateFromDice();
			return;
		}

		int[] points = { 0 };
		int[] points2 = { 0 };

		// listPoints yields at most 15 positions, one per checker, so halfNodes entries suffice.
		int[] pointList1 = new int[halfNodes];
		int[] pointList2 = new int[halfNodes];

		// Lowest score seen per die index; 99 means no legal move with that die yet.
		int[] maxDistance = { 99, 99 };
		MoveNode nd = new MoveNode(this);
		MoveNode nd2 = new MoveNode(this);
		boolean canPlaySecondDie = false;

		tree.clear();
		Node childNode = null;
		Node childNode2 = null;
		nodeCount = 0;

		board.listPoints(player, points, pointList1);
		// for all checker positions
		for (int i = 0; i < points[0]; i++) {
			// consider die indexes 0 and 1
			for (int j = 0; j < 2; j++) {
				nd.setFrom(pointList1[i]);
				nd.setTo(j);
				nd.setHit(false);
				nd.setScore(-1);
				nd.setBound(99);
				if (isLegal(nd)) {
					nd.setScore(computeDistance(nd));
					if (nd.getScore() < maxDistance[j]) maxDistance[j] = nd.getScore();
					// Plays the first move on the board so the other die is tested against the new
					// position. The recorded hit flag is needed to undo it.
					computeTargetPoint(nd);
					// The tree stores a copy, so nd can be reused; the bound is written into that
					// copy after the follow-ups are scored.
					childNode = addChild(tree.getRoot(), nd);
					// for all checker positions
					board.listPoints(player, points2, pointList2);
					for (int k = 0; k < points2[0]; k++) {
						// consider the other die
						nd2.setFrom(pointList2[k]);
						nd2.setTo(1 - j);
						nd2.setHit(false);
						nd2.setScore(-1);
						if (isLegal(nd2)) {
							canPlaySecondDie = true;
							nd2.setScore(computeDistance(nd2));
							if (nd2.getScore() < nd.getBound()) nd.setBound(nd2.getScore());
							computeTargetPoint(nd2);
							childNode2 = addChild(childNode, nd2);
							// Undoes the second move at once, so the next candidate starts from
							// the position after the first move.
							makeMove(nd2);
						} // end if isLegal
					} // end for k
					// store the bound on the copy held by the tree
					((MoveNode) tree.getData(childNode)).setBound(nd.getBound());
					// Undoes the first move before the next position and die are tried.
					makeMove(nd);
				} // end if isLegal
			} // end for j
		} // end for i
		// Drops first moves that waste more pips than the best move with the same die. Also drops
		// first moves that leave the second die unplayable while another first move uses both
		// dice.
		for (int m = 0; m < tree.childCount(tree.getRoot()); m++) {
			nd = (MoveNode) tree.getData(childNode = tree.getChild(tree.getRoot(),
					m));
			for (int k = 0; k < tree.childCount(childNode); k++) {
				nd2 = (MoveNode) tree.getData(childNode2 = tree.getChild(childNode,
						k));
				// Keeps only follow-ups that waste no more pips than the best follow-up of this
				// first move. After a removal the same index is read again.
				if (nd2.getScore() > nd.getBound()) {
					tree.removeNode(childNode2);
					// adjust loop
					k--;
				}
			}
			// remove illegal "parents"
			if (nd.getScore() > maxDistance[nd.getTo()]
					|| (tree.childCount(childNode) == 0 && canPlaySecondDie)) {
				tree.removeNode(childNode);
				// adjust loop
				m--;
			}
		}
		// Walking restarts at the root after each generation.
		currentRoot = tree.getRoot();
	}

	// return true if any moves are available (root has children)
	public final boolean hasMoves() {
		if (tree.childCount(currentRoot) > 0) return true;
		else return false;
	}

	// return true if player can move from origin

	public final boolean canMoveFrom(int origin) {
		MoveNode nd;
		Node childNode = null;

		for (int i = 0; i < tree.childCount(currentRoot); i++) {
			nd = (MoveNode) tree.getData(childNode = tree.getChild(
					currentRoot, i));
			if (nd.getFrom() == origin) return true;
		}

		return false;
	}
	/**
	 * to receives dice indices, at most two per origin, one per die.
	 */
	public final void computeMoves(int origin, int[] count, int[] to) {
		count[0] = 0;
		MoveNode nd;
		Node childNode = null;

		for (int i = 0; i < tree.childCount(currentRoot); i++) {
			nd = (MoveNode) tree.getData(childNode = tree.getChild(
					currentRoot, i));
			if (nd.getFrom() == origin) {
				to[count[0]] = nd.getTo();
				count[0]++;
			}
		}
	}


	// descend tree according to specified move
	public final void applyMove(Move curMove, boolean descend) {
		MoveNode nd;
		Node childNode = null;
		// With doubles the tree is rebuilt for the next unused die; curMove and descend are
		// ignored.
		if (dice.isDoubles()) {
			generateFromDice();
			return;
		}

		if (descend) {
			for (int i = 0; i < tree.childCount(currentRoot); i++) {
				nd = (MoveNode) tree.getData(childNode = tree.getChild(
						currentRoot, i));
				// If no child matches, currentRoot stays where it is.
				if (nd.getFrom() == curMove.getFrom()
						&& nd.getTo() == curMove.getTo()) currentRoot = childNode;
			}
		} else { // ascend
			currentRoot = tree.getParent(currentRoot);
		}
	}

	// true if no children (complete move path)
	public final boolean isFinished() {
		// Also true right after generation when no move was legal.
		if ((currentRoot != null)
				&& (tree.childCount(currentRoot) == 0)) return true;
		else return false;
	}

	// generate moves for a roll of doubles

	private void generateFromDice() {
		int[] points = { 0 };
		int[] pointList = new int[halfNodes];
		int maxDistance = 99;
		MoveNode nd = new MoveNode(this);
		Node childNode = null;
		nodeCount = 0;
		tree.clear();

		board.listPoints(player, points, pointList);

		// consider all checkers
		for (int i = 0; i < points[0]; i++) {
			nd.setFrom(pointList[i]);
			// Picks the first unused die. When all four are used, index 3 is taken.
			nd.setTo(!dice.isDieUsed(0) ? 0
					: !dice.isDieUsed(1) ? 1
							: !dice.isDieUsed(2) ? 2 : 3);
			nd.setHit(false);
			nd.setScore(-1);
			// Moves are not played on the board here, so each candidate is judged from the current
			// position.
			if (isLegal(nd)) {
				nd.setScore(computeDistance(nd));
				if (nd.getScore() < maxDistance) maxDistance = nd.getScore();
				addChild(tree.getRoot(), nd);
			} // end if isLegal
		} // end for i
		for (int i = 0; i < tree.childCount(tree.getRoot()); i++) {
			nd = (MoveNode) tree.getData(childNode = tree.getChild(
					tree.getRoot(), i));
			// Keeps only the moves that waste the fewest pips.
			if (nd.getScore() > maxDistance) {
				tree.removeNode(childNode);
				// adjust loop
				i--;
			}
		}
		currentRoot = tree.getRoot();
	}

	private boolean isLegal(MoveNode nd) {
		int pips = dice.getDieValue(nd.getTo());
		int target = Board.targetPoint(player, nd.getFrom(), pips);
		int opponentCheckerCount;
		int homeCheckerCount = 0;

		// entering from the bar
		if (nd.getFrom() == Board.BAR) {
			// A bar checker may enter only where at most one opposing checker stands. While any
			// checker is on the bar, no other move is legal.
			opponentCheckerCount = board.getCheckerCount(target, (player == 0 ? 1 : 0));
			if (opponentCheckerCount <= 1) return true;
			else return false;
		} else if (nd.getFrom() != Board.BAR
				&& board.getCheckerCount(Board.BAR, player) > 0) return false;

		// bearing off is allowed only when no checkers are left outside the home zone.
		if (target > 23 || target < 0) {
			// targetPoint maps every move past the end to 24, so this branch is bearing off. It is
			// legal only with no checkers outside the last six points or on the bar, whatever the
			// exact pips.
			homeCheckerCount = board.checkerCount(player);
			if (homeCheckerCount == 0) return true;
			else return false;
		} else {
			opponentCheckerCount = board.getCheckerCount(target, (player == 0 ? 1 : 0));

			if (opponentCheckerCount <= 1) return true;
			else return false;
		}
	}

	private void computeTargetPoint(MoveNode nd) {
		int pips = dice.getDieValue(nd.getTo());
		// The returned hit flag is kept for the undo in makeMove.
		nd.setHit(board.tryMoveChecker(player, nd.getFrom(), pips));
	}

	// undoes the move made by computeTargetPoint
	private void makeMove(MoveNode nd) {
		int pips = dice.getDieValue(nd.getTo());
		board.applyMove(player, nd.getFrom(), pips, nd.isHit());
	}

	// return true if node is going to be moved off board
	private boolean isOffBoard(MoveNode nd) {
		int pips = dice.getDieValue(nd.getTo());
		int target = Board.targetPoint(player, nd.getFrom(), pips);
		if (!Board.isValidPoint(target)) return true;
		else return false;
	}

	// Return 0 if the checker stays on the board, otherwise the number of
	// pips beyond what bearing off needs (smaller score = better move).
	private int computeDistance(MoveNode nd) {
		if (!isOffBoard(nd)) return 0;
		int direction = player == 0 ? 1 : -1;
		int pips = dice.getDieValue(nd.getTo());
		int minDist;
		int base;
		// Player 0 from 22 with a 5 gives na 27, score 3; with a 2 it gives 24, score 0. Player 1
		// from 2 with a 5 gives -3, score 2; with a 3 it gives -1, score 0.
		int na = nd.getFrom() + direction * pips;
		if (na < 0) {
			minDist = -na;
			base = 1;
		} else {
			minDist = na;
			base = 24;
		}
		return minDist - base;
	}

	// Add node to tree and array of nodes, update node count

	private Node addChild(Node parent, MoveNode nd) {
		// Stores a copy so the caller may keep reusing nd. nodeCount restarts at zero with each
		// generation.
		MoveNode copy = (MoveNode) nd.copy();
		nodes[nodeCount] = copy;
		Node child = tree.addChild(parent, nodes[nodeCount]);
		nodeCount++;
		return child;
	}
}
