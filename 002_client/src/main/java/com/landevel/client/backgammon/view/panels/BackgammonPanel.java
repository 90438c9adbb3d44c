/*
 * Builds the backgammon game screen and keeps it in step with the game model. The screen holds two
 * background strips, the board, the inherited action button and message label, and menu, quit and
 * back buttons, each button with a region name, four text keys and an event id. On init it reads
 * the current game and options from Game.getGameModel() to choose the status text and the strip
 * images, and to decide whether back is enabled. Board events 159 and 160 become timed messages
 * and 161 is swallowed. Opening the chat locks the board and hides the buttons, and the remaining
 * public methods each forward to one board method.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.backgammon.model.Score;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.AbstractMessagePanel;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextButton;

public final class BackgammonPanel extends AbstractMessagePanel {

	private BackgammonBoardPanel board;
	private Label topStrip;
	private Label bottomStrip;
	private TextButton menuButton;
	private TextButton quitButton;
	private TextButton backButton;

	public BackgammonPanel() {
		// Instantiate controls.
		board = new BackgammonBoardPanel();
		topStrip = new Label();
		bottomStrip = new Label();
		menuButton = new TextButton();
		quitButton = new TextButton();
		backButton = new TextButton();

		// Setup controls composite tree.
		addChild(topStrip);
		addChild(bottomStrip);
		addChild(board);
		addChild(getActionButton());
		addChild(getMessageLabel());
		// Called after the action button and message label are added, so those inherited controls
		// are already children when the demo label is shown.
		showDemoLabel();
		
		// Setup controls.
		board.show();

		showNewMessageNotice();

		setRegionName("Screen");
		
		menuButton.setRegionName("Game_Menu_Btn");
		menuButton.setTexts("Game_Menu_BtnN", "Game_Menu_BtnF", "Game_Menu_BtnP", "Game_Menu_BtnD");
		menuButton.setEventId(120);
		menuButton.setVisible(true);
		menuButton.setGroupId(108);
		addChild(menuButton);

		quitButton.setRegionName("Game_Quit_Btn");
		quitButton.setTexts("Game_Quit_BtnN", "Game_Quit_BtnF", "Game_Quit_BtnP", "Game_Quit_BtnD");
		quitButton.setEventId(135);
		quitButton.setGroupId(4097);
		quitButton.setVisible(true);
		addChild(quitButton);

		backButton.setRegionName("Game_Back_Btn");
		backButton.setTexts("Game_Back_BtnN", "Game_Back_BtnF", "Game_Back_BtnP", "Game_Back_BtnD");
		backButton.setEventId(119);
		// Back is only made visible here; onInit decides whether it is enabled.
		backButton.setVisible(true);
		addChild(backButton);
	}

	public final void resetState() {}

	protected final void onInit() {
		super.onInit();

		// Both helpers read the model when they run, so the message and strips show the state as
		// of this init and stay as set until they are called again.
		updateMessage();
		updateBackground();

		// Back undoes a move of the local player's turn in hand: while a piece is chosen or once
		// the turn is complete.
		BackgammonGame game = currentGame();
		// Example: game state 4, end point 9, level 1 and two moves made gives enabled; the same
		// with a move count of 0 gives disabled, so at least one move must exist.
		backButton.setEnabled(4 == game.getGameState() && (3 == game.getEndPoint() || 9 == game.getEndPoint())
				&& 1 == game.getCurrentState().getLevel() && 0 < game.getMoveCount());
	}

	protected final void onShow() {
		super.onShow();
	}

	protected final void layoutChildren(ViewEvent viewevent) {
		int i = viewevent.getId();
		switch (i) {
		// These two ids go through showMessageTimed with 1000, unlike the steady text that
		// updateMessage sets with showMessage.
		case 159:
			showMessageTimed(getResourceString("IllegalPiece"), 1000);
			break;

		case 160:
			showMessageTimed(getResourceString("CantMovePiece"), 1000);
			break;

		// 161 is handled by doing nothing, so it never reaches the superclass.
		case 161:
			break;

		default:
			super.layoutChildren(viewevent);
			break;
		}
	}

	protected final void resetNotice(boolean flag) {
		super.resetNotice(flag);

		// The board and the buttons take input only while the chat is closed: the keys are the chat's.
		board.setEnabled(!isChatOpen());
		menuButton.setVisible(!isChatOpen());
		quitButton.setVisible(!isChatOpen());
		backButton.setVisible(!isChatOpen());
	}

	private void updateBackground() {
		String topStripName;
		String bottomStripName;
		Score score = (Score) Game.getGameModel().getOptions();
		// Example: a player-1 score of 0 picks the ALT strips; a score of 3 picks Game_TopBGStrip
		// and Game_BottomBGStrip. The options object must be a Score or the cast throws.
		boolean flag = score.getPlayer1Score() == 0;
		topStripName = !flag ? "Game_TopBGStrip" : "Game_ALTTopBGStrip";
		bottomStripName = !flag ? "Game_BottomBGStrip" : "Game_ALTBottomBGStrip";
		topStrip.setCaption(topStripName);
		topStrip.show();
		bottomStrip.setCaption(bottomStripName);
		bottomStrip.show();
	}

	/**
	 * Picks the text from the start point, then from the dice roll or end point. Values not listed
	 * trip Assert.assertTrue and show no new message.
	 */
	private void updateMessage() {
		BackgammonGame game = (BackgammonGame) Game.getGameModel().getGame();

		// States 0 and 1 clear the message, and state 5 leaves whatever text is already showing.
		switch (game.getGameState()) {
		case 0:
			showMessage("");
			break;

		case 1:
			showMessage("");
			break;

		case 2:
			// In state 2 the text comes from getDiceRoll: 0 clears it, 2 and 3 pick a resource,
			// and 1 or any other value trips the assert.
			switch (game.getDiceRoll()) {
			case 0:
				showMessage("");
				break;

			case 2:
				showMessage(getResourceString("WhoBeginsRolling"));
				break;

			case 3:
				showMessage(getResourceString("WhoBeginsDoubles"));
				break;
				
			default:
				Assert.assertTrue(false, "BackgammonPanel.UpdateMessage, unknown game who goes first state");
				break;
			}
			break;

		case 3:
			String s = getResourceString("WhoBegins");
			// Every %s in the resource is replaced by the current state's name.
			showMessage(StringUtil.replaceAll(s, "%s", game.getCurrentState().getName()));
			break;

		case 4:
			switch (game.getEndPoint()) {
			case 0:
				showMessage("");
				break;
				
			case 1:
				showMessage(getResourceString("DiceRolling"));
				break;
				
			case 2:
				// s is declared under case 3, but the outer switch body is one scope, so it is
				// visible here and is assigned before use.
				s = getResourceString("WhosTurn");
				showMessage(StringUtil.replaceAll(s, "%s", game.getCurrentState().getName()));
				break;
				
			case 3:
				showMessage(getResourceString("ChoosePiece"));
				break;
				
			case 4:
				showMessage(getResourceString("ChooseTarget"));
				break;
				
			case 5:
				showMessage(getResourceString("IllegalPiece"));
				break;
				
			case 6:
				showMessage(getResourceString("NoLegalMoves"));
				break;

			case 7:
			// 7 and 10 show the same text as case 2.
			case 10:
				s = getResourceString("WhosTurn");
				showMessage(StringUtil.replaceAll(s, "%s", game.getCurrentState().getName()));
				break;
				
			case 8:
				showMessage("");
				break;

			case 9:
				// Only level 1 gets the turn-complete text, shown with a duration of 9999999; any
				// other level clears the message.
				if (currentGame().getCurrentState().getLevel() == 1) {
					showMessageTimed(getResourceString("LocalTurnComplete"), 9999999);
					break;
				}
				
				showMessage("");
				break;
				
			default:
				Assert.assertTrue(false, "BackgammonPanel.UpdateMessage, unknown game turn state");
				break;
			}
			break;

		case 5:
			break;

		default:
			Assert.assertTrue(false, "BackgammonPanel.UpdateMessage, unknown game state");
			break;
		}
	}

	/**
	 * Uses the same lookup and cast as updateMessage, so a game model holding something other than
	 * a BackgammonGame throws ClassCastException.
	 */
	private static BackgammonGame currentGame() {
		return (BackgammonGame) Game.getGameModel().getGame();
	}


	/**
	 * Each public method from here on passes its arguments unchanged to one board method and adds
	 * no checks of its own.
	 */
	public final void startDiceAnimation() {
		board.initContainer();
	}

	public final void showDiceResult() {
		board.resetMoveTimer();
	}

	public final void updatePoint(int i) {
		board.findKeyHandler(i);
	}

	public final void enableInput() {
		board.selectDefaultPoint();
	}

	public final void continueInput() {
		board.selectNextPoint();
	}

	public final void showMoveTargets() {
		board.selectNearestPoint();
	}

	public final void resetMoves() {
		board.resetTarget();
	}

	public final void animateMove(int i, int j) {
		board.startMove(i, j);
	}

	public final void finishMoves() {
		board.endMove();
	}
}
