/*
 * Shows the backgammon help screens. The constructor fills infoMenu with three icon items, which
 * carry ViewEvents of id 27 with indexes 0, 1 and 2, followed by a BACK text item with id 128.
 * shouldShowInfo takes an index and, for 0 to 2, adds the matching page of plain text to infoPage.
 * propagateKey lets the InfoPanel handle every key first and then marks key 69 in the caller's
 * flag array.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.InfoPanel;

/**
 * Info panel with three help entries and a back command. Its pages are filled in by shouldShowInfo.
 */
public final class HelpPanel extends InfoPanel {
	public HelpPanel() {
		// The items are added in menu order; each item's event index matches the case in
		// shouldShowInfo that holds its page text.
		infoMenu.addIconItem(getResourceString("Help_HowToPlayCaption"), new ViewEvent(27, 0));
		infoMenu.addIconItem(getResourceString("Help_GameModesCaption"), new ViewEvent(27, 1));
		infoMenu.addIconItem(getResourceString("Help_MultiplayerCaption"), new ViewEvent(27, 2));
		// BACK is the only text item; it gets a plain id, not a ViewEvent.
		infoMenu.addTextItem(getResourceString("BACK"), 128);
	}

	public final void resetState() {}

	public final void propagateKey(int i, boolean aflag[]) {
		// The superclass sees the key first and may already have set the flag; the switch below
		// can only raise aflag[0], never clear it.
		super.propagateKey(i, aflag);
		switch (i) {
		default:
			break;
		// For key 69, aflag[0] is set to true after the superclass call. aflag must hold at least
		// one element, or this throws ArrayIndexOutOfBoundsException.
		case 69:
			aflag[0] = true;
			break;
		}
	}

	protected final boolean shouldShowInfo(int i) {
		// Starting from "" keeps s definitely assigned for the compiler, even though each case
		// that reaches addText replaces it.
		String s = "";
		switch (i) {
		default:
			// Any index other than 0, 1 or 2 returns true without adding text, so infoPage keeps
			// whatever it already holds.
			return true;
		case 0:
		case 1:
		case 2:
			// The inner checks cover 0, 1 and 2, so each of those cases assigns its page before
			// addText is called.
			if (i == 0) {
				// Index 0 holds the rules of the game as one string, with \n splitting it into
				// topics such as objective, moves, doubles and bearing off.
				s = "Backgammon is a two-player game.\nItems: A board with 24 triangles (points), 30 playing pieces (stones) of two contrasting colors and two dice (one for each player).\nObjective: To move all fifteen stones into the inner table then begin to remove them off the board. The first player to bear off all fifteen stones wins.\nBeginning: Each player rolls one dice. The highest number plays first. \nIf equal numbers are rolled, both players must roll again until different numbers turn up.\nMaking Your Move: Each player moves by rolling the dice and then moving the total number shown. You can move two stones (one for each number rolled) or move one stone twice, for the total of both numbers rolled. A stone may be moved to any open point, a point occupied by the current players stones, or to a point occupied by only one of the opponent's stones. Moving one of your stones to a point occupied by only a single stone of the opponent is called 'HITTING'. This forces the opponent to remove the stone off the board and onto the bar (in the middle of the board). A player with a 'hit' stone on the bar can't move any other stones until the 'hit' stone is re-entered onto the board. A stone enters in the opposing inner table on an open point that is the same number as one of the numbers that appears on one of the dice during their next turn. A player may jump points occupied by opposing pieces. However, if a player wants to move a single stone the total number shown on both dice, the player may do so only if the stone would not land on an opponent controlled point (known as a 'closed point') when moving either single number shown on the dice. A player must use both numbers of the roll if possible. If he can use either, but not both, the higher number must be used. If neither number can be used, the turn is skipped.\nClosed Point: A point occupied by two or more opposing stones is called a closed point. You can not move your piece to an opponent's closed point.\nDoubles: Doubles are treated as if you rolled four dice with the same number. For example, if you rolled 6-6, you could move 4 stones six points each, or two stones 12 points each.\nBearing Off: Once you've moved all fifteen stones into your inner table, you may begin to bear off (remove your pieces from the board). You must bear off a point of the same number as the dice. For example, if you roll 4-5, you can remove one piece from the fourth point and one from the third. If your roll is higher than any occupied point, then you would remove a piece from the highest available point. You may also choose to use your rolls to move pieces within the inner table, without bearing off. For example, if you have 4 pieces on the fifth point  and 4 pieces on the third point, and you roll 2-2, you may choose to either advance 4 pieces on the fifth point to the third, 4 pieces from the third point to the first, or any other combination within the inner board.\nGammon and Backgammon: If the loser of a game has borne off at least one stone at the point of losing, he loses the single value of the game . \nHowever, if the loser has not borne off at least one stone, he is gammoned and loses double the base stake. If in a addition to having borne off no stone, the loser has a stone on the bar or in the opponent's inner table, he is chessed and loses triple the base stake.";
			} else if (i == 1) {
				// Index 1 describes the game modes and the board controls; the quotes around Back
				// and i are escaped inside the literal.
				s = "1. Quick Play: Quick Play games are designed for users with only a little time on their hands. In Quick Play Mode, you set basic game parameters and begin playing. Your game statistics are not saved.\n2. HotSeat Game:With HotSeat Games you can play against another person using the same device. Once you've completed your turn, your friend can play.\n3. Career Mode: Career mode allows you to create up to 3 seperate profiles. A new profile begins with a small amount of money. You can built up your bankroll by challenging increasingly difficult opponents.\nA. Character Profiles: Here is where you create a new character profile. Enter your name, city, and you are ready to go! Each profile will have its own saved gameplay statistics.      \nB. Practice: Participate in practice matches without wagering any of your characters money. Your wins/losses won't be recorded in your gameplay history.\nC. Money Games: Play games for money. The more money involved, the harder the opponent.\n4. Game Creation Options: This dialog is available from Quick Game Mode and Practice Games. Here you can determine the number of points required for victory, your stone color, and the game wager (multiplayer only).\n5. In-Game Options: This dialog is available from inside the game by pressing Menu -> Options. Here you can control the game speed, set the AI difficulty, alter the board orientation, and choose a board skin.\n6. The Backgammon Board: \nA. How the Table is Setup: The Menu and Retire buttons are on the bottom right,and the OK and \"Back\" buttons on the bottom left. OK is used to confirm your turn moves. This will end your turn. Back is used to undo a move within your turn.The \"i\" button is used to display information about the current game. The chat envelope opens the chat screen (multiplayer only).\nB. Making Your Move: Choose the piece you wish to move using your stylus or 5-way pad. You can either drag this piece to the desired location, or select the piece to display the available targets. Navigate to a target location (or click on it) to move the piece. When you've selected a piece, you can unselect it by pressing the target directly over the piece.";
			} else if (i == 2) {
				// Index 2 is a single paragraph on online play and has no \n breaks.
				s = "Multiplayer Games: You can play online for free against real people. Playing online requires a one time registration, which can be performed directly from the device. Simply choose a username, password, and enter your email to create a new online profile. You must have Internet-connectivity in order to play online. Once you've logged in with your profile, you are taken to the Multiplayer Lobby. In the Lobby, you can create a new game or join an existing game.";
			}
			// The whole page goes to infoPage in one addText call with 8 as its second argument,
			// the same value for all three pages.
			infoPage.addText(s, 8);
			// Returns true for the listed indexes as well, so this method returns true for every
			// index.
			return true;
		}
	}
}
