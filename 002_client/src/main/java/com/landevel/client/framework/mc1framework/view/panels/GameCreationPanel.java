/*
 * Builds the form for creating a game: a winning-score spinner when the model is not locked, a
 * dollar bet field when it is, and a doubling checkbox when the constructor is given true. Button
 * ids 105 and 75, set in buildControls, are handled in layoutChildren. Id 105 checks the bet
 * before dispatching 106, and id 75 raises a quit confirmation whose reply id 9 is handled in
 * onSizeChanged. With server option flag 16 set, buildControls dispatches 105 straight away.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

public class GameCreationPanel extends FormDialog {

    private TextControl2 winningScoreLabel;
    private SpinBox winningScoreSpinner;
    private CheckBoxControl doublingCheckbox;
    private TextControl2 betLabel;
    private TextControl2 betPrefixLabel;
    private TextEditBox betEdit;

    public GameCreationPanel() {
        // Passes false, so a form built this way has no doubling checkbox.
        this(false);
    }

    public GameCreationPanel(boolean bLeaveInitialFocus) {
        this.winningScoreLabel = new TextControl2();
        this.winningScoreSpinner = new SpinBox();
        this.doublingCheckbox = new CheckBoxControl();
        this.betLabel = new TextControl2();
        this.betPrefixLabel = new TextControl2();
        this.betEdit = new TextEditBox();
        buildControls(bLeaveInitialFocus);
    }

    public final int getWinningScore() {
        // Adds one to the spinner index, so index 0 gives a winning score of 1 and index 2 gives
        // 3.
        return winningScoreSpinner.getIndex() + 1;
    }

    public final boolean isDoublingEnabled() {
        return doublingCheckbox.isChecked();
    }

    /**
     * Reads the bet edit box, which is added to the panel only when the model is locked.
     */
    public final int getBetAmount() {
        return betEdit.getIntegerValue();
    }

    private void buildControls(boolean bLeaveInitialFocus) {
        winningScoreLabel.setRegionName("GameCreation_WinningScore_Lbl");
        winningScoreLabel.setTextKey("GameCreation_WinningScore");
        winningScoreLabel.setPriority(12);
        addChild(winningScoreLabel);
        // When the model is locked, the label and spinner are still added but are not made visible
        // here.
        if(!Game.getGameModel().isLocked()) {
            winningScoreLabel.setVisible(true);
        }
        winningScoreSpinner.setRegionName("GameCreation_WinningScore_Spn");
        winningScoreSpinner.setHorizontal(true);
        winningScoreSpinner.setMode(0);
        winningScoreSpinner.setRange(1, 3);
        addChild(winningScoreSpinner);
        if(!Game.getGameModel().isLocked()) {
            winningScoreSpinner.setVisible(true);
        }
        if(Game.getGameModel().isLocked()) {
            betLabel.setRegionName("GameCreation_BetAmount_Lbl");
            betLabel.setTextKey("GameCreation_Bet");
            betLabel.setPriority(12);
            addChild(betLabel);
            betLabel.setVisible(true);
            betPrefixLabel.setRegionName("GameCreation_BetPrefix_Lbl");
            betPrefixLabel.setDirectText("$");
            betPrefixLabel.setPriority(12);
            addChild(betPrefixLabel);
            betPrefixLabel.setVisible(true);
            betEdit.setRegionName("GameCreation_BetAmount_Edt");
            betEdit.setTooltip("GameCreation_Bet_Edt");
            betEdit.setNumericMode(true);
            betEdit.setMaxLength(8);
            betEdit.setAutoScroll(true);
            addChild(betEdit);
            betEdit.setVisible(true);
        }
        if(bLeaveInitialFocus) {
            doublingCheckbox.setRegionName("GameCreation_Doubling_Chk");
            doublingCheckbox.setTextKey("GameCreation_EnableDoubling");
            addChild(doublingCheckbox);
            doublingCheckbox.setVisible(true);
        }
        // With option flag 16 the form dispatches event 105 while it is being built, the same id
        // given to its first button below.
        if(Game.getGameModel().getServerConfig().getOptions().hasFlag(16)) {
            dispatchEvent(new ViewEvent(105));
        }
        findKeyHandler(4);
        setFirstButtonPosition(105);
        setSecondButtonPosition(75);
    }

    protected final void layoutChildren(ViewEvent rect) {
        super.layoutChildren(rect);
        switch(rect.getId()) {
            case 105:
                if(Game.getGameModel().isLocked()) {
                    // Fills a one-element array with the player's money, then passes a tenth of
                    // it, capped at 100, to the edit box: 2500 gives 100 and 400 gives 40.
                    if(Game.getGameModel().getServerConfig().getOptions().hasFlag(16)) {
                        int[] nMoney = {
                            0
                        };
                        Game.getNetworkManager().refreshMoney(nMoney);
                        betEdit.findKeyHandler(Math.min(nMoney[0] / 10, 100));
                    }
                    int nBet = betEdit.getIntegerValue();
                    // Accepts bets from 1 to 1000; any other value shows the illegal-bet message,
                    // and the break skips dispatching event 106.
                    if(nBet <= 0 || nBet > 1000) {
                        Game.getViewManager().showMessage("MSGBOX_ILLEGAL_BET_CAPTION", "MSGBOX_ILLEGAL_BET_TEXT", 1, 2, -1, -1);
                        break;
                    }
                }
                dispatchEvent(new ViewEvent(106));
                break;

            case 75:
                // The fifth argument, 9, is the id that onSizeChanged receives back, where button
                // 0 continues the game.
                Game.getViewManager().showMessage("MSGBOX_QUIT_CONFIRM_CAPTION", "MSGBOX_QUIT_CONFIRM_TEXT", 3, 1, 9, -1);
                break;
            default:
                break;
        }
    }

    protected final void onSizeChanged(int nId, int nButtonIndex) {
        super.onSizeChanged(nId, nButtonIndex);
        // Only the first button of the message with id 9 does anything; other ids and buttons get
        // nothing beyond the parent's handling.
        if(nButtonIndex == 0) {
            switch(nId) {
            case 9:
                Game.getInstance().continueGame();
                break;
            default:
                break;
            }
        }
    }

}
