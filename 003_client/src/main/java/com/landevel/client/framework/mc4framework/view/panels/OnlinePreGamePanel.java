package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.model.GameModel;
import com.landevel.client.framework.mrdframework.model.Dice;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Sprite;
import com.landevel.client.framework.view.controls.WrappedTextControl;

/**
 * Lobby panel shown before an online game starts
 */
public final class OnlinePreGamePanel extends BaseInputControl
{
    /**
     * One entry per player slot; refreshPlayerSlots never looks past index 3, so these arrays fix
     * the lobby at four players.
     */
    private Sprite[] playerBackgrounds  = new Sprite[4];
    private Sprite[] playerAvatars      = new Sprite[4];
    private LabelControl[] playerNames  = new LabelControl[4];
    private Sprite chatWindow           = new Sprite();
    private WrappedTextControl infoBox  = new WrappedTextControl();
    private EditBox messageEdit         = new EditBox();
    private Button sendButton           = new Button();
    
    /**
     * Create the Online Pre-game panel
     */
    public OnlinePreGamePanel()
    {
        super();
        setCaption("OnlinePreGame_Caption");
        
        for (int i = 0; i < 4; i++)
        {
            playerBackgrounds[i] = new Sprite();
            playerAvatars[i]     = new Sprite();
            playerNames[i]       = new LabelControl();
            
            // Skin names are 1-based, so slot 0 uses "OnlinePreGame_Playerbg1".
            playerBackgrounds[i].setSkin("OnlinePreGame_Playerbg"+(i+1));
            addChild(playerBackgrounds[i]);
            
            playerAvatars[i].setSkin("OnlinePreGame_Avatar"+(i+1));
            addChild(playerAvatars[i]);
            
            playerNames[i].setSkin("OnlinePreGame_Name"+(i+1));
            playerNames[i].setTextColor(new Color (0));
            addChild(playerNames[i]);
        }
        
        chatWindow.setSkin("OnlinePreGame_ChatWindow");
        chatWindow.setName("OnlinePreGame_ChatWindow");
        addChild(chatWindow);
        chatWindow.show();
        
        infoBox.setSkin("OnlinePreGame_Inf");
        infoBox.initDefaults();
        addChild(infoBox);
        infoBox.show();
        
        messageEdit.setSkin("OnlinePreGame_Message_Edt");
        messageEdit.setMaxLength(128);
        messageEdit.setFrame("None");
        messageEdit.setTextColor(new Color (0));
        addChild(messageEdit);
        messageEdit.show();
        
        sendButton.setSkin("OnlinePreGame_Send_Btn");
        sendButton.setImages("OnlinePreGame_Send_BtnN", "OnlinePreGame_Send_BtnF", "OnlinePreGame_Send_BtnP" );
        // 142 is the same id that dispatchToChildren handles as the Send button.
        sendButton.setPaddingLeft(142);
        addChild(sendButton);
        sendButton.show();
        
        createCommands("Back", "Start");
        // 141 is the Start command, handled in dispatchToChildren.
        setHandledCommands(140, 141);
    }
    
    /**
     * Tear down the OnlinePreGame Panel
     */
    @Override
    public void destroy()
    {
        super.destroy();
    }
    
    /**
     * Called when its time to refresh
     */
    @Override
    protected void onUpdate()
    {
        super.onUpdate();
        
        // Refreshed on every update so players joining or leaving show up while the lobby is open.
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
    protected void dispatchToChildren(ViewEvent iEvent)
    {
        // The base class dispatches to the children first; this panel reacts afterwards.
        super.dispatchToChildren(iEvent);
        
        switch ( iEvent.getId() )
        {
        // Start command: only the host may start the game
        case 141:
            // Only the player at list index 0 counts as the host. The cast requires the game model
            // to be a GameListModel.
            if ( 0 == ((GameListModel)Game.getGameModel()).getSelectedIndex() )
                postEvent( new ViewEvent( 144 ) );
            else
                Game.getViewManager().showMessageBox( "Error", "OnlinePreGame_MBStartGameHostOnlyBody", 1, 2 );
            break;
            
        // Send button
        case 142:
            // An empty edit box posts nothing. The length is not trimmed, so a message of only
            // spaces is still sent.
            if ( 0 != messageEdit.getText().length() )
                postEvent( new ViewEvent( 143 ) );  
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
    protected void onEvent( int iKeyCode, boolean[] oIsKeyProcessed )
    {
        // 'I' while the edit box has focus acts like pressing Send, so the empty-text check above
        // still applies. The key is marked processed so the base class never sees it.
        if ( iKeyCode == 'I' && messageEdit.isFocused())
        {
            postEvent( new ViewEvent( 142 ) );
            oIsKeyProcessed[0] = true;
        } else
            super.onEvent( iKeyCode, oIsKeyProcessed );
    }
        
    /**
     * Called to refresh the player slots
     */
    private void refreshPlayerSlots()
    {
        GameModel gameModel    = Game.getGameModel().getCurrentGame();
        Dice rollingPlayer  = null;
        
        // Run through the players
        for (int i = 0; i < gameModel.getPlayerCount(); i++)
        {
            // At most four slots exist. Players past index 3 are ignored, and slots at or past
            // getPlayerCount() keep whatever state they had before.
            if ( i == 4) break;
            
            // The cast assumes every player in the current game is a Dice.
            rollingPlayer = (Dice) gameModel.getPlayer( i );
            if ( rollingPlayer.isActive() )
            {
                playerNames[i].setText(rollingPlayer.getName() );
                playerNames[i].show();
                playerBackgrounds[i].setName("OnlinePreGame_Playersbg" + ( i + 1 ) );
                playerBackgrounds[i].show();
                // Avatar indexes are 0-based and the image names 1-based: index 0 gives
                // "Avatar_Medium1".
                playerAvatars[i].setName( "Avatar_Medium" + ( 1 + rollingPlayer.getAvatarIndex() ) );
                playerAvatars[i].show();
            }
            else
            {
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
        // Each line reads "sender: message". Scrolling to the bottom keeps the newest line in
        // view.
        infoBox.appendText( sender + ": " + message, 8 );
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
