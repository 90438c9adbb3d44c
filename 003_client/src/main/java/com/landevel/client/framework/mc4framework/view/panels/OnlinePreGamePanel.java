/*
 * Runs the lobby shown before an online game: four player slots, a chat area with a scrolling info
 * box, and a message field with a send button. The constructor builds every control once, and
 * refreshPlayerSlots fills the slots from the game model on both init and show. Input reaches
 * layoutChildren and propagateKey, which turn the start command into event 144 and a non-empty
 * message into event 143. The public appendMessage, getMessage and initDefaults methods add a chat
 * line, read the typed text and clear it.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mrdframework.model.LevelModel;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextEditBox;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.ScrollableTextPanel;

/**
 * Lobby panel shown before an online game starts
 */
public final class OnlinePreGamePanel extends FormDialog
{
    /**
     * The three slot arrays are parallel and indexed by player position 0 to 3; refreshPlayerSlots
     * writes to the same index in each.
     */
    private Label[] playerBackgrounds   = new Label[4];
    private Label[] playerAvatars       = new Label[4];
    private TextControl2[] playerNames  = new TextControl2[4];
    private Label chatWindow            = new Label();
    /**
     * Chat lines pile up here through appendMessage.
     */
    private ScrollableTextPanel infoBox = new ScrollableTextPanel();
    private TextEditBox messageEdit     = new TextEditBox();
    private TextButton sendButton       = new TextButton();
    
    /**
     * Create the Online Pre-game panel
     */
    public OnlinePreGamePanel()
    {
        super();
        setCaptionKey("OnlinePreGame_Caption");
        
        // Slot controls are added but not shown here; refreshPlayerSlots decides their visibility
        // per player.
        for (int i = 0; i < 4; i++)
        {
            playerBackgrounds[i] = new Label();
            playerAvatars[i]     = new Label();
            playerNames[i]       = new TextControl2();
            
            // Region names are numbered from 1, so slot index 0 uses "OnlinePreGame_Playerbg1".
            playerBackgrounds[i].setRegionName("OnlinePreGame_Playerbg"+(i+1));
            addChild(playerBackgrounds[i]);
            
            playerAvatars[i].setRegionName("OnlinePreGame_Avatar"+(i+1));
            addChild(playerAvatars[i]);
            
            playerNames[i].setRegionName("OnlinePreGame_Name"+(i+1));
            playerNames[i].setIcon(new Color (0));
            playerNames[i].setEditable(false);
            addChild(playerNames[i]);
        }
        
        chatWindow.setRegionName("OnlinePreGame_ChatWindow");
        chatWindow.setCaption("OnlinePreGame_ChatWindow");
        addChild(chatWindow);
        chatWindow.show();
        
        infoBox.setRegionName("OnlinePreGame_Inf");
        // Sticking to the bottom keeps the newest chat line in view as appendMessage adds text.
        infoBox.setStickBottom(true);
        addChild(infoBox);
        infoBox.show();
        
        messageEdit.setRegionName("OnlinePreGame_Message_Edt");
        // Caps a typed chat message at 128 characters.
        messageEdit.setMaxLength(128);
        messageEdit.setTooltip("None");
        messageEdit.setTextStyle(new Color (0));
        addChild(messageEdit);
        messageEdit.show();
        
        sendButton.setRegionName("OnlinePreGame_Send_Btn");
        sendButton.setTexts("OnlinePreGame_Send_BtnN", "OnlinePreGame_Send_BtnF", "OnlinePreGame_Send_BtnP" );
        // Pressing send raises 142, the same id that propagateKey dispatches from the keyboard, so
        // both paths share the empty-text check in layoutChildren.
        sendButton.setEventId(142);
        addChild(sendButton);
        sendButton.show();
        
        setLeftRightButtons("Back", "Start");
        // 141 is the id layoutChildren handles as the start command.
        setPositionsPair(140, 141);
    }
    
    /**
     * Tear down the OnlinePreGame Panel
     */
    @Override
    public void resetState()
    {
        super.resetState();
    }
    
