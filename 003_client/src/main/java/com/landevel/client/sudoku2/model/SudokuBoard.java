/*
 * Models a 9x9 Sudoku as 81 packed int masks plus a move history that rebuildCandidates replays to
 * recompute every mask. Puzzles come from PuzzleBank sets chosen by difficulty, then rotated and
 * digit-permuted by a seeded linear congruential generator, so a ten-character code reproduces the
 * same board. Player moves go through setCell, clearCell, undo and reset. solve and findHint
 * snapshot the board through writeTo and readFrom, run search, and restore the snapshot when the
 * result must not stay. search alternates propagate, which places singles found by
 * applyTechniques, with guesses from tryDigit that backtrack undoes, and the generator state and
 * hint scratch arrays are static and shared by every instance.
 */
package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.TextUtil;
import com.landevel.client.framework.tools.TimeUtil;

/**
 * Cells are indexed row*9+column from 0 to 80, and public methods taking two coordinates take the
 * column first, then the row.
 */
public final class SudokuBoard extends BaseObject {
    // Per cell: bits 7-15 mark excluded digits, bits 16-19 hold the digit, 0x100000 marks a given.
    private int[] cellMasks;
    /**
     * Number of live entries in history; replay, undo and backtrack only look below it.
     */
    private long historyCount;
    // Per move: bits 0-6 cell, bits 16-19 digit, 0x100000 given, 0x200000 guess, 0x400000 superseded.
    private long[] history;
    /**
     * Number of valid entries in candidates, capped at 81 when singles are collected.
     */
    private long candidateCount;
    /**
     * Each entry holds a cell in bits 0-6, a digit in bits 16-19 and a row (0x1000000), column
     * (0x2000000) or block (0x4000000) tag from findAllSingles; pickNextCell reuses it with an
     * excluded-digit count in the digit field.
     */
    private long[] candidates;
    private int pendingCell;
    private long pendingValue;
    private long savedSeed;
    /**
     * Counts propagation rounds that found at least one single; clearBoard sets it to zero.
     */
    int attempts;
    /**
     * Values 0 to 4 pick a PuzzleBank set in generateBoard; 5 gives an empty board.
     */
    private int difficulty;
    /**
     * Kept at ten characters, because readFrom overwrites it with setCharAt, which cannot grow it.
     */
    private StringBuffer code;
    /**
     * Bit d-1 of a cell's entry marks pencilled digit d.
     */
    private int[] pencilMarks;
    /**
     * State for nextRandom; it is static, so seeding or drawing on one board changes the sequence
     * every other board sees.
     */
    static long rngState = 0;
    /**
     * hintCells[p] holds the excluded-digit count at position p of the unit last passed to
     * computeUnitCounts.
     */
    static int[] hintCells = new int[9];
    /**
     * hintCols[d-1] counts the cells of that unit that still allow digit d.
     */
    static int[] hintCols = new int[9];
    /**
     * Indexed by digit 1 to 9 in findNakedPairs: the bitmap of the two block positions where that
     * digit fits, or 0.
     */
    static int[] hintRows = new int[10];

    /**
     * Cell index from bits 0-6 of a history or candidate word; 80 fits in seven bits.
     */
    private static int boardToRow(int value) {
        return 127 & value;
    }

    private static int constructIndex(int tag) {
        return tag;
    }

    /**
     * The exclusion bit for digit d is bit 6+d, so 1 maps to 0x80 and 9 to 0x8000, all inside
     * 0xff80, while 0 would give 0x40, outside it. findNakedPairs also uses it as a bitmap of
     * positions 0 to 8.
     */
    private static int constructBit(int index) {
        return 1 << 6 + index;
    }

    /**
     * Reads the 4-bit digit field at bits 16-19, 0 meaning empty: 0x30085 gives 3.
     */
    private static int generateError(int bits) {
        return (0xf0000 & bits) >> 16;
    }

    /**
     * Shifts a digit, or a count up to 9, into bits 16-19.
     */
    private static int hexNumberValue(int index) {
        return index << 16;
    }

    /**
     * Row of a cell: cell 41 gives 4.
     */
    private static int col(int index) {
        return index / 9;
    }

    /**
     * Column of a cell: cell 41 gives 5.
     */
    private static int arrow(int index) {
        return index % 9;
    }

    /**
     * Block number counted left to right, then top to bottom: cell 41 gives 3*(4/3)+5/3 = 4.
     */
    private static int helper(int index) {
        return 3 * (col(index) / 3) + arrow(index) / 3;
    }

    private static int offset(int row, int col) {
        return row * 9 + col;
    }

    /**
     * Same block number as helper, computed from a row and a column.
     */
    private static int cstrArraySize(int row, int col) {
        return 3 * (row / 3) + col / 3;
    }

    /**
     * The nine excluded-digit bits of a cell.
     */
    private int angle(int index) {
        return cellMasks[index] & 0xff80;
    }

    private int colx(int index) {
        return generateError(cellMasks[index]);
    }

    /**
     * True when the cell holds no digit.
     */
    private boolean mix(int cell) {
        return 0 == colx(cell);
    }

    /**
     * True when digit bit is excluded for the cell, either by a peer or because the cell is
     * filled.
     */
    private boolean in(int index, int bit) {
        return 0 != (cellMasks[index] & constructBit(bit));
    }

