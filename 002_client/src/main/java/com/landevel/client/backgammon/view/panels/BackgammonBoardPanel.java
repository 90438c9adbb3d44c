/*
 * Draws a backgammon board and turns keyboard input into view events. Every draw step reads the
 * live game through T(). Two flags read once in onInit, m_whiteSide and m_reverseBoard, choose
 * mirrored layouts, and their XOR picks most region names. propagateKey routes keys by the game's
 * getEndPoint value: in 3 the keys move a selection cursor over movable points, in 4 they move a
 * target over visible highlights, and key 73 confirms with a view event. After startMove,
 * m_turnTimer drives a blinking checker through countCheckers and updatePieces until event 156
 * fires. m_moveTimer, started by initContainer, refreshes the dice animation frames.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.backgammon.model.Dice;
import com.landevel.client.backgammon.model.Player2;
import com.landevel.client.backgammon.model.Score;
import com.landevel.client.backgammon.view.controls.PieceTargetIndicator;
import com.landevel.client.backgammon.view.controls.PieceView;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextControl2;

public final class BackgammonBoardPanel extends ContainerControl
{
    public BackgammonBoardPanel()
    {
        setModal(true);
        m_whiteSide = false;
        m_reverseBoard = false;
        m_moveInProgress = false;
        m_dragging = false;
        // 26 matches no board point and no highlight, so nothing counts as selected until
        // findKeyHandler runs.
        m_selectedPoint = 26;
        setRegionName( "Board" );
        addChild( m_boardBackground );
        addChild( m_boardLeftArea );
        addChild( m_boardRightArea );
        addChild( m_offboardArea );
        m_doubleButton.setEventId( 158 );
        // The animation labels are created here but added only after the dice sprites, so they
        // come later in the child list than the piece layer and the dice.
        for( int i = 0; i < 2; ++i )
        {
            m_diceAnimSprites[i] = new Label();
        }
        m_pieceLayer.setRegionName( "Board" );
        addChild( m_pieceLayer );
        m_pieceLayer.show();
        for( int i = 0; i < 2; ++i )
        {
            m_diceSprites[i] = new Label();
            addChild( m_diceSprites[i] );
        }
        for( int i = 0; i < 2; ++i )
        {
            addChild( m_diceAnimSprites[i] );
        }
        m_doublingText.setCaption( "Text" );
        m_doublingText.setIcon( new Color( 0 ) );
        addChild( m_doublingText );
        // Three slots: slot 0 can mark the selected point itself, and slots 1 and 2 hold up to two
        // computed move targets.
        for( int i = 0; i < 3; ++i )
        {
            m_moveHighlights[i] = new PieceTargetIndicator();
            addChild( m_moveHighlights[i] );
        }
        // The drag cursor label gets its size from the screen manager's "PieceCursor" entry. Later
        // updateCursor calls only move it and keep this width and height.
        Size size = Game.getScreenManager().getSize( "PieceCursor" );
        m_draggedPiece.setRect( 0, 0, size.getWidth(), size.getHeight() );
        m_draggedPiece.setCaption( "PieceCursor" );
        addChild( m_draggedPiece );
        addChild( m_cursorSprite );
        addChild( m_doubleButton );
        return;
    }

    public final void resetState()
    {
        // Stops only m_moveTimer. A blink animation on m_turnTimer keeps running.
        m_moveTimer.stop();
    }

    public final void initContainer()
    {
        // Each tick of this timer is read in onUpdate and makes updateDiceAnims choose a new
        // random frame name.
        m_moveTimer.startTimer( 100L, true );
    }

    public final void resetMoveTimer()
    {
        // Does the same as resetState and leaves m_turnTimer untouched.
        m_moveTimer.stop();
    }

    /**
     * Selects a point and puts the index on the top checker of the current player's stack there.
     * With 3 checkers the index is 2. On an empty point it is -1, which findPieceAt never matches,
     * so the cursor is not placed. The target is cleared to 26.
     */
    public final void findKeyHandler( int point )
    {
        BackgammonGame T = T();
        m_selectedPoint = point;
        m_selectedIndex = T.getBoard().getCheckerCount( m_selectedPoint, T.getCurrentPlayer2() ) - 1;
        m_targetPoint = 26;
        return;
    }

    public final void selectDefaultPoint()
    {
        BackgammonGame T = T();
        int point;
        // Checkers on 25 force that point. Otherwise the first entry of listPoints is used,
        // and that entry is 0 unless the call writes it.
        if( T.getBoard().getCheckerCount( 25, T.getCurrentPlayer2() ) > 0 )
        {
            point = 25;
        }
        else
        {
            int[] count = { 0 };
            // The 15-slot buffer and the count cell are filled by listPoints. Only the first slot
            // is read.
            int[] array = new int[15];
            T.getBoard().listPoints( T.getCurrentPlayer2(), count, array );
            point = array[0];
        }
        findKeyHandler( point );
        return;
    }

    /**
     * Priority order: a checker on 25 forces that point, then the point from the last startMove
     * unless it is 24, then the default. m_suggestedPoint starts at 0 until startMove sets it.
     */
    public final void selectNextPoint()
    {
        BackgammonGame T = T();
        if( T.getBoard().getCheckerCount( 25, T.getCurrentPlayer2() ) > 0 )
        {
            findKeyHandler( 25 );
        }
        else if( m_suggestedPoint != 24 )
        {
            findKeyHandler( m_suggestedPoint );
        }
        else
        {
            selectDefaultPoint();
        }
        return;
    }

    public final void selectNearestPoint()
    {
        // Highlights are rebuilt first so the slots used below reflect the current selection.
        updateHighlights();
        PieceTargetIndicator[] highlights;
        // With doubles, slot 1 is taken as it stands and its visibility is not checked.
        if( T().getDice().isDoubles() )
        {
            highlights = m_moveHighlights;
            int idx = 1;
            m_targetPoint = highlights[idx].getPoint();
        }
        else
        {
            // Picks the visible slot whose point lies nearest to the selected point. Slot 0, the
            // selected point itself, is never considered.
            int count = 99999;
            int n = 0xFFFFFFFF;
            for( int i = 1; i < 3; ++i )
            {
                if( m_moveHighlights[i].isVisible() )
                {
                    int k = Math.abs( m_moveHighlights[i].getPoint() - m_selectedPoint );
                    // The strict comparison keeps the lower slot on a tie. Example: selected 8,
                    // visible slots 1 at 5 and 2 at 12 give distances 3 and 4, so point 5 becomes
                    // the target.
                    if( k < count )
                    {
                        n = i;
                        count = k;
                    }
                }
            }
            m_targetPoint = m_moveHighlights[n].getPoint();
        }
        return;
    }

    public final void resetTarget()
    {
        m_targetPoint = 26;
        return;
    }

    /**
     * Starts the two-phase blink for a checker moved from point with the die at index.
     * m_suggestedPoint is where that die value lands according to Board.targetPoint. Example: the
     * game-speed index 1 gives 300 - 100 * 1 = 200 ms per timer step.
     */
    public final void startMove( int point, int index )
    {
        m_moveInProgress = true;
        // The options' game speed (0 slow, 1 normal, 2 fast) sets the blink step: 300, 200 or 100 ms.
        m_turnTimer.startTimer( 300L - 100L * Game.getGameModel().getOptions().getPageIndex(), true );
        // These three values are the start of the blink sequence that onUpdate steps through and
        // countCheckers reads.
        m_extraTurnPending = true;
        m_turnCountdown = 2;
        m_blinkOn = true;
        m_moveFrom = point;
        int value = T().getDice().getDieValue( index );
        m_suggestedPoint = Board.targetPoint( T().getCurrentPlayer2(), point, value );
        return;
    }

    public final void endMove()
    {
        // Only the flag is cleared. The turn timer has already been stopped in onUpdate when event
        // 156 fired.
        m_moveInProgress = false;
        return;
    }

    protected final void onHide()
    {
        super.onHide();
        return;
    }

    protected final void onUpdate()
    {
        super.onUpdate();
        // Each tick of the turn timer (200 ms at normal speed) flips m_blinkOn, and each return to on counts
        // m_turnCountdown down. There are two phases of two on-cycles each: first with
        // m_extraTurnPending set, then cleared. That takes eight ticks before the timer stops and
        // event 156 fires once. m_moveInProgress stays set until endMove, so countCheckers keeps
        // adjusting the drawn stacks until then.
        if( m_moveInProgress && m_turnTimer.tick() )
        {
            m_blinkOn = !m_blinkOn;
            if( m_blinkOn )
            {
                --m_turnCountdown;
                if( 0 == m_turnCountdown )
                {
                    if( m_extraTurnPending )
                    {
                        m_extraTurnPending = false;
                        m_turnCountdown = 2;
                        m_blinkOn = true;
                    }
                    else
                    {
                        m_turnTimer.stop();
                        dispatchEvent( new ViewEvent( 156 ) );
                    }
                }
            }
            // The stacks are redrawn on every turn-timer tick so that countCheckers' blink
            // adjustments show.
            updatePieces();
        }
        if( m_moveTimer.tick() )
        {
            // updateDiceAnims only shows the animation in the states it checks. Elsewhere it hides
            // the animation sprites.
            updateDiceAnims();
        }
        return;
    }

    protected final void onInit()
    {
        super.onInit();
        // In model state 1 the board is always drawn from the non-white side. Otherwise the side
        // follows the color of the player at the index given by getPot, and color 1 means the
        // white side.
        if( Game.getGameModel().getState() == 1 )
        {
            m_whiteSide = false;
        }
        else
        {
            int idx = ((GameModel)Game.getGameModel()).getPot();
            int n = ((Player2)T().getState( idx )).getColor();
            m_whiteSide = n == 1;
        }
        // Both flags must be set before the update calls below, because each of those calls reads
        // them for layout.
        m_reverseBoard = ((Score)Game.getGameModel().getOptions()).getPlayer2Score() == 1;
        updatePieces();
        updateDragPiece();
        updateDiceSprites();
        updateDiceAnims();
        updateBoardSprites();
        updateCursor();
        updateHighlights();
        updateDoubleButton();
        return;
    }

    /**
     * Keys are handled only on the local player's turn, when not already consumed, and when the
     * double button lacks focus. Key 72 skips this handling. super.propagateKey always runs
     * afterwards, even for consumed keys.
     */
    protected final void propagateKey( int key, boolean[] consumed )
    {
        if( isOwnTurn() && !consumed[0] && !m_doubleButton.isFocused() )
        {
            if( 72 != key )
            {
                int ep = T().getEndPoint();
                boolean[] array;
                int n;
                switch( ep )
                {
                    case 3:
                    {
                        array = consumed;
                        n = key;
                        handleCursorKey( n, array );
                        break;
                    }
                    // In target mode every key is marked consumed, including keys handleMoveKey
                    // ignores.
                    case 4:
                    {
                        n = key;
                        handleMoveKey( n );
                        consumed[0] = true;
                        break;
                    }
                    // In state 9 only key 73 is handled, and it dispatches event 157. Other keys
                    // leave the switch untouched.
                    case 9:
                    {
                        if( 73 == key )
                        {
                            dispatchEvent( new ViewEvent( 157 ) );
                            consumed[0] = true;
                            break;
                        }
                    }
                }
            }
        }
        super.propagateKey( key, consumed );
        return;
    }

    /**
     * Moves the selection cursor over points the current player can move from, or confirms it.
     * Keys other than 73, 63 and 64 are not consumed unless the selection is on 25.
     */
    private void handleCursorKey( int key, boolean[] consumed )
    {
        int i;
        int j;
        if( 73 == key )
        {
            // Confirming an immovable point sends event 160 with 1 and plays "WrongMove" but
            // leaves the key unconsumed. A movable point sends 152 with the point.
            if( !T().canMoveFrom( m_selectedPoint ) )
            {
                dispatchEvent( new ViewEvent( 160, 1 ) );
                ViewManager.playSound( "WrongMove" );
            }
            else
            {
                dispatchEvent( new ViewEvent( 152, m_selectedPoint ) );
                consumed[0] = true;
            }
        }
        else if( m_selectedPoint == 25 )
        {
            consumed[0] = true;
        }
        else if( 63 == key || 64 == key )
        {
            if( 63 == key )
            {
                j = m_selectedPoint;
                // Scans forward at most 24 steps and wraps 23 to 0. Example: from 22, the points
                // checked are 23, 0, 1 and so on. The first movable point other than the current
                // one becomes the selection.
                for( i = 0; i <= 23; ++i )
                {
                    if( j == 23 )
                    {
                        j = 0x00000000;
                    }
                    else
                    {
                        ++j;
                    }
                    if( T().canMoveFrom( j ) && j != m_selectedPoint )
                    {
                        m_selectedPoint = j;
                        m_selectedIndex = T().getBoard().getCheckerCount( m_selectedPoint, T().getCurrentPlayer2() ) - 1;
                        updateCursor();
                        updateHighlights();
                        consumed[0] = true;
                        return;
                    }
                }
            }
            if( 64 == key )
            {
                j = m_selectedPoint;
                // Mirror of the forward scan. It wraps 0 to 23.
                for( i = 0; i <= 23; ++i )
                {
                    if( j == 0 )
                    {
                        j = 23;
                    }
                    else
                    {
                        --j;
                    }
                    if( T().canMoveFrom( j ) && j != m_selectedPoint )
                    {
                        m_selectedPoint = j;
                        m_selectedIndex = T().getBoard().getCheckerCount( m_selectedPoint, T().getCurrentPlayer2() ) - 1;
                        updateCursor();
                        updateHighlights();
                        consumed[0] = true;
                        return;
                    }
                }
            }
            // If neither scan found a point, the selection stays put but the key is still
            // consumed.
            consumed[0] = true;
        }
        return;
    }

    /**
     * Moves the target among points whose highlight is visible, or confirms it. Key 73 sends 153
     * when the target is the selected point itself. Otherwise it sends 154 with the selected point
     * and the value stored as the player of the target's highlight, which for slots 1 and 2 is the
     * computed legal target.
     */
    private void handleMoveKey( int key )
    {
        ViewEvent viewEvent;
        int i;
        int k;
        if( 73 == key )
        {
            if( m_targetPoint == m_selectedPoint )
            {
                viewEvent = new ViewEvent( 153 );
            }
            else
            {
                PieceTargetIndicator ptr = findHighlightAt( m_targetPoint );
                viewEvent = new ViewEvent( 154, m_selectedPoint, ptr.getPlayer() );
            }
            dispatchEvent( viewEvent );
            return;
        }
        // Because ^ binds looser than <, this is (target in 0..11) XOR m_whiteSide. It decides
        // which key may jump to the other half below.
        boolean blackRequest = m_targetPoint < 12 ^ m_whiteSide;
        if( 24 != m_targetPoint )
        {
            // Key 64 steps toward 0 in the lower half and toward 23 in the upper half. Any key
            // other than 64 steps the opposite way. Mirrored layouts flip the direction.
            if( 64 == key )
            {
                k = m_targetPoint < 12 ? -1 : 0x00000001;
            }
            else
            {
                k = m_targetPoint < 12 ? 0x00000001 : -1;
            }
            if( m_reverseBoard ^ m_whiteSide )
            {
                k = -k;
            }
            // walk along the current half of the board
            int position = m_targetPoint;
            // Stays inside the half holding the target. Example: target 5, key 64, no flip: k is
            // -1, so points 4 down to 0 are tried. A target of 26 lies in neither half, so the
            // loop does not run.
            while( m_targetPoint < 12 ? position >= 0 && position <= 11 : position >= 12 && position <= 23 )
            {
                if( position != m_targetPoint && isPointLegal( position ) )
                {
                    m_targetPoint = position;
                    updateHighlights();
                    return;
                }
                position += k;
            }
            // After the walk leaves the half, point 24 is offered only when the direction agrees
            // with the player: player 0 with k of 1, or player 1 with k of -1.
            if( ( ( T().getCurrentPlayer2() == 0 ) ^ ( k == -1 ) ) && isPointLegal( 24 ) )
            {
                m_targetPoint = 24;
                updateHighlights();
                return;
            }
        }
        else
        {
            // From 24, key 63 does nothing. Any other key looks for the first legal point: 23 down
            // to 18 for player 0, or 0 up to 5 for player 1.
            if( 63 == key )
            {
                return;
            }
            if( T().getCurrentPlayer2() == 0 )
            {
                for( i = 23; i >= 18; --i )
                {
                    if( isPointLegal( i ) )
                    {
                        m_targetPoint = i;
                        updateHighlights();
                        return;
                    }
                }
            }
            else
            {
                for( i = 0; i <= 5; ++i )
                {
                    if( isPointLegal( i ) )
                    {
                        m_targetPoint = i;
                        updateHighlights();
                        return;
                    }
                }
            }
        }
        if( 24 == m_targetPoint )
        {
            return;
        }
        if( 63 == key || 64 == key )
        {
            // Only the key pointing toward the other half, as set by blackRequest, switches
            // halves.
            if( ( 63 == key && blackRequest ) || ( 64 == key && !blackRequest ) )
            {
                return;
            }
            // jump to the opposite half, searching outward from the mirrored point
            int base = 23 - m_targetPoint;
            // Tries the mirrored point and then alternates both ways within that half with
            // wrap-around. Example: target 3 gives base 20, and the order tried is 20, 19, 21, 18
            // and so on.
            for( i = 0; i < 12; ++i )
            {
                int idx = base < 12 ? ( base + i ) % 12 : ( base - 12 + i ) % 12 + 12;
                if( isPointLegal( idx ) )
                {
                    m_targetPoint = idx;
                    updateHighlights();
                    return;
                }
                idx = base < 12 ? ( base + ( 11 - i ) ) % 12 : ( base - 12 + ( 11 - i ) ) % 12 + 12;
                if( isPointLegal( idx ) )
                {
                    m_targetPoint = idx;
                    updateHighlights();
                    return;
                }
            }
        }
        return;
    }

    /**
     * Sets the four board images. The region names use variant 2 when exactly one of m_whiteSide
     * and m_reverseBoard is set. The play-area captions depend on m_whiteSide alone.
     */
    private void updateBoardSprites()
    {
        String sprite = "BoardBG";
        String sprite2 = "BoardPlayArea1";
        String sprite3 = "BoardPlayArea2";
        String sprite4 = "BoardOffboardArea";
        // Board type 1 (Oriental) in the options draws the alternate board images.
        if( ((Score)Game.getGameModel().getOptions()).getPlayer1Score() == 1 )
        {
            sprite = "ALT" + sprite;
            sprite2 = "ALT" + sprite2;
            sprite3 = "ALT" + sprite3;
            sprite4 = "ALT" + sprite4;
        }
        m_boardBackground.setCaption( sprite );
        m_boardBackground.setRegionName( m_whiteSide ^ m_reverseBoard ? "BoardBG2" : "BoardBG1" );
        m_boardBackground.setVisible( true );
        m_boardLeftArea.setRegionName( m_whiteSide ^ m_reverseBoard ? "BoardPlayAreaL2" : "BoardPlayAreaL1" );
        m_boardLeftArea.setCaption( m_whiteSide ? sprite3 : sprite2 );
        m_boardLeftArea.setVisible( true );
        m_boardRightArea.setRegionName( m_whiteSide ^ m_reverseBoard ? "BoardPlayAreaR2" : "BoardPlayAreaR1" );
        m_boardRightArea.setCaption( m_whiteSide ? sprite3 : sprite2 );
        m_boardRightArea.setVisible( true );
        m_offboardArea.setCaption( sprite4 );
        m_offboardArea.setRegionName( m_whiteSide ^ m_reverseBoard ? "BoardOffboardArea2" : "BoardOffboardArea1" );
        m_offboardArea.setVisible( true );
        return;
    }

    /**
     * Shows static dice in game state 2 unless diceRoll is 2, in state 3, and in state 4 unless
     * getEndPoint is 1 or 2. Those are the cases where updateDiceAnims is not showing the rolling
     * dice. In every other state both dice and the multiplier text are hidden.
     */
    private void updateDiceSprites()
    {
        int idx = 0x00000000;
        int n = 0x00000000;
        int startPoint;
        BackgammonGame game;
        Dice dice;
        game = (BackgammonGame)Game.getGameModel().getGame();
        dice = game.getDice();
        startPoint = game.getGameState();
        int diceRoll = game.getDiceRoll();
        int n2 = game.getEndPoint();
        if( ( 2 == startPoint && 2 != diceRoll ) || 3 == startPoint || ( 4 == startPoint && 1 != n2 && 2 != n2 ) )
        {
            n = 0x00000001;
        }
        Size size;
        if( 0 != n )
        {
            if( 4 == startPoint )
            {
                // For doubles the two sprites stand for four uses. With 4 or 2 unused both are
                // plain, with 3 or 1 the first is drawn used, and with 0 both are used.
                if( dice.isDoubles() )
                {
                    idx = dice.countUnused();
                    m_diceSprites[0].setCaption( diceImageName( dice.getDieValue( 0 ), 4 != idx && 2 != idx ) );
                    m_diceSprites[1].setCaption( diceImageName( dice.getDieValue( 1 ), 0 == idx ) );
                }
                else
                {
                    for( idx = 0; idx < 2; ++idx )
                    {
                        m_diceSprites[idx].setCaption( diceImageName( dice.getDieValue( idx ), dice.isDieUsed( idx ) ) );
                    }
                }
            }
            else if( 2 == startPoint || 3 == startPoint )
            {
                // Before play, each die is tinted by one player's color. The white side swaps
                // which player's color and which die value go to each sprite.
                int kind0 = ((Player2)T().getState( 0 )).getColor();
                int kind1 = ((Player2)T().getState( 1 )).getColor();
                for( idx = 0; idx < 2; ++idx )
                {
                    int kind = ( ( idx == 0 ) ^ m_whiteSide ? kind0 : kind1 );
                    int dieValue = dice.getDieValue( m_whiteSide ? 1 - idx : idx );
                    m_diceSprites[idx].setCaption( diceImageNameFor( dieValue, kind, false ) );
                }
            }
            size = Game.getScreenManager().getSize( "Dice" );
            for( idx = 0; idx < 2; ++idx )
            {
                // The white side swaps the two y rows. The x position is centered in states 2 and
                // 3, on the right on the local player's turn and on the left otherwise, each
                // taking its variant-2 constant under the mirrored layout.
                int y = ( ( idx == 0 ) ^ m_whiteSide ? m_dice1Y : m_dice2Y );
                int x;
                if( 2 == startPoint || 3 == startPoint )
                {
                    x = ( m_whiteSide ^ m_reverseBoard ? m_diceCenterX2 : m_diceCenterX1 );
                }
                else if( isOwnTurn() )
                {
                    x = ( m_whiteSide ^ m_reverseBoard ? m_diceRightX2 : m_diceRightX1 );
                }
                else
                {
                    x = ( m_whiteSide ^ m_reverseBoard ? m_diceLeftX2 : m_diceLeftX1 );
                }
                m_diceSprites[idx].setRegion( new Rect( new Point( x, y ), new Size( size.getWidth(), size.getHeight() ) ) );
                m_diceSprites[idx].setVisible( true );
            }
        }
        else
        {
            for( idx = 0; idx < 2; ++idx )
            {
                m_diceSprites[idx].hide();
            }
        }
        if( 0 != n )
        {
            if( 4 == startPoint && dice.isDoubles() && dice.countUnused() > 0 )
            {
                size = Game.getScreenManager().getSize( "DiceMultiplier" );
                int x;
                if( m_whiteSide ^ m_reverseBoard )
                {
                    x = ( isOwnTurn() ? m_diceMultiplierRightX2 : m_diceMultiplierLeftX2 );
                }
                else
                {
                    x = ( isOwnTurn() ? m_diceMultiplierRightX1 : m_diceMultiplierLeftX1 );
                }
                m_doublingText.setRegion( new Rect( new Point( x, m_diceMultiplierY ), new Size( size.getWidth(), size.getHeight() ) ) );
                // The count is (unused + 1) / 2: 4 or 3 unused show 2, and 2 or 1 show 1. On the
                // local player's turn the "x" follows the number, as in "2x", and otherwise it
                // comes first.
                String text = StringUtil.replaceAll( isOwnTurn() ? "%ld%x" : "x%ld%", "%ld%", new Integer( (dice.countUnused() + 1) / 2 ).toString() );
                m_doublingText.setDirectText( text );
                m_doublingText.setVisible( true );
            }
            else
            {
                m_doublingText.hide();
            }
        }
        else
        {
            m_doublingText.hide();
        }
        return;
    }

    /**
     * Shows rolling dice in game state 2 when diceRoll is 2, and in state 4 when getEndPoint is 1.
     * These are the complements of updateDiceSprites' conditions for those states. Each call picks
     * new random frame names, so the m_moveTimer ticks animate them.
     */
    private void updateDiceAnims()
    {
        int idx = 0x00000000;
        int n = 0x00000000;
        int startPoint;
        BackgammonGame game;
        game = (BackgammonGame)Game.getGameModel().getGame();
        startPoint = game.getGameState();
        int diceRoll = game.getDiceRoll();
        int n2 = game.getEndPoint();
        if( ( 2 == startPoint && 2 == diceRoll ) || ( 4 == startPoint && 1 == n2 ) )
        {
            n = 0x00000001;
        }
        Size size;
        if( 0 != n )
        {
            for( idx = 0; idx < 2; ++idx )
            {
                m_diceAnimSprites[idx].show();
            }
            size = Game.getScreenManager().getSize( "DiceAnim" );
            for( idx = 0; idx < 2; ++idx )
            {
                int y = ( ( idx == 0 ) ^ m_whiteSide ? m_dice1Y : m_dice2Y );
                int x;
                if( 2 == startPoint || 3 == startPoint )
                {
                    x = ( m_whiteSide ^ m_reverseBoard ? m_diceCenterX2 : m_diceCenterX1 );
                }
                else if( isOwnTurn() )
                {
                    x = ( m_whiteSide ^ m_reverseBoard ? m_diceRightX2 : m_diceRightX1 );
                }
                else
                {
                    x = ( m_whiteSide ^ m_reverseBoard ? m_diceLeftX2 : m_diceLeftX1 );
                }
                m_diceAnimSprites[idx].setRegion( new Rect( new Point( x, y ), new Size( size.getWidth(), size.getHeight() ) ) );
                m_diceAnimSprites[idx].show();
            }
            // Outside state 4 each animated die takes one player's color, swapped by m_whiteSide.
            // In state 4 both use the current player's color.
            if( 4 != startPoint )
            {
                int kind0 = ((Player2)T().getState( 0 )).getColor();
                int kind1 = ((Player2)T().getState( 1 )).getColor();
                for( idx = 0; idx < 2; ++idx )
                {
                    int kind = ( ( idx == 0 ) ^ m_whiteSide ? kind0 : kind1 );
                    m_diceAnimSprites[idx].setCaption( diceAnimNameFor( kind ) );
                }
            }
            else
            {
                m_diceAnimSprites[0].setCaption( currentDiceAnimName() );
                m_diceAnimSprites[1].setCaption( currentDiceAnimName() );
            }
        }
        else
        {
            for( idx = 0; idx < 2; ++idx )
            {
                m_diceAnimSprites[idx].hide();
            }
        }
        return;
    }

    /**
     * Lays out every drawn checker in the piece layer. Slots are filled in order: points 0 to 23,
     * then 25 for players 0 and 1, then 24 for players 0 and 1. Each stack takes counter slots
     * with depths 0 to counter-1.
     */
    private void updatePieces()
    {
        int idx = 0x00000000;
        BackgammonGame t = T();
        Board board = t.getBoard();
        for( int point = 0; point <= 23; ++point )
        {
            int owner = board.getPointOwner( point );
            // The count is taken with the owner as the board reports it. Only afterwards is an
            // owner of 2 with checkers replaced by the current player for drawing.
            int counter = countCheckers( point, owner );
            if( owner == 2 && counter != 0 )
            {
                owner = t.getCurrentPlayer2();
            }
            for( int depth = 0; depth < counter; ++depth )
            {
                m_pieceLayer.setPoint( idx++, owner, point, counter, depth, m_reverseBoard, m_whiteSide );
            }
        }
        int counter = countCheckers( 25, 0 );
        for( int depth = 0; depth < counter; ++depth )
        {
            m_pieceLayer.setPoint( idx++, 0, 25, counter, depth, m_reverseBoard, m_whiteSide );
        }
        counter = countCheckers( 25, 1 );
        for( int depth = 0; depth < counter; ++depth )
        {
            m_pieceLayer.setPoint( idx++, 1, 25, counter, depth, m_reverseBoard, m_whiteSide );
        }
        counter = countCheckers( 24, 0 );
        for( int depth = 0; depth < counter; ++depth )
        {
            m_pieceLayer.setPoint( idx++, 0, 24, counter, depth, m_reverseBoard, m_whiteSide );
        }
        counter = countCheckers( 24, 1 );
        for( int depth = 0; depth < counter; ++depth )
        {
            m_pieceLayer.setPoint( idx++, 1, 24, counter, depth, m_reverseBoard, m_whiteSide );
        }
        // Slots in use are refreshed, and slots from idx up to 30 are unhighlighted so checkers
        // left from a larger earlier layout are cleared.
        for( int id = 0; id < idx; ++id )
        {
            m_pieceLayer.findKeyHandler( id );
        }
        for( int id = idx; id < 30; ++id )
        {
            m_pieceLayer.unhighlight( id );
        }
        return;
    }

    /**
     * While dragging, the cursor sprite is centered on the pointer. Example: a 40x40 piece at
     * pointer (100, 60) gets the rect (80, 40, 40, 40). Player 0 uses "Piece2" and the other
     * player uses "Piece1".
     */
    private void updateDragPiece()
    {
        if( m_dragging )
        {
            Size size = Game.getScreenManager().getSize( "Piece" );
            int pieceW = size.getWidth();
            int pieceH = size.getHeight();
            m_cursorSprite.setCaption( T().getCurrentPlayer2() == 0 ? "Piece2" : "Piece1" );
            m_cursorSprite.setRect( m_pointerPosition.getX() - pieceW / 2, m_pointerPosition.getY() - pieceH / 2, pieceW, pieceH );
            m_cursorSprite.setVisible( true );
            m_draggedPiece.hide();
        }
        else
        {
            m_cursorSprite.hide();
        }
        return;
    }

    /**
     * Places m_draggedPiece at the "PieceToCursorOffset" offset from either the drag sprite or the
     * selected checker. It is hidden when the panel lacks focus or it is not a selecting turn.
     */
    private void updateCursor()
    {
        int endPoint;
        if( isFocused() )
        {
            endPoint = T().getEndPoint();
            PieceView piece;
            Rect rect;
            Point delta;
            if( m_dragging )
            {
                rect = m_cursorSprite.getRegion();
                delta = Game.getScreenManager().getPoint( "PieceToCursorOffset" );
                m_draggedPiece.setRect( rect.getLeft() + delta.getX(), rect.getTop() + delta.getY(), m_draggedPiece.getRegion().getWidth(), m_draggedPiece.getRegion().getHeight() );
                m_draggedPiece.setVisible( true );
            }
            else if( isOwnTurn() && ( 3 == endPoint || 4 == endPoint ) )
            {
                piece = findPieceAt( m_selectedPoint, m_selectedIndex, T().getCurrentPlayer2() );
                // If no visible checker matches the point, index and player, the label keeps its
                // previous position and visibility.
                if( null != piece )
                {
                    rect = piece.getShapes();
                    delta = Game.getScreenManager().getPoint( "PieceToCursorOffset" );
                    m_draggedPiece.setRect( rect.getLeft() + delta.getX(), rect.getTop() + delta.getY(), m_draggedPiece.getRegion().getWidth(), m_draggedPiece.getRegion().getHeight() );
                    m_draggedPiece.setVisible( true );
                }
            }
            else
            {
                m_draggedPiece.hide();
            }
        }
        else
        {
            m_draggedPiece.hide();
        }
        return;
    }

    /**
     * Rebuilds the three target slots from computeMoves for the selected point. All slots are
     * hidden first, so they stay hidden unless the panel is focused, it is the local player's
     * turn, and the end point is 3 or 4.
     */
    private void updateHighlights()
    {
        BackgammonGame t = T();
        int endPoint = t.getEndPoint();
        for( int idx = 0; idx < 3; ++idx )
        {
            m_moveHighlights[idx].hide();
        }
        if( !isFocused() )
        {
            return;
        }
        else if( !isOwnTurn() || ( 3 != endPoint && 4 != endPoint ) )
        {
            return;
        }
        else
        {
            int[] array = { 0 };
            t.computeMoves( m_selectedPoint, array, m_legalTargets );
            // Only in target mode, and never for 25, does slot 0 mark the selected point itself,
            // with player -1. This lets handleMoveKey target the source to get event 153.
            if( 4 == endPoint && m_selectedPoint != 25 )
            {
                setHighlight( 0, m_selectedPoint, -1 );
                m_moveHighlights[0].setVisible( true );
            }
            for( int idx = 0; idx < array[0]; ++idx )
            {
                // The slot's point is the result of evaluateMove, and its player field stores the
                // raw legal target.
                setHighlight( idx + 1, t.evaluateMove( t.getCurrentPlayer2(), m_selectedPoint, m_legalTargets[idx] ), m_legalTargets[idx] );
                m_moveHighlights[idx + 1].setVisible( true );
            }
            // Keeps the smaller legal target in slot 1. Example: targets 9 and 4 are swapped so
            // slot 1 holds what 4 produced.
            if( array[0] == 2 && m_legalTargets[0] > m_legalTargets[1] )
            {
                int holdPoint = m_moveHighlights[1].getPoint();
                int holdPlayer = m_moveHighlights[1].getPlayer();
                setHighlight( 1, m_moveHighlights[2].getPoint(), m_moveHighlights[2].getPlayer() );
                setHighlight( 2, holdPoint, holdPlayer );
            }
        }
        return;
    }

    // Board count adjusted for a dragged piece or a blinking move animation.
    private int countCheckers( int point, int player )
    {
        BackgammonGame t = T();
        Board board = t.getBoard();
        int n = board.getCheckerCount( point, player );
        // A dragged checker is removed from its source stack. This is exclusive with the blink
        // case below.
        if( m_dragging && point == m_selectedPoint && t.getCurrentPlayer2() == player )
        {
            --n;
        }
        else if( m_moveInProgress && player == t.getCurrentPlayer2() )
        {
            // In phase one the source shows one extra checker while the blink is on, and the
            // suggested point shows one fewer throughout. In phase two only the suggested point
            // loses one, and only while the blink is on.
            if( m_extraTurnPending )
            {
                if( m_blinkOn && point == m_moveFrom )
                {
                    ++n;
                }
                else if( point == m_suggestedPoint )
                {
                    --n;
                }
            }
            else if( m_blinkOn && point == m_suggestedPoint )
            {
                --n;
            }
        }
        return n;
    }

    /**
     * Linear scan of the 30 piece-layer slots for a visible checker with this point, stack index
     * and player. Returns null when none matches.
     */
    private PieceView findPieceAt( int point, int stackIndex, int player )
    {
        int i;
        for( i = 0; i < 30 && ( !m_pieceLayer.getPoint( i ).isVisible() || m_pieceLayer.getPoint( i ).getPoint() != point || m_pieceLayer.getPoint( i ).getStackIndex() != stackIndex || m_pieceLayer.getPoint( i ).getPlayer() != player ); ++i )
        {
        }
        return i < 30 ? m_pieceLayer.getPoint( i ) : null;
    }

    /**
     * Returns the first visible slot showing the point, so slot 0 wins over a later slot with the
     * same point. Hidden slots never match.
     */
    private PieceTargetIndicator findHighlightAt( int point )
    {
        int i;
        for( i = 0; i < 3 && ( !m_moveHighlights[i].isVisible() || m_moveHighlights[i].getPoint() != point ); ++i )
        {
        }
        return i < 3 ? m_moveHighlights[i] : null;
    }

    /**
     * Looks up the game on every call and does not cache it, so the result always follows the
     * current model.
     */
    private static BackgammonGame T()
    {
        return (BackgammonGame)Game.getGameModel().getGame();
    }

    private void setHighlight( int index, int point, int player )
    {
        // The slot is drawn as the current target only when the panel is focused and the point
        // equals m_targetPoint. Callers therefore set m_targetPoint before updateHighlights.
        m_moveHighlights[index].setTarget( point, player, isFocused() && point == m_targetPoint, m_reverseBoard, m_whiteSide );
        return;
    }

    /**
     * A point counts as legal only while a visible highlight shows it. This makes handleMoveKey
     * depend on the last updateHighlights.
     */
    private boolean isPointLegal( int point )
    {
        PieceTargetIndicator ptr = findHighlightAt( point );
        return null != ptr && ptr.isVisible();
    }

    private boolean isOwnTurn()
    {
        // True only in game state 4 when the local index from getPot equals the game's current
        // player.
        return 4 == T().getGameState() && ((GameModel)Game.getGameModel()).getPot() == T().getCurrentPlayer();
    }

    private void updateDoubleButton()
    {
        m_doubleButton.setTexts( "Game_Double_BtnN", "Game_Double_BtnF", "None", "Game_Double_BtnD" );
        m_doubleButton.setRegionName( m_whiteSide ^ m_reverseBoard ? "Game_Double_Btn2" : "Game_Double_Btn1" );
        m_doubleButton.setCaption( "TextSmall" );
        m_doubleButton.setVisible( true );
        m_doubleButton.setFonts( new Color( 1 ), new Color( 0 ), new Color( 0 ) );
        // The button shows the cube's value: 2 once a double was accepted, else 1.
        m_doubleButton.setText( T().isDoubled() ? "2" : "1" );
        // The button can only be pressed while a double is offered and it is the local player's
        // turn.
        if( T().isDoubleOffered() && isOwnTurn() )
        {
            m_doubleButton.setEnabled( true );
        }
        else
        {
            m_doubleButton.disable();
        }
        // Padding entry 2 is present only in the mirrored layout and removed otherwise.
        if( m_whiteSide ^ m_reverseBoard )
        {
            getPadding().add( 2 );
        }
        else
        {
            getPadding().remove( 2 );
        }
        return;
    }

    private String diceImageName( int dieValue, boolean dieUsed )
    {
        return diceImageNameFor( dieValue, T().getCurrentPlayer2(), dieUsed );
    }

    /**
     * Player 0 uses the "W" prefix and any other player uses "B". "Used" is inserted for spent
     * dice, and the value is appended. Example: value 5, player 1, used gives "BDiceUsed5".
     */
    private static String diceImageNameFor( int dieValue, int player, boolean dieUsed )
    {
        String name;
        if( player == 0 )
        {
            if( dieUsed )
            {
                name = new StringBuffer().append( "WDiceUsed" ).append( new Integer( dieValue ).toString() ).toString();
            }
            else
            {
                name = new StringBuffer().append( "WDice" ).append( new Integer( dieValue ).toString() ).toString();
            }
        }
        else if( dieUsed )
        {
            name = new StringBuffer().append( "BDiceUsed" ).append( new Integer( dieValue ).toString() ).toString();
        }
        else
        {
            name = new StringBuffer().append( "BDice" ).append( new Integer( dieValue ).toString() ).toString();
        }
        return name;
    }

    /**
     * The cursor and highlights depend on isFocused, so both are refreshed on focus changes.
     */
    protected final void onFocus()
    {
        updateCursor();
        updateHighlights();
        super.onFocus();
        return;
    }

    protected final void onBlur()
    {
        updateCursor();
        updateHighlights();
        super.onBlur();
        return;
    }

    private String currentDiceAnimName()
    {
        BackgammonGame t = T();
        return diceAnimNameFor( t.getCurrentPlayer2() );
    }

    /**
     * Appends 1 + nextSeededInt() % 5, so a non-negative draw gives a frame from 1 to 5. Example:
     * a draw of 7 gives "WDiceAnim3" for player 0. Any other player gets the "R" prefix.
     */
    private static String diceAnimNameFor( int player )
    {
        String name;
        if( player == 0 )
        {
            name = new StringBuffer().append( "WDiceAnim" ).append( 1 + Game.nextSeededInt() % 5 ).toString();
        }
        else
        {
            name = new StringBuffer().append( "RDiceAnim" ).append( 1 + Game.nextSeededInt() % 5 ).toString();
        }
        return name;
    }

    /**
     * When set, countCheckers removes the selected checker from its stack and updateDragPiece and
     * updateCursor draw it at the pointer.
     */
    private boolean m_dragging;

    /**
     * Pointer location used only to center the drag sprite.
     */
    private Point m_pointerPosition = new Point();

    /**
     * Steps the post-move blink. Started in startMove, and stopped in onUpdate once both phases
     * end.
     */
    private Timer m_turnTimer = new Timer();

    private boolean m_moveInProgress;

    /**
     * On-cycles left in the current blink phase. It is reset to 2 at the start of each phase.
     */
    private int m_turnCountdown;

    /**
     * True during the first blink phase, when countCheckers adds the checker back at m_moveFrom.
     */
    private boolean m_extraTurnPending;

    private boolean m_blinkOn;

    /**
     * Source point of the blinking move, set by startMove.
     */
    private int m_moveFrom;

    /**
     * Point the last startMove's die leads to. It is also used by selectNextPoint unless it equals
     * 24.
     */
    private int m_suggestedPoint;

    private Label m_cursorSprite = new Label();

    /**
     * Mirrors the layout and swaps dice rows and colors. Together with m_reverseBoard it selects
     * variant-2 region names.
     */
    private boolean m_whiteSide;

    /**
     * Read from the options in onInit. It flips handleMoveKey's step direction and the layout
     * variant.
     */
    private boolean m_reverseBoard;

    private Label m_boardBackground = new Label();

    private Label m_boardLeftArea = new Label();

    private Label m_boardRightArea = new Label();

    private Label m_offboardArea = new Label();

    /**
     * Holds the per-checker views that updatePieces fills slot by slot and findPieceAt searches.
     */
    private PointsPanel m_pieceLayer = new PointsPanel();

    private Label[] m_diceSprites = new Label[2];

    private TextControl2 m_doublingText = new TextControl2();

    private Label[] m_diceAnimSprites = new Label[2];

    private Label m_draggedPiece = new Label();

    private PieceTargetIndicator[] m_moveHighlights = new PieceTargetIndicator[3];

    /**
     * Current source point for keyboard selection. 25 locks the cursor and 26 means nothing is
     * selected.
     */
    private int m_selectedPoint;

    /**
     * Stack depth of the cursor checker, normally the top one, so findPieceAt can locate it.
     */
    private int m_selectedIndex;

    /**
     * Point whose highlight is drawn as current. 26 means no target is chosen yet.
     */
    private int m_targetPoint;

    private TextButton m_doubleButton = new TextButton();

    /**
     * Drives dice animation frames once initContainer starts it.
     */
    private Timer m_moveTimer = new Timer();

    /**
     * Layout constants are read from the screen manager when the panel is constructed. The 1 and 2
     * variants serve the normal and mirrored layouts.
     */
    private int m_dice1Y = Game.getScreenManager().getConstant( "Dice1Y" );

    private int m_dice2Y = Game.getScreenManager().getConstant( "Dice2Y" );

    private int m_diceLeftX1 = Game.getScreenManager().getConstant( "DiceLeftX1" );

    private int m_diceLeftX2 = Game.getScreenManager().getConstant( "DiceLeftX2" );

    private int m_diceCenterX1 = Game.getScreenManager().getConstant( "DiceCenterX1" );

    private int m_diceCenterX2 = Game.getScreenManager().getConstant( "DiceCenterX2" );

    private int m_diceRightX1 = Game.getScreenManager().getConstant( "DiceRightX1" );

    private int m_diceRightX2 = Game.getScreenManager().getConstant( "DiceRightX2" );

    private int m_diceMultiplierY = Game.getScreenManager().getConstant( "DiceMultiplierY" );

    private int m_diceMultiplierLeftX1 = Game.getScreenManager().getConstant( "DiceMultiplierLeftX1" );

    private int m_diceMultiplierLeftX2 = Game.getScreenManager().getConstant( "DiceMultiplierLeftX2" );

    private int m_diceMultiplierRightX1 = Game.getScreenManager().getConstant( "DiceMultiplierRightX1" );

    private int m_diceMultiplierRightX2 = Game.getScreenManager().getConstant( "DiceMultiplierRightX2" );

    /**
     * Output buffer for computeMoves. Only the entries below the count it returns are read.
     */
    int[] m_legalTargets = new int[6];
}