    /**
     * Called when its time to refresh
     */
    @Override
    protected void onInit()
    {
        super.onInit();
        
        // Slots are rebuilt on init as well as on show, so they match the current player list
        // either way.
        refreshPlayerSlots();
    }
    
    /**
     * Called when the panel is shown
     */
    @Override
    protected void onShow()
    {
        super.onShow();
        
        refreshPlayerSlots();
    }
    
    /**
     * Called when the specified event has been send to us.
     */
    @Override
    protected void layoutChildren(ViewEvent iEvent)
    {
        super.layoutChildren(iEvent);
        
        switch ( iEvent.getId() )
        {
        // Start command: only the host may start the game
        case 141:
            // The cast assumes the game model is a GameListModel and throws ClassCastException
            // otherwise; only a selected index of 0 starts the game.
            if ( 0 == ((GameListModel)Game.getGameModel()).getSelectedIndex() )
                dispatchEvent( new ViewEvent( 144 ) );
            else
                Game.getViewManager().showMessage( "Error", "OnlinePreGame_MBStartGameHostOnlyBody", 1, 2 );
            break;
            
        // Send button
        case 142:
            // An empty field sends nothing; non-empty text raises 143, and getMessage returns that
            // text.
            if ( 0 != messageEdit.getText().length() )
                dispatchEvent( new ViewEvent( 143 ) );  
            break;
        }
       
    }
    
    /**
     * Called when the specified keyboard event occurs
     * 
     * @param iKeyCode
     * @param oIsKeyProcessed 
     */
    @Override
    protected void propagateKey( int iKeyCode, boolean[] oIsKeyProcessed )
    {
        // A key code of 'I' while the message field has focus acts as the send button.
        if ( iKeyCode == 'I' && messageEdit.isFocused())
        {
            dispatchEvent( new ViewEvent( 142 ) );
            // Marking the key processed and skipping super keeps it from being passed on to other
            // handlers.
            oIsKeyProcessed[0] = true;
        } else
            super.propagateKey( iKeyCode, oIsKeyProcessed );
    }
        
    /**
     * Called to refresh the player slots
     */
    private void refreshPlayerSlots()
    {
        com.landevel.client.framework.model.Game gameModel = Game.getGameModel().getGame();
        LevelModel rollingPlayer  = null;
        
        // Run through the players
        for (int i = 0; i < gameModel.getStateCount(); i++)
        {
            // The arrays hold four slots, so any states past the fourth are ignored instead of
            // overrunning the arrays.
            if ( i == 4) break;
            
            // Each state is cast to LevelModel; slots past getStateCount are left as they were.
            rollingPlayer = (LevelModel) gameModel.getState( i );
            if ( rollingPlayer.getActive() )
            {
                playerNames[i].setDirectText(rollingPlayer.getName() );
                playerNames[i].show();
                playerBackgrounds[i].setCaption("OnlinePreGame_Playersbg" + ( i + 1 ) );
                playerBackgrounds[i].show();
                // The avatar number is one more than getLevel2, so a value of 0 shows
                // "Avatar_Medium1".
                playerAvatars[i].setCaption( "Avatar_Medium" + ( 1 + rollingPlayer.getLevel2() ) );
                playerAvatars[i].show();
            }
            else
            {
                // Inactive players hide all three controls of their slot.
                playerNames[i].hide();
                playerBackgrounds[i].hide();
                playerAvatars[i].hide();
            }
        }
    }
    
    /**
     * Called to clear the message box
     */
    public void initDefaults()
    {
        // Clears the typed message, for example after it has been sent.
        messageEdit.setText( "" );
    }
    
    /**
     * Adds a message to the infoBox.
     * 
     * @param sender
     * @param message 
     */
    public void appendMessage( String sender, String message )
    {
        // Each line takes the form "sender: message", such as "host: ready".
        infoBox.addText( sender + ": " + message, 8 );
        // Scrolling after each add keeps the newest line visible even if the user has scrolled up.
        infoBox.scrollToBottom();
    }
    
    /**
     * Gets the message that the player has entered
     * 
     * @return The player's message text
     */
    public String getMessage()
    {
        return messageEdit.getText();
    }
}