    private boolean block(int index) {
        return 0 != (cellMasks[index] & 0x100000);
    }

    /**
     * Cell at position col of row row.
     */
    private static int cx(int row, int col) {
        return offset(row, col);
    }

    /**
     * Cell at position row of column col; the column comes first.
     */
    private static int x(int col, int row) {
        return offset(row, col);
    }

    /**
     * Cell at position col of block row: block 4, position 5 gives row 3+1 and column 3+2, which
     * is cell 41.
     */
    private static int colx(int row, int col) {
        return offset(3 * (row / 3) + col / 3, 3 * (row % 3) + col % 3);
    }

    /**
     * History holds three entries per cell, and code starts as ten '0' characters.
     */
    public SudokuBoard() {
        cellMasks = new int[81];
        history = new long[243];
        candidates = new long[81];
        code = new StringBuffer("0000000000");
        pencilMarks = new int[81];
    }

    /**
     * Snapshot constructor used by solve, findHint and isSolvable.
     */
    private SudokuBoard(SudokuBoard sudoku2Board) {
        this();
        copyFrom(sudoku2Board);
    }

    /**
     * Serializes the source and reads it back into this board's own arrays, so the two boards
     * share no arrays; the static generator state is not copied.
     */
    public final void copyFrom(SudokuBoard sudoku2Board) {
        ByteBuffer writer = new ByteBuffer();
        ByteBuffer reader = new ByteBuffer();
        sudoku2Board.writeTo(writer);
        reader.load(writer.getData(), writer.getLength());
        readFrom(reader);
    }

    /**
     * The field order must match readFrom exactly: masks, history count and entries, candidate
     * count and entries, five scalars, ten code characters, then pencil marks. long fields are
     * narrowed to int before writing.
     */
    public final void writeTo(ByteBuffer buffer) {
        int i = 0;

        while (i < 81) {
            buffer.writeInt2(cellMasks[i]);

            i++;
        }
        int j = 0;

        buffer.writeInt2((int) historyCount);

        while (j < 243) {
            buffer.writeInt2((int) history[j]);

            j++;
        }
        int k = 0;

        buffer.writeInt2((int) candidateCount);

        while (k < 81) {
            buffer.writeInt2((int) candidates[k]);

            k++;
        }
        int l = 0;

        buffer.writeInt2(pendingCell);
        buffer.writeInt2((int) pendingValue);
        buffer.writeInt2((int) savedSeed);
        buffer.writeInt2(attempts);
        buffer.writeInt2(difficulty);

        while (l < 10) {
            buffer.writeInt2(code.charAt(l));

            l++;
        }
        int i1 = 0;

        while (i1 < 81) {
            buffer.writeInt2(pencilMarks[i1]);

            i1++;
        }
    }

    /**
     * Reads into the existing arrays in writeTo's order, so the buffer must come from writeTo.
     */
    public final void readFrom(ByteBuffer buffer) {
        int i = 0;

        while (i < 81) {
            cellMasks[i] = buffer.readInt2();

            i++;
        }
        int j = 0;

        historyCount = buffer.readInt2();

        while (j < 243) {
            history[j] = buffer.readInt2();

            j++;
        }
        int k = 0;

        candidateCount = buffer.readInt2();

        while (k < 81) {
            candidates[k] = buffer.readInt2();

            k++;
        }
        int l = 0;

        pendingCell = buffer.readInt2();
        pendingValue = buffer.readInt2();
        savedSeed = buffer.readInt2();
        attempts = buffer.readInt2();
        difficulty = buffer.readInt2();

        while (l < 10) {
            code.setCharAt(l, (char) buffer.readInt2());

            l++;
        }
        int i1 = 0;

        while (i1 < 81) {
            pencilMarks[i1] = buffer.readInt2();

            i1++;
        }
    }

    // Derives a nonzero seed from the clock, builds the puzzle code and generates the board.
    private void generateWithRandomCode() {
        long l = 0;

        for (; l == 0; ) {
            // The seed is the square of the clock reading divided by 10 and made non-negative.
            long l1 = TimeUtil.now();
            l = l1 * l1 / 10;

            if (l < 0) {
                l *= -1;
            }

            // A nonzero value up to 0x19999999 ends the loop unchanged, because continue jumps to
            // the l == 0 test. Larger values are reduced modulo 0x3b9aca00 (10^9), and the loop
            // repeats only if that gives 0, so the seed always fits in nine decimal digits.
            if (l <= 0x19999999) {
                continue;
            }

            l %= 0x3b9aca00;
        }

        // Difficulty 2 and seed 12345 give the code 2000012345: one difficulty digit, then the
        // seed zero-padded to nine digits. Difficulty 5 or more writes ten dashes instead.
        code.setLength(0);

        if (difficulty < 5) {
            String s = String.valueOf(l);

            do {
                if (s.length() >= 9) {
                    break;
                }

                s = new StringBuffer().append("0").append(s).toString();
            } while (true);

            code.append((char) (48 + difficulty));
            code.append(s);
        } else {
            for (int i = 0; i < 10; i++) {
                code.append('-');
            }
        }

        // Seeding right before generateBoard makes the puzzle depend only on this seed and the
        // difficulty.
        seedRandom(l);
        generateBoard();
        rebuildCandidates();
    }

