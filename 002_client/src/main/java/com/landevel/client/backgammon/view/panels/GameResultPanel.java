/*
 * Fills the result screen each time it is shown, choosing win or lose text, a background and
 * animation frames. onShow takes the win multiplier from clearMoves. It counts the player as the
 * winner when the model's getPot value equals the game's player count, when that value is -1, or
 * when the model state is 2.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.view.controls.SelectionCycler;

public final class GameResultPanel extends com.landevel.client.framework.mc1framework.view.panels.GameResultPanel
{
	SelectionCycler resultImage = new SelectionCycler();
	
	public GameResultPanel()
	{
		resultImage.setRegionName("GameResult_Image_Img");		
		addChild(resultImage);
	}
	
	public final void resetState()
	{
		return;
	}
	
	protected final void onShow()
	{
		super.onShow();
		// Clears frames from an earlier showing before new ones are added.
		resultImage.resetState();
		// Only multipliers 1 to 3 add a suffix to the win text; any other value leaves it bare.
		int multiplier = ((BackgammonGame)getGameModel().getGame()).clearMoves();
		int playerIndex = getGameModel().getGame().getPlayerCount();
		getGameModel().getGame().getState(playerIndex);
		int oReturn = ((GameModel)getGameModel()).getPot();

		if ((oReturn == playerIndex) || (oReturn == -1) ||
			getGameModel().getState() == 2)
		{ //Player won
			// Five frames, WinAnim0 to WinAnim4.
			for (int index = 0; index < 5; index++)
			{
				resultImage.addItem("GameResult_WinAnim" + index);
			}
			String result = localize("GameResult_YouWinCaps");
			switch (multiplier)
			{
				case 1: result += "!"; break;
				case 2: result += " - GAMMON!"; break;
				case 3: result += " - BACKGAMMON!"; break;
			}
			// Only local games get a background image and animated frames; other games get text
			// only.
			if (((GameModel)getGameModel()).isLocalGame())
			{
				setResultText(result, true);
				setResultImage("GameResult_WinBg");
				resultImage.startAnimation();
			}
			else
			{
				setResultText(result, false);
			}
		}
		else
		{ //Player lost
			String result = localize("GameResult_YouLoseCaps");
			if (((GameModel)getGameModel()).isLocalGame())
			{
				setResultText(result, true);
				setResultImage("GameResult_LoseBg");
				// Four frames, LoseAnim0 to LoseAnim3.
				for (int index = 0; index < 4; index++)
				{
					resultImage.addItem("GameResult_LoseAnim" + index);	
				}
			}
			else
			{
				setResultText(result, false);	
			}
		}
	}
}
