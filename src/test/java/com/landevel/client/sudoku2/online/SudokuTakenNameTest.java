package com.landevel.client.sudoku2.online;

import static org.junit.Assert.assertEquals;

import com.landevel.client.framework.Game;

import org.junit.Test;

/** Registering a name that the server already holds is refused with the client's message. */
public class SudokuTakenNameTest {

    @Test
    public void refusesATakenName() throws Exception {
        SudokuAccountTest.openLogin();
        SudokuAccountTest.otherClient("carol");
        SudokuAccountTest.register("carol");
        assertEquals("Username already exists. Try another one.",
                Game.getNetworkManager().getTransport().getErrorMessage());
    }
}