    /**
     * generateBoard handles difficulties 0 to 5, and any other value reaches its failing
     * assertion.
     */
    public final void generate(int i) {
        difficulty = i;
        generateWithRandomCode();
    }

    /**
     * Reverses generateWithRandomCode: 2000012345 sets difficulty 2 and seed 12345. Since
     * generateBoard draws its random numbers in a fixed order, the same board results.
     */
    public final void loadCode(String s) {
        int length = s.length();
        Assert.assertTrue(length == 10, "Sudoku2Board.GenerateFromCode, bad code length");

        difficulty = s.charAt(0) - 48;

        int i = TextUtil.parseIntSafe(s.substring(1));

        seedRandom(i);
        code.delete(0, code.length());
        code.append(s);

        generateBoard();
        rebuildCandidates();
    }

    /**
     * Digit at column i, row j, or 0 when the cell is empty.
     */
    public final int getDigitAt(int i, int j) {
        return generateError(cellMasks[offset(j, i)]);
    }

    public final int getDigitByIndex(int i) {
        return generateError(cellMasks[i]);
    }

    /**
     * True when digit k is not excluded at column i, row j; a filled cell excludes all nine
     * digits.
     */
    public final boolean isAllowed(int i, int j, int k) {
        return !in(offset(j, i), k);
    }

    public final boolean canPlaceIndex(int i, int j) {
        return !in(i, j);
    }

    public final int getDifficulty() {
        return difficulty;
    }

    public final String getBoardCode() {
        return code.toString();
    }

    /**
     * Searches on the live board after snapshotting it. Returns 0 and keeps the solved board, or
     * restores the snapshot and returns -1 (no solution) or -2 (time limit).
     */
    public final int solve() {
        SudokuBoard sudoku2Board = new SudokuBoard(this);

        int j;

        if ((j = search()) != 0) {
            copyFrom(sudoku2Board);
        }

        return j;
    }

    /**
     * False with no history or when the latest move is flagged given, so puzzle cells can never be
     * undone.
     */
    public final boolean canUndo() {
        if (historyCount == 0) {
            return false;
        }

        return (history[(int) (historyCount - 1)] & 0x100000L) == 0;
    }

    /**
     * Drops the latest move, then clears the superseded flag on the latest earlier move for the
     * same cell so replay shows it again. Example: cell 10 set to 3 and then to 5 leaves [10:3
     * superseded, 10:5]; undo removes 10:5, and replay restores 3.
     */
    public final void undo() {
        Assert.assertTrue(canUndo(), "Assert Error: Sudoku2Board line 374");

        historyCount--;

        int i;

        for (i = (int) (historyCount - 1); 0 <= i; i--) {
            if (boardToRow((int) history[i]) != boardToRow((int) history[(int) historyCount])) {
                continue;
            }

            history[i] &= ~0x400000L;
            break;
        }

        pendingCell = -1;
        pendingValue = 0;
        rebuildCandidates();
    }

    /**
     * Clears all pencil marks and undoes every non-given move. Returns 1 if a mark was cleared or
     * any move was undone, otherwise 0.
     */
    public final int reset() {
        int i = 0;

        for (int j = 0; j < 81; j++) {
            if (pencilMarks[j] == 0) {
                continue;
            }

            i = 1;
            pencilMarks[j] = 0;
        }

        if (historyCount == 0) {
            return i;
        }

        if ((history[(int) (historyCount - 1)] & 0x100000L) != 0) {
            return i;
        }

        while (canUndo()) {
            undo();
        }

        return 1;
    }

    /**
     * Solves on the live board. On failure it restores the board and returns search's code.
     * Otherwise it draws a random column and row until the solved digit differs from the player's
     * digit there, meaning the cell is empty or wrong. It stores them and the solved digit in
     * element 0 of each array, restores the player's board and returns 0.
     */
    public final int findHint(int[] outCol, int[] outRow, int[] outDigit) {
        SudokuBoard sudoku2Board = new SudokuBoard(this);
        int i;

        if ((i = search()) != 0) {
            copyFrom(sudoku2Board);

            return i;
        }

        do {
            outCol[0] = Game.nextSeededInt() % 9;
            outRow[0] = Game.nextSeededInt() % 9;
        } while (getDigitAt(outCol[0], outRow[0]) == sudoku2Board.getDigitAt(outCol[0], outRow[0]));

        outDigit[0] = generateError(cellMasks[offset(outRow[0], outCol[0])]);
        copyFrom(sudoku2Board);

        return 0;
    }

    /**
     * Checks a copy, so this board's masks are not rebuilt: true only when all 81 cells hold a
     * digit and replay finds no conflict.
     */
    public final boolean isSolvable() {
        SudokuBoard sudoku2Board = new SudokuBoard(this);

        return sudoku2Board.isCompleteAndValid();
    }

    /**
     * Stops at the first empty cell; the rebuild runs only when no empty cell was found.
     */
    private boolean isCompleteAndValid() {
        int i = 0;

        while (i < 81 && !mix(i)) {
            i++;
        }

        if (81 == i && 0 == rebuildCandidates()) {
            return true;
        }

        return false;
    }

