/*
 * Picks a backgammon move for the computer side by trying ranked heuristic rules against a local
 * copy of the board. beginTurn must run first: it copies the Board into a 28-slot array seen from
 * the moving side and sorts the dice. play then builds the turn one move at a time. collectAll
 * lists candidate moves per die, and playStep plays the first candidate accepted by a rule chain
 * chosen by level and position, applying it locally and recording it in the MoveHistory. Opening
 * positions use fixed tables instead. Two-move rules can queue their second move as a pending hit
 * for the next step.
 */
package com.landevel.client.backgammon.model.AI;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.model.Dice;
import com.landevel.client.backgammon.model.Move;
import com.landevel.client.framework.tools.ValueUtil;

/**
 * Backgammon AI
 */

public final class BackgammonAi extends AIBase {

    /**
     * Second move queued by a two-move rule (ForcedHitRule or DoubleRule); playStep plays it on
     * the next step before any rule, and tryRule refuses to run while it is active.
     */
    final class PendingHit {

        // Members
        public int fromPoint;     // Pending hit move
        public int toPoint;       // Point to hit
        public boolean active;
    }

    /**
     * One slot of the local board: checker count and owner, where 1 is the moving side, 2 the
     * opponent and 0 empty.
     */
    final class PointState {
        public int count;           // Number of checkers on point
        public int side;            // Owner of point
    }

    // Private members
    private Board board;           // We need access to the current board
    private Dice dice;              // We need access to the current dice roll

    private MoveHistory chooser;      // Receives the chosen moves
    private int side;               // AI's side
    private int level;              // Level of play
    private int color;             // Side being moved on the local board

    /**
     * Local board: slots 1 to 24 are points numbered so own checkers move down toward 1, 0 is the
     * opponent's bar, 25 the own bar, and 26 and 27 hold the opponent's and own borne-off totals.
     */
    private BackgammonAi.PointState[] points;
    /**
     * The two die values, smaller first after beginTurn; playStep may swap them when it retries
     * the turn.
     */
    private int[] dieValues;
    /**
     * Row is the die index in dieValues, column the source slot, value the destination slot; 999
     * marks no move.
     */
    private int[][] candidates;	// Keep track of possible moves
    private int turnsLeft;        // Passes of two moves still to be made
    private int targetPoint;      // Point currently being aimed at
    /**
     * Moves left in the current pass; moveChecker decrements it, and play's inner loop runs until
     * it is no longer positive.
     */
    private int movesRemaining;
    /**
     * Set when a step finds no candidates; only playStep changes it, so its value carries over
     * between calls to play.
     */
    private boolean swapTried;
    /**
     * Index of a die in dieValues that collectFrom skips, set after the first move of a pass so
     * the second move uses the other die; 999 means none.
     */
    private int excludedPoint;

    private PendingHit pendingHit;
    /**
     * Copy of points taken at the start of play, so playStep can restart the turn with the dice
     * swapped.
     */
    private BackgammonAi.PointState[] savedPoints;

    // Rules
    MoveValidator canHitRule = new CanHitRule(this);
    MoveValidator emptyPointRule = new EmptyPointRule(this);
    MoveValidator alwaysRule = new AlwaysRule(this);
    MoveValidator homeRule = new HomeRule(this);
    MoveValidator opponentPointRule = new OpponentPointRule(this);
    MoveValidator forcedHitRule = new ForcedHitRule(this);
    MoveValidator safeMoveRule = new SafeMoveRule(this);
    MoveValidator outerBoardRule = new OuterBoardRule(this);
    MoveValidator stackRule = new StackRule(this);
    MoveValidator pastBlotRule = new PastBlotRule(this);
    MoveValidator pastDepthRule = new PastDepthRule(this);
    MoveValidator doubleRule = new DoubleRule(this);
    MoveValidator farRule = new FarRule(this);
    MoveValidator destinationRule = new DestinationRule(this);
    MoveValidator singleBlotRule = new SingleBlotRule(this);
    MoveValidator farPointRule = new FarPointRule(this);
    MoveValidator crossBarRule = new CrossBarRule(this);
    MoveValidator dieRule = new DieRule(this);
    MoveValidator targetRule = new TargetRule(this);

    /**
     * Constructor
     */
    public BackgammonAi() {
        // Both arrays are filled with fresh slots once and afterwards only overwritten.
        this.points = new PointState[28];
        this.dieValues = new int[2];
        this.candidates = new int[2][28];
        this.pendingHit = new PendingHit();
        this.savedPoints = new PointState[28];
        // The local moving side is the own checkers; color is not assigned anywhere else in this
        // class.
        this.color = 1;

        for(int i = 0; i < 28; i++) {
            this.savedPoints[i] = new PointState();
            this.points[i] = new PointState();
        }
    }

    /**
     * Only 0, 1 and 2 are accepted; any other value leaves the current level unchanged.
     */
    public final void setLevel(int level) {

        switch(level) {

        case 0:
            this.level = 0;
            break;
        case 1:
            this.level = 1;
            break;
        case 2:
            this.level = 2;
            break; 
        default:
            return;
        }
    }

    // Have the AI study the board
    public final void beginTurn(int toWhom, Board board, Dice dice_) {
        // Must run before play: it stores the board and dice and rebuilds points and dieValues,
        // which play and every rule read.
        this.dice = dice_;

        this.board = board;
        this.side = toWhom;

        // Know which roll is the higher number
        this.dieValues[0] = dice_.getDieValue(0);
        this.dieValues[1] = dice_.getDieValue(1);

        // Sort so that dieValues[0] holds the smaller die: a 5-2 roll becomes {2, 5}, which
        // chooseMove relies on when it matches move spans to die indexes.
        int intVal1 = ValueUtil.min(this.dieValues[0], this.dieValues[1]);
        int intVal2 = ValueUtil.max(this.dieValues[0], this.dieValues[1]);

        this.dieValues[0] = intVal1;
        this.dieValues[1] = intVal2;

        // Board is always from side 1's point of view
        boolean swapBoard = this.side == 0;

        // Update local data
        for(int boardPoint = 0; boardPoint <= 23; boardPoint++) {
            // Mirror for side 0 so own checkers always travel toward local 1: for side 0, board
            // point 0 becomes local 24 and 23 becomes 1; for side 1, board point 0 becomes local
            // 1.
            int aiPoint = swapBoard ? 24 - boardPoint : boardPoint + 1;

            // Owners 0 and 1 are translated so the moving side is 1 and the other side 2; any
            // other value marks an empty point.
            switch(board.getPointOwner(boardPoint)) {

            case 0: {           
                this.points[aiPoint].side = swapBoard ? 1 : 2;
                break;
            }
            case 1: {
                this.points[aiPoint].side = swapBoard ? 2 : 1;
                break;
            }
            default: {
                this.points[aiPoint].side = 0;
            }
            }

            this.points[aiPoint].count = board.pointCount(boardPoint);
        }

        // Update local bar and bear totals
        boolean opponentIsZero = this.side == 0;

        // Bar and borne-off totals come from board slots 25 and 24; opponent figures go to slots 0
        // and 26, own figures to 25 and 27.
        this.points[0].count = board.getCheckerCount(25, opponentIsZero ? 1 : 0);
        this.points[25].count = board.getCheckerCount(25, this.side);
        this.points[26].count = board.getCheckerCount(24, opponentIsZero ? 1 : 0);
        this.points[27].count = board.getCheckerCount(24, this.side);

        // Owners of the bar and borne-off slots
        this.points[0].side = this.points[0].count > 0 ? 2 : 0;
        this.points[25].side = this.points[25].count > 0 ? 1 : 0;
        this.points[26].side = this.points[26].count > 0 ? 2 : 0;
        this.points[27].side = this.points[27].count > 0 ? 1 : 0;
    }

