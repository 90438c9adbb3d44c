/*
 * Plays a career money game by key presses on the emulated device. The active profile is read
 * before and after the game, so its money (getStatus) and rating (getTimeLimit) can be compared.
 */
package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameListPanel;
import com.landevel.client.backgammon.view.panels.RankScorePanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.mc1framework.view.panels.CareerMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc1framework.view.panels.ProfileSelectPanel;

import org.junit.Test;

/**
 * A profile is made (its name typed as one letter, "2" once), a money game is won against the
 * first opponent, and OK leads back to the lobby with the stake won and the rating raised.
 */
public class CareerTest {

    @Test
    public void moneyGameChangesBalanceAndRating() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        goToMainMenu();
        // These four presses lead from the main menu to the profile list; their count follows the
        // menu order.
        press(SELECT);
        press(DOWN);
        press(SELECT);
        press(SELECT);
        waitForTop(ProfileSelectPanel.class, 5000);
        // UP then SELECT on the profile list opens the new-profile form.
        press(UP);
        press(SELECT);
        waitForTop(ProfileCreationPanel.class, 5000);
        // Two DOWNs reach the name field; one press of key 2 types 'a', since multi-tap picks the
        // letter at index n after n + 1 presses on "abc".
        press(DOWN);
        press(DOWN);
        press('2');
        // Two more DOWNs and SELECT save the profile and return to the list.
        press(DOWN);
        press(DOWN);
        press(SELECT);
        waitForTop(ProfileSelectPanel.class, 5000);
        GameSettings profile = (GameSettings) Game.getGameModel().getActiveProfile();
        assertEquals("a", profile.getName());
        // Both values are taken before the game, so the last assertions compare against them.
        int money = profile.getStatus();
        int rating = profile.getTimeLimit();

        // From the career menu, the second item lists games; the first opponent's score screen
        // comes next, then the board.
        press(SELECT);
        waitForTop(CareerMenuPanel.class, 5000);
        press(DOWN);
        press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        press(SELECT);
        waitForTop(RankScorePanel.class, 5000);
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);
        // The side endgame with dice seed 2 lets the local seat win the same way on every run.
        setBoard(Board.SIDE_ENDGAME_LAYOUT, 2);
        playToResult(60000);
        press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        // The stake won is exactly 10, while the rating only has to rise.
        assertEquals(money + 10, profile.getStatus());
        assertTrue(profile.getTimeLimit() > rating);
    }
}