    /**
     * True when replaying history finds no conflicting move, and empty cells do not make it false.
     * This also rebuilds the masks, discarding exclusions added by the solver techniques.
     */
    public final boolean isSolved() {
        boolean solved = false;

        if (0 == rebuildCandidates()) {
            solved = true;
        }

        return solved;
    }

    public final boolean isGivenAt(int i, int j) {
        return block(offset(j, i));
    }

    /**
     * Does nothing on an empty cell; otherwise it records a zero-digit move that supersedes the
     * cell's previous move.
     */
    public final void clearCell(int i) {
        applyDigit(i, 0);
    }

    /**
     * Accepts digit j even if a peer already holds it; rebuildCandidates reports such a conflict
     * later.
     */
    public final void setCell(int i, int j) {
        applyDigit(i, j);
    }

    /**
     * Flags every recorded move as given, so undo and reset stop at them and replay marks those
     * cells as given.
     */
    public final void markAllGiven() {
        for (int i = 0; i < historyCount; i++) {
            history[i] |= 0x100000L;
        }

        rebuildCandidates();
    }

    /**
     * Digit k (1 to 9) at column i, row j maps to bit k-1 of that cell's pencil mask.
     */
    public final void setPencilMark(int i, int j, int k, boolean on) {
        if (on) {
            pencilMarks[j * 9 + i] = pencilMarks[j * 9 + i] | 1 << k - 1;
        } else {
            pencilMarks[j * 9 + i] = pencilMarks[j * 9 + i] & ~(1 << k - 1);
        }
    }

    public final boolean hasPencilMarkAt(int i, int j, int k) {
        return 0 != (pencilMarks[j * 9 + i] & 1 << k - 1);
    }

    /**
     * Takes a cell index and a digit, not a column and a row.
     */
    public final boolean hasPencilMark(int i, int j) {
        return 0 != (pencilMarks[i] & 1 << j - 1);
    }

    // Linear congruential generator, so the same code always yields the same board.
    private static short nextRandom() {
        short value = 0;

        // Each step keeps the state modulo 2^32. The output (state/65536) % 32767 lies between 0
        // and 32766, so callers' remainders are never negative.
        rngState = rngState * 1103515245L % 0x100000000L;
        rngState = (rngState + 12345L) % 0x100000000L;

        value = (short) (int) ((rngState / 65536L) % 32767L);

        return value;
    }

    private static void seedRandom(long i) {
        rngState = i;
    }

    /**
     * Leaves candidates and the code untouched.
     */
    private void clearBoard() {
        for (int j = 0; j < pencilMarks.length; j++) {
            pencilMarks[j] = 0;
        }

        for (int k = 0; k < cellMasks.length; k++) {
            cellMasks[k] = 0;
        }

        for (int l = 0; l < history.length; l++) {
            history[l] = 0;
        }

        historyCount = 0;
        attempts = 0;
    }

    /**
     * Appends digit j for cell i with flag bits k, and marks the latest earlier move on the same
     * cell superseded so replay skips it.
     */
    private void pushHistory(int i, int j, int k) {
        // With 243 slots and only 81 cells, a full history always repeats some cell, so
        // compactHistory always frees a slot here.
        if (historyCount >= history.length) {
            compactHistory();
        }

        history[(int) (historyCount++)] = constructIndex(i) | hexNumberValue(j) | k;

        for (int l = (int) (historyCount - 2); 0 <= l; l--) {
            if (boardToRow((int) history[l]) != i) {
                continue;
            }

            history[l] |= 0x400000L;
            break;
        }
    }

    // Drops the move before the oldest move that replaced a move on its cell. Only undoing that
    // oldest replacement, after every later move is undone, then empties the cell instead.
    private void compactHistory() {
        for (int l = 1; l < historyCount; l++) {
            for (int m = l - 1; 0 <= m; m--) {
                if (boardToRow((int) history[m]) == boardToRow((int) history[l])) {
                    System.arraycopy(history, m + 1, history, m, (int) historyCount - m - 1);
                    history[(int) --historyCount] = 0;
                    return;
                }
            }
        }
    }

    /**
     * The cell must already hold its digit. Sets all of the cell's own exclusion bits, since a
     * filled cell allows nothing, and excludes its digit at every row, column and block peer.
     */
    private void updateCandidates(int i) {
        int j = col(i);
        int k = arrow(i);
        int l = cstrArraySize(j, k);
        int i1 = constructBit(colx(i));
        cellMasks[i] |= 0xff80;

        for (int j1 = 0; j1 < 9; j1++) {
            cellMasks[cx(j, j1)] |= i1;
            cellMasks[x(k, j1)] |= i1;
            cellMasks[colx(l, j1)] |= i1;
        }
    }

    // Replays the history into the cell masks; returns -1 if any move conflicts.
    private int rebuildCandidates() {
        int result = 0;

        // Masks are rebuilt from zero, so exclusions added by solver techniques are discarded.
        for (int i = 0; i < cellMasks.length; i++) {
            cellMasks[i] = 0;
        }

        for (int j = 0; j < historyCount; j++) {
            // Superseded moves and zero-digit clear moves leave their cell empty.
            if ((history[j] & 0x400000L) != 0 || 0 == generateError((int) history[j])) {
                continue;
            }

            int k = boardToRow((int) history[j]);
            int l = generateError((int) history[j]);

            // A conflict is a move onto an already filled cell or a digit a peer excludes; the
            // move is still applied and replay continues.
            if (!mix(k) || in(k, l)) {
                result = -1;
            }

            // Assigning the digit also wipes old exclusion bits, which updateCandidates then sets
            // in full.
            cellMasks[k] = hexNumberValue(l);

            if ((history[j] & 0x100000L) != 0) {
                cellMasks[k] |= 0x100000;
            }

            updateCandidates(k);
        }

        return result;
    }