    // Take a best guess for the move
    public final void play(MoveHistory chooser) {
        // Fills chooser with the moves for this roll: one pass of two moves, or two passes for
        // doubles, each move picked by collectAll followed by playStep.
        this.chooser = chooser;
        this.chooser.reset();
        this.excludedPoint = 999;
        this.movesRemaining = 2;

        // Snapshot for restoreBoard, which playStep uses to restart with the dice swapped.
        for(int i = 0; i < 28; i++) {
            this.savedPoints[i].count = this.points[i].count;
            this.savedPoints[i].side = this.points[i].side;
        }

        // Doubles give four moves, played as turnsLeft = 2 passes of two; other rolls give one
        // pass.
        if (this.dieValues[0] == this.dieValues[1]) {
            this.movesRemaining += 2;
        }

        this.turnsLeft = (this.movesRemaining == 4 ? 2 : 1);

        this.clearPendingHit();

        // chooseDoubleMove and playStep can zero turnsLeft or movesRemaining to end the loops
        // early; turnsLeft may then drop to -1, which still ends this loop.
        while (this.turnsLeft > 0) {

            // Each pass starts with both dice usable.
            this.excludedPoint = 999;
            this.movesRemaining = 2;

            while(this.movesRemaining > 0) {
                this.collectAll();
                this.playStep();
            }
            turnsLeft--;
        }
    }

    private void clearPendingHit() {
        this.pendingHit.active = false;
    }

    /**
     * Plays a move on the local board and records it in chooser; preferFirst is the index in
     * dieValues of the die used.
     */
    private void applyMove(int fromPoint, int toPoint, int preferFirst) {

        boolean swapBoard = this.side == 0;

        // Manipulate this board, we're like a player moving pieces
        this.moveChecker(fromPoint, toPoint);

        // moveChecker has already decremented movesRemaining, so this holds from the first move of
        // a pass onward, and the die just used is skipped when collectAll lists the second move.
        if(this.movesRemaining < 2) {
            this.excludedPoint = preferFirst;
        }

        // Register the move
        Move move = new Move();

        // Inverts the mapping in beginTurn: local 20 becomes board point 4 for side 0 and 19 for
        // side 1.
        if(fromPoint >= 1 && fromPoint <= 24) {
            move.setFrom(swapBoard ? (24 - fromPoint) : (fromPoint - 1));
        }
        else if(fromPoint == 25 || fromPoint == 0) {
            move.setFrom(25);
        }

        // Doubles take the chooser's count. Otherwise the real die holding dieValues[preferFirst]
        // is reported, which also holds after playStep has swapped dieValues.
        move.setTo(this.dice.isDoubles() ? this.chooser.getCount() :
            (this.dice.getDieValue(0) == this.dieValues[preferFirst] ? 0 : 1));

        this.chooser.add(move);
    }

    /**
     * Hits the single checker on point: the point is emptied and the bar count of side_ goes up by
     * one.
     */
    private void bearOff(int point, int side_) {

        int bar = barPoint(side_);

        setPoint(point, 0, 0);               // Clear the hit point
        setPoint(bar, this.points[bar].count + 1, side_); // Put the checker on the bar
    }

    /**
     * Keeps the invariant that a slot without checkers has side 0, so any count below 1 clears
     * both fields.
     */
    private void setPoint(int point, int count, int side) {

        if(count < 1) {
            count = 0;
            side = 0;
        }

        this.points[point].count = count;
        this.points[point].side = side;
    }

    /**
     * Candidates only land on an opponent slot that holds one checker, so that checker is sent to
     * the bar before the move is made.
     */
    private void moveChecker(int fromPoint, int toPoint) {

        int opponent = (this.color == 1 ? 2 : 1);

        if(this.points[toPoint].side == opponent) {
            bearOff(toPoint, opponent);
        }

        // Counts are read after a possible hit, so a hit destination goes from 0 to 1.
        int fromCount = this.points[fromPoint].count - 1;
        int toCount = this.points[toPoint].count + 1;

        setPoint(fromPoint, fromCount, this.color);
        setPoint(toPoint, toCount, this.color);

        this.movesRemaining--;
    }

    /**
     * True when collectAll found no move for either die.
     */
    private boolean noCandidates() {

        for(int i = 0; i < 2; i++) {
            for(int j = 0; j < 28; j++) {

                if(this.candidates[i][j] != 999) {
                    return false;
                }
            }
        }

        return true;
    }

    private void restoreBoard() {

        for(int i = 0; i < 28; i++) {
            this.points[i].count = this.savedPoints[i].count;
            this.points[i].side = this.savedPoints[i].side;
        }
    }

    /**
     * True when the furthest own checker is on point 6 or lower; a checker on the bar yields 25
     * and so false, while no checkers at all yields 0 and true.
     */
    private boolean allHome() {

        if(furthestPoint(1) < 7) {
            return true;
        }

        return false;
    }

    /**
     * For side 1, returns the highest local point holding its checker. For side 2, scans upward
     * from point 1 and returns 25 minus the lowest such point. A checker on the bar returns the
     * bar slot (25 or 0), and no checker returns 0.
     */
    private int furthestPoint(int side_) {

        if(this.points[barPoint(side_)].count > 0) {
            return barPoint(side_);
        }

        for(int i = 24; i > 0; i--) {
            int point = (side_ == 1) ? i : (25 - i);

            if((this.points[point].count > 0)
               && (this.points[point].side == side_)) {
                return i;
            }
        }

        return 0;
    }

