package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;

import com.landevel.client.MidletDriver;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.MainMenuPanel;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.controls.Widget;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.sudoku2.model.MoveValue;
import com.landevel.client.sudoku2.model.SudokuBoard;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.GameMenuPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

/** Sudoku as the tests play it: the start, the new-game form, the in-game menu and the board. */
final class SudokuPlay {
    static final int SOFT2 = -7, POUND = 35, STAR = 42;

    /** A first start: past the trial nag (continue) to the new-game form. */
    static void start() throws InterruptedException {
        MidletDriver.start("com.landevel.client.sudoku2.platform.PMain");
        waitForTop(RegistrationNagPanel.class, 20000);
        keys(RIGHT, SELECT);
        waitForTop(GameCreationPanel.class, 5000);
    }

    static void keys(int... codes) throws InterruptedException {
        for (int i = 0; i < codes.length; i++) {
            press(codes[i]);
        }
    }

    /** The form's OK, with the board type and difficulty as they stand. */
    static SudokuGameModel play() throws InterruptedException {
        keys(DOWN, DOWN, DOWN, DOWN, SELECT);
        waitForTop(SudokuGamePanel.class, 5000);
        return game();
    }

    static SudokuGameModel game() {
        return (SudokuGameModel) Game.getGameModel().getGame();
    }

    /** Opens the in-game menu and picks the item that many steps down (negative: up). */
    static void menu(int steps) throws InterruptedException {
        press(SOFT2);
        waitForTop(GameMenuPanel.class, 3000);
        for (int i = 0; i < Math.abs(steps); i++) {
            press(steps < 0 ? UP : DOWN);
        }
        press(SELECT);
    }

    /** In-game menu, Main Menu, and yes to leaving the game. */
    static void toMainMenu() throws InterruptedException {
        menu(1);
        waitForTop(MessageBox.class, 3000);
        press(SELECT);
        waitForTop(MainMenuPanel.class, 3000);
    }

    /** The list on the top panel (profile details, statistics). */
    static ListBox list() {
        Widget panel = (Widget) top();
        int i = 0;
        while (!(panel.getChild(i) instanceof ListBox)) {
            i++;
        }
        return (ListBox) panel.getChild(i);
    }

    /** Digit d on the board (number key, numeric input). */
    static void digit(int d) throws InterruptedException {
        press('0' + d);
    }

    /** Moves the board cursor to (col, row); the first key of a new game only gives the board focus. */
    static void moveTo(int col, int row) throws InterruptedException {
        SudokuGamePanel panel = (SudokuGamePanel) top();
        if (!panel.board.isFocused()) {
            press(DOWN);
        }
        Point at = panel.getSelectedCell();
        for (int i = at.getX(); i != col; i += col > i ? 1 : -1) {
            press(col > i ? RIGHT : LEFT);
        }
        for (int i = at.getY(); i != row; i += row > i ? 1 : -1) {
            press(row > i ? DOWN : UP);
        }
    }

    /** Fills every empty cell but the one nearest the top-left with its solution; returns that cell and its digit. */
    static int[] fillAllButOne(SudokuGameModel game) {
        SudokuBoard solved = new SudokuBoard();
        solved.copyFrom(game.board);
        solved.solve();
        int last = -1;
        for (int i = 0; i < 81; i++) {
            if (game.board.getDigitByIndex(i) == 0 && (last == -1 || i % 9 + i / 9 < last % 9 + last / 9)) {
                last = i;
            }
        }
        for (int i = 0; i < 81; i++) {
            if (i != last && game.board.getDigitByIndex(i) == 0) {
                game.doMove(new MoveValue(0, i, solved.getDigitByIndex(i)));
            }
        }
        return new int[] { last, solved.getDigitByIndex(last) };
    }
}