    // Counts excluded digits in a mask and tallies each still allowed digit in hintCols.
    private static int countExcluded(int i) {
        // Example: a mask excluding digits 1 to 8 returns 8 and increments hintCols[8] for digit
        // 9. A filled cell returns 9 and tallies nothing, and callers must zero hintCols first.
        int k = 0;

        for (int l = 7; l <= 15; l++) {
            if ((i & 1 << l) != 0) {
                k++;
            } else {
                hintCols[l - 6 - 1]++;
            }
        }

        return k;
    }

    // Cell index of position j within unit i; k selects row (1), column (2) or block (3).
    private static int unitCell(int i, int j, int k) {
        int cell = 0;

        switch (k) {
            case 1:
                // Example for type 2: column 2, position 4 is x(2, 4), cell 38.
                cell = cx(i, j);

                break;

            case 2:
                cell = x(i, j);

                break;

            case 3:
                cell = colx(i, j);

                break;

            default:
                cell = -1;

                break;
        }

        int l = cell;

        return cell;
    }

    /**
     * Zeroes hintCols, then stores each position's excluded count for unit i of type j.
     * eliminateNakedSets and collectHiddenSingles read these shared arrays, so this call must come
     * right before them for the same unit.
     */
    private void computeUnitCounts(int i, int j) {
        int k = 0;

        for (k = 0; k < hintCols.length; k++) {
            hintCols[k] = 0;
        }

        for (k = 0; k < 9; k++) {
            hintCells[k] = countExcluded(cellMasks[unitCell(i, k, j)]);
        }
    }

    /**
     * Returns 0 when digit j is placed or the cell already holds j. Returns -1 when the cell holds
     * another digit or a peer excludes j. So repeated candidates pass, but two digits for one
     * cell, or one digit twice in a unit, report a contradiction.
     */
    private int tryPlace(int i, int j) {
        Assert.assertTrue(0 != j, "Assert Error: Sudoku2Board line 745");

        if (!mix(i)) {
            if (colx(i) == j) {
                return 0;
            }

            return -1;
        }

        if (in(i, j)) {
            return -1;
        }

        cellMasks[i] = hexNumberValue(j);
        updateCandidates(i);
        pushHistory(i, j, 0);

        return 0;
    }

    private void applyDigit(int i, int j) {
        if (colx(i) == j) {
            return;
        }

        // Filling an empty cell only adds to the masks; the low bits hold the cell index, which
        // mask readers ignore.
        if (0 != j && mix(i)) {
            cellMasks[i] = constructIndex(i) | hexNumberValue(j);
            updateCandidates(i);
            pushHistory(i, j, 0);
        } else {
            // Clearing or replacing needs a full replay so peers regain the old digit. A
            // replacement first records a clear and rebuilds, then writes the new digit into that
            // same entry and rebuilds again, so one undo returns to the old digit.
            pushHistory(i, 0, 0);

            rebuildCandidates();

            if (0 != j) {
                history[(int) (historyCount - 1)] |= hexNumberValue(j);
                rebuildCandidates();
            }
        }
    }

    private void collectHiddenSingles(int i, int j, int k) {
        computeUnitCounts(i, j);

        for (int l = 0; l < 9; l++) {
            // Hidden single: digit l+1 is allowed in exactly one cell of the unit, and the inner
            // scan finds that cell.
            if (1 == hintCols[l]) {
                for (int i1 = 0; i1 < 9; i1++) {
                    int j1 = unitCell(i, i1, j);

                    if (!in(j1, l + 1) && candidateCount < 81) {
                        candidates[(int) (candidateCount++)] = constructIndex(j1) | hexNumberValue(l + 1) | k;
                    }
                }
            }

            // Naked single: eight digits are excluded, so exactly one digit remains allowed.
            if (8 == hintCells[l]) {
                int k1 = unitCell(i, l, j);

                for (int l1 = 1; l1 <= 9; l1++) {
                    if (0 != (angle(k1) & constructBit(l1)) || candidateCount >= 81) {
                        continue;
                    }

                    candidates[(int) (candidateCount++)] = constructIndex(k1) | hexNumberValue(l1) | k;
                }
            }
        }
    }

    /**
     * Collects singles from all 27 units and returns their count; one single can appear once for
     * each unit that finds it.
     */
    private int findAllSingles() {
        candidateCount = 0;

        for (int i = 0; i < 9; i++) {
            collectHiddenSingles(i, 1, 0x1000000);

            collectHiddenSingles(i, 2, 0x2000000);

            collectHiddenSingles(i, 3, 0x4000000);
        }

        return (int) candidateCount;
    }