    private static int barPoint(int side_) {      

        return (side_ == 2) ? 0 : 25;	// Bar point
    }

    private static int homePoint(int side_) {

        return (side_ == 2) ? 26 : 27;
    }

    /**
     * True when there is no contact: the lowest opponent point lies above the highest own point.
     * Own checkers up to 10 with the lowest opponent on 15 give true. An opponent on the bar
     * counts as 0 and an own checker on the bar as 25, and both give false.
     */
    private boolean isRacingLead() {

        int opponent = (this.points[barPoint(2)].count > 0) ? 0 : 25 - furthestPoint(2);
        int you = furthestPoint(1);

        if(opponent > you) {
            return true;
        }

        return false;
    }

    /**
     * Used by collectMove, where true rejects a bear-off. A bear-off is rejected when newPoint,
     * the furthest own checker, is above 6, or when the source is neither that furthest point nor
     * exactly the die. With a 5 and the furthest checker on 6, bearing off from 5 or 6 passes,
     * while from 4 it is rejected.
     */
    private static boolean isSafeLanding(int from, int die, int newPoint) {

        int fromPoint = (from > 6) ? (25 - from) : from;

        if(newPoint > 6) {
            return true;
        }
        else if(newPoint == fromPoint) {
            return false;
        }

        return (fromPoint == die) ? false : true;
    }

    /**
     * Counts own single checkers on points 1 to 24 and is true when there are more than two.
     */
    private boolean countMixedBlots() {
        int blotCount = 0;

        for(int i = 24; i > 0; i--) {
            if((this.points[i].count == 1) && (this.points[i].side == 1)) {
                blotCount++;
            }
        }

        if(blotCount > 2) {
            return true;
        }

        return false;
    }          

    /**
     * Records in candidates[roll] the move of one checker by dieRoll from fromPoint, where 0 means
     * the own bar. For color 1 the destination is the source minus the die, and anything below 1
     * becomes the borne-off slot: from 8 with a 3 gives 5, and from 2 with a 3 gives 27.
     */
    private void collectMove(int roll, int fromPoint, int dieRoll, int furthestPoint) {

        int to_, from;

        // From the bar, a color 1 checker enters at 25 minus the die, so a 4 enters on 21.
        if(fromPoint == 0) {
            to_ = ValueUtil.abs(((from = barPoint(this.color)) - dieRoll));
        }
        else if(this.color == 1) {

            to_ = (from = fromPoint) - dieRoll;

            if(to_ < 1) {
                to_ = homePoint(this.color);
            }
        }
        else {
            from = 25 - fromPoint;

            to_ = from + dieRoll;

            if(to_ > 24) {
                to_ = homePoint(this.color);
            }
        }

        if((this.points[from].count > 0)
           && (this.points[from].side == this.color)) {

            // Rejects destinations holding two or more checkers of another side; empty points and
            // single opposing checkers stay allowed.
            if((this.points[to_].side != this.color)
               && (this.points[to_].count > 1)) {
                return;
            }

            if((to_ == homePoint(this.color))
               && isSafeLanding(from, dieRoll, furthestPoint)) {
                return;
            }

            // While a checker is on the own bar (furthest point 25), only moves from the bar are
            // listed.
            if((furthestPoint == 25)
               && (from != barPoint(this.color))) {
                return;
            }

            this.candidates[roll][from] = to_;
        }
    }

    /**
     * Lists candidates for one die unless that die's index is excluded, computing the furthest own
     * point once for all sources. For color 1, fromPoint 0 and 25 both resolve to bar slot 25, so
     * the bar entry is written twice with the same value.
     */
    private void collectFrom(int roll, int dieValue) {

        if(roll == this.excludedPoint) {
            return;
        }

        int furthest = furthestPoint(this.color);

        for(int i = 0; i < 26; i++) {
            collectMove(roll, i, dieValue, furthest);
        }
    }

    /**
     * Rebuilds candidates before every step, because each applied move changes the local board;
     * row 0 uses dieValues[0] and row 1 uses dieValues[1].
     */
    private void collectAll() {

        for(int i = 0; i < 2; i++) {
            for(int j = 0; j < 28; j++) {
                this.candidates[i][j] = 999;
            }
        }

        collectFrom(0, this.dieValues[0]);
        collectFrom(1, this.dieValues[1]);
    }

    /**
     * True when the opponent has three or more single checkers on points 18 to 24.
     */
    private boolean hasOpponentBlots() {
        int count = 0;

        for(int i = 18; i < 25; i++) {
            if((this.points[i].side == 2) && (this.points[i].count == 1)) {
                count++;
            }
        }

        if(count >= 3) {
            return true;
        }

        return false;
    }         

    /**
     * True when points 9 down to 4 hold at least five own points of two or more checkers. It is
     * also true when points 6 to 1 hold more than three such points and fewer than two own single
     * checkers.
     */
    private boolean isPrimedBack() {
        int blocks = 0;

        for(int i = 9; i > 3; i--) {
            if((this.points[i].side == 1) && (this.points[i].count > 1)) {
                blocks++;
            }
        }

        if(blocks > 4) {
            return true;
        }

        int singles = 0;
        blocks = 0;

        for(int i = 6; i > 0; i--) {
            if(this.points[i].side == 1) {
                if(this.points[i].count == 1) {
                    singles++;
                }
                else {
                    blocks++;
                }
            }
        }

        if((blocks > 3) && (singles < 2)) {
            return true;
        }

        return false;
    }   

    /**
     * Walks down from p - 1 and returns the distance to the first opponent point below p, or 7
     * when there is none. From 10 with an opponent on 6 it returns 4, and distances above 7 can
     * also be returned.
     */
    private int distanceToOpponent(int p) {

        for(int i = 0; --p > 0; i++) {

            if(this.points[p].side == 2) {
                return i + 1;
            }
        }

        return 7;
    }

    private void setPendingHit(int fromPoint, int toPoint) {
        this.pendingHit.fromPoint = fromPoint;
        this.pendingHit.toPoint = toPoint;
        this.pendingHit.active = true;
    }

    /**
     * Called through ForcedHitRule with the first move's destination and the second move's source
     * and destination. When the second move starts where the first ends and lands on a slot with
     * one checker, that second move is queued as the pending hit; the result reports whether one
     * is queued.
     */
    private boolean tryPendingHit(int fromPointEx, int toPointEx1, int toPointEx2) {
        this.clearPendingHit();

        if((this.points[toPointEx2].count == 1)
           && (fromPointEx == toPointEx1)) {
            setPendingHit(toPointEx1, toPointEx2);
        }

        return this.pendingHit.active;
    }

