/*
 * Holds the backgammon state as a TurnGame built from a Board, Dice, MoveRules and an AI that
 * writes its picks into a MoveHistory. doMove spends a die, moves a checker by that die's value,
 * records the hit flag and feeds the move to the rules before the base class sees it; revertMove
 * undoes these steps. readState reads fields in the order writeState wrote them, then rebuilds the
 * rules by replaying every stored move. Once setLoser sets aiEnabled, isOver and getLeader stop
 * counting checkers and answer from that flag and the chosen state.
 */
package com.landevel.client.backgammon.model;

import com.landevel.client.backgammon.model.AI.BackgammonAi;
import com.landevel.client.backgammon.model.AI.MoveHistory;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.TurnGame;
import com.landevel.client.framework.tools.ByteBuffer;

public final class BackgammonGame extends TurnGame {

	private Board board = new Board();
	private Dice dice = new Dice();
	private MoveRules rules = new MoveRules();
	private BackgammonAi aiPlayer = new BackgammonAi();

	private MoveHistory moveHistory = new MoveHistory();
	private boolean aiEnabled;
	private int aiLevel;

	private int gameState = 0;

	/**
	 * turnState is read back through getEndPoint, and rollState through getDiceRoll.
	 */
	private int turnState = 0;

	private int rollState = 0;

	private boolean cubeOffered = false;

	/**
	 * 1 means no double accepted yet; doubleCube sets 2, which isDoubled tests together with
	 * cubeOffered.
	 */
	private int cubeValue = 1;

	public BackgammonGame() {
		// Loads the starting board layout before any other call can read the board.
		reset();
	}