    /**
     * Naked pairs, using hintCells from computeUnitCounts on the same unit. Two positions with
     * seven digits excluded and identical masks must hold the two remaining digits, so those
     * digits are excluded from the other seven cells.
     */
    private void eliminateNakedSets(int i, int j) {
        for (int k = 0; k < 8; k++) {
            if (7 != hintCells[k]) {
                continue;
            }

            for (int l = k + 1; l < 9; l++) {
                if (angle(unitCell(i, k, j)) != angle(unitCell(i, l, j))) {
                    continue;
                }

                // The two digits still allowed, expressed as exclusion bits.
                int i1 = 0xff80 ^ (0xff80 & cellMasks[unitCell(i, k, j)]);

                for (int j1 = 0; j1 < k; j1++) {
                    cellMasks[unitCell(i, j1, j)] |= i1;
                }

                for (int k1 = k + 1; k1 < l; k1++) {
                    cellMasks[unitCell(i, k1, j)] |= i1;
                }

                for (int l1 = l + 1; l1 < 9; l1++) {
                    cellMasks[unitCell(i, l1, j)] |= i1;
                }

                // Keeps position l, which holds the same two digits, from being matched again as
                // the start of a pair.
                hintCells[l] = -1;
            }
        }
    }

    /**
     * ORs exclusion bits i into each empty cell of unit k (type l) that lies outside block j.
     */
    private void eliminateFromPeers(int i, int j, int k, int l) {
        for (int i1 = 0; i1 < 9; i1++) {
            int j1 = unitCell(k, i1, l);

            if (j == helper(j1) || !mix(j1)) {
                continue;
            }

            cellMasks[j1] |= i;
        }
    }

    /**
     * Digits not yet placed in block i are excluded from row or column j (type k is 1 or 2)
     * outside the block.
     */
    private void pointingPairs(int i, int j, int k) {
        int l = 0;

        for (int i1 = 0; i1 < 9; i1++) {
            int j1 = colx(i, i1);

            if (!mix(j1)) {
                l |= constructBit(colx(j1));
            }
        }

        eliminateFromPeers(l ^ 0xff80, i, j, k);
    }

    /**
     * When all empty cells of block i share one row or column, the block's missing digits must go
     * into that line inside the block, so pointingPairs excludes them from the rest of the line. A
     * single empty cell triggers both the row case and the column case.
     */
    private void checkPointing(int i) {
        int j = 0;
        int k = 0;
        int l = 0;

        // Finds the first empty position; k ends at 9 when the block is full.
        for (k = 0; k < 9 && !mix(j = colx(i, k)); k++) {
        }

        if (k < 9) {
            Assert.assertTrue(mix(j), "civError: Sudoku2Board :: block error");

            int i1 = col(j);
            int j1 = arrow(j);

            l = k + 1;
            for (; l < 9; l++) {
                // k now holds a cell index. i1 and j1 become -1 once an empty cell leaves the
                // first cell's row or column.
                k = colx(i, l);

                if (!mix(k)) {
                    continue;
                }

                if (col(k) != i1) {
                    i1 = -1;
                }

                if (arrow(k) != j1) {
                    j1 = -1;
                }
            }

            if (0 <= i1) {
                pointingPairs(i, i1, 1);
            }

            if (0 <= j1) {
                pointingPairs(i, j1, 2);
            }
        }
    }

    /**
     * For each digit, tracks whether the empty cells of block i that allow it share a row (l) or a
     * column (i1). -1 means no such cell and 9 means they differ. A single shared line lets the
     * digit be excluded from that line outside the block.
     */
    private void findLockedCandidates(int i) {
        for (int j = 1; j <= 9; j++) {
            int k = constructBit(j);
            int l = -1;
            int i1 = -1;

            for (int j1 = 0; j1 < 9; j1++) {
                int k1 = colx(i, j1);

                if (!mix(k1) || 0 != (cellMasks[k1] & k)) {
                    continue;
                }

                if (l < 0) {
                    l = col(k1);
                } else if (l != col(k1)) {
                    l = 9;
                }

                if (i1 < 0) {
                    i1 = arrow(k1);

                    continue;
                }

                if (i1 == arrow(k1)) {
                    continue;
                }

                i1 = 9;
            }

            if (-1 != l && l < 9) {
                eliminateFromPeers(k, i, l, 1);
            }

            if (-1 != i1 && i1 < 9) {
                eliminateFromPeers(k, i, i1, 2);
            }
        }
    }

    /**
     * Hidden pairs in block i: records, for each digit that fits at exactly two positions, the
     * bitmap of those positions. Two digits with the same bitmap must occupy those two cells, so
     * every other digit is excluded there. Example: if 3 and 7 both fit only at positions 2 and 5,
     * those cells keep only 3 and 7.
     */
    private void findNakedPairs(int i) {
        for (int j = 1; j <= 9; j++) {
            int k = constructBit(j);
            int l = 0;
            int i1 = 0;

            hintRows[j] = 0;

            for (int j1 = 0; j1 < 9; j1++) {
                if (0 != (k & cellMasks[colx(i, j1)])) {
                    continue;
                }

                i1++;
                l |= constructBit(j1);
            }

            if (2 == i1) {
                hintRows[j] = l;
            }
        }

        for (int k1 = 1; k1 < 9; k1++) {
            if (0 == hintRows[k1]) {
                continue;
            }

            for (int l1 = k1 + 1; l1 <= 9; l1++) {
                if (hintRows[k1] != hintRows[l1]) {
                    continue;
                }

                int i2 = 0xff80 ^ (constructBit(k1) | constructBit(l1));

                int j2 = constructBit(k1);

                // Visits exactly the two positions where digit k1 fits.
                for (int k2 = 0; k2 < 9; k2++) {
                    int l2 = colx(i, k2);

                    if (0 != (j2 & cellMasks[l2])) {
                        continue;
                    }

                    Assert.assertTrue(0 == (constructBit(l1) & cellMasks[l2]), "Assert Error: Sudoku2Board line 1032");
                    cellMasks[l2] |= i2;
                }

                hintRows[l1] = 0;

                hintRows[k1] = 0;

                // Each digit joins at most one pair.
                break;
            }
        }
    }