    /**
     * Applies the first candidate the rule accepts, scanning die index 0 before 1 and sources
     * upward from 0. With color 1 the bar entry sits at 25, so this scan, which stops at 24, never
     * picks it.
     */
    private boolean tryEachPoint(MoveValidator rule) {

        for(int roll = 0; roll < 2; roll++) {
            for(int f = 0; f < 25; f++) {
                if((this.candidates[roll][f] != 999)
                   && (rule.isLegalMove(f, this.candidates[roll][f]))) {
                    applyMove(f, this.candidates[roll][f], roll);
                    return true;
                }
            }
        }

        return false;
    }   

    /**
     * Same as tryEachPoint, but sources are scanned from 25 down, so the bar entry and the
     * checkers furthest from home come first.
     */
    private boolean tryEachPointReverse(MoveValidator rule) {

        for(int roll = 0; roll < 2; roll++) {
            for(int f = 25; f >= 0; f--) {
                if((this.candidates[roll][f] != 999)
                   && rule.isLegalMove(f, this.candidates[roll][f])) {
                    applyMove(f, this.candidates[roll][f], roll);
                    return true;
                }
            }
        }

        return false;
    }            

    /**
     * Tries every pair of a die-0 candidate and a die-1 candidate with the rule's isLegalSequence.
     * It plays only the first move of the first accepted pair, and the two-move rules queue the
     * second as the pending hit. It does nothing while a pending hit waits, so that move is not
     * replaced.
     */
    private boolean tryRule(MoveValidator rule) {
        int toPoint1;
        int toPoint2;

        if(this.pendingHit.active) {
            return false;
        }

        for(int f1 = 1; f1 < 26; f1++) {		

            if((toPoint1 = this.candidates[0][f1]) == 999) {
                continue;
            }

            for(int f2 = 1; f2 < 26; f2++) {

                if(((toPoint2 = this.candidates[1][f2]) != 999)
                   && rule.isLegalSequence(f1, toPoint1, f2, toPoint2)) {
                    applyMove(f1, toPoint1, 0);
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isOpponentPoint(int toPoint1) {

        if(this.points[toPoint1].side == 2) {
            return true;
        }

        return false;
    }

    /**
     * True for a point below 13 holding exactly two checkers with an opponent point within six
     * below it; isGoodBlock and isBuildingPoint then refuse to move from it. From 8 with an
     * opponent on 3 the distance is 5, giving true.
     */
    private boolean isSafeStack(int fromPoint) {

        if((fromPoint < 13) && (this.points[fromPoint].count == 2)
           && (distanceToOpponent(fromPoint) < 7)) {
            return true;
        }

        return false;
    }

    /**
     * True for a destination below 7 that the opponent owns, or for any such destination while the
     * opponent has a checker on the bar.
     */
    private boolean isBackAttacked(int toPoint1) {

        if((toPoint1 < 7) && ((this.points[toPoint1].side == 2)
            || (this.points[barPoint(2)].count > 0))) {
            return true;
        }

        return false;
    }

    /**
     * Counts the moves still to come, adding two while turnsLeft is nonzero; with more than one
     * such move it accepts only empty destinations.
     */
    private boolean isEmptyPoint(int toPoint1) {

        int moves = (this.turnsLeft != 0) ? (2 + this.movesRemaining) : this.movesRemaining;

        if(moves <= 1) {
            return false;
        }

        if(this.points[toPoint1].count == 0) {
            return true;
        }

        return false;
    }

    /**
     * Repeats the same die distance from fromPoint, up to turnsLeft * movesRemaining steps. From
     * 20 with 3s and 2 * 2 tries, it checks 17, 14, 11 and 8. It stops true at a slot with one
     * checker and false below 1, above 24 (a bear-off step) or at an opponent point.
     */
    private boolean canHit(int fromPoint, int toPoint1) {

        int point = fromPoint;
        int step = fromPoint - toPoint1;
        // Fewer moves left means fewer repeats of the step, so a shorter stretch of the path is
        // checked.
        int tries = this.turnsLeft * this.movesRemaining;

        // Keep stepping by the same distance while moves remain
        while(tries-- != 0) {

            if((point -= step) < 1 || point > 24) {
                return false;
            }

            // Empty slots and own points of two or more let the walk continue; only an opponent
            // point of two or more ends it false.
            if(this.points[point].count == 0) {
                continue;
            }

            if(this.points[point].count == 1) {
                return true;
            }

            if(this.points[point].side == 2) {
                return false;
            }
        }

        return false;
    }

    /**
     * True when a move from point 8 or higher lands on an own single checker, turning it into a
     * two-checker point.
     */
    private boolean isSingleBlot(int fromPoint, int toPoint1) {

        if(fromPoint >= 8) {

            if((this.points[toPoint1].count == 1)
               && (this.points[toPoint1].side == 1)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rejects home-quarter exposure first. It then accepts when the source does not hold exactly
     * two, the destination holds fewer than two, and the nearest opponent point below the
     * destination is more than six away (7 meaning none).
     */
    private boolean isSafeSplit(int fromPoint, int toPoint1) {

        if(isBackAttacked(toPoint1)) {
            return false;
        }

        if(((this.points[fromPoint].count != 2)
            && (this.points[toPoint1].count < 2))
           && (distanceToOpponent(toPoint1) > 6)) {
            return true;
        }

        return false;
    }

    private boolean isBlot(int fromPoint) {

        if(this.points[fromPoint].count == 1) {
            return true;
        }

        return false;
    }

    /**
     * Never moves from a point that isSafeStack protects. A single checker may move only if it
     * starts below 19 and lands above 6; from a larger stack, the move must land on an own point
     * with fewer than four checkers. A single checker from 15 to 10 gives true, and from 20 it
     * gives false.
     */
    private boolean isGoodBlock(int fromPoint, int toPoint1) {

        if(isSafeStack(fromPoint)) {
            return false;
        }

        if(isBlot(fromPoint)) {

            if((fromPoint >= 19) || (toPoint1 <= 6)) {
                return false;
            }

            return true;
        }

        if((this.points[toPoint1].side == 1)
           && (this.points[toPoint1].count < 4)) {
            return true;
        }

        return false;
    }

    private static boolean isFarPoint(int fromPoint) {

        if(fromPoint > 19) {
            return true;
        }

        return false;
    }

    /**
     * True when a move starting above 6 crosses the 18, 12 or 6 boundary into a lower quarter: 20
     * to 17 and 14 to 12 give true, while 15 to 13 gives false.
     */
    private static boolean crossesBar(int fromPoint, int toPoint1) {

        if(fromPoint < 7) {
            return false;
        }
        else if((fromPoint > 18) && (toPoint1 <= 18)) {
            return true;
        }
        else if((fromPoint > 12) && (toPoint1 <= 12)) {
            return true;
        }
        else if((fromPoint > 6) && (toPoint1 <= 6)) {
            return true;
        }

        return false;
    }        

    /**
     * DieRule passes the candidate's destination as dieRoll. Sources below 7 are refused, sources
     * on 12, 18 or 24 always pass, sources on 11, 17 or 23 never do, and all others pass only when
     * dieRoll mod 6 is below 3. From 10 to 7 passes because 7 mod 6 is 1, while from 10 to 4 does
     * not.
     */
    private static boolean isSafeDie(int fromPoint, int dieRoll) {

        if(fromPoint < 7) {
            return false;
        }

        int scale = fromPoint % 6;

        if(scale == 0) {
            return true;
        }
        else if(scale == 5) {
            return false;
        }

        return ((dieRoll % 6) < 3);
    }

    /**
     * Slot 27 holds the own borne-off total, so this accepts bearing off.
     */
    private boolean isHomeBar(int toPoint1) {

        if(toPoint1 == homePoint(1)) {
            return true;
        }

        return false;
    }

    /**
     * Accepts moving a spare checker, from a source of two or more, onto an empty point, unless
     * isSafeStack protects the source or isBackAttacked flags the destination.
     */
    private boolean isBuildingPoint(int fromPoint, int toPoint1) {

        if(isSafeStack(fromPoint) || isBackAttacked(toPoint1)) {
            return false;
        }

        if((this.points[fromPoint].count > 1) && (this.points[toPoint1].count == 0)) {
            return true;
        }

        return false;
    }    
    
    /**
     * True when the move lands on targetPoint while it holds an own checker and the source does
     * not hold exactly two; tryTargetList only asks when the target holds one checker, so the move
     * covers it.
     */
    private boolean isTargetOwned(int fromPoint, int toPoint1) {

        if((toPoint1 == this.targetPoint) && (this.points[this.targetPoint].side == 1)
           && (this.points[fromPoint].count != 2)) {
            return true;
        }

        return false;
    }

    private static boolean isOuterBoard(int fromPoint) {

        if((fromPoint >= 10) && (fromPoint <= 18)) {
            return true;
        }

        return false;
    }

    /**
     * Reads the targetPoint set by tryPrime or playStep; true for a move from above it onto a slot
     * holding one checker.
     */
    private boolean isPastBlot(int fromPoint, int toPoint1) {

        if((fromPoint > this.targetPoint) && (this.points[toPoint1].count == 1)) {
            return true;
        }

        return false;
    }    

    /**
     * Candidates only land on opponent points holding one checker, so this means a hit on points
     * 18 to 24.
     */
    private boolean isOpponentDeep(int toPoint1) {

        if((toPoint1 > 17) && (this.points[toPoint1].side == 2)) {
            return true;
        }

        return false;
    }

    private boolean isPastTarget(int fromPoint) {

        if(fromPoint > this.targetPoint) {
            return true;
        }

        return false;
    }

    private static boolean alwaysTrue() {
        return true;
    }

    /**
     * Called through DoubleRule with first source, first destination, second source and second
     * destination, in that order. With doubles, the first source must hold two or more checkers.
     * When both moves land on targetPoint the second is queued, but on non-doubles the queue is
     * dropped if either source below 8 holds exactly two. With 3-1 and target 5, the moves 6 to 5
     * and 8 to 5 queue 8 to 5 unless 6 holds exactly two.
     */
    private boolean checkDouble(int fromPointEx1, int fromPointEx2, int toPointEx1, int toPointEx2) {
        this.clearPendingHit();

        if((this.dieValues[0] == this.dieValues[1])
           && (this.points[fromPointEx1].count < 2)) {
            return false;
        }

        if(fromPointEx2 == this.targetPoint && toPointEx2 == this.targetPoint) {
            setPendingHit(toPointEx1, toPointEx2);
        }

        if(this.dieValues[0] != this.dieValues[1]) {

            if(toPointEx1 < 8 && this.points[toPointEx1].count == 2) {
                this.clearPendingHit();
            }

            if(fromPointEx1 < 8 && this.points[fromPointEx1].count == 2) {
                this.clearPendingHit();
            }
        }

        return this.pendingHit.active;
    }

    /**
     * Tries targets 7, 5, 8, 6, 4, 9, 24, 22, 20, 3, 2 and 1 in that order; array slot 0 is never
     * read. For each target holding at most one checker, it tries to land both dice on it with
     * doubleRule, and targetPoint keeps the last value tried.
     */
    private boolean tryFirstPriority() {
        int[] points = new int[]{999, 1, 2, 3, 20, 22, 24, 9, 4, 6, 8, 5, 7};

        for(int i = 12; i > 0; i--) {
            this.targetPoint = points[i];

            if(this.points[targetPoint].count <= 1) {  

                if(tryRule(doubleRule)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same target order as tryFirstPriority, but only for targets holding exactly one
     * checker, each tried with targetRule through a forward scan.
     */
    private boolean tryTargetList() {
        int[] points = new int[]{999, 1, 2, 3, 20, 22, 24, 9, 4, 6, 8, 5, 7};

        for(int i = 12; i > 0; i--) {
            this.targetPoint = points[i];

            if(this.points[targetPoint].count == 1) {  

                if(tryEachPoint(targetRule)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Used once targetPoint is set. It prefers a move from above the target onto a single checker
     * (scanning from the back), then the first forward move from above the target, then any move
     * from the back, so it fails only when no candidate exists.
     */
    private boolean tryAttacks() {

        if(tryEachPointReverse(pastBlotRule)) {
            return true;
        }
        else if(tryEachPoint(pastDepthRule)) {
            return true;
        }
        else if(tryEachPointReverse(alwaysRule)) {
            return true;
        }

        return false;
    }

    /**
     * True when at least five of the six points from fromPoint down to fromPoint - 5 are own
     * points of two or more checkers.
     */
    private boolean isPrimeAt(int fromPoint) {
        int count = 0;

        for(int i = 0; i < 6; i++) {

            int p = fromPoint - i;

            if(this.points[p].side == 1 && this.points[p].count > 1) {
                count++;
            }
        }

        if(count > 4) {
            return true;
        }

        return false;
    }

    /**
     * Starting points run from 12 down to 6, so the six-point window never goes below 1. At each
     * prime found, that point becomes the target and tryAttacks is tried.
     */
    private boolean tryPrime() {

        for(int i = 12; i > 5; i--) {

            if(isPrimeAt(i)) {
                this.targetPoint = i;

                if(tryAttacks()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Fixed replies for each opening roll, keyed by the smaller die and then the larger, in local
     * points. Non-doubles give two moves to chooseMove and doubles give four to chooseDoubleMove;
     * with 3-1 it plays 8 to 5 and 6 to 5.
     */
    private boolean openingTableA(int v1, int v2) {

        switch(v1) {
        case 1: {
            switch(v2) {
            case 1: return chooseDoubleMove( 8,  7,  8,  7,  6,  5,  6,  5);
            case 2: return chooseMove     (24, 23, 13, 11);
            case 3: return chooseMove     ( 8,  5,  6,  5);
            case 4: return chooseMove     (24, 23, 13,  9);
            case 5: return chooseMove     (24, 23, 13,  8);
            case 6: return chooseMove     (13,  7,  8,  7);
            default: break;
            }
            break;
        }
        case 2: {
            switch(v2) {
            case 2: return chooseDoubleMove( 6,  4,  6,  4, 13, 11, 13, 11);                    
            case 3: return chooseMove     (13, 11, 13, 10);
            case 4: return chooseMove     ( 8,  4,  6,  4);
            case 5: return chooseMove     (13,  8, 13, 11);
            case 6: return chooseMove     (24, 18, 13, 11);
            default: break;
            }
            break;
        }
        case 3: {
            switch(v2) {
            case 3: return chooseDoubleMove(13, 10, 13, 10, 10,  7, 10,  7);
            case 4: return chooseMove     (13, 10, 13,  9);
            case 5: return chooseMove     (13, 10, 13,  8);
            case 6: return chooseMove     (24, 18, 13, 10);
            default: break;
            }
            break;
        }
        case 4: {
            switch(v2) {
            case 4: return chooseDoubleMove(13,  9, 13,  9,  24, 20, 24, 20);
            case 5: return chooseMove     (13,  8, 13,  9);
            case 6: return chooseMove     (24, 18, 18, 14);
            default: break;
            }
            break;
        }
        case 5: {
            switch(v2) {
            case 5:  return chooseDoubleMove(13,  8, 13,  8,  8,  3,  8,  3);
            case 6:  return chooseMove     (24, 18, 18, 13);
            default: break;
            }
            break;
        }
        case 6:
            return chooseDoubleMove(13, 7, 13, 7, 24, 18, 24, 18);
        default: break;
        }

        return false;
    }

    /**
     * Variant used at level 1; with the same lookup it differs on rolls such as 2-1, which plays
     * 13 to 11 and 6 to 5.
     */
    private boolean openingTableB(int v1, int v2) {

        switch(v1) {
        case 1: {
            switch(v2) {
            case 1: return chooseDoubleMove( 8,  7,  8,  7,  6,  5,  6,  5);
            case 2: return chooseMove     (13, 11,  6, 5);
            case 3: return chooseMove     ( 8,  5,  6, 5);
            case 4: return chooseMove     (13,  9,  6, 5);
            case 5: return chooseMove     (13,  8,  6, 5);
            case 6: return chooseMove     (13,  7,  8, 7);
            default: break;
            }
            break;
        }
        case 2: {
            switch(v2) {
            case 2: return chooseDoubleMove( 6,  4,  6,  4, 13, 11, 13, 11);                    
            case 3: return chooseMove     (13, 11, 13, 10);
            case 4: return chooseMove     ( 8,  4,  6,  4);
            case 5: return chooseMove     (13,  8, 13, 11);
            case 6: return chooseMove     (13,  7,  7,  5);
            default: break;
            }
            break;
        }
        case 3: {
            switch(v2) {
            case 3: return chooseDoubleMove(13, 10, 13, 10,  8,  5,  8,  5);
            case 4: return chooseMove      (13, 10, 13,  9);
            case 5: return chooseMove      (13,  8,  8,  5);
            case 6: return chooseMove      (13,  7, 13, 10);
            default: break;
            }
            break;
        }
        case 4: {
            switch(v2) {
            case 4: return chooseDoubleMove(13,  9, 13,  9,  9, 5, 9, 5);
            case 5: return chooseMove      (13,  8, 13,  9);
            case 6: return chooseMove      (13,  7, 13,  9);
            default: break;
            }
            break;
        }
        case 5: {
            switch(v2) {
            case 5:  return chooseDoubleMove(13, 8, 13, 8,  8, 3, 8, 3);
            case 6:  return chooseMove      (13, 7, 13, 8);
            default: break;
            }
            break;
        }
        case 6:
            return chooseDoubleMove(13, 7, 13, 7, 24, 18, 24, 18);
        default: break;
        }

        return false;
    }

    /**
     * Variant used at level 2; here 2-1 plays 13 to 11 and 24 to 23, and 2-2 takes its second pair
     * from 24 rather than 13.
     */
    private boolean openingTableC(int v1, int v2) {

        switch(v1) {
        case 1: {
            switch(v2) {
            case 1: return chooseDoubleMove( 8,  7,  8,  7,  6,  5,  6,  5);
            case 2: return chooseMove(13, 11, 24, 23);
            case 3: return chooseMove( 8,  5,  6, 5);
            case 4: return chooseMove(13,  9, 24, 23);
            case 5: return chooseMove(13,  8, 24, 23);
            case 6: return chooseMove(13,  7,  8, 7);
            default: break;
            }
            break;
        }
        case 2: {
            switch(v2) {
            case 2: return chooseDoubleMove( 6,  4,  6,  4, 24, 22, 24, 22);                    
            case 3: return chooseMove(13, 11, 13, 10);
            case 4: return chooseMove( 8,  4,  6,  4);
            case 5: return chooseMove(13,  8, 13, 11);
            case 6: return chooseMove(13,  7, 13, 11);
            default: break;
            }
            break;
        }
        case 3: {
            switch(v2) {
            case 3: return chooseDoubleMove(13, 10, 13, 10, 10, 7, 10, 7);
            case 4: return chooseMove(13, 10, 13,  9);
            case 5: return chooseMove(13,  8,  8,  5);
            case 6: return chooseMove(13,  7, 13, 10);
            default: break;
            }
            break;
        }
        case 4: {
            switch(v2) {
            case 4: return chooseDoubleMove(13, 9, 13, 9, 9, 5, 9, 5);
            case 5: return chooseMove(13,  8, 13,  9);
            case 6: return chooseMove(13,  7, 13,  9);
            default: break;
            }
            break;
        }
        case 5: {
            switch(v2) {
            case 5:  return chooseDoubleMove(13, 8, 13, 8, 8, 3, 8, 3);
            case 6:  return chooseMove      (13, 7, 13, 8);
            default: break;
            }
            break;
        }
        case 6:
            return chooseDoubleMove(13, 7, 13, 7, 24, 18, 24, 18);
        default: break;
        }

        return false;
    }

    /**
     * Plays one move from the current candidates. It stops or retries when nothing is listed, then
     * tries the opening tables, then a queued pending hit. After that it picks a rule chain by
     * position: a race when there is no contact, bar entry while an own checker is on the bar, and
     * otherwise the chain for the level.
     */
    private void playStep() {

        if(noCandidates()) {

            // With swapTried already set and unequal dice, it restarts from the saved board with
            // the dice swapped, clears chooser and plays one move through tryAttacks with target
            // 12; play's loop then continues the pass.
            if(this.swapTried && (this.dieValues[0] != this.dieValues[1])) {
                this.swapTried = false;

                restoreBoard();

                int temp = this.dieValues[0];

                this.dieValues[0] = this.dieValues[1];
                this.dieValues[1] = temp;

                this.excludedPoint = 999;
                this.movesRemaining = 2;
                this.turnsLeft = 1;
                this.targetPoint = 12;

                this.chooser.reset();
                collectAll();
                tryAttacks();

                return; 
            }

            // Otherwise it marks the swap as tried and ends both loops of play, keeping whatever
            // moves chooser already holds.
            this.swapTried = true;
            this.movesRemaining = this.turnsLeft = 0;

            return;
        }

        // At an opening position the tables play the whole roll and set movesRemaining to 0.
        if(chooseByLevel()) {
            return;
        }

        // The second half of a two-move rule is played as die index 1 before any other rule is
        // consulted.
        if(this.pendingHit.active) {	

            applyMove(this.pendingHit.fromPoint, this.pendingHit.toPoint, 1);
            this.clearPendingHit();

            return;      
        }

        // With no contact it bears off first, then moves from above 19, then crosses into a lower
        // quarter, then makes isSafeDie moves, then moves spare checkers to empty points, and
        // finally plays anything, each scan starting from the back.
        if(isRacingLead()) {

            if(tryEachPointReverse(homeRule)) {
                return;
            }
            else if(tryEachPointReverse(farPointRule)) {
                return;
            }
            else if(tryEachPointReverse(crossBarRule)) {
                return;
            }
            else if(tryEachPointReverse(dieRule)) {
                return;
            }
            else if(tryEachPointReverse(stackRule)) {
                return;
            }
            else if(tryEachPointReverse(alwaysRule)) {
                return;
            }
        }
        else if(this.points[barPoint(1)].count > 0) {	

            // With a checker on the own bar only bar entries are listed, so it hits on entry if
            // possible and otherwise enters anywhere.
            if(tryEachPointReverse(opponentPointRule)) {
                return;
            }
            else if(tryEachPointReverse(alwaysRule)) {
                return;
            }
        }
        else {
            // Level 0 uses playRulesB, level 1 playRulesC and level 2 playRulesA, while
            // chooseByLevel maps levels 0, 1 and 2 to opening tables A, B and C.
            switch(this.level) {
            case 0:
                playRulesB();
                break;
            case 1:
                playRulesC();
                break;
            case 2:
                playRulesA();
                break;
            }
        }
    }

    /**
     * Applies only at an opening position of the shared Board; min and max are taken again because
     * playStep may have swapped dieValues.
     */
    private boolean chooseByLevel() {

        if(!this.board.isOpeningPosition()) {
            return false;
        }

        int minVal = ValueUtil.min(this.dieValues[0], this.dieValues[1]);
        int maxVal = ValueUtil.max(this.dieValues[0], this.dieValues[1]);

        switch(this.level) {

        case 0:
            return openingTableA(minVal, maxVal);
        case 1:
            return openingTableB(minVal, maxVal);
        case 2: 
            return openingTableC(minVal, maxVal);
        }
        
        return false;
    }    

    /**
     * Plays two moves directly, without checking candidates, and assigns die indexes by span:
     * dieValues[0] is the smaller die, so the shorter move gets index 0. For 13 to 11 and 6 to 5
     * the spans are 2 and 1, so 13 to 11 takes index 1; equal spans, as with doubles, give the
     * first move index 1.
     */
    private boolean chooseMove(int fromPoint1, int toPoint1, int fromPoint2, int toPoint2) {

        int span1 = fromPoint1 - toPoint1;
        int span2 = fromPoint2 - toPoint2;

        if(span1 < span2) { 
            applyMove(fromPoint1, toPoint1, 0);
            applyMove(fromPoint2, toPoint2, 1);
        }
        else {  
            applyMove(fromPoint1, toPoint1, 1);
            applyMove(fromPoint2, toPoint2, 0);
        }

        // Ends the pass even when applyMove has taken movesRemaining below zero, as happens on the
        // second call from chooseDoubleMove.
        this.movesRemaining = 0;

        return true;
    }

    private boolean chooseDoubleMove(int f1, int t1, int f2, int t2,
                                     int f3, int t3, int f4, int t4) {

        // Zeroing turnsLeft ends play's outer loop after this pass, since the two chooseMove calls
        // already play all four moves.
        this.turnsLeft = 0;

        chooseMove(f1, t1, f2, t2);
        chooseMove(f3, t3, f4, t4);

        return true;
    }

    /**
     * Chain used at level 2. It tries to make a target point with both dice, then a prime attack.
     * With doubles it then tries moves toward single checkers, onto empty points, or anything.
     * Otherwise it covers own single checkers on targets and bears off when all are home; failing
     * that, it tries hits, forced hits, isGoodBlock moves, forward outer-board moves, spare
     * checkers to empty points and finally anything.
     */
    private void playRulesA() {

        if(tryFirstPriority()) {
            return;
        }
        else if(tryPrime()) {
            return;
        }
        else if(this.dieValues[0] == this.dieValues[1]) {

            if(tryEachPoint(canHitRule)) {
                return;
            }
            else if(tryEachPoint(emptyPointRule)) {
                return;
            }
            else if(tryEachPointReverse(alwaysRule)) {
                return;
            }
        }
        else {
            if(tryTargetList()) {
                return;
            }
            else if(allHome()) {

                if(tryEachPoint(homeRule)) {
                    return;	
                }
                else if(tryEachPointReverse(alwaysRule)) {
                    return;
                }
            }
            else {
                if(tryEachPointReverse(opponentPointRule)) {
                    return;
                }
                else if(tryRule(forcedHitRule)) {
                    return;
                }
                else if(tryEachPointReverse(safeMoveRule)) {
                    return;
                }
                else if(tryEachPoint(outerBoardRule)) {
                    return;
                }
                else if(tryEachPointReverse(stackRule)) {
                    return;
                }
                else if(tryEachPointReverse(alwaysRule)) {
                    return;
                }
            }
        }
    }

    /**
     * Chain used at level 0. It matches playRulesA except in the non-doubles, not-all-home case.
     * There it tries hits on 18 to 24, isSafeSplit moves and covering own single checkers from 8
     * or above before the forced hit, and it scans outer-board moves from the back.
     */
    private void playRulesB() {

        if(tryFirstPriority()) {
            return;
        }
        else if(tryPrime()) {
            return;
        }
        else if(this.dieValues[0] == this.dieValues[1]) {

            if(tryEachPoint(canHitRule)) {
                return;
            }
            else if(tryEachPoint(emptyPointRule)) {
                return;
            }
            else if(tryEachPointReverse(alwaysRule)) {
                return;
            }
        }    
        else {
            if(tryTargetList()) {
                return;
            }
            else if(allHome()) {

                if(tryEachPoint(homeRule)) {
                    return;	
                }
                else if(tryEachPointReverse(alwaysRule)) {
                    return;
                }
            }
            else {
                if(tryEachPointReverse(farRule)) {
                    return;
                }
                else if(tryEachPointReverse(destinationRule)) {
                    return;
                }
                else if(tryEachPoint(singleBlotRule)) {
                    return;
                }	
                else if(tryRule(forcedHitRule)) {
                    return;
                }
                else if(tryEachPointReverse(safeMoveRule)) {
                    return;
                }
                else if(tryEachPointReverse(outerBoardRule)) {
                    return;
                }
                else if(tryEachPointReverse(stackRule)) {
                    return;
                }
                else if(tryEachPointReverse(alwaysRule)) {
                    return;
                }
            }
        }
    }

    /**
     * Chain used at level 1. In the non-doubles, not-all-home case it follows playRulesB's
     * sequence when it has over two own single checkers or isPrimedBack is false, and the opponent
     * has fewer than three single checkers on 18 to 24. Otherwise it follows playRulesA's
     * sequence.
     */
    private void playRulesC() {

        if(tryFirstPriority()) {
            return;
        }
        else if(tryPrime()) {
            return;
        }
        else if(this.dieValues[0] == this.dieValues[1]) {

            if(tryEachPoint(canHitRule)) {
                return;
            }
            else if(tryEachPoint(emptyPointRule)) {
                return;
            }
            else if(tryEachPointReverse(alwaysRule)) {
                return;
            }
        }
        else {
            if(tryTargetList()) {
                return;
            }
            else if(allHome()) {

                if(tryEachPoint(homeRule)) {
                    return;	
                }
                else if(tryEachPointReverse(alwaysRule)) {
                    return;
                }
            }
            else if((countMixedBlots() || !isPrimedBack())
                    && !hasOpponentBlots()) {

                if(tryEachPointReverse(farRule)) {
                    return;
                }
                else if(tryEachPointReverse(destinationRule)) {
                    return;
                }
                else if(tryEachPoint(singleBlotRule)) {
                    return;
                }
                else if(tryRule(forcedHitRule)) {
                    return;
                }
                else if(tryEachPointReverse(safeMoveRule)) {
                    return;
                }
                else if(tryEachPointReverse(outerBoardRule)) {
                    return;	
                }
                else if(tryEachPointReverse(stackRule)) {
                    return;
                }
                else if(tryEachPointReverse(alwaysRule)) {
                    return;
                }
            }
            else {
                if(tryEachPointReverse(opponentPointRule)) {
                    return;
                }
                else if(tryRule(forcedHitRule)) {
                    return;
                }
                else if(tryEachPointReverse(safeMoveRule)) {
                    return;
                }
                else if(tryEachPoint(outerBoardRule)) {
                    return;
                }
                else if(tryEachPointReverse(stackRule)) {
                     return;
                }
                else if(tryEachPointReverse(alwaysRule)) {
                     return;
                }
            }
        }
    }

    /**
     * Access for the rule classes
     */
    static boolean testCanHit(BackgammonAi p, int a, int b) {
        // Static bridges for the rule classes; each forwards to one private check, and several
        // ignore one of the two points.
        return p.canHit(a, b);
    }

    static boolean testEmpty(BackgammonAi p, int a, int b) {
        return p.isEmptyPoint(b);
    }    

    static boolean testAlways(BackgammonAi p, int a, int b) {
        return alwaysTrue();
    }

    static boolean testHome(BackgammonAi p, int a, int b) {
        return p.isHomeBar(b);
    }

    static boolean testOpponent(BackgammonAi p, int a, int b) {
        return p.isOpponentPoint(b);
    }

    static boolean testForcedHit(BackgammonAi p, int f1, int f2, int t1, int t2) {
        // Only the first move's destination and the second move's source and destination reach
        // tryPendingHit.
        return p.tryPendingHit(f2, t1, t2);
    }

    static boolean testSafeMove(BackgammonAi p, int a, int b) {
        return p.isGoodBlock(a, b);
    }

    static boolean testOuter(BackgammonAi p, int a, int b) {
        return isOuterBoard(a);
    }

    static boolean testStack(BackgammonAi p, int a, int b) {
        return p.isBuildingPoint(a, b);
    }

    static boolean testPastBlot(BackgammonAi p, int a, int b) {
        return p.isPastBlot(a, b);
    }

    static boolean testPastDepth(BackgammonAi p, int a, int b) {
        return p.isPastTarget(a);
    }

    static boolean testDouble(BackgammonAi p, int a, int b, int c, int d) {
        return p.checkDouble(a, b, c, d);
    }

    static boolean testFar(BackgammonAi p, int a, int b) {
        return p.isOpponentDeep(b);
    }

    static boolean testDestination(BackgammonAi p, int a, int b) {
        return p.isSafeSplit(a, b);
    }

    static boolean testDeep(BackgammonAi p, int a, int b) {
        return p.isSingleBlot(a, b);
    }

    static boolean testFarPoint(BackgammonAi p, int a, int b) {
        return isFarPoint(a);
    }

    static boolean testCrossBar(BackgammonAi p, int a, int b) {
        return crossesBar(a, b);
    }

    static boolean testDie(BackgammonAi p, int a, int b) {
        return isSafeDie(a, b);
    }

    static boolean testTarget(BackgammonAi p, int a, int b) {
        return p.isTargetOwned(a, b);
    }
}
