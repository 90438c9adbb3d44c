/*
 * Completes a quick game by filling all but one cell through the model and typing the last
 * solution digit. It then follows the result screen back to the new-game form, and checks that the
 * profile counted one solve at the board's difficulty.
 */
package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.framework.Game;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.model.SudokuStatsModel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.GameResultPanel;

import org.junit.Test;

/** The last digit finishes the quick game; any key shows the result, and the solve is counted. */
public class SudokuFinishTest {

    @Test
    public void lastDigitResultAndStatistics() throws Exception {
        start();
        SudokuGameModel game = play();
        // Returns the remaining cell index and its digit; index 20, for example, becomes column 2,
        // row 2.
        int[] last = fillAllButOne(game);
        moveTo(last[0] % 9, last[0] / 9);
        keys('0' + last[1]);
        assertEquals(19, game.stage);
        press(SELECT);
        waitForTop(GameResultPanel.class, 5000);
        SudokuStatsModel profile = (SudokuStatsModel) Game.getGameModel().getActiveProfile();
        assertEquals(1, profile.getStats().getCount(game.board.getDifficulty()));
        press(SELECT);
        waitForTop(GameCreationPanel.class, 3000);
    }
}