    /**
     * Tries singles first, then naked pairs over all 27 units, then the block-based eliminations,
     * checking for singles after each stage. Returns the number of singles in candidates, or 0
     * when there are none.
     */
    private int applyTechniques() {
        int i;

        if (0 < (i = findAllSingles())) {
            return i;
        }

        for (int j = 0; j < 9; j++) {
            computeUnitCounts(j, 1);
            eliminateNakedSets(j, 1);
            computeUnitCounts(j, 2);
            eliminateNakedSets(j, 2);
            computeUnitCounts(j, 3);
            eliminateNakedSets(j, 3);
        }

        if (0 < (i = findAllSingles())) {
            return i;
        }

        for (int k = 0; k < 9; k++) {
            checkPointing(k);
            findLockedCandidates(k);
            findNakedPairs(k);
        }

        return findAllSingles();
    }

    /**
     * Repeats technique rounds and places every single found. Returns 0 when a round finds none,
     * or -1 when a placement contradicts.
     */
    private int propagate() {
        do {
            int i;

            if (0 >= (i = applyTechniques())) {
                break;
            }

            attempts++;

            for (int j = 0; j < i; j++) {
                if (-1 == tryPlace(boardToRow((int) candidates[j]), generateError((int) candidates[j]))) {
                    return -1;
                }
            }
        } while (true);

        return 0;
    }

    /**
     * Returns -1 when no cell is empty (solved) and -2 when some empty cell excludes all nine
     * digits (dead end). Otherwise it returns the lowest-index empty cell.
     */
    private int pickNextCell() {
        int i = 0;

        for (int j = 0; j < 81; j++) {
            if (!mix(j)) {
                continue;
            }

            candidates[i] = constructIndex(j) | hexNumberValue(countExcluded(cellMasks[j]));

            if (9 == generateError((int) candidates[i])) {
                return -2;
            }

            i++;
        }

        if (0 == i) {
            return -1;
        }

        return boardToRow((int) candidates[0]);
    }

    /**
     * Places the first allowed digit from j to 9 in cell i and flags it as a guess so backtrack
     * can find it. Returns the digit, or -1 if none fits.
     */
    private int tryDigit(int i, int j) {
        while (j <= 9) {
            if (!in(i, j)) {
                cellMasks[i] = hexNumberValue(j);
                updateCandidates(i);
                pushHistory(i, j, 0x200000);
                return j;
            }

            j++;
        }

        return -1;
    }

    // Undoes moves back to the latest guess and tries its next digit.
    private int backtrack() {
        // Decrementing first discards the top entry, the guess included once reached, so the
        // replay below leaves that cell empty.
        while (0L <= --historyCount) {
            if ((history[(int) historyCount] & 0x200000L) == 0) {
                continue;
            }

            int i = boardToRow((int) history[(int) historyCount]);

            // The next digit to try after the one that was guessed.
            int j = generateError((int) history[(int) historyCount]) + 1;

            rebuildCandidates();

            if (-1 != tryDigit(i, j)) {
                return i;
            }
        }

        return -1;
    }

    // Returns 0 when solved, -1 when unsolvable, -2 when the time limit runs out.
    private int search() {
        int i = TimeUtil.nowSeconds();

        // Gives up after about ten seconds of wall time, measured in whole seconds.
        while (TimeUtil.nowSeconds() - i <= 10) {
            if (0 == propagate()) {
                int j = pickNextCell();

                if (-1 == j) {
                    return 0;
                }

                // This reads as (j >= 0 && tryDigit succeeds) || backtrack succeeds. A returned
                // empty cell always allows some digit, so backtrack runs here only when
                // pickNextCell reports a dead end.
                if (j >= 0 && -1 != tryDigit(j, 1) || -1 != backtrack()) {
                    continue;
                }

                return -1;
            }

            if (-1 == backtrack()) {
                return -1;
            }
        }

        return -2;
    }

    private static final int cellFromColRow(int i, int j) {
        return j * 9 + i;
    }

    /**
     * Rotates the 81-character grid clockwise i times through scratch. The cell at column l, row
     * 8-k moves to column k, row l, so the top-left cell goes to the top-right; i of 4 restores
     * the original. Both buffers need 81 characters, and the result ends up in both.
     */
    private static void rotateGrid(StringBuffer grid, StringBuffer scratch, int i) {
        for (int j = 0; j < i; j++) {
            for (int k = 0; k < 9; k++) {
                for (int l = 0; l < 9; l++) {
                    scratch.setCharAt(cellFromColRow(k, l), grid.charAt(cellFromColRow(l, 9 - k - 1)));
                }
            }

            for (int i1 = 0; i1 < 9; i1++) {
                for (int j1 = 0; j1 < 9; j1++) {
                    grid.setCharAt(cellFromColRow(i1, j1), scratch.charAt(cellFromColRow(i1, j1)));
                }
            }
        }
    }

