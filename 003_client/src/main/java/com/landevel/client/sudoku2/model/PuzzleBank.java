package com.landevel.client.sudoku2.model;

/**
 * The built-in puzzles SudokuBoard.generateBoard draws from, one set per difficulty. Each entry
 * is 81 digits row by row, '0' for an empty cell, conflict-free and with exactly one solution;
 * the board turns and renumbers the drawn puzzle, so a few entries per set suffice.
 */
public final class PuzzleBank {
    // Set one: 36 givens, solvable by naked singles alone (difficulties 0 and 1).
    private static final String[] SET_ONE = {
        "097000063504000100000070254003105000700020038200709410050090072008000900042610385",
        "001000758905000630003720000250100089008000204000802510090604100060300840500081960",
        "304670008190043600070902000041050060200007543503009001000080254857000000002030700"
    };

    // Set two: 30 givens, solvable by naked singles alone (difficulty 2).
    private static final String[] SET_TWO = {
        "340970000900060000000401005020007043650030010000100006060700300007000400194280600",
        "036090000000000905000028000000901657000060000610043800193004002004000730807602000",
        "003000006040000798827560000170690004000203900098004005000050000600100500050008001"
    };

    // Set three: 27 givens, needs hidden singles (difficulty 3).
    private static final String[] SET_THREE = {
        "000060000030715008000008090580304200710056000200000000020070080000003075007000130",
        "050962800090040300800000005030000000000050920100600000000300079070091003309000480",
        "000700000067500090000029000030804602000002400450000710090300000006910070700005040"
    };

    // Set four: 24-25 givens, not solvable by singles alone (difficulty 4).
    private static final String[] SET_FOUR = {
        "000002000200895000090010004000000003000007508400026010002000805640700000007001000",
        "500800007040000000007002509000039405000006003030050000106004000800000390000190000",
        "006008050010500000002107000007000160000001002009370008900083000000000400800706200"
    };

    public static int countSetOne() { return SET_ONE.length; }
    public static String getSetOnePuzzle(int i) { return SET_ONE[i]; }

    public static int countSetTwo() { return SET_TWO.length; }
    public static String getSetTwoPuzzle(int i) { return SET_TWO[i]; }

    public static int countSetThree() { return SET_THREE.length; }
    public static String getSetThreePuzzle(int i) { return SET_THREE[i]; }

    public static int countSetFour() { return SET_FOUR.length; }
    public static String getSetFourPuzzle(int i) { return SET_FOUR[i]; }
}