	public final boolean isOver() {
		// After setLoser the game counts as over whatever the board holds.
		if (aiEnabled) {
			return true;
		}

		// Each player's count is point 25 plus every point from 0 upward until isValidPoint first
		// rejects an index; the game ends when either count is zero.
		int runners_0 = board.getCheckerCount(25, 0);
		for (int i = 0; Board.isValidPoint(i); i++) {
			runners_0 += board.getCheckerCount(i, 0);
		}
		int runners_1 = board.getCheckerCount(25, 1);
		for (int i = 0; Board.isValidPoint(i); i++) {
			runners_1 += board.getCheckerCount(i, 1);
		}

		if (runners_0 != 0 && runners_1 != 0) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * With the AI enabled, returns the opponent of the state selected by aiLevel. Otherwise it
	 * returns 0 if player 0 has no checkers on valid points or the bar, 1 if player 1 has none, and 2 if both
	 * still have some. Player 0 is checked first, so it wins a tie.
	 */
	private int getLeader() {
		// Answers from the state at index aiLevel, which setLoser stored.
		if (aiEnabled) {
			return getOpponent(((Player2)getState(aiLevel)).getColor());
		}

		int runners_0 = board.getCheckerCount(Board.BAR, 0);
		for (int i = 0; Board.isValidPoint(i); i++) {
			runners_0 += board.getCheckerCount(i, 0);
		}
		int runners_1 = board.getCheckerCount(Board.BAR, 1);
		for (int i = 0; Board.isValidPoint(i); i++) {
			runners_1 += board.getCheckerCount(i, 1);
		}

		if (runners_0 == 0) {
			return 0;
		}
		if (runners_1 == 0) {
			return 1;
		}

		return 2;
	}

	/**
	 * Returns 0 while play goes on and 1 once setLoser has ended it. Otherwise p is the player
	 * other than the leader: 1 if p still has checkers on point 24, 3 if p has any on point 25 or
	 * on a point scanned from 5 downward (p 0) or from 18 upward (p 1), else 2. For example,
	 * leader 0 gives p 1, and with point 24 empty and one checker on point 18 the scan returns 3
	 * at once.
	 */
	public final int clearMoves() {
		if (!isOver()) {
			return 0;
		}

		if (aiEnabled) {
			return 1;
		}

		int p = (getLeader() == 0) ? 1 : 0;

		if (board.getCheckerCount(24, p) == 0) {
			if (board.getCheckerCount(25, p) > 0) {
				return 3;
			}

			for (int i = ((p == 0) ? 5 : 18), d = ((p == 0) ? -1 : 1); Board.isValidPoint(i); i += d) {
				if (board.getCheckerCount(i, p) > 0) {
					return 3;
				}
			}

			return 2;
		}

		return 1;
	}

	/**
	 * The base reset runs first; then the three state fields, the AI flag and the cube value go
	 * back to defaults and the board reloads its layout.
	 */
	public final void reset() {
		super.reset();

		gameState = 0;
		turnState = 0;
		rollState = 0;

		aiEnabled = false;
		cubeValue = 1;

		board.loadLayout();
	}

	public final void doMove(com.landevel.client.framework.model.Move move) {
		Move bm = (Move)move;

		// The die is marked used before its value is read. The destination from moveChecker is
		// stored in the move so revertMove can undo it later.
		dice.useDie(bm.getTo());
		// getTo is used as a die index into Dice, so the checker travels the value of the die that
		// the move names.
		int dieValue = dice.getDieValue(bm.getTo());

		bm.setHit(board.tryMoveChecker(getCurrentPlayer2(), bm.getFrom(), dieValue));
		// true applies the move to the rules; revertMove passes false.
		rules.applyMove(bm, true);

		// The base class is called only after dice, board and rules have all changed.
		super.doMove(move);
	}

	/**
	 * No base call is made here. For doubles, releaseDie frees whichever die was used last, so the
	 * value read is the same one doMove used.
	 */
	protected final void revertMove(com.landevel.client.framework.model.Move move) {
		Move bm = (Move)move;

		dice.releaseDie(bm.getTo());
		int dieValue = dice.getDieValue(bm.getTo());

		board.applyMove(getCurrentPlayer2(), bm.getFrom(), dieValue, bm.isHit());
		rules.applyMove(bm, false);
	}

	/**
	 * Nothing happens once the game is over. Dice values are kept and only their used flags clear;
	 * new values come from setOpeningRoll.
	 */
	public final void nextTurn() {
		if (isOver()) {
			return;
		}

		clearHistory();
		nextPlayer();
		dice.clearUsed();
	}

	public final void setGameState(int value) {
		gameState = value;
	}

	public final void setTurnState(int value) {
		turnState = value;
	}

	public final void setRollState(int value) {
		rollState = value;
	}

	public final int getGameState() {
		return gameState;
	}

	public final int getEndPoint() {
		return turnState;
	}

	public final int getDiceRoll() {
		return rollState;
	}

	/**
	 * Returns 1 when getLeader equals the colour of state 1, otherwise 0.
	 */
	public final int getPlayerCount() {
		int playerCount = 0;

		if (getLeader() == ((Player2)getState(1)).getColor()) {
			playerCount++;
		}

		return playerCount;
	}

	public final boolean hasNoMoves() {
		if (!rules.hasMoves())	{
			return true;
		}

		return false;
	}

	/**
	 * With the current state at level 2, the turn also ends once the AI history marker reaches its
	 * count, e.g. 3 stored moves and index 3.
	 */
	public final boolean isTurnComplete() {
		boolean double_ok = (getCurrentState().getLevel() == 2);
		return isOver() || dice.isTurnExhausted() || rules.isFinished() || (double_ok && getAiMoves().getCount() == getAiMoves().getIndex());
	}

	/**
	 * The dice are always rolled; unless keepBoard is set, the rules are rebuilt for the current
	 * player against the new dice.
	 */
	public final void setOpeningRoll(boolean keepBoard) {
		dice.roll();

		if (!keepBoard) {
			rules.setup(getCurrentPlayer2(), board, dice);
			rules.reset();
		}
	}

	public final int getCurrentPlayer2() {
		return ((Player2)getCurrentState()).getColor();
	}

	public final boolean canMoveFrom(int index) {
		return rules.canMoveFrom(index);
	}

	public final void computeMoves(int from, int[] moves, int[] dice) {
		rules.computeMoves(from, moves, dice);
	}

	/**
	 * die is a die index; its value is handed to Board.targetPoint.
	 */
	public final int evaluateMove(int from, int to, int die) {
		return Board.targetPoint(from, to, dice.getDieValue(die));
	}

	public final void setSeed(int initialSeed) {
		dice.setSeed(initialSeed);
	}

	/**
	 * Picks state 0 when its level is 2, else state 1; aiAcceptsDouble decides for that state's
	 * colour.
	 */
	private int getTurnIndex() {
		if (getState(0).getLevel() == 2) {
			return 0;
		}
		else {
			return 1;
		}
	}

	public final void computeAiMoves() {
		aiPlayer.beginTurn(getCurrentPlayer2(), board, dice);
		// The AI writes its chosen moves into moveHistory, which getAiMoves exposes.
		aiPlayer.play(moveHistory);
	}

	public final MoveHistory getAiMoves() {
		return moveHistory;
	}

	public final Board getBoard() {
		return board;
	}

	public final Dice getDice() {
		return dice;
	}

	/**
	 * readState must read these fields in exactly this order.
	 */
	public final void writeState(ByteBuffer d1) {
		super.writeState(d1);

		d1.writeInt2(gameState);
		d1.writeInt2(turnState);
		d1.writeInt2(rollState);
		board.writeState(d1);
		dice.writeState(d1);
		d1.writeBoolean2(cubeOffered);
		d1.writeInt2(cubeValue);
	}

	public final void readState(ByteBuffer d1) {
		super.readState(d1);

		gameState = d1.readInt2();
		turnState = d1.readInt2();
		rollState = d1.readInt2();
		board.readState(d1);
		dice.readState(d1);
		cubeOffered = d1.readBoolean2();
		cubeValue = d1.readInt2();

		// The rules are not serialized, so they are rebuilt from the restored board and dice and
		// then replay every move the base class restored.
		rules.setup(getCurrentPlayer2(), board, dice);
		rules.reset();

		for (int i = 0; i < getMoveCount(); i++){
			rules.applyMove((Move)getMove(i), true);
		}
	}

	public final int getInitialStateCount() {
		return 2;
	}

	protected final com.landevel.client.framework.model.Move createMove() {
		return new Move();
	}

	protected final com.landevel.client.framework.model.PlayerState createState() {
		return new Player2();
	}

	/**
	 * Three cases follow from checkerCount. When both sides have checkers, a pip difference over
	 * 60 declines and under -60 accepts. When both have none, the countOnPoint difference is used
	 * with a limit of 2. Between the limits a 50 percent random draw decides.
	 */
	public final boolean aiAcceptsDouble() {
		int me = ((Player2)getState(getTurnIndex())).getColor();

		int uPipDiff = board.pipCount(me, false) - board.pipCount(getOpponent(me), false);
		int uPtDiff = board.countOnPoint(me, false) - board.countOnPoint(getOpponent(me), false);

		if (((board.checkerCount(me)) > 0) && ((board.checkerCount(getOpponent(me))) > 0))	{
			if (uPipDiff > 60) {
				return false;
			}
			else if (uPipDiff < -60) {
				return true;
			}
			else if ((Game.nextRandomInt() % 100) < 50) {
				return true;
			}
			else {
				return false;
			}
		}
		else if ((board.checkerCount(me) == 0) && (board.checkerCount(getOpponent(me)) == 0)) {
			if (uPtDiff > 2) {
				return false;
			}
			else if (uPtDiff < -2) {
				return true;
			}
			else if ((Game.nextRandomInt() % 100) < 50) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			int uTakeItOrLeaveIt = 0;

			// In the mixed case, them is whichever side has a checkerCount of zero.
			int them = ((board.checkerCount(me) == 0)) ? me : (getOpponent(me));

			int uBackMenPlus = board.countOnPoint(them, false);

			int uTheirPipCount = board.pipCount(getOpponent(them), true);
			// For example, 8 on-point checkers for them against 2 plus a pip count of 9 / 3 gives
			// 8 - 5 = 3, above 2, so take stays 0. That returns false when them is me and true
			// otherwise.
			int uTheirBackMenDiff = board.countOnPoint(getOpponent(them), true) + (uTheirPipCount / 3);

			int uAllDiff = uBackMenPlus - uTheirBackMenDiff;

			if (uAllDiff > 2) {
				uTakeItOrLeaveIt = 0;
			}
			else if (uAllDiff < -2) {
				uTakeItOrLeaveIt = 1;
			}
			else if ((Game.nextRandomInt() % 100) < 50) {
				uTakeItOrLeaveIt = 1;
			}

			if (them == me) {
				return (uTakeItOrLeaveIt != 0);
			}
			else {
				if (uTakeItOrLeaveIt != 0) {
					return false;
				}
				else {
					return true;
				}
			}
		}
	}

	public final void setCubeOffered(boolean v) {
		// Resets cubeValue to 1, so doubleCube must follow this call, not precede it.
		cubeOffered = v;
		cubeValue = 1;
	}

	/**
	 * isDoubleOffered is the other case: offered while the cube is not yet 2.
	 */
	public final boolean isDoubled() {
		if (true == cubeOffered && 2 == cubeValue)
			return true;
		return false;
	}

	public final boolean isDoubleOffered() {
		if (true == cubeOffered && false == isDoubled())
			return true;
		return false;
	}

	public final void doubleCube() {
		cubeValue = 2;
	}

	/**
	 * level becomes the state index that getLeader reads; only reset clears the flag.
	 */
	public final void setLoser(int level) {
		aiEnabled = true;
		aiLevel = level;
	}

	public final void clearPoint(int index) {
		board.clear(index);
	}

	protected final void onActiveIndexChanged() {
		// Active indices 0 to 2 become the AI level; any other index leaves the level unchanged.
		switch (getActiveIndex()) {

		case 0x00: {
			aiPlayer.setLevel(0);
			break;
		}
		case 0x01: {
			aiPlayer.setLevel(1);
			break;
		}
		case 0x02: {
			aiPlayer.setLevel(2);
			break;
		}

		}
	}

	/**
	 * Any value other than 0 maps to 0.
	 */
	private static int getOpponent(int player) {
		return (player == 0) ? 1 : 0;
	}

}