    /**
     * Draws a random permutation of 0 to 8 by rejection, then maps digit d to mapping[d-1]+1,
     * while '0' cells stay empty. If mapping[0] is 4, every 1 becomes 5.
     */
    private void shuffleDigits(StringBuffer source, StringBuffer target) {
        int used[] = new int[9];
        int mapping[] = new int[9];
        int i = 0;

        for (i = 0; i < 9; i++) {
            used[i] = 0;
        }

        for (i = 0; i < 9; ) {
            int j = nextRandom() % 9;

            if (used[j] != 0) {
                continue;
            }

            mapping[i] = j;
            used[j] = 1;
            i++;
        }

        for (i = 0; i < 81; i++) {
            if (source.charAt(i) != '0') {
                target.setCharAt(i, (char) (49 + mapping[source.charAt(i) - 48 - 1]));
            } else {
                target.setCharAt(i, '0');
            }
        }
    }

    /**
     * Clears the board, then for difficulty 0 to 4 takes an 81-digit PuzzleBank string with '0'
     * for empty cells. It rotates the string, permutes its digits and places each clue through
     * tryPlace. The fixed number and order of nextRandom calls is what lets loadCode reproduce a
     * board.
     */
    private void generateBoard() {
        int removeCells = 0;
        StringBuffer grid = new StringBuffer("");
        StringBuffer work = new StringBuffer("");
        StringBuffer puzzle = new StringBuffer("");
        int i = 0;

        clearBoard();

        // Difficulty 5 leaves an empty board for the player to fill.
        if (difficulty == 5) {
            return;
        }

        switch (difficulty) {
            case 4:
                i = nextRandom() % PuzzleBank.countSetFour();
                puzzle = new StringBuffer(PuzzleBank.getSetFourPuzzle(i));
                break;

            case 3:
                i = nextRandom() % PuzzleBank.countSetThree();
                puzzle = new StringBuffer(PuzzleBank.getSetThreePuzzle(i));
                break;

            case 2:
                i = nextRandom() % PuzzleBank.countSetTwo();
                puzzle = new StringBuffer(PuzzleBank.getSetTwoPuzzle(i));
                break;

            case 1:
                i = nextRandom() % PuzzleBank.countSetOne();
                puzzle = new StringBuffer(PuzzleBank.getSetOnePuzzle(i));
                break;

            case 0:
                i = nextRandom() % PuzzleBank.countSetOne();
                puzzle = new StringBuffer(PuzzleBank.getSetOnePuzzle(i));
                // Level 0 reuses set one and later clears cells from the solved grid.
                removeCells = 1;
                break;

            default:
                Assert.assertTrue(false, "civError: S2Board Generate() 1");
                break;
        }

        grid.setLength(0);
        grid.append((Object) puzzle);
        // Sizes work to the puzzle's length before rotateGrid writes into it.
        work.setLength(grid.length());

        rotateGrid(grid, work, 1 + nextRandom() % 4);

        grid.setLength(0);
        grid.append((Object) work);

        shuffleDigits(grid, work);
        System.out.println(new StringBuffer().append("civBoard: ").append(work.toString()).toString());

        for (int j = 0; j < 81; j++) {
            if (work.charAt(j) != '0') {
                // A clue that tryPlace rejects fails the assertion, and each placed clue is
                // flagged given in its mask.
                if (0 != tryPlace(j, work.charAt(j) - 48)) {
                    Assert.assertTrue(false, "civError: S2Board Generate() 2");
                }

                cellMasks[j] |= 0x100000;
            }
        }

        // Easiest level: solve the puzzle, then clear one cell in each block.
        if (removeCells != 0) {
            // k picks the removal pattern, and l is a position used by patterns 1 and 3.
            int k = nextRandom() % 4;
            int l = nextRandom() % 9;

            // Fills every cell, so each cleared cell below has a known digit.
            search();

            for (int l1 = 0; l1 < 9; l1++) {
                int inBlock = 0;

                switch (k) {
                    case 0:
                        inBlock = nextRandom() % 9;
                        break;

                    case 1:
                        inBlock = l;
                        break;

                    case 2:
                        inBlock = l1;
                        break;

                    case 3:
                        // With l = 2, blocks 0 to 8 lose positions 0, 2, 4, 6, 8, 1, 3, 5, 7.
                        inBlock = l1 * l % 9;
                        break;
                }

                // Position inBlock of block l1: block 5, position 4 gives column 6+1 and row 3+1.
                int i1 = (l1 % 3) * 3 + inBlock % 3;
                int j1 = (l1 / 3) * 3 + inBlock / 3;

                applyDigit(offset(j1, i1), 0);
            }
        }

        // Flags every move, clears included, as given, so undo and reset cannot remove the puzzle.
        // Cleared cells stay empty and ungiven, because replay skips zero-digit moves.
        for (int i2 = 0; i2 < historyCount; i2++) {
            history[i2] |= 0x100000L;
        }
    }
}
